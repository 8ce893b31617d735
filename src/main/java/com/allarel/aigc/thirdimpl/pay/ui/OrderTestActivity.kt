/*
 * Screen of buttons that drive the member and payment flows with fixed test data. Some buttons
 * open purchase pages through MemberModelManager. Others start purchases through a PayHelper built
 * at the end of onCreate. The subscription buttons first look the product up with goodsFind and
 * hand its first entry to that helper. When a ServiceLoader provider exists, the pay service feeds
 * its result flow to PayResultCollector, which reads curOrderDetail back from this activity. Every
 * purchase button sets the global PAY_DEBUG_ORDER flag just before starting, so the mode follows
 * the button last pressed.
 */
package com.allarel.aigc.thirdimpl.pay.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.file.FileDownUtils
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsInfo
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.commonbusiness.pay.bean.GoodsFind
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayConstants
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.SubscribeRemark
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.allarel.dawn.aigc.thirdimpl.databinding.ActivityOrderTestBinding
import com.google.gson.Gson
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class OrderTestActivity : BaseActivity() {
    companion object {
        const val TAG = "pay.OrderTestActivity"
    }

    private lateinit var binding: ActivityOrderTestBinding
    /**
     * Filled in onCreate from the IPayService ServiceLoader lookup. It stays null when no provider
     * is registered, and then the payLive collection does nothing.
     */
    var payService: IPayService? = null
    /**
     * Read by PayResultCollector to decide whether an incoming success belongs to the order being
     * tracked.
     */
    var curOrderDetail: OrderDetail? = null

    /**
     * Taken from ViewModelPool when the activity object is constructed, before onCreate. Its
     * apiService serves the goods lookup and its checkBuyResult serves the purchase check.
     */
    val memberViewModel = ViewModelPool.getViewModel(MemberViewModel::class.java)

    /**
     * Created at the end of onCreate. The click handlers call it through ?. so a null helper makes
     * them do nothing.
     */
    var payHelper: PayHelper? = null

    private fun doConfirm() {
    }

    /**
     * With subscribe true, looks the SKU up through goodsFind and passes the first returned goods
     * entry to doGoodRightBuy. Otherwise it starts a direct purchase with a fixed amount of 400.0
     * USD.
     */
    private fun doBuy(skuid: String, subscribe: Boolean = false) {
        lifecycleScope.launch {
            if (subscribe) {
                // Query the goods and wrap the response into a Resource, reporting HTTP and business errors
                val resource = try {
                    // An exception from the request itself lands in the outer catch and yields an
                    // Error without a statistics event.
                    val response = memberViewModel.apiService.goodsFind(
                        GoodsFind(skuid)
                    )
                    // Computed before the inner try so every error event below can report the
                    // request URL, or an empty string when it is unknown.
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (!response.isSuccessful) {
                            // HTTP 429 replaces the server message with the localized rate-limit
                            // text; any other failing status keeps response.message().
                            val error = if (response.code() == 429) {
                                Resource.Error(
                                    response.code(),
                                    com.allarel.dawn.aigc.base.utils.getString(R.string.Network_Response_Error_429),
                                )
                            } else {
                                Resource.Error(response.code(), response.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        } else {
                            val body = response.body()
                            // Only a body with business code 200 counts as success. A 200 HTTP
                            // reply with another code, or with no body, still becomes an Error.
                            if (body != null && body.code == 200) {
                                Resource.Success(body.result)
                            } else {
                                try {
                                    // Business code 607 also sends the intent.member.over.time
                                    // local broadcast. A failure to send is only printed, so the
                                    // Error is still returned.
                                    if (body?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val message = if (body?.code == 429) {
                                    com.allarel.dawn.aigc.base.utils.getString(R.string.Network_Response_Error_429)
                                } else {
                                    body?.message
                                }
                                // Example: HTTP 200 with body code 607 gives Error(607,
                                // body.message, 200).
                                val error = Resource.Error(body?.code, message, response.code())
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            }
                        }
                    } catch (e: Throwable) {
                        val error = Resource.Error(null, null, null, null, e)
                        // Coroutine cancellation is still returned as an Error but is not reported
                        // to statistics.
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        }
                        error
                    }
                } catch (e: Throwable) {
                    Resource.Error(null, null, null, null, e)
                }
                // On failure the user gets a toast and closeLoading is called.
                if (resource is Resource.Error) {
                    showToast("查询商品失败")
                    closeLoading()
                } else {
                    // Only the first entry of content is bought. A null result or empty content
                    // ends the launch with neither a toast nor a purchase.
                    val data = (resource as Resource.Success<*>).data as GoodsInfo?
                    data?.content?.getOrNull(0)?.let {
                        payHelper?.doGoodRightBuy(it)
                    }
                }
            } else {
                payHelper?.doInitBuy(
                    skuid,
                    400.0,
                    "USD",
                    "1858877485502803968",
                    "测试商品购买",
                )
            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setNavigationBarColor(this, Color.WHITE)
        // These five buttons open MemberModelManager purchase entry points with fixed test
        // arguments. They differ in member type, feature type and the boolean flag.
        binding.btnOpenHalfAuto.doubleClick {
            MemberModelManager.startHalfBuyAuto(
                memberType = "dialogue.tts",
                "default",
                "灵感助手",
                pageReason = "test",
            )
        }

        binding.btnOpenHalfBuy.doubleClick {
            MemberModelManager.startMemberBuy(
                memberType = "dialogue.tts",
                from = "灵感助手",
                pageReason = "test",
            )
        }
        binding.btnOpenHalfMix.doubleClick {
            MemberModelManager.startHalfBuy(
                memberType = "dialogue.tts",
                featureType = "2",
                "灵感助手",
                true,
                packageSuccessParam = "购买成功，可继续生成形象",
                pageReason = "test",
            )
        }
        binding.btnOpenHalfMix2.doubleClick {
            MemberModelManager.startHalfBuy(
                memberType = "story.dialogue",
                featureType = "1",
                from = "灵感助手",
                false,
                packageSuccessParam = "购买成功，可继续生成形象",
                pageReason = "test",
            )
        }
        binding.btnOpenHalfCharge.doubleClick {
            MemberModelManager.startFeatureBuy(
                featureType = "1",
                from = "灵感助手",
                packageSuccessParam = "购买成功，可继续生成形象",
                pageReason = "test",
            )
        }


        // Only the first provider found is used; any others are ignored.
        ServiceLoader.load(IPayService::class.java).iterator().let {
            if (it.hasNext()) {
                payService = it.next()
            }
        }

        binding.buy.doubleClick {
        }

        binding.list.doubleClick {
            startActivity(Intent(this, OrderListActivity::class.java))
        }
        binding.reConfirm.doubleClick {
        }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. It must
        // stay after the ServiceLoader lookup, because payService is read once when the coroutine
        // starts.
        lifecycleScope.launch {
            payService?.payLive?.collect(PayResultCollector(this@OrderTestActivity))
        }

        binding.inappBuy.doubleClick {
            // PAY_DEBUG_ORDER is a shared global, so each purchase button sets it right before
            // starting. It is false here and in the subscribe buttons; only inappSubscribe3 sets
            // it true.
            PayConstants.PAY_DEBUG_ORDER = false
            lifecycleScope.launch {
                payHelper?.doNsfwBuy(
                    "paidNsfwFirst",
                    1000.0,
                    "1858877485502803968",
                    "测试商品购买",
                )
            }
        }
        binding.SubscribeOld.doubleClick {
            PayConstants.PAY_DEBUG_ORDER = false
            doBuy("in2x.subscribe.Premium_Plus_3000", true)
        }
        binding.Subscribe1000.doubleClick {
            PayConstants.PAY_DEBUG_ORDER = false
            doBuy("in2x.subscribe.Premium_1000", true)
        }
        binding.Subscribe3000.doubleClick {
            PayConstants.PAY_DEBUG_ORDER = false
            doBuy("in2xsubscribepremiumplus3000v2", true)
        }
        binding.Subscribe3000Mounth.doubleClick {
            PayConstants.PAY_DEBUG_ORDER = false
            doBuy("in2xsubscribepremiumplus3000v4", true)
        }
        binding.inappSubscribe3.doubleClick {
            PayConstants.PAY_DEBUG_ORDER = true
            // Google Play purchase with orderType and gaiOrderType 1, run while PAY_DEBUG_ORDER is
            // true.
            payHelper?.doBuy(
                "test22",
                400.0,
                "1858877485502803968",
                "测试商品购买",
                "test2",
                payType = PayType.PAY_TYPE_GOOGLE,
                orderType = 1,
                gaiOrderType = 1
            )
        }
        // Built after the click handlers are registered. This is harmless because those handlers
        // only run on clicks after onCreate returns.
        payHelper = PayHelper(
            null, this,
            resultCheck = { roleId, _, _ ->
                val remark = Gson().fromJson(roleId, SubscribeRemark::class.java)
                Logger.e("PayHelper", "onPayResult,remark remark=$remark")
                val roleId = remark.roleId
                if (roleId.isNullOrEmpty()) {
                    Logger.e("PayHelper", "onPayResult,remark error")
                    false
                } else {
                    // The !! cannot fail here because the branch above already rejected a null or
                    // empty roleId.
                    memberViewModel.checkBuyResult(remark.roleId!!).also {
                        if (it) {
                            Logger.e("PayHelper", "onPayResult,check right success")
                        }
                    }
                }
            },
        )

        // Both download buttons fetch the same URL and differ only in the type string, file or
        // image, passed to FileDownUtils.
        binding.downloadFile.doubleClick {
            FileDownUtils.startDownload(
                this,
                "file",
                "https://oss.example/c673/images/1/1740055082977?Expires=1742986056&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE"
            )
        }

        binding.downloadPic.doubleClick {
            FileDownUtils.startDownload(
                this,
                "image",
                "https://oss.example/c673/images/1/1740055082977?Expires=1742986056&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE"
            )
        }

        binding.storePrice.doubleClick {
            lifecycleScope.launch {
                // The two store product ids are looked up together, and the result is only logged.
                val ids = mutableListOf(
                    "in2x120xcoin380",
                    "in6g5180avfaw6314"
                ).toList()
                val storeGoods = PayUtils.getStoreGoodsById(ids)
                Logger.e(TAG, "storeGoods $storeGoods")
            }
        }
    }

}
