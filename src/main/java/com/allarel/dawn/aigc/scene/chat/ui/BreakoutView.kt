/*
 * Shows a dismissable banner on the chat screen, with text, button and image taken from a
 * BreakoutConfigRes. On creation the view hides itself and starts collecting
 * ChatViewModel.breakoutState in the host activity's lifecycleScope. Each emitted state goes to
 * onGetConfig, which either hides the banner or fills and shows it. The button runs actionRoute,
 * which acts on the first configured button's action.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutBreakoutBinding
import com.allarel.dawn.aigc.scene.chat.entity.BreakoutState
import com.allarel.dawn.aigc.scene.chat.http.BreakoutConfigRes
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import kotlinx.coroutines.launch

class BreakoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding = ChatLayoutBreakoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        visibility = View.GONE
        binding.breakoutClose.debounceClick {
            visibility = View.GONE
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            val vm = getVm() ?: return@launch
            vm.breakoutState
                ?.collect { onGetConfig(it) }
        }
    }

    private fun actionRoute(config: BreakoutConfigRes) {
        // Only the first button is used; without a route the banner hides, and outside a
        // ChatActivity nothing happens at all.
        val button = config.buttons?.firstOrNull() ?: return
        val route = button.route
        if (route.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        val activity = context as? ChatActivity
            ?: return
        when(button.action) {
            "external" -> {
                AppUtil.openWebPage(AppUtil.context, route)
            }
            "navigate" -> { //站内路由
                //如果是调到亲密度页面，直接使用activity的函数
                if (route.endsWith("/app/role/intimacy")) {
                    activity.intimacyClick()
                } else {
                    route.deepLinkJump()
                }
            }
            "copy" -> { //复制内容
                // Copies the first content line, not the route. The banner stays visible after the
                // external, navigate and copy actions and hides for any other action.
                val copyText = config.content?.firstOrNull() ?: ""
                AppUtil.copyTextToClipboard(copyText)
            }
            else -> {
                visibility = View.GONE
            }
        }
    }

    private fun getVm(): ChatViewModel? {
        // Scoped to the activity, so the view gets the same ChatViewModel instance the activity
        // uses; returns null if the context is not an AppCompatActivity.
        return (context as? AppCompatActivity)?.let { ViewModelProvider(it)[ChatViewModel::class.java] }
    }

    internal fun onGetConfig(state: BreakoutState) {
        if (state !is BreakoutState.Succeed) {
            visibility = View.GONE
            return
        }
        val config = state.config
        // The banner needs a non-empty first content line; when there is one, all lines are shown
        // joined by newlines.
        if (config.content?.firstOrNull().isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        binding.breakoutDesc.text = config.content?.joinToString("\n")
        // The button is hidden first and shown again only if the first button has text, so a
        // config without buttons leaves it hidden.
        binding.breakoutBtn.isVisible = false
        config.buttons?.firstOrNull()?.let {
            binding.breakoutBtn.isVisible = !it.text.isNullOrEmpty()
            binding.breakoutBtn.text = it.text
            binding.breakoutBtn.debounceClick {
                actionRoute(config)
            }
        }
        config.image?.let {
            binding.breakoutIcon.load(it)
        }
        visibility = View.VISIBLE
    }
}
