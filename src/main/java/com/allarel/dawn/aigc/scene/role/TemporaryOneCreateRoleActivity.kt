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

class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    private var temporaryList = mutableListOf<QueryNpcDescriptionLabel>()

    // 将正在使用的图片转为png格式，保存到新的路径
    internal fun convertToPng(inputImagePath: String, outputImagePath: String) {
        try {
            // 设置BitmapFactory选项，仅解码边界
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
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
            // If the file cannot be decoded, the bounds pass leaves no usable size, no sample size
            // is set, and this returns before any output file is created.
            val bitmap = BitmapFactory.decodeFile(inputImagePath, options) ?: return
            val outputImageFile = File(outputImagePath)
            FileOutputStream(outputImageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getGenerationData() {
        StatisticsUtil.clickEvent(this, ROLE_DESCRIPTION_EXPENSION)
        showBlackTipLoading()
        val npcDescriptionList = ArrayList<NpcDescriptionLabel>()
        var chooseNPCDescriptionList = getNpcDescriptionList("final_choose_lable")
        // Only the id, title and description are copied into fresh labels for the request.
        if (chooseNPCDescriptionList.size > 0) {
            chooseNPCDescriptionList.forEach {
                npcDescriptionList.add(NpcDescriptionLabel().apply {
                    defaultLabelId = it.defaultLabelId
                    npcLabelTitle = it.npcLabelTitle
                    npcLabelDesc = it.npcLabelDesc
                })
            }
        }
        // A gender of 0 is sent as null. A stored birthday of "02-10" is sent as "2024-02-10
        // 00:00:00", and an empty one as "".
        personalityDescViewModel.personalityDescRequest(
            requestId,
            if (genderType == 0) null else genderType,
            binding.etTaName.text.toString(), generateString, taCharacterString, personalityName, interest,
            if (birthdayTimestamp != "") "2024-$birthdayTimestamp 00:00:00" else "",   //  "2024-02-10 00:00:00"
            age, npcDescriptionList
        )
    }

    /**
     * If the key is missing or holds an empty string, this returns an empty list instead of
     * parsing.
     */
    private fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel> {
        val choosePersonalityListJson = AccountManager.mmkv.decodeString(key,"")
        return if (choosePersonalityListJson.isNullOrEmpty()) {
            ArrayList()
        } else {
            val gson = Gson()
            gson.fromJson(choosePersonalityListJson, object : TypeToken<ArrayList<NpcDescriptionLabel>>() {}.type)
        }
    }

    private var temporaryLocalImage = ""

    private var stylesUrl: String = ""
    private var localstylesUrl: String = ""

    private var profileUrl = ""
    private var localProfileUrl = ""    // 选中的图的本地路径
    private var originalProfileUrl = ""    // 标志上次保存过的图像路径

    internal fun getOutputImagePath(context: Context): String {
        // The millisecond prefix gives every call a new file name, so earlier images are not
        // overwritten.
        val outputImageFile = File(
            context.filesDir,
            "${System.currentTimeMillis()}profile_local_image.png"
        )
        // The path is also kept in temporaryLocalImage, so each call replaces the last remembered
        // path.
        temporaryLocalImage = outputImageFile.absolutePath // 临时角色的图片路径
        return temporaryLocalImage
    }

    private val viewModle: CreatNpcViewModel by lazy {
        CreatNpcViewModel()
    }

    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    private lateinit var stsPicViewModel: StsPicViewModel

    private var privateStatus = 0
    private var generateString = ""
    private var imgDesc: String = ""
    private var coinInput: Int? = null
    private var customInputCoinNum = 0

    private var taNameString = ""
    private var genderType: Int = 0
    private var personalityName: String = ""
    private var taCharacterString =""
    private var birthdayTimestamp =""
    private var zodiacSign = ""
    var age = ""
    private var interest: String = ""

    private var requestId = ""
    private lateinit var binding: OneFragmentRoleBinding
    private var queryNpcDetailBean: QueryNpcDetailBean? = null

    private var choosePay = false

    private val birthdayDialog: BaseBirthdayDialog by lazy {
        BaseBirthdayDialog { birthday -> handleBirthdaySelected(birthday) }
    }

    private var finalWork: Works = Works()


    private var paymentLevelCode = ""    // 付费code
    private var nsfwStatus = "-1"
    private var paidStatus = "-1"

    // 是否 更换形象
    private var isChangeRolePicture = false

    private var npcDescriptionLabelListString = ""

    private var callback: IPicViewInterface? = null
    private var createConfigResult: CreateConfigResult? = null
    private var isCrop = false
    private var isFristPublic = false
    private var isPublic = false
    private var imgUrl = ""
    private var router_back = ""

    internal fun handleBirthdaySelected(birthday: String) {
        Logger.d(
            "onBirthdaySelected",
            "onBirthdaySelected() birthday = $birthday"
        )
        binding.teBirthday.text = birthday
        birthdayDialog.safeDismiss()
    }

    private fun handleUIState(state: CreatNpcState) {
        // The loading dialog is closed for every state, including ones that are otherwise ignored.
        DialogUtil.closeLoading()
        when (state) {
            is CreatNpcState.RecordSuccess -> {
                // With no detail bean this is a new role. Otherwise it is an edit, and the message
                // depends on whether it is public.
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
                    // The image counts as updated only when the selected local path differs from
                    // the one saved before.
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
                // The string "null" is treated the same as an empty value, so it never reaches the
                // router callback.
                if (!TextUtils.isEmpty(router_back) && router_back != "null") {
                    val userInteractiveInfo = StatisticsUtil.getGson().toJson(state.data)
                    // With a callback target, the result goes back as JSON and no profile page is
                    // opened. Either way the screen then finishes.
                    GlobalLiveManager.routerCallbackLive.postValue(
                        RouterResult(router_back, userInteractiveInfo)
                    )
                } else {
                    GAIRouter.build("/gai/scene/role_profile")
                        .putExtra(
                            "brief_role",
                            BriefRole(npcId = state.data.npcId)
                        )
                        .putExtra("isHome", true)
                        .putExtra("profile_from", "user_follow")
                        .start()

                }
                finish()
            }

            is CreatNpcState.RecordFailed -> {
                showToast(state.result.toString())
            }

            else -> {
            }
        }
    }


    private fun initAge() {
        // A prefilled value only exists when editing an existing role.
        if (queryNpcDetailBean != null && queryNpcDetailBean?.npcDescLabel != null) {
            if (!queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle.isNullOrEmpty()) {
                // 如果是个编辑状态，就把之前填写的age给出来，但是他需要去除最后一个汉字
                val age = queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.dropLast(1)
                binding.etAge.setText(age)
                this.age = age.toString()
            }
        }
        // 设置最大输入字符个数
        binding.etAge.addTextChangedListener(object : TextWatcher {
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

    companion object {
        const val AI_CHOOSE_PIC = "ai_choose_pic"
        const val AI_CLICK_PIC = "ai_click_pic"
        const val FINALWORK = "finalWork"
        const val GENDER_TYPE = "gender_type"
        private const val TAG = "OneCreateRoleActivity"

        /**
         * These strings are the event names passed to StatisticsUtil.clickEvent. Changing one
         * changes what is recorded.
         */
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
    }

}
