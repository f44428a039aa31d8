/*
 * Room type converter that serializes a non-null PatternMetadata to a JSON string, creating a new
 * Gson instance on each call.
 */
package app.lock.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PatternMetadataConverter {
    @TypeConverter
    public final String toJson(PatternMetadata patternMetadata) {
        Intrinsics.checkNotNullParameter(patternMetadata, "patternMetadata");
        String json = new Gson().toJson(patternMetadata);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(patternMetadata)");
        return json;
    }
}
