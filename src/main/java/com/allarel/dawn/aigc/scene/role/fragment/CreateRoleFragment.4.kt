package com.allarel.dawn.aigc.scene.role.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.QueryNpcDescriptionLabel
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.TemporaryOneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import java.util.ArrayList

class CreateRoleFragment : BaseFragment(), CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {

    lateinit var binding: OneFragmentRoleBinding

    private var createConfigResult: CreateConfigResult? = null

    private var pageId = 0

    /**
     * 创建页面详情数据结果
     */
    private var queryNpcDetailBean: QueryNpcDetailBean? = null

    private var temporaryList: MutableList<QueryNpcDescriptionLabel?> = mutableListOf()

    /**
     * 当前支付等级code
     */
    var paymentLevelCode: String = ""

    /**
     * 当前lable选择
     */
    var npcDescriptionLabelListString: String = ""

    /**
     * 数据是否从缓存拿
     */
    private var useCache: Boolean = false

    private lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener

    private fun onCreateImageClick(it: View) {//创建页面点击创建图片
        StatisticsUtil.clickEvent(pageId, TemporaryOneCreateRoleActivity.CREAT_IMAGE)
        initBottom(false)
    }

    /**
     * 初始化lable数据显示
     */
    private fun initLable() {
        // Label setup stops early only when the detail has no labels and there is no non-empty
        // cached label list; both stored label keys are then cleared to empty strings.
        if ((queryNpcDetailBean != null && queryNpcDetailBean?.npcDescriptionLabel?.isEmpty() == true) || queryNpcDetailBean == null) {
            var useCacheBoolean = if (useCache) {
                getCache().labels
            } else {
                null
            }
            if (!useCache || useCacheBoolean.isNullOrEmpty()) {
                AccountManager.mmkv?.encode("final_choose_lable", "")
                AccountManager.mmkv?.encode("add_lable", "");
                return
            }

        }
        val finalChooseList = mutableListOf<QueryNpcDescriptionLabel?>()
        // Detail labels are used unless useCache is set; cached labels are mapped into
        // QueryNpcDescriptionLabel so both sources go through the same steps below.
        var mList: List<QueryNpcDescriptionLabel>? = if (!useCache) {
            queryNpcDetailBean?.npcDescriptionLabel;
        } else {
            getCache().labels?.map {
                QueryNpcDescriptionLabel(it.defaultLabelId, it.npcLabelDesc, it.npcLabelTitle)
            };
        }

        if (mList == null) {
            return
        }
        // Titles are joined with no separator and appended to whatever
        // npcDescriptionLabelListString already holds. For example, "A" and "B" add "AB".
        if (!mList.isEmpty()) {
            mList.forEach { npcDescriptionLabel ->
                npcDescriptionLabelListString += npcDescriptionLabel.npcLabelTitle
            }
        } else {
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "");
            return
        }
        // Japanese keeps every label. Otherwise a label is kept only if its id contains "desc" or
        // it came from the cache. The rest, including labels without an id, go to temporaryList.
        when (GaiLanguageUtils.getCurLanguage()) {
            GAILanguage.JAPAN -> {
                for (i in mList) {
                    finalChooseList.add(i)
                }
            }
            else -> {
                for (i in mList) {
                    if (!TextUtils.isEmpty(i.defaultLabelId)) {
                        if (i.defaultLabelId?.contains("desc") == true || useCache) {
                            finalChooseList.add(i)
                        } else {
                            temporaryList.add(i)
                        }
                    } else {
                        temporaryList.add(i)
                    }
                }
                // Only the non-Japanese path stores the list here, as QueryNpcDescriptionLabel
                // JSON. The Japanese path stores it below in NpcDescriptionLabel form.
                if (finalChooseList.size > 0) {
                    AccountManager.mmkv?.encode(
                        "final_choose_lable",
                        StatisticsUtil.gson.toJson(finalChooseList)
                    );
                    undataInitLable()
                }
            }
        }


        // Labels without an id get local ids "1", "2", … in list order and are marked isLocal. For
        // example, ids [null, "desc_x", ""] become "1", "desc_x", "2".
        if (finalChooseList.size > 0) {//日文直接展示
            if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
                val finalSaveLableList = ArrayList<NpcDescriptionLabel>()
                var lableNo = 1
                finalChooseList.forEach {
                    val addLabel = NpcDescriptionLabel()
                    if (TextUtils.isEmpty(it?.defaultLabelId)) {
                        addLabel.defaultLabelId = "" + lableNo
                        addLabel.isLocal = true
                        lableNo += 1
                    } else {
                        addLabel.isLocal = false
                        addLabel.defaultLabelId = it?.defaultLabelId.toString()
                    }
                    addLabel.npcLabelDesc = it?.npcLabelDesc.toString()
                    addLabel.npcLabelTitle = it?.npcLabelTitle.toString()
                    finalSaveLableList.add(addLabel)
                }
                AccountManager.mmkv?.encode(
                    "final_choose_lable",
                    StatisticsUtil.gson.toJson(finalSaveLableList)
                );
                // add_lable gets every label whose id lacks "desc", which includes all locally
                // numbered ones.
                if (finalSaveLableList.size > 0) {
                    val finalAddLableList = ArrayList<NpcDescriptionLabel>()
                    finalSaveLableList.forEach {
                        if (!it.defaultLabelId.contains("desc")) {
                            val labelAdd = NpcDescriptionLabel()
                            labelAdd.defaultLabelId = it.defaultLabelId
                            labelAdd.npcLabelDesc = it.npcLabelDesc
                            labelAdd.npcLabelTitle = it.npcLabelTitle
                            finalAddLableList.add(labelAdd)
                        }
                    }
                    // A blank isAdd entry is put at index 0, so a stored add_lable list always
                    // starts with it followed by at least one label.
                    if (finalAddLableList.size > 0) {
                        val labelAdd = NpcDescriptionLabel()
                        labelAdd.isAdd = true
                        finalAddLableList.add(0, labelAdd)
                        AccountManager.mmkv?.encode(
                            "add_lable",
                            StatisticsUtil.gson.toJson(finalAddLableList)
                        );
                    }
                }
                undataInitLable()
            }
        }

        // With nothing chosen, both keys are reset so no earlier selection stays in storage.
        if (finalChooseList.size == 0) {
            AccountManager.mmkv?.encode("final_choose_lable", "")
            AccountManager.mmkv?.encode("add_lable", "");
        }
    }

    /**
     * Both statuses stay "-1" until initPay assigns them. On the new-creation path, paidStatus
     * stays "-1" until the pay switch is toggled.
     */
    var nsfwStatus: String = "-1"
    var paidStatus: String = "-1"
    private var choosePay: Boolean = false

    /**
     * 初始化原创声明
     */
    private fun initOriginalCreation() {
        // The listener is attached before the checked state is restored, so the restored state
        // below also triggers it.
        binding.inspireSwitch.setOnCheckedChangeListener(null)
        binding.inspireSwitch.setOnCheckedChangeListener(checkedChangeListener)
        if (useCache && getCache().original != null) {
            binding.inspireSwitch.isChecked = getCache().original == 1
        }

        // The detail is applied after the cache, so originalWork "1" overrides a cached 0. It only
        // ever sets checked, never clears it.
        if (queryNpcDetailBean != null) {
            if (queryNpcDetailBean?.originalWork != null) {
                if (queryNpcDetailBean?.originalWork == "1") {
                    binding.inspireSwitch.isChecked = true
                }
            }
        }
        val text1 = getString(com.allarel.dawn.aigc.base.R.string.app_Character_Original_create02)
        val text2 = getString(com.allarel.dawn.aigc.base.R.string.app_Character_Original_create03)
        // The second span starts at text1.length + 1 because of this single space. Changing the
        // separator means changing that offset.
        val combinedText = "$text1 $text2"
        val spannableString = SpannableString(combinedText)

        // 第一部分文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_666666)),
            0,
            text1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 第二部分文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.color_DCDCDC)),
            text1.length + 1, // +1 是因为空格
            combinedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置到布局中的 TextView
        binding.textviewOriginalCreation.text = spannableString
        binding.textviewOriginalCreation.setOnClickListener {
            jumpWeb("ORIGINAL_STATEMENT")
        }
    }
    /**
     * A detail carrying a config means an existing role. Its pay state comes from the detail and
     * the switch gets no listener here. Otherwise the user picks the pay state through the switch.
     */
    private fun initPay() {
        //判断当前创建页面是否收费(不可编辑状态)
        if (queryNpcDetailBean != null && queryNpcDetailBean?.config != null) {
            nsfwStatus = queryNpcDetailBean?.nsfwStatus ?: "0"
            paidStatus = queryNpcDetailBean?.paidStatus ?: "0"
            paymentLevelCode = queryNpcDetailBean?.paymentLevelCode ?: ""
            // A nullable equals gives false for null, so only an explicit "1" hides the pay
            // section. The early return also skips the explain-button listeners at the end.
            if (queryNpcDetailBean?.nsfwSwitch.equals("1")) {
                binding.constraintPay.visibility = View.GONE
                return
            } else {
                if (queryNpcDetailBean != null) {
                    binding.ivChoosePay.isChecked =
                        queryNpcDetailBean?.paidStatus == "1"
                    binding.constraintPayContent.visibility =
                        if (queryNpcDetailBean?.paidStatus == "1") View.VISIBLE else View.GONE
                    binding.constraintPermissions.visibility =
                        if (queryNpcDetailBean?.paidStatus == "1") View.GONE else View.VISIBLE
                }
                var goodsList = queryNpcDetailBean?.goodsList;
                if (goodsList != null) {
                    binding.customSelectableView.setOnItemSelectedListener {
                        Log.d("Selected", "选中的商品: ${it.result}")
                        paymentLevelCode = it.code
                    }
                    binding.customSelectableView.bindGoods(goodsList)
                    // The detail's saved code is preselected after the goods are bound.
                    binding.customSelectableView.setSelectedCode(queryNpcDetailBean?.paymentLevelCode)
                }
                if (true) {
                    binding.tvNotEditablePay.visibility = View.VISIBLE
                    binding.tvNotEditablePayPricing.visibility = View.VISIBLE
                }
            }
        } else if (createConfigResult?.nsfwSwitch.equals("1")) {
            binding.constraintPay.visibility = View.GONE
            return
        } else {
            nsfwStatus = "0"
            binding.ivChoosePay.setOnCheckedChangeListener(null)
            binding.ivChoosePay.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    paidStatus = "1"
                    choosePay = true
                    binding.constraintPayContent.visibility = View.VISIBLE
                    binding.constraintPermissions.visibility = View.GONE
                } else {
                    paidStatus = "0"
                    choosePay = false
                    binding.constraintPayContent.visibility = View.GONE
                    binding.constraintPermissions.visibility = View.VISIBLE
                }
            }
            if (createConfigResult != null) {
                var goodsList = createConfigResult?.goodsList;
                if (goodsList != null) {
                    binding.customSelectableView.setOnItemSelectedListener {
                        onPaidGoodsSelected(binding.customSelectableView, it)
                    }
                    binding.customSelectableView.bindGoods(goodsList)
                }
            }
        }
        binding.ivExplainPay.setOnClickListener {//开启付费说明
            openPayExplain(it)
        }
        binding.ivExplainPricing.setOnClickListener {//开启定价说明
            openPricingExplain(it)
        }
    }
}
