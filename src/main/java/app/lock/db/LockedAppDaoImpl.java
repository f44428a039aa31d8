/*
 * Implements LockedAppDao against a RoomDatabase. getLockedApps runs the table-wide SELECT and
 * turns each row's packageName column into a LockedApp, whose package name may be null. The
 * constructor also creates an insert-or-replace adapter and statements for deleting one package or
 * every row.
 */
package app.lock.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LockedAppDaoImpl extends LockedAppDao {

    public final RoomDatabase database;

    public LockedAppDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The statements are built but not kept
        new EntityInsertionAdapter<LockedApp>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LockedApp lockedApp) {
                if (lockedApp.getPackageName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, lockedApp.getPackageName());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app WHERE packageName = ?";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked_app";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LockedApp> getLockedApps() {
        // Acquires a pooled query object with zero bind arguments; the finally block releases it
        // back to the pool.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM locked_app", 0);
        // Throws if called inside a suspending transaction, in which this blocking read must not
        // run.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Resolves the column index once before the loop and throws if the result has no
            // packageName column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "packageName");
            // The list is pre-sized to the row count, so an empty table returns an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                arrayList.add(new LockedApp(string));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
