/*
 * Metadata type with no fields, serialized to JSON by PatternMetadataConverter.
 */
package app.lock.db;

import kotlin.Metadata;

@Metadata
public final class PatternMetadata {
    @Override
    public int hashCode() {
        throw null;
    }
}
