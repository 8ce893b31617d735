/*
 * Hosts the AI edit chat screen. onCreate checks login and reads the start parameter into
 * chatInfo, then asks the view model for a start tip. The tip result, arriving through
 * TipFlowCollector, sends openChat. That result, through ChatOpenFlowCollector, reaches onChatOpen
 * and then onChatLoadEnd, which adds the chat fragment. Any failure shows an error view whose
 * button reruns startLoad, and subclasses reshape the chain by overriding its open methods.
 */
package com.allarel.dawn.aigc.aichat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.databinding.ActivityAiChatbotBinding
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.AiEditChatbotFragment
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.message.MessageViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam

import kotlinx.coroutines.launch

open class AiEditActivity : BaseActivity() {

    lateinit var binding: ActivityAiChatbotBinding

    val TAG = "ChatActivity"

    private val TAG_CONTENT = "aiedit_fragment"

    /**
     * Set only when this activity adds the fragment in onChatLoadEnd; stays null when a fragment
     * with TAG_CONTENT is already attached.
     */
    private var fragment: BaseAiEditFragment? = null

    fun fragment(): BaseAiEditFragment? = fragment

    /**
     * Replaced in initData from the start parameter; onChatLoadEnd later writes dialogueId into it
     * before handing it to the fragment.
     */
    var chatInfo = AiChatInfo()
    val msgVm: MessageViewModel by viewModels()
    var tipStr = ""

    private var prePercent = -1f

    //初始化数据
    private fun initData() {
        var startParam = intent.getParcelableCus("start_param", AiEditStartParam::class.java)
        Logger.i(TAG, "initData: recordId=${startParam}")
        // Without a start parameter there is nothing to load, so the activity finishes and no
        // request is sent.
        if (startParam == null) {
            finish()
            return
        }
        chatInfo = AiChatInfo(
            businessType = startParam.businessType,
            recordId = startParam.recordId,
            content = startParam.inputContent,
            messgeId = startParam.messageId,
            utm_source = startParam.utm_Source,
            activeId = startParam.activeId,
            activeSource = startParam.activeSource,
        )
        Logger.i(TAG, "initData: chatId=${chatInfo}")
        val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = 0
        startLoad()
    }

    /**
     * 开始加载
     */
    open fun startLoad() {
        // The loading view stays until onChatLoadEnd shows content or an error; retry buttons call
        // back here, restarting the whole tip and open-chat chain.
        binding.stateLayout.showLoading()
        msgVm.getStartTip(chatInfo.businessType, chatInfo.recordId)
    }

    /**
     * @param percent 0-1
     */
    fun changeMask(percent: Float) {
        if (prePercent == percent) return
        prePercent = percent
    }

    open fun onTipResp(stat: LiveState<String>) {
        // Only Error stops here with a retry view; Success and every other state fall through to
        // openChat, and a Success with null data leaves tipStr empty.
        when (stat) {
            is LiveState.Error -> {
                binding.stateLayout.showError(isShowButton = true) { startLoad() }
                return
            }

            is LiveState.Success -> {
                tipStr = stat.data ?: ""
            }

            else -> {
            }
        }
        // The open request carries only the business type, e.g. businessType 3 becomes
        // {"bussType": "3"}.
        val paramMap = buildMap {
            put("bussType", chatInfo.businessType.toString())
        }
        msgVm.openChat(paramMap)

    }

    open fun initObserver() {
        // Tip and open-chat results are collected in separate coroutines, both cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch {
            msgVm.requestTipLive.collect(TipFlowCollector(this@AiEditActivity))
        }
        lifecycleScope.launch {
            msgVm.opeChatLive.collect(ChatOpenFlowCollector(this@AiEditActivity))
        }
    }

    open fun loadFragment(chatInfo: AiChatInfo): BaseAiEditFragment {
        return AiEditChatbotFragment.instance(chatInfo)
    }

    /**
     * 会话加载完成
     */
    fun onChatLoadEnd(dialogId: String, succeed: Boolean) {
        Logger.i(TAG, "onChatLoadEnd: succeed=${succeed}")
        if (succeed) {
            // dialogueId is set before loadFragment so the new fragment receives it through
            // chatInfo.
            chatInfo.dialogueId = dialogId
            // Adds the fragment only if none with TAG_CONTENT exists, so a repeated success does
            // not stack a second fragment.
            supportFragmentManager.findFragmentByTag(TAG_CONTENT) ?: run {
                fragment = loadFragment(chatInfo)
                supportFragmentManager.beginTransaction()
                    .add(R.id.content, fragment!!, TAG_CONTENT)
                    .commitAllowingStateLoss()
            }
            binding.acTitleLayout.visibility = View.GONE
            binding.root.background = null
            binding.stateLayout.showContent()
        } else {
            binding.stateLayout.showError(isShowButton = true) { startLoad() }
        }
    }

    open fun onChatOpen(stat: LiveState<ChatOpenResult>) {
        when (stat) {
            is LiveState.Error -> {
                onChatLoadEnd("", false)
                return
            }

            is LiveState.Success -> {
                // Success counts only with a non-empty sessionId; null data or a sessionId of ""
                // is reported as a failure.
                stat.data?.let {
                    if (!it.sessionId.isNullOrEmpty()) {
                        onChatLoadEnd(it.sessionId, true)
                        return
                    }
                }
                onChatLoadEnd("", false)
            }

            else -> {
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not logged in: close this screen and open login; returning early skips all binding and
        // loading setup below.
        if (!AccountManager.isLogined()) {
            finish()
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        // A restored fragment would make onChatLoadEnd skip adding a fresh one, so it is removed
        // synchronously before loading starts.
        val cachedFragment = supportFragmentManager.findFragmentByTag(TAG_CONTENT)
        Logger.d(TAG, "onCreate: cache=$cachedFragment")
        if (cachedFragment != null) {
            supportFragmentManager.beginTransaction().remove(cachedFragment).commitNowAllowingStateLoss()
        }
        AiEditManager.setAiEditActivity(this)
        binding = ActivityAiChatbotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.darkMode(this, false)
        StatusBarUtil.immersive(this)
        binding.acBack.doubleClick {
            finish()
        }
        initData()
        initObserver()
        // The dark background shows while loading; onChatLoadEnd clears it once content is shown.
        binding.root.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
        StatusBarUtil.setNavigationBarColor(this,getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))

    }


    override fun onSaveInstanceState(outState: Bundle) {
        Logger.d(TAG, "onSaveInstanceState: ")
        super.onSaveInstanceState(outState)
    }
}
