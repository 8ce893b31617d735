/*
 * Shows the app's About screen: version, cache size, contact entries and links to the agreement
 * pages. onCreate inflates the binding and then calls initView, which first calls initData and
 * then wires the row click handlers. initData replaces the default contact values with configured
 * ones. Clearing the cache starts a delayed main-thread job that refreshes the size and closes the
 * loading tip. That job is kept so that a later clear or onDestroy cancels it.
 */
package com.allarel.dawn.aigc.personal.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.debug.DebugToolsActivity
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.CacheDataManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.personal.databinding.ActivityAboutBinding
import com.allarel.dawn.aigc.share.ReportParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding
    private var clickCount = 0
    /**
     * Created lazily on the main looper; it is only used to schedule the reset of the version-tap
     * counter.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Kept so that a new clear tap or onDestroy can cancel a refresh that is still pending.
     */
    private var clearCacheJob: Job? = null

    /**
     * These are the defaults. initData may replace them, and the mail-copy and website-open
     * handlers read them at tap time.
     */
    private var OFFICIAL_WEB_SIT = "https://www.company.example"
    private var OFFICIAL_MAIL = "service@company.example"

    private fun initData() {
        val email = PublishConfigManager.domainEmail
        val website = PublishConfigManager.domainUrl

        if (!email.isNullOrEmpty()) {
            OFFICIAL_MAIL = email
            binding.teOfficialMail.text = email
        }

        if (!website.isNullOrEmpty()) {
            OFFICIAL_WEB_SIT = website
            binding.teOfficialWebsite.text = website.replace("https://", "")
        }
    }

    private fun initView() {

        // Needs binding to be set already, which onCreate does before it calls initView.
        initData()

        binding.ivBack.doubleClick { finish() }

        binding.tvPinUerName.setOnClickListener { onVersionClick(it) }
        // Locale.US keeps the "Version %s" formatting independent of the device locale.
        binding.teVersion.text = String.format(Locale.US, "Version %s", AppUtils.getAppVersionName())
        binding.teCacheSize.text = CacheDataManager.getTotalCacheSize(this)

        binding.rlOfficialWebsit.doubleClick { onOfficialWebsitClick(it) }
        binding.rlOfficialMail.doubleClick { onOfficialMailtClick(it) }
        binding.rlUserAgreement.doubleClick { onUserAgreementClick(it) }
        binding.rlPrivacyAgreement.doubleClick { onPrivacyAgreementClick(it) }
        binding.rlClearCache.doubleClick { onClearCacheClick(it) }

        // The NSFW switch row is hidden in every case.
        binding.rlNsfwSwitch.visibility = View.GONE
    }

    /**
     * The param string selects the page. It is wrapped in a ReportParam and passed to the common
     * web route under "requestParam".
     */
    private fun jumpWeb(param: String) {
        val reportParam = ReportParam(param)
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", reportParam)
            .start()
    }

    fun onClearCacheClick(view: View) {

        showBlackTipAndTextAndBacLoading(getString(R.string.GAIUserCenter_UserDefaultsPage_clearing) + "...")

        // The cache is cleared right here, before the job starts; the one-second delay only comes
        // before the size is read again.
        CacheDataManager.clearAllCache(this)

        // Cancelling the earlier job means only the latest tap's refresh runs, so two taps don't
        // both update the size and close the loading tip.
        clearCacheJob?.cancel()
        // Runs on Dispatchers.Main so that the binding views and closeLoading are touched on the
        // UI thread.
        clearCacheJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            binding.teCacheSize.text = CacheDataManager.getTotalCacheSize(this@AboutActivity)
            closeLoading()
            showToast(R.string.GAIUserCenter_UserDefaultsPage_cleanUpCompleted)
        }
    }

    fun onOfficialMailtClick(view: View) {
        com.allarel.dawn.aigc.share.spi.utils.AppUtils.copyTextToClipboard(this, OFFICIAL_MAIL)
        showToast(R.string.GAIUserCenter_GuestUserInfoPage_copySuc)
    }

    fun onOfficialWebsitClick(view: View) {
        AppUtil.openWebPage(this, OFFICIAL_WEB_SIT)
    }

    fun onPrivacyAgreementClick(view: View) {
        jumpWeb("AGREEMENT")
    }

    fun onUserAgreementClick(view: View) {
        jumpWeb("USER_AGREEMENT")
    }

    // Ten taps within five seconds open the debug tools
    private fun onVersionClick(view: View) {
        // The five-second window starts at the first tap and does not slide. Taps two to ten
        // schedule no new reset. If ten taps land before the reset fires, the tenth opens the
        // debug tools; after the reset the next tap starts a fresh window.
        if (clickCount == 0) {
            handler.postDelayed({
                clickCount = 0
            }, 5000)
        }
        // The pre-increment makes the logged value the new count, which is also what the check
        // below compares.
        Logger.d("Test111", "onVersionClick() clickCount = ${++clickCount}")

        // This is an equality check, so only the tenth tap opens the screen. Later taps keep
        // counting past ten until the scheduled reset.
        if (clickCount == 10) {
            val intent = Intent(this, DebugToolsActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        initView()
    }

    override fun onDestroy() {
        // Stops a pending refresh from touching the views or showing a toast after the activity is
        // destroyed.
        clearCacheJob?.cancel()
        clearCacheJob = null
        super.onDestroy()
    }

}
