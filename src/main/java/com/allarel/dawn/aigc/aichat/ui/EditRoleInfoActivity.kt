/*
 * Lets the user edit a chat role's name, intro, setting and, when shown, imagery description,
 * starting from a RoleInfoBean and message id taken from the launching intent. initData stores
 * trimmed originals in initEditValues, and initView prefills the edit fields from them and
 * attaches watchers that run checkIfAnyFieldChanged to enable or disable Save. Save sends the
 * trimmed texts through AiRoleViewModel.editRoleInfo. Results arrive on editRoleInfoLive,
 * collected in onCreate, where handleEditRole either shows a toast or calls editSuccess.
 * editSuccess writes the values back into roleInfo and returns them as RESULT_OK under the same
 * extra keys used for input.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.business.airole.AiRoleViewModel
import com.allarel.dawn.aigc.aichat.databinding.ActivityEditRoleInfoBinding
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import kotlinx.coroutines.launch

class EditRoleInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityEditRoleInfoBinding

    /**
     * These keys are read from the launching intent and written again into the result intent, so
     * callers use them both ways.
     */
    companion object {
        val KEY_MESSAGE_ID = "chatbot_message_id"
        val KEY_ROLE_INFO = "roleInfo"
        val KEY_IS_SHOW_IMAGERY = "key_is_show_imagery"
    }

    /**
     * Set to "" when the extra is missing, and initData then finishes the activity.
     */
    var messageId: String? = null
    var roleInfo: RoleInfoBean? = null
    /**
     * Defaults to true when the extra is absent; it controls the imagery views and whether imagery
     * counts in the Save check.
     */
    private var isShowImagery: Boolean = true

    private val ROLE_NAME = "role_name"
    private val ROLE_INTRO = "role_intro"
    private val ROLE_SET = "role_set"
    private val ROLE_IMAGERY = "role_imagery"
    /**
     * Trimmed original texts keyed by the ROLE_ constants, with null bean fields stored as "".
     * initView reads them to prefill, and checkIfAnyFieldChanged compares against them.
     */
    private var initEditValues = HashMap<String, String>()
    private val viewModel: AiRoleViewModel by viewModels()

    override fun getStatisticPageId(): Int = PageIds.PAGER_ID_AI_ROLE_INFO_EIDT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRoleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        // initData must run first because initView reads isShowImagery and initEditValues. The
        // return inside initData only leaves that method, so initView still runs after an early
        // finish.
        initData()
        initView()

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; each
        // emitted state goes to handleEditRole.
        lifecycleScope.launch {
            viewModel.editRoleInfoLive.collect {
                handleEditRole(it)
            }
        }
    }

    private fun handleEditRole(liveState: LiveState<Boolean>) {
        // Closes the loading shown by the Save click for every emitted state, whichever branch
        // follows.
        closeLoading()
        when (liveState) {
            is LiveState.Error -> {
                // Errors that are neither network nor server errors close the loading without a
                // toast.
                if (liveState.result.isNetworkError()) {
                    showToast(R.string.gaiyunxin_network_error)
                } else if (liveState.result.isServerError()) {
                    // A server error with no message falls back to the generic load-failure text.
                    if (liveState.result.errorMsg.isNullOrEmpty()) {
                        showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    } else {
                        showToast(liveState.result.errorMsg)
                    }
                }
            }

            is LiveState.Success -> {
                editSuccess()
            }
        }
    }

    private fun initData() {
        // The ?. only guards a null intent; getBooleanExtra itself yields the default true when
        // the key is absent.
        intent?.getBooleanExtra(KEY_IS_SHOW_IMAGERY, true)?.let {
            isShowImagery = it
        }
        messageId = intent.getStringExtra(KEY_MESSAGE_ID) ?: ""
        roleInfo = intent.getParcelableCus<RoleInfoBean>(KEY_ROLE_INFO, RoleInfoBean::class.java)
        if (roleInfo == null || messageId.isNullOrEmpty()) {
            finish()
            return
        }
        // Trimming here matches the trimmed current text in checkIfAnyFieldChanged, so a null
        // npcName stored as "" equals an empty field.
        initEditValues[ROLE_NAME] = roleInfo?.npcName?.trim() ?: ""
        initEditValues[ROLE_INTRO] = roleInfo?.npcIntro?.trim() ?: ""
        initEditValues[ROLE_SET] = roleInfo?.npcSetting?.trim() ?: ""
        initEditValues[ROLE_IMAGERY] = roleInfo?.imageDesc?.trim() ?: ""
    }

    private fun initView() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, com.allarel.dawn.aigc.res.R.color.color_19191D))
        binding.ivBack.doubleClick { finish() }
        // When hidden, the imagery field still holds its prefilled original, which Save then sends
        // unchanged.
        binding.teRoleImagery.isVisible = isShowImagery
        binding.edRoleImagery.isVisible = isShowImagery
        // Each label opens an info dialog whose positive button only dismisses it; the trailing
        // lambda is empty.
        binding.teRoleIntro.doubleClick {
            showSafe(
                dialogTxtActionHor(
                    getString(R.string.Creat_Role_Character_setting_note2),
                    getString(R.string.Creat_Role_Character_setting_button),
                    onPositiveClick = {
                        it.safeDismiss(true)
                    }
                ) {}, supportFragmentManager, ""
            )
        }
        binding.teRoleSet.doubleClick {
            showSafe(
                dialogTxtActionHor(
                    getString(R.string.Creat_Role_Character_Description_note2),
                    getString(R.string.Creat_Role_Character_setting_button),
                    onPositiveClick = {
                        it.safeDismiss(true)
                    }
                ) {}, supportFragmentManager, ""
            )
        }
        binding.teRoleImagery.doubleClick {
            showSafe(
                dialogTxtActionHor(
                    getString(R.string.Creat_Role_chatbot_role_appearance_text2_240),
                    getString(R.string.Creat_Role_Character_setting_button),
                    onPositiveClick = {
                        it.safeDismiss(true)
                    }
                ) {}, supportFragmentManager, ""
            )
        }

        // setText comes before addTextChangedListener, so prefilling does not call
        // checkIfAnyFieldChanged; Save keeps its layout state until the first edit.
        binding.edRoleName.editView.setText(initEditValues[ROLE_NAME])
        binding.edRoleName.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkIfAnyFieldChanged()
            }
        })
        binding.edRoleIntro.editView.setText(initEditValues[ROLE_INTRO])
        binding.edRoleIntro.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkIfAnyFieldChanged()
            }
        })
        binding.edRoleSet.editView.setText(initEditValues[ROLE_SET])
        binding.edRoleSet.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkIfAnyFieldChanged()
            }
        })
        binding.edRoleImagery.editView.setText(initEditValues[ROLE_IMAGERY])
        binding.edRoleImagery.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkIfAnyFieldChanged()
            }
        })

        binding.teSave.doubleClick {
            StatisticsUtil.clickEvent(this, "保存")
            val roleName = binding.edRoleName.editView.text.toString().trim()
            val roleIntro = binding.edRoleIntro.editView.text.toString().trim()
            val roleSet = binding.edRoleSet.editView.text.toString().trim()
            val roleImagery = binding.edRoleImagery.editView.text.toString().trim()
            // After initData, messageId is non-null (at least ""), and the loading shown here is
            // closed in handleEditRole.
            messageId?.let {
                showBlackTipLoading()
                // Setting is passed before intro, unlike the field order, to match editRoleInfo's
                // parameter order.
                viewModel.editRoleInfo(it, roleName, roleSet, roleIntro, roleImagery)
            }
        }
    }

    /**
     * Save is enabled only when all visible trimmed fields are non-empty and at least one visible
     * field differs from its original. Comparison is on trimmed text, so with an original name
     * "Ann", typing "Ann " still counts as unchanged.
     */
    private fun checkIfAnyFieldChanged() {
        val currentName = binding.edRoleName.editView.text.toString().trim()
        val currentIntro = binding.edRoleIntro.editView.text.toString().trim()
        val currentSet = binding.edRoleSet.editView.text.toString().trim()
        val currentImagery = binding.edRoleImagery.editView.text.toString().trim()
        val nameSame = currentName == initEditValues[ROLE_NAME]
        val introSame = currentIntro == initEditValues[ROLE_INTRO]
        val setSame = currentSet == initEditValues[ROLE_SET]
        val imagerySame = currentImagery == initEditValues[ROLE_IMAGERY]
        // Imagery is part of the emptiness check only while its fields are shown.
        val textEmpty = currentName.isEmpty() || currentIntro.isEmpty() || currentSet.isEmpty() || (isShowImagery && currentImagery.isEmpty())
        // fieldsSet is true only when every compared field still equals its original, meaning
        // nothing was edited.
        val fieldsSet = if (isShowImagery) {
            nameSame && imagerySame && setSame && introSame
        } else {
            nameSame && setSame && introSame
        }
        // Example: name changed from "Ann" to "Bob" with all other fields unchanged and non-empty
        // gives textEmpty false and fieldsSet false, so Save is enabled; clearing intro makes
        // textEmpty true and disables it.
        binding.teSave.isEnabled = !textEmpty && !fieldsSet
    }

    /**
     * Reads the fields again at success time; these texts, not those captured at the Save click,
     * are what the result carries.
     */
    private fun editSuccess() {
        val roleName = binding.edRoleName.editView.text.toString().trim()
        val roleIntro = binding.edRoleIntro.editView.text.toString().trim()
        val roleSet = binding.edRoleSet.editView.text.toString().trim()
        val roleImagery = binding.edRoleImagery.editView.text.toString().trim()
        val intent = Intent()
        intent.putExtra(KEY_MESSAGE_ID, messageId)
        // Updates the roleInfo instance parsed from the launching intent, then puts that instance
        // into the result under KEY_ROLE_INFO.
        roleInfo?.apply {
            npcName = roleName
            npcIntro = roleIntro
            npcSetting = roleSet
            imageDesc = roleImagery
        }
        intent.putExtra(KEY_ROLE_INFO, roleInfo)
        // The caller receives RESULT_OK with KEY_MESSAGE_ID and KEY_ROLE_INFO. Error paths never
        // set a result and leave the screen open.
        setResult(RESULT_OK, intent)
        finish()
    }
}
