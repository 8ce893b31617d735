package com.allarel.dawn.aigc.scene.role.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setMaxInput
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.Goods
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GoodsGridLayout
import com.allarel.dawn.aigc.scene.role.view.RewardInputDialog
import com.allarel.dawn.aigc.scene.role.viewmodel.PersonalityDescViewModel

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    lateinit var binding: OneFragmentRoleBinding
    private var genderType: Int = 0
    private var stylesUrl = ""
    private var profileUrl = ""
    private var customInputCoinNum = 0
    private var choosePay = false
    private var npcCreateAttr: NpcCreateAttr? = null
    private var taCharacterString = ""
    private var nsfwStatus = "-1"
    private var paidStatus = "-1"
    private var paymentLevelCode = ""

    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var createConfigResult: CreateConfigResult? = null

    private var useCache = false
    private var coinInput: Int? = null

    private lateinit var personalityDescViewModel: PersonalityDescViewModel



    private fun onPayGoodsSelected(
        fragment: CreateRoleFragment,
        layout: GoodsGridLayout,
        selectedGoods: Goods
    ) {
        // "nsfwSelf" is picked only once an amount is entered; the other goods are picked here.
        if(selectedGoods.code == "nsfwSelf"){
            val rewardInputDialog = RewardInputDialog()
            rewardInputDialog.maximumCoinCount =selectedGoods.priceMax
            rewardInputDialog.minimumCoinCount =selectedGoods.priceMin
            // Prefills the dialog with the last amount entered; null on the first open.
            rewardInputDialog.count = fragment.coinInput
            rewardInputDialog.setListener { minutes ->
                // 用户输入的金币数量
                onCustomCoinEntered(fragment,selectedGoods,layout, minutes)
            }
            rewardInputDialog.show(fragment.childFragmentManager, "")
        }else{
            layout.selectCustomInputItem(selectedGoods)
            Log.d("Selected", "选中的商品: ${selectedGoods.result}")
            fragment.paymentLevelCode = selectedGoods.code
        }
        // Runs straight away, so for "nsfwSelf" it sees the state from before any amount is
        // entered in the dialog.
        fragment.setSureButton()
    }

    private fun onCustomCoinEntered(
        fragment: CreateRoleFragment,
        goods: Goods,
        layout: GoodsGridLayout,
        customInputCoinNum: Int
    ) {
        fragment.coinInput = customInputCoinNum
        // The entered amount is written into the goods item so the grid shows it.
        goods.result = customInputCoinNum.toString()
        layout.selectCustomInputItem(goods)
        fragment.customInputCoinNum = customInputCoinNum

        // Without this code, the payment check below fails while choosePay is set.
        fragment.paymentLevelCode = "nsfwSelf"

        // Any missing required input disables generation; the order only decides which check fails
        // first.
        if (fragment.genderType == 0 || TextUtils.isEmpty(fragment.stylesUrl) || TextUtils.isEmpty(
                fragment.profileUrl
            )
        ) {
            fragment.showNextTextviewGenerate(false)
        } else if (TextUtils.isEmpty(fragment.binding.etTaPersonalityName.text?.trim())) {
            fragment.showNextTextviewGenerate(false)
        } else if (TextUtils.isEmpty(fragment.binding.etTaName.text?.trim())) {
            fragment.showNextTextviewGenerate(false)
        } else if (fragment.getNpcDescriptionList("final_choose_lable").size <= 0) {
            fragment.showNextTextviewGenerate(false)
        } else if (fragment.choosePay && (fragment.nsfwStatus == "-1" || fragment.paymentLevelCode == "")) {
            fragment.showNextTextviewGenerate(false)
        } else {
            fragment.showNextTextviewGenerate(true)
        }

    }

    private fun onPaidStatusClick(fragment: CreateRoleFragment, view: View) {
        // The detail bean wins when present. If both sources are null, Kotlin's toString on null
        // gives the text "null".
        val title = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paidStatus?.name.toString()
        } else {
            fragment.createConfigResult?.config?.paidStatus?.name.toString()
        }
        val desc = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paidStatus?.example.toString()
        } else {
            fragment.createConfigResult?.config?.paidStatus?.example.toString()
        }
        fragment.showExplainDescView(title, desc)
    }
    private fun onPaymentLevelClick(fragment: CreateRoleFragment, view: View) {
        val title = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paymentLevelCode?.name.toString()
        } else {
            fragment.createConfigResult?.config?.paymentLevelCode?.name.toString()
        }
        val desc = if (fragment.queryNpcDetailBean != null) {
            fragment.queryNpcDetailBean?.config?.paymentLevelCode?.example.toString()
        } else {
            fragment.createConfigResult?.config?.paymentLevelCode?.example.toString()
        }
        fragment.showExplainDescView(title, desc)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRoleCharacterDescription() {
        val characterMax = GaiLanguageUtils.getMaxLen(800)
        // The field accepts one character more than the limit given to editTextMax.
        setMaxInput(binding.etTaCharacter, characterMax + 1)
        // Text loaded here is overwritten at the end of this method if the attribute or cache
        // gives a setting.
        if (queryNpcDetailBean != null && queryNpcDetailBean?.extendInfo != null) {
            queryNpcDetailBean?.extendInfo?.lifeExperience?.let {
                binding.etTaCharacter.setText(queryNpcDetailBean?.extendInfo?.lifeExperience)
                taCharacterString = queryNpcDetailBean?.extendInfo?.lifeExperience.toString()
            }
        }
        val editableText = binding.etTaCharacter.editableText
        val textView = binding.tvTaCharacterMax
        val editText = binding.etTaCharacter
        editTextMax(editableText, textView, editText, characterMax)
        binding.characterClear.doubleClick {
            val clearDialog = dialogTxtActionHor(
                getString(R.string.Creat_Daily_Clear),
                getString(R.string.Creat_Daily_Clear_popup1),
                getString(R.string.Creat_Daily_Clear_button1),
                getString(R.string.GAIVirtualRoleChat_ChatPage_resetCancel),
                false,
                {
                    // Clearing goes through the watcher, so the counter and AI edit state update
                    // too.
                    binding.etTaCharacter.setText("")
                    it.safeDismiss(true)
                }, { it.safeDismiss(true) })
            clearDialog.show(childFragmentManager)
        }

        // The watcher is added after the life-experience text is loaded, so that load is not seen
        // here and taCharacterString is set by hand above.
        binding.etTaCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setTaCharacterString(s.toString())
                editTextMax(s, binding.tvTaCharacterMax, binding.etTaCharacter, characterMax)
                checkAiEditState()
            }

        })

        // Fall back to the cached text only when the attribute gives no setting
        var npcSetting = npcCreateAttr?.npcSetting
        if (TextUtils.isEmpty(npcSetting) && useCache) {
            npcSetting = getCache().lifeExperience
        }
        // Runs after the watcher is attached, so it updates taCharacterString and the AI edit
        // state. Any non-null setting, even an empty one, replaces the life experience loaded
        // above.
        if (npcSetting != null) binding.etTaCharacter.setText(npcSetting)
        // Bound to the view lifecycle, so events stop once the view is destroyed.
        personalityDescViewModel.liveData.observe(
            viewLifecycleOwner,
            LiveEventHandler(this)
        )
        binding.oneClickGeneration.doubleClick {
            // An empty field generates at once; existing text needs confirmation before it is
            // replaced.
            if (TextUtils.isEmpty(binding.etTaCharacter.text.toString())) {
                getGenerationData()
            } else {
                showConfirmDialog(
                    binding.etTaCharacter.text.toString(),
                    binding.etTaCharacter
                )
            }
        }

        binding.imageviewMoreCharacter.doubleClick {
            CreateBottomSheetDialog().apply {
                setButtonClickListener(this@CreateRoleFragment)
            }.also {
                it.show(this@CreateRoleFragment.childFragmentManager, it.getTag())
            }
        }
    }
}
