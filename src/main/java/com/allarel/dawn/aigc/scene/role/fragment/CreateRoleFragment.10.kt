package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.CharacterActivity
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.TemporaryOneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.adapter.FlowAdapter
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.CharacterParam
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    private lateinit var binding: OneFragmentRoleBinding
    private lateinit var stsPicViewModel: StsPicViewModel

    //创建角色Id
    var requestId = ""
    //背后是否需要缓存拦截
    private var useCache: Boolean = false
    var picViewCallback: IPicViewInterface? = null
    var pageId = 0

    //创建参数
    var npcCreateAttr: NpcCreateAttr? = null
    /**
     * 0 means no gender has been picked.
     */
    var genderType = 0
    var taNameString = ""
    var personalityName = ""
    var taCharacterString = ""

    var stylesUrl = ""
    var localstylesUrl = ""
    var profileUrl = ""
    var originalProfileUrl = ""
    var localProfileUrl = ""

    //角色生日
    var birthdayTimestamp = ""  //本次用户修改后的生日
    var zodiacSign = ""   //本次用户修改后的星座
    var age = ""  //本次用户修改后的年龄
    var interest = "" //本次用户修改后的兴趣爱好
    var isPublic = false//公开角色
    var isChangeRolePicture = false //是否更改了角色立绘

    var temporaryList: List<QueryNpcDescriptionLabel> = ArrayList()
    var privateStatus = 0
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    /**
     * Stays null until a coin amount is entered.
     */
    var coinInput: Int? = null
    var createConfigResult: CreateConfigResult? = null

    var finalWork: Works = Works()

    var temporaryLocalImage = ""
    var generateString = ""
    var imgUrl = ""
    var customInputCoinNum = 0 //自定义需要消费的金币数量
    var imgDesc = ""
    var originalWork = 0 //是否是原创
    var router_back = ""
    var nsfwStatus = "-1"
    var paidStatus = "-1"
    var paymentLevelCode = ""
    var npcDescriptionLabelListString = ""

    /**
     * 根据已选标签刷新标签区域
     */
    @SuppressLint("StringFormatInvalid")
    private fun undataInitLable() {
        // Without an activity, neither the sure button nor the label area is refreshed.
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
            // Marks every chosen label as shown on the front page before it is handed to the
            // adapter.
            npcDescriptionList.forEach { it.frontPage = true }
            val manager = FlowLayoutManager()

            binding.addFlowLayout.layoutManager = manager
            binding.addFlowLayout.adapter = FlowAdapter(npcDescriptionList, activity)
            // The counter shows the chosen count against a cap of four, for example "(3/4)".
            val label = "(" + npcDescriptionList.size + "/4)"
            binding.textLabelCount.text = label
        } else {
            // With no labels chosen, the add entry is shown and the label flow area is hidden.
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
     * Expects a two-digit, zero-padded month. "1" or "13" gives "Invalid".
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
        if (file == null) {
            return
        }
        val k = file.path
        lifecycleScope.launch {
            // If the fragment has lost its activity, the coroutine stops before recording the
            // path.
            activity ?: return@launch
            withContext(Dispatchers.IO) {
                temporaryLocalImage = k
            }
            // Empty paths and paths made only of digits are not uploaded.
            if (!TextUtils.isEmpty(temporaryLocalImage) && !TextUtils.isDigitsOnly(temporaryLocalImage)) {
                stsPicViewModel.uploadFile(temporaryLocalImage)
            }
        }
    }

    private val viewModle: CreatNpcViewModel by lazy {
        ViewModelPool.getViewModel(CreatNpcViewModel::class.java)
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
        // Only input exactly one character over the limit is trimmed back to max, with the cursor
        // moved to the end. For example, max 20 with 21 characters keeps the first 20 and shows
        // "20/20". A null Editable throws here.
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
        // At or above the limit, the counter turns red and is overwritten with "max/max",
        // replacing any two-tone text set above.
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
        // The limit toast fires only on that same one-over case, not when the text just reaches
        // max.
        if (s.length == max + 1) {
            showToast(getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextView_textView, max))
        }
    }

    /**
     * While useCache is true, the back dispatcher is disabled.
     */
    override fun enableBackDispatcher() = !useCache

    override fun getStatisticPageId(): Int {
        // The edit page id is used once detail data is loaded. Otherwise the create page id is
        // used.
        return if (queryNpcDetailBean == null) PageIds.PAGE_ID_ONE_CREATE_ROLE_ACTIVITY else PageIds.PAGE_ID_ONE_CREATE_ROLE_EDIT_ACTIVITY
    }

    /**
     * 完成生图
     */
    fun goCharacterActivity() {
        activity?.also {
            StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.GENERATE_IMAGE_CONTENT)
            // Nothing is started without a requestId, and finalWork stays unchanged in that case.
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
                // The local flag is cleared only after the character page has been started.
                finalWork.local = false
            }
        }
    }


}
