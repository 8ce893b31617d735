package com.allarel.dawn.aigc.scene.role

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.ExplainDesc
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.DescribeDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog

class TemporaryOneCreateRoleActivity : BaseActivity(),
    CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    companion object {

        /**
         * Each lateinit property throws if read before it is assigned, and only this class can
         * assign it.
         */
        lateinit var GENERATE_IMAGE: String
            private set
        lateinit var NEXT_STEP: String
            private set
        lateinit var EXIT_IMAGE: String
            private set
        lateinit var CHANGE_IT: String
            private set
        lateinit var REMAINING_TIMES: String
            private set
        lateinit var OPENING_PROMPT: String
            private set
        lateinit var CREAT_IMAGE: String
            private set
        lateinit var ROLE_DESCRIPTION_EXPENSION: String
            private set
        lateinit var UPLOD_IMAGE: String
            private set
        lateinit var GENERATE_IMAGE_CONTENT: String
            private set
        lateinit var CHANGE_IMAGE: String
            private set
        lateinit var COMPLETED: String
            private set
        lateinit var GENDER_SELECTION: String
            private set


    }

    lateinit var binding: OneFragmentRoleBinding
    var callback: IPicViewInterface? = null
    var coinInput: Int? = null
    var createConfigResult: CreateConfigResult? = null
    var customInputCoinNum = 0
    var genderType = 0
    var isChangeRolePicture = false
    var isFristPublic = false
    var isPublic = false
    var privateStatus: Int = 0
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    var temporaryList: MutableList<QueryNpcDescriptionLabel> = mutableListOf()
    var generateString: String = ""
    var imgDesc: String = ""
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
    var router_back = ""

    var nsfwStatus = "-1"
    var paidStatus = "-1"
    var paymentLevelCode = ""
    var npcDescriptionLabelListString = ""

    fun showExplainDescView(title: String, dec: String) {

        val describeDialog = DescribeDialog()
        describeDialog.setExplaiDesc(ExplainDesc(dec, title))
        // Shown under an empty tag, so a repeat call adds another dialog instead of finding this
        // one.
        describeDialog.show(this.supportFragmentManager, "")

    }


    fun showNextTextviewGenerate(isSelected: Boolean) {


        binding.textNext.isClickable = isSelected

        // The dimmed alpha goes with the disabled click, so a greyed button never reacts.
        binding.textNext.alpha = if (isSelected) {
            1.0f
        } else {
            0.3f
        }

    }

    /**
     * Month must be 1 to 12, and each branch compares the day with the first day of the later
     * sign. For example, month 3 with day 21 gives Creat_Role_constellation1, and day 20 gives
     * Creat_Role_constellation12. The day is not range-checked, and any other month returns fixed
     * text rather than a string resource.
     */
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

    private fun handleUIState(state: String) {


        // Loading closes first, so it is dismissed on both the failure and the success path.
        closeLoading()
        // The exact value "error" marks a failure, and any other value, even an empty one, is
        // written into the field as text.
        if (state == "error") {
            showToast(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
        } else {

            // The incoming text carries the two characters backslash and n, so they are turned
            // into real line breaks before display.
            binding.etTaCharacter.setText(state.replace("\\n", "\n"))
            // Moves the cursor past the last character so further typing appends to the result.
            binding.etTaCharacter.setSelection(binding.etTaCharacter.length())

        }
    }
}
