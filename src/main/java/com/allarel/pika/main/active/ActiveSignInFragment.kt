/*
 * Shows a full-screen dialog for a member sign-in activity and lets the user join it through a
 * network request. Before the dialog is shown, the caller runs ansyShowWithCheck from
 * DialogShowWithCheck. That method fetches activities not yet joined, builds a MemberActiveBean
 * from those of type 2, stores it in this fragment's arguments and reports through its callback
 * whether to show. onViewCreated then reads that bean back, shows the first reward amount and
 * works out the reward's length in days. The button runs doSignIn; on success a second dialog
 * replaces this one, otherwise the error text is toasted.
 */
package com.allarel.pika.main.active

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.dialogqueue.DialogShowWithCheck
import com.allarel.dawn.aigc.base.http.ApiServiceBuilder
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dxmLatinBoldFont
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getString as getAppString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.pika.R
import com.allarel.pika.databinding.DialogActiveSignInBinding
import com.allarel.pika.main.IStartService
import com.allarel.pika.main.active.bean.ActiveBean
import com.allarel.pika.main.active.bean.MemberActiveBean
import com.allarel.pika.main.active.bean.MemberActivityParticipateReq
import com.allarel.pika.main.active.bean.MemberActivityReq
import com.allarel.pika.main.active.bean.MemberResponse
import com.allarel.pika.main.active.bean.MemberRewardDescs

import java.util.concurrent.CancellationException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.internal.toLongOrDefault

class ActiveSignInFragment : BaseFullScreenDialog(), DialogShowWithCheck {
    /**
     * Read from the MEMBER_ACTIVE_BEAN argument in onViewCreated; nothing else in this class reads
     * it.
     */
    var bean: ActiveBean? = null

    override fun getLayoutRes(): Int = R.layout.dialog_active_sign_in
    private var binding: DialogActiveSignInBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Creates the arguments bundle that ansyShowWithCheck later adds MEMBER_ACTIVE_TAG to, so
         * a fragment built this way has a bundle that both methods share.
         */
        fun newInstance(bean: ActiveBean): ActiveSignInFragment {
            return ActiveSignInFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MEMBER_ACTIVE_BEAN, bean)
                }
            }
        }

        const val MEMBER_ACTIVE_BEAN = "MEMBER_ACTIVE_BEAN"
        /**
         * Key under which ansyShowWithCheck stores the MemberActiveBean that onViewCreated reads.
         */
        const val MEMBER_ACTIVE_TAG = "MEMBER_ACTIVE_TAG"
    }

    /**
     * Stays null when the arguments lack MEMBER_ACTIVE_TAG, for example if ansyShowWithCheck did
     * not finish with true before the view was created; then the amount shows "0", the day count
     * is "1" and the sign-in button does nothing.
     */
    var memberActiveBean: MemberActiveBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean = arguments?.getParcelableCus(MEMBER_ACTIVE_BEAN, ActiveBean::class.java)
        memberActiveBean = arguments?.getParcelableCus(MEMBER_ACTIVE_TAG, MemberActiveBean::class.java)
        binding = DialogActiveSignInBinding.bind(view).apply {

            btn.doubleClick {
                this@ActiveSignInFragment.safeDismiss(true)
            }
            // Only the first reward description is used. With no rewards, amount is "0" and day
            // and now are empty, so diff becomes 0.
            val amount = memberActiveBean?.rewardDescs?.firstOrNull()?.amount ?: "0"
            val day = memberActiveBean?.rewardDescs?.firstOrNull()?.expireTime ?: ""
            val now = memberActiveBean?.rewardDescs?.firstOrNull()?.now ?: ""
            // toLongOrDefault turns an empty or non-numeric string into 0, so a missing expireTime
            // or now falls into the diff <= 0 branch below.
            val diff = day.toLongOrDefault(0L) - now.toLongOrDefault(0L)
            // Remaining seconds rounded up to whole days, at least one day
            val count = if (diff <= 0) {
                "1"
            } else {
                // Example: diff 90000 gives 1 whole day with 3600 left over, so count is "2". A
                // diff of 172800 divides evenly and gives "2". A diff of -5 gives "1".
                val dayNum: Long = 24 * 60 * 60
                if (diff.rem(dayNum) == 0.toLong()) {
                    (diff / dayNum).toString()
                } else {
                    (diff / dayNum + 1).toString()
                }
            }
            // Only the amount is shown here; count is used only later, as the day number in the
            // success dialog.
            coinNum.text = amount

            close.doubleClick {
                this@ActiveSignInFragment.safeDismiss()
            }
            // Each typeface assignment has its own try, so if reading dxmLatinBoldFont throws,
            // that text view keeps its default font and the rest of the setup still runs.
            try {
                coinNum.typeface = dxmLatinBoldFont
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                coinDesc.typeface= dxmLatinBoldFont
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A sign-in is sent only when memberActiveBean has an id. The amount and count worked
            // out above are passed along so the success dialog can show them.
            btn.doubleClick {
                memberActiveBean?.id?.let { id ->
                    doSignIn(id,amount,count)
                }
            }
        }

    }

    /**
     * Tied to lifecycleScope, so the request is cancelled when the fragment's lifecycle ends. num
     * and time are used only for the success dialog text.
     */
    private fun doSignIn(activityId: String,num:String,time:String) {
        lifecycleScope.launch {
            try {
                DialogUtil.showLoadingDialog(activity, false)
                val service = ApiServiceBuilder.build(classT = IStartService::class.java)
                val response: Resource<*> = try {
                    val httpResponse = service.activityParticipate(MemberActivityParticipateReq(activityId))
                    // The request URL is kept only for error statistics and is replaced by an
                    // empty string when absent.
                    val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                    try {
                        // A non-2xx HTTP status becomes an error carrying that status. A 429
                        // status gets the app's own localized message instead of the server's
                        // reason phrase.
                        if (!httpResponse.isSuccessful) {
                            val error = if (httpResponse.code() == 429) {
                                Resource.Error(httpResponse.code(), getAppString(BaseR.string.Network_Response_Error_429))
                            } else {
                                Resource.Error(httpResponse.code(), httpResponse.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        } else {
                            val body = httpResponse.body()
                            // Success needs both an HTTP success and a body code of 200. Any other
                            // body code, or a missing body, falls into the error branch.
                            if (body != null && body.code == 200) {
                                Resource.Success(body.result)
                            } else {
                                val code = body?.code
                                try {
                                    // 607: membership over time
                                    if (code == 607) {
                                        // The broadcast has its own try, so if sending it fails
                                        // the error result is still built and logged.
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val message = if (body?.code == 429) {
                                    getAppString(BaseR.string.Network_Response_Error_429)
                                } else {
                                    body?.message
                                }
                                // This error keeps the body's code and the HTTP status separately.
                                // When the body is null, both the code and the message are null.
                                val error = Resource.Error(body?.code, message, httpResponse.code())
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            }
                        }
                    } catch (e: Throwable) {
                        // Exceptions thrown while reading the response become an error that
                        // carries the throwable. Coroutine cancellation is not reported to
                        // statistics.
                        val error = Resource.Error(null, null, null, null, e)
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        }
                        error
                    }
                } catch (e: Throwable) {
                    // Catches a failure of the request call itself, such as a network exception.
                    // This path returns an error without logging it to statistics.
                    Resource.Error(null, null, null, null, e)
                }
                // Closed before the result is checked, so the loading dialog goes away for both
                // success and error.
                DialogUtil.closeLoading()
                if (response is Resource.Success) {
                    // Only on success does MemberModelManager.updateAmount run, and it runs before
                    // the success dialog is shown.
                    MemberModelManager.updateAmount()
                    showSuccessDialog(num,time)
                }else if (response is Resource.Error) {
                    // The toast shows the Resource.Error's string form, whatever text its toString
                    // produces.
                    showToast(response.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showSuccessDialog(num: String,time:String) {
        // The title string is formatted with the reward amount and the description with the day
        // count. Tapping the positive button dismisses only the success dialog.
        dialogImgTop(
            imgResId = BaseR.drawable.gai_base_dialogue_img_heart,
            title = AppUtil.context.getString(BaseR.string.Subscription_Charge_xcoin_54_270,num),
            desc = AppUtil.context.getString(BaseR.string.Subscription_Charge_xcoin_541_270,time),
            positive = getAppString(BaseR.string.Subscription_Upgrade_Notice_Button_250),
            isCanceledOnTouchOutside = true,
            onPositiveClick = {
                it?.safeDismiss(true)
            }
        ).showSafe(this, null)
        // This dialog is dismissed right after the success dialog is asked to show, so the success
        // dialog takes its place.
        this@ActiveSignInFragment.safeDismiss()
    }

    /**
     * Runs in GlobalScope, which is not tied to this fragment's lifecycle. The block is therefore
     * called from a Dispatchers.Default thread, not the main thread, and callers must switch
     * threads for any UI work.
     */
    override fun ansyShowWithCheck(block: (Boolean) -> Unit) {
        Logger.d("MainStartVm","ansyShowWithCheck,start,this=$this")
        GlobalScope.launch {
            val service = ApiServiceBuilder.build(classT = IStartService::class.java)
            val result: Resource<*> = try {
                // The response goes through the same mapping as in doSignIn: HTTP errors, non-200
                // body codes, the 607 broadcast and exceptions all turn into Resource.Error.
                val httpResponse = service.ongoingUnparticipated(MemberActivityReq(1, activityType = 2))
                val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!httpResponse.isSuccessful) {
                        val error = if (httpResponse.code() == 429) {
                            Resource.Error(httpResponse.code(), getAppString(BaseR.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpResponse.code(), httpResponse.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = httpResponse.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            try {
                                // 607: membership over time
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getAppString(BaseR.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, httpResponse.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            Logger.d("MainStartVm","ansyShowWithCheck,result=$result,this=$this")
            if(result is Resource.Success){
                // A null response, or a response with no activities, leads to block(false).
                val response = result.data as MemberResponse?
                val activities = response?.activities
                if (!activities.isNullOrEmpty()) {
                    val ls= mutableListOf<MemberRewardDescs>()
                    // Takes id, title, times and status from the first activity of type 2. If no
                    // activity has that type, block(false) is called and return@launch ends the
                    // coroutine.
                    val activity = activities.find { it.activityType==2} ?: run {
                        block(false)
                        return@launch
                    }
                    // Rewards are merged from every type-2 activity. Example: two such activities
                    // with rewards [a] and [b, c] give ls = [a, b, c], but onViewCreated reads
                    // only a.
                    activities.forEach {
                        if(it.activityType==2){
                            ls.addAll(it.rewardDescs?:listOf())
                        }
                    }
                    val activityBean= MemberActiveBean(activity.id,activity.title,activity.description,activity.startTime,activity.endTime,activity.activityType,activity.status,ls)
                    // Writes into the same arguments bundle that onViewCreated reads, so this must
                    // finish before the view is created. If arguments is null, nothing is stored,
                    // yet block(true) is still called.
                    arguments?.putParcelable(MEMBER_ACTIVE_TAG,activityBean)
                    block(true)
                }else{
                    block(false)
                }
            }else{
                block(false)
            }
        }
    }
}
