/*
 * Forwards every AdventureImageTaskDao call to the wrapped delegate and turns any Exception it
 * throws into a log entry plus a neutral result, so the exception never reaches the caller. Reads
 * and inserts fall back to an empty list, the delete falls back to 0, and update simply returns.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import com.allarel.dawn.aigc.base.utils.Logger

/**
 * File-private, so it does not clash with the companion TAG in SafeMessageDao.
 */
private const val TAG = "SafeAdventureImageTaskDao"

/**
 * Safe wrapper for AdventureImageTaskDao with minimal error handling
 */
class SafeAdventureImageTaskDao(
    private val delegate: AdventureImageTaskDao
) : AdventureImageTaskDao() {

    override suspend fun insert(imageTask: List<AdventureImageTaskEntity>): List<Long> {
        return try {
            delegate.insert(imageTask)
        } catch (e: Exception) {
            Logger.E(TAG, true, "insert failed", e)
            // An empty id list looks the same as inserting nothing, so the failure is not
            // detectable from the result.
            emptyList()
        }
    }

    override suspend fun deleteByTaskId(taskId: String): Int {
        return try {
            delegate.deleteByTaskId(taskId)
        } catch (e: Exception) {
            Logger.E(TAG, true, "deleteByTaskId failed", e)
            // 0 reads the same as no row matching taskId.
            0
        }
    }

    override suspend fun getByTaskId(taskId: String): List<AdventureImageTaskEntity> {
        return try {
            delegate.getByTaskId(taskId)
        } catch (e: Exception) {
            Logger.E(TAG, true, "getByTaskId failed", e)
            emptyList()
        }
    }

    override suspend fun getTasks(userId: String): List<AdventureImageTaskEntity> {
        return try {
            delegate.getTasks(userId)
        } catch (e: Exception) {
            Logger.E(TAG, true, "getTasks failed", e)
            emptyList()
        }
    }

    override suspend fun update(entity: AdventureImageTaskEntity) {
        try {
            delegate.update(entity)
        } catch (e: Exception) {
            // update returns nothing either way, so a failure shows up only in the log.
            Logger.E(TAG, true, "update failed", e)
        }
    }
}
