/*
 * Gathers user consent through the User Messaging Platform and starts the Google Mobile Ads SDK
 * once consent allows ad requests. tryGatherConsentAndInit refreshes consent and shows any
 * required form, while tryApplicationInit only checks existing consent. Both reach
 * initializeMobileAdsSdk, where the isInitialized and preparing flags stop a second start. In
 * non-release builds, the SDK is first given the test device list, and adId records the device's
 * advertising ID when it appears in that list.
 */
package com.allarel.dawn.aigc.commonbusiness.admob

import android.app.Activity
import android.content.Context
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "AdMobManager"

object AdMobManager {

    /**
     * Read once, on first access to the object. canRequestAds, isPrivacyOptionsRequired and
     * gatherConsent all share it.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(AppUtil.context)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Keys go to setTestDeviceIds, and values are matched against the device's advertising ID. The
     * map stays empty in release builds.
     */
    private val testIds = mutableMapOf<String, String>().apply {
        if (!AppUtil.isReleaseApp()) {
            // debug模式，增加测试广告id
            this["AC7431A002AEB36ADE9DED96A67225D4"] = "0ec863d4-62dc-44cc-a07d-455bfc778097"
            this["32FBC3A607E79B2693601C9C0702E466"] = "1d062312-d543-4092-a567-074f774a145a"
            this["04CF827933028E78EBFED4C7C0C96EEA"] = "485e3682-408d-4352-8bb3-ec8b3c4b06ac"
        }
    }

    /**
     * Set only in the MobileAds.initialize completion callback.
     */
    private val isInitialized = AtomicBoolean(false)
    /**
     * Set before the background work starts and cleared in the same callback, so it covers the
     * whole time the SDK is starting.
     */
    private val preparing = AtomicBoolean(false)

    val canRequestAds get() = consentInformation.canRequestAds()
    val isPrivacyOptionsRequired get() = consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Written on the background executor, so it is volatile for readers on other threads. It stays
     * empty unless a debug build finds its advertising ID among the test values.
     */
    @Volatile
    var adId: String = ""

    /**
     * Blocking lookup, called only from the background task. Any exception is logged and turned
     * into null.
     */
    private fun getAdvertisingId(context: Context): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (e: Exception) {
            Logger.e(TAG, "Error getting Advertising ID: ${e.message}")
            null
        }
    }

    /**
     * The listener gets exactly one call: the form error, or null if the form succeeded or was not
     * needed, or else the request error.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            }, { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * Always false in release builds. In debug builds it is true when adId is not a test value;
     * for example, an empty adId after a failed lookup gives true.
     */
    fun testIdInvalid() =
        if (AppUtil.isReleaseApp()) false else !testIds.values.contains(adId)

    private fun initializeMobileAdsSdk() {
        Logger.i(TAG, "initializeMobileAdsSdk: isInitialized=${isInitialized.get()}, preparing=${preparing.get()}")
        // Skips the work if the SDK is already initialized or is still starting.
        if (isInitialized.get() || preparing.get()) return
        preparing.set(true)
        AppUtil.executorBackground {
            if (!AppUtil.isReleaseApp()) {
                val adId = getAdvertisingId(AppUtil.context) ?: ""
                Logger.d(TAG, "initializeMobileAdsSdk: device adId=${adId}")
                // An ID not in the table leaves adId unchanged.
                if (testIds.containsValue(adId)) {
                    this.adId = adId
                }
                // Must run before MobileAds.initialize so that requests from these devices are
                // served as test ads.
                val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testIds.keys.toList()).build()
                MobileAds.setRequestConfiguration(requestConfiguration)
                Logger.d(TAG, "initializeMobileAdsSdk: testIds=${MobileAds.getRequestConfiguration().testDeviceIds}")
            }
            try {
                MobileAds.initialize(AppUtil.context) {
                    isInitialized.set(true)
                    preparing.set(false)
                }
            } catch (ignored : Throwable){
                ignored.printStackTrace()
            }
        }
    }

    fun tryApplicationInit() {
        // Only uses consent already stored on the device and never shows a form.
        if (isInitialized.get() || preparing.get()) return
        val canRequest = canRequestAds
        Logger.i(TAG, "applicationInit: canRequest=${canRequest}")
        if (canRequest) initializeMobileAdsSdk()
    }

    fun tryGatherConsentAndInit(activity: Activity) {
        gatherConsent(activity) { error ->
            Logger.i(TAG, true, "tryGatherAndInit: canRequestAds=${canRequestAds}, ${error?.errorCode}: ${error?.message}")
            // Runs after the consent update, so consent given in the form just shown can start the
            // SDK.
            if (canRequestAds) initializeMobileAdsSdk()
            if (isPrivacyOptionsRequired) {
                showPrivacyOptionsForm(activity) { formError ->
                    if (formError != null) Logger.I(TAG, true, "tryGatherConsentAndInit: ${formError.errorCode}: ${formError.message}")
                }
            }
        }
        // Runs right away when earlier consent already permits ads, without waiting for the
        // update. The flags keep the callback's later call from starting the SDK again.
        if (canRequestAds) initializeMobileAdsSdk()
    }

}
