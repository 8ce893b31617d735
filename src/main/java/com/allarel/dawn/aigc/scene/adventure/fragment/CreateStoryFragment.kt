/*
 * Runs the story creation screen, where a RecyclerView driven by StoryAdapter shows a list of
 * StoryItem rows: an optional template Title row, one Content row and zero or more Chapter rows.
 * The fragment edits this list in place and calls the adapter's notify methods after each change.
 * newInstance packs the arguments, and onCreate and restoreFromArgs read them back to fill in the
 * role list, the selected role, the price and the first picked media. StoryItemClickListener
 * callbacks from the adapter insert, delete and renumber chapters, attach media and open the role
 * picker. The next-step buttons check the list, confirm in a dialog and call goToNextStep, which
 * builds a free or paid publish request for AdventureViewModel. The two LiveData observers in
 * onViewCreated handle the result by routing to chat, finishing the activity and posting
 * PUBLISH_SUCCESS.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.FlowEventBus
import com.allarel.dawn.aigc.base.utils.KeyboardAvoider
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.pay.WalletHelper
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import com.luck.picture.lib.fork.ossVideoCoverPath
import com.allarel.dawn.aigc.role.AdventureBean
import com.allarel.dawn.aigc.role.BizCreateReq
import com.allarel.dawn.aigc.role.ClosedStoryStages
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.Media
import com.allarel.dawn.aigc.role.PriceResponse
import com.allarel.dawn.aigc.scene.adventure.CreateStoryActivity
import com.allarel.dawn.aigc.scene.adventure.OnContentChangedListener
import com.allarel.dawn.aigc.scene.adventure.R as AdventureR
import com.allarel.dawn.aigc.scene.adventure.StoryItemClickListener
import com.allarel.dawn.aigc.scene.adventure.adapter.ChapterDrawerAdapter
import com.allarel.dawn.aigc.scene.adventure.adapter.StoryAdapter
import com.allarel.dawn.aigc.scene.adventure.databinding.CreateStoryBinding
import com.allarel.dawn.aigc.scene.adventure.http.PublishUiState
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData
import com.allarel.dawn.aigc.scene.adventure.viewmodel.AdventureViewModel
import com.allarel.dawn.aigc.scene.adventure.viewmodel.StoryItem
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService
import java.util.ServiceLoader
import kotlinx.coroutines.launch

class CreateStoryFragment : BaseFragment(), StoryItemClickListener {

    companion object {
        const val TAG = "CreateStoryFragment"
        private const val KEY_SHOW_NEXT_CUSTOMIZE = "key_show_next_customize"

        const val KEY_SIMPLE_MODE = "key_simple_mode"
        /**
         * Used as the argument key here and as the intent extra key in onShowAllTemplatesClick, so
         * a template passed to CreateStoryActivity reaches this fragment under the same name.
         */
        const val EXTRA_STORY_ITEM = "extra_story_item"

        /**
         * Packs every input into the arguments Bundle under fixed string keys; onCreate and
         * restoreFromArgs read the same keys, so a renamed key must be changed in all three
         * places.
         */
        fun newInstance(
            bean: CreateRoleBean?,
            firstRoleList: List<CreateRoleBean>?,
            selectedMediaList: List<LocalMedia>?,
            isEnd: Boolean,
            simpleMode: Boolean,
            priceResponse: PriceResponse? = null,
            storyItem: StoryListData? = null
        ): CreateStoryFragment {
            val f = CreateStoryFragment()
            val b = Bundle()
            b.putBoolean(KEY_SIMPLE_MODE, simpleMode)
            // Nullable values are only put when present, so the readers see missing keys as null;
            // lists are wrapped in ArrayList because Bundle stores parcelable lists only as
            // ArrayList.
            storyItem?.let { b.putParcelable(EXTRA_STORY_ITEM, it) }
            bean?.let { b.putParcelable("public_select_role", it) }
            priceResponse?.let { b.putParcelable("price_response", it) }
            firstRoleList?.let { b.putParcelableArrayList("first_page_roles", ArrayList(it)) }
            // Booleans are always written, so isEnd and simpleMode default to the caller's value
            // rather than to a missing key.
            b.putBoolean("first_page_role_is_end", isEnd)
            selectedMediaList?.let { b.putParcelableArrayList("public_select_medias", ArrayList(it)) }
            f.arguments = b
            return f
        }
    }

    /**
     * Assigned in onCreateView; every method touching binding must run between that call and view
     * destruction.
     */
    private lateinit var binding: CreateStoryBinding
    private var simpleMode: Boolean = false
    /**
     * Template that seeds the Content and Chapter rows in onListRet; when it is non-null the back
     * icon changes and a template toast appears.
     */
    private var extraStoryItem: StoryListData? = null
    /**
     * Selected role; it must be non-null before either next-step button reaches goToNextStep,
     * which dereferences it with a non-null assertion when the Content row has media.
     */
    var selectBean: CreateRoleBean? = null

    private var chapterPopupWindow: PopupWindow? = null

    /**
     * Row model behind the adapter; each insert, removal or field change here is followed by a
     * notify call so the RecyclerView redraws the matching rows.
     */
    private val storyItems: MutableList<StoryItem> = mutableListOf()
    private lateinit var storyAdapter: StoryAdapter
    /**
     * A non-null price switches the whole screen to the paid flow: the priced button, the confirm
     * dialog with price, the BizCreateReq request and the other statistics page id.
     */
    private var priceResponse: PriceResponse? = null

    var firstRoleList: List<CreateRoleBean>? = null
    var isEnd = false
    /**
     * True only when a role came in through the arguments; together with a single-entry role list
     * it freezes the first adapter item and stops onRoleLayoutClick from reopening the picker.
     */
    private var isDefaultSelectRole = false
    private val nextStepViewModel: AdventureViewModel by viewModels()

    /**
     * Shows a one-button hint about the global background; the negative callback is empty, so only
     * the positive button dismisses through safeDismiss.
     */
    override fun onBgClick(position: Int) {
        val msg = getString(R.string.Creat_Scripted_Story_global_background_hint_240)
        showSafe(
            dialogTxtActionHor(
                desc = msg,
                positive = getString(R.string.Creat_Scripted_Story_global_background_i_know_button_240),
                onPositiveClick = { dialog: MDialog -> safeDismiss(dialog, true) },
                onNegativeClick = { _: MDialog -> }
            ),
            childFragmentManager, ""
        )
    }

    /**
     * Uses the text supplied by the adapter as the dialog body, so the chapter description the
     * user tapped is shown in full.
     */
    override fun onDescChapterClick(position: Int, str: String) {
        val msg = str
        showSafe(
            dialogTxtActionHor(
                desc = msg,
                positive = getString(R.string.Creat_Role_Character_setting_button),
                onPositiveClick = { dialog: MDialog -> safeDismiss(dialog, true) },
                onNegativeClick = { _: MDialog -> }
            ),
            childFragmentManager, ""
        )
    }

    override fun onChapterMoreClick() {
        val msg = getString(R.string.Creat_Scripted_Story_chapter_summary_hint_240)
        showSafe(
            dialogTxtActionHor(
                desc = msg,
                positive = getString(R.string.Creat_Scripted_Story_global_background_i_know_button_240),
                onPositiveClick = { dialog: MDialog -> safeDismiss(dialog, true) },
                onNegativeClick = { _: MDialog -> }
            ),
            childFragmentManager, ""
        )
    }


    /**
     * Reads the arguments into fields before the view exists, because initView and onListRet
     * depend on simpleMode, extraStoryItem, priceResponse and the role fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            simpleMode = bundle.getBoolean(KEY_SIMPLE_MODE)
            extraStoryItem = bundle.getParcelable(EXTRA_STORY_ITEM)
            priceResponse = arguments.getParcelableCus("price_response", PriceResponse::class.java)
            // Prices are reformatted only when afterDiscountPrice is non-null; both are then
            // formatted, so a null beforeDiscountPrice becomes "0XCoin" for the struck-through
            // label.
            priceResponse?.priceInfo?.let { priceInfo ->
                priceInfo.afterDiscountPrice?.also {
                    priceInfo.afterDiscountPrice = formatPrice(priceInfo.afterDiscountPrice)
                    priceInfo.beforeDiscountPrice = formatPrice(priceInfo.beforeDiscountPrice)
                }
            }
            selectBean = arguments.getParcelableCus("public_select_role", CreateRoleBean::class.java)
            // Captured once from the arguments, so a role chosen later in the picker does not
            // change this flag.
            isDefaultSelectRole = selectBean != null
            firstRoleList = arguments.getParcelableListCus("first_page_roles", CreateRoleBean::class.java)
            isEnd = bundle.getBoolean("first_page_role_is_end")
        }
    }

    /**
     * Normalises a price string for display. Input already containing "XCoin" in any letter case
     * is returned unchanged, for example "5xcoin".
     */
    private fun formatPrice(input: String?): String {
        if (input?.contains("XCoin", ignoreCase = true) == true) {
            return input
        }
        // The number is truncated toward zero, so "12.9" becomes "12XCoin", while null, an empty
        // string or "abc" become "0XCoin".
        val number = input?.toDoubleOrNull()
        return if (number != null) {
            "${number.toInt()}XCoin"
        } else {
            "0XCoin"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreateStoryBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun changeNextStepEnable(enable: Boolean) {
        checkAiNextStepEnable(enable)
    }

    /**
     * Returns the adapter position of the first visible row, or -1 when the layout manager is not
     * a LinearLayoutManager or no row is visible; showChapterListDialog uses it to highlight the
     * current entry.
     */
    private fun getCurrentChapterPosition(): Int {
        val lm = binding.recycler.layoutManager as? LinearLayoutManager ?: return -1
        return lm.findFirstVisibleItemPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardAvoider(requireActivity(), binding.recycler).attach()
        // Registered with viewLifecycleOwner so the callback is removed with the view; system back
        // then goes through the same confirm-exit dialog as the back icon.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackpressed()
                }
            }
        )
        // Any post to the PUBLISH_SUCCESS channel finishes the host activity, so another creation
        // screen still open in the stack also closes after a publish succeeds. Collection is
        // suspended while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            FlowEventBus.getChannel<Any>("PUBLISH_SUCCESS").collect {
                activity?.finish()
            }
        }
        initView()
        // Handles results of the paid request sent by bizRoleAdventureNewPublic in goToNextStep.
        nextStepViewModel.publishBizLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PublishUiState.PublishSuccess -> {
                    closeLoading()
                    showToast(getString(R.string.Creat_Story_toast2))
                    val storyId = it.dynamicBean?.storyId
                    val npcId = it.dynamicBean?.npcId
                    // Routing to chat, the broadcast and finishing all need both ids; if either is
                    // missing, the loading dialog closes and the success toast shows, but the
                    // screen stays open.
                    if (storyId != null && npcId != null) {
                        GAIRouter.build("/gai/scene/chat")
                            .putExtra("chat_id", ChatRoleId(storyId, npcId))
                            .start()
                        lifecycleScope.launch {
                            FlowEventBus.postEvent("PUBLISH_SUCCESS", true)
                        }
                        requireActivity().finish()
                        // Only the paid path sets this global flag; the free observer below does
                        // not.
                        GlobalLiveManager.adventureCreate.value = "create"
                    }
                }

                is PublishUiState.PublishPicFailed -> {

                }

                is PublishUiState.PublishFailed -> {
                    closeLoading()
                    // Error code 700 skips the toast and opens the wallet through WalletHelper;
                    // every other code shows the server message, or a fallback string when the
                    // message is null or empty.
                    if (it.result.errorCode != 700) {
                        if (!it.result.errorMsg.isNullOrEmpty()) {
                            showToast(it.result.errorMsg)
                        } else {
                            showToast(getString(R.string.Creat_Story_toast3))
                        }
                    } else {
                        WalletHelper(
                            lifecycleScope,
                            getActivity(),
                            0.0, false
                        ).doStartWallet("创建自定义故事页")
                    }
                }
            }
        })
        val publishLiveData = nextStepViewModel.publishLiveData
        // Handles results of the free request sent by roleAdventureNewPublic; it matches the paid
        // observer except for the global flag and the wallet branch.
        publishLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PublishUiState.PublishSuccess -> {
                    closeLoading()
                    showToast(getString(R.string.Creat_Story_toast2))
                    val storyId = it.dynamicBean?.storyId
                    val npcId = it.dynamicBean?.npcId
                    if (storyId != null && npcId != null) {
                        GAIRouter.build("/gai/scene/chat")
                            .putExtra("chat_id", ChatRoleId(storyId, npcId))
                            .start()
                        lifecycleScope.launch {
                            FlowEventBus.postEvent("PUBLISH_SUCCESS", true)
                        }
                        requireActivity().finish()
                    }
                }

                is PublishUiState.PublishPicFailed -> {

                }

                is PublishUiState.PublishFailed -> {
                    closeLoading()
                    if (!it.result.errorMsg.isNullOrEmpty()) {
                        showToast(it.result.errorMsg)
                    } else {
                        showToast(getString(R.string.Creat_Story_toast3))
                    }
                }
            }
        })
    }

    private fun initView() {
        // A template-based screen shows a list-style back arrow, while a blank screen shows the
        // plain go-back icon.
        if (extraStoryItem == null) {
            binding.ivBack.setBackgroundResource(AdventureR.drawable.adventure_go_back)
        } else {
            binding.ivBack.setBackgroundResource(AdventureR.drawable.adventure_list_arrow_left)
        }
        binding.ivBack.setOnClickListener {
            // The fra container is hidden by checkAiNextStepEnable inside an IAiMainControl host
            // when editing is not enabled; in that state back finishes directly, otherwise the
            // unsaved-changes dialog is shown.
            if (binding.fra.visibility == View.GONE) {
                requireActivity().finish()
            } else {
                onBackpressed()
            }
        }
        // Adds the strike-through flag to the existing paint flags, keeping the others, so the
        // original price appears crossed out.
        binding.textNextCustomizeOld.paintFlags =
            binding.textNextCustomizeOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Exactly one of the two next-step buttons is shown, chosen by whether a price was passed
        // in.
        if (priceResponse != null) {
            binding.nextStepCustomize.visibility = View.VISIBLE
            binding.nextStep.visibility = View.GONE
            binding.textNextCustomize.text = priceResponse?.priceInfo?.afterDiscountPrice
            binding.textNextCustomizeOld.text = priceResponse?.priceInfo?.beforeDiscountPrice
        } else {
            binding.nextStepCustomize.visibility = View.GONE
            binding.nextStep.visibility = View.VISIBLE
        }
        // Paid submit, checked in this order: adapter field validation, then role selection, then
        // a priced confirm dialog whose positive button publishes.
        binding.nextStepCustomize.setOnClickListener {
            // checkAllAndHighlight returns the first invalid row index or null; the scroll is
            // posted so it runs after the highlighted rows are laid out.
            val errorIndex = storyAdapter.checkAllAndHighlight()
            if (errorIndex != null) {
                binding.recycler.post {
                    binding.recycler.smoothScrollToPosition(errorIndex)
                }
                showToast(getString(R.string.Creat_Scripted_Story_required_field_toast_240))
            } else if (selectBean == null) {
                showToast(getString(R.string.Creat_Role_Description_select_role__button2_240))
                // The Content row holds the role picker, so the list scrolls there when no role
                // has been chosen.
                val contentIndex = storyItems.indexOfFirst { it is StoryItem.Content }
                binding.recycler.post { binding.recycler.smoothScrollToPosition(contentIndex) }
            } else {
                // The same map is reused by both dialog buttons' events; template_id is added only
                // for template-based stories.
                val analyticsParams = mutableMapOf<String, String>()
                analyticsParams["npc_id"] = selectBean?.npcId ?: ""
                extraStoryItem?.let { analyticsParams["template_id"] = it.id ?: "" }
                
                val eventName = if (storyItems.any { it is StoryItem.Chapter }) {
                    "完成-自定义剧本故事"
                } else {
                    "完成-自定义普通故事"
                }
                StatisticsUtil.clickEvent(getStatisticPageId(), eventName, analyticsParams)
                // The description is formatted with the already formatted discount price, or 0
                // when no price info exists.
                val dialog = dialogTxtActionHor(
                    title = getString(R.string.custom_story_alert_title_250),
                    desc = getString(
                        R.string.custom_story_alert_content_250,
                        priceResponse?.priceInfo?.afterDiscountPrice ?: 0
                    ),
                    positive = getString(R.string.custom_story_alert_confirm_250),
                    negative = getString(R.string.Creat_Scripted_Story_cancel_create_button_240),
                    onPositiveClick = {
                        StatisticsUtil.clickEvent(getStatisticPageId(), "确认购买-自定义故事", analyticsParams)
                        goToNextStep()
                        safeDismiss(it, true)
                    },
                    onNegativeClick = {
                        StatisticsUtil.clickEvent(getStatisticPageId(), "再想想-自定义故事", analyticsParams)
                        safeDismiss(it, true)
                    }
                )
                dialog.show(childFragmentManager)
            }
        }
        // Free submit: the same validation order as the paid button, but with a plain confirm
        // dialog and no purchase events.
        binding.nextStep.setOnClickListener {
            val errorIndex = storyAdapter.checkAllAndHighlight()
            if (errorIndex != null) {
                binding.recycler.post {
                    binding.recycler.smoothScrollToPosition(errorIndex)
                }
                showToast(getString(R.string.Creat_Scripted_Story_required_field_toast_240))
            } else if (selectBean == null) {
                showToast(getString(R.string.Creat_Role_Description_select_role__button2_240))
                val contentIndex = storyItems.indexOfFirst { it is StoryItem.Content }
                binding.recycler.post { binding.recycler.smoothScrollToPosition(contentIndex) }
            } else {
                val analyticsParams = mutableMapOf<String, String>()
                analyticsParams["npc_id"] = selectBean?.npcId ?: ""
                extraStoryItem?.let { analyticsParams["template_id"] = it.id ?: "" }
                val eventName = if (storyItems.any { it is StoryItem.Chapter }) {
                    "完成-剧本故事"
                } else {
                    "完成-普通故事"
                }
                StatisticsUtil.clickEvent(getStatisticPageId(), eventName, analyticsParams)
                val dialog = dialogTxtActionHor(
                    title = getString(R.string.Creat_Scripted_Story_ready_to_create_confirm_title_240),
                    desc = getString(R.string.Creat_Scripted_Story_ready_to_create_confirm_desc_240),
                    positive = getString(R.string.Creat_Scripted_Story_confirm_create_button_240),
                    negative = getString(R.string.Creat_Scripted_Story_cancel_create_button_240),
                    onPositiveClick = {
                        goToNextStep()
                        safeDismiss(it, true)
                    },
                    onNegativeClick = {
                        safeDismiss(it, true)
                    }
                )
                dialog.show(childFragmentManager)
            }
        }
        // Any field edit in the adapter turns next-step enabling on, which in an IAiMainControl
        // host hides the tab bar and shows the fra container.
        val listener = object : OnContentChangedListener {
            override fun onContentChanged() {
                changeNextStepEnable(true)
            }
        }
        // The first item is frozen only when the role was preselected through the arguments and
        // the role list has exactly one entry.
        val shouldFreezeFirstItem = isDefaultSelectRole && (firstRoleList?.size == 1)
        storyAdapter = StoryAdapter(
            storyItems,
            this,
            simpleMode,
            listener,
            shouldFreezeFirstItem,
            firstRoleList
        )
        // A failure state is passed, so onListRet skips the template Title row and builds only the
        // Content row and any template chapters.
        onListRet(ListUiState.ListDataFail(Resource.Error()))
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = storyAdapter
        binding.ivList.setOnClickListener {
            showChapterListDialog()
        }
        // The initial enabled state follows simpleMode; the content-change listener can later
        // enable it.
        changeNextStepEnable(simpleMode)
    }


    /**
     * Rebuilds storyItems from scratch: an optional Title row from the loaded template list, one
     * Content row, and one Chapter row per template node.
     */
    private fun onListRet(listUiState: ListUiState<StoryListData>) {
        storyItems.clear()
        if (listUiState is ListUiState.ListDataSuccess) {
            val storyListDataList = listUiState.datas?.toMutableList() ?: mutableListOf()
            if (storyListDataList.isNotEmpty()) {
                // More than three templates adds an extra "load_all" entry, so four templates
                // become five and hasShowAll is true; exactly three adds nothing and hasShowAll
                // stays false.
                if (storyListDataList.size > 3) {
                    val fakeItem = StoryListData(
                        "load_all", "", "全部",
                        emptyList(), 0, 0, "", false, true
                    )
                    storyListDataList.add(fakeItem)
                }
                val hasShowAll = storyListDataList.size > 3
                storyItems.add(
                    StoryItem.Title(
                        storyListDataList,
                        hasShowAll,
                        extraStoryItem
                    )
                )
            }
        }
        if (extraStoryItem != null) {
            showToast(getString(R.string.Story_Template_toast_info_240))
        }
        val currentNodeList = extraStoryItem?.nodeList
        // The Content row shows the story background field only when the template brings chapters.
        val hasChapters = !currentNodeList.isNullOrEmpty()
        storyItems.add(
            StoryItem.Content(
                storyTitle = extraStoryItem?.storyTitle,
                openingOfStory = extraStoryItem?.openingOfStory,
                storyDesc = extraStoryItem?.storyDesc,
                globalStorySetting = extraStoryItem?.globalStorySetting,
                showStoryBackground = hasChapters
            )
        )
        if (currentNodeList != null && currentNodeList.isNotEmpty()) {
            // Chapter labels number from 1 in node order; showCreateStoryTip starts false for all
            // of them and is then set only on the last.
            currentNodeList.forEachIndexed { index, nodeItem ->
                val chapterTitle = getString(R.string.Creat_Scripted_Story_chapter_label_240, (index + 1).toString())
                storyItems.add(
                    StoryItem.Chapter(
                        chapterTitle = chapterTitle,
                        showCreateStoryTip = false,
                        nodeContext = nodeItem.nodeContext,
                        nodeTarget = nodeItem.nodeTarget,
                        nodeOrderNum = nodeItem.nodeOrderNum,
                        id = nodeItem.id
                    )
                )
            }
            val lastChapter = storyItems.filterIsInstance<StoryItem.Chapter>().lastOrNull()
            lastChapter?.showCreateStoryTip = true
        }
        // The order matters: button visibility follows the chapters, the adapter gets the new
        // list, and only then does restoreFromArgs write the role and media into the new Content
        // row.
        updateChapterListButtonVisibility()
        storyAdapter.updateData(storyItems)
        restoreFromArgs()
    }

    /**
     * Shows an insert and delete menu under a chapter's more button; each action dismisses the
     * popup before running its callback.
     */
    fun showChapterPopup(anchor: View, onInsert: () -> Unit, onDelete: () -> Unit) {
        // Posted to the anchor so its width is known after layout.
        anchor.post {
            val popupView = layoutInflater.inflate(AdventureR.layout.popup_chapter_menu, null)
            popupView.findViewById<View>(AdventureR.id.action_insert_chapter).setOnClickListener {
                chapterPopupWindow?.dismiss()
                onInsert()
            }
            popupView.findViewById<View>(AdventureR.id.action_delete_chapter).setOnClickListener {
                chapterPopupWindow?.dismiss()
                onDelete()
            }
            // Measuring with UNSPECIFIED gives the popup's natural width before it is shown.
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val popupWidth = popupView.measuredWidth
            val anchorWidth = anchor.width
            // Moves the popup left by the width difference so its right edge lines up with the
            // anchor's; for a 300 px popup and a 48 px anchor the offset is -252.
            val xOffset = -(popupWidth - anchorWidth)
            // Focusable and touchable outside, so a tap elsewhere dismisses it; the field keeps
            // the window so the menu actions can dismiss it.
            chapterPopupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isOutsideTouchable = true
                isFocusable = true
            }
            chapterPopupWindow!!.showAsDropDown(anchor, xOffset, 0)
        }
    }

    /**
     * Needs the clicked row's view holder on screen to find the anchor; when the row is not bound,
     * nothing happens.
     */
    override fun onMoreChapterClick(position: Int) {
        val holder = binding.recycler.findViewHolderForAdapterPosition(position)
        val view = holder?.itemView?.findViewById<View>(AdventureR.id.im_more)
        if (view != null) {
            showChapterPopup(view, {
                StatisticsUtil.clickEvent(getStatisticPageId(), "插入章节")
                // The chapter count is capped by PublishConfigManager.getclosedStoryTotals; at or
                // above the cap only a toast is shown.
                val chapterCount = storyItems.count { it is StoryItem.Chapter }
                if (chapterCount >= PublishConfigManager.getclosedStoryTotals()) {
                    showToast(getString(R.string.Creat_Scripted_Story_chapter_limit_reached_toast_240))
                } else {
                    // Inserted at the clicked position, so the new empty chapter goes before the
                    // one whose menu was used; renumbering and the range change then refresh the
                    // labels of every following row.
                    val newChapter = StoryItem.Chapter("", null, false, "", "", 0, null)
                    storyItems.add(position, newChapter)
                    storyAdapter.notifyItemInserted(position)
                    updateChapterTitlesAndTips()
                    showToast(getString(R.string.Creat_Scripted_Story_chapter_insert_success_toast_240))
                    storyAdapter.notifyItemRangeChanged(position, storyItems.size - position)
                }
            }, onDelete@{
                StatisticsUtil.clickEvent(getStatisticPageId(), "删除章节")
                // Only Chapter rows can be deleted; an empty chapter that is not the only one is
                // removed at once, and any other needs confirmation.
                val item = storyItems.getOrNull(position)
                val chapterCount = storyItems.count { it is StoryItem.Chapter }
                if (item !is StoryItem.Chapter) return@onDelete
                // 空章节且不是唯一章节时直接删除，无需确认
                if (chapterCount != 1 && item.nodeContext.isNullOrBlank() &&
                    item.nodeTarget.isNullOrBlank() && item.media == null
                ) {
                    storyItems.removeAt(position)
                    storyAdapter.notifyItemRemoved(position)
                    // Removing the last chapter turns the story back into a plain one, so the
                    // Content row hides its story background field.
                    if (storyItems.none { it is StoryItem.Chapter }) {
                        val contentIndex = storyItems.indexOfLast { it is StoryItem.Content }
                        if (contentIndex >= 0) {
                            (storyItems[contentIndex] as StoryItem.Content).showStoryBackground = false
                            storyAdapter.notifyItemChanged(contentIndex)
                        }
                    }
                    updateChapterTitlesAndTips()
                    if (position >= storyItems.size) storyItems.size
                    storyAdapter.notifyDataSetChanged()
                    showToast(R.string.Creat_Scripted_Story_delete_success_toast_240)
                    updateChapterListButtonVisibility()
                    return@onDelete
                }
                // 计算该章节在所有章节中的序号
                var chapterOrdinal = 0
                var found = false
                // Counts the chapters before the clicked row. With rows Content, Chapter, Chapter,
                // Chapter and position 3, the ordinal is 2 and the dialog title shows chapter 3.
                for ((index, storyItem) in storyItems.withIndex()) {
                    if (storyItem is StoryItem.Chapter) {
                        if (index == position) {
                            found = true
                            break
                        }
                        chapterOrdinal++
                    }
                }
                if (!found) return@onDelete
                // Deleting the only chapter uses a message about returning to the plain edit mode;
                // other deletions use the standard confirm text.
                val isOnlyChapter = storyItems.count { it is StoryItem.Chapter } == 1 &&
                        storyItems[position] is StoryItem.Chapter
                val title = getString(
                    R.string.Creat_Scripted_Story_delete_chapter_confirm_title_240,
                    (chapterOrdinal + 1).toString()
                )
                val message = if (isOnlyChapter) {
                    getString(R.string.Creat_Scripted_Story_delete_chapter_to_editmode_desc_240)
                } else {
                    getString(R.string.Creat_Scripted_Story_delete_chapter_confirm_desc_240)
                }
                val dialog = dialogTxtActionHor(
                    title = title,
                    desc = message,
                    positive = getString(R.string.Creat_Scripted_Story_confirm_delete_button1_240),
                    negative = getString(R.string.Creat_Scripted_Story_cancel_delete_button1_240),
                    onPositiveClick = { confirmDialog: MDialog ->
                        storyItems.removeAt(position)
                        storyAdapter.notifyItemRemoved(position)
                        if (storyItems.none { it is StoryItem.Chapter }) {
                            val contentIndex = storyItems.indexOfLast { it is StoryItem.Content }
                            if (contentIndex >= 0) {
                                (storyItems[contentIndex] as StoryItem.Content).showStoryBackground = false
                                storyAdapter.notifyItemChanged(contentIndex)
                            }
                        }
                        updateChapterTitlesAndTips()
                        storyAdapter.notifyDataSetChanged()
                        showToast(R.string.Creat_Scripted_Story_delete_success_toast_240)
                        updateChapterListButtonVisibility()
                        safeDismiss(confirmDialog, true)
                    },
                    onNegativeClick = { cancelDialog: MDialog ->
                        safeDismiss(cancelDialog, true)
                    }
                )
                dialog.show(childFragmentManager)
            })
        }
    }

    /**
     * Adds an empty chapter right after the clicked row within the same chapter cap, renumbers all
     * chapters, redraws the list and scrolls to the new row after layout.
     */
    override fun onCreateChapterItemClick(position: Int) {
        StatisticsUtil.clickEvent(getStatisticPageId(), "添加下一章")
        val chapterCount = storyItems.count { it is StoryItem.Chapter }
        if (chapterCount >= PublishConfigManager.getclosedStoryTotals()) {
            showToast(getString(R.string.Creat_Scripted_Story_chapter_limit_reached_toast_240))
            return
        }
        val newChapter = StoryItem.Chapter("", null, false, "", "", 0, null)
        val insertIndex = position + 1
        storyItems.add(insertIndex, newChapter)
        updateChapterTitlesAndTips()
        storyAdapter.notifyDataSetChanged()
        binding.recycler.post { binding.recycler.scrollToPosition(insertIndex) }
        showToast(getString(R.string.Creat_Scripted_Story_chapter_insert_success_toast_240))
    }

    /**
     * Turns a plain story into a scripted one after confirmation: the Content row shows its story
     * background and a first chapter is inserted right after it.
     */
    override fun onCreateStoryItemClick(position: Int) {
        val dialog = dialogTxtActionHor(
            title = getString(R.string.Creat_Scripted_Story_dialog_title_240),
            desc = getString(R.string.Creat_Scripted_Story_dialog_desc_240),
            positive = getString(R.string.Creat_Scripted_Story_Template_confirm_create_button_240),
            negative = getString(R.string.Creat_Scripted_Story_reconsider_button_240),
            onNegativeClick = {
                safeDismiss(it, true)
                StatisticsUtil.clickEvent(getStatisticPageId(), "再想想-剧本故事")
            },
            onPositiveClick = {
                StatisticsUtil.clickEvent(getStatisticPageId(), "确认创建-剧本故事")
                val currentStoryItem = storyItems.getOrNull(position)
                var mediaToCopy: LocalMedia? = null
                if (currentStoryItem is StoryItem.Content) {
                    currentStoryItem.showStoryBackground = true
                    mediaToCopy = currentStoryItem.media
                }
                val nextChapterNumber = (storyItems.count { it is StoryItem.Chapter } + 1)
                val chapterTitle = getString(R.string.Creat_Scripted_Story_chapter_label_240, nextChapterNumber.toString())
                val newChapter = StoryItem.Chapter(
                    chapterTitle = chapterTitle,
                    media = mediaToCopy
                )
                val insertIndex = position + 1
                storyItems.add(insertIndex, newChapter)
                storyAdapter.notifyItemChanged(position)
                storyAdapter.notifyItemInserted(insertIndex)
                updateChapterTitlesAndTips()
                changeNextStepEnable(true)
                safeDismiss(it, true)
                updateChapterListButtonVisibility()
                try {
                    binding.recycler.post { binding.recycler.scrollToPosition(insertIndex) }
                } catch (e: Exception) {
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun onAddPicClick(position: Int) {
    }

    /**
     * Stores the picked media on the Content or Chapter row at the given position; out-of-range
     * positions and other row types are ignored, and no notify call is made.
     */
    override fun onMediaSelected(position: Int, media: LocalMedia?) {
        if (position < 0 || position >= storyItems.size) return
        val item = storyItems[position]
        if (item is StoryItem.Content) {
            item.media = media
            return
        }
        if (item is StoryItem.Chapter) {
            item.media = media
        }
    }

    override fun onBackpressed() {
        super.onBackpressed()
        val activity = activity ?: return
        // A host that implements IAiMainControl is finished without a dialog when this fragment is
        // not resumed; otherwise the confirm-exit dialog opens and only its trailing callback
        // finishes the activity.
        if (!isResumed && activity is IAiMainControl) {
            activity.finish()
            return
        }
        DialogUtil.showDialogWithTitle(
            parentFragmentManager,
            getString(R.string.Story_Template_confirm_exit_title_240),
            getString(R.string.Story_Template_unsaved_warning_message_240),
            getString(R.string.Story_Template_reconsider_button_240),
            getString(R.string.Story_Template_confirm_exit_button_240),
            {}
        ) {
            activity.finish()
        }
    }


    override fun onRoleLayoutClick(position: Int) {
        // 防御：列表为空时不处理角色点击
        if (firstRoleList.isNullOrEmpty()) return
        // 防御：已有有效预选且只有一个角色时不重复打开选择器
        if (selectBean != null && isDefaultSelectRole && firstRoleList?.size == 1) return
        // Uses the first IRoleSelectService implementation found by ServiceLoader; when none is
        // registered, the click does nothing.
        val services = ServiceLoader.load(IRoleSelectService::class.java)
        val service = services.elementAtOrNull(0)
        if (service != null) {
            onRoleClick(service, position)
        }
    }

    /**
     * Opens the role picker with the current selection; the result replaces selectBean and is
     * written into the row at startPosition through updateSelectRole.
     */
    private fun onRoleClick(service: IRoleSelectService, startPosition: Int) {
        val roleList = firstRoleList
        // Without a role list, the picker is opened from a coroutine with an empty list; the
        // activity check inside returns if the fragment has been detached.
        if (roleList == null) {
            lifecycleScope.launch {
                val context = activity ?: return@launch
                service.openRoleSelectDialog(
                    context,
                    parentFragmentManager,
                    emptyList(),
                    isEnd,
                    selectBean
                ) { result ->
                    selectBean = result
                    updateSelectRole(startPosition)
                }
            }
            return
        }
        val context = activity ?: return
        val fragmentManager = parentFragmentManager
        service.openRoleSelectDialog(
            context,
            fragmentManager,
            roleList,
            isEnd,
            selectBean
        ) { result ->
            selectBean = result
            updateSelectRole(startPosition)
        }
    }

    /**
     * Only a Content row receives the role; a stale or out-of-range position is ignored.
     */
    fun updateSelectRole(position: Int) {
        if (position < 0 || position >= storyItems.size) return
        val item = storyItems[position]
        if (item is StoryItem.Content) {
            item.selectBean = selectBean
            storyAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds the publish request from the first Title row, the first Content row and every Chapter
     * row in list order, then shows the loading dialog and sends either the free or the paid
     * request.
     */
    private fun goToNextStep() {
        val titleItem = storyItems.filterIsInstance<StoryItem.Title>().firstOrNull()
        val contentItem = storyItems.filterIsInstance<StoryItem.Content>().firstOrNull()
        val chapters = storyItems.filterIsInstance<StoryItem.Chapter>()
        // Stage order follows list position from 1, and every stage carries the selected role's
        // npcId and the uploaded path of its chapter media.
        val closedStoryStages = ArrayList<ClosedStoryStages>(chapters.size).also { list ->
            chapters.forEachIndexed { index, chapter ->
                list.add(
                    ClosedStoryStages().apply {
                        npcId = selectBean?.npcId
                        stageSummary = chapter.nodeContext
                        stageGoal = chapter.nodeTarget
                        stageOrder = index + 1
                        stageImage = chapter.media?.ossPath
                    }
                )
            }
        }
        val contentMedia = contentItem?.media
        // For Content media, a video sets mediaType 1 with the video path and the cover as image,
        // and anything else sets mediaType 0 with the image path.
        val storyImages = if (contentItem != null && contentMedia != null) {
            // Safe only because both next-step buttons block submission while selectBean is null.
            val media = Media(selectBean!!.npcId)
            if (PictureMimeType.isHasVideo(contentMedia.mimeType)) {
                media.mediaType = 1
                media.videoUri = contentMedia.ossPath
                media.imageUrl = contentMedia.ossVideoCoverPath
            } else {
                media.mediaType = 0
                media.imageUrl = contentMedia.ossPath
            }
            listOf(media)
        } else {
            emptyList()
        }
        showLoadingDialog(false, getString(R.string.Creat_Story_toast1), false)
        StatisticsUtil.clickEvent(getStatisticPageId(), "完成")
        val hasChapters = storyItems.count { it is StoryItem.Chapter } > 0
        val request = AdventureBean(selectBean?.npcId).apply {
            // Field mapping between the row and the request: storyContent takes the row's
            // storyDesc, and storyDesc takes the opening text.
            storyTitle = contentItem?.storyTitle
            storyContent = contentItem?.storyDesc
            storyDesc = contentItem?.openingOfStory
            storyBackground = contentItem?.globalStorySetting
            templateId = titleItem?.defaultSelectItem?.id
            // A scripted story sends no story images; its pictures travel as stage images instead.
            this.storyImages = if (hasChapters) null else storyImages
            this.closedStoryStages = closedStoryStages
        }
        // A missing price sends the free request; otherwise the request is wrapped in a "story"
        // BizCreateReq carrying the price's payToken.
        if (priceResponse == null) {
            if (hasChapters) {
                StatisticsUtil.clickEvent(getStatisticPageId(), "完成-剧本故事")
            } else {
                StatisticsUtil.clickEvent(getStatisticPageId(), "完成-普通故事")
            }
            nextStepViewModel.roleAdventureNewPublic(request)
        } else {
            val bizRequest = BizCreateReq().apply {
                bizType = "story"
                bizToken = priceResponse?.payToken
                data = request
            }
            nextStepViewModel.bizRoleAdventureNewPublic(bizRequest)
        }
    }

    override fun onTopAllClick() {
        StatisticsUtil.clickEvent(getStatisticPageId(), "查看全部模版")
        // Opens the template list screen and hands over the role list, the selection and the price
        // so the paid or free flow continues there.
        GAIRouter.build("/gai/story_stencil")
            .putParcelableArrayList("first_page_roles", ArrayList(firstRoleList ?: emptyList()))
            .putExtra("public_select_role", selectBean)
            .putExtra("price_response", priceResponse)
            .start()
    }

    /**
     * Starts a new CreateStoryActivity seeded with the chosen template while this screen stays
     * open; a later PUBLISH_SUCCESS closes both.
     */
    override fun onShowAllTemplatesClick(topItem: StoryListData) {
        StatisticsUtil.clickEvent(getStatisticPageId(), "使用模版")
        val intent = Intent(context, CreateStoryActivity::class.java).apply {
            putExtra(EXTRA_STORY_ITEM, topItem)
        }
        priceResponse?.let {
            intent.putExtra("price_response", it)
        }
        selectBean?.let {
            intent.putExtra("public_select_role", it)
        }
        firstRoleList?.let {
            intent.putParcelableArrayListExtra("first_page_roles", ArrayList(it))
        }
        startActivity(intent)
    }

    /**
     * Paid and free screens report under different page ids, and every analytics event in this
     * fragment uses this value.
     */
    override fun getStatisticPageId(): Int {
        return if (priceResponse == null) PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT
        else PageIds.PAGE_ID_PUBLISH_CUSTONIZE_STORY_FRAGMENT
    }

    /**
     * Reads the role, role list and end flag from the arguments again, then writes the role and
     * the first preselected media into the first Content row and redraws it; it runs at the end of
     * onListRet.
     */
    private fun restoreFromArgs() {
        arguments?.let { bundle ->
            selectBean = bundle.getParcelable("public_select_role")
            firstRoleList = bundle.getParcelableArrayList<CreateRoleBean>("first_page_roles")
            isEnd = bundle.getBoolean("first_page_role_is_end", false)
            val medias = bundle.getParcelableArrayList<LocalMedia>("public_select_medias")

            val index = storyItems.indexOfFirst { it is StoryItem.Content }
            if (index >= 0) {
                (storyItems[index] as StoryItem.Content).apply {
                    this.selectBean = this@CreateStoryFragment.selectBean
                    this.media = medias?.firstOrNull()
                }
                storyAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Renumbers chapters from 1 in list order and sets the create-story tip only on the last one.
     * For rows Content, Chapter, Chapter, Chapter, the labels become 1, 2, 3, nodeOrderNum 1 to 3,
     * and only the row at index 3 shows the tip.
     */
    private fun updateChapterTitlesAndTips() {
        var chapterCount = 1
        var lastChapterIndex = -1

        storyItems.forEachIndexed { index, item ->
            if (item is StoryItem.Chapter) {
                val chapterTitle = getString(R.string.Creat_Scripted_Story_chapter_label_240, chapterCount.toString())
                item.chapterTitle = chapterTitle
                item.nodeOrderNum = chapterCount
                chapterCount++
                lastChapterIndex = index
            }
        }

        storyItems.forEachIndexed { index, item ->
            if (item is StoryItem.Chapter) {
                item.showCreateStoryTip = (index == lastChapterIndex)
            }
        }
    }

    /**
     * Inside an IAiMainControl host, fra starts hidden with bottom padding for a disabled state;
     * enabling hides the tab bar and shows fra. The next-step button and the final padding then
     * follow whether the tab bar is shown. Other hosts always show fra and the button that matches
     * the price mode.
     */
    private fun checkAiNextStepEnable(enable: Boolean) {
        val activity = activity ?: return

        if (activity is IAiMainControl) {
            binding.fra.visibility = View.GONE
            binding.root.setPadding(
                0,
                0,
                0,
                activity.getNvaPadding(!enable)
            )
            if (enable) {
                activity.showHideTab(false)
                binding.fra.visibility = View.VISIBLE
            }

            val isTabShow = activity.isTabShow()
            binding.nextStep.visibility = if (isTabShow) View.GONE else View.VISIBLE
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                activity.getNvaPadding(isTabShow)
            )
        } else {
            binding.fra.visibility = View.VISIBLE
            if (priceResponse != null) {
                binding.nextStepCustomize.visibility = View.VISIBLE
            } else {
                binding.nextStep.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the end drawer with the base-info entry followed by one entry per chapter, each paired
     * with its adapter position; blank titles get a fixed fallback label.
     */
    private fun showChapterListDialog() {
        val chapterItems = mutableListOf<Pair<String, Int>>()
        val contentIndex = storyItems.indexOfFirst { it is StoryItem.Content }
        if (contentIndex != -1) {
            chapterItems.add(getString(R.string.Creat_Scripted_Story_chapter_menu_baseinfo_tab_240) to contentIndex)
        }
        storyItems.forEachIndexed { actualIndex, item ->
            if (item is StoryItem.Chapter) {
                val title = item.chapterTitle.ifBlank { "未命名章节" }
                chapterItems.add(title to actualIndex)
            }
        }
        // Highlights the entry whose position equals the first visible row; -1 means no entry is
        // highlighted.
        val currentIndex = chapterItems.indexOfFirst { it.second == getCurrentChapterPosition() }
        val rv = requireView().findViewById<RecyclerView>(AdventureR.id.rv_chapter_drawer)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = ChapterDrawerAdapter(chapterItems, currentIndex) { targetPosition ->
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            Log.i("targetPosition---", "---$targetPosition--")
            // Scrolling with offset 0 puts the chosen row at the top of the list after the drawer
            // closes.
            binding.recycler.post {
                try {
                    (binding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        targetPosition,
                        0
                    )
                } catch (_: Exception) {
                }
            }
        }
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * The chapter list button is shown only while at least one chapter exists; each chapter insert
     * or delete path calls this again.
     */
    private fun updateChapterListButtonVisibility() {
        val hasChapters = storyItems.any { it is StoryItem.Chapter }
        binding.ivList.visibility = if (hasChapters) View.VISIBLE else View.GONE
    }
}
