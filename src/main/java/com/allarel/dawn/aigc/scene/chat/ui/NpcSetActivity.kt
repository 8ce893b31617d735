/*
 * start() passes a ProfileParam extra, and onCreate finishes at once without it. Both result flows
 * of ProfileViewModel are collected in lifecycleScope before the first reqData, so the load result
 * fills the form and the save result ends the page. The loaded profile, or one built from the
 * param, is kept in oriData; save rebuilds it from the form and sends it only when it differs. The
 * sex choice lives in sex and in the selected state of three views, and selectSex keeps them
 * together.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityNpcSetBinding
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileLoadState
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.scene.chat.http.ProfileParam
import com.allarel.dawn.aigc.scene.chat.http.ProfileValue
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.vm.ProfileViewModel
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR

/**
 * The role settings of one chat ("角色设定页"): how the role calls the user (name), the user's gender,
 * the user's description, a custom instruction and the memory switch; saved through ProfileViewModel.
 */
class NpcSetActivity : BaseActivity() {
    private lateinit var binding: ChatActivityNpcSetBinding
    private lateinit var param: ProfileParam
    private val vm by viewModels<ProfileViewModel>()
    /**
     * Baseline for change detection; each successful load replaces it.
     */
    private var oriData = ProfileValue()
    /**
     * Null means no choice; otherwise male sets 1, famale 2 and other 0.
     */
    private var sex: Int? = null

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_NPC_SET_ACTIVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatActivityNpcSetBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        // Returning here skips all the wiring, so the lateinit param is never read while unset.
        param = intent.getParcelableExtra(KEY_PARAM) ?: run {
            Logger.e(TAG, "param invalid")
            finish()
            return
        }
        binding.closeView.doubleClick { finish() }
        binding.saveView.doubleClick { save() }
        listOf(binding.male to 1, binding.famale to 2, binding.other to 0).forEach { (view, value) ->
            view.setOnClickListener { selectSex(value) }
        }
        lifecycleScope.launch { vm.dataRet.collect { onDataLoad(it) } }
        lifecycleScope.launch { vm.saveRet.collect { onSaveRet(it) } }
        reqData()
    }

    private fun reqData() {
        // The Error state's retry calls back here and shows loading again.
        binding.stateLayout.showLoading()
        vm.reqData(param.npcId)
    }

    private fun selectSex(value: Int?) {
        sex = value
        // Passing null clears all three selections.
        binding.male.isSelected = value == 1
        binding.famale.isSelected = value == 2
        binding.other.isSelected = value == 0
    }

    private fun onDataLoad(state: ChatProfileLoadState) {
        when (state) {
            is ChatProfileLoadState.Error -> binding.stateLayout.showLoadFailError(onErrorClick = { reqData() })
            is ChatProfileLoadState.Success -> {
                binding.stateLayout.showContent()
                // With no stored profile, the form starts from the param's name and description
                // plus ProfileValue's defaults.
                val value = state.value ?: ProfileValue(name = param.name, userDesc = param.userDesc)
                oriData = value.copy()
                binding.nameEdit.editView.setText(value.name.orEmpty())
                binding.introEdit.editView.setText(value.userDesc.orEmpty())
                binding.cmdEdit.editView.setText(value.customization.orEmpty())
                // Only 1 turns the switch on; any other value shows it off.
                binding.memorySwitch.isChecked = value.memorySwitch == 1
                selectSex(value.sex)
            }
        }
    }

    private fun save() {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_NPC_SET_ACTIVITY, "保存", mutableMapOf("npc_id" to param.npcId))
        // The comparison covers every field. userId falls back to the param and npcId always comes
        // from it, so if these differ from oriData the profile is sent even without a visible
        // edit. Text is trimmed, so added spaces alone count as no change.
        val edit = oriData.copy(
            userId = oriData.userId ?: param.userId,
            npcId = param.npcId,
            name = binding.nameEdit.editView.text.toString().trim(),
            userDesc = binding.introEdit.editView.text.toString().trim(),
            customization = binding.cmdEdit.editView.text.toString().trim(),
            memorySwitch = if (binding.memorySwitch.isChecked) 1 else 0,
            sex = sex
        )
        // Nothing changed: the page just closes.
        if (edit == oriData) {
            finish()
            return
        }
        // The loading stays until onSaveRet, which closes it for either outcome.
        showBlackNoneTipLoading()
        vm.actionSave(edit.toChatProfile())
    }

    private fun onSaveRet(state: ChatProfileSaveState) {
        closeLoading()
        when (state) {
            is ChatProfileSaveState.Error -> showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail)
            is ChatProfileSaveState.Success -> {
                // Success toasts and closes the page; on error the page stays open so the user can
                // try again.
                showToast(BaseR.string.GAI_Toast_saveSuccess)
                finish()
            }
        }
    }

    companion object {
        private const val TAG = "NpcSetActivity"
        private const val KEY_PARAM = "param"

        fun start(fragment: Fragment, param: ProfileParam) {
            // A fragment without a context starts nothing.
            val context = fragment.context ?: return
            fragment.startActivity(Intent(context, NpcSetActivity::class.java).putExtra(KEY_PARAM, param))
        }
    }
}
