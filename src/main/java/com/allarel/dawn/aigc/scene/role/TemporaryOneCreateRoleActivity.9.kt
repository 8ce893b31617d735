package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.BarUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import kotlinx.coroutines.launch

class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    var callback: IPicViewInterface? = null
    lateinit var binding: OneFragmentRoleBinding
    private lateinit var stsPicViewModel: StsPicViewModel
    var coinInput: Int? = null
    var createConfigResult: CreateConfigResult? = null
    var customInputCoinNum: Int = 0
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    var temporaryList: List<QueryNpcDescriptionLabel> = ArrayList()
    var generateString: String = ""
    var imgDesc: String = ""
    var taNameString: String = ""
    var personalityName: String = ""
    var taCharacterString: String = ""
    var zodiacSign: String = ""
    var interest: String = ""
    var requestId: String = ""

    var finalWork = Works()
    var stylesUrl: String = ""
    var localstylesUrl: String = ""
    var profileUrl: String = ""
    var localProfileUrl: String = ""
    var originalProfileUrl: String = ""
    var temporaryLocalImage: String = ""
    var imgUrl: String = ""
    var isChangeRolePicture: Boolean = false
    var router_back = ""
    var isFristPublic: Boolean = false
     var isPublic: Boolean = false


    override fun getCustomPageParam(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // npc_id is added only when editing a role that has an npcId. Otherwise the map is empty.
        queryNpcDetailBean?.let { queryNpcDetailBean?.npcId?.let { it1 -> params.put("npc_id", it1) } }
        return params
    }

    /**
     * Input must be zero-padded. "1" and "13" both give "Invalid".
     */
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

    /**
     * 0 means no gender chosen, 1 boy, 2 female.
     */
    var genderType: Int = 0
    /**
     * "-1" is the starting value, before the user picks a status.
     */
    var nsfwStatus: String = "-1"
    var paidStatus: String = "-1"
    var paymentLevelCode: String = ""
    var privateStatus: Int = 0
    var npcDescriptionLabelListString: String = ""

    override fun getStatisticPageId(): Int {
        // Edit mode is detected only by queryNpcDetailBean being set from the "role_info" extra in
        // onCreate. Until then the create page id is reported.
        return if (queryNpcDetailBean == null) {
            PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY
        } else {
            PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY
        }
    }



    /**
     * super is not called, so back never closes the screen directly. It always goes through the
     * exit confirmation.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        //这里要自起一个dialog
        showExitConfirmation()
    }


    fun goCharacterActivity() {
        StatisticsUtil.clickEvent(this, GENERATE_IMAGE_CONTENT)
        // Nothing starts while requestId is empty. An unchosen gender (0) is passed as a null
        // selectSex.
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
            // This marks the work as generated rather than picked from the device.
            finalWork.local = false

        }
    }

    fun localUpload() {
        PicSelectBuilder().setChooseMode(SelectMimeType.ofImage())
            .setCompressAble(true)
            .setParamBlock {

            }.setActivity(this)
            .setResultBlockWait { callback, mediaList ->
                finalWork.local = true
            }.build()
    }

    override fun onButtonClicked(page: Int) {
        // Page 1 means local upload. Every other page value takes the generate path.
        when (page) {
            1 -> {
                StatisticsUtil.clickEvent(this, UPLOD_IMAGE)
                // The local flag is set before the picker opens, so it is already true if the user
                // backs out of the picker.
                finalWork.local = true
                localUpload()
            }
            else -> {
                // A genderType of 0 means no gender has been chosen yet. The gender dialog is
                // shown first, and its callback continues to goCharacterActivity().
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

    override fun onGenderSelected(gender: Int) {
        genderType = gender
        // 1 highlights boy and 2 highlights female. Any other value highlights other.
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
        goCharacterActivity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        StatusBarUtil.immersive(this)
        BarUtils.setNavBarColor(window, getColor(R.color.color_19191D))
        // The binding must exist before the init calls below, since they all reach views through
        // it.
        binding = OneFragmentRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toString() on a missing extra yields the text "null", not an empty string.
        router_back = intent.getStringExtra("router_key_callback").toString()
        queryNpcDetailBean = intent.getParcelableExtra("role_info")  ///获取编辑角色时的角色信息

        // The collector is started after initViewModel(), so stsPicViewModel is set.
        // lifecycleScope cancels it when the activity is destroyed.
        lifecycleScope.launch {
            stsPicViewModel.data.collect { result ->
                result.onNetSuccess(::doSuccess).onNetFailure(::doFailure)
            }
        }

        if (queryNpcDetailBean != null) {
            binding.toolbarTitle.text = getString(com.allarel.dawn.aigc.base.R.string.Edit_Role)
        }

        // Create mode requires the "role_create_config" extra: the !! throws if it is missing. In
        // edit mode a null npcId becomes the text "null", which is not empty.
        if (queryNpcDetailBean == null) {
            createConfigResult = intent.getParcelableExtra("role_create_config")
            requestId = createConfigResult!!.requestId
        } else {
            requestId = queryNpcDetailBean?.npcId.toString()
        }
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






        binding.tvMore.doubleClick {

        }

        binding.ivBack.doubleClick {
            showExitConfirmation()
        }

        SingleLiveDataBus.getChannel<String>("finalWork").observe(this) {
            localstylesUrl = it.toString()
        }

        binding.changeRolePicture.doubleClick {
            StatisticsUtil.clickEvent(this, CLICK_CHANGE_PICTURE_AFTER_GENERATE_CONTENT)
        }

        binding.textNext.doubleClick {
                StatisticsUtil.clickEvent(
                    this,
                    CLICK_EDIT_CHARACTERS_PORTRAIT_NEXT_STEP
                )

                // Next works only after the "finalWork" channel has delivered an image URL.
                // Otherwise a toast and a no-privileges event are sent instead.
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
                            // A null check result means every field passed. With no role passed
                            // in, a new role is created; with one passed in, the existing profile
                            // is updated.
                            null ->{
                                if (queryNpcDetailBean == null){
                                    goOneRoleEditActivity()
                                }else{
                                    updateCharacterProfile()
                                }
                            }
                        }

                } else {
                    StatisticsUtil.pageEventApiClick(
                        AFTER_GENERATE_NO_PRIVILEGES_EVENT, this, params = mapOf(
                            NO_PRIVILEGES_TYPE to "image"
                        )
                    )
                    BToast.showToast("Need to Generate the Character image")
                }
            }


    }

    override fun onDestroy() {
        super.onDestroy()

        // Both label keys are overwritten with empty strings on every destroy, including
        // configuration changes.
        val mmkv = AccountManager.mmkv
        mmkv?.encode("final_choose_lable", "")
        val mmkv2 = AccountManager.mmkv
        mmkv2?.encode("add_lable", "")
    }

    /**
     * Labels and generateStr are read again each time the screen comes back to the front, such as
     * after returning from CharacterActivity.
     */
    override fun onResume() {
        super.onResume()
        ///获取缓存
        undataInitLable()
        val characterCacheValue = OneCreateRoleActivity.characterCache // 获取当前值
        Logger.d("OneCreateRoleActivity", "onResume: cache=$characterCacheValue, ${System.identityHashCode(characterCacheValue)}")
        generateString = characterCacheValue.generateStr
    }


    companion object {
        /**
         * Event keys are prefixed with the class name to keep them apart from other screens' keys.
         */
        private val UPLOD_IMAGE = "TemporaryOneCreateRoleActivity_UPLOD_IMAGE"
        private val GENERATE_IMAGE_CONTENT = "TemporaryOneCreateRoleActivity_GENERATE_IMAGE_CONTENT"
    }

}
