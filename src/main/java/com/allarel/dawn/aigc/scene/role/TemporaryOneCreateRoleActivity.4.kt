package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel

/**
 * 创建角色
 */
class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener, GenderTypeBottomSheetDialog.GenderSelectionListener {
    private var createConfigResult: CreateConfigResult? = null
    private lateinit var personalityDescViewModel: PersonalityDescViewModel//人格描述
    lateinit var binding: OneFragmentRoleBinding
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    /**
     * Mirrors the character field and is updated on every text change.
     */
    private var taCharacterString: String = ""//人设


    private var paidStatus:String = "-1"//是否收费

    private var paymentLevelCode: String = ""  //付费等级

    override fun onResume() {
        super.onResume()
        reportPageView(eventParamId = "801087")//页面曝光上报
    }


    /**
     * 是否开放说明
     */
    private fun initPayStatusClick(mContext: TemporaryOneCreateRoleActivity , binding: OneFragmentRoleBinding){
        // When both queryNpcDetailBean and createConfigResult are set, queryNpcDetailBean wins. If
        // the chosen field is null, toString() turns the title into the text "null".
        val title: String = if (queryNpcDetailBean != null ){
            queryNpcDetailBean?.config?.paidStatus?.name.toString()
        }else{
            createConfigResult?.config?.paidStatus?.name.toString()
        }

        val content: String = if (queryNpcDetailBean != null){
            queryNpcDetailBean?.config?.paidStatus?.example.toString()
        }else{
            createConfigResult?.config?.paidStatus?.example.toString()
        }
        showExplainDescView(title,content)
    }

    /**
     * 是否付费说明
     */
    private fun initPayLevelClick(mContext: TemporaryOneCreateRoleActivity,binding: OneFragmentRoleBinding){
        val title: String = if (queryNpcDetailBean != null ){
            queryNpcDetailBean?.config?.paymentLevelCode?.name.toString()
        }else{
            createConfigResult?.config?.paymentLevelCode?.name.toString()
        }

        val content: String = if (queryNpcDetailBean != null){
            queryNpcDetailBean?.config?.paymentLevelCode?.example.toString()
        }else{
            createConfigResult?.config?.paymentLevelCode?.example.toString()
        }
        showExplainDescView(title,content)
    }

    /**
     * 角色人设
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleCharacterDescription() {
        // The field is only prefilled when lifeExperience exists. Otherwise it starts empty and
        // the counter is first updated on the first edit.
        if (queryNpcDetailBean?.extendInfo != null && queryNpcDetailBean?.extendInfo?.lifeExperience != null) {
            binding.etTaCharacter.setText(queryNpcDetailBean?.extendInfo!!.lifeExperience)
            taCharacterString = (queryNpcDetailBean?.extendInfo?.lifeExperience).toString()
            editTextMax(binding.etTaCharacter.editableText, binding.tvTaCharacterMax, binding.etTaCharacter, 800)
        }
        binding.characterClear.doubleClick {
            dialogTxtActionHor(getString(R.string.Creat_Daily_Clear), getString(R.string.Creat_Daily_Clear_popup1), getString(R.string.Creat_Daily_Clear_button1), getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel), positive = {
                binding.etTaCharacter.setText("")
                it.safeDismiss(true)
            }, negative = {
                it.safeDismiss(true)
            }).show(supportFragmentManager)
        }
        binding.etTaCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This also fires for setText calls, including the clear dialog's "". That keeps
            // taCharacterString and the 800-character counter in step with every change.
            override fun afterTextChanged(s: Editable?) {
                setTaCharacterString(s.toString())
                editTextMax(s, binding.tvTaCharacterMax, binding.etTaCharacter, 800)
            }
        })
        personalityDescViewModel.liveData.observe(this, CreateNpcObserver(object : PersonalityDescViewModel.NpcErrorCallback {
            override fun getNpcErrorCode(errorCode: String, errorMsg: String?) {
                when (errorCode) {
                    // These two codes are only logged here.
                    ERROR401 -> {
                        ALog.d("TTCreate22", "你已登出")
                    }
                    ERROR402 -> {
                        ALog.d("TTCreate22", "您的账号在其他设备上登录")
                    }
                    else -> {
                        // For any other error code, a non-empty server message replaces the
                        // character text. A null or empty message leaves the field as it was.
                        if (errorMsg != null && errorMsg.isNotEmpty()) {
                            binding.etTaCharacter.setText(errorMsg)
                        }
                        dismissProgressDialog()
                    }
                }
            }

            override fun getNpcError(error: Throwable) {
                dismissProgressDialog()
                ToastUtil.showCenterToast(RoleApp.getApp().getString(R.string.net_error));
                ALog.d("TTCreate22", "请求错误")

            }

            override fun getNpcDesc(desc: String) {
                dismissProgressDialog()
                // An empty description only closes the progress dialog. The field stays as it was
                // and nothing is tracked.
                if (desc.isNotEmpty()) {
                    binding.etTaCharacter.setText(desc.trim())
                    setTaCharacterString(desc.trim())
                    editTextMax(binding.etTaCharacter.getText(), binding.tvTaCharacterMax, binding.etTaCharacter, 800)
                    // Stores the same trimmed text that was put in the field, so the tracking
                    // report matches what the user sees.
                    hashSetParams["npcSetting"]=desc.trim()
                    personalityDescTrackClick(hashSetParams)
                }
            }

        }))
        // Empty text starts generation at once. Otherwise showConfirmDialog runs first, because a
        // generated description replaces the field's text in getNpcDesc.
        binding.oneClickGeneration.doubleClick {
            if (TextUtils.isEmpty(binding.etTaCharacter.text.toString())){
                getGenerationData()

            }else{
                showConfirmDialog(binding.etTaCharacter.text.toString(),binding.etTaCharacter)

            }
        }
        binding.imageviewMoreCharacter.doubleClick {
            dialogTxtActionHor(getString(R.string.Creat_Role_Character_Description_note2), getString(R.string.Creat_Role_Character_setting_button), positive = {
                it.safeDismiss(true)
            }, negative = {
            }).showSafe(supportFragmentManager, "")
        }


    }

    /**
     * 角色卡生成埋点参数
     */
    private var hashSetParams: HashMap<String, Any> = HashMap()
    @SuppressLint("SetTextI18n")
    private fun getResponseData() {

        // This is the same page id that onResume reports for exposure.
        hashSetParams["pageId"] = "801087"    // 页面id 固定值
        if (queryNpcDetailBean != null) {
            // npcId is only added when queryNpcDetailBean is present. Otherwise the key is absent
            // from the params.
            hashSetParams["npcId"] = queryNpcDetailBean!!.id  // 新建的npc id
        }

    }

}
