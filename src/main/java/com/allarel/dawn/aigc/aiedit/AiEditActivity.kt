/*
 * Hosts an AI editing screen. onCreate sends users who are not logged in to the login route,
 * removes any ConversationFragment restored under the "aiedit" tag, inflates the layout and runs
 * initData. initData reads the AiEditStartParam extra, builds the shared AiRoleId in chatId, sets
 * up the toolbar, adds a new ConversationFragment, asks AiEditViewModel to start and shows
 * loading. The view model's chatLoadEnd flow reaches onChatLoadEnd through ChatLoadEndCollector,
 * which shows either an error with retry or the fragment. chatId is lateinit and is set only when
 * the param exists, so onStart, onStop and onChatLoadEnd check isInitialized first.
 */
package com.allarel.dawn.aigc.aiedit

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aiedit.databinding.ActivityAiEditBinding
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.launch

/**
 * Tag used both to add the fragment in initData and to find a restored copy in onCreate.
 */
private const val TAG_CONTENT = "aiedit"

class AiEditActivity : BaseActivity() {

    private lateinit var binding: ActivityAiEditBinding

    private val TAG = "ChatActivity"
    /**
     * Assigned once in initData, then changed in place: story flags here, dialogueId in
     * onChatLoadEnd.
     */
    private lateinit var chatId: AiRoleId

    private var fragment: ConversationFragment? = null
    private val editVm: AiEditViewModel by viewModels()

    private fun initData() {
        val param = intent.getParcelableCus("start_param", AiEditStartParam::class.java)
        Logger.i(TAG, "initData: recordId=${param}")
        // Returning before chatId is assigned keeps onStart, onStop and onChatLoadEnd from
        // reaching the view model.
        if (param == null) {
            finish()
            return
        }
        val isStory = param.isCreateStory
        chatId = AiRoleId(
            "",
            false,
            false,
            param.businessType,
            param.recordId,
            inputContent = param.inputContent
        ).apply {
            inspireForStory = true
        }
        // Creating a story: story mode only when an existing record is given
        if (isStory) {
            // Example: recordId null or "" gives isStoryModel false, while "abc" gives true;
            // isStorySetModel ends false in both branches.
            val id = param.recordId
            if (id.isNullOrEmpty()) {
                chatId.isStorySetModel = false
                chatId.isStoryModel = false
            } else {
                chatId.isStorySetModel = false
                chatId.isStoryModel = true
            }
        }
        Logger.i(TAG, "initData: chatId=${chatId}")
        // lifecycleScope cancels this collection when the activity is destroyed; each emitted pair
        // goes to onChatLoadEnd.
        lifecycleScope.launch {
            editVm.chatLoadEnd.collect(ChatLoadEndCollector(this@AiEditActivity))

        }
        (binding.content.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0

        // businessType 2 or 3 gets the workshop title and the right-side entry; any other value
        // gets the default title and no right entry.
        val showRightTitle =
            chatId.businessType == 3 || chatId.businessType == 2
        val title = when (chatId.businessType) {
            2, 3 -> getString(com.allarel.dawn.aigc.base.R.string.Bounty_release_Inspiration_Workshop_150)
            else -> getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Inspiration_150)
        }
        val toolbar = binding.toolbar
        val back = com.allarel.dawn.aigc.res.R.drawable.common_title_close_white
        val rightTitle =
            (if (showRightTitle) getString(com.allarel.dawn.aigc.base.R.string.Bounty_release_Convention_150) else "")
        toolbar.toolbarTitle.text = title
        toolbar.toolbarTitle.setTextColor(Color.WHITE)
        // The check only skips setImageResource when the resource id is zero or negative.
        if (back > 0) {
            toolbar.toolbarBack.setImageResource(back)
        }
        toolbar.toolbarBack.doubleClick { onBackPressed() }
        // An empty rightTitle leaves the right text in its layout state with no click handler.
        if (rightTitle.isNotEmpty()) {
            toolbar.toolbarRightTxt.text = rightTitle
            toolbar.toolbarRightTxt.visibility = View.VISIBLE
            toolbar.toolbarRightTxt.doubleClick { CovenantLinkClick().invoke(it) }
        }
        binding.toolbar.toolbarSplit.visibility = View.GONE
        // Japanese text shrinks the right-side entry to 13dip.
        if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
            binding.toolbar.toolbarRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        }
        // onCreate has already removed any restored copy, so only this fragment sits in
        // R.id.content under the tag; commitAllowingStateLoss lets the commit run even after state
        // is saved.
        fragment = ConversationFragment.instance(chatId)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.content,
                fragment!!,
                TAG_CONTENT
            ).commitAllowingStateLoss()
        // The outcome comes back through chatLoadEnd, not as a return value.
        editVm.doAiEditStart(chatId)
        binding.stateLayout.showLoading()
    }

    /**
     * Success needs a non-empty dialogId and isEdit true; for example ("", true) or ("d1", false)
     * shows the error view, whose retry shows loading and calls doAiEditStart again with the same
     * chatId.
     */
    fun onChatLoadEnd(dialogId: String?, isEdit: Boolean) {
        if (!this::chatId.isInitialized) {
            return
        }
        Logger.i(TAG, "onChatLoadEnd: succeed=${isEdit}")
        if (dialogId.isNullOrEmpty() || !isEdit) {
            resetBackground(true)
            binding.stateLayout.showError {
                binding.stateLayout.showLoading()
                editVm.doAiEditStart(chatId)
            }
        } else {
            resetBackground(false)
            // The dialogue id is stored on chatId before the fragment is shown and told the start
            // ended.
            chatId.dialogueId = dialogId
            fragment?.animShow(1f)
            fragment?.onStartEnd()
            binding.stateLayout.showContent()
        }
    }

    /**
     * Starts at -1f, so any first value other than -1f is stored, and a repeated value returns
     * early.
     */
    private var prePercent: Float = -1f
    fun changeMask(alpha: Float) {
        if (prePercent == alpha) {
            return
        }
        prePercent = alpha
    }

    fun coverView(): FrameLayout = binding.coverLayout
    fun fragment(): ConversationFragment? = fragment


    /**
     * The fragment gets the back press first; if it does not consume it, the screen closes only
     * through the dialog's lambda.
     */
    override fun onBackPressed() {
        Logger.d(TAG, "onBackPressed: ")
        if (fragment?.onBackPressed() == true) {
            return
        }
        DialogUtil.showDialogWithTitle(
            supportFragmentManager,
            getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Whether_150),
            getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Whether_Text1_150),
            getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_cancel_150),
            getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Sure_150)
        ) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding and chatId unset; onStart and onStop touch chatId only
        // after the isInitialized check.
        if (!AccountManager.isLogined()) {
            finish()
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        MemberModelManager.updateUserResource()
        // commitNowAllowingStateLoss removes the restored fragment synchronously, before initData
        // adds a new one under the same tag.
        val cache = supportFragmentManager.findFragmentByTag(TAG_CONTENT)
        Logger.d(TAG, "onCreate: cache=${cache}")
        if (cache != null) {
            supportFragmentManager.beginTransaction().remove(cache).commitNowAllowingStateLoss()
        }
        AiEditManager.setAiEditActivity(this)
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)
        binding = ActivityAiEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.darkMode(this, false)
        StatusBarUtil.immersive(this)
        initData()
        // Runs after initData, so the solid dark background shows while loading.
        resetBackground(true)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        Logger.d(TAG, "onSaveInstanceState: ")
        super.onSaveInstanceState(outState)
    }

    /**
     * onPageStart runs before super.onStart, and onStop mirrors it with onPageClose before
     * super.onStop.
     */
    override fun onStart() {
        if (this::chatId.isInitialized) {
            editVm.onPageStart(chatId)
        }
        super.onStart()
    }

    override fun onStop() {
        if (this::chatId.isInitialized) {
            editVm.onPageClose(chatId)
        }
        super.onStop()
    }

    /**
     * true sets a solid color_19191D background and navigation bar; false sets the aiedit_full_bg
     * drawable with a color_294149 navigation bar.
     */
    fun resetBackground(isReload: Boolean) {
        if (isReload) {
            binding.root.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            StatusBarUtil.setNavigationBarColor(
                this,
                getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            )
        } else {
            binding.root.setBackgroundResource(R.drawable.aiedit_full_bg)
            StatusBarUtil.setNavigationBarColor(
                this,
                getColor(com.allarel.dawn.aigc.res.R.color.color_294149)
            )
        }
    }

    /**
     * Precedence runs isStorySetModel, then isStoryModel, then businessType 2. The two flags are
     * read from the argument, while the businessType check reads the activity's own chatId.
     */
    fun resetTitle(chatid: AiRoleId) {
        val text = getString(
            when {
                chatid.isStorySetModel -> com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Style_150
                chatid.isStoryModel -> com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Story_150
                chatId.businessType == 2 -> com.allarel.dawn.aigc.base.R.string.Bounty_release_Inspiration_Workshop_150
                else -> com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Inspiration_150
            }
        )
        binding.toolbar.toolbarTitle.text = text
    }
}
