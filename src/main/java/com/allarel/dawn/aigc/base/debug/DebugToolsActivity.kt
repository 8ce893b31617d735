/*
 * Builds a debug screen whose buttons, wired through doubleClick or debounceClick, reset locally
 * stored state, switch the HTTP environment, open preview and web screens, and sign the user out.
 * init runs once from onCreate after the view binding is inflated and set, and most handlers read
 * or write the shared key-value store held in mmkv. The environment switch works in two steps: the
 * radio group only records changedHttpType and enables the switch button, and pressing that button
 * stores the choice, signs out, clears the activity stack, relaunches and kills the process. Photo
 * and player actions come from ServiceLoader lookups and do nothing when no implementation is
 * found.
 */
package com.allarel.dawn.aigc.base.debug

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.didi.drouter.api.GAIRouter
import com.allarel.aigc.thirdimpl.pay.ui.OrderTestActivity
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.ActivityDebugToolsBinding
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ActivityManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.SpUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.serviceapi.photo.IPhotoSerivce
import com.allarel.dawn.aigc.serviceapi.player.IExoPlayerService
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.util.ServiceLoader

class DebugToolsActivity : BaseActivity() {

    companion object {
        private const val TAG = "DebugToolsActivity"

        /**
         * Prefixes that onClearEvlauateClick joins with the current user id to form per-user keys.
         */
        private const val LAST_TIME_KEY = "last_time_key"

        private const val FAVARIATE_COUNT_KEY = "favariate_count_key"

        private const val WORK_SET_KEY = "work_set_key"
        private const val LAST_CONVERSATION_TIME_KEY = "last_conversation_time_key"

        private const val CONVERSATION_COUNT_KEY = "conversation_count_key"
        private const val ROLE_FOLLOW_COUNT_KEY = "role_follow_count_key"
        private const val ROLE_SET_KEY = "role_set_key"

        private const val LAST_EVALUATE_TIME_KEY = "last_evaluate_time_key"

        /**
         * Holds the chosen environment as ONLINE_TYPE, GRAY_TYPE or DEV_TYPE; initHttpEnv reads it
         * and the switch button writes it.
         */
        private const val HTTP_TYPE_KEY = "http_type_key"

        // 手机号归属地key
        private const val PHONE_AREA_CODE_KEY = "phone_area_code_key"

        // 生成新的refresh token时间
        private const val NEW_REFRESH_TOKEN_TIME_KEY = "new_refresh_token_time_key"
        /**
         * Boolean flag toggled by initShowSaveTokenToast; it reads as false when it was never set.
         */
        private const val IS_SHOW_SAVE = "is_show_save"

        /**
         * Environment codes stored under HTTP_TYPE_KEY; any other stored value is shown as the dev
         * option.
         */
        private const val GRAY_TYPE = 1
        private const val ONLINE_TYPE = 0
        private const val DEV_TYPE = 2
    }

    private lateinit var binding: ActivityDebugToolsBinding
    private val mmkv by lazy {
        MMkvUtils.getMmKv()
    }

    /**
     * httpType is the environment in effect when the screen opens; changedHttpType is the pending
     * choice from the radio group, and the switch button is enabled only while they differ.
     */
    private var httpType = 0
    private var changedHttpType = 0

    /**
     * Keeps the last implementation the ServiceLoader yields, or null if none is registered; the
     * lookup runs once, on first use, and a null result is cached too.
     */
    private val photoService by lazy {
        var service: IPhotoSerivce? = null
        val loader = ServiceLoader.load(IPhotoSerivce::class.java)
        for (photo in loader) {
            service = photo
        }
        return@lazy service
    }

    /**
     * Same last-wins lookup as photoService, for the player service.
     */
    private val exoService by lazy {
        var service: IExoPlayerService? = null
        val loader = ServiceLoader.load(IExoPlayerService::class.java)
        for (player in loader) {
            service = player
        }
        return@lazy service
    }

    /**
     * Takes a View so it can serve as a click block; does nothing if no player service was found.
     */
    fun clearPlayerCache(v: View) {
        Logger.d(TAG, "clearPlayerCache()")
        exoService?.clearCache()
    }

    fun clearTokenCache(v: View) {
        Logger.d(TAG, "clearTokenCache()")
        // Overwrites the stored new-refresh-token time with 0 instead of removing the key.
        mmkv.putLong(NEW_REFRESH_TOKEN_TIME_KEY, 0)
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        initHttpEnv()
        binding.version.text = "version（${AppUtils.getAppVersionCode()}）"

        // 清除评论数据
        binding.btnClearEvalauate.doubleClick(clickBlock = this::onClearEvlauateClick)

        // 预览图片
        binding.btnPic.doubleClick(clickBlock = this::onPhotoClick)

        // 预览在线图片
        binding.btnOnlinePic.doubleClick(clickBlock = this::onLinePhotoClick)

        // 清除播放器视频文件缓存
        binding.btnClearExoCache.doubleClick(clickBlock = this::clearPlayerCache)

        // 登出
        binding.btnClearLogin.doubleClick {
            loginOut()
        }

        binding.btnClearClearLocalDot.doubleClick {
            MMkvUtils.getMmKv().putString("key_local_dot", "")
        }

        // Wipes every key in the store, the environment type included, so the next start falls
        // back to the default chosen in initHttpEnv.
        binding.btnClearData.doubleClick {
            MMkvUtils.getMmKv().clearAll()
        }

        binding.btnLoginMember.doubleClick {
            GAIRouter.build("/gai/login/user_register_mem").start()
        }

        // Clears the stored UUID and then signs out as well.
        binding.btnResetDeviceId.doubleClick {
            // 清除存储的UUID
            UUIDUtil.clearUuid()
            loginOut()
        }
        // 清除token缓存
        binding.btnClearTokenCache.doubleClick(clickBlock = this::clearTokenCache)
        binding.btnRn.doubleClick {
            GAIRouter.build("/gai/rn_setting").start()
        }
        initSpinner()
        initShowSaveTokenToast()
    }

    private fun initHttpEnv() {
        // Example: with nothing stored, a version name containing alpha gives httpType 2 (dev);
        // any other name gives 0 (online).
        val isAlpha = AppUtils.getAppVersionName().contains("alpha")
        httpType = mmkv.getInt(HTTP_TYPE_KEY, if (isAlpha) DEV_TYPE else ONLINE_TYPE)
        // Reads the same key with default -1, so changedHttpType is -1 only when nothing is
        // stored; otherwise it starts equal to httpType.
        changedHttpType = mmkv.getInt(HTTP_TYPE_KEY, -1)
        // The radio is checked before the listener below is attached, so this initial selection
        // neither changes changedHttpType nor enables the switch button.
        when (httpType) {
            ONLINE_TYPE -> {
                binding.radioOnline.isChecked = true
            }

            GRAY_TYPE -> {
                binding.radioGray.isChecked = true
            }

            else -> {
                binding.radioDev.isChecked = true
            }
        }
        binding.radioGroupHttp.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.radioOnline.id -> {
                    changedHttpType = ONLINE_TYPE
                }

                binding.radioGray.id -> {
                    changedHttpType = GRAY_TYPE
                }

                else -> {
                    changedHttpType = DEV_TYPE
                }
            }
            // Example: opening on online (0) and picking gray sets changedHttpType to 1 and
            // enables the button; picking online again disables it.
            binding.btnSwitchHttp.isEnabled = httpType != changedHttpType
        }
        // Disabled at start because no new choice has been made yet.
        binding.btnSwitchHttp.isEnabled = false

        mmkv.getBoolean("payAbel", false)
        binding.btnSwitchMemberPay.text="支付测试"
        binding.btnSwitchMemberPay.debounceClick{
            startActivity(Intent(this, OrderTestActivity::class.java))
        }
        // The payment test button is visible only when the package name equals this test package.
        binding.btnSwitchMemberPay.visibility=if(packageName=="com.in2x.pay.test") View.VISIBLE else View.GONE

        binding.btnSwitchHttp.doubleClick {
            Logger.d(TAG, "sitch http env$changedHttpType")
            // Saved before the process is killed so the next launch reads the new type in
            // initHttpEnv.
            mmkv.putInt(HTTP_TYPE_KEY, changedHttpType)

            loginOut()
            ActivityManager.get().removeAllActivity()
            // The launch intent can be null; the process is then killed without a relaunch.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // 重新启动应用
                startActivity(intent);
            }
            AppUtil.killAppProcess()
        }
        binding.btnOpenWeb.doubleClick {
            val webUrl = binding.webUrl.text
            // Null or empty input makes the press do nothing.
            if (webUrl == null || webUrl.isEmpty()) {
                return@doubleClick
            }
            GAIRouter.build("/gai/login/web/common_web")
                .putExtra("url", binding.webUrl.text.toString())
                .start()
        }
    }

    private fun initShowSaveTokenToast() {
        // A local copy flipped on each press keeps the label and the stored flag in step without
        // rereading the store.
        var isAllowShowSave = mmkv.getBoolean(IS_SHOW_SAVE, false)
        binding.btnAllowShowSave.text =
            if (isAllowShowSave) "是否允许显示保存Token成功toast(允许)" else "是否允许显示保存Token成功toast(不允许)"
        binding.btnAllowShowSave.doubleClick {
            isAllowShowSave = !isAllowShowSave
            mmkv.putBoolean(IS_SHOW_SAVE, isAllowShowSave)
            binding.btnAllowShowSave.text =
                if (isAllowShowSave) "是否允许显示保存Token成功toast(允许)" else "是否允许显示保存Token成功toast(不允许)"
        }
    }

    @SuppressLint("ResourceType")
    private fun initSpinner() {
        // Entries come from R.array.spinner_items; each selection stores the item's text as the
        // phone area code.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.spinner_items,
            android.R.layout.simple_spinner_item
        )
        binding.spinner.adapter = adapter
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val value = parent?.getItemAtPosition(position)
                // With a null parent, value is null and Kotlin's toString stores the text null.
                mmkv.putString(PHONE_AREA_CODE_KEY, value.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Signs out of Firebase only when the stored third-party login type is GOOGLE, then removes
     * that type and clears the account whatever the type was.
     */
    private fun loginOut() {
        // Google登录
        val thirdLoginType = SpUtil.decodeString("thirdLoginType")
        if (thirdLoginType == "GOOGLE") {
            Firebase.auth.signOut()
        }

        // 清空登陆态
        SpUtil.removeKey("thirdLoginType")
        AccountManager.clear()
    }

    fun onClearEvlauateClick(view: View) {
        Logger.d(TAG, "onClearEvlauateClick()")
        // Each key is prefix, underscore and user id, e.g. last_time_key_42 for user 42, so only
        // the current user's values are reset.
        val userId = AccountManager.getUserInfo()?.id ?: ""
        val lastTimeKey = "${LAST_TIME_KEY}_$userId"
        val favariateCountKey = "${FAVARIATE_COUNT_KEY}_$userId"
        val workSetKey = "${WORK_SET_KEY}_$userId"
        val lastConversationTimeKey = "${LAST_CONVERSATION_TIME_KEY}_$userId}"
        val conversationCountKey = "${CONVERSATION_COUNT_KEY}_$userId"
        val roleFollowCountKey = "${ROLE_FOLLOW_COUNT_KEY}_$userId"
        val roleSetKey = "${ROLE_SET_KEY}_$userId"
        val lastEvaluateTimeKey = "${LAST_EVALUATE_TIME_KEY}_$userId"

        // Timestamps and counters are set to 0 and the sets to null rather than the keys being
        // deleted.
        mmkv.putLong(lastTimeKey, 0)
        mmkv.putInt(favariateCountKey, 0)
        mmkv.putStringSet(workSetKey, null)
        mmkv.putLong(lastConversationTimeKey, 0)
        mmkv.putInt(conversationCountKey, 0)
        mmkv.putInt(roleFollowCountKey, 0)
        mmkv.putStringSet(roleSetKey, null)
        mmkv.putLong(lastEvaluateTimeKey, 0)
    }

    fun onLinePhotoClick(view: View) {
        // Builds six entries cycling on index % 3: indices 0 and 3 get the first video, 1 and 4
        // the second, 2 and 5 the image.
        val arrayList = arrayListOf<String>()
        for (index in 0 until 6) {
            when (index % 3) {
                0 -> {
                    arrayList.add("https://media.example/sv/4d16c2f0-18ee107b90a/4d16c2f0-18ee107b90a.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
                }

                1 -> {
                    arrayList.add("https://media.example/404f1eaafb0771eebf876632b5ed0102/17de1fa7c6864834b346d5b61980ca50-2ebcd221f7f97ba54affd19d07eb67aa-ld-nbv1.mp4?auth_key=AUTH_KEY_PLACEHOLDER")
                }

                else -> {
                    arrayList.add("https://cdn.example/media/203/35/1.jpg?Expires=1723882212&OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER")
                }
            }
        }
        // Opens the online preview at index 0 of that list when a photo service exists.
        photoService?.startOnlinePreview(this, 0, false, arrayList)
    }

    fun onPhotoClick(view: View) {
        // Starts the local preview at index 0 with an empty list.
        photoService?.startActivityPreview(this, 0, false, arrayListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before init, since every step of init reads it.
        binding = ActivityDebugToolsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        init()
    }
}
