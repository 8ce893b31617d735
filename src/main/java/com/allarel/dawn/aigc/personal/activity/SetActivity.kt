/*
 * Builds the settings screen. It fills the contact addresses from publish config, shows the
 * version, language and cache size, and wires each row to one action: copying text, opening a web
 * page, routing to an in-app web page, clearing the cache or logging out. onCreate must run
 * initData before initView, because initView reads VIP_MAIL, which initData may replace. The
 * clear-cache coroutine is kept in clearCacheJob, which a repeated tap and onDestroy both cancel.
 * Logout ends any Google and Firebase session, clears the account and routes to the login page.
 */
package com.allarel.dawn.aigc.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.debug.DebugToolsActivity
import com.allarel.dawn.aigc.base.debug.NetworkCheckActivity
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.CacheDataManager
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.ThirdPartyLoginManager
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.continuousClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.personal.databinding.ActivitySetBinding
import com.allarel.dawn.aigc.personal.edit.dialog.ReplaceLanguageDialog
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.spi.utils.AppUtils as SpiAppUtils
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetActivity : BaseActivity() {
    companion object {
        const val About = 0
        /**
         * These page type strings go to jumpWeb, which wraps them in a ReportParam for the common
         * web page.
         */
        const val USER_AGREEMENT = "USER_AGREEMENT"
        const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE"
        const val AGREEMENT = "AGREEMENT"
        const val FEEDBACK = "FEEDBACK"
        const val CANCELLATION = "CANCELLATION"
        const val CREATER = "CREATOR"
    }

    /**
     * These defaults are kept unless initData finds a non-empty configured value, and an empty
     * VIP_MAIL keeps the VIP mail row hidden.
     */
    private var OFFICIAL_WEB_SIT = "https://www.official-site.example"
    private var OFFICIAL_MAIL = "service@official-site.example"
    private var VIP_MAIL = ""

    private lateinit var binding: ActivitySetBinding

    /**
     * Holds the pending one-second refresh after a cache clear, and is null before the first clear
     * and after destroy.
     */
    private var clearCacheJob: Job? = null

    /**
     * The logout click event below is tagged with this same page id.
     */
    override fun getStatisticPageId() = PageIds.PAGE_ID_SET

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        // Must run before initView so that the VIP row sees the configured VIP address rather than
        // the empty default.
        initData()
        initView()
    }

    private fun initData() {
        val email = PublishConfigManager.getDomainEmail()
        val url = PublishConfigManager.getDomainUrl()
        val vipEmail = PublishConfigManager.getVipEmail()

        // A null or empty config value leaves both the field and its default text unchanged.
        if (!email.isNullOrEmpty()) {
            OFFICIAL_MAIL = email
            binding.teOfficialMail.text = OFFICIAL_MAIL
        }
        if (!url.isNullOrEmpty()) {
            OFFICIAL_WEB_SIT = url
            binding.rlOfficialWebsit.text = OFFICIAL_WEB_SIT.replace("https://", "")
        }
        if (!vipEmail.isNullOrEmpty()) {
            VIP_MAIL = vipEmail
        }
    }

    private fun initLanguage() {
        // The label is read only once here, and choosing a language in the dialog does not update
        // it from this method.
        binding.languageValue.setText(GaiLanguageUtils.getCurLanguage().languageName)
        binding.rlSwitchLanguageLayout.doubleClick {
            ReplaceLanguageDialog(supportFragmentManager).showSafe(supportFragmentManager, "")
        }
    }

    private fun initView() {
        // VIP_MAIL is a non-null String, so this block always runs and sets the text even when the
        // address is empty.
        VIP_MAIL?.let {
            binding.teVipOfficialMail.text = it.replace("https://", "")
        }
        // The row shows only when a VIP address exists and MemberModelManager.isPlusRight() is
        // true, and both are checked once at creation.
        binding.rlVipMailLayout.isVisible = VIP_MAIL.isNotEmpty() && MemberModelManager.isPlusRight()
        binding.rlVipMailLayout.doubleClick {
            SpiAppUtils.copyTextToClipboard(this, VIP_MAIL)
            showToast(R.string.GAIUserCenter_GuestUserInfoPage_copySuc)
        }
        binding.ivBack.doubleClick { finish() }
        binding.teLoginOut.doubleClick(clickBlock = ::onLoginOutClick)
        initLanguage()
        binding.rlDeleteAccountLayout.doubleClick { jumpWeb(CANCELLATION) }
        // Formatting with "%s" just passes the version name through unchanged.
        binding.rlVersionValue.text = String.format(Locale.US, "%s", AppUtils.getAppVersionName())

        // Hidden entries: ten taps open the debug tools / network check pages
        binding.clickView.continuousClick(10) {
            startActivity(Intent(this, DebugToolsActivity::class.java))
        }
        binding.title.continuousClick(10) { openNetworkCheckActivity() }
        // The size is read once when the screen opens, and onClearCacheClick reads it again after
        // clearing.
        binding.rlClearCacheValue.text = CacheDataManager.getTotalCacheSize(this)
        binding.rlWebsetLayout.doubleClick(clickBlock = ::onOfficialWebsitClick)
        binding.rlMailLayout.doubleClick(clickBlock = ::onOfficialMailtClick)
        binding.rlUserAgreement.doubleClick(clickBlock = ::onUserAgreementClick)
        binding.rlPrivacyAgreement.doubleClick(clickBlock = ::onPrivacyAgreementClick)
        binding.rlClearCache.doubleClick(clickBlock = ::onClearCacheClick)
        binding.rlCreateConvention.doubleClick { jumpWeb("CREATIVE_CONVENTION") }
        binding.rlOriginalAgreement.doubleClick { jumpWeb("ORIGINAL_STATEMENT") }
    }

    private fun openDebugPage(view: View) {
        GAIRouter.build("/gai/debugpage").start()
    }

    private fun openNetworkCheckActivity() {
        startActivity(Intent(this, NetworkCheckActivity::class.java))
    }

    /**
     * No call in this class passes targetType, so it stays null.
     */
    private fun jumpWeb(type: String, targetType: String? = null) {
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", ReportParam(type, targetType))
            .start()
    }


    fun onClearCacheClick(view: View) {
        // The loading tip stays up until the delayed job calls closeLoading.
        showBlackTipAndTextAndBacLoading("${getString(R.string.GAIUserCenter_UserDefaultsPage_clearing)}...")
        CacheDataManager.clearAllCache(this)
        // Cancelling the earlier job stops a second tap from leaving two refreshes and two toasts
        // queued.
        clearCacheJob?.cancel()
        clearCacheJob = GlobalScope.launch(Dispatchers.Main) {
            // Waits one second before reading the size again and closing the loading tip.
            delay(1000)
            binding.rlClearCacheValue.text = CacheDataManager.getTotalCacheSize(this@SetActivity)
            closeLoading()
            showToast(R.string.GAIUserCenter_UserDefaultsPage_cleanUpCompleted)
        }
    }

    override fun onDestroy() {
        // Stops a pending refresh from touching binding after the activity is gone.
        clearCacheJob?.cancel()
        clearCacheJob = null
        super.onDestroy()
    }

    fun onLoginOutClick(view: View) {
        // When no one is logged in or user info is missing, the tap does nothing and no dialog
        // appears.
        if (!AccountManager.isLogined() || AccountManager.getUserInfo() == null) return
        dialogImgTop(
            R.drawable.gai_base_dialogue_img_light,
            getString(R.string.GAIUserCenter_UserDefaultsPage_exit),
            positive = getString(R.string.GAIUserCenter_UserDefaultsPage_exitAlertSure),
            negative = getString(R.string.GAIComment_CommentRootView_cancel),
            onPositiveClick = { mDialog ->
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_SET, "退出登录")
                //上次第三方登录的是google登录的话需要调用google signOut
                val type = SpUtil.decodeString("thirdLoginType")
                if (type == "GOOGLE") {
                    //退出google登录
                    ThirdPartyLoginManager(this@SetActivity).googleSignInClient.signOut()
                    // Firebase auth is signed out only on the GOOGLE path, and other login types
                    // just clear the stored type and the account.
                    val firebaseAuth = Firebase.auth
                    firebaseAuth.signOut()
                }
                SpUtil.removeKey("thirdLoginType")
                AccountManager.clear()
                GAIRouter.build("/gai/login/LoginActivity").start(this)
                finish()
            },
            onNegativeClick = {
                it.safeDismiss()
            }).showSafe(supportFragmentManager, "LoginOutDialog")
    }


    fun onOfficialMailtClick(view: View) {
        // Copies the configured or default address held in the field, not the label text.
        SpiAppUtils.copyTextToClipboard(this, OFFICIAL_MAIL)
        showToast(R.string.GAIUserCenter_GuestUserInfoPage_copySuc)
    }

    fun onOfficialWebsitClick(view: View) {
        // Opens the full URL, including its scheme.
        AppUtil.openWebPage(this, OFFICIAL_WEB_SIT)
    }

    fun onPrivacyAgreementClick(view: View) {
        // Routes to the common web page with the AGREEMENT type.
        jumpWeb(AGREEMENT)
    }

    fun onUserAgreementClick(view: View) {
        // Routes to the common web page with the USER_AGREEMENT type.
        jumpWeb(USER_AGREEMENT)
    }

}
