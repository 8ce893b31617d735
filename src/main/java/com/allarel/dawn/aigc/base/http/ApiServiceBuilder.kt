/*
 * Creates Retrofit service proxies and can keep one Retrofit per service class and base URL for
 * reuse. The two single-factory overloads wrap their converter and optional adapter into lists and
 * pass them to the synchronized list-based build. That build takes its OkHttp client from
 * OKHttpPool by default. When cache is true, a stored instance is reused only if it has the same
 * client and converter and adapter factories of the same classes; otherwise a new instance is
 * built and stored in its place. The `retrofit` property is a separate instance, built lazily with
 * the pooled client and no extra factories.
 */
package com.allarel.dawn.aigc.base.http

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceBuilder {
    /**
     * Keyed by the service class's full name and the base URL, so each class and host has its own
     * entry.
     */
    private val retrofitMap = HashMap<String, Retrofit>()

    /**
     * Read from HttpEnv on first use and kept for the life of this object, so every default-URL
     * build targets the same host.
     */
    private val baseUrl by lazy { HttpEnv.baseUrl }

    /**
     * 实例化Default Retrofit
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(OKHttpPool.instance.getOKHttpClient())
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * Reads the factory list back through a builder made from the cached instance and compares it
     * with the requested adapters.
     */
    private fun isSameCallAdapter(retrofit: Retrofit, converts: List<CallAdapter.Factory>): Boolean {
        return retrofit.newBuilder().callAdapterFactories().isSameList(converts)
    }

    private fun isSameConverts(retrofit: Retrofit, converts: List<Converter.Factory>): Boolean {
        return retrofit.newBuilder().converterFactories().isSameList(converts)
    }

    /**
     * Elements are compared by class only, and order is ignored: [Gson, Scalars] matches [Scalars,
     * Gson], but lists of different sizes never match.
     */
    private fun <T> List<T>.isSameList(otherList: List<T>): Boolean {
        if (size != otherList.size) return false
        forEach { one ->
            if (!otherList.any { other -> one?.javaClass == other?.javaClass }) {
                return false
            }
        }
        return true
    }

    /**
     * Supplies the pooled client and forwards to the next overload; with no adapter, the adapter
     * list passed on is empty.
     */
    fun <T> build(
        url: String = baseUrl,
        classT: Class<T>,
        convert: Converter.Factory = GsonConverterFactory.create(),
        adapter: CallAdapter.Factory? = null,
        cache: Boolean = false
    ): T {
        return build(url, classT, convert, adapter, OKHttpPool.instance.getOKHttpClient(), cache)
    }

    /**
     * A null adapter gives an empty list, so that overload compares its cache entry against no
     * call adapters.
     */
    fun <T> build(
        baseUrl: String,
        classT: Class<T>,
        convert: Converter.Factory = GsonConverterFactory.create(),
        adapter: CallAdapter.Factory? = null,
        client: OkHttpClient? = OKHttpPool.instance.getOKHttpClient(),
        cache: Boolean = false
    ): T {
        return build(
            baseUrl, classT,
            mutableListOf<Converter.Factory>().apply {
                add(convert)
            },
            mutableListOf<CallAdapter.Factory>().apply {
                if (adapter != null) add(adapter)
            }, client, cache
        )
    }

    /**
     * Synchronized because every caller shares retrofitMap, which is a plain HashMap.
     */
    @Synchronized
    fun <T> build(
        baseUrl: String,
        classT: Class<T>,
        converts: List<Converter.Factory>,
        adapters: List<CallAdapter.Factory>?,
        client: OkHttpClient? = OKHttpPool.instance.getOKHttpClient(),
        cache: Boolean = false
    ): T {
        val classKey = "${classT.name}@$baseUrl"
        // The base URL is part of the key, so a cache hit already has the baseUrl argument.
        val retrofit: Retrofit = if (cache && retrofitMap.containsKey(classKey)) {
            val old: Retrofit = retrofitMap[classKey]!!
            // The client check compares references, so a different OkHttpClient instance forces a
            // rebuild even if its settings are the same.
            if (old.callFactory() != client || !isSameConverts(
                    old,
                    converts
                ) || !isSameCallAdapter(
                    old,
                    adapters ?: emptyList()
                )
            ) {
                // A fresh builder is used, so only these factories are added, and the result
                // replaces the cached entry.
                val newRetrofit = Retrofit.Builder().baseUrl(baseUrl).apply {
                    converts.forEach { c ->
                        addConverterFactory(c)
                    }
                    adapters?.forEach { a ->
                        addCallAdapterFactory(a)
                    }
                }.client(client).build()
                retrofitMap[classKey] = newRetrofit
                newRetrofit
            } else {
                old
            }
        } else {
            // Reached when cache is false or the key is not stored yet; only the cache case stores
            // the result.
            val newRetrofit = Retrofit.Builder().baseUrl(baseUrl).apply {
                converts.forEach { c ->
                    addConverterFactory(c)
                }
                adapters?.forEach { a ->
                    addCallAdapterFactory(a)
                }
            }.client(client).build()
            if (cache) retrofitMap[classKey] = newRetrofit
            newRetrofit
        }
        // Each call returns a new proxy, even when the Retrofit instance is reused.
        return retrofit.create(classT)
    }
}
