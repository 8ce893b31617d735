/*
 * Publishes process-wide DAOs: on first read, each lazy delegate looks up the ChatDaoProvider
 * binding in the global Koin container and wraps its DAO in a Safe-prefixed class.
 */
package com.allarel.dawn.aigc.scene.chat.cache

import org.koin.core.context.GlobalContext

interface ChatDaoProvider {
    fun messageDao(): MessageDao

    fun adventureImgTaskDao(): AdventureImageTaskDao

    companion object {
        /**
         * Koin must already be started with a ChatDaoProvider binding before the first read, or
         * the lookup throws.
         */
        private val msgDaoDelegate = lazy {
            val ap = GlobalContext.get().get<ChatDaoProvider>()
            SafeMessageDao(ap.messageDao())
        }
        private val adventureImgTaskDaoDelegate = lazy {
            val ap = GlobalContext.get().get<ChatDaoProvider>()
            SafeAdventureImageTaskDao(ap.adventureImgTaskDao())
        }

        val msgDao by msgDaoDelegate

        val adventureImgTaskDao by adventureImgTaskDaoDelegate
    }
}
