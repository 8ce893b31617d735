package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.PublishViewStateDialog

class TemporaryOneCreateRoleActivity : BaseActivity(),
    CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    private lateinit var binding: OneFragmentRoleBinding

    private var isPublic: Boolean = false
    private var isFristPublic: Boolean = false
    /**
     * This is kept in step with isPublic: 1 for public, 0 for private.
     */
    var privateStatus = 0

    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    var taNameString = ""
    var personalityName = ""
    var interest = ""

    //创建角色姓名
    private fun initRoleName() {
        // A role that already has a name keeps it: the field is locked and the early return skips
        // the watcher, so taNameString never changes afterward.
        queryNpcDetailBean?.let {
            if (!it.npcName.isNullOrEmpty()) {
                binding.etTaName.setText(it.npcName)
                binding.etTaName.setTextColor(getColor(R.color.color_666666))
                binding.etTaName.isEnabled = false
                taNameString = it.npcName.toString()
                binding.nameNotEditable.visibility = View.VISIBLE
                binding.tvTaNameMax.visibility = View.GONE
                return
            }
        }
        binding.etTaName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                // The name is capped at 20, against 140 for the personality.
                editTextMax(s, binding.tvTaNameMax, binding.etTaName, 20)
                taNameString = s.toString()
            }
        })
    }

    /**
     * 是否公开
     */
    private fun initRolePermissions() {
        queryNpcDetailBean?.let {
            // Only a non-null status from the loaded role takes this branch; 1 means public and
            // any other value means private.
            if (it.privateStatus != null) {
                privateStatus = it.privateStatus!!
                isPublic = it.privateStatus == 1
                // This is captured once from the loaded role and is never changed by the dialog
                // callback, unlike isPublic.
                isFristPublic = it.privateStatus == 1
                updatePublicOrPrivateView()
                binding.replyLayout2.doubleClick {
                    PublishViewStateDialog(isFristPublic, isPublic, true) {
                        // Here it is the Boolean chosen in the dialog, not the bean.
                        isPublic = it
                        privateStatus = if (it) 1 else 0
                        updatePublicOrPrivateView()
                    }.showSafe(supportFragmentManager, "PublishViewStateDialog")
                }
                // Returning prevents a second click handler that would open the dialog with the
                // new-role flags.
                return
            }
        }
        binding.replyLayout2.doubleClick {
            PublishViewStateDialog(false, isPublic, false) {
                isPublic = it
                privateStatus = if (it) 1 else 0
                updatePublicOrPrivateView()
            }.showSafe(supportFragmentManager, "PublishViewStateDialog")
        }
    }

    //角色性格
    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleharacter() {
        queryNpcDetailBean?.let {
            if (!it.identityLabel?.npcLabelTitle.isNullOrEmpty()) {
                binding.etTaPersonalityName.setText(it.identityLabel?.npcLabelTitle)
                personalityName = it.identityLabel?.npcLabelTitle.toString()
                // The watcher is added only after setText, so the prefilled text never reaches
                // afterTextChanged; the length counter is refreshed here by hand.
                editTextMax(
                    binding.etTaPersonalityName.editableText,
                    binding.tvTaPersonalityNameMax, binding.etTaPersonalityName, 140
                )
            }
        }
        // From here on, every edit passes 140 as the limit to editTextMax, the same limit used for
        // the prefilled text.
        binding.etTaPersonalityName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                editTextMax(s, binding.tvTaPersonalityNameMax, binding.etTaPersonalityName, 140)
                personalityName = s.toString()
            }
        })
        binding.imageviewMorePersonalityName.doubleClick {
            val content = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_note2)
            val sure = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button)
            dialogTxtActionHor(
                content, sure, null, {
                    it.safeDismiss(true)
                }, {}).showSafe(supportFragmentManager, "")
        }
    }

    /**
     * 角色秘密
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initSecret() {
        queryNpcDetailBean?.let {
            if (it.extendInfo != null) {
                val font = it.extendInfo?.personality
                if (font != null) {
                    // As with the personality, setText runs before the watcher exists, so interest
                    // is set here directly.
                    binding.etSecret.editView.setText(it.extendInfo?.personality)
                    interest = it.extendInfo?.personality.toString()
                }
            }
        }
        binding.imSecret.doubleClick {
            val content = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_secret_note2)
            val seft = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button)
            dialogTxtActionHor(
                content, seft, null, {
                    it.safeDismiss(true)
                }, {}
            ).showSafe(supportFragmentManager, "")
        }
        binding.etSecret.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unlike the name and personality watchers, this one does not call setSureButton.
            override fun afterTextChanged(s: Editable?) {
                interest = s.toString()
            }
        })
    }

}
