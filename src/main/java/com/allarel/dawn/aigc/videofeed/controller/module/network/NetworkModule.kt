/*
 * Player module that only forwards onCreate to BasePlayerModule and logs the call; it inflates no
 * view, and it overrides no other callback besides getKey.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.network

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class NetworkModule : BasePlayerModule<FeedMediaModel>(), INetwork {

    companion object {
        private const val TAG = "NetworkModule"
    }

    override fun getKey(): Class<INetwork> {
        return INetwork::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        Log.d(TAG, "onCreate()")
    }
}
