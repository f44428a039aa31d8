/*
 * Single-method callback interface that tests an int and returns a boolean.
 */
package app.signal.ui;

import kotlin.Metadata;

@Metadata
public interface IntFilter {
    boolean accept(int i);
}
