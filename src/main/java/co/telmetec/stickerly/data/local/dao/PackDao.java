/*
 * Writes single packs: insert replaces a stored pack with the same key, and update changes the row
 * whose key matches.
 */
package co.telmetec.stickerly.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import co.telmetec.stickerly.data.local.entity.Pack;

@Dao
public interface PackDao {

    /**
     * A pack that is already stored is replaced, so a refresh keeps one row a pack.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Pack pack);

    /**
     * Room matches the row by primary key, so a pack not yet stored changes nothing.
     */
    @Update
    void update(Pack pack);
}
