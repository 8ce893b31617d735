package com.allarel.dawn.aigc.reward.answer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.ui.AiEditQuestionDetailDialog
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.base.utils.showToast
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout
import com.allarel.dawn.aigc.picselect.lib.widget.OnMediaListChangeCallBack
import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam
import com.allarel.dawn.aigc.reward.databinding.RewardAnswerMediaPublishBinding
import kotlinx.coroutines.launch

/**
 * Screen for answering a reward with text plus one picked image or video. The publish button is
 * enabled only when the trimmed text and the media list are both non-empty. A publish result from
 * the view model either opens the answer details page or shows a toast.
 */
class AnswerPublishMediaFragment : BaseViewBindingFragment<RewardAnswerMediaPublishBinding>() {

    companion object {
        const val TAG = "AnswerPublishMediaFragment"
        /**
         * Packs the param and the optional preselected media into arguments under "reward_info"
         * and "media_list", which onCreate and onViewCreated read back by those same keys.
         */
        fun instance(
            reward: AnswerMediaPublishParam,
            media: List<LocalMedia>?,
        ): AnswerPublishMediaFragment {
            return AnswerPublishMediaFragment().apply {
                arguments = bundleOf("reward_info" to reward, "media_list" to media)
            }
        }
    }

    private val vm: AnswerPublishMediaViewModel by viewModels()
    /**
     * Assigned in onCreate only when the argument exists and rewardId is above zero; otherwise the
     * activity is finished and this stays unassigned.
     */
    private lateinit var reward: AnswerMediaPublishParam
    private lateinit var picSelect: ImageGrideLayout
    /**
     * Chosen in onViewCreated from the media type and sent with both the page view event and the
     * publish click event.
     */
    private var pageName = ""

    //统计参数
    private val statParam: Map<String, String> by lazy {
        mutableMapOf<String, String>().apply {
            put("utm_source", reward.utmSource)
            put("reward_id", reward.rewardId.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val param = arguments.getParcelableCus("reward_info", AnswerMediaPublishParam::class.java)
        Logger.i(TAG, "onCreate: param=$param")
        if (param == null || param.rewardId <= 0) {
            activity?.finish()
            return
        }

        reward = param
    }

    /**
     * Trims surrounding whitespace, so input made only of spaces counts as empty here and in the
     * button state.
     */
    private fun getInputTxt(): String {
        val input = binding.inputEdit.editView.text
        return input?.trim()?.toString() ?: ""
    }

    /**
     * Runs once in onViewCreated and again after every text edit or media list change.
     */
    private fun setPublishBtnState() {
        binding.publishBtn.isEnabled = picSelect.getMediaDatas().isNotEmpty()
                && (getInputTxt().isNotEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the media picker and drops the change callback so it no longer reaches this
        // fragment after the view is gone.
        binding.picSelect.release()
        binding.picSelect.onMediaListChangeCallBack = null
    }

    fun onPublishClick() {
        val inputTxt = getInputTxt()
        // Clearing the field removes leftover whitespace, and its text watcher then recomputes the
        // button state; nothing is sent.
        if (inputTxt.isEmpty()) {
            binding.inputEdit.editView.setText("")
            return
        }

        StatisticsUtil.clickEvent("发布回答", "", pageName, statParam)

        // Even with text, no request is made without media; the outcome arrives later through
        // publishState and onPublishRet, which closes this loading dialog.
        picSelect.getMediaDatas().let {
            if (it.isEmpty()) {
                return
            }
            KeyboardUtils.hideSoftInput(binding.inputEdit.editView)
            DialogUtil.showLoadingDialog(context, false)
            vm.publish(inputTxt, reward, it)
        }
    }

    private fun onPublishRet(it: AnswerMediaPublishState) {
        // The loading dialog is closed before either outcome is handled.
        DialogUtil.closeLoading()
        when (it) {
            is AnswerMediaPublishState.Succeed -> {
                // Opens the details page with the returned rewardId as "id" and the returned
                // answer id as "entranceOfferID", then finishes this activity.
                GAIRouter.build("/gai/reward/answer_details")
                    .putExtra("id", it.data.rewardId)
                    .putExtra("entranceOfferID", it.data.id)
                    .start()
                activity?.finish()
            }

            is AnswerMediaPublishState.Failed -> {
                it.err.toString().showToast()
            }
        }
    }

    private fun showRewardDialog() {
        AiEditQuestionDetailDialog
            .show(parentFragmentManager, reward.rewardTxt ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        picSelect = binding.picSelect
        // Limits the picker to a single image or video.
        picSelect.maxImageCount = 1

        // Media type 3 selects the video page name; any other value selects the picture page name.
        pageName = if(reward.mediaType == 3){
            "视频应援回答"
        }else{
            "图片应援回答"
        }
        // Sends a mutable copy of the statistics map rather than the lazy map itself.
        StatisticsUtil.pageEvent("PageView", "", pageName, statParam.toMutableMap())

        picSelect.selectMimeType = reward.mediaMimeType()
        binding.inputEdit.editView.clearFocus()

        // Uses the preselected media from arguments, or an empty list when none were passed.
        val list = arguments.getParcelableListCus("media_list", LocalMedia::class.java)?.toList()?: emptyList()
        picSelect.setMediaDatas(list)

        //顶部栏
        binding.ivBack.doubleClick { activity?.onBackPressedDispatcher?.onBackPressed() }

        //发布
        binding.publishBtn.doubleClick {
            onPublishClick()
        }

        //应援信
        binding.rewardTxt.run {
            visibility = if (reward.rewardTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = reward.rewardTxt
            debounceClick { showRewardDialog() }
        }

        binding.rewardLabel.debounceClick { showRewardDialog() }

        // Sets the initial state before the listeners below are attached, so preselected media and
        // empty text are reflected at once.
        setPublishBtnState()
        binding.inputEdit.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setPublishBtnState()
            }
        })

        picSelect.onMediaListChangeCallBack = (object : OnMediaListChangeCallBack {
            override fun onMediaListChange(medias: List<LocalMedia>) {
                setPublishBtnState()
            }
        })

        //发布后退出处理
        viewLifecycleOwner.lifecycleScope.launch {
            vm.publishState.collect { onPublishRet(it) }
        }

        // Shows the keyboard for the text field after a 500 ms delay.
        binding.root.postDelayed({
            KeyboardUtils.showSoftInput(binding.inputEdit.editView)
        }, 500)
    }

    /**
     * Opting in routes back presses to onBackpressed.
     */
    override fun enableBackDispatcher() = true

    override fun onBackpressed() {
        super.onBackpressed()

        // Checks the untrimmed text, so whitespace-only input or any picked media asks for quit
        // confirmation; confirming finishes the activity.
        if (binding.inputEdit.editView.text.toString().length > 0 || (picSelect.getMediaDatas().isNotEmpty())) {
            DialogUtil.showDialogWithTitle(
                parentFragmentManager,
                getString(R.string.Creat_Daily_quit),
                getString(R.string.Creat_Daily_quit_popup1),
                getString(R.string.Creat_Daily_quit_button2),
                getString(R.string.Creat_Daily_quit_button1)
            ) { activity?.finish() }
        } else {
            activity?.finish()
        }
    }
}
