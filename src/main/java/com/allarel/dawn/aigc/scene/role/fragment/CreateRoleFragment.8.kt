package com.allarel.dawn.aigc.scene.role.fragment

import android.content.Intent
import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.ResourceUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.Logger
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.LableActivity
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.TemporaryOneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.share.ReportParam
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.ArrayList

// This excerpt is one section of a larger fragment class. It covers the gender choice,
// the header and avatar click handlers, the upload flow and the check of whether the form has been edited.
// The handlers below are registered from initView, localUpload and onViewCreated, which are declared elsewhere.
// Members of the class used here but declared elsewhere:
//   private fun changeGenderBtnSelect(gender: Int)
//   private fun checkAiEditState(cacheFirst: Boolean)
//   private fun getCache(): CreateCache
//   private fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel>
//   private fun initBottom(isRevise: Boolean)
//   fun initCharacterImage(url: String, lottie: Boolean = ...)
//   private fun setSureButton()
//   private fun settingParameters()
//   private fun showExitConfirmation()
//   private fun uploadAvatar(file: File)
//   fun getGenderType(): Int
//   fun localUpload()
//   companion object
class CreateRoleFragment() : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    private var queryNpcDetailBean: QueryNpcDetailBean? = null

    lateinit var binding:OneFragmentRoleBinding
    private var npcCreateAttr: NpcCreateAttr? = null
    /**
     * 0 means no gender chosen yet. isEditAny treats any non-zero value as an edit.
     */
    private var genderType = 0 //1男 2女 3其他
    private var stylesUrl = ""
    private var pageId = 0
    private var localstylesUrl = ""
    private var isChangeRolePicture = false
    private var finalWork: Works = Works()
    private var localProfileUrl = ""
    private var useCache = false
    private var picViewCallback: IPicViewInterface? = null
    private var choosePay = false
    private var birthdayTimestamp = ""

    private fun onLableClick(fragment: CreateRoleFragment) {
        fragment.activity?.let {
            fragment.startActivity(Intent(it, LableActivity::class.java))
        }
    }

    private fun onOtherLableClick(fragment: CreateRoleFragment) {
        fragment.activity?.let {
            fragment.startActivity(Intent(it, LableActivity::class.java))
        }
    }

    private fun onMoreClick(fragment: CreateRoleFragment) {
        fragment.setSureButton()
        fragment.binding.linMore.visibility = View.VISIBLE
        fragment.binding.linSite.visibility = View.GONE
    }

    private fun onBackClick(fragment: CreateRoleFragment) {
        // With useCache set, the page closes without the exit confirmation.
        if(!fragment.useCache){
            fragment.showExitConfirmation()
        }else{
            fragment.activity?.finish()
        }
    }

    private fun onLocalProfileData(data:String){
        // An empty payload leaves the current image and work untouched.
        if(data.isEmpty()) return
        val work : Works = StatisticsUtil.gson.fromJson(data, object : TypeToken<Works>() {}.type)
        finalWork = work
        // Both local URLs take the same resourceUrl, so the profile and style previews point to
        // one image.
        localProfileUrl = work.resourceUrl
        localstylesUrl = work.resourceUrl
        initCharacterImage(url = localstylesUrl)
    }

    private fun onChangeRolePictureClick(fragment: CreateRoleFragment) {
        // The flag is set before branching, so it stays true even if the upload or sheet is
        // cancelled.
        fragment.isChangeRolePicture = true
        // For an existing role the picker opens directly and the work is marked local. Otherwise
        // the create bottom sheet is shown.
        if (fragment.queryNpcDetailBean != null) {
            StatisticsUtil.clickEvent(fragment.pageId, TemporaryOneCreateRoleActivity.UPLOD_IMAGE)
            fragment.finalWork.isLocal = true
            fragment.localUpload()
        } else {
            fragment.initBottom(false)
        }
        // This event fires on both paths, while UPLOD_IMAGE above fires only for an existing role.
        StatisticsUtil.clickEvent(fragment.pageId, TemporaryOneCreateRoleActivity.CHANGE_IMAGE)
    }

    private fun onSettingClick(fragment: CreateRoleFragment) {
        fragment.settingParameters()
    }

    private fun onCreativeConventionClick(fragment: CreateRoleFragment) {
        fragment.jumpWeb("CREATIVE_CONVENTION")
    }

    private fun initgender() {
        // Editing an existing role locks the gender: the three options stop taking clicks and
        // genderType comes from the loaded detail.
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
            // A value in npcCreateAttr takes priority over the cached one. When both are null,
            // genderType stays 0 and no option is selected.
            val gender_type = npcCreateAttr?.genderType ?: getCache().genderType
            Logger.d("devlog","initgender: $gender_type")
            if(gender_type != null){
                // As above, anything other than 1 or 2 becomes 3.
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
            // genderType is set before changeGenderBtnSelect and setSureButton so the sure button
            // reads the new choice.
            binding.tvBoy.doubleClick {
                StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.GENDER_SELECTION)
                genderType = 1
                changeGenderBtnSelect(1)
                setSureButton()
            }
            binding.tvFamale.doubleClick {
                StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.GENDER_SELECTION)
                genderType = 2
                changeGenderBtnSelect(2)
                setSureButton()
            }
            binding.tvOther.doubleClick {
                StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.GENDER_SELECTION)
                genderType = 3
                changeGenderBtnSelect(3)
                setSureButton()
            }
        }

    }

    /**
     * Returns true at the first field that differs from a blank form, and false only when every
     * check passes.
     */
    private fun isEditAny():Boolean{

        if(genderType != 0 || !stylesUrl.isEmpty()){
            return true
        }

        // Text made only of whitespace counts as empty here and in the text checks below.
        if(binding.etTaPersonalityName.text?.trim()?.isNotEmpty() == true){
            return true
        }

        if(binding.etTaName.text?.trim()?.isNotEmpty() == true){
            return true
        }

        // Chosen labels are read under the "final_choose_lable" key, not from a field of this
        // class.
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

    private fun jumpWeb(type: String, targetType: String? = null){
        // The web page type and optional target travel as a single ReportParam extra.
        GAIRouter.build("/gai/login/web/common_web").apply {
            putExtra("requestParam", ReportParam(type, targetType))
        }.start()
    }

    private fun configurePictureSelection(it: PictureSelectionModel) {
        // Single selection capped at one item with the camera entry hidden, so the result list
        // holds at most one image.
        it.setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isSingleSelectPreview(true)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
    }

    private fun onMediaSelected(fragment: CreateRoleFragment, picViewCallback: IPicViewInterface, medias: ArrayList<*>) {
        // An empty result is ignored, and only the first item is used.
        if (medias.size > 0) {
            // The item must be a LocalMedia, or the cast throws ClassCastException.
            val localMedia = medias[0] as LocalMedia
            val composePath: File = File(localMedia.availablePath)
            fragment.localProfileUrl = composePath.toString()
            fragment.localstylesUrl = composePath.toString()
            // The callback is stored before uploadAvatar starts, so the upload path can reach it.
            fragment.picViewCallback = picViewCallback
            fragment.uploadAvatar(composePath)
        }
    }

    private fun checkEditStateAfterCreate(fragment: CreateRoleFragment) {
        // useCache is passed through as the cacheFirst argument.
        fragment.checkAiEditState(fragment.useCache)
    }

}
