package com.allarel.dawn.aigc.scene.role

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.RewardInputDialog

class TemporaryOneCreateRoleActivity : BaseActivity(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    private lateinit var binding: OneFragmentRoleBinding
    /**
     * 0 means no gender chosen yet, and the generate check treats that as incomplete.
     */
    private var genderType = 0
    private var stylesUrl = "" //风格
    /**
     * Null until the first custom amount is confirmed, then used to prefill the dialog.
     */
    private var coinInput: Int? = null
    private var profileUrl = "" //头像
    private var nsfwStatus = "-1" //是否nsfw 0 否 1 是
    private var paidStatus = "-1" //是否收费 0 否 1是
    private var choosePay = false
    private var paymentLevelCode = "" //收费级别
    private var customInputCoinNum = 0
    private var npcDescriptionLabelListString = ""
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    private var createConfigResult: CreateConfigResult? = null
    private var temporaryList: MutableList<QueryNpcDescriptionLabel> = ArrayList()

    private fun initPay() {
        if (queryNpcDetailBean != null && queryNpcDetailBean?.config != null) {
            // Missing values fall back to "0", so after this the statuses are "-1" only if the
            // detail itself carries it.
            nsfwStatus = queryNpcDetailBean?.nsfwStatus ?: "0"
            paidStatus = queryNpcDetailBean?.paidStatus ?: "0"
            paymentLevelCode = queryNpcDetailBean?.paymentLevelCode ?: ""
            if (queryNpcDetailBean?.nsfwSwitch == "1") {
                // Returning here also skips the explain-icon listeners at the end, so they stay
                // unset while the pay section is hidden.
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                if (queryNpcDetailBean != null) {
                    if (queryNpcDetailBean?.paidStatus == "1") {
                        binding.ivChoosePay.background = getDrawable(R.drawable.not_editable_pay)
                        binding.constraintPayContent.visibility = View.VISIBLE
                        binding.constraintPermissions.visibility = View.GONE
                    } else {
                        binding.ivChoosePay.background = getDrawable(R.drawable.no_pay)
                        binding.constraintPayContent.visibility = View.GONE
                        binding.constraintPermissions.visibility = View.VISIBLE
                    }
                }
                if (queryNpcDetailBean != null) {
                    queryNpcDetailBean?.goodsList?.let {
                        // In this branch a selection only updates paymentLevelCode. There is no
                        // custom-amount dialog, and setSureButton is not called.
                        binding.customSelectableView.setOnItemSelectedListener { goods ->
                            // 处理选中的商品
                            Log.d("Selected", "选中的商品: ${goods.result}")
                            paymentLevelCode = goods.code
                        }

                        // 绑定商品数据
                        binding.customSelectableView.bindGoods(it)
                        // 默认选中paymentLevelCode对应的商品
                        binding.customSelectableView.setSelectedCode(queryNpcDetailBean?.paymentLevelCode)
                    }
                }
                binding.tvNotEditablePay.visibility = View.VISIBLE
                binding.tvNotEditablePayPricing.visibility = View.VISIBLE
            }
        } else {
            if (createConfigResult?.nsfwSwitch == "1") {
                // This early return leaves nsfwStatus at "-1", and the explain-icon listeners are
                // never set.
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                nsfwStatus = "0"
                binding.ivChoosePay.setOnClickListener {
                    // choosePay starts false, so the first tap turns payment on. paidStatus stays
                    // "-1" until that first tap.
                    choosePay = !choosePay
                    if (choosePay) {
                        paidStatus = "1"
                        binding.ivChoosePay.background = getDrawable(R.drawable.create_pay_choose)
                        binding.constraintPayContent.visibility = View.VISIBLE
                        binding.constraintPermissions.visibility = View.GONE
                    } else {
                        paidStatus = "0"
                        binding.ivChoosePay.background =
                            getDrawable(R.drawable.create_no_pay_choose)
                        binding.constraintPayContent.visibility = View.GONE
                        binding.constraintPermissions.visibility = View.VISIBLE

                    }
                    setSureButton()
                }
                createConfigResult?.let {
                    it.goodsList?.let {
                        binding.customSelectableView.setOnItemSelectedListener { goods ->
                            // 处理选中的商品
                            if (goods.code == "nsfwSelf") {
                                val customInputDialog = RewardInputDialog()
                                customInputDialog.setMaximumCoinCount(goods.priceMax)
                                customInputDialog.setMinimumCoinCount(goods.priceMin)
                                customInputDialog.setCount(coinInput)
                                customInputDialog.setListener {
                                    coinInput = it
                                    // Writing the amount into result lets the selected item
                                    // display it.
                                    goods.result = "$it"
                                    binding.customSelectableView.selectCustomInputItem(goods)
                                    customInputCoinNum = it
                                    paymentLevelCode = "nsfwSelf"
                                    // The button is enabled only when all of these are set: a
                                    // gender (0 means unset), a style, an avatar, both trimmed
                                    // names and at least one stored label. Payment must also be
                                    // off, or a level must be chosen.
                                    if (genderType == 0 || TextUtils.isEmpty(stylesUrl) || TextUtils.isEmpty(
                                            profileUrl
                                        )
                                    ) {
                                        showNextTextviewGenerate(false)
                                    } else {
                                        if (TextUtils.isEmpty(binding.etTaPersonalityName.getText()
                                                ?.trim()) || TextUtils.isEmpty(binding.etTaName.getText()
                                                ?.trim())
                                        ) {
                                            showNextTextviewGenerate(false)
                                        } else {
                                            if (getNpcDescriptionList("final_choose_lable").isNotEmpty()) {
                                                if (!choosePay || (nsfwStatus != "-1" && paymentLevelCode != "")) {
                                                    showNextTextviewGenerate(true)
                                                } else {
                                                    showNextTextviewGenerate(false)
                                                }
                                            } else {
                                                showNextTextviewGenerate(false)
                                            }
                                        }
                                    }
                                }
                                // The dialog does not block, so setSureButton below runs before
                                // any amount is entered. The listener above re-checks the generate
                                // button itself once the amount is confirmed.
                                customInputDialog.show(supportFragmentManager, "")
                            } else {
                                binding.customSelectableView.selectCustomInputItem(goods)
                                // 处理选中的商品
                                Log.d("Selected", "选中的商品: ${goods.result}")
                                paymentLevelCode = goods.code
                            }
                            setSureButton()
                        }
                        // 绑定商品数据
                        binding.customSelectableView.bindGoods(it)
                    }
                }
            }
        }
        binding.ivExplainPay.setOnClickListener {
            // On the first tap of either explain icon, the flag is stored and
            // ivPointNsfwCostlyGrading is hidden. Later taps only show the toast.
            if (!AccountManager.mmkv?.decodeBool(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, false)!!) {
                AccountManager.mmkv?.encode(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, true)
                binding.ivPointNsfwCostlyGrading.visibility = View.GONE
            }
            // nsfwStatus "1", "0" and "-1" each get their own message.
            if (nsfwStatus == "1") {
                ToastUtils.showShort(getString(R.string.age_verification_with_permission_required))
            } else if (nsfwStatus == "0") {
                ToastUtils.showShort(getString(R.string.add_age_and_get_permission))

            } else if (nsfwStatus == "-1") {
                ToastUtils.showShort(getString(R.string.current_age_add_age))

            }
        }

        binding.ivExplainPricing.setOnClickListener {
            if (!AccountManager.mmkv?.decodeBool(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, false)!!) {
                AccountManager.mmkv?.encode(TransmitKey.IS_CLICK_NSFW_COSTLY_GRADING, true)
                binding.ivPointNsfwCostlyGrading.visibility = View.GONE
            }
            ToastUtils.showShort(getString(R.string.age_verification_allows_olders_to_be_rated))
        }

    }

    /**
     *获取传过来的标签数据
     */
    private fun initLable() {
        // A null label list still enters here, but the let below is then skipped and both stored
        // keys keep their old values. Only an empty list takes the else branch and clears them.
        if (queryNpcDetailBean != null && (queryNpcDetailBean?.npcDescriptionLabel == null || !queryNpcDetailBean?.npcDescriptionLabel.isNullOrEmpty())) {
            val customAddList = arrayListOf<QueryNpcDescriptionLabel>()

            if (queryNpcDetailBean != null) {
                queryNpcDetailBean?.npcDescriptionLabel?.let { it ->
                    if (it.size > 0) {
                        for (item in it) {
                            // Titles are appended with no separator and the field is not reset
                            // here. Labels "A" and "B" give "AB", and a second call appends them
                            // again.
                            npcDescriptionLabelListString += item.npcLabelTitle
                        }
                        when (GaiLanguageUtils.getCurLanguage()) {
                            GAILanguage.JAPAN -> {
                                for (item in it) {
                                    customAddList.add(item)
                                }
                            }

                            else -> {
                                // Outside Japanese, labels whose id contains "desc" are
                                // preselected. The rest, including those with no id, go to
                                // temporaryList.
                                for (item in it) {
                                    if (!TextUtils.isEmpty(item.defaultLabelId)) {
                                        if (item.defaultLabelId?.contains("desc") == true) {
                                            customAddList.add(item)
                                        } else {
                                            temporaryList.add(item)
                                        }
                                    } else {
                                        temporaryList.add(item)
                                    }
                                }
                                // This path writes only final_choose_lable and leaves add_lable
                                // untouched.
                                if (customAddList.size > 0) {
                                    //默认选中的标签数据
                                    AccountManager.mmkv?.encode(
                                        "final_choose_lable",
                                        StatisticsUtil.gson.toJson(customAddList)
                                    )
                                    undataInitLable()
                                }
                            }
                        }
                    }
                    if (customAddList.size > 0) {
                        if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
                            //dialog显示的数据
                            var influencerList = arrayListOf<NpcDescriptionLabel>()
                            // Counter used only for labels that arrive without an id.
                            var id = 1
                            for (label in customAddList) {
                                val npcDescriptionLabel = NpcDescriptionLabel()
                                if (TextUtils.isEmpty(label.defaultLabelId)) {
                                    // Only labels without an id are numbered. Their ids come out
                                    // as "1", "2", ... in list order, and they are marked local.
                                    npcDescriptionLabel.defaultLabelId = id.toString()
                                    id++
                                    npcDescriptionLabel.local = true
                                } else {
                                    npcDescriptionLabel.local = false
                                    npcDescriptionLabel.defaultLabelId = label.defaultLabelId.toString()
                                }
                                npcDescriptionLabel.npcLabelDesc = label.npcLabelDesc.toString()
                                npcDescriptionLabel.npcLabelTitle = label.npcLabelTitle.toString()
                                influencerList.add(npcDescriptionLabel)
                            }
                            //默认选中的标签数据
                            AccountManager.mmkv?.encode(
                                "final_choose_lable",
                                StatisticsUtil.gson.toJson(influencerList)
                            )
                            if (influencerList.size > 0) {
                                val listBean = arrayListOf<NpcDescriptionLabel>()
                                //剔除是否为自定义标签
                                for (item in influencerList) {
                                    // Generated numeric ids and server ids without "desc" both end
                                    // up in the add list.
                                    if (item.defaultLabelId?.contains("desc") == false) {
                                        val addLabelBean = NpcDescriptionLabel()
                                        addLabelBean.defaultLabelId = item.defaultLabelId
                                        addLabelBean.npcLabelDesc = item.npcLabelDesc
                                        addLabelBean.npcLabelTitle = item.npcLabelTitle
                                        listBean.add(addLabelBean)
                                    }
                                }
                                //底部添加按钮存储
                                if (listBean.size > 0) {
                                    // Index 0 holds the add-button entry. add_lable is only
                                    // written when at least one such label exists; otherwise its
                                    // old value stays.
                                    listBean.add(0, NpcDescriptionLabel().apply { add = true })
                                    AccountManager.mmkv?.encode("add_lable", StatisticsUtil.gson.toJson(listBean))

                                }
                            }
                            undataInitLable()
                        }
                    }

                    // With no preselected labels, both keys are cleared so no earlier selection
                    // remains.
                    if (customAddList.size == 0) {
                        //默认选中的标签数据
                        AccountManager.mmkv?.encode("final_choose_lable", "")
                        AccountManager.mmkv?.encode("add_lable", "")

                    }
                }
            }
        } else {
            //默认选中的标签数据
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "")
        }
    }
}
