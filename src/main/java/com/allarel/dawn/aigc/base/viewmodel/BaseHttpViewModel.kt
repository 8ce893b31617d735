/*
 * Gives each MVI view model its own Retrofit instance with Gson conversion, so subclasses can turn
 * service interfaces into callable clients through createApiService. Subclasses may override
 * getOKHttpClient to supply a different OkHttp client.
 */
package com.allarel.dawn.aigc.base.viewmodel

import com.allarel.dawn.aigc.base.BaseViewModel
import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.IUserIntent
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.OKHttpPool

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseHttpViewModel<S : IUiState, I : IUserIntent> : BaseViewModel<S, I>() {

    companion object {
        private const val TAG = "BaseHttpViewModel"
    }

    /**
     * Built on the first createApiService call and cached for the view model's lifetime.
     * HttpEnv.baseUrl and getOKHttpClient are read only at that moment, so later changes to either
     * are not picked up.
     */
    private val retrofit: Retrofit by lazy {
        val baseUrl = HttpEnv.baseUrl
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOKHttpClient())
            .build()
    }

    fun <T> createApiService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    open fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getOKHttpClient()
    }
}
