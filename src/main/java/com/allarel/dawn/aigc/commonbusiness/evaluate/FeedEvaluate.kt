/*
 * Decides when a favorite click should open the rating dialog. For each user it keeps in MMKV the
 * last click time, a count and the set of work ids clicked today, and it ignores a repeated work
 * on the same day. Once the count stands at PublishConfigManager.getLikeCount() minus one, the
 * next new work shows EvaluateDialog and records the prompt time. EvaluateTime then blocks prompts
 * for three months.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import android.app.Activity

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils

object FeedEvaluate {
    private val TAG = "FeedEvaluate"
    private const val LAST_TIME_KEY = "last_time_key"
    private const val FAVARIATE_COUNT_KEY = "favariate_count_key"
    private const val WORK_SET_KEY = "work_set_key"

    fun onFavariateClick(workId:String, favoriateType: String, activity: Activity){
        //评价后三个月内不再弹出
        val lastEvaluateTime = EvaluateTime.getLastEvaluateTime()
        val userId = AccountManager.getUserInfo()?.id ?: ""
        val lastTimeKey = LAST_TIME_KEY +"_"+ userId
        val favariateCountKey = FAVARIATE_COUNT_KEY+"_"+ userId
        val workSetKey = WORK_SET_KEY+"_"+ userId
        // A stored time of 0 means the user was never prompted; a prompt within the last three
        // months ends the call without writing any key.
        if(lastEvaluateTime !=0L && lastEvaluateTime >= EvaluateTime.getTimestampThreeMonthsAgo()){
            Logger.d(TAG, "onFavariateClick() has evlauated")
            return
        }
        val lastFavariateTime = MMkvUtils.mmKv.getLong(lastTimeKey, 0L)
        var favariateCount = MMkvUtils.mmKv.getInt(favariateCountKey, 0)

        Logger.d(TAG, "onFavariateClick() favariateCount = $favariateCount")

        val currentTimeMillis = System.currentTimeMillis()

        // The default last time of 0 always counts as a new day, so the very first click takes
        // this branch.
        if(EvaluateTime.areTimestampsCrossingMidnight(lastFavariateTime,currentTimeMillis)){
            //今天第一次翻牌
            MMkvUtils.mmKv.putLong(favariateCountKey,1L)
            val newSet = mutableSetOf<String>(workId)
            MMkvUtils.mmKv.putStringSet(workSetKey, newSet)
        }else{
            val workIdSet = MMkvUtils.mmKv.getStringSet(workSetKey, null)
            if(workIdSet?.contains(workId)==true){
                Logger.d(TAG, "onFavariateClick() newWorkId repeat")
                return
            }

            // Example: with getLikeCount() at 3, a new work arriving while the count is 2 opens
            // the dialog; at a count of 1 it raises the count to 2 instead. The count is not reset
            // here, and the three-month check stops later prompts.
            if(favariateCount == PublishConfigManager.getLikeCount()-1){
                val evaluateDialog = EvaluateDialog(activity)
                evaluateDialog.showEvaluateDialog()
                Logger.d(TAG, "onFavariateClick() ready to  evlauate")
                EvaluateTime.setLastEvaluateTime(currentTimeMillis)
                //清除work id
                MMkvUtils.mmKv.putStringSet(workSetKey, null)
            }else{
                favariateCount+=1
                MMkvUtils.mmKv.putInt(favariateCountKey, favariateCount)
                // When no set is stored, the id is not recorded and the key is written as null.
                workIdSet?.add(workId)
                MMkvUtils.mmKv.putStringSet(workSetKey, workIdSet)
            }
        }
        // Runs on every path that did not return early, so repeat clicks and blocked calls keep
        // the old time.
        MMkvUtils.mmKv.putLong(lastTimeKey,currentTimeMillis)
    }
}
