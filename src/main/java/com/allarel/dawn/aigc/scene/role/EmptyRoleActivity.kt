/*
 * Routes a role request to either the edit screen or the create screen, and finishes itself once
 * it has decided. onCreate forwards any role_info bean straight to OneCreateRoleActivity.
 * Otherwise it settles a key, turning an empty key into the create route, and init starts a query.
 * The edit route asks CreatNpcViewModel for NPC details, and handleQueryNpcUIState opens the
 * router path with them. The create route asks RequestIdViewModel for the creation config, and
 * handleRequestIdUIState opens OneCreateRoleActivity. Each route shows a loading view first, and
 * both handlers close it before acting.
 */
package com.allarel.dawn.aigc.scene.role

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.state.QueryCreateConfigState
import com.allarel.dawn.aigc.scene.role.state.QueryNpcState
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.allarel.dawn.aigc.scene.role.viewmodel.RequestIdViewModel

/**
 * 用作路由分发
 * 决定跳转编辑页面还是创建页面。
 */
class EmptyRoleActivity : BaseActivity() {
    /**
     * Fetched lazily from ViewModelPool on first use, which happens only inside init.
     */
    private val viewModle: CreatNpcViewModel by lazy {
        ViewModelPool.getViewModel(CreatNpcViewModel::class.java)
    }

    private val requestIdViewModel: RequestIdViewModel by lazy {
        ViewModelPool.getViewModel(RequestIdViewModel::class.java)
    }

    var key: String? = null
    var npcID: String? = null
    var queryNpcDetailBean: QueryNpcDetailBean? = null
    var npcCreateAttr: NpcCreateAttr? = null

    /**
     * Callback key copied from the incoming Intent and passed on unchanged to
     * OneCreateRoleActivity on the create path.
     */
    var router_back = ""

    internal fun handleQueryNpcUIState(state: QueryNpcState) {
        closeLoading()
        when (state) {
            is QueryNpcState.RecordSuccess -> {
                // A success with null data opens nothing, and the screen still finishes below.
                if (state.data!=null){
                    GAIRouter.build("/gai/scene/create_role")
                        .putExtra("utm_source", utmSource)
                        .putExtra("role_info", state.data)
                        .start()
                }

                finish()
            }

            else -> {
                // Any state other than success just closes the screen without opening anything.
                finish()
                Log.w("QueryNpcState", "失败")
            }
        }
    }

    internal fun handleRequestIdUIState(state: QueryCreateConfigState) {
        closeLoading()
        when (state) {
            is QueryCreateConfigState.RecordSuccess -> {
                val intent = Intent(this, OneCreateRoleActivity::class.java)
                intent.putExtra("role_create_config", (state.data))
                intent.putExtra("utm_source", utmSource)
                // The attribute extra is added only when the launching Intent carried one.
                npcCreateAttr?.let { intent.putExtra("role_create_attr", it) }
                intent.putExtra("router_key_callback", router_back)
                startActivity(intent)
                finish()
            }

            is QueryCreateConfigState.RecordFailed -> {
                // On failure, the result's string form is shown as a toast before the screen
                // closes.
                state.result.toString().showToast()
                finish()
            }
        }
    }

    fun init() {
        // A non-empty key that matches neither route starts no query, so the screen stays open
        // with no loading view.
        if (!TextUtils.isEmpty(key)) {
            if (key == "/role/edit") {
                showBlackNoneTipLoading()
                viewModle.queryNpcliveData.observe(this, ::handleQueryNpcUIState)
                // No detail query is made when npcID is null, and the screen finishes instead.
                npcID?.let { viewModle.queryNpcDetail(it) }
                // Hides the loading view shown above before closing, because no query will answer
                // it.
                if (npcID == null) { closeLoading(); finish() }
            }

            if (key == "/role/create") {
                showBlackNoneTipLoading()
                // The observer is registered before the query so that the resulting state reaches
                // handleRequestIdUIState.
                requestIdViewModel.liveCreateConfigData.observe(this, ::handleRequestIdUIState)
                requestIdViewModel.queryCreateConfig()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.immersive(this)
        setContentView(R.layout.activity_empty_role)
        Log.i("EmptyRoleActivity---", "onCreate")

        key = intent.getStringExtra(EMPTY_ROLE_KEY)
        router_back = "${intent.getStringExtra("router_key_callback")}"
        queryNpcDetailBean=intent.getParcelableExtra("role_info")
        npcCreateAttr = intent.getParcelableCus("role_create_attr",NpcCreateAttr::class.java)

        // An incoming role_info bean skips every query and is forwarded alone, without utm_source
        // or the callback key.
        if (queryNpcDetailBean!=null ){
            val intent = Intent(this, OneCreateRoleActivity::class.java)
            intent.putExtra("role_info", (queryNpcDetailBean))
            startActivity(intent)
            finish()
        } else {
            // Example: with no EMPTY_ROLE_KEY extra, key is null and becomes /role/create; only
            // /role/edit goes on to read NPC_ID.
            if (key.isNullOrEmpty()) {
                key = "/role/create"
            } else if (!TextUtils.isEmpty(key) && key == "/role/edit") {
                npcID = intent.getStringExtra(NPC_ID)
            }
            init()
        }
    }

    companion object {
        /**
         * EMPTY_ROLE_KEY and NPC_ID are the extra names that onCreate reads for the route and the
         * NPC id.
         */
        val EMPTY_ROLE_KEY: String = "empty_Role_key"
        val REQUEST_ID: String = "requestId"
        val NPC_ID: String = "npcID"

    }
}
