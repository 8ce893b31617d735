package com.allarel.dawn.aigc.scene.role.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.ExplainDesc
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.TemporaryOneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CreateCache
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.response.setCreateRoleCache
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.DescribeDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel

class CreateRoleFragment : BaseFragment() ,CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    internal lateinit var binding:OneFragmentRoleBinding

    private lateinit var personalityDescViewModel: PersonalityDescViewModel
    private lateinit var stsPicViewModel: StsPicViewModel

    var picViewCallback: IPicViewInterface? = null

    var isChangeRolePicture = false
    var isPublic = false
    var privateStatus = 0
    var originalWork = 0
    var imgDesc = ""
    var taNameString = ""
    var personalityName = ""
    var taCharacterString = ""
    var birthdayTimestamp = ""
    var zodiacSign = ""
    var age = ""
    var interest = ""
    var requestId = ""
    var finalWork = Works()
    var stylesUrl = ""
    var localstylesUrl = ""
    var profileUrl = ""
    var localProfileUrl = ""
    var originalProfileUrl = ""
    var temporaryLocalImage = ""
    var imgUrl = ""
    var npcDescriptionLabelListString = ""
    private var curLabelJson: String? = null

    fun localUpload() {
        // Nothing happens when the fragment is not attached to an activity.
        val activity = activity ?: return
        PicSelectBuilder().setChooseMode(SelectMimeType.ofImage()).setCompressAble(true)
            .setParamBlock { model -> applyLocalUploadParams(model) }
            .setActivity(activity)
            .setResultBlockWait { picView, medias -> onLocalUploadResult(this, picView, medias) }
            .build()
    }

    override fun initViewModel() {
        // The factory ignores modelClass and always builds this type. The model is scoped to this
        // fragment, so it survives configuration changes.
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

    var genderType: Int = 0

    override fun onButtonClicked(page: Int) {
        if (page == 1){
            //写真上传
            StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.UPLOD_IMAGE)
            // The work is marked local before the picker opens, so the pick result sees it as a
            // local upload.
            finalWork.local = true
            localUpload()
        }else{
            // Gender 0 means none is chosen yet. The sheet asks for one first, and
            // onGenderSelected then moves on to the character screen, so both paths end in
            // goCharacterActivity.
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

    override fun onBackpressed() {
        // With caching on, back skips the confirmation, because onStop keeps the unfinished input.
        if (!useCache){
            showExitConfirmation()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is lateinit and must be assigned before initView or any other code reads it.
        binding = OneFragmentRoleBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }

    override fun onGenderSelected(gender: Int) {
        genderType = gender
        when (gender) {
            // 1 highlights the first option and 2 the second. Any other value falls through to the
            // third.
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
        // Choosing a gender continues straight to the character screen, so it is never asked for
        // twice.
        goCharacterActivity()

    }

    override fun onResume() {
        super.onResume()
        val mmkv = AccountManager.mmkv
        val data = mmkv.decodeString("final_choose_lable", "")
        // Labels are rebuilt only when the stored selection differs from the last one applied, so
        // returning to this screen with no change keeps the current label views.
        if (data != curLabelJson){
            undataInitLable()
        }
        // The generated text is re-read on every resume because another screen may have changed
        // the shared cache.
        generateString = OneCreateRoleActivity.characterCache.generateStr
    }

    override fun onStop() {
        super.onStop()
        // Progress is saved only while caching is on and the flow has not finished successfully,
        // so a completed creation is never written back. A gender of 0 (not chosen) is stored as
        // null.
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
        fragment.localProfileUrl?.let {

            // An empty path clears the image view rather than parsing an empty URI.
            if (fragment.localProfileUrl != ""){
                 binding.ivRolePublicSelectImageCreate.setImageURI(Uri.parse(it))
                fragment.localProfileUrl = it.toString()
                Logger.d("ccino", "onViewCreated: $profileUrl, $stylesUrl  ${fragment.localProfileUrl}")

            }else{
                binding.ivRolePublicSelectImageCreate.setImageURI(null)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSureButton()
        view.post {
            showLocalProfileImage(this)
        }
    }

    fun showExplainDescView(title:String,dec:String){
        val center = DescribeDialog()
        center.setExplaiDesc(ExplainDesc(dec, title))
        center.show(childFragmentManager,"")
    }

    fun showNextTextviewGenerate(isSelected: Boolean){
        // Clickability and alpha change together. At 0.3 the button looks disabled and also
        // ignores taps.
        binding.textNext.isClickable = isSelected
        if (isSelected){
            binding.textNext.alpha = 1.0f
        }else{
            binding.textNext.alpha = 0.3f
        }

    }
    var temporaryList:List<QueryNpcDescriptionLabel> = ArrayList()
    var isFristPublic = false
    private var useCache:Boolean = false
    private var finishForSuccess= false

    var queryNpcDetailBean: QueryNpcDetailBean? = null
    var createConfigResult: CreateConfigResult? = null
    var npcCreateAttr: NpcCreateAttr? = null

    var generateString:String = ""

    var nsfwStatus = "-1"
    var paidStatus = "-1"
    var paymentLevelCode = ""
    var coinInput: Int? = null
    var customInputCoinNum = 0
    var pageId = 0
    var router_back = ""

}
