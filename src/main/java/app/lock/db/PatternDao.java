/*
 * Room DAO for the pattern table; it declares no methods of its own.
 */
package app.lock.db;

import androidx.room.Dao;

import kotlin.Metadata;

@Metadata
@Dao
public abstract class PatternDao {
}
