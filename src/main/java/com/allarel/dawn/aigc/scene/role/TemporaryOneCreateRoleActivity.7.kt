package com.allarel.dawn.aigc.scene.role

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CreateNpcResponse
import com.allarel.dawn.aigc.scene.role.response.ExtendInfo
import com.allarel.dawn.aigc.scene.role.response.IdentityLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescLabel
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.google.gson.reflect.TypeToken

class TemporaryOneCreateRoleActivity : BaseActivity(),
    CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    lateinit var binding: OneFragmentRoleBinding

    /**
     * 0 means no gender chosen yet, which keeps the create button disabled.
     */
    private var genderType: Int = 0  //性别
    private var isCrop: Boolean = false //true-完成了裁剪，false-未完成裁剪
    private var privateStatus: Int = 0 //是否私密 0-否 1-是

    private var isChangeRolePicture = false

    private var generateString = "" //基本描述
    private var imgDesc = "" //图片描述
    private var taNameString = "" //角色名字
    private var personalityName = "" //角色设定
    private var taCharacterString = "" //角色性格

    private var birthdayTimestamp = "" //生日时间戳
    private var zodiacSign = "" //星
    private var age = "" //年龄

    private var interest = "" //爱好
    private var requestId = "" //日志传的id
    private var finalWork: Works = Works()
    private var stylesUrl = "" //服务器创建特殊处理的原图
    private var localstylesUrl = "" //服务器实际返回的原图
    private var profileUrl = "" //头像
    private var localProfileUrl = "" //头像实际返回的头像

    /**
     * "-1" means not chosen; paid creation stays blocked until it changes.
     */
    private var nsfwStatus = "-1"  //是否是付费nsfw类型
    private var paidStatus = "-1" //1是付费 0是普通
    private var paymentLevelCode = ""
    private var choosePay = false

    private var customInputCoinNum = 0  //自定义金币数量

    private var npcDescriptionLabelListString = "" //选中的角色的标签描述集合

    companion object {
        private lateinit var UPLOD_IMAGE: String
        private lateinit var CHANGE_IMAGE: String
    }

    private var queryNpcDetailBean: QueryNpcDetailBean? = null //编辑NPC对象

    private var temporaryList: MutableList<QueryNpcDescriptionLabel> = ArrayList() //定义编辑状态的临时list

    //选中作品后，解析作品并显示角色图片
    private fun onWorkChanged(data: String) {
        if (!TextUtils.isEmpty(data)) {
            // A chosen work sets both local image urls to its resourceUrl.
            finalWork = StatisticsUtil.gson.fromJson(data, object : TypeToken<Works>() {}.type)
            localProfileUrl = finalWork.resourceUrl
            localstylesUrl = finalWork.resourceUrl
            initCharacterImage(finalWork.resourceUrl)
        }
    }

    //更换角色图片：编辑状态下直接本地上传，否则弹出性别选择
    private fun onChangePictureClick(view: View) {
        isChangeRolePicture = true
        // In edit mode the work is marked local, so the request later sends image source 0 and
        // workId "0".
        if (queryNpcDetailBean != null) {
            StatisticsUtil.clickEvent(this, UPLOD_IMAGE)
            finalWork.isLocal = true
            localUpload()
        } else {
            initBottom(false)
        }
        // This event fires on both branches; the upload event fires only in edit mode.
        StatisticsUtil.clickEvent(this, CHANGE_IMAGE)
    }

    private fun onSettingClick(view: View) {
        settingParameters()
    }

    fun picUIState(picUrl: String) {

        // The loading dialog is closed before any check, so it closes even for an empty url.
        DialogUtil.closeLoading()
        if (!TextUtils.isEmpty(picUrl)) {
            // These two strings signal upload failure: only the crop flag is reset, and the image
            // and button stay as they were.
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

        Log.d("setSureButton--", "setSureButton")
        Log.w(
            "按钮是否可以点击",
            "genderType-" + genderType + "-stylesUrl-" + (stylesUrl == null) + "-profileUrl-" + (profileUrl == null) + "-etTaPersonalityName-" + binding.etTaPersonalityName.text?.trim() + "-FINAN_CHOOSE_LABLE-" + getNpcDescriptionList("final_choose_lable").size + "-choosePay-" + choosePay + "--nsfwStatus-" + nsfwStatus + "-paymentLevelCode-" + paymentLevelCode
        )
        // Create is enabled only with a non-zero gender, both image urls, a non-blank identity and
        // name, and at least one chosen label. Paid roles also need nsfwStatus other than "-1" and
        // a payment level code.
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

    private fun settingParameters() {
        try {
            // Ages under 16 stop the submit with a toast. A non-numeric age skips this check and
            // is still sent as an age label.
            if (!TextUtils.isEmpty(this.age) && this.age.toLong() < 16L) {
                showToast(com.allarel.dawn.aigc.base.R.string.Creat_Role_age_note1)
                return
            }
        } catch (_: NumberFormatException) {

        }
        val npcDescriptionLabelList = arrayListOf<NpcDescriptionLabel>()
        val chooseList = getNpcDescriptionList("final_choose_lable")
        if (chooseList.size > 0) {
            for (tocfPojo in chooseList) {
                val descriptionPojo = NpcDescriptionLabel()
                // Local labels, or labels whose defaultLabelId lacks "desc", send their title as
                // the description and no defaultLabelId; preset "desc" labels keep their own
                // description and id.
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
            // Edit-state labels are appended after the chosen labels.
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
        val npcDescLabelList = arrayListOf<NpcDescLabel>()
        if (age.isNotEmpty()) {
            val ages = "${age}岁"
            npcDescLabelList.add(NpcDescLabel("年龄", ages))
        }
        if (zodiacSign.isNotEmpty()) {
            val zodiacSign = "${zodiacSign}"
            npcDescLabelList.add(NpcDescLabel("星座", zodiacSign))
        }
        // Whatever birthdayTimestamp holds goes between a fixed year and a midnight time, e.g.
        // "03-15" becomes "2024-03-15 00:00:00". An empty value stays empty.
        val birthdayLabel = if (birthdayTimestamp.isNotEmpty()) "2024-${birthdayTimestamp} 00:00:00" else ""

        //主要是判断是否修改哪个数据了  修改了什么
        val change = arrayListOf<String>()
        if (queryNpcDetailBean != null) {
            // "identity" is reported only when the original NPC had a title that differs from the
            // current field text.
            if (queryNpcDetailBean?.identityLabel?.npcLabelTitle != null && queryNpcDetailBean?.identityLabel?.npcLabelTitle?.toString() != binding.etTaPersonalityName.text.toString()) {
                change.add("identity")
            }
        }
        // Titles are joined in list order with no separator and compared to the stored string, so
        // reordering the same labels counts as a change.
        if (queryNpcDetailBean != null && npcDescriptionLabelListString != "" && npcDescriptionLabelList.size > 0) {
            var newNpcDescriptionLabel = ""
            for (newTem in npcDescriptionLabelList) {
                newNpcDescriptionLabel += newTem.npcLabelTitle
            }
            if (newNpcDescriptionLabel != npcDescriptionLabelListString) {
                change.add("npcDescriptionLabel")
            }
        }
        // The styles check runs only when the original NPC has a profileUrl, and it compares
        // against localstylesUrl, not the stylesUrl that is sent.
        if (queryNpcDetailBean?.profileUrl != null && queryNpcDetailBean?.stylesUrl?.toString() != localstylesUrl) {
            change.add("stylesUrl")
        }
        if (queryNpcDetailBean?.imgDesc != null) {
            imgDesc = queryNpcDetailBean?.imgDesc!!
        }

        val extendInfo = ExtendInfo()
        extendInfo.lifeExperience = taCharacterString
        extendInfo.personality = interest

        // New free roles send null for the three payment fields, and new paid roles are forced
        // private (1). A custom coin price is sent only for a new "nsfwSelf" role, while edits
        // resend the stored nsfwSelfPrice. Both id slots carry requestId when creating and npcId
        // when editing.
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
        // The loading text differs between creating and editing.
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

        if (queryNpcDetailBean != null) {
            getViewModle().updateNpcRequest(createNpcRequest)
        } else {
            getViewModle().generateGenderDescRequest(createNpcRequest)
        }

        getViewModle().liveData.observe(
            this, CreateNpcObserver(CreateNpcCallback(this))
        )
    }
}
