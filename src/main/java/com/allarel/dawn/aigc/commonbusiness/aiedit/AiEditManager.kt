package com.allarel.dawn.aigc.commonbusiness.aiedit

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.drouter.api.GAIRouter
import java.lang.ref.WeakReference

/**
 * Opens the AI editor with its AiEditStartParam: business type 1 is the creative workshop
 * ("/gai/ai/edit_chat": inspiration, or a story when isCreateStory), type 2 writes a reward
 * question and type 3 an answer (the reward editor, "/gai/reward/reward_edit"). It also keeps the open editor and
 * the pages that lead to it, so that finishing a job can close them.
 */
object AiEditManager {
    private const val EDIT_PATH = "/gai/ai/edit_chat"

    /** Receives what a type 2 or 3 edit hands back; set by the page that started that edit. */
    var editCallback: AiEditCallback? = null

    private var aiEditActivity: WeakReference<Activity>? = null
    private val aiMainActivities = ArrayList<WeakReference<Activity>>()

    private fun start(param: AiEditStartParam) {
        GAIRouter.build(if (param.businessType == 1) EDIT_PATH else "/gai/reward/reward_edit").putExtra("start_param", param).start()
    }

    fun startAiInspireCreate(recordId: String? = null) {
        start(AiEditStartParam(businessType = 1, recordId = recordId))
    }

    fun startAiStoryCreate(articleId: String? = null) {
        start(AiEditStartParam(businessType = 1, recordId = articleId, isCreateStory = true))
    }

    fun startAiReward(utmSource: String? = null, activeSource: String? = null, activeId: String? = null) {
        start(AiEditStartParam(businessType = 2, utm_Source = utmSource, activeSource = activeSource, activeId = activeId))
    }

    fun startAiAnswer(
        questionId: Long, messageId: String?, answer: String?,
        utmSource: String?, activeSource: String?, activeId: String?
    ) {
        start(
            AiEditStartParam(
                businessType = 3, recordId = questionId.toString(), inputContent = answer,
                messageId = messageId, utm_Source = utmSource, activeSource = activeSource, activeId = activeId
            )
        )
    }

    fun callback(activity: FragmentActivity, map: Map<String, String>) {
        editCallback?.doEditOver(activity, map)
    }

    fun setAiEditActivity(activity: Activity) {
        aiEditActivity = WeakReference(activity)
    }

    /** A page that opened the editor and closes with it in closeAiMainEdit. */
    fun addAiMainActivity(activity: Activity) {
        aiMainActivities.add(WeakReference(activity))
    }

    fun closeAiEdit() {
        aiEditActivity?.get()?.finish()
        aiEditActivity = null
    }

    fun closeAiMainEdit() {
        closeAiEdit()
        aiMainActivities.forEach { it.get()?.finish() }
        aiMainActivities.clear()
    }
}
