/*
 * Collects a role's image, name, identity, labels, gender, birthday, age, secret, life-experience
 * text, visibility and pay settings, then submits them as a new or edited role. The arguments pick
 * one of three modes: edit data (queryNpcDetailBean), prefilled create attributes (npcCreateAttr),
 * or neither. With neither, the page runs on a draft (useCache), reading it from the cache and
 * saving it again in onStop. onCreateView calls initView, which runs the init methods in a fixed
 * order; each fills its section from edit data, attributes or draft and attaches watchers that
 * mirror text into fields and refresh the submit state. Chosen labels live in MMKV under
 * "final_choose_lable" and "add_lable", which the label screen also writes and onResume re-reads.
 * settingParameters builds a CreateNpcResponse, and handleUIState reports the result and finishes
 * the activity.
 */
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
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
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
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.ArrayList
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.setMaxInput
import com.allarel.dawn.aigc.role.Goods
import com.allarel.dawn.aigc.scene.role.view.GoodsGridLayout
import com.allarel.dawn.aigc.scene.role.view.RewardInputDialog
import com.allarel.dawn.aigc.scene.role.view.PublishViewStateDialog
import android.content.Intent
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.dialog.dialogTxtHor
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.LoggerUtils
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.ToastUtils
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.scene.role.EventTag
import com.allarel.dawn.aigc.scene.role.LableActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.response.CharacterCache
import kotlinx.coroutines.launch
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.share.ReportParam
import android.widget.EditText
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.IdentityLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescLabel
import android.text.Html
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.scene.role.CharacterActivity
import com.allarel.dawn.aigc.scene.role.adapter.FlowAdapter
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.allarel.dawn.aigc.role.ExplainDesc
import com.allarel.dawn.aigc.scene.role.response.setCreateRoleCache
import com.allarel.dawn.aigc.scene.role.view.DescribeDialog

private const val TAG = "CreateRoleFragment"

// Screen for creating or editing a role.

class CreateRoleFragment : BaseFragment(),
    CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    
    /**
     * Assigned in onCreateView before initView runs; every init and event method reads views
     * through it, so none may run before the view is inflated.
     */
    lateinit var binding: OneFragmentRoleBinding
    /**
     * True only while the pay switch is checked in the create branch of initPay. It makes a pay
     * level mandatory in setSureButton, forces the submitted private status to 1 on creation and
     * makes the pay fields non-null in the request.
     */
    private var choosePay = false
    /**
     * Last custom coin amount entered for the nsfwSelf item, null until the first entry; passed
     * back to RewardInputDialog so the next opening shows it.
     */
    var coinInput: Int? = null
    /**
     * Read from the arguments in initView only when not editing; its requestId becomes this page's
     * requestId, and its goods list, switch and config texts feed initPay and the explanation
     * dialogs.
     */
    var createConfigResult: CreateConfigResult? = null
    /**
     * Sent as the price only when creating with pay on and the nsfwSelf code chosen; every other
     * case sends null or the edit data's stored price.
     */
    var customInputCoinNum = 0 //自定义需要消费的金币数量
    /**
     * Set just before the activity is finished after a successful submit, so onStop does not write
     * back the draft that handleUIState has just cleared.
     */
    private var finishForSuccess = false
    /**
     * 0 means no gender chosen; 1, 2 and 3 map to the three buttons. Zero is sent as null to the
     * description and image generation requests, stored as null in the draft, and keeps the submit
     * button disabled.
     */
    var genderType = 0
    /**
     * Set by the change-picture button; initCharacterImage then takes the new upload URL as
     * stylesUrl even in edit mode, and the flag is passed on to CharacterActivity.
     */
    var isChangeRolePicture = false //是否更改了角色立绘
    /**
     * True from a crop result until the next initCharacterImage call, which then keeps the current
     * stylesUrl so only the round profile image changes; picUIState clears it when the upload
     * reports failure.
     */
    private var isCrop = false
    /**
     * Public state at load time from the edit data or draft, passed to PublishViewStateDialog
     * alongside the current isPublic.
     */
    var isFristPublic = false
    /**
     * Kept equal to privateStatus == 1; updatePublicOrPrivateView draws the icon and text from it.
     */
    var isPublic = false//公开角色
    //创建参数
    var npcCreateAttr: NpcCreateAttr? = null
    /**
     * Mirrors the original switch: 1 when checked, 0 otherwise. checkedChangeListener writes it,
     * and it is the first value in CreateNpcResponse.
     */
    var originalWork = 0 //是否是原创
    /**
     * Statistics page id, chosen in initView by whether an edit bean was passed.
     */
    var pageId = 0
    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    /**
     * Picker view returned with the chosen media; initCharacterImage closes it once the upload URL
     * arrives, so it stays open during the upload.
     */
    var picViewCallback: IPicViewInterface? = null
    /**
     * 1 for public and 0 for private; set from edit data, the draft or the permission dialog, and
     * saved in the draft.
     */
    var privateStatus = 0
    /**
     * Non-null means editing an existing role. Name and gender are locked, the draft is off,
     * requestId becomes its npcId, and submit calls updateNpcRequest.
     */
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    private lateinit var stsPicViewModel: StsPicViewModel
    /**
     * Labels from the loaded data that are not shown among the chosen ones. Outside Japanese these
     * are labels without an id, and, for edit data, those whose id lacks "desc". settingParameters
     * appends them to the submitted list so they are kept.
     */
    var temporaryList: MutableList<QueryNpcDescriptionLabel> = ArrayList()
    /**
     * Built directly instead of through ViewModelProvider, so it belongs to this fragment
     * instance; settingParameters attaches its observer once.
     */
    private val viewModle: CreatNpcViewModel by lazy {
        CreatNpcViewModel()
    }
    /**
     * Refreshed in onResume from the shared characterCache.generateStr; sent in both the
     * description request and the create request.
     */
    var generateString = ""
    /**
     * Copied from the edit data in settingParameters and only written to the log there.
     */
    var imgDesc = ""
    /**
     * Mirror of the name field, kept by its watcher, or set directly by initRoleName in edit mode;
     * submitted as the role name.
     */
    var taNameString = ""
    /**
     * Mirror of the identity field, submitted as the single IdentityLabel title.
     */
    var personalityName = ""
    /**
     * Mirror of the life-experience field, sent as extendInfo.lifeExperience and to the
     * description request.
     */
    var taCharacterString = ""
    //角色生日
    var birthdayTimestamp = ""  //本次用户修改后的生日
    /**
     * Display name of the sign from getZodiacSign, sent as a descriptive label when non-empty.
     */
    var zodiacSign = ""   //本次用户修改后的星座
    /**
     * Raw text of the age field. settingParameters rejects numeric values under 16 and sends the
     * text with a one-character suffix.
     */
    var age = ""  //本次用户修改后的年龄
    /**
     * Text of the secret field, sent as extendInfo.personality; initSecret restores it from the
     * draft's character value.
     */
    var interest = "" //本次用户修改后的兴趣爱好
    //创建角色Id
    var requestId = ""
    /**
     * Picture source for submission. isLocal selects image source 0 and workId "0"; otherwise
     * source 1 and the work's id are sent. It is replaced by the finalWork channel and by
     * initCreateUI for prefilled attributes.
     */
    var finalWork: Works = Works()
    /**
     * Server URL of the full-size style image sent on submit, chosen by initCharacterImage.
     */
    var stylesUrl = ""
    /**
     * Local path or URL shown in the large image view and used as the crop source.
     * settingParameters compares it with the edit data's stylesUrl to flag a changed picture.
     */
    var localstylesUrl = ""
    /**
     * Server URL of the round profile image sent on submit, taken from the url passed to
     * initCharacterImage.
     */
    var profileUrl = ""
    /**
     * Local path or URL shown in the round image view; a crop result replaces it.
     */
    var localProfileUrl = ""
    /**
     * Profile URL at load time; handleUIState compares it with localProfileUrl to report whether
     * the image was updated.
     */
    var originalProfileUrl = ""
    /**
     * Path most recently handed to the uploader; getOutputImagePath also sets it.
     */
    var temporaryLocalImage = ""
    /**
     * Only checked for emptiness in showExitConfirmation.
     */
    var imgUrl = ""
    /**
     * Route from the arguments. When it is non-empty and not the text "null", a successful result
     * is posted to routerCallbackLive instead of opening the role profile.
     */
    var router_back = ""
    /**
     * "-1" means not yet set. initPay copies it from the edit data, or sets "0" when creating with
     * pay available.
     */
    var nsfwStatus: String = "-1"
    /**
     * Pay switch state as "1" or "0", "-1" until set; sent only when editing or when pay is
     * chosen.
     */
    var paidStatus: String = "-1"
    /**
     * 当前支付等级code
     */
    var paymentLevelCode: String = ""
    /**
     * 当前lable选择
     */
    var npcDescriptionLabelListString: String = ""
    /**
     * Draft read once, on first access; later writes to the stored draft are not seen by this
     * page.
     */
    private val cache: CreateCache by lazy { getCreateRoleCache() }
    /**
     * The JvmName gives this accessor its own JVM name so it does not clash with the getter
     * generated for the delegated cache property.
     */
    @JvmName("cacheOfThisPage") private fun getCache() = cache
    /**
     * Created on first use; the listener drops the year and passes the display text, month and day
     * on to onBirthdayPicked.
     */
    private val birthdayDialog by lazy { BaseBirthdayDialog(object : BaseBirthdayDialog.BirthdaySelectedListener { override fun onBirthSelected(birthday: String, year: String, month: String, day: String) = onBirthdayPicked(birthday, month, day) }) }
    /**
     * True only when neither edit data nor create attributes were passed. initView sets it before
     * any init method runs, and it decides whether the draft is read, cleared on success and saved
     * in onStop.
     */
    private var useCache = true
    /**
     * Maps the original switch to originalWork 1 or 0 and refreshes the submit state; setting
     * isChecked in code also runs it.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        setSureButton()
        if (isChecked) {
            originalWork = 1
        } else {
            originalWork = 0
        }
    }
    /**
     * JSON last read by getNpcDescriptionList; onResume compares the stored labels with it to
     * decide whether to redraw the label area.
     */
    private var curLabelJson: String? = ""
    /**
     * Maps gender 1, 2 and 3 to button index 0, 1 and 2, highlights that button and resets the
     * other two. Any other value gives index -1, so all three are drawn unselected. For example,
     * type 2 gives index 1, and only tvFamale turns to the highlight color.
     */
    private fun changeGenderBtnSelect(type: Int) {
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
    /**
     * Does nothing unless the host activity implements IAiMainControl. When any field holds input,
     * it asks the host to show or hide its tab with the given flag. It then hides the bottom
     * button layout while the tab is showing and sets the root's bottom padding to the host's
     * navigation padding, keeping the other three paddings.
     */
    private fun checkAiEditState(hiding : Boolean = false) {
        val activity = this.activity
        if (activity is IAiMainControl) {
            if(isEditAny()){
                activity.showHideTab(hiding)
            }
            val show = activity.isTabShow()
            binding.btnLayout.visibility = if(show) View.GONE else View.VISIBLE
            val padding = activity.getNvaPadding(show)
            binding.root.setPadding(binding.root.paddingLeft,binding.root.paddingTop,binding.root.paddingRight,padding)
        }else {
            return
        }
    }
    // Re-encodes the image as PNG, downsampling when the longer side exceeds 1500 px.
    private fun convertToPng(inputImagePath: String, outputImagePath: String) {
        // Any failure while decoding or writing is printed and swallowed, so the output file may
        // be missing or partial afterwards.
        try {
            val options = BitmapFactory.Options()
            // The first decode reads only the dimensions, without allocating pixels, so a sample
            // size can be chosen before the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(inputImagePath, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // The longer side is divided by 1500 with integer division. For example, 4000x3000
            // gives inSampleSize 2 and decodes to about 2000x1500, while images whose sides are
            // 1500 or less keep full size.
            if (outWidth >= outHeight) {
                if (outWidth > 1500) {
                    options.inSampleSize = outWidth / 1500
                }
            } else if (outHeight > 1500) {
                options.inSampleSize = outHeight / 1500
            }
            options.inJustDecodeBounds = false
            // A file that cannot be decoded returns without creating the output file.
            val bitmap = BitmapFactory.decodeFile(inputImagePath, options) ?: return
            FileOutputStream(File(outputImagePath)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    /**
     * Collects the current fields and chosen labels and asks personalityDescViewModel for a
     * generated description. The answer reaches handleUIState(String) through the observer set in
     * initRoleCharacterDescription. Labels are copied to new objects holding only id, title and
     * description. Gender 0 is sent as null, and a birthday of "03-07" as "2024-03-07 00:00:00",
     * or empty when none is set.
     */
    private fun getGenerationData() {
        StatisticsUtil.clickEvent(
            this.pageId,
            OneCreateRoleActivity.ROLE_DESCRIPTION_EXPENSION
        )
        showBlackTipLoading()
        val list = ArrayList<NpcDescriptionLabel>()
        val npcDescriptionList = getNpcDescriptionList("final_choose_lable")
        if (npcDescriptionList.size > 0) {
            for (label in npcDescriptionList) {
                val copy = NpcDescriptionLabel()
                copy.defaultLabelId = label.defaultLabelId
                copy.npcLabelTitle = label.npcLabelTitle
                copy.npcLabelDesc = label.npcLabelDesc
                list.add(copy)
            }
        }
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
    /**
     * Reads the label JSON under the given key from MMKV; a null or empty value yields a new empty
     * list. Every call also records the raw JSON in curLabelJson, which onResume uses to detect
     * changes made by the label screen.
     */
    private fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel> {
        val json = AccountManager.mmkv.decodeString(key, "")
        curLabelJson = json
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
        // The millisecond prefix keeps names distinct between calls; the path is also stored in
        // temporaryLocalImage.
        val filesDir = context.filesDir
        val fileName = "${System.currentTimeMillis()}profile_local_image.png"
        val absolutePath = File(filesDir, fileName).absolutePath
        temporaryLocalImage = absolutePath
        return absolutePath
    }
    /**
     * Shows the display text in the birthday row and dismisses the picker; initBirthday also calls
     * it while the picker is not shown.
     */
    private fun handleBirthdaySelected(birthday: String) {
        Logger.d("onBirthdaySelected", "onBirthdaySelected() birthday = $birthday")
        binding.teBirthday.text = birthday
        birthdayDialog.safeDismiss()
    }
    /**
     * Pads month and day to two digits so the stored value is always "MM-dd"; for example, month
     * "3" and day "7" become "03-07". The sign row is then shown, and zodiacSign is read back from
     * the view text.
     */
    private fun onBirthdayPicked(birthday: String, month: String, day: String) {
        handleBirthdaySelected(birthday)
        val m = month.padStart(2, '0')
        val d = day.padStart(2, '0')
        birthdayTimestamp = "$m-$d"
        binding.replyLayoutConstellation.visibility = View.VISIBLE
        binding.textConstellation.visibility = View.VISIBLE
        binding.teConstellation.text = getZodiacSign(m.toInt(), d.toInt())
        zodiacSign = binding.teConstellation.text as String
    }
    /**
     * Closes the loading dialog for both outcomes. On success it picks the toast by mode,
     * broadcasts create_role_success and logs a completion event. It then hands the result to the
     * router callback or opens the role profile, clears the draft in draft mode and finishes the
     * activity; with create attributes it also closes the AI edit screen. A failure only shows the
     * result as a toast.
     */
    private fun handleUIState(state: CreatNpcState) {
        DialogUtil.closeLoading()
        when (state) {
            is CreatNpcState.RecordSuccess -> {
                var toast: String = ""
                // Creation uses one message; editing shows a submitted message for a public role
                // and a private message otherwise.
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
                    // Creation logs the role type: createSource from the attributes, or "1" when
                    // the page was opened without them.
                    var map = mutableMapOf<String, String>()
                    if (npcCreateAttr != null) {
                        map.put("role_type", npcCreateAttr?.createSource.toString())
                    } else {
                        map.put("role_type", "1")
                    }
                    StatisticsUtil.clickEvent(
                        this.pageId, OneCreateRoleActivity.COMPLETED, map
                    )
                } else {
                    var map = mutableMapOf<String, String>()
                    queryNpcDetailBean?.npcId?.let {
                        map.put("npc_id", it)
                    }
                    // Editing logs the npc id and whether the round image changed, comparing the
                    // path at load time with the current local path.
                    if (originalProfileUrl == localProfileUrl) {
                        map.put("update_image", "否")
                    } else {
                        map.put("update_image", "是")
                    }
                    StatisticsUtil.clickEvent(
                        this.pageId, OneCreateRoleActivity.COMPLETED, map
                    )
                }
                // The route value can arrive as the text "null", which is handled like an empty
                // one.
                if (!TextUtils.isEmpty(router_back) && !"null".equals(router_back)) {
                    GlobalLiveManager.routerCallbackLive.postValue(
                        RouterResult(router_back, StatisticsUtil.gson.toJson(state.data))
                    )
                } else {
                    // Without a route back, the profile page of the new or edited role opens,
                    // using the npcId from the result.
                    GAIRouter.build("/gai/scene/role_profile").putExtra(
                        "brief_role", BriefRole(npcId = state.data.npcId)
                    ).putExtra("isHome", true).putExtra("profile_from", "user_follow").start()
                }

                // Only the draft path clears the cache; edit and prefilled pages never read or
                // save one.
                if (useCache) {
                    clearCreateRoleCache()
                }
                // Must be set before finish, so the onStop that follows skips saving a draft.
                finishForSuccess = true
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
    /**
     * The factories write plain key strings, and initView reads the same keys; only the presence
     * of the edit bean decides edit mode.
     */
    companion object {
        private const val ARG_CREATE_CONFIG_RESULT = "create_config_result"
        private const val QUERYNPCDETAILBEAN = "queryNpcDetailBean"
        private const val ROUTERBACK = "routerBack"
    

        /**
         * Create mode: the config supplies requestId and goods, and non-null attributes prefill
         * the page and turn off the draft. The config must not be null, because initView
         * dereferences its requestId with !!.
         */
        fun newCreateInstance(
            createConfigResult: CreateConfigResult?,
            npcCreateAttr: NpcCreateAttr?,
            routerBack: String?
        ): CreateRoleFragment {
            val fragment = CreateRoleFragment()
            val bundle = Bundle()
            bundle.putParcelable("create_config_result", createConfigResult)
            bundle.putParcelable("role_create_attr", npcCreateAttr)
            bundle.putString("routerBack", routerBack)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Edit mode: a non-null bean locks name and gender and makes submit update that role.
         * initView does not read the config passed here when the bean is present.
         */
        fun newInstance(
            createConfigResult: CreateConfigResult?,
            queryNpcDetailBean: QueryNpcDetailBean?,
            routerBack: String?
        ): CreateRoleFragment {
            val fragment = CreateRoleFragment()
            val bundle = Bundle()
            bundle.putParcelable("create_config_result", createConfigResult)
            bundle.putParcelable("queryNpcDetailBean", queryNpcDetailBean)
            bundle.putString("routerBack", routerBack)
            fragment.arguments = bundle
            return fragment
        }
    
    }
    /**
     * 初始化年龄输入框
     */
    private fun initAge() {
        // 从缓存恢复年龄数据
        if (useCache && getCache().age != null) {
            // Age is restored from the draft first and then overwritten when the edit data has an
            // age label, so edit data wins.
            binding.etAge.setText(getCache().age)
            age = getCache().age.toString()
        }
        
        // 如果详情数据中有年龄，优先使用详情数据
        if (queryNpcDetailBean?.npcDescLabel != null && queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.isNotEmpty() == true) {
            // dropLast(1) removes the last character of the stored title. settingParameters
            // appends a one-character suffix to the age it sends, so an age stored that way comes
            // back as the bare number.
            val ageFromServer = queryNpcDetailBean?.npcDescLabel?.age?.npcLabelTitle?.dropLast(1)
            binding.etAge.setText(ageFromServer)
            age = ageFromServer.toString()
        }

        binding.etAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {

                // The field accepts 11 characters so the eleventh can trigger the toast and be cut
                // back to 10; setText re-enters this watcher with the shortened text.
                if (s!!.length == 11) {
                    showToast(
                        getString(
                            com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextView_textView,
                            10
                        )
                    )
                }
                if (s.length == 11) {

                    binding.etAge.setText(s.subSequence(0, 10))
                    binding.etAge.setSelection(binding.etAge.length())
                }
                // Every change is mirrored into age and refreshes the host tab state.
                age = s.toString()
                checkAiEditState()
            }
        })
    }
    /**
     * 初始化生日选择器
     */
    private fun initBirthday() {
        //时间戳
        val birthdayTimestamp = queryNpcDetailBean?.birthdayTimestamp
        //具体时间  格式 03-02
        val birthday = getCache().birthday

        // Uses the edit data's millisecond timestamp when present, otherwise the draft's "MM-dd"
        // text. It returns when neither is available, or when the draft is not used. The local val
        // birthdayTimestamp shadows the field of the same name, so the field is written below
        // through this.
        if (queryNpcDetailBean == null || birthdayTimestamp == null) {
            if (!useCache || birthday == null) {
                return
            }
        }

        var month = ""
        var day = ""
        if (birthdayTimestamp != null) {
            // Month and day are formatted in UTC, so a timestamp at midnight UTC keeps its
            // calendar day in every device time zone.
            val  date = Date(birthdayTimestamp)

            month = SimpleDateFormat("MM", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

            day = SimpleDateFormat("dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date)

        } else if (birthday != null) {
            // Draft text such as "03-07" splits into month "03" and day "07". A value without a
            // dash leaves day empty, and the method returns below.
            val list = birthday.split("-")
            month = list.getOrNull(0) ?: ""
            day = list.getOrNull(1) ?: ""
        }

        if (month.isNullOrEmpty() || day.isNullOrEmpty()) {
            return
        }
        Log.w("生日", "-month-$month-day-$day")

        // English shows the short month name followed directly by the day, for example "Mar07".
        // Other languages put the localized month and day units after each number.
        if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
            val text = getEnglishMonth(month) + day
            handleBirthdaySelected(text)
        } else {
            val text =
                month + getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_month) + day + getString(
                    com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_date
                )
            handleBirthdaySelected(text)
        }
        // Writes the field, not the local timestamp, in the same "MM-dd" form that
        // onBirthdayPicked uses.
        this.birthdayTimestamp = "$month-$day"
        binding.replyLayoutConstellation.visibility = View.VISIBLE
        binding.textConstellation.visibility = View.VISIBLE

        // Uses the same sign table as a manual pick, so restored and picked birthdays show the
        // same sign.
        binding.teConstellation.text = getZodiacSign(month.toInt(), day.toInt())
        this.zodiacSign = binding.teConstellation.text as String

    }
    /**
     * 显示底部弹窗
     */
    private fun initBottom(isRevise: Boolean) {
        // The sheet reports its choice back through onButtonClicked on this fragment.
        val instance = CreateBottomSheetDialog.newInstance(isRevise)
        instance.setListener(this)
        instance.showSafe(childFragmentManager, "OneCreateRoleActivity")
    }
    /**
     * 初始化角色图片
     */
    private fun initCharacterImage(url: String, cacheInit: Boolean = false) {
        // Switches from the create placeholder to the image header, then picks the server URLs.
        // From the draft, both come from the cache. After a crop, stylesUrl stays as it was.
        // Otherwise a changed picture takes the new url, an edited role keeps its stored
        // stylesUrl, and a new role takes url. profileUrl is the passed url or the cached one. The
        // image views show the local paths, not these URLs.
        binding.linCreate.visibility = View.GONE
        binding.constraintLayoutHeader.visibility = View.VISIBLE

        stylesUrl = if (cacheInit) {
            getCache().stylesUrl ?: ""
        } else {
            if (isChangeRolePicture) {
                if (isCrop) {
                    stylesUrl
                } else {
                    url
                }
            } else {
                if (queryNpcDetailBean != null && !TextUtils.isEmpty(queryNpcDetailBean?.stylesUrl)) {
                    if (isCrop) {
                        stylesUrl
                    } else {
                        queryNpcDetailBean?.stylesUrl!!
                    }
                } else {
                    if (isCrop) {
                        stylesUrl
                    } else {
                        url
                    }

                }

            }
        }

        profileUrl = if (cacheInit) getCache().profileUrl ?: "" else url
        // Reset here so a later upload without a crop updates stylesUrl again.
        isCrop = false
        Glide.with(AppUtil.getContext()).load(localstylesUrl).into(binding.imageviewPic)
        Glide.with(AppUtil.getContext()).load(localProfileUrl).into(binding.imageviewRoundPic)
        picViewCallback?.closePicView()
        // Crop flow: a non-empty crop result sets isCrop, replaces the round image path and
        // uploads it. picUIState then calls back into this method, which keeps stylesUrl and sets
        // profileUrl to the cropped upload's URL.
        binding.tvCropEdit.doubleClick {
            val currentIn = getActivity()
            if (currentIn != null) {
                PicSelectUtils.startHeaderCrop(
                    currentIn as AppCompatActivity,
                    localstylesUrl,
                    400
                ) { media ->
                    if (!media.cutPath.isNullOrEmpty()) {

                        isCrop = true
                        DialogUtil.showLoadingDialog(
                            currentIn as AppCompatActivity,
                            false,
                            getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title),
                            true
                        )
                        localProfileUrl = media.cutPath
                        uploadAvatar(File(media.cutPath))
                    }
                }
            }
        }

    }
    /**
     * 初始化创建UI
     */
    private fun initCreateUI() {

        // Chooses the starting image in order: edit data with both URLs, then create attributes
        // with an image URL, then the draft's local paths. With attributes, the work is marked
        // local; the local file is shown when given, while imgUrl is passed as the server URL. The
        // draft path passes cacheInit so the server URLs come from the cache.
        if (queryNpcDetailBean != null && !queryNpcDetailBean?.profileUrl.isNullOrEmpty() && !queryNpcDetailBean?.stylesUrl.isNullOrEmpty()) {
            originalProfileUrl = queryNpcDetailBean?.profileUrl!!
            isCrop = false
            localstylesUrl = queryNpcDetailBean?.stylesUrl!!
            localProfileUrl = queryNpcDetailBean?.profileUrl!!
            initCharacterImage(queryNpcDetailBean?.profileUrl!!)
        } else if (npcCreateAttr != null && !npcCreateAttr?.imgUrl.isNullOrEmpty()) {
            if (!npcCreateAttr?.localFilePath.isNullOrEmpty()) {
                finalWork = Works(
                    resourceUrl = npcCreateAttr?.localFilePath ?: "",
                    isLocal = true,
                )
                localProfileUrl = finalWork.resourceUrl
                localstylesUrl = finalWork.resourceUrl
                initCharacterImage(npcCreateAttr?.imgUrl ?: "")
            } else {
                finalWork = Works(
                    resourceUrl = npcCreateAttr?.imgUrl ?: "",
                    isLocal = true,
                )
                localProfileUrl = finalWork.resourceUrl
                localstylesUrl = finalWork.resourceUrl
                initCharacterImage(finalWork.resourceUrl)
            }

        } else if (useCache) {
            val profileUrl = getCache().localProfileUrl
            val stylesUrl = getCache().localStyleUrl
            if (!profileUrl.isNullOrEmpty() && !stylesUrl.isNullOrEmpty()) {
                originalProfileUrl = getCache().localProfileUrl ?: ""
                isCrop = false
                localstylesUrl = stylesUrl
                localProfileUrl = profileUrl
                initCharacterImage(profileUrl, true)
            }
        }

        // The placeholder stays clickable and opens the image source sheet.
        binding.linCreate.doubleClick { onCreateImageClick(it) }
    }
    /**
     * Logs the click and opens the source sheet in non-revise mode.
     */
    private fun onCreateImageClick(it: View) {//创建页面点击创建图片
        StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.CREAT_IMAGE)
        initBottom(false)
    }
    /**
     * 初始化lable数据显示
     */
    private fun initLable() {
        // Without edit labels, only the draft can provide labels. When it has none, or is not
        // used, both stored label keys are cleared so the label screen starts empty. A prefilled
        // create page always takes this return.
        if ((queryNpcDetailBean != null && queryNpcDetailBean?.npcDescriptionLabel?.isEmpty() == true) || queryNpcDetailBean == null) {
            var cachedLabels = if (useCache) {
                getCache().labels
            } else {
                null
            }
            if (!useCache || cachedLabels.isNullOrEmpty()) {
                AccountManager.mmkv?.encode("final_choose_lable", "")
                AccountManager.mmkv?.encode("add_lable", "");
                return
            }

        }
        val finalChooseList = mutableListOf<QueryNpcDescriptionLabel?>()
        // Edit data supplies the labels when the draft is off. Draft labels are converted to the
        // edit label type so both paths share the code below.
        var mList: List<QueryNpcDescriptionLabel>? = if (!useCache) {
            queryNpcDetailBean?.npcDescriptionLabel;
        } else {
            getCache().labels?.map {
                QueryNpcDescriptionLabel(it.defaultLabelId, it.npcLabelDesc, it.npcLabelTitle)
            };
        }

        if (mList == null) {
            return
        }
        if (!mList.isEmpty()) {
            // The concatenated titles form the baseline that settingParameters compares against to
            // report a label change.
            mList.forEach { npcDescriptionLabel ->
                npcDescriptionLabelListString += npcDescriptionLabel.npcLabelTitle
            }
        } else {
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "");
            return
        }
        // Japanese keeps every label as chosen. Other languages keep labels whose id contains
        // "desc", or any label with an id when it comes from the draft, and move the rest to
        // temporaryList. The kept labels are stored and drawn at once.
        when (GaiLanguageUtils.getCurLanguage()) {
            GAILanguage.JAPAN -> {
                for (i in mList) {
                    finalChooseList.add(i)
                }
            }
            else -> {
                for (i in mList) {
                    if (!TextUtils.isEmpty(i.defaultLabelId)) {
                        if (i.defaultLabelId?.contains("desc") == true || useCache) {
                            finalChooseList.add(i)
                        } else {
                            temporaryList.add(i)
                        }
                    } else {
                        temporaryList.add(i)
                    }
                }
                if (finalChooseList.size > 0) {
                    AccountManager.mmkv?.encode(
                        "final_choose_lable",
                        StatisticsUtil.gson.toJson(finalChooseList)
                    );
                    undataInitLable()
                }
            }
        }


        if (finalChooseList.size > 0) {//日文直接展示
            if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
                // Japanese labels without an id get local ids "1", "2" and so on. For example, ids
                // "desc_a", none, none become "desc_a", "1", "2". The add list then holds a
                // leading add-button entry followed by "1" and "2", because ids containing "desc"
                // are left out of it.
                val finalSaveLableList = ArrayList<NpcDescriptionLabel>()
                var lableNo = 1
                finalChooseList.forEach {
                    val addLabel = NpcDescriptionLabel()
                    if (TextUtils.isEmpty(it?.defaultLabelId)) {
                        addLabel.defaultLabelId = "" + lableNo
                        addLabel.isLocal = true
                        lableNo += 1
                    } else {
                        addLabel.isLocal = false
                        addLabel.defaultLabelId = it?.defaultLabelId.toString()
                    }
                    addLabel.npcLabelDesc = it?.npcLabelDesc.toString()
                    addLabel.npcLabelTitle = it?.npcLabelTitle.toString()
                    finalSaveLableList.add(addLabel)
                }
                AccountManager.mmkv?.encode(
                    "final_choose_lable",
                    StatisticsUtil.gson.toJson(finalSaveLableList)
                );
                if (finalSaveLableList.size > 0) {
                    val finalAddLableList = ArrayList<NpcDescriptionLabel>()
                    finalSaveLableList.forEach {
                        if (!it.defaultLabelId.contains("desc")) {
                            val labelAdd = NpcDescriptionLabel()
                            labelAdd.defaultLabelId = it.defaultLabelId
                            labelAdd.npcLabelDesc = it.npcLabelDesc
                            labelAdd.npcLabelTitle = it.npcLabelTitle
                            finalAddLableList.add(labelAdd)
                        }
                    }
                    if (finalAddLableList.size > 0) {
                        val labelAdd = NpcDescriptionLabel()
                        labelAdd.isAdd = true
                        finalAddLableList.add(0, labelAdd)
                        AccountManager.mmkv?.encode(
                            "add_lable",
                            StatisticsUtil.gson.toJson(finalAddLableList)
                        );
                    }
                }
                undataInitLable()
            }
        }

        // When nothing was chosen, both stored keys are cleared, as in the early returns.
        if (finalChooseList.size == 0) {
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "");
        }
    }
    /**
     * 初始化原创声明
     */
    private fun initOriginalCreation() {
        // The listener is removed and attached again before isChecked is set, so restoring the
        // draft or edit value runs it once and updates originalWork. Edit data can only switch it
        // on.
        binding.inspireSwitch.setOnCheckedChangeListener(null)
        binding.inspireSwitch.setOnCheckedChangeListener(checkedChangeListener)
        if (useCache && getCache().original != null) {
            binding.inspireSwitch.isChecked = getCache().original == 1
        }

        if (queryNpcDetailBean != null) {
            if (queryNpcDetailBean?.originalWork != null) {
                if (queryNpcDetailBean?.originalWork == "1") {
                    binding.inspireSwitch.isChecked = true
                }
            }
        }
        val text1 = getString(com.allarel.dawn.aigc.base.R.string.app_Character_Original_create02)
        val text2 = getString(com.allarel.dawn.aigc.base.R.string.app_Character_Original_create03)
        // The two texts are joined by one space, so the second color span starts at text1.length +
        // 1. For example, a first text of 8 characters is colored over 0 to 8, and the second from
        // 9.
        val combinedText = "$text1 $text2"
        val spannableString = SpannableString(combinedText)

        // 第一部分文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_666666)),
            0,
            text1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 第二部分文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_DCDCDC)),
            text1.length + 1, // +1 是因为空格
            combinedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置到布局中的 TextView
        binding.textviewOriginalCreation.text = spannableString
        binding.textviewOriginalCreation.setOnClickListener {
            // Opens the common web page with the original statement type.
            jumpWeb("ORIGINAL_STATEMENT")
        }
    }
    /**
     * Handles three cases. Editing with a config copies the stored statuses and hides the section
     * when the role's nsfw switch is "1". Otherwise it shows the stored pay state, binds the goods
     * and preselects the stored level; no switch listener is set here, so choosePay stays false.
     * Creating with the config's switch "1" hides the section. In every other case nsfwStatus
     * becomes "0" and the switch drives paidStatus, choosePay and which panel shows. The
     * explanation buttons are bound only while the section stays visible.
     */
    private fun initPay() {
        //判断当前创建页面是否收费(不可编辑状态)
        if (queryNpcDetailBean != null && queryNpcDetailBean?.config != null) {
            nsfwStatus = queryNpcDetailBean?.nsfwStatus ?: "0"
            paidStatus = queryNpcDetailBean?.paidStatus ?: "0"
            paymentLevelCode = queryNpcDetailBean?.paymentLevelCode ?: ""
            if (queryNpcDetailBean?.nsfwSwitch.equals("1")) {
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                if (queryNpcDetailBean != null) {
                    binding.ivChoosePay.isChecked =
                        queryNpcDetailBean?.paidStatus == "1"
                    binding.constraintPayContent.visibility =
                        if (queryNpcDetailBean?.paidStatus == "1") View.VISIBLE else View.GONE
                    binding.constraintPermissions.visibility =
                        if (queryNpcDetailBean?.paidStatus == "1") View.GONE else View.VISIBLE
                }
                var goodsList = queryNpcDetailBean?.goodsList;
                if (goodsList != null) {
                    // In edit mode, picking a goods item only updates the pay level code.
                    binding.customSelectableView.onItemSelectedListener = {
                        Log.d("Selected", "选中的商品: ${it.result}")
                        paymentLevelCode = it.code
                    }
                    binding.customSelectableView.bindGoods(goodsList)
                    binding.customSelectableView.setSelectedCode(queryNpcDetailBean?.paymentLevelCode)
                }
                if (true) {
                    binding.tvNotEditablePay.visibility = View.VISIBLE
                    binding.tvNotEditablePayPricing.visibility = View.VISIBLE
                }
            }
        } else if (createConfigResult?.nsfwSwitch.equals("1")) {
            binding.constraintPay.visibility = View.GONE
            return
        } else {
            nsfwStatus = "0"
            binding.ivChoosePay.setOnCheckedChangeListener(null)
            // Checked shows the pricing panel and hides permissions; unchecked does the reverse.
            // paidStatus and choosePay follow the switch.
            binding.ivChoosePay.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    paidStatus = "1"
                    choosePay = true
                    binding.constraintPayContent.visibility = View.VISIBLE
                    binding.constraintPermissions.visibility = View.GONE
                } else {
                    paidStatus = "0"
                    choosePay = false
                    binding.constraintPayContent.visibility = View.GONE
                    binding.constraintPermissions.visibility = View.VISIBLE
                }
            }
            if (createConfigResult != null) {
                var goodsList = createConfigResult?.goodsList;
                if (goodsList != null) {
                    binding.customSelectableView.onItemSelectedListener = {
                        onPayGoodsSelected(this, binding.customSelectableView, it)
                    }
                    binding.customSelectableView.bindGoods(goodsList)
                }
            }
        }
        binding.ivExplainPay.setOnClickListener {//开启付费说明
            onPaidStatusClick(this, it)
        }
        binding.ivExplainPricing.setOnClickListener {//开启定价说明
            onPaymentLevelClick(this, it)
        }
    }
    /**
     * The nsfwSelf item opens RewardInputDialog, limited to the item's price range and prefilled
     * with the last amount; the item is selected only when an amount comes back. Other items are
     * selected at once, and their code becomes the pay level. setSureButton runs right away,
     * before any amount has been entered for nsfwSelf.
     */
    private fun onPayGoodsSelected(
        fragment: CreateRoleFragment,
        layout: GoodsGridLayout,
        selectedGoods: Goods
    ) {
        if(selectedGoods.code == "nsfwSelf"){
            val rewardInputDialog = RewardInputDialog()
            rewardInputDialog.maximumCoinCount =selectedGoods.priceMax
            rewardInputDialog.minimumCoinCount =selectedGoods.priceMin
            rewardInputDialog.count = fragment.coinInput
            // The callback value is the entered coin amount.
            rewardInputDialog.listener = { minutes ->
                // 用户输入的金币数量
                onCustomCoinEntered(fragment,selectedGoods,layout, minutes)
            }
            rewardInputDialog.show(fragment.childFragmentManager, "")
        }else{
            layout.selectCustomInputItem(selectedGoods)
            Log.d("Selected", "选中的商品: ${selectedGoods.result}")
            fragment.paymentLevelCode = selectedGoods.code
        }
        fragment.setSureButton()
    }
    /**
     * Stores the amount and writes it into the item's result text so the grid shows it. It then
     * selects the item, sets the level code to nsfwSelf, and applies the same enable checks as
     * setSureButton inline, without the host tab refresh.
     */
    private fun onCustomCoinEntered(
        fragment: CreateRoleFragment,
        goods: Goods,
        layout: GoodsGridLayout,
        customInputCoinNum: Int
    ) {
        fragment.coinInput = customInputCoinNum
        goods.result = customInputCoinNum.toString()
        layout.selectCustomInputItem(goods)
        fragment.customInputCoinNum = customInputCoinNum

        fragment.paymentLevelCode = "nsfwSelf"

        if (fragment.genderType == 0 || TextUtils.isEmpty(fragment.stylesUrl) || TextUtils.isEmpty(
                fragment.profileUrl
            )
        ) {
            fragment.showNextTextviewGenerate(false)
        } else if (TextUtils.isEmpty(fragment.binding.etTaPersonalityName.text?.trim())) {
            fragment.showNextTextviewGenerate(false)
        } else if (TextUtils.isEmpty(fragment.binding.etTaName.text?.trim())) {
            fragment.showNextTextviewGenerate(false)
        } else if (fragment.getNpcDescriptionList("final_choose_lable").size <= 0) {
            fragment.showNextTextviewGenerate(false)
        } else if (fragment.choosePay && (fragment.nsfwStatus == "-1" || fragment.paymentLevelCode == "")) {
            fragment.showNextTextviewGenerate(false)
        } else {
            fragment.showNextTextviewGenerate(true)
        }

    }
    /**
     * Takes the pay explanation from the edit config when editing, else from the create config. A
     * missing entry becomes the text "null", because toString is called on the nullable result.
     */
    private fun onPaidStatusClick(fragment: CreateRoleFragment, view: View) {
        val title = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paidStatus?.name.toString()
        } else {
            fragment.createConfigResult?.config?.paidStatus?.name.toString()
        }
        val desc = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paidStatus?.example.toString()
        } else {
            fragment.createConfigResult?.config?.paidStatus?.example.toString()
        }
        fragment.showExplainDescView(title, desc)
    }
    /**
     * Uses the same source choice as onPaidStatusClick, for the pricing level explanation.
     */
    private fun onPaymentLevelClick(fragment: CreateRoleFragment, view: View) {
        val title = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paymentLevelCode?.name.toString()
        } else {
            fragment.createConfigResult?.config?.paymentLevelCode?.name.toString()
        }
        val desc = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paymentLevelCode?.example.toString()
        } else {
            fragment.createConfigResult?.config?.paymentLevelCode?.example.toString()
        }
        fragment.showExplainDescView(title, desc)
    }
    /**
     * The limit is the language-dependent maximum for 800. The field accepts one extra character
     * so editTextMax can see max + 1, cut back and toast. Edit data is written before the watcher
     * is attached and is mirrored by hand. Attribute or draft text is written after, so the
     * watcher mirrors it. Generation results arrive through the personality description observer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleCharacterDescription() {
        val characterMax = GaiLanguageUtils.getMaxLen(800)
        binding.etTaCharacter.setMaxInput(characterMax + 1)
        if (queryNpcDetailBean != null && queryNpcDetailBean?.extendInfo != null) {
            queryNpcDetailBean?.extendInfo?.lifeExperience?.let {
                binding.etTaCharacter.setText(queryNpcDetailBean?.extendInfo?.lifeExperience)
                taCharacterString = queryNpcDetailBean?.extendInfo?.lifeExperience.toString()
            }
        }
        val editableText = binding.etTaCharacter.editableText
        val textView = binding.tvTaCharacterMax
        val editText = binding.etTaCharacter
        editTextMax(editableText, textView, editText, characterMax)
        binding.characterClear.doubleClick {
            val clearDialog = dialogTxtActionHor(
                getString(R.string.Creat_Daily_Clear),
                getString(R.string.Creat_Daily_Clear_popup1),
                getString(R.string.Creat_Daily_Clear_button1),
                getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
                false,
                {
                    binding.etTaCharacter.setText("")
                    it.safeDismiss(true)
                }, { it.safeDismiss(true) })
            clearDialog.show(childFragmentManager)
        }

        binding.etTaCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                taCharacterString = s.toString()
                editTextMax(s, binding.tvTaCharacterMax, binding.etTaCharacter, characterMax)
                checkAiEditState()
            }

        })

        // Fall back to the cached text only when the attribute gives no setting
        var npcSetting = npcCreateAttr?.npcSetting
        // Attribute text wins over the draft; the draft is read only on the draft path.
        if (TextUtils.isEmpty(npcSetting) && useCache) {
            npcSetting = getCache().lifeExperience
        }
        if (npcSetting != null) binding.etTaCharacter.setText(npcSetting)
        // Observes with the view lifecycle, so results are not delivered after the view is
        // destroyed.
        personalityDescViewModel.liveData.observe(
            viewLifecycleOwner
        ) { handleUIState(it) }
        // An empty field generates at once. Existing text needs confirmation because the result
        // replaces it.
        binding.oneClickGeneration.doubleClick {
            if (TextUtils.isEmpty(binding.etTaCharacter.text.toString())) {
                getGenerationData()
            } else {
                showConfirmDialog(
                    binding.etTaCharacter.text.toString(),
                    binding.etTaCharacter
                )
            }
        }

        // Opens the image source sheet with its default arguments.
        binding.imageviewMoreCharacter.doubleClick {
            CreateBottomSheetDialog().apply {
                setListener(this@CreateRoleFragment)
            }.also {
                it.show(this@CreateRoleFragment.childFragmentManager, it.getTag())
            }
        }
    }
    /**
     * Shows the description note with a confirm button that dismisses it; the other action does
     * nothing.
     */
    private fun initRoleCharacterDescriptionClick(
        view: CreateRoleFragment,
        it: View?
    ) {
        showSafe(
            dialogTxtActionHor(
                view.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Description_note2),
                view.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button), null,
                { mDialog ->
                    mDialog.safeDismiss(true) }, { mDialog -> })
                , view.childFragmentManager, ""
            )
    }
    /**
     * The limit is the language-dependent maximum for 20, plus one character for truncation. Edit
     * mode shows the stored name greyed, disabled and without a counter, and attaches no watcher.
     * Otherwise the watcher mirrors the text and refreshes the submit state. The prefill from
     * attributes or draft is set after the watcher, so the watcher records it.
     */
    private fun initRoleName() {
        val maxInputNum = GaiLanguageUtils.getMaxLen(20)
        binding.etTaName.setMaxInput(maxInputNum + 1)
        editTextMax(
            binding.etTaName.editableText,
            binding.tvTaNameMax,
            binding.etTaName,
            maxInputNum
        )
        if (queryNpcDetailBean != null && !queryNpcDetailBean?.npcName.isNullOrEmpty()) {
            binding.etTaName.setText(queryNpcDetailBean?.npcName)
            binding.etTaName.setTextColor(getColor(R.color.color_666666))
            binding.etTaName.isEnabled = false
            taNameString = queryNpcDetailBean?.npcName.toString()
            binding.nameNotEditable.visibility=View.VISIBLE
            binding.tvTaNameMax.visibility=View.GONE
        } else {
            binding.etTaName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSureButton()
                    taNameString = s.toString()
                    editTextMax(
                        s,
                        binding.tvTaNameMax,
                        binding.etTaName,
                        maxInputNum
                    )
                }
            })

            // When attributes are present the draft is ignored, even if their name is null.
            val name = if (npcCreateAttr != null) npcCreateAttr?.npcName else if (useCache) getCache().name else null
            name?.let { binding.etTaName.setText(it) }
        }

    }
    /**
     * A known status from edit data or the draft sets privateStatus, isPublic and the first-public
     * baseline, and opens the dialog in modify mode. Otherwise the dialog opens in first-time mode
     * with no baseline. The dialog's callback sets isPublic and privateStatus together and redraws
     * the row.
     */
    private fun initRolePermissions() {
        // 在类中添加一个方法来处理点击事件
        fun showPublishViewStateDialog(isFristPublic: Boolean, isPublic: Boolean,useModify: Boolean) {
            // The lambda parameter shadows the field, hence the qualified this.
            val newInstance = PublishViewStateDialog(isFristPublic,isPublic,useModify) { isPublic ->
                this@CreateRoleFragment.isPublic = isPublic
                privateStatus = if (isPublic) 1 else 0
                updatePublicOrPrivateView()

            }
            showSafe(newInstance, childFragmentManager, "PublishViewStateDialog")
        }
// 主方法
        if (queryNpcDetailBean?.privateStatus != null || (useCache && getCache().privateStatus != null)) {
            // Edit data takes precedence; the draft's status is used only when the edit value is
            // null.
            val statusValue = queryNpcDetailBean?.privateStatus ?: getCache().privateStatus
            privateStatus = statusValue ?: 0
            isPublic = privateStatus == 1
            isFristPublic = privateStatus == 1
            updatePublicOrPrivateView()

            binding.replyLayout2.doubleClick {
                setSureButton()
                showPublishViewStateDialog(isFristPublic,isPublic,true)
            }
        } else {
            binding.replyLayout2.doubleClick {
                showPublishViewStateDialog(false,isPublic,false)
            }
        }
    }
    /**
     * Identity field with the language-dependent limit for 140. Edit data fills it before the
     * watcher is attached and is mirrored by hand. Attribute or draft text comes after the
     * watcher, so it is mirrored and refreshes the submit state.
     */
    private fun initRoleharacter() {


        val maxInputNum = GaiLanguageUtils.getMaxLen(140)
        binding.etTaPersonalityName.setMaxInput(maxInputNum + 1)
        queryNpcDetailBean?.let {
            if (it.identityLabel?.npcLabelTitle.isNullOrEmpty().not()
            ) {
                binding.etTaPersonalityName.setText(queryNpcDetailBean?.identityLabel?.npcLabelTitle)
                personalityName = queryNpcDetailBean?.identityLabel?.npcLabelTitle.toString()
            }
        }
        editTextMax(
            binding.etTaPersonalityName.editableText,
            binding.tvTaPersonalityNameMax,
            binding.etTaPersonalityName,
            maxInputNum
        )
        binding.etTaPersonalityName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                personalityName = s.toString()
                editTextMax(
                    s,
                    binding.tvTaPersonalityNameMax,
                    binding.etTaPersonalityName,
                    maxInputNum
                )
            }
        })
        // When attributes are present the draft is ignored, even if their description is null.
        val desc = if (npcCreateAttr != null) npcCreateAttr?.npcDesc else if (useCache) getCache().desc else null
        Logger.d("jdoe", "initRoleharacter: desc=${getCache().desc}")
        desc?.let { binding.etTaPersonalityName.setText(it) }
        // 开启角色人设
        binding.imageviewMorePersonalityName.doubleClick {
            showSafe(
                dialogTxtActionHor(
                    this@CreateRoleFragment.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_note2),
                    this@CreateRoleFragment.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button), null,
                    { mDialog ->
                        mDialog.safeDismiss(true) }, { mDialog -> })
                    , childFragmentManager, ""
                )

        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initSecret() {
        // The draft value comes first; the edit data's personality text replaces it when present.
        // The watcher below mirrors every change into interest.
        if (useCache && getCache().character != null) {
            binding.etSecret.editView.setText(getCache().character.toString())
            interest = getCache().character.toString()
        }
        /*仅修改从编辑界面进入的*/
        if (queryNpcDetailBean != null && queryNpcDetailBean?.extendInfo != null &&
            queryNpcDetailBean?.extendInfo?.personality != null
        ) {
            binding.etSecret.editView.setText(
                queryNpcDetailBean?.extendInfo?.personality
            )
            interest = queryNpcDetailBean?.extendInfo?.personality.toString()
        }
        binding.imSecret.doubleClick {
            dialogTxtActionHor(
                getString(R.string.Creat_Role_birth_secret_note2),
                getString(R.string.Creat_Role_Character_setting_button),
                onPositiveClick = {
                    it.safeDismiss(true)
                }, onNegativeClick = {
                }).showSafe(
                childFragmentManager,
                ""
            )

        }
        binding.etSecret.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                interest = s.toString()
                checkAiEditState()
            }
        })

    }
    /**
     * Runs once from onCreateView. The view models come first because later init methods observe
     * them. The arguments decide the mode; then the shared characterCache is reset, the upload
     * result flow is collected, requestId is set and click handlers are bound. The init methods
     * then fill the sections in order.
     */
    private fun initView() {
        initViewModel()
        //接收传递的值
        npcCreateAttr = arguments?.getParcelableCus(
            "role_create_attr",
            NpcCreateAttr::class.java
        )//识别
        // The edit bean selects edit mode whenever it is present.
        queryNpcDetailBean = arguments?.getParcelable("queryNpcDetailBean")//编辑
        router_back = arguments?.getString("routerBack") ?: ""
        // Draft mode only when the page was opened with neither edit data nor create attributes.
        useCache = queryNpcDetailBean == null && npcCreateAttr == null
        //如果不是从编辑页面进入的则使用缓存的数据
        OneCreateRoleActivity.characterCache =
            if (useCache && getCache().secondCache != null) getCache().secondCache ?: CharacterCache() else CharacterCache()
        // The shared cache has just been reset: from the draft's secondCache in draft mode, or to
        // a fresh instance otherwise. Create attributes without a local file then seed it with
        // their reference image and image description.
        npcCreateAttr?.let {
            if (it.localFilePath.isNullOrEmpty()) {
                val characterCache = OneCreateRoleActivity.characterCache
                if (!npcCreateAttr?.refImgUrl.isNullOrEmpty()) {
                    characterCache.imgLocalUrl = npcCreateAttr!!.refImgUrl!!
                }
                if (!npcCreateAttr?.imageDesc.isNullOrEmpty()) {
                    characterCache.txtDesc = npcCreateAttr!!.imageDesc!!
                }
            }
        }
        // Same choice as getStatisticPageId.
        pageId =
            if (queryNpcDetailBean == null) PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY else PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY

        //Sts图片
        lifecycleScope.launch {
            // Each upload result goes to picUIState; collection lasts for the fragment's lifecycle
            // scope.
            stsPicViewModel.data.collect { picUIState(it) }
        }
        if (queryNpcDetailBean != null) {
            binding.toolbarTitle.text = getString(R.string.Edit_Role)
        }
        // Creation needs the config from the arguments; editing uses the npc id as requestId.
        if (queryNpcDetailBean == null) {
            createConfigResult = arguments?.getParcelable("create_config_result")
            requestId = createConfigResult!!.requestId
        } else {
            requestId = queryNpcDetailBean!!.npcId.toString()
        }
        //扣费项
        binding.clickFlowLayout.doubleClick {
            // Opens the label picker; its choices come back through MMKV and onResume.
            onLableClick(this)
        }
        //添加标签
        binding.linAddLabel.doubleClick {
            activity?.let {
                startActivity(
                    Intent(it, LableActivity::class.java)
                )
            }
        }
        binding.fraLable.doubleClick {
            activity?.let {
                startActivity(
                    Intent(it, LableActivity::class.java)
                )
            }
        }

        //出生日期
        binding.replyLayoutBirthday.doubleClick {
            // The lazy dialog is created on the first tap.
            birthdayDialog.showSafe(
                childFragmentManager,
                ""
            )
        }
        // Watchers attached in these sections call setSureButton, which reads labels from MMKV.
        // onViewCreated runs setSureButton again once all sections, including initLable, have been
        // filled.
        initgender()
        initCreateUI()
        initRoleName()
        initRoleharacter()
        initLable()
        initRoleCharacterDescription()
        initRolePermissions()
        initBirthday()//出生日期
        initAge()//年龄
        initSecret()//秘密
        ///初始化积分
        initPay()
        initOriginalCreation()
        // Shows the extra sections and hides the site row.
        binding.tvMore.doubleClick {
            onMoreClick(this)
        }
        // Back asks for confirmation. Confirming resets the shared characterCache, posts the back
        // event and finishes. The draft itself is not cleared, so onStop still saves it in draft
        // mode.
        binding.ivBack.doubleClick {
            dialogTxtHor(
                getString(R.string.Aigc_Create_Back_Note5), leftCall = {
                    it.safeDismiss(true)
                }, rightCall = {
                    // 重置 perssion 和 自定义权限
                    OneCreateRoleActivity.characterCache = CharacterCache()
                    LiveEventBus.get<String>(EventTag.CREATE_CRATE_BACK).post("")
                    activity?.finish()
                }
            ).showSafe(childFragmentManager, "")
        }
        // Another screen delivers a Works item as JSON; onLocalProfileData ignores an empty value.
        SingleLiveDataBus.getChannel<String>("finalWork")
            .observe(viewLifecycleOwner) {
                LoggerUtils.d("channel it=$it")
                onLocalProfileData(it)
            }
        // Uploads directly when editing, and opens the source sheet when creating.
        binding.changeRolePicture.doubleClick {
            LoggerUtils.e("发送")
            onChangeRolePictureClick(this)
        }
        // Its clickable state is controlled by showNextTextviewGenerate.
        binding.textNext.doubleClick {
            onSettingClick(this)
        }

        val prefix = getString(R.string.app_Character_Original_create05)
        val highlighted = getString(R.string.app_Character_Original_create06)
        // Two spaces separate the parts, so the highlight starts at prefix.length + 2. A prefix of
        // 10 characters leaves indexes 10 and 11 as spaces and highlights from 12.
        val combinedText = "$prefix  $highlighted" // 插入空格
        val spannable = SpannableString(combinedText)
        // 设置前半部分颜色
        val prefixColor =
            ContextCompat.getColor(binding.root.context, com.allarel.dawn.aigc.scene.role.R.color.color_66999999)
        spannable.setSpan(
            ForegroundColorSpan(prefixColor),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置高亮部分颜色和下划线
        val highlightColor =
            ContextCompat.getColor(binding.root.context, com.allarel.dawn.aigc.scene.role.R.color.color_66DCDCDC)
        val highlightStart = prefix.length + 2 // 高亮部分的起始位置
        val highlightEnd = combinedText.length // 高亮部分的结束位置
        spannable.setSpan(
            ForegroundColorSpan(highlightColor),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加下划线
        spannable.setSpan(
            UnderlineSpan(),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置到 TextView
        binding.tvCombined.text = spannable
        // Opens the common web page with the creative convention type.
        binding.tvCombined.setOnClickListener{
            onCreativeConventionClick(this)
        }

    }
    /**
     * Opens the label picker screen when the fragment is attached.
     */
    private fun onLableClick(fragment: CreateRoleFragment) {
        fragment.activity?.let {
            fragment.startActivity(Intent(it, LableActivity::class.java))
        }
    }
    /**
     * Opens the label picker screen when the fragment is attached.
     */
    private fun onOtherLableClick(fragment: CreateRoleFragment) {
        fragment.activity?.let {
            fragment.startActivity(Intent(it, LableActivity::class.java))
        }
    }
    /**
     * Refreshes the submit state, then reveals the extra sections.
     */
    private fun onMoreClick(fragment: CreateRoleFragment) {
        fragment.setSureButton()
        fragment.binding.linMore.visibility = View.VISIBLE
        fragment.binding.linSite.visibility = View.GONE
    }
    /**
     * Asks for confirmation outside draft mode, and finishes at once in draft mode.
     */
    private fun onBackClick(fragment: CreateRoleFragment) {
        if(!fragment.useCache){
            fragment.showExitConfirmation()
        }else{
            fragment.activity?.finish()
        }
    }
    /**
     * Parses the Works item and uses its resourceUrl as both local paths. It then redraws the
     * image with that path as the URL; the parsed work's isLocal decides the submitted image
     * source.
     */
    private fun onLocalProfileData(data:String){
        if(data.isEmpty()) return
        val work : Works = StatisticsUtil.gson.fromJson(data, object : TypeToken<Works>() {}.type)
        finalWork = work
        localProfileUrl = work.resourceUrl
        localstylesUrl = work.resourceUrl
        initCharacterImage(url = localstylesUrl)
    }
    /**
     * Edit mode goes straight to the local picker with the work marked local; creation opens the
     * source sheet. Both paths set isChangeRolePicture and log the change event.
     */
    private fun onChangeRolePictureClick(fragment: CreateRoleFragment) {
        fragment.isChangeRolePicture = true
        if (fragment.queryNpcDetailBean != null) {
            StatisticsUtil.clickEvent(fragment.pageId, OneCreateRoleActivity.UPLOD_IMAGE)
            fragment.finalWork.isLocal = true
            fragment.localUpload()
        } else {
            fragment.initBottom(false)
        }
        StatisticsUtil.clickEvent(fragment.pageId, OneCreateRoleActivity.CHANGE_IMAGE)
    }
    /**
     * Submits the form through settingParameters.
     */
    private fun onSettingClick(fragment: CreateRoleFragment) {
        fragment.settingParameters()
    }
    /**
     * Opens the creative convention page.
     */
    private fun onCreativeConventionClick(fragment: CreateRoleFragment) {
        fragment.jumpWeb("CREATIVE_CONVENTION")
    }
    /**
     * Edit mode locks the three buttons, greys their text and marks the stored gender with the
     * locked background. Any stored value other than 1 or 2, including null, becomes 3. Create
     * mode takes the gender from the attributes or the draft, where values other than 1 and 2 also
     * become 3. It highlights that button and binds all three.
     */
    private fun initgender() {
        if(queryNpcDetailBean != null){
            binding.genderNotEditable.visibility = View.VISIBLE
            binding.tvBoy.setClickable(false)
            binding.tvFamale.setClickable(false)
            binding.tvOther.setClickable(false)
            when(queryNpcDetailBean?.genderType){
                1 ->{
                    binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                    binding.tvBoy.setBackground(ResourceUtils.getDrawable(R.drawable.rounded_10_515155_2d2d32_background))
                    genderType = 1
                    binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                    binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                    binding.tvOther.setTextColor(getColor(R.color.color_666666))
                }
                2 ->{
                    binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                    binding.tvFamale.setBackground(ResourceUtils.getDrawable(R.drawable.rounded_10_515155_2d2d32_background))
                    genderType = 2
                    binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                    binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                    binding.tvOther.setTextColor(getColor(R.color.color_666666))
                }
                else -> {
                    binding.tvOther.setTextColor(getColor(R.color.color_666666))
                    binding.tvOther.setBackground(ResourceUtils.getDrawable(R.drawable.rounded_10_515155_2d2d32_background))
                    genderType = 3
                    binding.tvBoy.setTextColor(getColor(R.color.color_666666))
                    binding.tvFamale.setTextColor(getColor(R.color.color_666666))
                    binding.tvOther.setTextColor(getColor(R.color.color_666666))
                }
            }
        }else{
            val gender_type = npcCreateAttr?.genderType ?: getCache().genderType
            Logger.d("devlog","initgender: $gender_type")
            if(gender_type != null){
                when(gender_type.toInt()){
                    1 ->{
                        genderType = 1
                    }
                    2->{
                        genderType = 2
                    }
                    else -> {
                        genderType = 3
                    }
                }
                changeGenderBtnSelect(genderType)
            }
            binding.tvBoy.doubleClick {
                StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.GENDER_SELECTION)
                genderType = 1
                changeGenderBtnSelect(1)
                setSureButton()
            }
            binding.tvFamale.doubleClick {
                StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.GENDER_SELECTION)
                genderType = 2
                changeGenderBtnSelect(2)
                setSureButton()
            }
            binding.tvOther.doubleClick {
                StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.GENDER_SELECTION)
                genderType = 3
                changeGenderBtnSelect(3)
                setSureButton()
            }
        }

    }
    /**
     * Returns true at the first field holding input, checking gender and style URL, names, labels,
     * birthday, life experience, age, secret and the pay switch. Whitespace-only text counts as
     * empty. Reading the labels also updates curLabelJson.
     */
    private fun isEditAny():Boolean{

        if(genderType != 0 || !stylesUrl.isEmpty()){
            return true
        }

        if(binding.etTaPersonalityName.text?.trim()?.isNotEmpty() == true){
            return true
        }

        if(binding.etTaName.text?.trim()?.isNotEmpty() == true){
            return true
        }

        val lableList = getNpcDescriptionList("final_choose_lable")

        if(lableList.size > 0){
            return true
        }

        if(birthdayTimestamp.isNotEmpty()){
            return true
        }

        if(binding.etTaCharacter.text?.trim()?.isNotEmpty() == true){
            return true
        }

        if(binding.etAge.text?.trim()?.isNotEmpty() == true){
            return true
        }

        if(binding.etSecret.editView.text?.trim()?.isNotEmpty() == true){
            return true
        }
        if(choosePay){
            return true
        }

        return false
    }
    /**
     * Routes to the common web page with a ReportParam built from the type and the optional
     * target.
     */
    private fun jumpWeb(type: String, targetType: String? = null){
        GAIRouter.build("/gai/login/web/common_web").apply {
            putExtra("requestParam", ReportParam(type, targetType))
        }.start()
    }
    /**
     * Single selection mode that returns the one picked item directly, without the camera entry.
     */
    private fun configurePictureSelection(it: PictureSelectionModel) {
        it.setSelectionMode(1)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
    }
    /**
     * Takes only the first picked item; an empty list does nothing. The item's available path
     * becomes both local image paths. The picker view is kept so it can be closed after the
     * upload, and the file is uploaded.
     */
    private fun onMediaSelected(fragment: CreateRoleFragment, picViewCallback: IPicViewInterface, medias: ArrayList<*>) {
        if (medias.size > 0) {
            val localMedia = medias[0] as LocalMedia
            val composePath: File = File(localMedia.availablePath)
            fragment.localProfileUrl = composePath.toString()
            fragment.localstylesUrl = composePath.toString()
            fragment.picViewCallback = picViewCallback
            fragment.uploadAvatar(composePath)
        }
    }
    /**
     * Refreshes the host tab, passing the draft flag as the hiding argument.
     */
    private fun checkEditStateAfterCreate(fragment: CreateRoleFragment) {
        fragment.checkAiEditState(fragment.useCache)
    }
    /**
     * Closes the loading dialog and ignores null or empty results. The two fixed marker strings
     * compared below mean the upload failed, so the crop flag is dropped and the image stays as it
     * was. Any other value is the uploaded URL and redraws the image.
     */
    fun picUIState(picUrl: String?) {
        DialogUtil.closeLoading()
        if (!TextUtils.isEmpty(picUrl)) {
            //上传失败时不更新图片
            if (picUrl == "上传回调为空") {
                isCrop = false
                return
            }
            if (picUrl == "上传报错") {
                isCrop = false
                return
            }
            initCharacterImage(picUrl!!)
            setSureButton()
        }
    }
    /**
     * Refreshes the host tab, then enables the next button only when all of these are present:
     * gender, both URLs, the trimmed identity and name, at least one stored label, and, with pay
     * on, a set nsfw status and level code. For example, with everything filled but pay on and no
     * level chosen, the button stays at 0.3 alpha.
     */
    private fun setSureButton() {
        Log.d("setSureButton--","setSureButton")
        checkAiEditState()
        if (genderType == 0 || TextUtils.isEmpty(stylesUrl) || TextUtils.isEmpty(profileUrl)) {
            showNextTextviewGenerate(false)
            return
        }

        if (TextUtils.isEmpty(binding.etTaPersonalityName.text?.trim())) {
            showNextTextviewGenerate(false)
            return
        }
        if (TextUtils.isEmpty(binding.etTaName.text?.trim())) {
            showNextTextviewGenerate(false)
            return
        }
        if (getNpcDescriptionList("final_choose_lable").size <= 0 ) {
            showNextTextviewGenerate(false)
            return
        }

        //选择付费时必须选择分级
        if (choosePay) {
            if (nsfwStatus == "-1" || paymentLevelCode == "") {
                showNextTextviewGenerate(false)
                return
            }
        }

        showNextTextviewGenerate(true)
    }
    /**
     * Validates the age and builds CreateNpcResponse from the fields and stored labels. It then
     * shows a loading dialog and sends an update when editing, or a create request otherwise. The
     * result observer reaches handleUIState(CreatNpcState).
     */
    private fun settingParameters() {
        val activity = activity ?: return
        // Numeric ages under 16 stop submission with a toast. Text that does not parse as a number
        // is let through, and an empty age is skipped.
        try {
            if (!TextUtils.isEmpty(age) && age.toLong() < 16) {
                showToast(R.string.Creat_Role_age_note1)
                return

            }
        } catch (e: NumberFormatException) {

        }

        val npcDescriptionLabelList = arrayListOf<NpcDescriptionLabel>()
        val data = getNpcDescriptionList("final_choose_lable")
        if (data.size > 0) {
            data.forEach {

                val nd = NpcDescriptionLabel()
                // Server labels whose id contains "desc" keep their id and description. Local or
                // custom labels send their title as the description and no id. For example, a
                // custom label titled "Brave" is sent with title and description both "Brave".
                if (!it.isLocal && it.defaultLabelId.contains("desc")) {
                    nd.npcLabelDesc = it.npcLabelDesc
                    nd.defaultLabelId = it.defaultLabelId
                } else {
                    nd.npcLabelDesc = it.npcLabelTitle
                }
                nd.npcLabelTitle = it.npcLabelTitle
                npcDescriptionLabelList.add(nd)
            }
        }

        // The hidden labels from initLable are appended, keeping their id when they have one.
        if (temporaryList.size > 0) {
            temporaryList.forEach{
                val nd = NpcDescriptionLabel()
                if (!TextUtils.isEmpty(it.defaultLabelId)) {
                    nd.npcLabelDesc = it.npcLabelDesc.toString()
                    nd.defaultLabelId = it.defaultLabelId.toString()
                } else {
                    nd.npcLabelDesc = it.npcLabelDesc.toString()
                }
                nd.npcLabelTitle = it.npcLabelTitle.toString()
                npcDescriptionLabelList.add(nd)
            }
        }

        val npcDescLabels = arrayListOf<NpcDescLabel>()
        // Age is sent with a one-character suffix and the sign under its own key, each only when
        // non-empty.
        if (!TextUtils.isEmpty(age)) npcDescLabels.add(NpcDescLabel("年龄", "$age" + "岁"))
        if (!TextUtils.isEmpty(zodiacSign)) npcDescLabels.add(NpcDescLabel("星座", zodiacSign))
        // Birthday "03-07" becomes "2024-03-07 00:00:00"; empty stays empty.
        val birthdayDate = if (!TextUtils.isEmpty(birthdayTimestamp)) "2024-" +
                "${this.birthdayTimestamp}" + " 00:00:00" else ""


        //判断出有更改内容的参数
        val changeList = arrayListOf<String>()
        // The change list applies to edit mode only. An entry is added when the identity differs
        // from the stored title, when the concatenated label titles differ from the baseline (for
        // example "AB" against "AC"), or when the shown style path differs from the stored
        // stylesUrl. It is sent as null when empty.
        if (queryNpcDetailBean?.identityLabel?.npcLabelTitle != null) {
            if (queryNpcDetailBean?.identityLabel?.npcLabelTitle !=
                binding.etTaPersonalityName.text.toString()
            ) {
                changeList.add("identity")
            }
        }
        if (queryNpcDetailBean != null && npcDescriptionLabelListString != "" && npcDescriptionLabelList.size > 0) {
            var string = ""
            npcDescriptionLabelList.forEach {
                string += it.npcLabelTitle
            }
            if (string != npcDescriptionLabelListString) changeList.add("npcDescriptionLabel")
        }

        if (queryNpcDetailBean?.profileUrl != null) {
            if (queryNpcDetailBean?.stylesUrl?.toString() != localstylesUrl) {
                changeList.add("stylesUrl")
            }
        }
        if (queryNpcDetailBean?.imgDesc != null) {
            imgDesc = queryNpcDetailBean?.imgDesc!!
        }

        // Life experience and the secret text travel in the extend info.
        val extendInfo = com.allarel.dawn.aigc.scene.role.response.ExtendInfo()
        extendInfo.lifeExperience = taCharacterString
        extendInfo.personality = interest


        // Creating with pay off sends null for nsfw status, pay status and level, while creating
        // with pay on forces the private status to 1. The price is the custom amount only for
        // nsfwSelf on creation, and the stored price when editing. Both id slots get requestId on
        // creation and the npc id when editing. createSource comes from the attributes, else 1, or
        // from the edit data.
        val response = CreateNpcResponse(
            originalWork,
            genderType,
            generateString,
            stylesUrl,
            if (finalWork.isLocal) 0 else 1,
            profileUrl,
            taNameString,
            listOf(IdentityLabel(npcLabelTitle = personalityName)),
            npcDescriptionLabelList,
            "", if (queryNpcDetailBean == null && choosePay) 1 else privateStatus,
            birthdayDate,
            npcDescLabels,
            "",
            if (!finalWork.isLocal) finalWork.workId.toString() else "0",
            if (queryNpcDetailBean == null) requestId else queryNpcDetailBean?.npcId.toString(),
            if (queryNpcDetailBean == null) requestId else queryNpcDetailBean?.npcId.toString(),
            if (changeList.size > 0) changeList else null,
            extendInfo,
            "android",
            if (queryNpcDetailBean == null && !choosePay) null else nsfwStatus,
            if (queryNpcDetailBean == null && !choosePay) null else paidStatus,
            if (queryNpcDetailBean == null && !choosePay) null else paymentLevelCode,
            if (queryNpcDetailBean == null) if (choosePay && paymentLevelCode == "nsfwSelf") customInputCoinNum.toString() else null else queryNpcDetailBean?.nsfwSelfPrice,
            if (queryNpcDetailBean == null) (if (npcCreateAttr != null) npcCreateAttr?.createSource else 1) else queryNpcDetailBean?.createSource
        )
        Log.w(
            "创建参数","-genderType-" +
                    genderType +
                    "-imgDesc-" +
                    imgDesc +
                    "-stylesUrl-" +
                    stylesUrl +
                    "-imageSource-" +
                    finalWork.isLocal +
                    "-profileUrl-" +
                    profileUrl +
                    "-npcName-" +
                    taNameString +
                    "-identityLabel-" +
                    listOf(IdentityLabel(npcLabelTitle = personalityName)) +
                    "-npcDescriptionLabel-" +
                    npcDescriptionLabelList +
                    "-npcCharacterDesc-" +
                    taCharacterString +
                    "-privateStatus-" +
                    privateStatus +
                    "-birthdayTimestamp-" +
                    birthdayTimestamp +
                    "-npcDescLabel-" +
                    npcDescLabels +
                    "-interest-" +
                    interest +
                    "-workId-" +
                    finalWork.workId +
                    "-requestId-" +
                    requestId +
                    "npcId" +
                    requestId +
                    "-change-" +
                    changeList
        )

        DialogUtil.showLoadingDialog(activity,false,getString(if (queryNpcDetailBean == null) R.string.Creat_Story_toast1 else R.string.Submitting),true)
        if (queryNpcDetailBean!=null){
            viewModle.updateNpcRequest(response)
        }else{
            viewModle.generateGenderDescRequest(response)
        }

        // The hasObservers check keeps repeated taps from adding more observers; the activity is
        // the lifecycle owner.
        if (!viewModle.liveData.hasObservers()) viewModle.liveData.observe(activity) { handleUIState(it) }
    }
    /**
     * Asks before generating, because generation replaces the existing life-experience text;
     * cancel only dismisses.
     */
    private fun showConfirmDialog(state: String, editText: EditText) {
        var mMDialog: MDialog = dialogTxtActionHor(getString(R.string.Creat_Role_Description_popup_text1),getString(R.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure),
            getString(R.string.GAIVirtualRoleEdit_CreatePage_dialogSure),{
                getGenerationData()
                safeDismiss(it,true)
            },{safeDismiss(it,true)})
        mMDialog.show(childFragmentManager)
    }
    /**
     * Finishes at once when nothing was entered. Otherwise it asks, and logs the exit event when
     * leaving is confirmed.
     */
    private fun showExitConfirmation() {
        if ((TextUtils.isEmpty(stylesUrl)||TextUtils.isEmpty(profileUrl))&&TextUtils.isEmpty(generateString)&&TextUtils.isEmpty(imgUrl)
            &&TextUtils.isEmpty(imgUrl)&&genderType==0&&TextUtils.isEmpty(taNameString)
            &&TextUtils.isEmpty(personalityName)&&TextUtils.isEmpty(taCharacterString)&&TextUtils.isEmpty(birthdayTimestamp)
            &&TextUtils.isEmpty(interest)&&TextUtils.isEmpty(age)
        ) {
            activity?.finish()
            return
        }

        var mMDialogTxtActionHor = dialogTxtActionHor(getString(R.string.GAIVirtualRoleEdit_CreatePage_dialogTitle),getString(R.string.Creat_Role_popup_text2),
            getString(R.string.Creat_Role_popup_text4),getString(R.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateCancel),
            onPositiveClick = {
                StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.EXIT_IMAGE)
                activity?.finish()
                safeDismiss(it,true)
            }, onNegativeClick = {safeDismiss(it,true)})
        mMDialogTxtActionHor.show(childFragmentManager)

    }
    /**
     * 根据已选标签刷新标签区域
     */
    @SuppressLint("StringFormatInvalid")
    private fun undataInitLable() {
        // Does nothing once detached. It refreshes the submit state, then draws the stored labels.
        // A non-empty list hides the add row, marks every label as front page and shows them in a
        // flow layout with a count such as "(2/4)". An empty list shows the add row and "(0/4)".
        // Reading the labels updates curLabelJson.
        val activity = activity ?: return
        setSureButton()
        val npcDescriptionList = getNpcDescriptionList("final_choose_lable")
        val size = npcDescriptionList.size
        if (size > 0) {
            binding.textLabel.text = getString(
                com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Label1,
                npcDescriptionList.size
            )
            binding.linAddLabel.visibility = View.GONE
            binding.imLabel.visibility = View.VISIBLE
            binding.fraLable.visibility = View.VISIBLE
            npcDescriptionList.forEach { it.frontPage = true }
            val manager = FlowLayoutManager()

            binding.addFlowLayout.layoutManager = manager
            binding.addFlowLayout.adapter = FlowAdapter(npcDescriptionList, activity)
            val label = "(" + npcDescriptionList.size + "/4)"
            binding.textLabelCount.text = label
        } else {
            binding.textLabelCount.text = "(0/4)"
            binding.textLabel.text = getString(
                com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Label1, 0
            )
            binding.linAddLabel.visibility = View.VISIBLE
            binding.imLabel.visibility = View.GONE
            binding.fraLable.visibility = View.GONE
        }
    }
    /**
     * Expects two-digit months: "03" gives "Mar", while "3" or "13" gives "Invalid".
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
     * The icon and label follow isPublic.
     */
    private fun updatePublicOrPrivateView() {
        if (isPublic) {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_public)
            binding.tePermissions.text = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_public)
        } else {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_private)
            binding.tePermissions.text = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_Private)
        }
    }
    /**
     * 上传头像
     */
    private fun uploadAvatar(file: File?) {
        // A null file is ignored, and nothing happens if the fragment has lost its activity. The
        // path is recorded as temporaryLocalImage on the IO dispatcher. Back on the main
        // dispatcher, the upload starts unless that path is empty or only digits. The result
        // arrives at picUIState through stsPicViewModel.data.
        if (file == null) {
            return
        }
        val k = file.path
        lifecycleScope.launch {
            activity ?: return@launch
            withContext(Dispatchers.IO) {
                temporaryLocalImage = k
            }
            if (!TextUtils.isEmpty(temporaryLocalImage) && !TextUtils.isDigitsOnly(temporaryLocalImage)) {
                stsPicViewModel.uploadFile(temporaryLocalImage)
            }
        }
    }
    /**
     * 设置最大输入值
     *
     * @param s           输入框内容
     * @param tvMax       显示多少个字符
     * @param editText    编辑框
     * @param max         最大字符
     */
    @SuppressLint("StringFormatMatches")
    fun editTextMax(
        s: Editable?, tvMax: TextView, editText: EditText, max: Int
    ) {
        // Handles the counter and truncation for a field whose input limit is max + 1. For max 20,
        // length 21 shows "20/20", cuts the text to 20 (re-entering the watcher) and toasts.
        // Length 5 shows "5" in light text and "/20" in grey. Length 0 shows "0/20" in grey. Any
        // length of 20 or more shows "20/20" in red.
        if (s!!.length == max + 1) {
            tvMax.text = max.toString() + "/" + max
            editText.setText(s.subSequence(0, max))
            editText.setSelection(editText.length())
        } else if (s.length < max && s.isNotEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#DCDCDC'>" + s.length + "</font>" + "<font color='#666666'>" + "/" + max + "</font>"
            )
        } else if (s.isEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#666666'>" + s.length + "</font>" + "<font color='#666666'>" + "/" + max + "</font>"
            )
        }
        if (s.length >= max) {
            activity?.apply {
                tvMax.setTextColor(getColor(R.color.color_FF213C))
            }
            tvMax.text = max.toString() + "/" + max
        } else {
            activity?.apply {
                tvMax.setTextColor(getColor(R.color.color_666666))
            }
        }
        if (s.length == max + 1) {
            showToast(getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextView_textView, max))
        }
    }
    /**
     * Back handling is enabled only outside draft mode, matching onBackpressed.
     */
    override fun enableBackDispatcher() = !useCache
    /**
     * Create and edit report different page ids.
     */
    override fun getStatisticPageId(): Int {
        return if (queryNpcDetailBean == null) PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY else PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY
    }
    /**
     * 完成生图
     */
    fun goCharacterActivity() {
        // Opens CharacterActivity for image generation when requestId is set, passing null for
        // gender 0 and the picture-change flag. It marks the work as not local, so the submit uses
        // the generated work's source and id.
        activity?.also {
            StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.GENERATE_IMAGE_CONTENT)
            if (!TextUtils.isEmpty(requestId)) {
                CharacterActivity.start(
                    it, CharacterParam(
                        requestId, if (genderType == 0) {
                            null
                        } else {
                            genderType
                        }, isChangeRolePicture
                    )
                )
                finalWork.isLocal = false
            }
        }
    }
    /**
     * Opens an image-only picker with compression, configured for one item; the result goes to
     * onMediaSelected. Nothing happens without an activity.
     */
    fun localUpload() {
        val activity = activity ?: return
        PicSelectBuilder().setChooseMode(SelectMimeType.ofImage()).setCompressAble(true)
            .setParamBlock { model -> configurePictureSelection(model) }
            .setActivity(activity)
            .setResultBlockWait { picView, medias -> onMediaSelected(this, picView, medias) }
            .build()
    }
    /**
     * Both view models are created through explicit no-argument factories and scoped to this
     * fragment, so later get calls return the same instances from its ViewModelStore.
     */
    override fun initViewModel() {
        personalityDescViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PersonalityDescViewModel() as T
            }
        }).get(PersonalityDescViewModel::class.java)
        stsPicViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return StsPicViewModel() as T
            }
        }).get(StsPicViewModel::class.java)
    }
    /**
     * Page 1 picks a local photo and marks the work local. Any other page generates an image;
     * without a gender, the gender sheet is shown first, and its choice arrives in
     * onGenderSelected.
     */
    override fun onButtonClicked(page: Int) {
        if (page == 1){
            //写真上传
            StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.UPLOD_IMAGE)
            finalWork.isLocal = true
            localUpload()
        }else{
            if (genderType == 0){
                //不选择性别
                val bottomSheet = GenderTypeBottomSheetDialog()
                bottomSheet.setGenderSelectionListener(this)
                bottomSheet.show(childFragmentManager, "GenderTypeBottomSheetDialog")
            }else{
                goCharacterActivity()
            }
        }
    }
    /**
     * Draft mode ignores back here; the other modes ask before leaving.
     */
    override fun onBackpressed() {
        if (!useCache){
            showExitConfirmation()
        }

    }
    /**
     * initView runs inside onCreateView, before onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = OneFragmentRoleBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }
    /**
     * Called by the gender sheet: stores the gender, highlights its button, refreshes the host tab
     * and continues to image generation.
     */
    override fun onGenderSelected(gender: Int) {
        genderType = gender
        when (gender) {
            1 -> {
                binding.tvBoy.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_00D9D1))
                binding.tvBoy.background = ResourceUtils.getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }
            2 -> {
                binding.tvFamale.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_00D9D1))
                binding.tvFamale.background = ResourceUtils.getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }
            else -> {
                binding.tvOther.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_00D9D1))
                binding.tvOther.background = ResourceUtils.getDrawable(R.drawable.rounded_10_00d9d1_2d2d32_background)
            }
        }
        checkAiEditState()
        goCharacterActivity()

    }
    /**
     * The label screen writes MMKV while this page is paused. If the stored JSON differs from the
     * last one read, the labels changed and are redrawn. The generated text is also refreshed from
     * the shared cache.
     */
    override fun onResume() {
        super.onResume()
        val mmkv = AccountManager.mmkv
        val data = mmkv.decodeString("final_choose_lable", "")
        if (data != curLabelJson){
            undataInitLable()
        }
        generateString = OneCreateRoleActivity.characterCache.generateStr
    }
    /**
     * In draft mode, every stop saves the draft unless the role was just submitted. The draft
     * includes the labels from MMKV and the shared characterCache, with gender 0 saved as null.
     */
    override fun onStop() {
        super.onStop()
        if (useCache){
            if (!finishForSuccess){
                val result = OneCreateRoleActivity.characterCache

                Logger.d("ccino", "onStop: $profileUrl, $stylesUrl")
                setCreateRoleCache(CreateCache(taNameString, if (genderType==0) null else genderType,
                    personalityName, getNpcDescriptionList("final_choose_lable").toList(),taCharacterString,privateStatus,originalWork,
                    birthdayTimestamp,age, interest, profileUrl,stylesUrl,localstylesUrl,localProfileUrl,result))
            }

        }

    }
    // Restores the locally picked profile image once the view is laid out
    private fun showLocalProfileImage(fragment: CreateRoleFragment) {
        // localProfileUrl is a non-null String, so the let block always runs; an empty path clears
        // the image.
        fragment.localProfileUrl?.let {

            if (fragment.localProfileUrl != ""){
                 binding.imageviewRoundPic.setImageURI(Uri.parse(it))
                fragment.localProfileUrl = it.toString()
                Logger.d("ccino", "onViewCreated: $profileUrl, $stylesUrl  ${fragment.localProfileUrl}")

            }else{
                binding.imageviewRoundPic.setImageURI(null)
            }
        }

    }
    /**
     * Applies the initial enable state, then shows the local round image after layout through
     * post.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSureButton()
        view.post {
            showLocalProfileImage(this)
        }
    }
    /**
     * ExplainDesc takes the description first and the title second.
     */
    fun showExplainDescView(title:String,dec:String){
        val center = DescribeDialog()
        center.explaiDesc = ExplainDesc(dec, title)
        center.show(childFragmentManager,"")
    }
    /**
     * Disabled shows at 0.3 alpha and ignores clicks; enabled is fully opaque.
     */
    fun showNextTextviewGenerate(isSelected: Boolean){
        binding.textNext.isClickable = isSelected
        if (isSelected){
            binding.textNext.alpha = 1.0f
        }else{
            binding.textNext.alpha = 0.3f
        }

    }
    /**
     * 通过星座日期获取星座
     */
    fun getZodiacSign(month: Int, day: Int): String {
        // Each month has one cutoff day, and days from it onward get the next sign. For example,
        // (3, 21) gives constellation1 and (3, 20) gives constellation12. Days are not
        // range-checked, and months outside 1 to 12 return a fixed text.
        return when (month) {
            1 -> if (day >= 20) getString(R.string.Creat_Role_constellation11) else getString(R.string.Creat_Role_constellation10) //摩羯座 水瓶座
            2 -> if (day >= 19) getString(R.string.Creat_Role_constellation12) else getString(R.string.Creat_Role_constellation11) //水瓶座 双鱼座
            3 -> if (day >= 21) getString(R.string.Creat_Role_constellation1) else getString(R.string.Creat_Role_constellation12) //双鱼座 白羊座
            4 -> if (day >= 20) getString(R.string.Creat_Role_constellation2) else getString(R.string.Creat_Role_constellation1) //白羊座 金牛座
            5 -> if (day >= 21) getString(R.string.Creat_Role_constellation3) else getString(R.string.Creat_Role_constellation2) //金牛座 双子座
            6 -> if (day >= 21) getString(R.string.Creat_Role_constellation4) else getString(R.string.Creat_Role_constellation3) //双子座 巨蟹座
            7 -> if (day >= 23) getString(R.string.Creat_Role_constellation5) else getString(R.string.Creat_Role_constellation4) //巨蟹座 狮子座
            8 -> if (day >= 23) getString(R.string.Creat_Role_constellation6) else getString(R.string.Creat_Role_constellation5) //狮子座 处女座
            9 -> if (day >= 23) getString(R.string.Creat_Role_constellation7) else getString(R.string.Creat_Role_constellation6) //处女座 天秤座
            10 -> if (day >= 23) getString(R.string.Creat_Role_constellation8) else getString(R.string.Creat_Role_constellation7) //天秤座 天蝎座
            11 -> if (day >= 22) getString(R.string.Creat_Role_constellation9) else getString(R.string.Creat_Role_constellation8) //天蝎座 射手座
            12 -> if (day >= 22) getString(R.string.Creat_Role_constellation10) else getString(R.string.Creat_Role_constellation9) //射手座 摩羯座
            else -> "无效的月份"
        }
    }
    /**
     * Result of the description request. "error" shows a failure toast. Anything else has its
     * literal backslash-n sequences turned into line breaks and replaces the life-experience text,
     * which the watcher mirrors and counts; the caret then moves to the end.
     */
    private fun handleUIState(state: String) {
        closeLoading()
        when (state) {
            "error" -> {
                showToast(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
            }

            else -> {
                val replaceState = state.replace("\\n", "\n")
                binding.etTaCharacter.setText(replaceState)
                //设置光标到末尾
                binding.etTaCharacter.setSelection(binding.etTaCharacter.length()) // 将光标移动到文本末尾
            }
        }
    }
}
