package com.allarel.dawn.aigc.scene.role.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.livedata.RouterResult
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.personal.edit.dialog.BaseBirthdayDialog
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.TemporaryOneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CreateCache
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache
import com.allarel.dawn.aigc.scene.role.response.getCreateRoleCache
import com.allarel.dawn.aigc.scene.role.state.CreatNpcState
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.FileOutputStream

// Screen for creating or editing a role.
class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    private lateinit var binding: OneFragmentRoleBinding

    private var choosePay = false
    private var coinInput: Int? = null
    private var createConfigResult: CreateConfigResult? = null
    private var customInputCoinNum = 0
    private var finishForSuccess = false
    private var genderType = 0
    private var isChangeRolePicture = false
    private var isCrop = false
    private var isFristPublic = false
    private var isPublic = false
    private var npcCreateAttr: NpcCreateAttr? = null
    private var originalWork = 0
    private var pageId = 0
    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    private var picViewCallback: IPicViewInterface? = null
    private var privateStatus = 0
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private lateinit var stsPicViewModel: StsPicViewModel
    private var temporaryList: MutableList<QueryNpcDescriptionLabel> = mutableListOf()
    private val viewModle: CreatNpcViewModel by lazy {
        CreatNpcViewModel()
    }
    private var generateString = ""
    private var imgDesc = ""
    private var taNameString = ""
    private var personalityName = ""
    private var taCharacterString = ""
    private var birthdayTimestamp = ""
    private var zodiacSign = ""
    private var age = ""
    private var interest = ""
    private var requestId = ""
    private var finalWork = Works()
    private var stylesUrl = ""
    private var localstylesUrl = ""
    private var profileUrl = ""
    private var localProfileUrl = ""
    private var originalProfileUrl = ""
    private var temporaryLocalImage = ""
    private var imgUrl = ""
    private var router_back: String = ""
    private var nsfwStatus = "-1"
    private var paidStatus = "-1"
    private var paymentLevelCode = ""
    private var npcDescriptionLabelListString = ""
    private val cache: CreateCache by lazy { getCreateRoleCache() }
    private val birthdayDialog by lazy { BaseBirthdayDialog(::handleBirthdaySelected) }
    private var useCache = true
    /**
     * Every toggle refreshes the sure button and stores 1 or 0 in originalWork.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        setSureButton()
        if (isChecked) {
            originalWork = 1
        } else {
            originalWork = 0
        }
    }
    private var curLabelJson: String? = ""


    private fun changeGenderBtnSelect(type: Int) {
        // Gender codes 1, 2 and 3 map to the boy, female and other views; any other code leaves
        // all three unselected.
        val index = when (type) {
            1 -> { // 男
                0
            }

            2 -> { // 女
                1
            }

            3 -> { // 其他
                2
            }

            else -> { // -1 跳过
                -1
            }
        }
        val textViewList = listOf<TextView>(binding.tvBoy, binding.tvFamale, binding.tvOther)
        textViewList.forEachIndexed { i, t ->
            if (i == index) {
                t.setTextColor(getColor(R.color.color_00D9D1))
                t.background =
                    ResourceUtils.getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            } else {
                t.setTextColor(getColor(R.color.color_DCDCDC))
                t.background = ResourceUtils.getDrawable(R.drawable.rounded_background)
            }

        }
    }

    private fun checkAiEditState(hiding : Boolean = false) {
        val activity = this.activity
        if (activity is IAiMainControl) {
            // The tab is shown or hidden only while something is being edited, but the layout
            // below always follows the tab's current state.
            if(isEditAny()){
                activity.showHideTab(hiding)
            }
            val show = activity.isTabShow()
            // The bottom buttons and the tab are never visible together; the bottom padding comes
            // from the activity for that state.
            binding.btnLayout.visibility = if(show) View.GONE else View.VISIBLE
            val padding = activity.getNvaPadding(show)
            binding.root.setPadding(binding.root.paddingLeft,binding.root.paddingTop,binding.root.paddingRight,padding)
        }else {
            return
        }
    }

    // Re-encodes the image as PNG, downsampling when the longer side exceeds 1500 px.
    private fun convertToPng(inputImagePath: String, outputImagePath: String) {
        try {
            val options = BitmapFactory.Options()
            // This first pass fills only outWidth and outHeight without allocating pixels, so the
            // size can be checked before the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(inputImagePath, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Only the longer side is tested against 1500 px, and the factor is integer division:
            // 3200x2400 gives 3200 / 1500 = 2 and decodes near 1600x1200, while a 2900 px side
            // gives 1 and keeps full size.
            if (outWidth >= outHeight) {
                if (outWidth > 1500) {
                    options.inSampleSize = outWidth / 1500
                }
            } else if (outHeight > 1500) {
                options.inSampleSize = outHeight / 1500
            }
            // Must be cleared before the second decode, otherwise decodeFile returns no bitmap.
            options.inJustDecodeBounds = false
            // An unreadable file leaves the output path unwritten, and any exception is only
            // printed, so a failed conversion looks the same as a successful one to the caller.
            val bitmap = BitmapFactory.decodeFile(inputImagePath, options) ?: return
            FileOutputStream(File(outputImagePath)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getGenerationData() {
        StatisticsUtil.clickEvent(
            this.pageId,
            TemporaryOneCreateRoleActivity.ROLE_DESCRIPTION_EXPENSION
        )
        showBlackTipLoading()
        val list = ArrayList<NpcDescriptionLabel>()
        val npcDescriptionList = getNpcDescriptionList("final_choose_lable")
        if (npcDescriptionList.size > 0) {
            for (label in npcDescriptionList) {
                // Only the id, title and description of each saved label are passed on; other
                // fields stay at their defaults.
                val copy = NpcDescriptionLabel()
                copy.defaultLabelId = label.defaultLabelId
                copy.npcLabelTitle = label.npcLabelTitle
                copy.npcLabelDesc = label.npcLabelDesc
                list.add(copy)
            }
        }
        // A gender of 0 is sent as null. The birthday is wrapped with a fixed year and a midnight
        // time, so a stored "03-15" becomes "2024-03-15 00:00:00"; an empty birthday stays empty.
        personalityDescViewModel.personalityDescRequest(
            requestId,
            if (genderType == 0) null else genderType,
            binding.etTaName.text.toString(),
            generateString,
            taCharacterString,
            personalityName,
            interest,
            if (birthdayTimestamp != "") "2024-$birthdayTimestamp 00:00:00" else "",
            age,
            list
        )
    }

    private fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel> {
        val json = AccountManager.mmkv.decodeString(key, "")
        // Recorded even when empty, so curLabelJson always holds the last value read.
        curLabelJson = json
        // A missing key decodes to the empty default and yields a new empty list.
        if (!json.isNullOrEmpty()) {
            return Gson().fromJson<ArrayList<NpcDescriptionLabel>>(
                json,
                object : TypeToken<ArrayList<NpcDescriptionLabel>>() {}.type
            )!!
        }
        return ArrayList()
    }

    // Builds a unique file path for the local profile image and remembers it.
    private fun getOutputImagePath(context: Context): String {
        val filesDir = context.filesDir
        // The millisecond prefix keeps each call's file name distinct, so an earlier image is not
        // overwritten.
        val fileName = "${System.currentTimeMillis()}profile_local_image.png"
        val absolutePath = File(filesDir, fileName).absolutePath
        // The path is kept in temporaryLocalImage as well as returned.
        temporaryLocalImage = absolutePath
        return absolutePath
    }

    private fun handleBirthdaySelected(birthday: String) {
        Logger.d("onBirthdaySelected", "onBirthdaySelected() birthday = $birthday")
        binding.teBirthday.text = birthday
        birthdayDialog.safeDismiss()
    }


    private fun handleUIState(state: CreatNpcState) {
        // Runs for every state, so the loading dialog closes on failure too.
        DialogUtil.closeLoading()
        when (state) {
            is CreatNpcState.RecordSuccess -> {
                var toast: String = ""
                // A null queryNpcDetailBean marks a new role; an edit picks its toast by isPublic.
                toast = if (queryNpcDetailBean == null) {
                    getString(com.allarel.dawn.aigc.base.R.string.Creat_Story_toast2)
                } else {
                    if (isPublic) getString(com.allarel.dawn.aigc.base.R.string.Member_Center_contact_submit_success) else getString(
                        com.allarel.dawn.aigc.base.R.string.Edit_Role_Private_toast
                    )
                }
                showToast(toast)
                LiveEventBus.get<String>("create_role_success").post("create_role_success")
                if (queryNpcDetailBean == null) {
                    var map = mutableMapOf<String, String>()
                    if (npcCreateAttr != null) {
                        map.put("role_type", npcCreateAttr?.createSource.toString())
                    } else {
                        // Without npcCreateAttr the role type is reported as "1".
                        map.put("role_type", "1")
                    }
                    StatisticsUtil.clickEvent(
                        this.pageId, TemporaryOneCreateRoleActivity.COMPLETED, map
                    )
                } else {
                    var map = mutableMapOf<String, String>()
                    queryNpcDetailBean?.npcId?.let {
                        map.put("npc_id", it)
                    }
                    // update_image is "是" (yes) only when the local profile URL differs from the
                    // one the edit started with.
                    if (originalProfileUrl == localProfileUrl) {
                        map.put("update_image", "否")
                    } else {
                        map.put("update_image", "是")
                    }
                    StatisticsUtil.clickEvent(
                        this.pageId, TemporaryOneCreateRoleActivity.COMPLETED, map
                    )
                }
                // An empty router_back or the literal text "null" counts as absent; in that case
                // the new role's profile page opens instead of posting the result back.
                if (!TextUtils.isEmpty(router_back) && !"null".equals(router_back)) {
                    GlobalLiveManager.routerCallbackLive.postValue(
                        RouterResult(router_back, StatisticsUtil.gson.toJson(state.data))
                    )
                } else {
                    GAIRouter.build("/gai/scene/role_profile").putExtra(
                        "brief_role", BriefRole(npcId = state.data.npcId)
                    ).putExtra("isHome", true).putExtra("profile_from", "user_follow").start()
                }

                // The draft cache is cleared only when it was in use.
                if (useCache) {
                    clearCreateRoleCache()
                }
                finishForSuccess = true
                // When npcCreateAttr is set, the AI edit screen is closed as well as the activity.
                npcCreateAttr?.let {
                    activity?.finish()
                    AiEditManager.closeAiMainEdit()
                } ?: run {
                    activity?.finish()
                }

            }

            is CreatNpcState.RecordFailed -> showToast(state.result.toString())
        }
    }

    companion object {
        private const val ARG_CREATE_CONFIG_RESULT = "create_config_result"
        private const val QUERYNPCDETAILBEAN = "queryNpcDetailBean"
        private const val ROUTERBACK = "routerBack"
    }
}
