/*
 * Single-method abstraction that returns a string for an integer id.
 */
package app.home.model;

import kotlin.Metadata;

@Metadata
public interface StringProvider {

    String getString(int id);
}
