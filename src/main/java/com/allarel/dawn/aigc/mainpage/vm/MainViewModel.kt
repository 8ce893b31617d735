/*
 * Works out, once per user on this device, whether a signed-in user has come back on the calendar
 * day after their account was created, and if so calls AppsFlyUtils.nextDayLogin. checkNextDayUse
 * first reads a per-user MMKV flag. If the flag is unset, it fetches the creation time and maps
 * the HTTP and business outcome to a Resource, logging failures to StatisticsUtil. It then
 * compares calendar days. All of this runs in viewModelScope on Dispatchers.Default.
 */
package com.allarel.dawn.aigc.mainpage.vm

import android.content.Intent
import android.icu.util.Calendar
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.mainpage.http.IMainHttpService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseNoMVIViewModel() {

    companion object {
        const val TAG = "MainViewModel"
        const val NEXT_DAY_USE_TAG = "next_day_use"
    }

    fun checkNextDayUse() {
        if (!AccountManager.isLogined()) return
        viewModelScope.launch(Dispatchers.Default) {
            val userInfo = AccountManager.getUserInfo() ?: return@launch
            val userNo = userInfo.userNo ?: return@launch
            // The key is prefixed per user, e.g. userNo "42" gives "next_day_use42", so each
            // account on the device is tracked on its own.
            val key = "$NEXT_DAY_USE_TAG$userNo"
            val isUsed = AccountManager.mmkv.getBoolean(key, false)
            Log.d(TAG, "checkNextDayUse isUsed=$isUsed")
            if (isUsed) {
                return@launch
            }
            // The outer catch handles failures from building the service or running the request;
            // these become an Error without a statistics event.
            val resource = try {
                val response = createApiService(IMainHttpService::class.java).getCurrUserCreateTime()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // An HTTP 429 gets a localized message; any other HTTP failure carries the
                        // raw status code and message.
                        val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both a body and business code 0; data may still be null,
                        // which the day check below treats as 0.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: membership expired, notify the app
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A business code of 429 also gets the localized message; other codes
                            // pass the server msg through, which may be null.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation of the scope is not reported as an HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            try {
                // A failure, a null value or a non-positive value leaves the flag unset, so the
                // check runs again on the next call.
                if (resource is Resource.Success && (resource.data ?: 0) > 0) {
                    val cal = Calendar.getInstance()
                    // The value is read as seconds and turned into milliseconds, e.g. 1700000000
                    // becomes 1700000000000.
                    cal.timeInMillis = (resource.data ?: 0).times(1000)
                    val cal2 = Calendar.getInstance()
                    Logger.d(
                        TAG,
                        "cal = day =${cal[Calendar.DAY_OF_YEAR]}, year =${cal[Calendar.YEAR]}"
                    )
                    Logger.d(
                        TAG,
                        "cal2 = day =${cal2[Calendar.DAY_OF_YEAR]}, year =${cal2[Calendar.YEAR]}"
                    )
                    // On the creation day itself, it returns without setting the flag, so a later
                    // call can still catch the next day.
                    if (cal2[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR] && cal2[Calendar.YEAR] == cal[Calendar.YEAR]) {
                        return@launch
                    } else {
                        // The day is added through Calendar, so Dec 31 rolls to Jan 1 of the next
                        // year; that is why YEAR is compared too.
                        cal.add(Calendar.DAY_OF_YEAR, 1)
                        if (cal2[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR] && cal2[Calendar.YEAR] == cal[Calendar.YEAR]) {
                            AppsFlyUtils.nextDayLogin()
                        }
                        // The flag is set on any day after creation, so nextDayLogin fires at most
                        // once per user. It never fires if the first check after creation happens
                        // two or more days later.
                        AccountManager.mmkv.putBoolean(key, true)
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
