/*
 * Implements PatternDao while holding a PatternMetadataConverter. Its constructor creates an
 * insert-or-replace adapter for pattern rows and a statement deleting all of them. The adapter
 * stores a PatternEntity's metadata as a single JSON text column.
 */
package app.lock.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PatternDaoImpl extends PatternDao {

    /**
     * This is initialized in the field declaration, so it is set before the constructor body
     * builds the adapter that reads it through getConverter.
     */
    public final PatternMetadataConverter converter = new PatternMetadataConverter();

    public PatternDaoImpl(final RoomDatabase roomDatabase) {
        // The statements are built but not kept
        new EntityInsertionAdapter<PatternEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PatternEntity patternEntity) {
                // The metadata is serialized with Gson through the shared converter and bound as
                // parameter 1.
                String json = PatternDaoImpl.getConverter(PatternDaoImpl.this).toJson(patternEntity.getPatternMetadata());
                if (json == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, json);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pattern` (`pattern_metadata`) VALUES (?)";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM pattern";
            }
        };
    }

    public static PatternMetadataConverter getConverter(PatternDaoImpl dao) {
        return dao.converter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
