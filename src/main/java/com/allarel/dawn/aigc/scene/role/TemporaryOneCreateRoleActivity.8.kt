package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.scene.role.adapter.FlowAdapter
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.StsPicViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    lateinit var binding: OneFragmentRoleBinding
    private var genderType = 0
    private var isPublic = false

    private lateinit var stsPicViewModel: StsPicViewModel
    private var generateString = "" //生成文本
    private var taNameString = "" //Ta的名字
    private var personalityName = "" //名称
    private var taCharacterString = "" //Ta的性格
    private var birthdayTimestamp = "" //生日时间戳
    private var age = "" //年龄
    private var interest = "" //兴趣
    private var stylesUrl = "" //画风
    private var profileUrl = "" //形象
    private var temporaryLocalImage = ""
    private var imgUrl = ""

    private val viewModle by lazy {
        ViewModelPool.getViewModel(CreatNpcViewModel::class.java)
    }

    @SuppressLint("StringFormatMatches")
    fun editTextMax(
        s: Editable?,
        tvMax: TextView,
        editText: EditText,
        max: Int,
    ) {
        // When exactly one character past the limit arrives, the text is cut back to max and the
        // cursor moved to the end. With max 20, a 21-character input keeps the first 20 and shows
        // "20/20".
        if (null != s && s.length == max + 1) {
            tvMax.text = "$max/$max"
            editText.setText(s.subSequence(0, max))
            editText.setSelection(editText.length())
        } else if (s!!.length < max && s.isNotEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#DCDCDC'>" + s.length + "</font>" +
                        "<font color='#666666'>/" + max + "</font>"
            )
        } else if (s.isEmpty()) {
            tvMax.text = Html.fromHtml(
                "<font color='#666666'>" + s.length + "</font>" +
                        "<font color='#666666'>/" + max + "</font>"
            )
        }
        // This runs after the branches above, so at or beyond the limit it overrides their counter
        // with a red "max/max". Below the limit only the colour is reset to grey.
        if (s!!.length >= max) {
            tvMax.setTextColor(getColor(R.color.color_FF213C))
            tvMax.text = "$max/$max"
        } else {
            tvMax.setTextColor(getColor(R.color.color_666666))
        }
        // The toast fires only in the one-over case handled by the trimming branch, so reaching
        // max exactly shows no toast.
        if (s.length == max + 1) {
            showToast(getString(BaseR.string.GAIInfra_MaxLengthTextView_textView, max))
        }
    }

    fun getAge(): String {
        return age
    }

    fun getBirthdayTimestamp(): String {
        return birthdayTimestamp
    }

    companion object {
        private lateinit var EXIT_IMAGE: String
    }

    private fun showConfirmDialog(
        state: String,
        editText: EditText,
    ) {
        // Only the confirm action starts generation, and the dialog is dismissed after the request
        // is made.
        dialogTxtActionHor(
            getString(BaseR.string.Creat_Role_Description_popup_text1),
            getString(BaseR.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure),
            getString(BaseR.string.GAIVirtualRoleEdit_CreatePage_dialogSure),
            { dialog ->
                getGenerationData()
                dialog.safeDismiss(true)
            }
        ) { dialog ->
            dialog.safeDismiss(true)
        }.apply {
            show(supportFragmentManager)
        }

    }

    /***
     * 点击退出的处理
     */
    private fun showExitConfirmation() {
        // Any entered value makes exit ask for confirmation. Style and profile count only as a
        // pair, so one of them alone does not trigger the dialog, while any non-zero gender does.
        if ((!TextUtils.isEmpty(stylesUrl) && !TextUtils.isEmpty(profileUrl))
            || !TextUtils.isEmpty(generateString)
            || !TextUtils.isEmpty(imgUrl)
            || !TextUtils.isEmpty(imgUrl)
            || genderType != 0
            || !TextUtils.isEmpty(taNameString)
            || !TextUtils.isEmpty(personalityName)
            || !TextUtils.isEmpty(taCharacterString)
            || !TextUtils.isEmpty(birthdayTimestamp)
            || !TextUtils.isEmpty(interest)
            || !TextUtils.isEmpty(age)
        ) {
            // Confirming records the exit click event before finishing; cancelling only closes the
            // dialog and stays on the page.
            dialogTxtActionHor(
                getString(BaseR.string.GAIVirtualRoleEdit_CreatePage_dialogTitle),
                getString(BaseR.string.Creat_Role_popup_text2),
                getString(BaseR.string.Creat_Role_popup_text4),
                getString(BaseR.string.GAIVirtualRoleEdit_RoleSettingsSubpage_generateCancel),
                onSure = { dialog ->
                    StatisticsUtil.clickEvent(this@TemporaryOneCreateRoleActivity, EXIT_IMAGE)
                    finish()
                    dialog.safeDismiss(true)
                }
            ) { dialog ->
                dialog.safeDismiss(true)
            }.apply {
                show(supportFragmentManager)
            }
        } else {
            // Nothing was entered, so the page closes without asking.
            finish()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun undataInitLable() {
        setSureButton()
        // Labels are read again on every call. A non-empty list hides the add entry and shows the
        // chip area with the count out of 4, e.g. three labels give "(3/4)".
        getNpcDescriptionList("final_choose_lable").also {
            if (it.isNotEmpty()) {
                binding.textLabel.text =
                    getString(BaseR.string.Creat_Role_Character_Label1, it.size)
                binding.linAddLabel.visibility = View.GONE
                binding.imLabel.visibility = View.VISIBLE
                binding.fraLable.visibility = View.VISIBLE
                // Every item is flagged frontPage before it reaches the adapter.
                it.onEach { data ->
                    data.frontPage = true
                }
                val flowLayoutManager = FlowLayoutManager()
                binding.addFlowLayout.layoutManager = flowLayoutManager
                val titleName = FlowAdapter(it, this)
                binding.addFlowLayout.adapter = titleName
                binding.textLabelCount.text = "(${it.size}/4)"
            } else {
                binding.textLabelCount.text = "(0/4)"
                binding.textLabel.text = getString(BaseR.string.Creat_Role_Character_Label1, 0)
                binding.linAddLabel.visibility = View.VISIBLE
                binding.imLabel.visibility = View.GONE
                binding.fraLable.visibility = View.GONE
            }
        }
        // All three areas open the same label picker; doubleClick wraps each listener.
        binding.clickFlowLayout.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
        binding.linAddLabel.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
        binding.fraLable.doubleClick {
            startActivity(Intent(this, LableActivity::class.java))
        }
    }

    private fun updatePublicOrPrivateView() {
        // The icon and label always follow isPublic; call this after changing it.
        if (isPublic) {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_public)
            binding.tePermissions.text = getString(BaseR.string.Creat_Role_Permissions_public)
        } else {
            binding.imPermissions.setBackgroundResource(R.drawable.ic_public_state_private)
            binding.tePermissions.text = getString(BaseR.string.Creat_Role_Permissions_Private)
        }
    }

    private fun uploadAvatar(file: File?) {
        // A null file means no image was chosen, so nothing is prepared or uploaded.
        if (null == file) {
            return
        }
        val path = file.path
        lifecycleScope.launch {

            // Image preparation runs on the IO dispatcher. The checks and upload below resume in
            // lifecycleScope after it completes, so they see the value it stored.
            withContext(Dispatchers.IO) {
                prepareLocalImage(this@TemporaryOneCreateRoleActivity, path, this@TemporaryOneCreateRoleActivity)
            }
            // Only upload when the prepared image is a real path rather than a numeric placeholder
            if (!TextUtils.isEmpty(getTemporaryLocalImage()) && !TextUtils.isDigitsOnly(
                    getTemporaryLocalImage()
                )
            ) {
                stsPicViewModel.uploadFile(getTemporaryLocalImage())
            }
        }
    }

}
