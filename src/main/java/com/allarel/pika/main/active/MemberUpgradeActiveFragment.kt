/*
 * Shows a full-screen dialog that lists membership upgrade rewards, after a background check that
 * decides whether the dialog should appear at all. The caller creates it with newInstance, which
 * stores an ActiveBean in the arguments, and then calls ansyShowWithCheck. That method queries the
 * member participation list, saves the ActiveBean's display state on a successful reply, and
 * writes a merged MemberActiveBean back into the same arguments before reporting true. When the
 * view is created, onViewCreated reads that MemberActiveBean back out and fills in the title,
 * description and one row per reward, so the check has to finish before the view is built.
 */
package com.allarel.pika.main.active

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialogqueue.DialogShowWithCheck
import com.allarel.dawn.aigc.base.http.ApiServiceBuilder
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getString as getAppString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.pika.R
import com.allarel.pika.databinding.DialogActiveRightItemBinding
import com.allarel.pika.databinding.DialogActiveRightUpgradeBinding
import com.allarel.pika.main.IStartService
import com.allarel.pika.main.MainStartVm
import com.allarel.pika.main.active.bean.ActiveBean
import com.allarel.pika.main.active.bean.MemberActiveBean
import com.allarel.pika.main.active.bean.MemberActivityReq
import com.allarel.pika.main.active.bean.MemberRewardDescs
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class MemberUpgradeActiveFragment : BaseFullScreenDialog(), DialogShowWithCheck {
    companion object {
        fun newInstance(bean: ActiveBean) :MemberUpgradeActiveFragment{
            val fragment = MemberUpgradeActiveFragment()
            val argument = Bundle()
            argument.putParcelable(MEMBER_ACTIVE_BEAN, bean)
            fragment.arguments = argument
            return fragment
        }
        /**
         * Argument key for the ActiveBean passed into newInstance.
         */
        const val MEMBER_ACTIVE_BEAN = "MEMBER_ACTIVE_BEAN"
        /**
         * Argument key for the MemberActiveBean that ansyShowWithCheck builds; it is absent until
         * that check succeeds.
         */
        const val MEMBER_ACTIVE_TAG = "MEMBER_ACTIVE_TAG"
    }

    var memberActiveBean : MemberActiveBean? = null
    var bean : ActiveBean? = null
    private var binding: DialogActiveRightUpgradeBinding? = null
    override fun getLayoutRes(): Int {
        return R.layout.dialog_active_right_upgrade
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean = arguments?.getParcelableCus(MEMBER_ACTIVE_BEAN, ActiveBean::class.java)
        // If ansyShowWithCheck did not succeed first, this is null, both texts come out empty and
        // initContent adds no rows.
        memberActiveBean = arguments?.getParcelableCus(MEMBER_ACTIVE_TAG, MemberActiveBean::class.java)
        binding = DialogActiveRightUpgradeBinding.bind(view)
        binding?.btn?.doubleClick {
            safeDismiss(true)
        }
        binding?.titleView?.text = memberActiveBean?.title
        binding?.descView?.text = memberActiveBean?.description
        initContent(memberActiveBean?.rewardDescs)
    }

    /**
     * Adds one inflated row per reward to contentLinerLayout; it returns at once on a null or
     * empty list, or when the fragment has no context.
     */
    private fun initContent(rewardDescs: List<MemberRewardDescs>?) {
        if(rewardDescs.isNullOrEmpty()) return
        context?.let { context ->
            val inflater = LayoutInflater.from(context)
            rewardDescs?.forEach { rightBean ->
                DialogActiveRightItemBinding.inflate(inflater, binding?.contentLinerLayout, true).apply {
                    // Every row gets a 4 dp top margin, and only when its root already carries
                    // LinearLayout params.
                    val layoutParams : LinearLayout.LayoutParams? = (root.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        topMargin = 4f.dp
                    }
                    layoutParams?.let {
                        root.layoutParams = layoutParams
                    }
                    count.text = rightBean.amount
                    // A failure while loading the digit font is only printed, so the amount still
                    // shows in the default typeface.
                    count?.let{
                        try{
                            it.typeface = getDxmDigitBoldFont()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                    // A null name still yields a lone "+" as the title.
                    title.text = "${rightBean.name ?: ""}+"
                    desc.text = rightBean.desc ?: ""
                    // The image is loaded only for a non-empty picture, so rows without one keep
                    // the layout's default icon.
                    if(rightBean.picture.isNullOrEmpty() == false){
                        Glide.with(icon).load(rightBean.picture).into(icon)
                    }
                }
            }
        }
    }

    /**
     * Runs on GlobalScope, so the request is not tied to this fragment's lifecycle; block is
     * called with true only when a type-7 activity is found.
     */
    override fun ansyShowWithCheck(block: (Boolean) -> Unit) {
        GlobalScope.launch {
            val service = ApiServiceBuilder.build(classT = IStartService::class.java)
            val result = try {
                val response = service.memberParticipateList(MemberActivityReq(5, 7))
                // The URL is read from the request that was actually sent, and it is used only as
                // the label in error statistics.
                val url: String? = response.raw().request.url.toUri().toString()
                try {
                    // A failed HTTP status becomes an Error holding the HTTP code; 429 gets the
                    // localized text in place of the server's status message.
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getAppString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A 2xx reply still counts as success only when the body's own code is
                        // 200.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // Notify that the membership has expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getAppString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Here the body's code becomes the error code and the HTTP status is
                            // kept separately, so a 200 response with body code 607 is recorded as
                            // error 607.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Cancellation still yields an Error, but it is kept out of the error
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures in the request call itself, before a URL is known, turn into an Error
                // without any statistics event.
                Resource.Error(throwable = e)
            }
            Logger.d("AAA", "ansyShowWithCheck,result=${result},,this=${this}")
            // The display is saved on any successful reply, even one that later leads to
            // block(false) because it has no type-7 activity.
            if(result is Resource.Success){
                arguments?.getParcelableCus(MEMBER_ACTIVE_BEAN, ActiveBean::class.java)?.let {
                    Logger.d("AAA", "ansyShowWithCheck,save=${it}")
                    MainStartVm.saveActiveDisplay(it)
                }
            }
            if(result is Resource.Success && !result.data?.activities.isNullOrEmpty()){
                val list = ArrayList<MemberRewardDescs>()
                val beanFind = result.data?.activities?.firstOrNull { it.activityType == 7 }
                if(beanFind == null){
                    block(false)
                    return@launch
                }
                // Rewards from every type-7 activity are merged into one list; for example, two
                // type-7 activities with 2 and 3 rewards give 5 rows, while the id, title and
                // dates come from the first match only.
                result.data?.activities?.forEach {
                    if(it.activityType == 7){
                        list.addAll(it.rewardDescs ?: emptyList())
                    }
                }
                val memberActive = MemberActiveBean(
                    id = beanFind.id,
                    title = beanFind.title,
                    description = beanFind.description,
                    startTime = beanFind.startTime,
                    endTime = beanFind.endTime,
                    activityType = beanFind.activityType,
                    status = beanFind.status,
                    rewardDescs = list
                )
                // onViewCreated later reads this value under MEMBER_ACTIVE_TAG to build the rows.
                arguments?.putParcelable(MEMBER_ACTIVE_TAG, memberActive)
                block(true)
            }else{
                // Reached on any error reply and on a success whose activities list is null or
                // empty.
                block(false)
            }
        }
    }
}
