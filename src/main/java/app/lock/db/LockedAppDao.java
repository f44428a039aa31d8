/*
 * Room DAO declaring one query that reads every row of the locked_app table as LockedApp objects.
 */
package app.lock.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import kotlin.Metadata;

@Metadata
@Dao
public abstract class LockedAppDao {
    @Query("SELECT * FROM locked_app")
    public abstract List<LockedApp> getLockedApps();
}
