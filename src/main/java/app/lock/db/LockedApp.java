package app.lock.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.Metadata;

/**
 * One locked app, a row of table locked_app. The stored name is the launcher component
 * "package/Activity" that AppDataProvider builds, so component reads the same value.
 */
@Metadata
@Entity(tableName = "locked_app")
public final class LockedApp {

    @PrimaryKey
    @NonNull
    public final String packageName;

    public LockedApp(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getComponent() {
        return this.packageName;
    }
}
