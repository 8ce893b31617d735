/*
 * Room data access for the chat_adventure_img_task table: batch insert, update, lookup by user or
 * taskId, and delete by taskId.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class AdventureImageTaskDao {
    /**
     * With IGNORE, a row whose taskId already exists under the unique index is skipped, and Room
     * returns -1 in its slot, so the ids line up with the input list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(imageTask: List<AdventureImageTaskEntity>): List<Long>

    @Update
    abstract suspend fun update(entity: AdventureImageTaskEntity)

    /**
     * 查询用户的所有任务
     */
    @Query("select * from chat_adventure_img_task WHERE usrId = :userId")
    abstract suspend fun getTasks(userId: String): List<AdventureImageTaskEntity>

    /**
     * Because taskId is unique, this list holds at most one row and is empty when none match.
     */
    @Query("select * from chat_adventure_img_task WHERE taskId = :taskId")
    abstract suspend fun getByTaskId(taskId: String): List<AdventureImageTaskEntity>

    /**
     * Returns how many rows were deleted, which is 0 when no row matched.
     */
    @Query("DELETE FROM chat_adventure_img_task WHERE taskId = :taskId")
    abstract suspend fun deleteByTaskId(taskId: String): Int
}
