/*
 * Registers PushHttpService as a Koin singleton. Retrofit builds it once against HttpEnv.baseUrl,
 * with Gson conversion and the shared OkHttp client, so every lookup reuses that instance.
 */
package com.allarel.dawn.aigc.push.di

import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.push.http.PushHttpService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val pushModule = module {
    single<PushHttpService> {
        Retrofit.Builder()
            .baseUrl(HttpEnv.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OKHttpPool.instance.getOKHttpClient())
            .build()
            .create(PushHttpService::class.java)
    }
}
