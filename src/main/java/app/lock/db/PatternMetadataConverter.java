package app.lock.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import kotlin.Metadata;
import m.w.d.l_2;

@Metadata
public final class PatternMetadataConverter {
    /**
     * Builds a new Gson on each call. Room applies this as a column type converter.
     */
    @TypeConverter
    public final String toJson2(PatternMetadata patternMetadata) {
        l_2.f(patternMetadata, "patternMetadata");
        String json = new Gson().toJson(patternMetadata);
        l_2.e(json, "Gson().toJson(patternMetadata)");
        return json;
    }
}
