/*
 * Bottom sheet that shows the translation of one TranslateRequestBody. The companion show sets the
 * body before showing the dialog. onViewCreated then scopes TranslateViewModel to the dialog,
 * wires the close controls, collects internationalFlow into handleState and sends the first
 * translateText request. handleState turns each result into a stateLayout view: the translated
 * text, or an error whose retry sends the same request again.
 */
package com.allarel.dawn.aigc.commonbusiness.international

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.databinding.TranslateDialogBinding
import com.allarel.dawn.aigc.commonbusiness.international.bean.TranslateRequestBody
import com.allarel.dawn.aigc.commonbusiness.international.state.InternationalTextState
import com.allarel.dawn.aigc.commonbusiness.international.viewmodel.TranslateViewModel
import com.allarel.dawn.aigc.commonbusiness.stream.CommonStreamHelper
import com.allarel.dawn.aigc.commonbusiness.stream.StreamContent
import com.allarel.dawn.aigc.commonbusiness.stream.StreamSendParam
import kotlinx.coroutines.launch

class TranslateDailog() : BaseBottomSheetDialog() {

  companion object {

    private const val TAG = "TerminalDayDialog"

    /**
     * The body is assigned before show is called, so it is in place when onViewCreated triggers
     * the first request.
     */
    fun show(fragmentManager: FragmentManager, param: TranslateRequestBody) {
      val dailog = TranslateDailog()
      dailog.translateRequestBody = param
      dailog.show(fragmentManager, "")
    }
  }

  private lateinit var binding: TranslateDialogBinding
  private lateinit var viewModel: TranslateViewModel
  var streamHelper: CommonStreamHelper<StreamContent>? = null
  /**
   * Set by show; requestTextTranslate dismisses the dialog instead of requesting while this is
   * null.
   */
  var translateRequestBody: TranslateRequestBody? = null

  override fun getNavigationBarColor(): Int = getColor(com.allarel.dawn.aigc.res.R.color.color_2D2D32)

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = TranslateDialogBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // init reads binding, so it must run after onCreateView has inflated it.
    init()
  }

  private fun init() {
    // Provided with this dialog as owner, so the view model and its flow are scoped to the dialog.
    viewModel = ViewModelProvider(this).get(TranslateViewModel::class.java)


    binding.viewTop.doubleClick { onCloseClick(it) }

    binding.imgClose.doubleClick { onCloseClick(it) }

    // Collection runs in the dialog's lifecycleScope and is cancelled with it; it is launched
    // before the first request is sent.
    lifecycleScope.launch {
      viewModel.internationalFlow.collect { state ->
        handleState(state)
      }
    }

    initScrollView()
    requestTextTranslate()
  }

  private fun initScrollView() {
    // With smooth scrolling off, programmatic scrolls of the translated text jump instead of
    // animating.
    binding.scrollView.setSmoothScrollingEnabled(false)
  }

  private fun onCloseClick(view: View) {
    safeDismiss(true)
  }

  /**
   * Each state replaces the loading view set by requestTextTranslate, either with the translated
   * text or with an error view.
   */
  private fun handleState(state: InternationalTextState) {
    Logger.d(TAG, "handleState()")
    when (state) {

      is InternationalTextState.InternationalTextFailed -> {
        // Network failures get the network-error view and any other error a generic one; both
        // retry through requestTextTranslate, which shows loading again.
        if (state.error.isNetworkError()) {
          binding.stateLayout.showNetError {
            requestTextTranslate()
          }
        } else {
          // The same string serves as both the error title and the retry button label.
          val error = getString(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text5)
          binding.stateLayout.showError(title = error, isShowButton = true, buttonStr = error) {
            requestTextTranslate()
          }
        }
      }

      is InternationalTextState.InternationalTextSuccess -> {
        // Text is set before showContent, so the content view appears already filled.
        binding.tvContent.text = state.data
        binding.stateLayout.showContent()
        return
      }
    }
  }

  private fun showError() {
    Logger.d(TAG, "showError()")
  }

  private fun requestTextTranslate() {
    Logger.d(TAG, "reequestTextTranslate()")
    // Loading is shown first, so a retry from an error view switches straight back to loading;
    // with a null body it shows only until the dismiss.
    binding.stateLayout.showLoading()
    if (translateRequestBody == null) {
      safeDismiss()
      return
    }
    // let rereads the mutable property, so translateText is called only with a non-null body.
    translateRequestBody?.let {
      viewModel.translateText(it)
    }
  }

  private fun requestTranslate() {
    try {
      binding.stateLayout.showContent()
      val param = translateRequestBody
      if (param == null) {
        safeDismiss()
        return
      }
      if (param.from.isNullOrEmpty()) {
        safeDismiss()
        return
      }
      if (param.to.isNullOrEmpty()) {
        safeDismiss()
        return
      }
      if (param.text.isNullOrEmpty()) {
        safeDismiss()
        return
      }
      if (param.type.isNullOrEmpty()) {
        safeDismiss()
        return
      }
      // Nothing is sent while streamHelper is null. After the checks above, only id can still
      // fall back to its default of 0.
      streamHelper?.sendStreamMsg(
        StreamSendParam(
          "/dawn/translate/streamText", mapOf(
            "from" to (param.from ?: ""),
            "id" to (param.id ?: 0),
            "text" to (param.text ?: ""),
            "to" to (param.to ?: ""),
            "type" to (param.type ?: "")
          )
        )
      ) { str, json ->
        Logger.d(TAG, "json ------->". plus(json))
        val content = StreamContent()
        return@sendStreamMsg content
      }
    } catch (e: Exception) {
      Logger.e(TAG, "requestTranslate() error: ${e.message}")
    }
  }

}
