package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setMaxInput
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.PublishViewStateDialog

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    lateinit var binding: OneFragmentRoleBinding

    private var npcCreateAttr: NpcCreateAttr? = null
    private var privateStatus = 0
    private var taNameString: String = "" // 定义全局变量
    private var useCache = false // 是否使用缓存
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var isFristPublic: Boolean = false
    private var isPublic: Boolean = false
    private var personalityName: String = "" // 定义全局变量

    private fun initRoleCharacterDescriptionClick(
        view: CreateRoleFragment,
        it: View?
    ) {
        showSafe(
            dialogTxtActionHor(
                view.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Description_note2),
                view.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button), null,
                { mDialog ->
                    mDialog.safeDismiss(true) }, { mDialog -> })
                , view.childFragmentManager, ""
            )
    }

    private fun initRoleName() {
        val maxInputNum = GaiLanguageUtils.getMaxLen(20)
        // The field's own cap is one above the limit passed to editTextMax, so it can hold one
        // character past the counted maximum.
        binding.etTaName.setMaxInput(maxInputNum + 1)
        editTextMax(
            binding.etTaName.editableText,
            binding.tvTaNameMax,
            binding.etTaName,
            maxInputNum
        )
        // A name loaded from the detail bean is locked: the field is disabled and no watcher is
        // attached, so taNameString is set only here and typing never changes it.
        if (queryNpcDetailBean != null && !queryNpcDetailBean?.npcName.isNullOrEmpty()) {
            binding.etTaName.setText(queryNpcDetailBean?.npcName)
            binding.etTaName.setTextColor(getColor(R.color.color_666666))
            binding.etTaName.isEnabled = false
            taNameString = queryNpcDetailBean?.npcName.toString()
            binding.nameNotEditable.visibility=View.VISIBLE
            binding.tvTaNameMax.visibility=View.GONE
        } else {
            binding.etTaName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSureButton()
                    setTaNameString(s.toString())
                    editTextMax(
                        s,
                        binding.tvTaNameMax,
                        binding.etTaName,
                        maxInputNum
                    )
                }
            })

            // npcCreateAttr wins over the cache even when its npcName is null; the cache is read
            // only when useCache is set. The watcher is added first, so this setText also runs
            // setSureButton and setTaNameString.
            val name = if (npcCreateAttr != null) npcCreateAttr?.npcName else if (useCache) getCache().name else null
            name?.let { binding.etTaName.setText(it) }
        }

    }

    private fun initRolePermissions() {
        // 在类中添加一个方法来处理点击事件
        fun showPublishViewStateDialog(isFristPublic: Boolean, isPublic: Boolean,useModify: Boolean) {
            val newInstance = PublishViewStateDialog(isFristPublic,isPublic,useModify) { isPublic ->
                this@CreateRoleFragment.isPublic = isPublic
                // privateStatus mirrors isPublic as 1 or 0 after every choice.
                privateStatus = if (isPublic) 1 else 0
                updatePublicOrPrivateView()

            }
            showSafe(newInstance, childFragmentManager, "PublishViewStateDialog")
        }
// 主方法
        if (queryNpcDetailBean?.privateStatus != null || (useCache && getCache().privateStatus != null)) {
            val statusValue = queryNpcDetailBean?.privateStatus ?: getCache().privateStatus
            privateStatus = statusValue ?: 0
            isPublic = privateStatus == 1
            // isFristPublic keeps the status as loaded. The dialog callback changes isPublic and
            // privateStatus but never this.
            isFristPublic = privateStatus == 1
            updatePublicOrPrivateView()

            binding.replyLayout2.doubleClick {
                setSureButton()
                showPublishViewStateDialog(isFristPublic,isPublic,true)
            }
        } else {
            // With no stored status, the dialog is shown as a first-time choice and not in modify
            // mode.
            binding.replyLayout2.doubleClick {
                showPublishViewStateDialog(false,isPublic,false)
            }
        }
    }
    private fun initRoleharacter() {


        val maxInputNum = GaiLanguageUtils.getMaxLen(140)
        // As with the name field, the cap is one above the counted limit.
        binding.etTaPersonalityName.setMaxInput(maxInputNum + 1)
        queryNpcDetailBean?.let {
            if (it.identityLabel?.npcLabelTitle.isNullOrEmpty().not()
            ) {
                // This runs before the watcher exists, so personalityName is assigned by hand on
                // the next line.
                binding.etTaPersonalityName.setText(queryNpcDetailBean?.identityLabel?.npcLabelTitle)
                personalityName = queryNpcDetailBean?.identityLabel?.npcLabelTitle.toString()
            }
        }
        editTextMax(
            binding.etTaPersonalityName.editableText,
            binding.tvTaPersonalityNameMax,
            binding.etTaPersonalityName,
            maxInputNum
        )
        binding.etTaPersonalityName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            @SuppressLint("StringFormatMatches")
            override fun afterTextChanged(s: Editable?) {
                setSureButton()
                setPersonalityName(s.toString())
                editTextMax(
                    s,
                    binding.tvTaPersonalityNameMax,
                    binding.etTaPersonalityName,
                    maxInputNum
                )
            }
        })
        // Same precedence as the name. The watcher is already attached, so this text replaces any
        // label text set above and updates personalityName through setPersonalityName.
        val desc = if (npcCreateAttr != null) npcCreateAttr?.npcDesc else if (useCache) getCache().desc else null
        Logger.d("jdoe", "initRoleharacter: desc=${getCache().desc}")
        desc?.let { binding.etTaPersonalityName.setText(it) }
        // 开启角色人设
        binding.imageviewMorePersonalityName.doubleClick {
            showSafe(
                dialogTxtActionHor(
                    this@CreateRoleFragment.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_note2),
                    this@CreateRoleFragment.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_setting_button), null,
                    { mDialog ->
                        mDialog.safeDismiss(true) }, { mDialog -> })
                    , childFragmentManager, ""
                )

        }
    }

}
