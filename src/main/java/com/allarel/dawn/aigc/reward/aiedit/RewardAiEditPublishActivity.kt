/*
 * Hosts the reward AI edit chat, loading in a fixed order: startLoad shows loading and requests
 * reward tags, a tag success asks msgVm for the start tip, and a successful tip ends chat loading.
 * A tag error shows a resource error instead, and the chat fragment is chosen from the chat's
 * business type.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.AiEditActivity
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.reward.viewmodel.RewardAiEditModel
import kotlinx.coroutines.launch

class RewardAiEditPublishActivity:AiEditActivity() {

    val rewardViewModel: RewardAiEditModel by viewModels()


    override fun initObserver() {
        // Each tip response is passed to onTipResp for as long as the lifecycle scope is active.
        lifecycleScope.launch {
            msgVm.requestTipLive.collect {
                onTipResp(it)
            }
        }
    }

    override fun loadFragment(chatInfo: AiChatInfo): BaseAiEditFragment {
        // Business type 2 opens the publish chat bot
        return if (chatInfo.businessType == 2) {
            RewardPublishChatBot.instance(chatInfo)
        } else {
            RewardAnswerChatBot.instance(chatInfo)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The start tip is only requested once tags have loaded; LiveState kinds other than
        // Success and Error are ignored.
        lifecycleScope.launch {
            rewardViewModel.requestTagLive.collect {
                when(it){
                    is LiveState.Success->{
                        msgVm.getStartTip(chatInfo.businessType,chatInfo.recordId)
                    }
                    is LiveState.Error ->{
                        binding.stateLayout.showResourceError(it.result)
                    }
                }

            }
        }
    }

    override fun onTipResp(stat: LiveState<String>) {
        if(stat is LiveState.Success){
            // The tip text is not used on success; any other state goes to the base handling.
            onChatLoadEnd("",true)
            return
        }
        super.onTipResp(stat)
    }

    override fun startLoad() {
        binding.stateLayout.showLoading()
        rewardViewModel.requestRewardTag()
    }
}
