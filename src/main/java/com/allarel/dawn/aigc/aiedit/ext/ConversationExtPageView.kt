/*
 * Shows one page of extension entries and turns a tap on an entry into an index across the whole
 * extension list for the listener. updateExtViews fills child TextViews tagged "title_<i>", and
 * setup must run first so onClick knows the page number; before that the page counts as 0. While
 * attached to a window whose context is an AppCompatActivity, the view collects
 * ChatCatfish.inspirePremiumLimitFlow and listens for account changes, both calling
 * setSwitchState. Detaching cancels the collector and unregisters the listener.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.databinding.AieditConversationExtLayoutBinding
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.vm.ChatCatfish
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "ConversationExtPageView"

class ConversationExtPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding: AieditConversationExtLayoutBinding =
        AieditConversationExtLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var chatId: AiRoleId? = null

    private var pageIndex: Int = 0

    private var listener: OnExtViewClickListener? = null

    private var userMemberJob: Job? = null
    private var inspireExpireJob: Job? = null

    /**
     * These are declared above the init block, so they hold their dp values when setPadding runs;
     * moved below it they would still be 0.
     */
    private val paddingTop = 24.getDp()
    private val paddingBottom = 20.getDp()
    private val paddingStart = 22.getDp()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? AppCompatActivity)?.lifecycleScope?.let {
            // Cancelling first keeps a repeated attach from leaving two collectors; the job runs
            // in the activity's lifecycleScope, so while the activity lives only the cancel on
            // detach stops it.
            userMemberJob?.cancel()
            userMemberJob = it.launch {
                ChatCatfish.inspirePremiumLimitFlow.collect {
                    setSwitchState()
                }
            }
            AccountManager.addAccountManagerListener(accountListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userMemberJob?.cancel()
        inspireExpireJob?.cancel()
        AccountManager.removeAccountManagerListener(accountListener)
    }

    init {
        setPadding(paddingStart, paddingTop, paddingStart, paddingBottom)
    }

    fun setup(pageIndex: Int, conversation: Conversation) {
        this.chatId = conversation.chatId
        this.pageIndex = pageIndex
        setSwitchState()
    }

    internal fun setSwitchState() {
    }

    fun updateExtViews(exts: List<ConversationExt>) {
        for (i in exts.indices) {
            // Index i selects the slot tagged "title_$i", so exts must hold at most EXT_PER_PAGE
            // items; slots past the list size keep their layout defaults.
            findViewWithTag<TextView>("title_$i").run {
                text = exts[i].title(this@ConversationExtPageView.context)
                doubleClick {
                    onClick(it)
                }
                // The icon goes in the top position, above the title text.
                setCompoundDrawablesWithIntrinsicBounds(0, exts[i].iconResId(), 0, 0)
            }
        }
    }

    fun setOnExtViewClickListener(listener: OnExtViewClickListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Shared with ConversationExtPagerAdapter for page count and slicing, so both sides must
         * agree on it.
         */
        const val EXT_PER_PAGE = 4
    }

    override fun onClick(v: View) {
        val tag = v.tag as String
        // The tag must be a String ending in "_<digits>", or the cast or the parse throws. For
        // example, "title_3" on page 2 gives 2 * 4 + 3 = 11.
        val index = tag.substring(tag.lastIndexOf("_") + 1).toInt()
        // With no listener set, the tap is dropped.
        listener?.onClick(pageIndex * EXT_PER_PAGE + index)
    }

    interface OnExtViewClickListener {
        fun onClick(index: Int)
    }

    /**
     * Logout and login success both refresh through setSwitchState; login failure changes nothing.
     */
    private val accountListener = object : AccountManager.AccountManagerListener {
        override fun onExitLogin() {
            setSwitchState()
        }

        override fun onLoginFailed() {}

        override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
            Logger.d(TAG, "onLoginSuccess: storyMode=$chatId, }, ${AccountManager.isLogined()}")
            setSwitchState()
        }
    }
}
