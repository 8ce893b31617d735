/*
 * Asks a version endpoint about the app's distribution channel, posts the result to observers and,
 * when the user picks upgrade, opens a store or download page. checkUpgrade decides whether
 * checkAppUpgrade runs, based on the last-check timestamp and the "later" flag that
 * setLaterUpgrade sets. The timestamp is kept in memory in lastCheck and also in MMKV. A
 * successful check clears the flag and saves a new timestamp. Results reach the UI through
 * postValue on upgradeLiveData, called from a Default-dispatcher coroutine, and doUpgrade chooses
 * the destination from the channel type.
 */
package com.allarel.dawn.aigc.base.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.http.service.IUpgradeService
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.uistate.UpgradeUiState
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.upgrade.VersionUpdateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.math.abs

class UpgradeViewModel : BaseNoMVIViewModel() {
    /**
     * Lazy, so the service is only built when the first check runs, not when the ViewModel is
     * created.
     */
    private val apiService: IUpgradeService by lazy {
        createApiService(IUpgradeService::class.java)
    }


    val upgradeLiveData = SingleLiveEvent<UpgradeUiState>()

    companion object {
        const val HTTP_DEV = "https://dev.download.example/links/download?channel="
        const val HTTP_ONLINE = "https://download.example/links/download?channel="
        const val LAST_UPGRADE_TIME = "last_upgrade_time"
        const val LATER_UPGRADE = "later_upgrade"
    }

    /**
     * -1 means not yet read from storage, 0 means never checked, and any other value is the epoch
     * millis of the last successful check.
     */
    private var lastCheck = -1L
    /**
     * Read once when the ViewModel is constructed.
     */
    private var appChannelType: ChannelUtil.ChannelType = ChannelUtil.channelType

    /**
     * Tries the market URI restricted to the store app's package first. If nothing resolves, it
     * falls back to the web details page, and it does nothing if that doesn't resolve either.
     * Exceptions are printed and swallowed.
     */
    private fun jumpGoogle(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${context.packageName}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.vending")
            val isInstallMarket = intent.resolveActivity(context.packageManager) != null
            if (isInstallMarket) {
                context.startActivity(intent)
            } else {
                val googleIntent = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                }
                if (googleIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(googleIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-2xx reply becomes an Error, and 429 gets the localized message. A 2xx reply with body
     * code 0 becomes Success. Any other body code becomes an Error that carries the body code, the
     * message and the HTTP code, and 607 also sends a local broadcast. Every error except
     * cancellation is logged through StatisticsUtil before one state is posted.
     */
    suspend fun checkAppUpgrade() {
        val appchannel = appChannelType.name.lowercase()
        val resource: Resource<VersionUpdateBean> = try {
            val response = apiService.getAppVersionMsg(appchannel)
            // URL of the request that was actually sent, used only in error logs; null is logged
            // as "".
            val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                        Resource.Error(
                            errorCode = response.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(httpCode = response.code(), httpMsg = response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    error
                } else {
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        // 607: membership expired, notify via local broadcast
                        try {
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        val errorMsg = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(
                            errorCode = body?.code,
                            errorMsg = errorMsg,
                            httpCode = response.code()
                        )
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // A cancellation here isn't logged, but it is still returned as an Error instead
                // of being rethrown.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Rethrown so that cancellation of the coroutine propagates instead of being posted as
            // a failed check.
            if (e is CancellationException) throw e
            Resource.Error(throwable = e)
        }
        when (resource) {
            is Resource.Error -> {
                upgradeLiveData.postValue(UpgradeUiState.getAppVersionMsgFailed(resource))
            }

            is Resource.Success -> {
                // A Success with null data posts nothing and leaves the stored timestamp
                // unchanged.
                resource.data?.let {
                    // Updating the in-memory value lets the 10-second guard in checkUpgrade work
                    // without reading storage again.
                    lastCheck = System.currentTimeMillis()
                    // 更新上次检查
                    MMkvUtils.mmKv.putBoolean(LATER_UPGRADE, false)
                    MMkvUtils.mmKv.putLong(LAST_UPGRADE_TIME, lastCheck)
                    upgradeLiveData.postValue(UpgradeUiState.getAppVersionMsgSuccess(it))
                }
            }
        }
    }

    /**
     * Example decisions: stored time 0 → check; last check 5 s ago → skip; "later" set and last
     * check yesterday → check; "later" set and last check earlier today → skip; otherwise → check.
     */
    fun checkUpgrade() {
        viewModelScope.launch(Dispatchers.Default) {
            // 1、判断是否有更新
            if (lastCheck < 0) {
                // Storage is read only once per ViewModel; after that the field is the only
                // source.
                lastCheck = MMkvUtils.mmKv.getLong(LAST_UPGRADE_TIME, 0L)
            }
            // 从未检查更新
            if (lastCheck <= 0L) {
                checkAppUpgrade()
                return@launch
            } else {
                // 基本确认了 10 秒内重复检查
                if (abs(System.currentTimeMillis() - lastCheck) < 10 * 1000L) {
                    return@launch
                }
                // 之前选择了稍后检查
                if (MMkvUtils.mmKv.getBoolean(LATER_UPGRADE, false)) {
                    // The year and the day of the year are compared. Last check on day 100 and
                    // today day 101 triggers a check.
                    val currentCalendar = Calendar.getInstance()
                    val today = currentCalendar[Calendar.DAY_OF_YEAR]
                    val thisYear = currentCalendar[Calendar.YEAR]
                    // The same Calendar is reused to read the last check's date in the default
                    // time zone.
                    currentCalendar.timeInMillis = lastCheck
                    val checkDay = currentCalendar[Calendar.DAY_OF_YEAR]
                    val checkYear = currentCalendar[Calendar.YEAR]
                    // 最后检查日期 不是 今日，检查更新
                    if (today != checkDay || thisYear != checkYear) {
                        checkAppUpgrade()
                    }
                } else { // 默认检查更新
                    checkAppUpgrade()
                }
            }
        }
    }

    /**
     * DEFAULT and every unlisted channel open the online download page with the lowercase channel
     * name appended; GOOGLE and SAMSUNG go to their stores.
     */
    fun doUpgrade(context: Context, url: String) {
        val appchannel = appChannelType.name.lowercase()
        when (ChannelUtil.channelType) {
            ChannelUtil.ChannelType.DEFAULT -> AppUtil.openWebPage(context, "${HTTP_ONLINE}${appchannel}")

            ChannelUtil.ChannelType.GOOGLE -> {
                jumpGoogle(context)
            }

            ChannelUtil.ChannelType.SAMSUNG -> {
                jumpSamsungMarket(context)
            }

            else -> AppUtil.openWebPage(context, "${HTTP_ONLINE}${appchannel}")
        }
    }

    /**
     * Same pattern as jumpGoogle, but with a different store package. The fallback web page is
     * opened with a new-task flag, and exceptions are printed and swallowed.
     */
    fun jumpSamsungMarket(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=${context.packageName}")
            intent.setPackage("com.sec.android.app.samsungapps")
            val isInstallSamsungMarket = intent.resolveActivity(context.packageManager) != null
            if (isInstallSamsungMarket) {
                context.startActivity(intent)
            } else {
                val uri: Uri = Uri.parse(
                    "http://www.samsungapps.com/appquery/appDetail.as?appId=${context.packageName}"
                )
                val galaxyIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(galaxyIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After this, checkUpgrade checks at most once per calendar day until a successful check
     * clears the flag.
     */
    fun setLaterUpgrade() {
        MMkvUtils.mmKv.putBoolean(LATER_UPGRADE, true)
    }

}
