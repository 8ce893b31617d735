/*
 * Gives callers one payment API service, built lazily on first access and cached after that.
 * Normally it comes from the base class's createApiService; when justTest is true, a Retrofit
 * instance is built here with a Gson converter and the base class's OkHttp client.
 */
package com.allarel.dawn.aigc.commonbusiness.pay

import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PayViewModel : BaseNoMVIViewModel() {
    /**
     * Read only inside the lazy initializer, so it must be set before iPayService is first used;
     * later changes have no effect.
     */
    var justTest = false

    val iPayService by lazy {
        // just for test; the app.baseUrl setting (HttpEnv.baseUrl) takes the place of the test host
        if (justTest) {
            Retrofit.Builder()
                .baseUrl(if (System.getProperty("app.baseUrl").isNullOrEmpty()) "http://203.0.113.10:6336" else HttpEnv.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOKHttpClient())
                .build().create(IPayRetrofitService::class.java)
        } else {
            createApiService(IPayRetrofitService::class.java)
        }
    }
}
