/*
 * Runs the screen that creates a new role or edits a saved one, and submits the role's gender,
 * image, name, identity, labels, character text, visibility, birthday, age, secret and pay
 * settings in one CreateNpcResponse request. In onCreate, the "role_info" extra decides the mode:
 * a non-null queryNpcDetailBean means edit, otherwise "role_create_config" supplies
 * createConfigResult and requestId. Each init* method fills its section from queryNpcDetailBean
 * and sets listeners that write into shared fields such as genderType, stylesUrl, profileUrl and
 * personalityName; most of these listeners call setSureButton to decide whether textNext is
 * enabled. Selected labels pass between screens through the MMKV keys "final_choose_lable" and
 * "add_lable". initLable writes these keys, getNpcDescriptionList reads them, and onDestroy clears
 * them. Images go through StsPicViewModel, and picUIState hands each uploaded URL to
 * initCharacterImage.
 */
package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.livedata.RouterResult
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.personal.edit.dialog.BaseBirthdayDialog
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.state.CreatNpcState
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.FileOutputStream
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.blankj.utilcode.util.ToastUtils
import com.allarel.dawn.aigc.scene.role.view.RewardInputDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.scene.role.view.PublishViewStateDialog
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.entity.LocalMedia
import android.widget.TextView
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.ExtendInfo
import com.allarel.dawn.aigc.scene.role.response.IdentityLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescLabel
import android.text.Html
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.scene.role.adapter.FlowAdapter
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import android.view.WindowManager
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.BarUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.role.ExplainDesc
import com.allarel.dawn.aigc.scene.role.view.DescribeDialog

/**
 * 创建角色
 */

@SuppressLint("SetTextI18n")
class TemporaryOneCreateRoleActivity : BaseActivity(),
    CreateBottomSheetDialog.OnButtonClickListener,  GenderTypeBottomSheetDialog.GenderSelectionListener
{
    // Holds saved labels, in non-Japanese edit mode, whose defaultLabelId is empty or lacks
    // "desc". These stay out of the MMKV selection, and settingParameters appends them after the
    // chosen labels so they are still sent with the request.
    var temporaryList: List<QueryNpcDescriptionLabel> = ArrayList()
    // 将正在使用的图片转为png格式，保存到新的路径
    internal fun convertToPng(inputImagePath: String, outputImagePath: String) {
        // Catches every Throwable, including I/O failures and out-of-memory errors, and only
        // prints it, so the caller gets no result or error signal.
        try {
            // 设置BitmapFactory选项，仅解码边界
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeFile(inputImagePath, options)

            // 获取原图宽高
            val width = options.outWidth
            val height = options.outHeight

            // 按最大边计算采样率，以1500为基准
            if (width >= height && width > 1500) {
                options.inSampleSize = width / 1500
            } else if (width < height && height > 1500) {
                options.inSampleSize = height / 1500
            }

            // 再次读取图片到内存，并进行转换成PNG格式
            options.inJustDecodeBounds = false
            // If the file can't be decoded, this returns before creating the output file, so
            // nothing is written at outputImagePath.
            val bitmap = BitmapFactory.decodeFile(inputImagePath, options) ?: return
            val outputImageFile = File(outputImagePath)
            // use closes the stream even when compress throws. For PNG the quality argument of 100
            // is ignored, because PNG is lossless.
            FileOutputStream(outputImageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    // Asks the server to expand the character description from the current form fields. The answer
    // returns through the personalityDescViewModel.liveData observer registered in
    // initRoleCharacterDescription, which writes it into etTaCharacter.
    private fun getGenerationData() {
        StatisticsUtil.clickEvent(this, ROLE_DESCRIPTION_EXPENSION)
        showBlackTipLoading()
        // Copies only id, title and description of each stored label into fresh
        // NpcDescriptionLabel objects. Other fields of the stored labels are not sent.
        val npcDescriptionList = ArrayList<NpcDescriptionLabel>()
        var chooseNPCDescriptionList = getNpcDescriptionList("final_choose_lable")
        if (chooseNPCDescriptionList.size > 0) {
            chooseNPCDescriptionList.forEach {
                npcDescriptionList.add(NpcDescriptionLabel().apply {
                    defaultLabelId = it.defaultLabelId
                    npcLabelTitle = it.npcLabelTitle
                    npcLabelDesc = it.npcLabelDesc
                })
            }
        }
        // A genderType of 0 means no gender was chosen, so it is sent as null. The "MM-dd"
        // birthday gets the fixed year 2024, so "03-07" becomes "2024-03-07 00:00:00". With no
        // birthday an empty string is sent.
        personalityDescViewModel.personalityDescRequest(
            requestId,
            if (genderType == 0) null else genderType,
            binding.etTaName.text.toString(), generateString, taCharacterString, personalityName, interest,
            if (birthdayTimestamp != "") "2024-$birthdayTimestamp 00:00:00" else "",   //  "2024-02-10 00:00:00"
            age, npcDescriptionList
        )
    }
    // Reads the label list as JSON from MMKV under the given key. A missing or empty value gives a
    // new empty list. Each call parses again, so changes to a returned list are not saved back.
    private fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel> {
        val choosePersonalityListJson = AccountManager.mmkv.decodeString(key,"")
        return if (choosePersonalityListJson.isNullOrEmpty()) {
            ArrayList()
        } else {
            val gson = Gson()
            gson.fromJson(choosePersonalityListJson, object : TypeToken<ArrayList<NpcDescriptionLabel>>() {}.type)
        }
    }
    // Set by getOutputImagePath. uploadAvatar(File?) reads this path back after prepareLocalImage
    // and uploads it only when it is a real path.
    var temporaryLocalImage: String = ""
    // Remote URL of the styles image that is sent in the request. It is chosen in
    // initCharacterImage and is one of the fields setSureButton requires.
    var stylesUrl = ""  // 角色半身像
        private set
    // Image shown in imageviewPic and used as the crop source. It is set by edit prefill,
    // onWorkChanged and the "finalWork" live-data channel, and it must be non-empty before
    // textNext does anything.
    var localstylesUrl: String = ""
    // Always the last URL given to initCharacterImage. It is sent as profileUrl and is required by
    // setSureButton.
    var profileUrl = ""  // 角色原图
        private set
    // Image shown in imageviewRoundPic. After a crop it holds the local cut path.
    var localProfileUrl: String = ""
    // Set only when edit mode prefills the saved profile URL. On success it is compared with
    // localProfileUrl to report whether the image changed.
    var originalProfileUrl: String = ""
    // Builds a unique PNG path in app-private storage from the current millisecond time. As a side
    // effect it records that path in temporaryLocalImage for the later upload check.
    internal fun getOutputImagePath(context: Context): String {
        val outputImageFile = File(
            context.filesDir,
            "${System.currentTimeMillis()}profile_local_image.png"
        )
        temporaryLocalImage = outputImageFile.absolutePath // 临时角色的图片路径
        return temporaryLocalImage
    }
    // Created directly on first use, unlike the other two view models, which are obtained through
    // ViewModelProvider in initViewModel.
    private val viewModle: CreatNpcViewModel by lazy {
        CreatNpcViewModel()
    }
    // Assigned in initViewModel, which onCreate calls first. Any use before that throws
    // UninitializedPropertyAccessException.
    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    private lateinit var stsPicViewModel: StsPicViewModel
    // Holds 1 for public and 0 for private, as set by the visibility dialog callbacks. A new paid
    // role is still submitted as 1 whatever this holds.
    var privateStatus = 0
    // Refreshed on every onResume from OneCreateRoleActivity.characterCache. It is sent in the
    // request and counts as unsaved input on exit.
    var generateString: String = ""
    var imgDesc: String = ""
    // Last coin amount entered in RewardInputDialog. It is null until the first entry and fills
    // the dialog in again on the next opening.
    var coinInput: Int? = null
    var customInputCoinNum: Int = 0
    var taNameString = ""
    // Holds 0 until a gender is picked; 1, 2 and 3 match tvBoy, tvFamale and tvOther.
    // setSureButton treats 0 as missing.
    var genderType: Int = 0
        private set
    var personalityName = ""
    var taCharacterString: String = ""
    // Holds the birthday as "MM-dd", for example "03-07", or an empty string when none was chosen.
    var birthdayTimestamp = ""
        private set
    var zodiacSign = "" //星座
        private set
    var age = ""
    var interest = ""
    // In create mode this comes from createConfigResult; in edit mode it is the role's npcId as a
    // string. It is sent as both id fields of the request and gates goCharacterActivity.
    var requestId: String = ""
    lateinit var binding: OneFragmentRoleBinding
    // Non-null means edit mode. Almost every init* method and the request builder branch on it.
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    // Changed only by the pay toggle in create mode and starts false. When true, setSureButton
    // also needs nsfwStatus other than "-1" and a non-empty paymentLevelCode.
    private var choosePay = false
    // Built on first use. Its callback fills teBirthday, stores birthdayTimestamp, and shows the
    // constellation row computed by getZodiacSign.
    private val birthdayDialog: BaseBirthdayDialog by lazy {
        BaseBirthdayDialog(object : BaseBirthdayDialog.BirthdaySelectedListener {
            override fun onBirthSelected(birthday: String, year: String, month: String, day: String) {
                handleBirthdaySelected(birthday)
                // Kept as "MM-dd" like a saved birthday, e.g. March 7 gives "03-07".
                birthdayTimestamp = "$month-${day.padStart(2, '0')}"
                // The constellation row stays hidden until a birthday exists, either picked here
                // or prefilled in initBirthday.
                binding.replyLayoutConstellation.visibility = View.VISIBLE
                binding.textConstellation.visibility = View.VISIBLE
                binding.teConstellation.text = getZodiacSign(month.toInt(), day.toInt())
                zodiacSign = binding.teConstellation.text as String
            }
        })
    }
    // The chosen work, parsed in onWorkChanged. Its isLocal flag decides the image source flag and
    // the workId sent in the request.
    var finalWork = Works()
    var paymentLevelCode: String = ""
    // Both statuses start at "-1", which setSureButton treats as not yet set on the paid path.
    // initPay replaces them from the saved role or with "0" in create mode.
    var nsfwStatus: String = "-1"
    var paidStatus: String = "-1"
    // Set by onChangePictureClick. initCharacterImage then uses the newly supplied URL instead of
    // the saved stylesUrl, and CharacterActivity receives the flag as well.
    var isChangeRolePicture: Boolean = false
    // Titles of the saved labels joined with no separator, for example "A" and "B" give "AB".
    // settingParameters builds the same string from the outgoing labels to detect a change.
    var npcDescriptionLabelListString: String = ""

    // Image picker interface. initCharacterImage calls closePicView on it, and the avatar upload
    // reports the uploaded image to it.
    var callback: IPicViewInterface? = null
    var createConfigResult: CreateConfigResult? = null
    // Becomes true after a successful crop and stays true until the next initCharacterImage call
    // or a failed upload. While true, initCharacterImage keeps the current stylesUrl.
    private var isCrop = false
    // isFristPublic keeps the saved visibility and isPublic the current one; both are passed to
    // PublishViewStateDialog.
    var isFristPublic: Boolean = false
     var isPublic: Boolean = false
    var imgUrl: String = ""
    // Comes from the "router_key_callback" extra through toString(), so a missing extra becomes
    // the text "null". The success handler checks for that.
    var router_back = ""
    // Used both by the birthday dialog and by the edit-mode prefill in initBirthday. Calling it
    // forces the lazy dialog to be built even when it was never shown.
    internal fun handleBirthdaySelected(birthday: String) {
        Logger.d(
            "onBirthdaySelected",
            "onBirthdaySelected() birthday = $birthday"
        )
        binding.teBirthday.text = birthday
        birthdayDialog.safeDismiss()
    }
    // Closes the loading dialog for every state first. Success shows a mode-dependent toast,
    // broadcasts "create_role_success", reports statistics, then either returns the result to the
    // caller or opens the role profile, and always finishes. Failure only shows a toast.
    private fun handleUIState(state: CreatNpcState) {
        DialogUtil.closeLoading()
        when (state) {
            is CreatNpcState.RecordSuccess -> {
                // Create mode uses the creation toast. Edit mode picks the private or the public
                // message from isPublic.
                val message = if (queryNpcDetailBean == null) {
                    getString(R.string.Creat_Story_toast2)
                } else {
                    if (!isPublic) {
                        getString(R.string.Edit_Role_Private_toast)
                    } else {
                        getString(R.string.Member_Center_contact_submit_success)
                    }
                }
                showToast(message)
                // Broadcast on LiveEventBus under "create_role_success" so other screens that
                // observe this key can react.
                LiveEventBus.get("create_role_success").post("create_role_success")
                if (queryNpcDetailBean == null) {
                    StatisticsUtil.clickEvent(
                        this@TemporaryOneCreateRoleActivity,
                        COMPLETED
                    )
                } else {
                    val map: MutableMap<String, String> = mutableMapOf()
                    queryNpcDetailBean?.npcId?.let {
                        map["npc_id"] = it
                    }
                    // Reports "是" when the profile image shown differs from the one the role was
                    // opened with, and "否" when it matches.
                    if (originalProfileUrl == localProfileUrl) {
                        map["update_image"] = "否"
                    } else {
                        map["update_image"] = "是"
                    }
                    StatisticsUtil.clickEvent(
                        this@TemporaryOneCreateRoleActivity,
                        COMPLETED, map
                    )
                }
                // When a caller passed a callback key, the response data is sent back to it as
                // JSON instead of opening the profile screen.
                if (!TextUtils.isEmpty(router_back) && router_back != "null") {
                    val userInteractiveInfo = StatisticsUtil.getGson().toJson(state.data)
                    GlobalLiveManager.routerCallbackLive.postValue(
                        RouterResult(router_back, userInteractiveInfo)
                    )
                } else {
                    // Without a callback key, opens the role profile for the npcId the server
                    // returned.
                    GAIRouter.build("/gai/scene/role_profile")
                        .putExtra(
                            "brief_role",
                            BriefRole(npcId = state.data.npcId)
                        )
                        .putExtra("isHome", true)
                        .putExtra("profile_from", "user_follow")
                        .start()

                }
                // Runs on both routes, so a successful save always closes this screen.
                finish()
            }

            is CreatNpcState.RecordFailed -> {
                // On failure the screen stays open with all entered values.
                showToast(state.result.toString())
            }

            else -> {
            }
        }
    }
    // Fills the age field in edit mode, then caps input at 10 characters. The saved title carries
    // a trailing unit character that is dropped here and added back as "岁" in settingParameters;
    // for example "18岁" becomes "18".
    private fun initAge() {
        if (queryNpcDetailBean != null && queryNpcDetailBean?.npcDescLabel != null) {
            if (!queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle.isNullOrEmpty()) {
                // 如果是个编辑状态，就把之前填写的age给出来，但是他需要去除最后一个汉字
                val age = queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.dropLast(1)
                // When the saved age exists, it goes both into the field and into the age
                // property, so settingParameters sends it even if the user never edits it.
                binding.etAge.setText(age)
                this.age = age.toString()
            }
        }
        // 设置最大输入字符个数
        binding.etAge.addTextChangedListener(object : TextWatcher {
            // Exactly 11 characters triggers the toast and the cut to 10. setText calls this
            // watcher again with the shorter text.
            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable) {
                // 如果字符中的数量等于11，弹土司
                if (s.length == 11) {
                    showToast(
                        getString(R.string.GAIInfra_MaxLengthTextView_textView, 10)
                    )
                }
                // 最多允许输入10字，当达到11字时将会截掉后面的字
                if (s.length == 11) {
                    binding.etAge.setText(s.subSequence(0, 10))
                    binding.etAge.setSelection(binding.etAge.length())
                }
                // Keeps the age property in step with the field, so exit confirmation and
                // settingParameters see what was typed.
                age = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int,
            ) {

            }
        })
    }
    // The constants named in Chinese are event names passed to StatisticsUtil.clickEvent.
    companion object {
        const val AI_CHOOSE_PIC = "ai_choose_pic"
        const val AI_CLICK_PIC = "ai_click_pic"
        const val FINALWORK = "finalWork"
        const val GENDER_TYPE = "gender_type"
        private const val TAG = "OneCreateRoleActivity"
        private val GENERATE_IMAGE = "生成形象"
        private val NEXT_STEP = "下一步"
        private val EXIT_IMAGE = "退出选图"
        private val CHANGE_IT = "生图-换一换"
        private val REMAINING_TIMES = "remainingTimes"
        private val OPENING_PROMPT = "开通提示-非会员"
        private val CREAT_IMAGE = "创建形象"
        private val ROLE_DESCRIPTION_EXPENSION = "角色描述扩写"
        private val UPLOD_IMAGE = "上传形象"
        private val GENERATE_IMAGE_CONTENT = "生成形象"
        private val CHANGE_IMAGE = "更换形象"
        private val COMPLETED = "完成"
        private val GENDER_SELECTION = "性别选择"
    
    
        /**
         * Extension on any Activity that starts this screen, packing each argument into the Intent
         * under a key of the same name. Nullable arguments are stored as null values.
         */
        fun Activity.routeToTemporaryOneCreateRole(
            title: String, content: String,
            gender: String,
            image: String?,
            prologue: String?,
            chatId: String?,
            chatUrl: String?,
            chatTitle: String?,
            systemSetting: String?,
            npcId: String,
            style: String,
            speakerKey: String,
            speakerType: String,
            languageCode: String,
            backdropStyle: String
        ) {
            // bundleOf accepts the null values of the nullable arguments, so those keys are
            // present with null rather than absent.
            val intent = Intent(this, TemporaryOneCreateRoleActivity::class.java).apply {
                putExtras(bundleOf(
                    "backdropStyle" to backdropStyle,
                    "languageCode" to languageCode,
                    "speakerType" to speakerType,
                    "speakerKey" to speakerKey,
                    "style" to style,
                    "title" to title,
                    "content" to content,
                    "image" to image,
                    "systemSetting" to systemSetting,
                    "prologue" to prologue,
                    "chatUrl" to chatUrl,
                    "chatId" to chatId,
                    "chatTitle" to chatTitle,
                    "npcId" to npcId,
                    "gender" to gender,

                ))
            }
            startActivity(intent)
        }
    
    
    
    
    
    }
  // Fills the birthday row in edit mode from the saved epoch-millisecond timestamp, then makes the
  // row open the birthday dialog. The text shown depends on language: English gives "Mar07", other
  // languages use the localized month and day suffixes.
  private fun initBirthday() {  //自定义生日日期选择器

        // Runs only when editing a role that has a birthday. Create mode skips straight to the
        // click listener.
        if (queryNpcDetailBean != null && queryNpcDetailBean?.birthdayTimestamp != null) {

            val longTimestamp  =  queryNpcDetailBean?.birthdayTimestamp!!

            // 创建日期格式
            val outputFormatMonth = SimpleDateFormat("MM", Locale.getDefault()).apply {
                // Formatting in UTC keeps the date stored on the server. For example,
                // 1709769600000 gives "03" and "07" even on a device set to UTC-5, where local
                // time would show March 6.
                timeZone = TimeZone.getTimeZone("UTC") // 设置时区
            }

            val outputFormatDay = SimpleDateFormat("dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC") // 设置时区
            }

            // 将 Long 类型转换为 Date 对象
            val date = Date(longTimestamp)

            // 格式化为 "MM" 和 "dd" 格式
            val formattedMonth = outputFormatMonth.format(date)
            val formattedDay = outputFormatDay.format(date)

            Log.w("生日", "-month-$formattedMonth-day-$formattedDay")
            // The English label puts the month abbreviation straight in front of the day, for
            // example "Mar" + "07".
            if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
                handleBirthdaySelected(getEnglishMonth(formattedMonth) + formattedDay)
            } else {
                handleBirthdaySelected(formattedMonth + getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_month)+ formattedDay+ getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_date))
            }
            // Stored in the same "MM-dd" form as a birthday picked in the dialog, so
            // settingParameters and getGenerationData add the year the same way.
            birthdayTimestamp = "$formattedMonth-$formattedDay"

            binding.replyLayoutConstellation.visibility = View.VISIBLE
            binding.textConstellation.visibility = View.VISIBLE
            binding.teConstellation.text = getZodiacSign(formattedMonth.toInt(), formattedDay.toInt())
            zodiacSign = binding.teConstellation.text as String
        }


        // Only this click opens the dialog; the edit-mode prefill above only fills in the text.
        binding.replyLayoutBirthday.doubleClick {
        showSafe(birthdayDialog,supportFragmentManager,"")
        }
    }
    // Shows the image-source bottom sheet. Its choice comes back through onButtonClicked, which
    // this activity implements for CreateBottomSheetDialog.OnButtonClickListener.
    private fun initBottom(isRevise : Boolean) { // 底部弹弹起
        showSafe(CreateBottomSheetDialog.newInstance(isRevise),supportFragmentManager,"OneCreateRoleActivity")
    }
    // Switches the header from the create prompt to the image preview and sets the styles and
    // profile URLs. It then shows the local images and sets up cropping. Cropping makes a new
    // avatar, uploads it, and sends the result back here through picUIState.
    @SuppressLint("SuspiciousIndentation")
    private fun initCharacterImage(url: String) {

            binding.linCreate.visibility = View.GONE
            binding.constraintLayoutHeader.visibility = View.VISIBLE

        // Priority, checked top to bottom: a pending crop keeps the current stylesUrl; a changed
        // picture takes url; a saved role keeps its saved stylesUrl; otherwise url is used. For
        // example, editing with saved S and receiving U with no change flag leaves stylesUrl as S.
        stylesUrl = if (isChangeRolePicture){ //如果是跟换的图片
            if (isCrop){
                stylesUrl
            }else {
                url
            }
        } else if (queryNpcDetailBean != null && !TextUtils.isEmpty(queryNpcDetailBean!!.stylesUrl)
        ) { //如果是已经设置过图片
            if (isCrop) {
                stylesUrl
            } else {
                queryNpcDetailBean?.stylesUrl!!
            }
        } else if (isCrop) { //如果是裁剪过的
            stylesUrl
        } else {
            url
        }

        // profileUrl always takes the new URL, and the crop flag is cleared so the next call uses
        // the rules above again.
        profileUrl = url
        isCrop = false

        // Previews load the local paths, not the remote URLs chosen above.
        Glide.with(AppUtil.context).load(localstylesUrl).into(binding.imageviewPic)
        Glide.with(AppUtil.context).load(localProfileUrl).into(binding.imageviewRoundPic)

        callback?.closePicView()
        binding.tvCropEdit.doubleClick {

            // Crops the current styles image. An empty cut path, for example after cancelling,
            // changes nothing.
            PicSelectUtils.startHeaderCrop(this, localstylesUrl, 400) {
            if (!TextUtils.isEmpty(it.cutPath)) {
                isCrop = true
                DialogUtil.showLoadingDialog(
                    this,
                    false,
                    getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title),
                    true
                )
                // The round preview switches to the cut file at once, before the upload has
                // finished.
                localProfileUrl = it.cutPath
                uploadAvatar(File(it.cutPath))
            }
            }
        }
    }
    // Fills the image preview in edit mode when both saved URLs exist, then makes linCreate open
    // the image-source sheet.
    private fun initCreateUI() { //如果返回数据使用数据

        // Needs both URLs to be present. With only one of them, the create prompt stays visible
        // and the original URL stays empty.
        if (queryNpcDetailBean?.profileUrl?.isNotEmpty() == true && queryNpcDetailBean?.stylesUrl?.isNotEmpty() == true) {
            originalProfileUrl = queryNpcDetailBean?.profileUrl!!
            isCrop = false
            localstylesUrl = queryNpcDetailBean?.stylesUrl!!
            localProfileUrl = queryNpcDetailBean?.profileUrl!!
            initCharacterImage(queryNpcDetailBean?.profileUrl!!)
        }

        // Opens the bottom sheet with isRevise false and reports the image-creation event first.
        binding.linCreate.doubleClick { //点击上传头像
            StatisticsUtil.clickEvent(this@TemporaryOneCreateRoleActivity, CREAT_IMAGE)
            initBottom(false)
        }
    }
    // Sets up the paid-access section. Edit mode with a config shows the saved pay state and goods
    // with the saved code selected. Otherwise, including edit mode without a config, create-mode
    // rules apply: a pay toggle, and goods where "nsfwSelf" asks for a custom coin amount. Either
    // nsfwSwitch "1" hides the section and returns before the explain icons are set up.
    private fun initPay() {
        // Missing saved statuses fall back to "0" and a missing payment code to an empty string,
        // which replaces the "-1" defaults.
        if (queryNpcDetailBean != null && queryNpcDetailBean?.config != null) {
            nsfwStatus = queryNpcDetailBean?.nsfwStatus ?: "0"
            paidStatus = queryNpcDetailBean?.paidStatus ?: "0"
            paymentLevelCode = queryNpcDetailBean?.paymentLevelCode ?: ""
            // A switch value of "1" hides the whole pay block for this role.
            if (queryNpcDetailBean?.nsfwSwitch == "1") {
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                if (queryNpcDetailBean != null) {
                    // A saved paid status of "1" shows the pay content with the not-editable icon;
                    // any other value shows the permissions row instead.
                    if (queryNpcDetailBean?.paidStatus == "1") {
                        binding.ivChoosePay.background = getDrawable(R.drawable.not_editable_pay)
                        binding.constraintPayContent.visibility = View.VISIBLE
                        binding.constraintPermissions.visibility = View.GONE
                    } else {
                        binding.ivChoosePay.background = getDrawable(R.drawable.no_pay)
                        binding.constraintPayContent.visibility = View.GONE
                        binding.constraintPermissions.visibility = View.VISIBLE
                    }
                }
                if (queryNpcDetailBean != null) {
                    // The selection listener is attached before bindGoods and setSelectedCode, so
                    // setting the default selection can also set paymentLevelCode.
                    queryNpcDetailBean?.goodsList?.let {
                        binding.customSelectableView.setOnItemSelectedListener { goods ->
                            // 处理选中的商品
                            Log.d("Selected", "选中的商品: ${goods.result}")
                            paymentLevelCode = goods.code
                        }

                        // 绑定商品数据
                        binding.customSelectableView.bindGoods(it)
                        // 默认选中paymentLevelCode对应的商品
                        binding.customSelectableView.setSelectedCode(queryNpcDetailBean?.paymentLevelCode)
                    }
                }
                binding.tvNotEditablePay.visibility = View.VISIBLE
                binding.tvNotEditablePayPricing.visibility = View.VISIBLE
            }
        } else {
            // In create mode the switch comes from createConfigResult. A null config does not
            // count as "1", so the section stays visible.
            if (createConfigResult?.nsfwSwitch == "1") {
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                // Create mode starts at "0", so once a goods code is chosen the paid check in
                // setSureButton passes.
                nsfwStatus = "0"
                // Each tap flips choosePay, stores "1" or "0" as paidStatus, switches between pay
                // content and permissions, and rechecks the submit button.
                binding.ivChoosePay.setOnClickListener {
                    choosePay = !choosePay
                    if (choosePay) {
                        paidStatus = "1"
                        binding.ivChoosePay.background = getDrawable(R.drawable.create_pay_choose)
                        binding.constraintPayContent.visibility = View.VISIBLE
                        binding.constraintPermissions.visibility = View.GONE
                    } else {
                        paidStatus = "0"
                        binding.ivChoosePay.background =
                            getDrawable(R.drawable.create_no_pay_choose)
                        binding.constraintPayContent.visibility = View.GONE
                        binding.constraintPermissions.visibility = View.VISIBLE

                    }
                    setSureButton()
                }
                // Goods are bound only when createConfigResult and its goodsList are both
                // non-null.
                createConfigResult?.let {
                    it.goodsList?.let {
                        binding.customSelectableView.setOnItemSelectedListener { goods ->
                            // 处理选中的商品
                            if (goods.code == "nsfwSelf") {
                                // The dialog fills in the last amount entered, so reopening it
                                // shows the previous value.
                                val customInputDialog = RewardInputDialog()
                                customInputDialog.setMaximumCoinCount(goods.priceMax)
                                customInputDialog.setMinimumCoinCount(goods.priceMin)
                                customInputDialog.setCount(coinInput)
                                customInputDialog.setListener {
                                    coinInput = it
                                    goods.result = "$it"
                                    binding.customSelectableView.selectCustomInputItem(goods)
                                    customInputCoinNum = it
                                    paymentLevelCode = "nsfwSelf"
                                    // The amount arrives after setSureButton has already run
                                    // below, so the same enable rules are checked again here once
                                    // the input is known.
                                    if (genderType == 0 || TextUtils.isEmpty(stylesUrl) || TextUtils.isEmpty(
                                            profileUrl
                                        )
                                    ) {
                                        showNextTextviewGenerate(false)
                                    } else {
                                        if (TextUtils.isEmpty(binding.etTaPersonalityName.getText()
                                                ?.trim()) || TextUtils.isEmpty(binding.etTaName.getText()
                                                ?.trim())
                                        ) {
                                            showNextTextviewGenerate(false)
                                        } else {
                                            if (getNpcDescriptionList("final_choose_lable").isNotEmpty()) {
                                                if (!choosePay || (nsfwStatus != "-1" && paymentLevelCode != "")) {
                                                    showNextTextviewGenerate(true)
                                                } else {
                                                    showNextTextviewGenerate(false)
                                                }
                                            } else {
                                                showNextTextviewGenerate(false)
                                            }
                                        }
                                    }
                                }
                                customInputDialog.show(supportFragmentManager, "")
                            } else {
                                binding.customSelectableView.selectCustomInputItem(goods)
                                // 处理选中的商品
                                Log.d("Selected", "选中的商品: ${goods.result}")
                                paymentLevelCode = goods.code
                            }
                            // Runs as soon as an item is picked; for "nsfwSelf" that is before the
                            // dialog returns an amount.
                            setSureButton()
                        }
                        // 绑定商品数据
                        binding.customSelectableView.bindGoods(it)
                    }
                }
            }
        }
        // The first tap on either explain icon saves a flag in MMKV and hides the red dot for
        // good. This icon's toast depends on nsfwStatus: "1", "0" and "-1" each have their own
        // message, and any other value shows nothing.
        binding.ivExplainPay.setOnClickListener {
            if (!AccountManager.mmkv?.decodeBool(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, false)!!) {
                AccountManager.mmkv?.encode(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, true)
                binding.ivPointNsfwCostlyGrading.visibility = View.GONE
            }
            if (nsfwStatus == "1") {
                ToastUtils.showShort(getString(R.string.age_verification_with_permission_required))
            } else if (nsfwStatus == "0") {
                ToastUtils.showShort(getString(R.string.add_age_and_get_permission))

            } else if (nsfwStatus == "-1") {
                ToastUtils.showShort(getString(R.string.current_age_add_age))

            }
        }

        // Shares the red-dot flag with the icon above, and always shows the same rating message.
        binding.ivExplainPricing.setOnClickListener {
            if (!AccountManager.mmkv?.decodeBool(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, false)!!) {
                AccountManager.mmkv?.encode(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, true)
                binding.ivPointNsfwCostlyGrading.visibility = View.GONE
            }
            ToastUtils.showShort(getString(R.string.age_verification_allows_olders_to_be_rated))
        }

    }
    /**
     *获取传过来的标签数据
     */
    private fun initLable() {
        // Runs only in edit mode when the saved label list is null or non-empty. An empty list, or
        // create mode, clears both MMKV keys in the else branch. A null list enters but skips the
        // let block, so neither key is written.
        if (queryNpcDetailBean != null && (queryNpcDetailBean?.npcDescriptionLabel == null || !queryNpcDetailBean?.npcDescriptionLabel.isNullOrEmpty())) {
            val customAddList = arrayListOf<QueryNpcDescriptionLabel>()

            if (queryNpcDetailBean != null) {
                queryNpcDetailBean?.npcDescriptionLabel?.let { it ->
                    if (it.size > 0) {
                        for (item in it) {
                            // Collects the saved titles, joined in order, as the baseline for
                            // change detection in settingParameters.
                            npcDescriptionLabelListString += item.npcLabelTitle
                        }
                        // In Japanese every saved label is selected. Other languages select only
                        // labels whose id contains "desc" and keep the rest in temporaryList.
                        when (GaiLanguageUtils.getCurLanguage()) {
                            GAILanguage.JAPAN -> {
                                for (item in it) {
                                    customAddList.add(item)
                                }
                            }

                            else -> {
                                // A label with an empty or null id can't contain "desc", so it
                                // always goes to temporaryList.
                                for (item in it) {
                                    if (!TextUtils.isEmpty(item.defaultLabelId)) {
                                        if (item.defaultLabelId?.contains("desc") == true) {
                                            customAddList.add(item)
                                        } else {
                                            temporaryList = temporaryList + item
                                        }
                                    } else {
                                        temporaryList = temporaryList + item
                                    }
                                }
                                // The chosen labels are saved to "final_choose_lable" first, so
                                // undataInitLable can read them back and draw the chips.
                                if (customAddList.size > 0) {
                                    //默认选中的标签数据
                                    AccountManager.mmkv?.encode(
                                        "final_choose_lable",
                                        StatisticsUtil.gson.toJson(customAddList)
                                    )
                                    undataInitLable()
                                }
                            }
                        }
                    }
                    if (customAddList.size > 0) {
                        // Japanese labels get ids. Labels without an id get ids "1", "2" and so on
                        // and are marked local. For example, A (no id) and B ("desc_1") become
                        // A("1", local) and B; "add_lable" then holds the add placeholder followed
                        // by A, since "1" lacks "desc".
                        if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
                            //dialog显示的数据
                            var influencerList = arrayListOf<NpcDescriptionLabel>()
                            var id = 1
                            for (label in customAddList) {
                                val npcDescriptionLabel = NpcDescriptionLabel()
                                // The counter moves only for labels that get a generated id, so
                                // labels that keep their own id don't use up a number.
                                if (TextUtils.isEmpty(label.defaultLabelId)) {
                                    npcDescriptionLabel.defaultLabelId = id.toString()
                                    id++
                                    npcDescriptionLabel.local = true
                                } else {
                                    npcDescriptionLabel.local = false
                                    npcDescriptionLabel.defaultLabelId = label.defaultLabelId.toString()
                                }
                                npcDescriptionLabel.npcLabelDesc = label.npcLabelDesc.toString()
                                npcDescriptionLabel.npcLabelTitle = label.npcLabelTitle.toString()
                                influencerList.add(npcDescriptionLabel)
                            }
                            //默认选中的标签数据
                            AccountManager.mmkv?.encode(
                                "final_choose_lable",
                                StatisticsUtil.gson.toJson(influencerList)
                            )
                            // "add_lable" keeps only labels whose ids lack "desc", with an
                            // add-button placeholder placed at index 0.
                            if (influencerList.size > 0) {
                                val listBean = arrayListOf<NpcDescriptionLabel>()
                                //剔除是否为自定义标签
                                for (item in influencerList) {
                                    if (item.defaultLabelId?.contains("desc") == false) {
                                        val addLabelBean = NpcDescriptionLabel()
                                        addLabelBean.defaultLabelId = item.defaultLabelId
                                        addLabelBean.npcLabelDesc = item.npcLabelDesc
                                        addLabelBean.npcLabelTitle = item.npcLabelTitle
                                        listBean.add(addLabelBean)
                                    }
                                }
                                //底部添加按钮存储
                                if (listBean.size > 0) {
                                    // The placeholder is added only when at least one such label
                                    // exists; otherwise "add_lable" keeps its earlier value.
                                    listBean.add(0, NpcDescriptionLabel().apply { add = true })
                                    AccountManager.mmkv?.encode("add_lable", StatisticsUtil.gson.toJson(listBean))

                                }
                            }
                            undataInitLable()
                        }
                    }

                    // When no label was selected, both keys are cleared so an earlier session's
                    // selection doesn't show.
                    if (customAddList.size == 0) {
                        //默认选中的标签数据
                        AccountManager.mmkv?.encode("final_choose_lable", "")
                        AccountManager.mmkv?.encode("add_lable", "")

                    }
                }
            }
        } else {
            //默认选中的标签数据
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "")
        }
    }
    // Runs on every return to the screen, including after LableActivity closes. It draws the
    // labels again from MMKV and reloads generateString from OneCreateRoleActivity's shared
    // characterCache.
    override fun onResume() {
        super.onResume()
        // Uses the same page id that getResponseData stores as "pageId".
        reportPageView(eventParamId = "801087")//页面曝光上报
        ///获取缓存
        undataInitLable()
        // The cache object is logged with its identity hash, which shows whether the same cache
        // instance is seen between resumes.
        val characterCacheValue = OneCreateRoleActivity.characterCache // 获取当前值
        Logger.d("OneCreateRoleActivity", "onResume: cache=$characterCacheValue, ${System.identityHashCode(characterCacheValue)}")
        generateString = characterCacheValue.generateStr
    }
    /**
     * 是否开放说明
     */
    private fun initPayStatusClick(mContext: TemporaryOneCreateRoleActivity , binding: OneFragmentRoleBinding){
        val title: String = if (queryNpcDetailBean != null ){
            queryNpcDetailBean?.config?.paidStatus?.name.toString()
        }else{
            createConfigResult?.config?.paidStatus?.name.toString()
        }

        val content: String = if (queryNpcDetailBean != null){
            queryNpcDetailBean?.config?.paidStatus?.example.toString()
        }else{
            createConfigResult?.config?.paidStatus?.example.toString()
        }
        showExplainDescView(title,content)
    }
    /**
     * 是否付费说明
     */
    private fun initPayLevelClick(mContext: TemporaryOneCreateRoleActivity,binding: OneFragmentRoleBinding){
        val title: String = if (queryNpcDetailBean != null ){
            queryNpcDetailBean?.config?.paymentLevelCode?.name.toString()
        }else{
            createConfigResult?.config?.paymentLevelCode?.name.toString()
        }

        val content: String = if (queryNpcDetailBean != null){
            queryNpcDetailBean?.config?.paymentLevelCode?.example.toString()
        }else{
            createConfigResult?.config?.paymentLevelCode?.example.toString()
        }
        showExplainDescView(title,content)
    }
    /**
     * 角色人设
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleCharacterDescription() {
        // Fills the saved life-experience text, capped at 800 characters. Unlike the watcher
        // below, this fill doesn't run setSureButton.
        if (queryNpcDetailBean?.extendInfo != null && queryNpcDetailBean?.extendInfo?.lifeExperience != null) {
            binding.etTaCharacter.setText(queryNpcDetailBean?.extendInfo!!.lifeExperience)
            taCharacterString = (queryNpcDetailBean?.extendInfo?.lifeExperience).toString()
            editTextMax(binding.etTaCharacter.editableText, binding.tvTaCharacterMax, binding.etTaCharacter, 800)
        }
        // Clearing asks first; on confirm, the text is emptied and the watcher then updates the
        // stored string and the counter.
        binding.characterClear.doubleClick {
            dialogTxtActionHor(getString(R.string.Creat_Daily_Clear), getString(R.string.Creat_Daily_Clear_popup1), getString(R.string.Creat_Daily_Clear_button1), getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel), positive = {
                binding.etTaCharacter.setText("")
                it.safeDismiss(true)
            }, negative = {
                it.safeDismiss(true)
            }).show(supportFragmentManager)
        }
        // Keeps taCharacterString and the 800-character counter in step with every edit, including
        // text set by generation.
        binding.etTaCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setTaCharacterString(s.toString())
                editTextMax(s, binding.tvTaCharacterMax, binding.etTaCharacter, 800)
            }
        })
        // Results of getGenerationData arrive here. The ERROR401 and ERROR402 codes are only
        // logged. Other error codes put errorMsg into the field when it is not empty. A thrown
        // error shows the network toast. Success replaces the field with the trimmed text and
        // reports "npcSetting".
        personalityDescViewModel.liveData.observe(this, CreateNpcObserver(object : PersonalityDescViewModel.NpcErrorCallback {
            override fun getNpcErrorCode(errorCode: String, errorMsg: String?) {
                when (errorCode) {
                    ERROR401 -> {
                        ALog.d("TTCreate22", "你已登出")
                    }
                    ERROR402 -> {
                        ALog.d("TTCreate22", "您的账号在其他设备上登录")
                    }
                    else -> {
                        if (errorMsg != null && errorMsg.isNotEmpty()) {
                            binding.etTaCharacter.setText(errorMsg)
                        }
                        dismissProgressDialog()
                    }
                }
            }

            override fun getNpcError(error: Throwable) {
                dismissProgressDialog()
                ToastUtil.showCenterToast(RoleApp.getApp().getString(R.string.net_error));
                ALog.d("TTCreate22", "请求错误")

            }

            override fun getNpcDesc(desc: String) {
                dismissProgressDialog()
                if (desc.isNotEmpty()) {
                    binding.etTaCharacter.setText(desc.trim())
                    setTaCharacterString(desc.trim())
                    editTextMax(binding.etTaCharacter.getText(), binding.tvTaCharacterMax, binding.etTaCharacter, 800)
                    // The generated text is stored in hashSetParams before reporting, so the
                    // report carries the new setting along with pageId and npcId.
                    hashSetParams["npcSetting"]=desc.trim()
                    personalityDescTrackClick(hashSetParams)
                }
            }

        }))
        // An empty field requests generation at once; existing text first asks in
        // showConfirmDialog whether to overwrite it.
        binding.oneClickGeneration.doubleClick {
            if (TextUtils.isEmpty(binding.etTaCharacter.text.toString())){
                getGenerationData()

            }else{
                showConfirmDialog(binding.etTaCharacter.text.toString(),binding.etTaCharacter)

            }
        }
        // Shows an information dialog whose confirm button only closes it.
        binding.imageviewMoreCharacter.doubleClick {
            dialogTxtActionHor(getString(R.string.Creat_Role_Character_Description_note2), getString(R.string.Creat_Role_Character_setting_button), positive = {
                it.safeDismiss(true)
            }, negative = {
            }).showSafe(supportFragmentManager, "")
        }


    }
    /**
     * 角色卡生成埋点参数
     */
    private var hashSetParams: HashMap<String, Any> = HashMap()
    // Seeds the tracking parameters: the pageId matches the exposure report in onResume, and npcId
    // is added only in edit mode, from the bean's id.
    @SuppressLint("SetTextI18n")
    private fun getResponseData() {

        hashSetParams["pageId"] = "801087"    // 页面id 固定值
        if (queryNpcDetailBean != null) {
            hashSetParams["npcId"] = queryNpcDetailBean!!.id  // 新建的npc id
        }

    }
    //创建角色姓名
    private fun initRoleName() {
        // In edit mode with a saved name, the name is fixed: it is greyed, disabled, its counter
        // hidden, and the function returns before the watcher is added. In create mode the watcher
        // enforces 20 characters and rechecks the submit button.
        queryNpcDetailBean?.let {
            if (!it.npcName.isNullOrEmpty()) {
                binding.etTaName.setText(it.npcName)
                binding.etTaName.setTextColor(getColor(R.color.color_666666))
                binding.etTaName.isEnabled = false
                taNameString = it.npcName.toString()
                binding.nameNotEditable.visibility = View.VISIBLE
                binding.tvTaNameMax.visibility = View.GONE
                return
            }
        }
        binding.etTaName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                editTextMax(s, binding.tvTaNameMax, binding.etTaName, 20)
                taNameString = s.toString()
            }
        })
    }
    /**
     * 是否公开
     */
    private fun initRolePermissions() {
        // With a saved visibility, 1 means public, and the dialog is opened in edit form with the
        // first state. The return stops the create-mode listener below from replacing this one.
        queryNpcDetailBean?.let {
            if (it.privateStatus != null) {
                privateStatus = it.privateStatus!!
                isPublic = it.privateStatus == 1
                isFristPublic = it.privateStatus == 1
                updatePublicOrPrivateView()
                binding.replyLayout2.doubleClick {
                    PublishViewStateDialog(isFristPublic, isPublic, true) {
                        isPublic = it
                        privateStatus = if (it) 1 else 0
                        updatePublicOrPrivateView()
                    }.showSafe(supportFragmentManager, "PublishViewStateDialog")
                }
                return
            }
        }
        binding.replyLayout2.doubleClick {
            PublishViewStateDialog(false, isPublic, false) {
                isPublic = it
                privateStatus = if (it) 1 else 0
                updatePublicOrPrivateView()
            }.showSafe(supportFragmentManager, "PublishViewStateDialog")
        }
    }
    //角色性格
    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleharacter() {
        // Fills the identity text from the saved identity label, capped at 140 characters, then
        // watches edits. Each edit rechecks the submit button and updates personalityName, which
        // is sent as the only IdentityLabel.
        queryNpcDetailBean?.let {
            if (!it.identityLabel?.npcLabelTitle.isNullOrEmpty()) {
                binding.etTaPersonalityName.setText(it.identityLabel?.npcLabelTitle)
                personalityName = it.identityLabel?.npcLabelTitle.toString()
                editTextMax(
                    binding.etTaPersonalityName.editableText,
                    binding.tvTaPersonalityNameMax, binding.etTaPersonalityName, 140
                )
            }
        }
        binding.etTaPersonalityName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                editTextMax(s, binding.tvTaPersonalityNameMax, binding.etTaPersonalityName, 140)
                personalityName = s.toString()
            }
        })
        binding.imageviewMorePersonalityName.doubleClick {
            val content = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_note2)
            val sure = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button)
            dialogTxtActionHor(
                content, sure, null, {
                    it.safeDismiss(true)
                }, {}).showSafe(supportFragmentManager, "")
        }
    }
    /**
     * 角色秘密
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initSecret() {
        // The saved extendInfo.personality fills the secret field and interest; settingParameters
        // writes interest back into extendInfo.personality, so the two match on save.
        queryNpcDetailBean?.let {
            if (it.extendInfo != null) {
                val font = it.extendInfo?.personality
                if (font != null) {
                    binding.etSecret.editView.setText(it.extendInfo?.personality)
                    interest = it.extendInfo?.personality.toString()
                }
            }
        }
        binding.imSecret.doubleClick {
            val content = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_secret_note2)
            val sure = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button)
            dialogTxtActionHor(
                content, sure, null, {
                    it.safeDismiss(true)
                }, {}
            ).showSafe(supportFragmentManager, "")
        }
        binding.etSecret.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                interest = s.toString()
            }
        })
    }
    // Passes ugcType to the picker callback; nothing happens when callback is null.
    override fun onRight3Click() {
        callback?.videoPicCallBack(ugcType)
    }
    val DIC = HashMap<String, Drawable?>()
    private val genderSelectionListener: GenderTypeBottomSheetDialog.GenderSelectionListener = this
    // Both factories build their view model with no arguments. ViewModelProvider returns the same
    // instance from this activity's store across configuration changes.
    private fun initViewModel() {
        personalityDescViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonalityDescViewModel() as T
        })
            .get(PersonalityDescViewModel::class.java)
        stsPicViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = StsPicViewModel() as T
        })
            .get(StsPicViewModel::class.java)


    }
    // In edit mode, locks the three gender buttons, greys the saved choice and sets genderType,
    // then returns before any click handler is added. In create mode, each button highlights
    // itself, resets the other two, sets genderType 1, 2 or 3 and rechecks the submit button.
    private fun initgender() {
        val storedGenderType = this@TemporaryOneCreateRoleActivity.queryNpcDetailBean?.genderType
        // An existing role keeps its gender: show it greyed out and skip the click handlers
        if (queryNpcDetailBean != null){
            binding.genderNotEditable.visibility = View.VISIBLE
            binding.tvBoy.isClickable = false
            binding.tvFamale.isClickable = false
            binding.tvOther.isClickable = false

            if(storedGenderType == 1){
                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvBoy.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)
                genderType = 1


                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))

            }else if(storedGenderType == 2){

                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)
                genderType = 2

                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))

            }else{

                // A null or any value other than 1 or 2 lands here, so an edited role is treated
                // as gender 3.
                binding.tvOther.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.background = getDrawable(R.drawable.rounded_10_515155_2d2d32_background)

                binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                binding.tvOther.setTextColor(getColor(R.color.color_666666))
                genderType = 3

            }
            return
        }
        // Each of the three handlers sets all three buttons, so only one stays highlighted
        // whatever was selected before.
        binding.tvBoy.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_background)

            binding.tvOther.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvOther.background = getDrawable(R.drawable.rounded_background)

            genderType = 1
            setSureButton()
        }
        binding.tvFamale.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            binding.tvOther.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvOther.background = getDrawable(R.drawable.rounded_background)

            genderType = 2
            setSureButton()
        }
        binding.tvOther.doubleClick {
            StatisticsUtil.clickEvent(this, GENDER_SELECTION)
            binding.tvBoy.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvBoy.background = getDrawable(R.drawable.rounded_background)

            binding.tvFamale.setTextColor(getColor(R.color.color_DCDCDC))
            binding.tvFamale.background = getDrawable(R.drawable.rounded_background)

            binding.tvOther.setTextColor(getColor(R.color.color_00D9D1))
            binding.tvOther.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)

            genderType = 3
            setSureButton()
        }
    }
    var selectList: MutableList<LocalMedia>? = null
    // Passed as the type in avatar upload callbacks and in onRight3Click.
    private var ugcType: Int = 0
    // Uploads a cropped avatar to object storage in steps: an authorization request, a URL upload
    // that reports bucket, region and host, then an STS upload. The final image URL goes to
    // callback on the UI thread, together with the local styles image.
    private fun uploadAvatar(file: File) {
        val name = file.name
        // The extension is whatever follows the last dot; a name with no dot yields the whole
        // name, which maps to octet-stream. For example, "head.JPG" gives "JPG", lower-cased to
        // "jpg", then "image/jpeg".
        val ext = name.substring(name.lastIndexOf(".") + 1)
        val contentType = when (ext.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "svg" -> "image/svg+xml"
            else -> "application/octet-stream"
        }

        val request = FileUploadRequestBean(name, ext, contentType)

        // The same tccText authorization result is reused for both upload calls inside.
        stsPicViewModel.fileAlyAyuthorization(request) { tccText ->
            stsPicViewModel.uploadFileWithUrl(mapOf(), tccText, file) { bucket, region, host ->
                val parts = stsPicViewModel.extractFileName(bucket)
                // If the bucket can't be parsed, parts is null and these templates produce the
                // text "null".
                val newBucket = "${parts?.appid}"
                val key = "${parts?.filePath}${parts?.fileName}"
                if (!host.startsWith("https://")) {
                    stsPicViewModel.getImageUrl(host) { realUrl ->
                        stsPicViewModel.uploadFileWithSts(region, realUrl, newBucket, key, tccText, file = file) { imageUrl ->
                            runOnUiThread {
                                // The head URL is the newly uploaded image, while the style URL
                                // stays the local localstylesUrl.
                                callback!!.selectImgSucCallBack(
                                    CreateTempAvatarBean(
                                        imgHeadUrl = imageUrl,
                                        imgStyleUrl = localstylesUrl,
                                        type = ugcType
                                    )
                                )
                            }
                        }
                    }
                } else {
                    stsPicViewModel.uploadFileWithSts(region, host, newBucket, key, tccText, file = file) { imageUrl ->
                        runOnUiThread {
                            callback!!.selectImgSucCallBack(
                                CreateTempAvatarBean(
                                    imgHeadUrl = imageUrl,
                                    imgStyleUrl = localstylesUrl,
                                    type = ugcType
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    // Reveals the extra-fields block and hides linSite; the clicked view is not used.
    private fun showMoreInfo(view: View) {
        binding.linMore.visibility = View.VISIBLE
        binding.linSite.visibility = View.GONE
    }
    // Shares the exit flow with back press and ivBack.
    private fun exitOnClick() {
        showExitConfirmation()
    }
    //选中作品后，解析作品并显示角色图片
    private fun onWorkChanged(data: String) {
        // Empty data is ignored. Otherwise the work's resourceUrl becomes both local previews and
        // is passed to initCharacterImage.
        if (!TextUtils.isEmpty(data)) {
            finalWork = StatisticsUtil.gson.fromJson(data, object : TypeToken<Works>() {}.type)
            localProfileUrl = finalWork.resourceUrl
            localstylesUrl = finalWork.resourceUrl
            initCharacterImage(finalWork.resourceUrl)
        }
    }
    //更换角色图片：编辑状态下直接本地上传，否则弹出性别选择
    private fun onChangePictureClick(view: View) {
        // Set before either branch, so the next initCharacterImage call uses the new image instead
        // of the saved styles URL.
        isChangeRolePicture = true
        if (queryNpcDetailBean != null) {
            StatisticsUtil.clickEvent(this, UPLOD_IMAGE)
            finalWork.isLocal = true
            localUpload()
        } else {
            initBottom(false)
        }
        // Reported in both modes; the upload event above is reported only when editing.
        StatisticsUtil.clickEvent(this, CHANGE_IMAGE)
    }
    private fun onSettingClick(view: View) {
        settingParameters()
    }
    // Handles an upload result. Closes the loading dialog, then treats the two literal failure
    // messages as failures that only clear the crop flag. Any other non-empty text is taken as the
    // image URL and shown. An empty string does nothing.
    fun picUIState(picUrl: String) {

        DialogUtil.closeLoading()
        if (!TextUtils.isEmpty(picUrl)) {
            // These two literal strings are failure markers, not URLs, so they must never reach
            // initCharacterImage.
            if (picUrl == "上传回调为空") {
                isCrop = false
            } else if (picUrl == "上传报错") {
                isCrop = false
            } else {
                initCharacterImage(picUrl)
                setSureButton()
            }

        }
    }
    // Highlights selected and resets other. In edit mode the selected item gets the greyed edit
    // style instead of the accent colour.
    private fun selectItem(isEdit: Boolean, selected: TextView, other: TextView) {

        if (!isEdit) {
            selected.setBackgroundResource(R.drawable.adult_bg_selected)
            selected.setTextColor(getColor(R.color.color_00D9D1))
            other.setBackgroundResource(R.drawable.adult_bg_unselected)
            other.setTextColor(getColor(R.color.color_DCDCDC))
        } else {
            selected.setBackgroundResource(R.drawable.edit_adult_bg_selected)
            selected.setTextColor(getColor(R.color.color_666666))
            other.setBackgroundResource(R.drawable.adult_bg_unselected)
            other.setTextColor(getColor(R.color.color_DCDCDC))

        }
    }
    //设置创建按钮是否可以点击
    private fun setSureButton() {

        // Enables textNext only when all are set: gender, both image URLs, a non-blank identity
        // and name, and at least one stored label. When choosePay is on, it also needs nsfwStatus
        // other than "-1" and a non-empty paymentLevelCode.
        Log.d("setSureButton--", "setSureButton")
        Log.w(
            "按钮是否可以点击",
            "genderType-" + genderType + "-stylesUrl-" + (stylesUrl == null) + "-profileUrl-" + (profileUrl == null) + "-etTaPersonalityName-" + binding.etTaPersonalityName.text?.trim() + "-FINAN_CHOOSE_LABLE-" + getNpcDescriptionList("final_choose_lable").size + "-choosePay-" + choosePay + "--nsfwStatus-" + nsfwStatus + "-paymentLevelCode-" + paymentLevelCode
        )
        // The label count is read from MMKV on each call, so labels picked in LableActivity count
        // as soon as the screen resumes.
        if (genderType != 0 && !TextUtils.isEmpty(stylesUrl) && !TextUtils.isEmpty(profileUrl) && !TextUtils.isEmpty(
                binding.etTaPersonalityName.text?.trim()
            ) && !TextUtils.isEmpty(binding.etTaName.text?.trim()) && getNpcDescriptionList(
                "final_choose_lable"
            ).size > 0
        ) {
            // true-可以去创建了
            if (choosePay) {
                //是付费就需要检验
                if (nsfwStatus != "-1" && paymentLevelCode != "") {
                    // For example, with pay chosen, nsfwStatus "0" and paymentLevelCode empty, the
                    // button stays disabled until a goods item is picked.
                    showNextTextviewGenerate(true)
                } else {
                    showNextTextviewGenerate(false)
                }
            } else {
                showNextTextviewGenerate(true)
            }
        } else {
            showNextTextviewGenerate(false)
        }
    }
    // Checks the age, converts labels and extra fields into request objects, lists what changed in
    // edit mode, and builds CreateNpcResponse. It then shows a loading dialog and calls update or
    // generate. The result reaches the observer registered only once at the end.
    private fun settingParameters() {
        try {
            // A numeric age under 16 stops submission with a toast. A non-numeric age throws
            // NumberFormatException, which is caught, so submission continues.
            if (!TextUtils.isEmpty(this.age) && this.age.toLong() < 16L) {
                showToast(com.allarel.dawn.aigc.base.R.string.Creat_Role_age_note1)
                return
            }
        } catch (_: NumberFormatException) {

        }
        // Labels come from the MMKV selection first and temporaryList second, in that order.
        val npcDescriptionLabelList = arrayListOf<NpcDescriptionLabel>()
        val chooseList = getNpcDescriptionList("final_choose_lable")
        if (chooseList.size > 0) {
            for (tocfPojo in chooseList) {
                val descriptionPojo = NpcDescriptionLabel()
                // Local labels, and labels whose id lacks "desc", send their title as the
                // description and no id; "desc" labels keep their own description and id.
                if (tocfPojo.isLocal || !tocfPojo.defaultLabelId.contains("desc")) {
                    descriptionPojo.npcLabelDesc = tocfPojo.npcLabelTitle
                } else {
                    descriptionPojo.npcLabelDesc = tocfPojo.npcLabelDesc
                    descriptionPojo.defaultLabelId = tocfPojo.defaultLabelId
                }
                descriptionPojo.npcLabelTitle = tocfPojo.npcLabelTitle
                npcDescriptionLabelList.add(descriptionPojo)
            }
        }

        //临时编辑状态添加
        if (temporaryList.size > 0) {
            // Labels kept aside in initLable are sent unchanged. Their id is copied only when it
            // is non-empty.
            for (locfPojo in temporaryList) {
                val descriptionPojo = NpcDescriptionLabel()
                if (!TextUtils.isEmpty(locfPojo.defaultLabelId)) {

                    descriptionPojo.npcLabelDesc = "${locfPojo.npcLabelDesc}"
                    descriptionPojo.defaultLabelId = "${locfPojo.defaultLabelId}"
                } else {
                    descriptionPojo.npcLabelDesc = "${locfPojo.npcLabelDesc}"
                }
                descriptionPojo.npcLabelTitle = "${locfPojo.npcLabelTitle}"
                npcDescriptionLabelList.add(descriptionPojo)
            }
        }
        // Age and constellation go as titled labels; for example an age of "18" becomes ("年龄",
        // "18岁").
        val npcDescLabelList = arrayListOf<NpcDescLabel>()
        if (age.isNotEmpty()) {
            val ages = "${age}岁"
            npcDescLabelList.add(NpcDescLabel("年龄", ages))
        }
        if (zodiacSign.isNotEmpty()) {
            val zodiacSign = "${zodiacSign}"
            npcDescLabelList.add(NpcDescLabel("星座", zodiacSign))
        }
        // Uses the same fixed-year form as getGenerationData; for example "03-07" becomes
        // "2024-03-07 00:00:00".
        val birthdayLabel = if (birthdayTimestamp.isNotEmpty()) "2024-${birthdayTimestamp} 00:00:00" else ""

        //主要是判断是否修改哪个数据了  修改了什么
        val change = arrayListOf<String>()
        // "identity" is added only when a saved identity title exists and differs from the current
        // field.
        if (queryNpcDetailBean != null) {
            if (queryNpcDetailBean?.identityLabel?.npcLabelTitle != null && queryNpcDetailBean?.identityLabel?.npcLabelTitle?.toString() != binding.etTaPersonalityName.text.toString()) {
                change.add("identity")
            }
        }
        // The label change is found by comparing joined titles; for example a saved "AB" against a
        // new "AC" adds "npcDescriptionLabel".
        if (queryNpcDetailBean != null && npcDescriptionLabelListString != "" && npcDescriptionLabelList.size > 0) {
            var newNpcDescriptionLabel = ""
            for (newTem in npcDescriptionLabelList) {
                newNpcDescriptionLabel += newTem.npcLabelTitle
            }
            if (newNpcDescriptionLabel != npcDescriptionLabelListString) {
                change.add("npcDescriptionLabel")
            }
        }
        // Also reached in create mode, but there the bean is null, so the check fails and nothing
        // is added.
        if (queryNpcDetailBean?.profileUrl != null && queryNpcDetailBean?.stylesUrl?.toString() != localstylesUrl) {
            change.add("stylesUrl")
        }
        // The saved image description is carried over; in create mode imgDesc keeps its current
        // value.
        if (queryNpcDetailBean?.imgDesc != null) {
            imgDesc = queryNpcDetailBean?.imgDesc!!
        }

        // The character text and the secret go in extendInfo as lifeExperience and personality,
        // the same fields initRoleCharacterDescription and initSecret read.
        val extendInfo = ExtendInfo()
        extendInfo.lifeExperience = taCharacterString
        extendInfo.personality = interest

        // A new free role sends null for nsfw status, paid status and payment code. A new paid
        // role forces privateStatus 1. The custom price is sent only for a new "nsfwSelf" role,
        // for example coins 50 become "50". Edit mode resends the saved nsfwSelfPrice.
        val createNpcRequest = CreateNpcResponse(
            0,
            genderType,
            generateString,
            stylesUrl,
            if (!finalWork.isLocal) 1 else 0,
            profileUrl,
            taNameString,
            listOf(IdentityLabel(npcLabelTitle = personalityName)),
            npcDescriptionLabelList,
            "",
            if (queryNpcDetailBean == null && choosePay) 1 else privateStatus,
            birthdayLabel,
            npcDescLabelList, "",
            if (!finalWork.isLocal) finalWork.workId.toString() else 0.toString(),
            if (queryNpcDetailBean == null) requestId else queryNpcDetailBean?.npcId.toString(),
            if (queryNpcDetailBean == null) requestId else queryNpcDetailBean?.npcId.toString(),
            if (change.size > 0) change else null,
            extendInfo,
            "android",
            if (queryNpcDetailBean == null && !choosePay) null else nsfwStatus,
            if (queryNpcDetailBean == null && !choosePay) null else paidStatus,
            if (queryNpcDetailBean == null && !choosePay) null else paymentLevelCode,
            if (queryNpcDetailBean == null) if (choosePay && paymentLevelCode == "nsfwSelf") "${customInputCoinNum}" else null else queryNpcDetailBean?.nsfwSelfPrice
        )
        Log.w(
            "创建参数",
            "-genderType-" + genderType + "-imgDesc-" + imgDesc + "-stylesUrl-" + stylesUrl + "-imageSource-" + finalWork.isLocal + "-profileUrl-" + profileUrl + "-npcName-" + taNameString + "-identityLabel-" + listOf(
                IdentityLabel(npcLabelTitle = personalityName)
            ) + "-npcDescriptionLabel-" + npcDescriptionLabelList + "-npcCharacterDesc-" + taCharacterString + "-privateStatus-" + privateStatus + "-birthdayTimestamp-" + birthdayTimestamp + "-npcDescLabel-" + npcDescLabelList + "-interest-" + interest + "-workId-" + finalWork.workId + "-requestId-" + requestId + "npcId" + requestId + "-change-" + change
        )
        // The loading text tells creating from submitting; handleUIState closes it when the result
        // arrives.
        DialogUtil.showLoadingDialog(
            this,
            false,
            getString(
                if (queryNpcDetailBean == null) {
                    com.allarel.dawn.aigc.base.R.string.Creat_Story_toast1
                } else {
                    com.allarel.dawn.aigc.base.R.string.Submitting
                }
            ), true
        )

        // Editing calls updateNpcRequest; creating calls generateGenderDescRequest.
        if (queryNpcDetailBean != null) {
            getViewModle().updateNpcRequest(createNpcRequest)
        } else {
            getViewModle().generateGenderDescRequest(createNpcRequest)
        }

        // The flag makes sure repeated submits don't add another observer, which would handle one
        // result more than once.
        if (!npcLiveDataObserved) {
            npcLiveDataObserved = true
            getViewModle().liveData.observe(
                this, CreateNpcObserver(CreateNpcCallback(this))
            )
        }
    }
    // Becomes true after the first submit and is never reset, so the CreateNpcCallback observer is
    // added only once.
    private var npcLiveDataObserved = false
    // Cuts text one character over max back to max and updates the counter. For example, with max
    // 20, 21 characters are cut to 20, the counter shows "20/20" in red and a toast appears. With
    // 5 characters it shows "5/20", and an empty field shows "0/20" in grey.
    @SuppressLint("StringFormatMatches")
    fun editTextMax(
        s: Editable?,
        tvMax: TextView,
        editText: EditText,
        max: Int,
    ) {
        // setText here calls the caller's watcher again with exactly max characters, which takes
        // the red branch below.
        if (null != s && s.length == max + 1) {
            tvMax.text = "$max/$max"
            editText.setText(s.subSequence(0, max))
            editText.setSelection(editText.length())
        } else if (s!!.length < max && s.isNotEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#DCDCDC'>" + s.length + "</font>" +
                        "<font color='#666666'>/" + max + "</font>"
            )
        } else if (s.isEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#666666'>" + s.length + "</font>" +
                        "<font color='#666666'>/" + max + "</font>"
            )
        }
        // Reaching max, and not only going over it, turns the counter red and shows "max/max".
        if (s!!.length >= max) {
            tvMax.setTextColor(getColor(R.color.color_FF213C))
            tvMax.text = "$max/$max"
        } else {
            tvMax.setTextColor(getColor(R.color.color_666666))
        }
        if (s.length == max + 1) {
            showToast(getString(BaseR.string.GAIInfra_MaxLengthTextView_textView, max))
        }
    }
    // The age property already produces a JVM getAge(), so this function needs a different JVM
    // name to compile.
    @JvmName("getAgeText")
    fun getAge(): String {
        return age
    }
    // Renamed at JVM level for the same reason: the birthdayTimestamp property already has its own
    // getter with the same signature.
    @JvmName("getBirthdayTimestampText")
    fun getBirthdayTimestamp(): String {
        return birthdayTimestamp
    }
    // Asks before replacing existing character text with generated text. Only confirming calls
    // getGenerationData.
    private fun showConfirmDialog(
        state: String,
        editText: EditText,
    ) {
        dialogTxtActionHor(
            getString(BaseR.string.Creat_Role_Description_popup_text1),
            getString(BaseR.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure),
            getString(BaseR.string.GAIVirtualRoleEdit_CreatePage_dialogSure),
            { dialog ->
                getGenerationData()
                dialog.safeDismiss(true)
            }
        ) { dialog ->
            dialog.safeDismiss(true)
        }.apply {
            show(supportFragmentManager)
        }

    }
    /***
     * 点击退出的处理
     */
    private fun showExitConfirmation() {
        // Any filled field, including a chosen gender or both image URLs, counts as unsaved work
        // and asks before leaving. A completely untouched form finishes at once.
        if ((!TextUtils.isEmpty(stylesUrl) && !TextUtils.isEmpty(profileUrl))
            || !TextUtils.isEmpty(generateString)
            || !TextUtils.isEmpty(imgUrl)
            || !TextUtils.isEmpty(imgUrl)
            || genderType != 0
            || !TextUtils.isEmpty(taNameString)
            || !TextUtils.isEmpty(personalityName)
            || !TextUtils.isEmpty(taCharacterString)
            || !TextUtils.isEmpty(birthdayTimestamp)
            || !TextUtils.isEmpty(interest)
            || !TextUtils.isEmpty(age)
        ) {
            dialogTxtActionHor(
                getString(BaseR.string.GAIVirtualRoleEdit_CreatePage_dialogTitle),
                getString(BaseR.string.Creat_Role_popup_text2),
                getString(BaseR.string.Creat_Role_popup_text4),
                getString(BaseR.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateCancel),
                onSure = { dialog ->
                    StatisticsUtil.clickEvent(this@TemporaryOneCreateRoleActivity, EXIT_IMAGE)
                    finish()
                    dialog.safeDismiss(true)
                }
            ) { dialog ->
                dialog.safeDismiss(true)
            }.apply {
                show(supportFragmentManager)
            }
        } else {
            // Nothing entered, so the screen closes without asking.
            finish()
        }
    }
    // Redraws the label area from the MMKV selection and rechecks the submit button. Called from
    // onResume and initLable. Each call sets the three LableActivity click listeners again.
    @SuppressLint("StringFormatInvalid")
    private fun undataInitLable() {
        // Runs before drawing because the stored label count is one of the submit conditions.
        setSureButton()
        getNpcDescriptionList("final_choose_lable").also {
            if (it.isNotEmpty()) {
                binding.textLabel.text =
                    getString(BaseR.string.Creat_Role_Character_Label1, it.size)
                binding.linAddLabel.visibility = View.GONE
                binding.imLabel.visibility = View.VISIBLE
                binding.fraLable.visibility = View.VISIBLE
                // Marks every chip as front-page before it goes to FlowAdapter; this change is not
                // written back to MMKV.
                it.onEach { data ->
                    data.frontPage = true
                }
                val flowLayoutManager = FlowLayoutManager()
                binding.addFlowLayout.layoutManager = flowLayoutManager
                val titleName = FlowAdapter(it, this)
                binding.addFlowLayout.adapter = titleName
                // The counter shows the stored count out of 4, for example "(2/4)".
                binding.textLabelCount.text = "(${it.size}/4)"
            } else {
                binding.textLabelCount.text = "(0/4)"
                binding.textLabel.text = getString(BaseR.string.Creat_Role_Character_Label1, 0)
                binding.linAddLabel.visibility = View.VISIBLE
                binding.imLabel.visibility = View.GONE
                binding.fraLable.visibility = View.GONE
            }
        }
        // Three views open LableActivity, which shares its selection through MMKV; it is read
        // again in onResume.
        binding.clickFlowLayout.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
        binding.linAddLabel.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
        binding.fraLable.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
    }
    // Swaps the icon and text between public and private to match isPublic.
    private fun updatePublicOrPrivateView() {
        if (isPublic) {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_public)
            binding.tePermissions.text = getString(BaseR.string.Creat_Role_Permissions_public)
        } else {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_private)
            binding.tePermissions.text = getString(BaseR.string.Creat_Role_Permissions_Private)
        }
    }
    // The File and File? overloads have the same JVM signature, so this one needs its own JVM
    // name. Calls that pass a non-null File, as the crop handler does, resolve to the STS upload
    // above.
    @JvmName("uploadAvatarNullable")
    private fun uploadAvatar(file: File?) {
        if (null == file) {
            return
        }
        val path = file.path
        // prepareLocalImage runs on the IO dispatcher; the check and the upload then resume on the
        // main thread in lifecycleScope.
        lifecycleScope.launch {

            // prepareLocalImage is expected to set temporaryLocalImage, which is read right after.
            withContext(Dispatchers.IO) {
                prepareLocalImage(this@TemporaryOneCreateRoleActivity, path, this@TemporaryOneCreateRoleActivity)
            }
            // Only upload when the prepared image is a real path rather than a numeric placeholder
            if (!TextUtils.isEmpty(getTemporaryLocalImage()) && !TextUtils.isDigitsOnly(
                    getTemporaryLocalImage()
                )
            ) {
                stsPicViewModel.uploadFile(getTemporaryLocalImage())
            }
        }
    }
    // Adds npc_id only in edit mode; create mode reports an empty map.
    override fun getCustomPageParam(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        queryNpcDetailBean?.let { queryNpcDetailBean?.npcId?.let { it1 -> params.put("npc_id", it1) } }
        return params
    }
    // Expects a two-digit month, so "3" gives "Invalid" while "03" gives "Mar".
    fun getEnglishMonth(monthNumber: String): String {
        return when (monthNumber) {
            "01" -> "Jan"
            "02" -> "Feb"
            "03" -> "Mar"
            "04" -> "Apr"
            "05" -> "May"
            "06" -> "Jun"
            "07" -> "Jul"
            "08" -> "Aug"
            "09" -> "Sep"
            "10" -> "Oct"
            "11" -> "Nov"
            "12" -> "Dec"
            else -> "Invalid"
        }
    }
    // Reports separate page ids for create and edit mode.
    override fun getStatisticPageId(): Int {
        return if (queryNpcDetailBean == null) {
            PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY
        } else {
            PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY
        }
    }
    // super is not called, so back never closes the screen directly; closing happens only through
    // showExitConfirmation.
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        //这里要自起一个dialog
        showExitConfirmation()
    }
    // Opens CharacterActivity to generate an image for requestId, passing gender as null when none
    // was chosen. With an empty requestId nothing happens.
    fun goCharacterActivity() {
        StatisticsUtil.clickEvent(this, GENERATE_IMAGE_CONTENT)
        if (!TextUtils.isEmpty(requestId)) {
            CharacterActivity.start(
                context = this,
                param = CharacterParam(
                    requestId = requestId,
                    selectSex = when (genderType) {
                        0 -> null
                        else -> genderType
                    },
                    isChangeRolePicture = isChangeRolePicture
                )
            )
            // Marks the work as generated rather than local, which is the opposite of what the
            // local-upload paths set.
            finalWork.local = false

        }
    }
    // Opens an image-only picker with compression; its result block only marks the work as local.
    fun localUpload() {
        PicSelectBuilder().setChooseMode(SelectMimeType.ofImage())
            .setCompressAble(true)
            .setParamBlock {

            }.setActivity(this)
            .setResultBlockWait { callback, mediaList ->
                finalWork.local = true
            }.build()
    }
    // Page 1 picks a local image. Any other page goes to image generation, asking for a gender
    // first when none is set.
    override fun onButtonClicked(page: Int) {
        when (page) {
            1 -> {
                StatisticsUtil.clickEvent(this, UPLOD_IMAGE)
                finalWork.local = true
                localUpload()
            }
            else -> {
                // Without a gender, the sheet's answer returns through onGenderSelected, which
                // then continues to goCharacterActivity.
                if (genderType == 0) {
                    var dialog = GenderTypeBottomSheetDialog().apply {
                        setGenderSelectionListener(this@TemporaryOneCreateRoleActivity)
                    }

                    dialog.show(
                        supportFragmentManager,
                        "GenderTypeBottomSheetDialog"
                    )
                } else goCharacterActivity()
            }

        }
    }
    // Highlights only the chosen button and doesn't reset the others. It is reached only while
    // genderType is 0, when the others are still unhighlighted.
    override fun onGenderSelected(gender: Int) {
        genderType = gender
        when (gender) {
            1 -> {
                binding.tvBoy.setTextColor(getColor(R.color.color_00D9D1))
                binding.tvBoy.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }
            2 -> {
                binding.tvFamale.setTextColor(getColor(R.color.color_00D9D1))
                binding.tvFamale.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }

            else -> {
                binding.tvOther.setTextColor(getColor(R.color.color_00D9D1))
                binding.tvOther.background = getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }
        }
        // Continues straight to image generation, matching the branch where a gender was already
        // set.
        goCharacterActivity()
    }
    // The order matters: view models come first, then the binding, then the intent extras that set
    // the mode, and only then the init* methods that read the mode and the binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any init* method, since initRoleCharacterDescription observes
        // personalityDescViewModel.
        initViewModel()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        StatusBarUtil.immersive(this)
        BarUtils.setNavBarColor(window, getColor(R.color.color_19191D))
        binding = OneFragmentRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes the text "null", which the success handler treats as no
        // callback.
        router_back = intent.getStringExtra("router_key_callback").toString()
        queryNpcDetailBean = intent.getParcelableExtra("role_info")  ///获取编辑角色时的角色信息

        // Collects stsPicViewModel.data for the activity's lifetime, so results of uploadFile
        // reach doSuccess or doFailure.
        lifecycleScope.launch {
            stsPicViewModel.data.collect { result ->
                result.onNetSuccess(::doSuccess).onNetFailure(::doFailure)
            }
        }

        if (queryNpcDetailBean != null) {
            binding.toolbarTitle.text = getString(com.allarel.dawn.aigc.base.R.string.Edit_Role)
        }

        // Create mode needs the "role_create_config" extra; without it the non-null assertion
        // throws here.
        if (queryNpcDetailBean == null) {
            createConfigResult = intent.getParcelableExtra("role_create_config")
            requestId = createConfigResult!!.requestId
        } else {
            requestId = queryNpcDetailBean?.npcId.toString()
        }
        // Each init method below fills its own section and sets its listeners; initLable must run
        // before the first onResume, which draws the labels it saved.
        initgender()
        initCreateUI()
        initRoleName()
        initRoleharacter()
        initLable()
        initRoleCharacterDescription()
        initRolePermissions()
        initBirthday()
        initAge()
        initSecret()
        initPay()






        // This handler is empty, so tapping tvMore does nothing.
        binding.tvMore.doubleClick {

        }

        binding.ivBack.doubleClick {
            showExitConfirmation()
        }

        // Any value on the "finalWork" channel replaces the local styles image used by the
        // next-step check and by cropping.
        SingleLiveDataBus.getChannel<String>("finalWork").observe(this) {
            localstylesUrl = it.toString()
        }

        binding.changeRolePicture.doubleClick {
            StatisticsUtil.clickEvent(this, CLICK_CHANGE_PICTURE_AFTER_GENERATE_CONTENT)
        }

        // Does nothing useful until a styles image exists. With one, checkSubmitParams either
        // names the missing field, shown as a tip, or returns null: create mode then moves to
        // goOneRoleEditActivity and edit mode to updateCharacterProfile.
        binding.textNext.doubleClick {
                StatisticsUtil.clickEvent(
                    this,
                    CLICK_EDIT_CHARACTERS_PORTRAIT_NEXT_STEP
                )

                // An empty local styles image skips validation and only reports the missing-image
                // event with a toast.
                if (!localstylesUrl.isNullOrEmpty()  ) {
                        val check_result = checkSubmitParams()
                        when (check_result) {
                            CheckFailure.NULLPARAM -> {
                                tips("The gender is not selected")
                            }
                            CheckFailure.NPCNAME -> {

                            }

                            CheckFailure.TACHARACTER -> {
                                tips("Add role tips")
                            }

                            CheckFailure.ZODIACSIGN -> {
                                tips("Birthday of the selected role")
                            }

                            CheckFailure.NPCDESCRIPTIONLABELLIST -> {

                                tips("Add role tips")
                            }

                            CheckFailure.INTEREST ->{
                                tips("Selected TA Personality")
                            }
                            CheckFailure.PAYMENTLEVEL ->{
                                tips("Permissions for Role Access")
                            }
                            CheckFailure.PAIDSTATUS ->{
                                tips("Permissions for Role Access")
                            }
                            CheckFailure.BIRTHDAY ->{
                                tips("Selected role Birth Month")
                            }
                            CheckFailure.AGE ->{
                                tips("Select Roles Age")
                            }
                            CheckFailure.GENDER ->{
                                tips("Select Role Gender")
                            }
                            CheckFailure.BUTTWOADD->{
                                tips("Add role name")
                            }
                            // null means every check passed.
                            null ->{
                                if (queryNpcDetailBean == null){
                                    goOneRoleEditActivity()
                                }else{
                                    updateCharacterProfile()
                                }
                            }
                        }

                } else {
                    // Reports the event with type "image" before asking the user to generate an
                    // image.
                    StatisticsUtil.pageEventApiClick(
                        AFTER_GENERATE_NO_PRIVILEGES_EVENT, this, params = mapOf(
                            NO_PRIVILEGES_TYPE to "image"
                        )
                    )
                    BToast.showToast("Need to Generate the Character image")
                }
            }


    }
    // Clears both label keys so the next opening of this or the label screen doesn't start with
    // this session's selection.
    override fun onDestroy() {
        super.onDestroy()

        val mmkv = AccountManager.mmkv
        mmkv?.encode("final_choose_lable", "")
        AccountManager.mmkv?.encode("add_lable", "")
    }
    // Shows a DescribeDialog with the given title and description.
    fun showExplainDescView(title: String, dec: String) {

        val describeDialog = DescribeDialog()
        describeDialog.setExplaiDesc(ExplainDesc(dec, title))
        describeDialog.show(this.supportFragmentManager, "")

    }
    // Controls only textNext's clickability and looks: full opacity when enabled, 0.3 when
    // disabled.
    fun showNextTextviewGenerate(isSelected: Boolean) {


        binding.textNext.isClickable = isSelected

        binding.textNext.alpha = if (isSelected) {
            1.0f
        } else {
            0.3f
        }

    }
    // Picks the constellation from the boundary day of each month; on or after it gives the later
    // sign. For example, March 21 gives constellation1 and March 20 gives constellation12. A month
    // outside 1 to 12 returns the literal invalid-month text.
    fun getZodiacSign(month: Int, day: Int): String {
        return when (month) {
            1 -> if (day >= 20) getString(R.string.Creat_Role_constellation11) else getString(R.string.Creat_Role_constellation10) // 水瓶座 : 摩羯座
            2 -> if (day >= 19) getString(R.string.Creat_Role_constellation12) else getString(R.string.Creat_Role_constellation11) // 双鱼座 : 水瓶座
            3 -> if (day >= 21) getString(R.string.Creat_Role_constellation1) else getString(R.string.Creat_Role_constellation12) // 白羊座 : 双鱼座
            4 -> if (day >= 20) getString(R.string.Creat_Role_constellation2) else getString(R.string.Creat_Role_constellation1)  // 金牛座 : 白羊座
            5 -> if (day >= 21) getString(R.string.Creat_Role_constellation3) else getString(R.string.Creat_Role_constellation2) // 双子座 : 金牛座
            6 -> if (day >= 21) getString(R.string.Creat_Role_constellation4) else getString(R.string.Creat_Role_constellation3) // 巨蟹座 : 双子座
            7 -> if (day >= 23) getString(R.string.Creat_Role_constellation5) else getString(R.string.Creat_Role_constellation4) // 狮子座 : 巨蟹座
            8 -> if (day >= 23) getString(R.string.Creat_Role_constellation6) else getString(R.string.Creat_Role_constellation5) // 处女座 : 狮子座
            9 -> if (day >= 23) getString(R.string.Creat_Role_constellation7) else getString(R.string.Creat_Role_constellation6) // 天秤座 : 处女座
            10 -> if (day >= 23) getString(R.string.Creat_Role_constellation8) else getString(R.string.Creat_Role_constellation7) // 天蝎座 : 天秤座
            11 -> if (day >= 22) getString(R.string.Creat_Role_constellation9) else getString(R.string.Creat_Role_constellation8) // 射手座 : 天蝎座
            12 -> if (day >= 22) getString(R.string.Creat_Role_constellation10) else getString(R.string.Creat_Role_constellation9) // 摩羯座 : 射手座
            else -> "无效的月份"
        }
    }
    // Handles a text generation result: "error" shows the failure toast; any other text goes into
    // the character field with the cursor at the end.
    private fun handleUIState(state: String) {


        closeLoading()
        if (state == "error") {
            showToast(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
        } else {

            // Turns each backslash followed by n into a real line break before showing the text.
            binding.etTaCharacter.setText(state.replace("\\n", "\n"))
            binding.etTaCharacter.setSelection(binding.etTaCharacter.length())

        }
    }
}
