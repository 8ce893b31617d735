/*
 * Fragment where the user writes or auto-generates a character appearance description, then
 * submits it to start image creation. Button flow: the create button asks the style ViewModel for
 * the free count, the result opens a free or paid tip dialog, and confirming submits a request
 * whose success launches CreateImageActivity with the returned task id. One-click generation fills
 * the text field from GenerateGenderDescViewModel, asking for confirmation first when text already
 * exists. The text is kept in OneCreateRoleActivity.characterCache on pause and restored when the
 * view is created. The create button stays dimmed and unclickable while the trimmed text is empty.
 */
package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.genNotPromptingAlertDialogWithSpannableTitle
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString as utilGetString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.role.CharacterActivity
import com.allarel.dawn.aigc.scene.role.CreateImageActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.RoleFragmentCharacterTxtBinding
import com.allarel.dawn.aigc.scene.role.response.Arguments
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.scene.role.response.Submit
import com.allarel.dawn.aigc.scene.role.state.FreeCountState
import com.allarel.dawn.aigc.scene.role.state.SubmitState
import com.allarel.dawn.aigc.scene.role.viewmodel.GenerateGenderDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.UnlimitedRefreshStyleViewModel
import java.util.LinkedHashMap

/**
 * Screen for entering the appearance text; needs a CharacterParam argument and closes its activity
 * when that argument is missing.
 */
@Suppress("VISIBLE_MEMBER_FROM_INTERNAL_OR_PUBLISHED_API_ERROR", "INVISIBLE_MEMBER_FROM_INTERNAL_OR_PUBLISHED_API_ERROR")
class CharacterTxtFragment : BaseFragment() {

    companion object {
        /**
         * Only supported way to build the fragment, because onViewCreated and the one-click
         * handler read the CharacterParam back from the "req_id" key.
         */
        fun instance(param: CharacterParam): CharacterTxtFragment {
            val fragment = CharacterTxtFragment()
            val bundle = Bundle()
            bundle.putParcelable("req_id", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Owns both the free-count lookup and the image-task submission; its two LiveData streams
     * drive the two-step create flow.
     */
    private val unlimitedRefreshStyleViewModel by viewModels<UnlimitedRefreshStyleViewModel>()
    /**
     * Set in initViewModel, which must run before onViewCreated registers its observer, or the
     * lateinit access throws.
     */
    private lateinit var generateGenderDescViewModel: GenerateGenderDescViewModel
    private lateinit var binding: RoleFragmentCharacterTxtBinding
    /**
     * Trimmed copy of the field's text, refreshed by the TextWatcher on every edit.
     */
    private var editTextString = ""
    /**
     * Read from arguments in onViewCreated; members reached after that point, such as the create
     * dialog and the submit handler, depend on it.
     */
    private lateinit var param: CharacterParam

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_CHARACTER_TXT_FRAGMENT
    }

    /**
     * Uses a hand-written factory so the ViewModel is built with its no-argument constructor and
     * kept for the fragment's lifetime.
     */
    override fun initViewModel() {
        generateGenderDescViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GenerateGenderDescViewModel() as T
            }
        })[GenerateGenderDescViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 400 from a launched screen opens the same purchase dialog as submit error
        // 607.
        if (resultCode == 400) {
            showPayDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoleFragmentCharacterTxtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Saves the current text so onViewCreated can put it back after the view is recreated.
        OneCreateRoleActivity.characterCache.txtDesc = binding.etAppearance.editView.text.toString()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument the host activity is finished and setup stops, so no observer or
        // listener is registered.
        param = arguments?.getParcelable("req_id") ?: kotlin.run {
            activity?.finish()
            return
        }

        view.applyWindowInsets { _, insets ->
            binding.clAll.layoutParams.apply {
                this as RelativeLayout.LayoutParams
                // When the bottom inset is above 300 the margin is 10dp plus the inset, otherwise
                // 119dp plus it; for an inset of 48 that gives getDp(119) + 48.
                bottomMargin = if (insets.bottom > 300) {
                    getDp(10) + insets.bottom
                } else {
                    getDp(119) + insets.bottom
                }
            }
        }
        binding.linGenerate.applyWindowInsets()
        // 注册ViewModel回调
        generateGenderDescViewModel.liveData.observe(viewLifecycleOwner) {
            handleGenerateGenderDescUIState(it)
        }
        unlimitedRefreshStyleViewModel.submitLiveData.observe(viewLifecycleOwner) {
            handleSubmitStateUIState(it)
        }

        unlimitedRefreshStyleViewModel.freeCountLiveData.observe(viewLifecycleOwner) {
            handleFreeCountUIState(it)
        }

        // Listeners are registered before the cached text is set below, so that setText also runs
        // afterTextChanged and updates editTextString and the activity.
        initAppearance()
        binding.teCreateImg.isClickable = false
        binding.teCreateImg.alpha = 0.3f
        // 取缓存(还原场景)
        binding.etAppearance.editView.setText(OneCreateRoleActivity.characterCache.txtDesc)
        //有字点亮按钮同时初始化缓存内容
        setGenerateText(binding.etAppearance.editView.text.toString().trim().isNotEmpty())
    }


    /**
     * Any result hides the loading shown by the create button; only network and server failures
     * produce a toast, other failures are silent.
     */
    private fun handleFreeCountUIState(state: FreeCountState) {
        closeLoading()
        when (state) {
            is FreeCountState.RecordFailed -> {
                if (state.result.isNetworkError()) {
                    showToast(com.allarel.dawn.aigc.base.R.string.gaiyunxin_network_error)
                } else if (state.result.isServerError()) {
                    showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                }
            }

            is FreeCountState.RecordSuccess -> {
                // A positive remaining count selects the free variant of the dialog; zero or less
                // selects the paid one.
                showCreateImgTipDialog(state.data.remaining, state.data.remaining > 0)
            }
        }

    }

    /**
     * The ViewModel reports failure as the literal string "error"; any other value is treated as
     * the generated description.
     */
    private fun handleGenerateGenderDescUIState(state: String) {
        closeLoading()
        when (state) {
            "error" -> {
                showToast(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
            }
            else -> {
                showToast(getString(R.string.Creat_Role_Description_copy_note1))
                // Turns the two characters backslash and n into real line breaks, so "a\\nb" is
                // shown on two lines.
                val gender = state.replace("\\n","\n")
                binding.etAppearance.editView.setText(gender)
                // Puts the cursor after the last character of the inserted text.
                binding.etAppearance.editView.setSelection(binding.etAppearance.editView.length())
            }
        }
    }

    /**
     * Re-enables the create button, which the dialog's confirm action disabled before submitting.
     */
    private fun handleSubmitStateUIState(state: SubmitState) {
        closeLoading()
        setGenerateText(true)
        when (state) {
            is SubmitState.RecordFailed -> {
                if (state.result.isNetworkError()) {
                    showToast(com.allarel.dawn.aigc.base.R.string.gaiyunxin_network_error, 1)
                }else if (state.errorCode == 429) {
                    if (!TextUtils.isEmpty(state.message)){
                        showToast(state.message, 1)
                    }else{
                        showToast(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429, 1)
                    }

                } else if(state.errorCode == 607) {
                    showPayDialog()
                }else {
                    showToast(state.message)
                }
            }

            is SubmitState.RecordSuccess -> {
                // Success without a task id only records a statistics event and does not navigate.
                if(!TextUtils.isEmpty(state.data.taskId)){
                    // Navigation needs an Activity context; with any other context the result is
                    // dropped.
                    val activityA = if (context is Activity) {
                        context as Activity?
                    } else {
                        null
                    }

                    if (activityA != null) {
                        // create
                        val inputStr = binding.etAppearance.editView.text.toString().trim()
                        val argument = Arguments(param.genderType, inputStr)
                        // The description is re-read from the field and trimmed here, so edits
                        // made after submitting are what the next screen receives.
                        CreateImageActivity.createActivity(activityA, argument, param.requestId, inputStr, state.data.taskId, state.data.intervalSecond)
                    }
                }else{
                    StatisticsUtil.clickEvent(this,"SubmitState-taskId-null")
                }
            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAppearance() {
        // Shows loading and starts the free-count lookup; handleFreeCountUIState continues the
        // flow.
        binding.teCreateImg.debounceClick {
            showBlackNoneTipLoading()
            unlimitedRefreshStyleViewModel.getResourceByCode()
        }
        // With existing text the user must confirm the rewrite first; with an empty field the
        // request is sent at once using editTextString.
        binding.oneClickGeneration.doubleClick {
            arguments?.getParcelable<CharacterParam>("req_id")?.run {
                if (binding.etAppearance.editView.text.isNotEmpty()){
                    showConfirmDialog(binding.etAppearance.editView.text.toString().trim(),this)
                }else{
                    StatisticsUtil.clickEvent(this@CharacterTxtFragment,"形象描述扩写")
                    showLoadingDialog(false, getString(R.string.Creat_Story_toast1), true)
                    generateGenderDescViewModel.generateGenderDescRequest(
                        requestId = requestId,
                        genderType = genderType,
                        imgDesc = editTextString
                    )
                }

            }
        }

        GaiLanguageUtils.getMaxLen(800)
        // Keeps the create button's state and the host CharacterActivity in step with the text.
        binding.etAppearance.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                editTextString = s.toString().trim()
                if (editTextString.isNotEmpty()) {
                    setGenerateText(true)
                } else {
                    setGenerateText(false)
                }
                // The activity gets an empty string when the text is only whitespace, otherwise
                // the untrimmed text.
                if (editTextString.isEmpty()){
                    (activity as? CharacterActivity)?.setOneGenerateString("")
                }else{
                    (activity as? CharacterActivity)?.setOneGenerateString(s.toString())
                }
            }

        })
    }

    /**
     * A null argument returns early, so no loading is shown and no request is sent.
     */
    private fun initImagedata(intelType: Int, taskId: String, argument: Arguments?) {
        val arg = argument ?: return
        // The caller's id is sent as requestId, with intelType fixed at 2 and taskType taken from
        // intelType.
        val submit = Submit(taskType = intelType, requestId = taskId, arguments = arg, intelType = 2)
        showBlackNoneTipLoading()
        unlimitedRefreshStyleViewModel.submitRequest(submit)
    }

    /**
     * 文写一键生成人设
     *
     * */
    private fun showConfirmDialog( inputString:String,param: CharacterParam) {
        // Confirming sends the current trimmed text for expansion and shows loading until
        // handleGenerateGenderDescUIState runs; promptingKey is passed to the dialog factory.
        val dialog = genNotPromptingAlertDialogWithSpannableTitle(title = getString(R.string.in2x_help_create_popup_title),
            desc = getString(R.string.in2x_help_create_popup_text),
            positive = getString(R.string.in2x_help_create_popup_confirm_button),
            negative = getString(R.string.in2x_help_create_popup_cancel_button),
            onPositiveClick = {
                StatisticsUtil.clickEvent(this,"形象描述扩写")
                showLoadingDialog(msg = getString(R.string.Creat_Story_toast1))
                generateGenderDescViewModel.generateGenderDescRequest(
                    requestId = param.requestId,
                    genderType = param.genderType,
                    imgDesc = inputString
                )
                it?.safeDismiss(true)
            },
            onNegativeClick = {
                it?.safeDismiss(true)
            }, promptingKey ="is_close_generate_text_dialog"
        )
        dialog?.showSafe(childFragmentManager,null)
    }


    private fun showCreateImgTipDialog(freeSize: Int, isFree: Boolean) {
        // Coin cost shown only in the paid variant's description.
        val createRoleImageXCoin = PublishConfigManager.getCreateRoleImageXCoin()
        // Title, text and confirm button switch between free and paid variants, each with its own
        // promptingKey so the two dialogs are tracked apart.
        val dialog = genNotPromptingAlertDialogWithSpannableTitle(
            title = if (isFree) getString(R.string.in2x_create_freecredit_popup_title,freeSize.toString())
            else getString(R.string.in2x_create_pay_popup_title),
            desc = if (isFree) getString(R.string.in2x_create_freecredit_popup_text,freeSize.toString())
            else getString(R.string.in2x_create_pay_popup_text,createRoleImageXCoin.toString()),
            positive = if (isFree) getString(R.string.in2x_create_freecredit_popup_confirm_button)
            else getString(R.string.in2x_create_pay_popup_confirm_button),
            negative = getString(R.string.in2x_create_freecredit_popup_cancel_button),
            onPositiveClick = {
                it?.safeDismiss(true)
                val dMap = LinkedHashMap<String,String>()
                dMap["is_image"] = "否"
                StatisticsUtil.clickEvent(this,"生成形象",dMap)
                val inputStr = binding.etAppearance.editView.text.toString()
                OneCreateRoleActivity.characterCache.generateStr = binding.etAppearance.editView.text.toString()
                setGenerateText(false)
                val argument = Arguments(param.genderType, inputStr)
                initImagedata(1,param.requestId, argument)
            },
            onNegativeClick = {
                it?.safeDismiss(true)
            },
            promptingKey = if (isFree)"is_close_free_create_img_dialog" else "is_close_pay_create_img_dialog"
        )

        // Confirming stores the untrimmed text in the cache, disables the button against repeat
        // taps and submits an image task of type 1 for param.requestId.
        dialog?.showSafe(childFragmentManager, "CreateImgTipDialog")
    }

    private fun showPayDialog() {
        // Skipped when the fragment has no activity, since the dialog is shown through the
        // activity's fragment manager.
        activity?.let {
            MemberModelManager.showMemberInsufficientDialog(
                it.supportFragmentManager,
                com.allarel.dawn.aigc.base.R.drawable.gai_base_dialog_img_sign,
                utilGetString(com.allarel.dawn.aigc.base.R.string.Generate_Image_Exhaust_149),
                utilGetString(com.allarel.dawn.aigc.base.R.string.Generate_Image_Exhaust_Text1_149),
                utilGetString(com.allarel.dawn.aigc.base.R.string.Creat_Role_More_times),
                utilGetString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_cancel), false
            ) {
                // The confirm action closes the dialog and opens the purchase sheet with fixed
                // product and source values.
                it.safeDismiss(true)
                StatisticsUtil.clickEvent(getStatisticPageId(), "获取更多次数")
                MemberModelManager.startHalfBuyAuto(
                    "generated.image.all",
                    "2",
                    "选择形象页",
                    packageSuccessParam = "购买成功，可继续生成形象"
                )
            }
        }
    }

    /**
     * Public toggle for the create button: true gives full opacity, clickable and the enabled
     * background; false gives 0.3 alpha, not clickable and the other background.
     */
    fun setGenerateText(isSetSelected: Boolean) {
        if (isSetSelected) {
            binding.teCreateImg.alpha = 1.0F
            binding.teCreateImg.isClickable = true
            binding.teCreateImg.background =
                ResourceUtils.getDrawable(com.allarel.dawn.aigc.scene.role.R.drawable.rounded_24_00dd901_background)
        } else {
            binding.teCreateImg.alpha = 0.3F
            binding.teCreateImg.isClickable = false
            binding.teCreateImg.background =
                ResourceUtils.getDrawable(com.allarel.dawn.aigc.scene.role.R.drawable.rounded_24_00aea7_background)
        }
    }
}
