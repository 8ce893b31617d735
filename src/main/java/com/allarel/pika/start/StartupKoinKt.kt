/*
 * Declares appModule, which StartupKoin loads, binding IDeepLinkHandler to the DeepLinkHandler
 * object as a single instance.
 */
@file:JvmName("StartupKoinKt")

package com.allarel.pika.start

import com.allarel.pika.DeepLinkHandler
import com.allarel.pika.start.deeplink.IDeepLinkHandler
import org.koin.dsl.module

private const val TAG = "StartupKoin"

val appModule= module {
    single<IDeepLinkHandler> {
        DeepLinkHandler
    }
}
