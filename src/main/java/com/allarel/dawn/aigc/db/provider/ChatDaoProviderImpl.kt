/*
 * Supplies chat DAOs by reading them from the shared GAIDb instance, so the first call here builds
 * the database unless something else already touched GAIDb.
 */
package com.allarel.dawn.aigc.db.provider

import com.allarel.dawn.aigc.db.GAIDb
import com.allarel.dawn.aigc.scene.chat.cache.AdventureImageTaskDao
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.MessageDao

class ChatDaoProviderImpl : ChatDaoProvider {
    override fun messageDao(): MessageDao {
        return GAIDb.db.chatMessageDao()
    }

    override fun adventureImgTaskDao(): AdventureImageTaskDao {
        return GAIDb.db.chatAdventureImgTaskDao()
    }
}
