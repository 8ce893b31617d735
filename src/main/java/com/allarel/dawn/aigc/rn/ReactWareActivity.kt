/*
 * Hosts a React Native page in an RnFragment and connects JavaScript requests to native Google and
 * LINE sign-in and to runtime permissions. JavaScript calls setOnThirdLoginResultCallback with a
 * Promise and a login type. The activity stores the promise, starts the matching flow, reads the
 * outcome in onActivityResult under request code 9001 or 9002, and resolves the promise with the
 * access token. On the Google path, Firebase sign-in comes first, then the OAuth token is fetched
 * on the IO dispatcher in a job that onDestroy cancels. Activity results with other codes are
 * passed to the first fragment when it is an RnFragment.
 */
package com.allarel.dawn.aigc.rn

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.ThirdPartyLoginManager
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.rn.databinding.RnActivityWareBinding
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReactWareActivity : BaseActivity(), DefaultHardwareBackBtnHandler,PermissionAwareActivity{
    /**
     * Set by setOnThirdLoginResultCallback and only resolved in thirdLoginOrRegister; a new login
     * request replaces the earlier promise.
     */
    private var promise: Promise? = null

    private val tag = "ReactWareActivity"
    /**
     * googleSignIn assigns this, and firebaseAuthWithGoogle fills it in again if it is still null,
     * so the Google result path always has an instance.
     */
    private var mAuth: FirebaseAuth? = null
    private lateinit var binding : RnActivityWareBinding
    /**
     * Kept so that onDestroy can cancel a token fetch that is still running.
     */
    private var googleLoginJob: Job? = null
    /**
     * Signs in to Firebase with the account's ID token. Only after that succeeds does it fetch an
     * OAuth access token for the email and profile scopes and pass it to thirdLoginOrRegister.
     * Each failure point logs a status_report event, shows the login-failure toast and closes the
     * loading indicator.
     */
    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        Logger.I(tag, true, "firebaseAuthWithGoogle:" + account.idToken)
        if (mAuth == null) {
            mAuth = FirebaseAuth.getInstance()
        }
        // The access-token argument is null, so the credential is built from the ID token alone.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        mAuth?.signInWithCredential(credential)?.addOnCompleteListener { it ->
            Logger.I(tag, true, "signInWithCredential:it " + it.isSuccessful)
            if (!it.isSuccessful) {
                StatisticsUtil.event(
                    null,
                    event_name = "status_report",
                    params = mutableMapOf(
                        "element_content" to "Google 登录",
                        "status" to "Google 登录请求失败"
                    )
                )
                showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                closeLoading()
                return@addOnCompleteListener
            }
            // Fetch the OAuth access token off the main thread
            googleLoginJob = lifecycleScope.launch {
                try {
                    val accessToken = withContext(Dispatchers.IO) {
                        GoogleAuthUtil.getToken(
                            this@ReactWareActivity,
                            account.account!!,
                            "oauth2:email profile"
                        )
                    }
                    // An empty token string is treated the same as a failure and is not passed to
                    // JavaScript.
                    if (accessToken.isNotEmpty()) {
                        thirdLoginOrRegister(accessToken, "GOOGLE")
                    } else {
                        StatisticsUtil.event(
                            null,
                            event_name = "status_report",
                            params = mutableMapOf(
                                "element_content" to "Google 登录",
                                "status" to "accessToken为空"
                            )
                        )
                        showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                        closeLoading()
                    }
                } catch (e: Exception) {
                    StatisticsUtil.event(
                        null,
                        event_name = "status_report",
                        params = mutableMapOf(
                            "element_content" to "Google 登录",
                            "status" to "获取accessToken失败"
                        )
                    )
                    showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                    closeLoading()
                }
            }

        }

    }

    /**
     * Refreshes mAuth to the current FirebaseAuth instance and then starts the Google flow through
     * ThirdPartyLoginManager.
     */
    private fun googleSignIn() {
        mAuth = FirebaseAuth.getInstance()
        Logger.d(tag, "googleSignIn")
        ThirdPartyLoginManager(this).login("GOOGLE")
    }

    private fun lineSignIn() {
        Logger.d(tag, "lineSignIn")
        ThirdPartyLoginManager(this).login("LINE")
    }

    /**
     * Resolves the stored promise, so JavaScript receives the raw token string. If no promise was
     * stored, only the log line runs.
     */
    fun thirdLoginOrRegister(accessToken: String ,thirdLoginType : String  ) {
        Logger.d(tag, "promise执行==="+accessToken)
        promise?.resolve(accessToken)
    }

    /**
     * Called by React Native when JavaScript does not handle back; it is sent to the activity's
     * back dispatcher.
     */
    override fun invokeDefaultOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Results are routed by request code: 9001 goes to the Google branch, 9002 to the LINE branch,
     * and any other code to the hosted RnFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("AAAAA","activity onActivityResult,requestCode=$requestCode,resultCode=$resultCode,fragments=${supportFragmentManager.fragments}")
        // Google sign-in result
        if (requestCode == 9001) {
            // getResult throws ApiException when sign-in fails or is cancelled; the catch below
            // logs its status code and message.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
                Logger.d(tag, "Google Login Success: " + account.displayName)
            } catch (e: ApiException) {
                showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                e.printStackTrace()
                StatisticsUtil.event(
                    null,
                    event_name = "status_report",
                    params = mutableMapOf(
                        "element_content" to "Google 登录",
                        "status" to "ErrorCode=${e.statusCode}" + "ErrorMessage=${e.status.statusMessage}"
                    )
                )
            }
            // Returns early so Google results are never forwarded to the fragment.
            return

        }
        // LINE login result
        if (requestCode == 9002) {
            // Every response code other than SUCCESS takes the else branch, which reports the
            // errorData code and message.
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val accessToken = result.lineCredential?.accessToken?.tokenString
                    Logger.d(tag, "Line Login Success: $accessToken")
                    // A successful response with a missing or empty token is still reported as a
                    // failure. Unlike the Google path, no closeLoading call happens here.
                    if (!accessToken.isNullOrEmpty()) {
                        thirdLoginOrRegister(accessToken, "LINE")
                    } else {
                        StatisticsUtil.event(
                            null,
                            event_name = "status_report",
                            params = mutableMapOf(
                                "element_content" to "LINE 登录",
                                "status" to "accessToken为空"
                            )
                        )
                        showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                    }
                }

                else -> {
                    showToast(com.allarel.dawn.aigc.base.R.string.GAIHome_HomePage_loginFailure)
                    StatisticsUtil.event(
                        null,
                        event_name = "status_report",
                        params = mutableMapOf(
                            "element_content" to "LINE 登录",
                            "status" to "ErrorCode=" + result.errorData.errorCode + "ErrorMessage=" + result.errorData?.message
                        )
                    )
                }
            }
            return
        }
        // Only the first fragment in the manager is checked. For example, with a single RnFragment
        // in the container, a request code such as 100 reaches that fragment.
        val currentFragment = supportFragmentManager.fragments.firstOrNull()
        currentFragment?.let {
            if(it is RnFragment){
                it.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // React Native is initialised before super.onCreate and before any RnFragment is built.
        ReactManager.tryInitRn()


        super.onCreate(savedInstanceState)
        binding = RnActivityWareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again here would create a duplicate.
        if (savedInstanceState == null) {
            val pageName = intent.getStringExtra("rn_page")
            val param = intent.getBundleExtra("rn_param") ?: Bundle()
            val time = param.getInt("time");
            Logger.i(tag, "pageName: $pageName, param: $param,time=$time")
            // Without a page name, the activity stays open with an empty container.
            if (pageName.isNullOrEmpty()) {
                return;
            }
            val reactFragment = RnFragment.Builder()
                .setComponentName(pageName)
                .setLaunchOptions(param)
                .build()

            supportFragmentManager.beginTransaction()
                .add(R.id.container, reactFragment)
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        googleLoginJob?.cancel()
    }
    /**
     * Handles a new intent sent to this existing instance. If no fragment matches the
     * rn_pop_to_page tag, the activity finishes and restarts itself with the new intent.
     * Otherwise, a nonzero rn_pop_type opens the intent's rn_page through ReactManager.
     */
    override fun onNewIntent(mIntent: Intent) {
        super.onNewIntent(mIntent)
        // Replaces the activity's intent, so the rn_page and rn_param reads below come from
        // mIntent.
        setIntent(mIntent)

        val popToPage = mIntent.getStringExtra("rn_pop_to_page");
        val type = mIntent.getIntExtra("rn_pop_type",0)
        val findFragment =  supportFragmentManager.findFragmentByTag(popToPage)
        Log.d(tag,"onNewIntent,popToPage=$popToPage,type=$type,mIntent=$mIntent,this=${this}")

        if(findFragment == null){
            finish()
            startActivity(mIntent);
            return;
        }
        // With the default type of 0, only the tag lookup happens and nothing new is opened.
        if(type != 0){
            val pageName = intent.getStringExtra("rn_page")
            val param = intent.getBundleExtra("rn_param") ?: Bundle()

            Log.d(tag,"onNewIntent,startNew pageName=$pageName,param=$param")
            if (pageName.isNullOrEmpty()) {
                return;
            }
            ReactManager.startRnWithParam(this,pageName,param)
        }


    }

     /**
      * The request is posted to the UI thread for PermissionX. The listener gets the original
      * permission array and a grant array that PermissionUtils.formatGranted builds from the
      * requested and granted lists; allGranted is ignored.
      */
     override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?) {
         Logger.d(tag,"requestPermissions,permissions="+permissions.contentToString() +",requestCode="+requestCode+",listener="+listener)

         runOnUiThread {
             val list = permissions.toList()
             PermissionX.init(this)
                 .permissions(list)
                 .request { allGranted, grantedList, deniedList ->
                     Logger.d(tag,"requestPermissions,permissions="+permissions +",list1="+grantedList+",list2="+deniedList)
                     listener?.onRequestPermissionsResult(requestCode,permissions,PermissionUtils.formatGranted(this,list,grantedList))
                 }
         }
    }





    /**
     * If either argument is null, nothing is stored. A non-null type other than GOOGLE or LINE
     * stores the promise but starts no flow.
     */
    fun setOnThirdLoginResultCallback(promise: Promise? , loginType : String?) {
        if(promise == null || loginType == null){
            Logger.d(tag, "promise=${promise}"+"loginType=${loginType}")
            return
        }
        Logger.d(tag, "setOnThirdLoginResultCallback()  loginType=${loginType}")
        this.promise = promise;
        if (loginType == "GOOGLE") {
            googleSignIn()
        } else {
            if (loginType == "LINE") {
                lineSignIn()
            }
        }
    }
}
