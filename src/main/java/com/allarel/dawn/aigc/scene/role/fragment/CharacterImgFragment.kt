/*
 * Lets the user pick one reference image and write an appearance description, then passes both on
 * to image generation. A picked photo is downsampled by a power of two until its longer side is
 * roughly 1500 px or less, saved as a PNG in app storage and uploaded through stsPicViewModel. The
 * URL it posts back and the picked file together gate the generate button, along with non-empty
 * text. Generating first runs translateRisk on CreatNpcViewModel, and only a success whose
 * legality flag is false opens CreateImageActivity; a separate one-click action asks
 * GenerateGenderDescViewModel to expand the text. Text, URL and image path go to the role create
 * cache in onPause and are restored in onViewCreated.
 */
package com.allarel.dawn.aigc.scene.role.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogCoroutineHelper
import com.allarel.dawn.aigc.base.dialog.createConfirmDialog
import com.allarel.dawn.aigc.base.dialog.createTitledDialog
import com.allarel.dawn.aigc.base.utilcode.util.DrawableUtil
import com.allarel.dawn.aigc.base.utils.dismissDialog
import com.allarel.dawn.aigc.base.utils.loadImage
import com.allarel.dawn.aigc.base.utils.onSingleClick
import com.allarel.dawn.aigc.base.utils.onThrottleClick
import com.allarel.dawn.aigc.base.utils.showDialogFragment
import com.allarel.dawn.aigc.base.utils.toastMessage
import com.allarel.dawn.aigc.base.utils.toastMessageRes
import com.allarel.dawn.aigc.commonbusiness.member.speedAble
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.scene.role.CharacterActivity
import com.allarel.dawn.aigc.scene.role.CreateImageActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.RoleFragmentCharacterImgBinding
import com.allarel.dawn.aigc.scene.role.response.Arguments
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.scene.role.response.GenderDesc
import com.allarel.dawn.aigc.scene.role.state.TranslateRiskState
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.GenerateGenderDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import picker.PictureSelectorBuilder
import pickertype.MediaType
import statistics.PageIds
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must be created through newInstance so that arguments holds the CharacterParam; without it
 * onViewCreated finishes the host activity.
 */
class CharacterImgFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; every view access below assumes that has run and the view still
     * exists.
     */
    private lateinit var binding: RoleFragmentCharacterImgBinding
    /**
     * Read from the arguments in onViewCreated; the generate flow and its result handler read
     * requestId, genderType, roleCode and the image count values from it.
     */
    private lateinit var param: CharacterParam
    /**
     * Both are set in initViewModel. onViewCreated observes their liveData, so that call has to
     * come first or the lateinit access throws.
     */
    private lateinit var generateGenderDescViewModel: GenerateGenderDescViewModel
    private lateinit var stsPicViewModel: StsPicViewModel
    /**
     * The file the user picked, not the compressed copy. It is passed on to CreateImageActivity
     * and must still exist for hasValidImage to pass; it is reset to null on delete and on a
     * failed upload.
     */
    private var imageFile: File? = null
    /**
     * Set as a side effect of getConvertedImagePath and read back by uploadImage right after
     * compression.
     */
    private var convertedImagePath: String = ""
    private val viewModel: CreatNpcViewModel by viewModels()
    /**
     * Trimmed copy of the description kept by the text watcher, so whitespace-only input becomes
     * empty.
     */
    private var appearanceText: String = "" // 存储用户输入
    /**
     * Both strings are sent as analytics event names when the image is added or deleted.
     */
    private val uploadTip: String = "上传参考图"
    private val deleteTip: String = "删除参考图"
    /**
     * Remote URL posted by stsPicViewModel after a successful upload; empty until then and cleared
     * again on delete or failure.
     */
    private var uploadedPicUrl = ""
    /**
     * Doubles from 1 until integer division brings the side to 1500 or less. For 3100 that runs
     * 3100, 1550, 775, giving 4; for 3001, 3001/2 is 1500, which is not above the limit, giving 2.
     */
    private fun sampleSizeFor(side: Int, maxSize: Int): Int {
        var sampleSize = 1
        while (side / sampleSize > maxSize) sampleSize *= 2
        return sampleSize
    }
    /**
     * Works in two decode passes, one for dimensions only and one downsampled full decode, then
     * writes the result as PNG to outputImagePath. Errors are caught and printed, so the caller
     * learns of failure only from whether the output file exists.
     */
    private fun compressAndSaveImage(inputImagePath: String, outputImagePath: String) {
        try {
            // Removing the previous output first means a failed decode leaves no stale file
            // behind, and uploadImage's existence check then takes its failure branch.
            File(outputImagePath).delete()
            // 1. 只解析图片头信息，不加载Bitmap
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true  // 只获取图片尺寸
            }
            BitmapFactory.decodeFile(inputImagePath, options)

            // 2. 计算合适的压缩比例（防止OOM）
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            val maxSize = 1500  // 最大边限制


            // Only the longer side is compared: height for portrait, width for landscape and
            // square. If it is 1500 or less, inSampleSize is left untouched and the image decodes
            // at full size.
            if (imageWidth < imageHeight) {
                if (imageHeight > maxSize) {
                    // inSampleSize is the smallest power of two that brings the longer side to
                    // 1500 or less. For example, 4000x3000 gives 4, a quarter-size decode of
                    // 1000x750.
                    options.inSampleSize = sampleSizeFor(imageHeight, maxSize)
                }
            } else {
                if (imageWidth > maxSize) {
                    options.inSampleSize = sampleSizeFor(imageWidth, maxSize)
                }
            }
            options.inJustDecodeBounds = false  // 开始读取图片数据
            // Returns without writing when the second decode yields null, for example for an
            // unreadable file.
            val originBitmap = BitmapFactory.decodeFile(inputImagePath, options) ?: return
            // 4. 保存到文件
            val file = File(outputImagePath)
            // PNG is lossless, so the quality of 100 does not shrink the file; only the
            // downsampling above reduces it.
            FileOutputStream(file).use { out ->
                originBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Always the same file in the app's private files directory, so each upload overwrites the
     * previous converted image.
     */
    private fun getConvertedImagePath(context: Context): String {
        convertedImagePath = File(context.filesDir, "converted_image.png").absolutePath
        Log.w("角色创建-图片-png", convertedImagePath)
        return convertedImagePath
    }

    /**
     * Keeps the counter view in step with the text length and trims a single extra character. The
     * caller passes 800: 0 characters shows 0 in gray, 25 shows 25 in light gray with /800 in
     * gray, 800 shows 800/800 in red, and 801 is cut back to 800 with a toast.
     */
    fun updateMaxLengthText(
        editable: Editable?,
        tvMax: TextView,
        editText: EditText,
        maxLength: Int
    ) {
        if (editable == null) return

        val currentLength = editable.length
        // Only exactly one character over is trimmed. The setText here re-enters the text watcher,
        // so the nested call sees the limit length and paints the full red counter.
        if (currentLength == maxLength + 1) {
            // 超出最大字数：截断文本
            tvMax.text = "${maxLength}/${maxLength}"
            editText.setText(editable.subSequence(0, maxLength))
            editText.setSelection(editText.length()) // 光标移到末尾
        } else if (editable.length < maxLength) {
            // 常规长度更新：高亮当前字数，灰色显示最大值
            val colorHtml = if (editable.length == 0) {
                "<font color='#666666'>" // 默认灰色
            } else {
                "<font color='#DCDCDC'>" // 高亮白色
            }
            tvMax.text = Html.fromHtml("$colorHtml${editable.length}</font><font color='#666666'>/$maxLength</font>")
        }
        // 2. 增加：达到或超过最大值时改变颜色
        if (editable.length >= maxLength) {
            // 达到最大指定的嫩速后 设置红色 其他灰色
            context?.let {
                // Applies both when the text was just trimmed and when it was typed up to the
                // limit; the fixed counter text replaces the HTML text set above.
                tvMax.setTextColor(it.getColor(com.allarel.dawn.aigc.scene.role.R.color.color_FF213C))
            }
            tvMax.text = "${maxLength}/${maxLength}"
        }else{
            context?.let {
                // Below the limit the view color goes back to gray, undoing any red set earlier.
                tvMax.setTextColor(it.getColor(com.allarel.dawn.aigc.scene.role.R.color.color_666666))
            }
        }
        // 3. 增加：输入超出最大指定的字数后 toast
        if (editable.length == maxLength + 1) {
            // Shown only for the one-over case that is trimmed above.
            toastMessage(getString(R.string.GAIInfra_MaxLengthTextView_textView,maxLength))
        }
    }

    companion object {
        /**
         * Stores the parameter under req_id, the key that onViewCreated and the one-click handler
         * both read back.
         */
        fun newInstance(param: CharacterParam): CharacterImgFragment {
            val fragment = CharacterImgFragment()
            val args = Bundle()
            args.putParcelable("req_id", param)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getStatisticPageId(): Int {
        return PageIds.characterImgPageId()
    }

    /**
     * Each factory builds its view model with no arguments; passing this scopes both instances to
     * the fragment rather than to its activity.
     */
    override fun initViewModel() {

        generateGenderDescViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GenerateGenderDescViewModel() as T
                }
            }).get(GenerateGenderDescViewModel::class.java)
        stsPicViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return StsPicViewModel() as T
                }
            }).get(StsPicViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoleFragmentCharacterImgBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saves the current description, uploaded URL and picked file path into the shared role create
     * cache so onViewCreated can restore them when the view is rebuilt; an absent image is stored
     * as an empty path.
     */
    override fun onPause() {

        super.onPause()

        val roleCreateCache = OneCreateRoleActivity.getRoleCreateCache()
        roleCreateCache.saveAppearanceText(binding.etAppearance.text.toString())
        roleCreateCache.savePicUrl(uploadedPicUrl)
        roleCreateCache.saveImagePath(imageFile?.absolutePath ?: "")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a parameter the host activity is finished and none of the listeners below are
        // bound.
        param = arguments?.getParcelable<CharacterParam>("req_id") ?: run {
            activity?.finish()
            return
        }
        // Upload results arrive here as either a URL or one of the failure strings that picUIState
        // checks for.
        stsPicViewModel.liveData.observe(viewLifecycleOwner) { picUIState(it) }
        // 状态观察
        generateGenderDescViewModel.liveData.observe(viewLifecycleOwner) { handleGenerateGenderDescUIState(it) }


        // 初始化点击事件
        bindListeners()
        // Starts with the add box shown; a cached image path below can switch it to the preview.
        initImageArea()
        // Kept dimmed and unclickable until text and an uploaded image are both present.
        binding.linGenerate.isClickable = false
        binding.linGenerate.alpha = 0.3f
        binding.imgTitle.onSingleClick {
            // 显示说明弹框
            CharacterExplainDialog().apply {
                showDialogFragment(this, childFragmentManager,null)
            }
        }


        viewModel.transliveData.observe(viewLifecycleOwner) { handleGenderDescUIState(it) }
        val roleCreateCache = OneCreateRoleActivity.getRoleCreateCache()
        // The preview is restored even if the file has since gone; hasValidImage still checks that
        // the file exists, so the button then stays disabled.
        if (roleCreateCache.getImagePath().isNotEmpty()) {
            imageFile = File(roleCreateCache.getImagePath())
            showImagePreview()
        }
        if (roleCreateCache.getPicUrl().isNotEmpty()) {
            uploadedPicUrl = roleCreateCache.getPicUrl()
        }
        // Listeners are already bound, so this setText runs the watcher and updates the counter
        // and the button.
        binding.etAppearance.setText(roleCreateCache.getAppearanceText())
        // While a finger is down the scroll view may not intercept, so a drag scrolls the
        // description text instead of the page. Returning false leaves normal EditText handling in
        // place.
        binding.etAppearance.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.scrollView.requestDisallowInterceptTouchEvent(
                    true
                )

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.scrollView.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            false
        })
        binding.linGenerate.onSingleClick {
                // 翻译
            if (binding.etAppearance.text.toString().isEmpty()) return@onSingleClick
            if(!hasValidImage()) return@onSingleClick
            if(param.roleCode == ""){
                if (activity != null) {
                    (activity as CharacterActivity).onRoleCodeEmpty()
                }
                return@onSingleClick
            }
            val params = mutableMapOf<String, String>()
            params["is_image"] = "是"
            Analytics.trackEventWithParams(this,"生成形象",params)


            // Trace: false makes the button unclickable at alpha 0.3, then isNet swaps in the
            // focus background and resets alpha to 1. During the request the button therefore
            // looks active but ignores taps while the animation shows.
            updateGenerateButton(false, true, true)
            // 调用翻译的网络请求
            val roleCreateCache = OneCreateRoleActivity.getRoleCreateCache()
            roleCreateCache.saveGenerateText(binding.etAppearance.text.toString())

            // The description is sent untrimmed here, while the result handler passes trimmed text
            // on to the next screen.
            val genderDesc = GenderDesc(
                requestId = param.requestId,
                genderType = param.genderType,
                genderDesc = binding.etAppearance.text.toString(),
                inputType = 1 // 图片传1
            )
            // The loading message differs when speedAble() returns true.
            showLoadingDialog(msg = getString(if (speedAble()){R.string.Story_Dialogue_Plus_Accelerat_149}else{R.string.GAIEmptyView_GAILoadingView_title}))
            // The outcome comes back through transliveData to handleGenderDescUIState, which
            // closes this dialog.
            viewModel.translateRisk(genderDesc)
        }
        // Initial button state: enabled only when hasValidImage passes and the field holds text.
        updateGenerateButton(if(hasValidImage())binding.etAppearance.text.toString().isNotEmpty() else false,false,false)
    }

    private fun bindListeners() {
        // 清空形象描述
        binding.appearanceClear.onSingleClick {
            // An empty field skips the confirmation. Confirming clears the text, which runs the
            // watcher and disables generation.
            if (binding.etAppearance.text.isEmpty()) return@onSingleClick
            val dialog = createTitledDialog(
                getString(R.string.Creat_Daily_Clear),
                getString(R.string.Creat_Daily_Clear_popup1),
                getString(R.string.Creat_Daily_Clear_button1),
                getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
                onConfirm = { dialog ->
                    binding.etAppearance.setText("")
                    dismissDialog(dialog, true)
                },
                onCancel = { dialog ->
                    dismissDialog(dialog, true)
                }
            )
            dialog.show(childFragmentManager)
        }

        // 一键生成
        binding.oneClickGeneration.onSingleClick {
            // 先判断参数是否完全
            val param = arguments?.getParcelable<CharacterParam>("req_id") ?: return@onSingleClick
            // A filled field is expanded only after confirmation, using trimmed text. An empty
            // field goes straight to the request, and because the watcher's trimmed copy is then
            // empty too, the request carries an empty description.
            if (binding.etAppearance.text.isNotEmpty()) {
                showGenerateConfirmDialog(binding.etAppearance.text.toString().trim(), param)
            } else {
                Analytics.trackEvent(this, "形象描述扩写")
                showLoadingDialog(isClick = false, msg = getString(R.string.Creat_Story_toast1), isHalfTransparent = true)
                generateGenderDescViewModel.generateGenderDescRequest(
                    param.requestId,
                    param.genderType,
                    appearanceText
                )
            }
        }
        // 文本变化监听
        binding.etAppearance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, so it never enables the button.
                appearanceText = s.toString().trim()
                if(appearanceText.isNotEmpty()){
                    updateGenerateButton(if(hasValidImage()) appearanceText.isNotEmpty() else false,false,false)
                }else{
                    updateGenerateButton(false,false,false)
                }
                // 800 is the description length limit that updateMaxLengthText keeps.
                updateMaxLengthText(s, binding.textviewMaximum,binding.etAppearance, 800)
            }
        })
    }

    // 图片
    private fun initImageArea() {
        binding.linAdd.visibility = View.VISIBLE
        binding.imageviewPic.visibility = View.GONE
        binding.linAdd.onThrottleClick {
            val mActivity = activity ?: return@onThrottleClick
            Analytics.trackEvent(this, uploadTip)
            // 相册选择
            PictureSelectorBuilder()
                .setMediaType(MediaType.ofImage())
                .setEnabled(true)
                .configure {
                    // Exactly one image may be chosen; the camera is allowed and GIFs are
                    // excluded.
                    it.setMaxSelectNum(1)
                        .setPreviewEnabled(true)
                        .setCameraEnabled(true)
                        .setMinSelectNum(1)
                        .setGifEnabled(false)
                }
                .setActivity(mActivity)
                .setEnabled(true)
                .onResult {
                    // Only the first result is used. The original file is kept in imageFile while
                    // a compressed copy is uploaded.
                    if (it.size > 0) {
                        val localMedia: LocalMedia = it[0] as LocalMedia
                        imageFile = File(localMedia.availablePath)
                        binding.linLoading.visibility = View.VISIBLE
                        uploadImage(imageFile!!)
                        binding.etAppearance.clearFocus()
                        // The add box is hidden right away; the loading overlay stays until
                        // picUIState or uploadImage's failure branch hides it.
                        binding.linAdd.visibility = View.GONE
                    }
                }.start()
        }

        // Resets to the empty state and clears both halves of hasValidImage, so generation stays
        // disabled until a new upload succeeds.
        binding.imageClear.onThrottleClick {
            // 清空图片
            binding.linAdd.visibility = View.VISIBLE // 显示上传框
            binding.imageviewPic.visibility = View.GONE // 隐藏图片
            binding.imageClear.visibility = View.GONE
            binding.linLoading.visibility = View.GONE
            uploadedPicUrl = ""
            imageFile = null
            Analytics.trackEvent(this, deleteTip)
            updateGenerateButton(false,false,false)
        }
    }


    /**
     * Handles each upload result. An empty value only closes the loading dialog and leaves the
     * views as they are. The two failure strings reset everything to the add box, and any other
     * value is taken as the image URL.
     */
    private fun picUIState(picUrl: String) {
        closeLoading()
        if (TextUtils.isEmpty(picUrl)) {
            return
        }
        if (picUrl == "上传回调为空") { // 上传失败
            toastMessage(getString(R.string.GAIVirtualRoleEdit_ImageSettingSubpage_uploadFailure))
            uploadedPicUrl = ""
            imageFile = null
            updateGenerateButton(false, false, false)
            // 上传失败删掉上传结果
            binding.imageviewPic.visibility = View.GONE
            binding.imageClear.visibility = View.GONE
            binding.linLoading.visibility = View.GONE
            binding.linAdd.visibility = View.VISIBLE
            return
        }
        if (picUrl == "上传报错") { // 上传失败
            toastMessage(getString(R.string.GAIVirtualRoleEdit_ImageSettingSubpage_uploadFailure))
            uploadedPicUrl = ""
            imageFile = null
            updateGenerateButton(false, false, false)
            // 上传失败删掉上传结果
            binding.imageviewPic.visibility = View.GONE
            binding.imageClear.visibility = View.GONE
            binding.linLoading.visibility = View.GONE
            binding.linAdd.visibility = View.VISIBLE
            return
        }
        // The preview comes before uploadedPicUrl is set, but the button is recomputed after it,
        // so hasValidImage sees the new URL.
        showImagePreview() // 有图片
        binding.linLoading.visibility = View.GONE
        // key 保存
        uploadedPicUrl = picUrl
        updateGenerateButton(if(hasValidImage())binding.etAppearance.text.toString().isNotEmpty() else false, isShowLottieView = false, isNet = false)

    }

    /**
     * Receives either the expanded description or the string error. Literal backslash-n pairs in
     * the text become real line breaks, and setText then runs the watcher, so the counter and
     * button follow.
     */
    private fun handleGenerateGenderDescUIState(state: String) {
        closeLoading()
        if (state == "error"){
            toastMessage(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
        } else {
            toastMessage(getString(R.string.Creat_Role_Description_copy_note1))
            val tempStr = state.replace("\\n","\n")
            binding.etAppearance.setText(tempStr)
            binding.etAppearance.setSelection(binding.etAppearance.length())
        }
    }

    /**
     * Closes loading and re-enables the button whatever the outcome, undoing the state set when
     * the request started.
     */
    private fun handleGenderDescUIState(state: TranslateRiskState) {
        closeLoading()
        updateGenerateButton(true,false,false)
        when (state) {
                is TranslateRiskState.Success -> {
                    val bean = state.data
                    // A true legality flag is treated as rejected content and only shows a toast.
                    if (bean.legality) {
                        toastMessageRes(R.string.Creat_Role_Prohibit1)
                    } else {
                        // Stops here if the fragment's context is not an activity, including when
                        // the fragment is detached.
                        val activity = context as? Activity ?: return
                        val args = Arguments(
                            appearance = bean.appearance,
                            actions = bean.actions,
                            background = bean.background,
                            picUrl = uploadedPicUrl,
                            gender = param.genderType,
                            genderDesc = binding.etAppearance.text.toString().trim()
                        )
                        // Passes on the uploaded URL inside args, the local picked file path, the
                        // role code and the image count values from param.
                        CreateImageActivity.start("2",activity,args,param.requestId, binding.etAppearance.text.toString().trim(), imageFile?.absolutePath,param.imageConstraintNum,param.imageRemaining,param.roleCode)
                    }
                }

                TranslateRiskState.Error -> {
                    toastMessageRes(R.string.AppReviews_popup_text6)
                }
        }
    }

    /**
     * 生成按钮可点击处理
     */
    fun updateGenerateButton(isSetSelected: Boolean, isShowLottieView: Boolean, isNet: Boolean) {
        // The three flags act independently. isNet is applied last, so when it is true it
        // overrides the 0.3 alpha set for a disabled button.
        if (isSetSelected) {
            binding.linGenerate.isClickable = true
            binding.linGenerate.alpha = 1f
        } else {
            // 增加置灰状态
            binding.linGenerate.isClickable = false
            binding.linGenerate.alpha = 0.3f
        }
        if (isShowLottieView) {
            binding.uploadLottie.visibility = View.VISIBLE
        } else {
            binding.uploadLottie.visibility = View.GONE
        }
        if (isNet) {
            val tempBgFocus = DrawableUtil.getDrawable(com.allarel.dawn.aigc.scene.role.R.drawable.rounded_24_00aea7_background)
            binding.linGenerate.background = tempBgFocus
            binding.linGenerate.alpha = 1.0f
        } else {
            val tempBg = DrawableUtil.getDrawable(com.allarel.dawn.aigc.scene.role.R.drawable.rounded_24_00dd901_background)
            binding.linGenerate.background = tempBg
        }
    }

    /**
     * 能否进入下一步
     */
    fun hasValidImage(): Boolean {  // 必须有图片
        // Requires both an uploaded URL and the picked local file, so a deleted file disables
        // generation even when a URL is present.
        return uploadedPicUrl.isNotEmpty() && imageFile != null && imageFile!!.exists()
    }

    /**
     * 设置上传的图片展示
     */
    private fun showImagePreview() {
        // The clear button is shown together with the preview; a null imageFile leaves the view
        // visible without loading an image.
        binding.imageviewPic.visibility = View.VISIBLE
        binding.imageClear.visibility = View.VISIBLE
        imageFile?.let {
            binding.imageviewPic.loadImage(it)
        }
    }


    /**
     * Used only when the field is non-empty. On confirm the request goes out and the dialog is
     * dismissed with state loss allowed, so it can close even after state has been saved.
     */
    private fun showGenerateConfirmDialog(str: String, param: CharacterParam) {
        // 一件生成弹窗
        val msg = getString(R.string.Creat_Role_Description_popup_text1)
        val dialog = createConfirmDialog(
            msg,
            getString(R.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure),
            getString(R.string.GAIVirtualRoleEdit_CreatePage_dialogSure),
            { dialog ->
                Analytics.trackEvent(this, "形象描述扩写")
                showLoadingDialog(msg = getString(R.string.Creat_Story_toast1))
                generateGenderDescViewModel.generateGenderDescRequest(param.requestId, param.genderType, str)
                dialog.dismissAllowingStateLoss()
            },
            { dialog -> dialog.dismissAllowingStateLoss() }
        )
        showDialogFragment(dialog,childFragmentManager,null)
    }


    /**
     * Compresses and uploads off the main thread inside lifecycleScope, so the work is cancelled
     * along with the fragment's lifecycle. Nothing happens when the fragment has no activity.
     */
    private fun uploadImage(imageFile: File) {
        val context = activity ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                val path = imageFile.path
                compressAndSaveImage(path, getConvertedImagePath(context))
                // Reads the field that getConvertedImagePath has just set; this local name shadows
                // it.
                val convertedImagePath = convertedImagePath
                if (!TextUtils.isEmpty(convertedImagePath) && !TextUtils.isDigitsOnly(convertedImagePath) && File(
                        convertedImagePath
                    ).exists()
                ) {
                    // On success the result arrives through stsPicViewModel.liveData in
                    // picUIState; no view is touched from this background thread.
                    stsPicViewModel.uploadFile(convertedImagePath)
                } else {
                    // Only this branch switches to Main, because it changes views; it restores the
                    // add box when compression wrote no file.
                    withContext(Dispatchers.Main) {
                        // 关闭
                        DialogCoroutineHelper.dismissLoading()
                        binding.linLoading.visibility = View.GONE
                        binding.linAdd.visibility = View.VISIBLE
                    }
                }

            }
        }

    }


}
