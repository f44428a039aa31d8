package app.lock.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.Metadata;

/** The unlock pattern, the one row of table pattern; its metadata is stored as JSON. */
@Metadata
@Entity(tableName = "pattern")
public final class PatternEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "pattern_metadata")
    public final PatternMetadata patternMetadata;

    public PatternEntity(@NonNull PatternMetadata patternMetadata) {
        this.patternMetadata = patternMetadata;
    }

    public final PatternMetadata getPatternMetadata() {
        return this.patternMetadata;
    }
}
