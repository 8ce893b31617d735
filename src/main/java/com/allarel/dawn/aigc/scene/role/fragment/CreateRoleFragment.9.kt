package com.allarel.dawn.aigc.scene.role.fragment

import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.IdentityLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog

// This excerpt shows one part of the CreateRoleFragment class. It covers picture upload
// state, the confirm button state, collecting the role settings into a create request,
// and the confirm and exit dialogs. The members it uses from other parts are:
//   fun checkAiEditState(z: Boolean = false)
//   fun getGenerationData()
//   fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel>
//   private val viewModle: CreatNpcViewModel
//   fun initCharacterImage(s: String?, z: Boolean = false)
//   fun showNextTextviewGenerate(isSelected: Boolean)
class CreateRoleFragment : BaseFragment(),
    CreateBottomSheetDialog.OnButtonClickListener, GenderTypeBottomSheetDialog.GenderSelectionListener {

    private lateinit var binding: OneFragmentRoleBinding

    private var genderType = 0
    private var originalWork = 0
    private var pageId = 0
    private var choosePay = false
    private var nsfwStatus = "-1"
    private var paidStatus = "-1"
    private var paymentLevelCode = ""
    private var privateStatus = 0
    private var isCrop = false
    private var customInputCoinNum = 0
    private var npcCreateAttr: NpcCreateAttr? = null
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var temporaryList: MutableList<QueryNpcDescriptionLabel> = ArrayList()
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
    private var imgUrl = ""
    private var npcDescriptionLabelListString = ""


    fun picUIState(picUrl: String?) {
        DialogUtil.closeLoading()
        if (!TextUtils.isEmpty(picUrl)) {
            //上传失败时不更新图片
            if (picUrl == "上传回调为空") {
                isCrop = false
                return
            }
            // Failed uploads arrive as these two fixed strings instead of a URL; they only reset
            // isCrop and leave the current image in place. A null or empty picUrl only closes the
            // loading dialog.
            if (picUrl == "上传报错") {
                isCrop = false
                return
            }
            initCharacterImage(picUrl)
            setSureButton()
        }
    }

    private fun setSureButton() {
        Log.d("setSureButton--","setSureButton")
        checkAiEditState()
        // The confirm button is enabled only when every check passes. checkAiEditState runs first
        // on every call, whatever the outcome.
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
        // At least one chosen description label is required.
        if (getNpcDescriptionList("final_choose_lable").size <= 0 ) {
            showNextTextviewGenerate(false)
            return
        }

        //选择付费时必须选择分级
        if (choosePay) {
            // "-1" and "" are the unselected values, so paying roles need both a rating and a
            // payment level.
            if (nsfwStatus == "-1" || paymentLevelCode == "") {
                showNextTextviewGenerate(false)
                return
            }
        }

        showNextTextviewGenerate(true)
    }

    /**
     * Builds one request for both creating and editing: queryNpcDetailBean is non-null only when
     * editing an existing role.
     */
    private fun settingParameters() {
        val activity = activity ?: return
        try {
            // Ages under 16 stop submission, so "15" shows a toast and returns. A non-numeric age
            // throws NumberFormatException, which is swallowed, so submission continues.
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
                // Only non-local labels whose id contains "desc" keep their own description and
                // id; any other label sends its title as the description.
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
        if (!TextUtils.isEmpty(age)) npcDescLabels.add(NpcDescLabel("年龄", "$age" + "岁"))
        if (!TextUtils.isEmpty(zodiacSign)) npcDescLabels.add(NpcDescLabel("星座", zodiacSign))
        // birthdayTimestamp is put between a fixed year prefix and a midnight time; when it is
        // empty the field is sent as an empty string.
        val birthdayDate = if (!TextUtils.isEmpty(birthdayTimestamp)) "2024-" +
                "${this.birthdayTimestamp}" + " 00:00:00" else ""


        //判断出有更改内容的参数
        val changeList = arrayListOf<String>()
        if (queryNpcDetailBean?.identityLabel?.npcLabelTitle != null) {
            if (queryNpcDetailBean?.identityLabel?.npcLabelTitle !=
                binding.etTaPersonalityName.text.toString()
            ) {
                changeList.add("identity")
            }
        }
        // The labels are compared by joining their titles in list order, so reordering the same
        // labels also counts as a change.
        if (queryNpcDetailBean != null && npcDescriptionLabelListString != "" && npcDescriptionLabelList.size > 0) {
            var string = ""
            npcDescriptionLabelList.forEach {
                string += it.npcLabelTitle
            }
            if (string != npcDescriptionLabelListString) changeList.add("npcDescriptionLabel")
        }

        // The check is gated on profileUrl, but it compares stylesUrl with localstylesUrl.
        if (queryNpcDetailBean?.profileUrl != null) {
            if (queryNpcDetailBean?.stylesUrl?.toString() != localstylesUrl) {
                changeList.add("stylesUrl")
            }
        }
        if (queryNpcDetailBean?.imgDesc != null) {
            // imgDesc is used only in the log below; it is not passed in the request.
            imgDesc = queryNpcDetailBean?.imgDesc!!
        }

        val extendInfo = com.allarel.dawn.aigc.scene.role.response.ExtendInfo()
        extendInfo.lifeExperience = taCharacterString
        extendInfo.personality = interest


        // When editing, npcId fills both id slots; when creating, requestId does. A new paid role
        // is forced to private status 1. The payment fields are null only for a new role without
        // payment. A custom coin price is sent only for a new paid role at level "nsfwSelf"; an
        // edit reuses the stored nsfwSelfPrice. The change list goes as null rather than as an
        // empty list.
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

        // The loading dialog stays open until the result arrives through the observer registered
        // below.
        DialogUtil.showLoadingDialog(activity,false,getString(if (queryNpcDetailBean == null) R.string.Creat_Story_toast1 else R.string.Submitting),true)
        if (queryNpcDetailBean!=null){
            viewModle.updateNpcRequest(response)
        }else{
            viewModle.generateGenderDescRequest(response)
        }

        viewModle.liveData.observe(activity, LiveDataCallback(this))
    }

    private fun showConfirmDialog(state: String, editText: EditText) {
        var mMDialog: MDialog = dialogTxtActionHor(getString(R.string.Creat_Role_Description_popup_text1),getString(R.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure),
            getString(R.string.GAIVirtualRoleEdit_CreatePage_dialogSure),{
                // Confirming regenerates the content through getGenerationData; either button
                // dismisses the dialog.
                getGenerationData()
                safeDismiss(it,true)
            },{safeDismiss(it,true)})
        mMDialog.show(childFragmentManager)
    }

    private fun showExitConfirmation() {
        // Leave without asking when nothing has been entered. An image counts as entered only when
        // both stylesUrl and profileUrl are set.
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
            onConfirm = {
                StatisticsUtil.clickEvent(pageId, OneCreateRoleActivity.EXIT_IMAGE)
                activity?.finish()
                safeDismiss(it,true)
            }, onCancel = {safeDismiss(it,true)})
        mMDialogTxtActionHor.show(childFragmentManager)

    }

}
