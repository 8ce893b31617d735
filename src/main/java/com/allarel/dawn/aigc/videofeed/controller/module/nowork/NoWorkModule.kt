/*
 * Shows a full-screen error state over the item when the bound media has mediaSubStatus 1, and
 * hides it otherwise. onCreate attaches the layout to the parent and must run before onBind, which
 * reads the lateinit binding. Each bind sets both the root visibility and the stateLayout mode. So
 * when a module first shows a status-1 item and is then bound to another item, it returns to the
 * hidden content state.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.nowork

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.NoWorkModuleBinding

class NoWorkModule : BasePlayerModule<FeedMediaModel>(), INoWork {

    companion object {
        const val TAG = "NoWorkModule"
    }

    private lateinit var binding: NoWorkModuleBinding

    override fun getKey(): Class<INoWork> {
        return INoWork::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

        binding = NoWorkModuleBinding.inflate(LayoutInflater.from(context), parent, true)

        init()
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)

        // A null status counts as 0 and hides the view; only exactly 1 shows it, so 2 also hides
        // it.
        val mediaSubStatus = data.mediaSubStatus ?: 0
        Logger.d(TAG, "onBind()  mediaSubStatus = ${mediaSubStatus}")
        if (mediaSubStatus == 1) {
            binding.root.visibility = View.VISIBLE
            binding.stateLayout.showError(
                resIcon = com.allarel.dawn.aigc.res.R.drawable.ic_black_net_error,
                title = getString(com.allarel.dawn.aigc.base.R.string.Roles_deletedwork_text1),
                subTitle = getString(com.allarel.dawn.aigc.base.R.string.Profile_deletedlabel_230)
            )
        } else {
            binding.root.visibility = View.GONE
            binding.stateLayout.showContent()
        }
    }

    private fun init() {

    }
}
