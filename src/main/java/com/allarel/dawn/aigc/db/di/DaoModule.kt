/*
 * Koin module that registers a single ChatDaoProviderImpl and binds it so code asking for
 * ChatDaoProvider gets that instance.
 */
package com.allarel.dawn.aigc.db.di

import com.allarel.dawn.aigc.db.provider.ChatDaoProviderImpl
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val daoModule = module {
    singleOf(::ChatDaoProviderImpl) {
        bind<ChatDaoProvider>()
    }
}
