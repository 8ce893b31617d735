/*
 * Wires the chat feature's networking and playback into Koin. One lazily built OkHttpClient feeds
 * one lazily built Retrofit, which creates the chat and image-creation service interfaces. The
 * module also provides the conversation service and ExoPlayer instances that all share one
 * renderers factory.
 */
package com.allarel.dawn.aigc.scene.chat.di

import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.CreateImageService
import com.allarel.dawn.aigc.scene.chat.http.DynamicUrlInterceptor
import com.allarel.dawn.aigc.scene.chat.player.Player
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService
import com.google.android.exoplayer2.CustomRenderersFactory
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Built once, on first use. Every request sent through chatRetrofit passes DynamicUrlInterceptor
 * and has 120-second connect, read and write limits.
 */
val chatHttpClient: OkHttpClient by lazy {
    OKHttpPool.instance.getClientBuilder(false).apply {
        readTimeout(120, TimeUnit.SECONDS)
        connectTimeout(120, TimeUnit.SECONDS)
        writeTimeout(120, TimeUnit.SECONDS)
        addInterceptor(DynamicUrlInterceptor())
    }.build()
}

/**
 * HttpEnv.baseUrl is read only once, on first access, so later changes to it do not reach this
 * Retrofit.
 */
val chatRetrofit: Retrofit by lazy {
    Retrofit.Builder()
        .baseUrl(HttpEnv.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(chatHttpClient)
        .build()
}

val conversationModule = module {
    singleOf(::ConversationServiceImpl) { bind<ConversationService>() }

    // 创建 Retrofit 服务实例
    factory { chatRetrofit.create(ChatHttpService::class.java) }
    // ChatHttpService yields a new proxy per injection, but this one is shared.
    single { chatRetrofit.create(CreateImageService::class.java) }
    // Every ExoPlayer built below reuses this one renderers factory.
    single{
        CustomRenderersFactory(AppUtil.context,true)
    }
    // Each injection builds a new player, and the caller holds it. Playback starts after 2.5 s is
    // buffered, which stays within the 3 s minimum.
    factory {
        val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(10000)
            .setReadTimeoutMs(10000)

        val mediaSourceFactory = DefaultMediaSourceFactory(defaultHttpDataSourceFactory)
        ExoPlayer.Builder(AppUtil.context)
            .setLoadControl(
                DefaultLoadControl.Builder().setBufferDurationsMs(
                    3000,//最小缓冲
                    30000,//最大缓冲 30s
                    2500,//开始播放所需缓冲
                    3000//卡顿后继续播放所需缓冲
                ).build()
            )
            .setMediaSourceFactory(mediaSourceFactory)
            .setRenderersFactory(get<CustomRenderersFactory>())
            .build()
    }
    // Each injection returns a new Player.
    factory {
        Player()
    }
}
