package com.allarel.dawn.aigc.personal.module.authorbottom

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.databinding.BottomMyLayoutBinding
import com.allarel.dawn.aigc.personal.module.MyBaseAuthorModule
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.didi.drouter.api.GAIRouter
import java.util.ServiceLoader

/**
 * The lower half of my page: my roles (1002: the role list, its total in arg1), membership
 * (1003: a MemberBean), coins (1004) and the ways on to my roles, works, rewards, membership,
 * the wallet, orders, settings and role creation. Feedback, original, creator, Discord and the
 * exchange code have no page in this version: their entries are gone in the layout.
 */
class MyAuthorBottomModule : MyBaseAuthorModule(), MyIAuthorBottom {

    private lateinit var bottomBinding: BottomMyLayoutBinding

    override fun getKey(): Class<MyIAuthorBottom> = MyIAuthorBottom::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        bottomBinding = BottomMyLayoutBinding.inflate(LayoutInflater.from(context), binding.bottomFramelayout, true)
        bottomBinding.teSet.doubleClick { open("/gai/personal/set_activity", false) }
        bottomBinding.rlMyRole.doubleClick { open("/gai/personal/user_role", true) }
        bottomBinding.tvMore.doubleClick { open("/gai/personal/user_role", true) }
        bottomBinding.rlWork.doubleClick { open("/gai/personal/user_role_dynamic", true) }
        bottomBinding.teMyReward.doubleClick { open("/gai/personal/user_reward", true) }
        bottomBinding.linePremium.doubleClick { open("/gai/member/home", true) }
        bottomBinding.lineCoin.doubleClick { open("/gai/wallet", true) }
        bottomBinding.teMyOrder.doubleClick { open("/gai/pay/pay_list", true) }
        // As MyRoleListActivity's entry: the first registered IAIService opens the create screen.
        bottomBinding.teCreateRole.doubleClick {
            ServiceLoader.load(IAIService::class.java).elementAtOrNull(0)?.createRole(context as FragmentActivity)
        }
        if (!AccountManager.isLogined()) loginOut()
    }

    /** Pages about the account itself ask for a login first. */
    private fun open(path: String, needLogin: Boolean) {
        if (needLogin && !AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start(context)
        } else {
            GAIRouter.build(path).start(context)
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            1002 -> {
                @Suppress("UNCHECKED_CAST")
                val roles = message.obj as? List<CreateRoleBean> ?: emptyList()
                bottomBinding.teRoleSize.text = message.arg1.toString()
                bottomBinding.lineRoleNull.visibility = if (roles.isEmpty()) View.VISIBLE else View.GONE
                bottomBinding.rvRoleList.visibility = if (roles.isEmpty()) View.GONE else View.VISIBLE
                bottomBinding.rvRoleList.setData(roles)
            }
            AuthorEventType.LOAD_MEMBER_SUCCESS -> (message.obj as? MemberBean)?.let { bottomBinding.tePremium.text = it.roleName.orEmpty() }
            // The first load's 1004 carries no amount: the balance is the one last fetched. An
            // answer that lands after logging out leaves the 0 that loginOut shows.
            AuthorEventType.LOAD_AMOUNT_SUCCESS -> if (AccountManager.isLogined()) bottomBinding.teXCoinCount.text = MemberModelManager.getBalanceAmount().toString()
        }
    }

    override fun setHomeStatus(isHome: Boolean) {
    }

    override fun loginOut() {
        bottomBinding.teRoleSize.text = "0"
        bottomBinding.lineRoleNull.visibility = View.VISIBLE
        bottomBinding.rvRoleList.visibility = View.GONE
        bottomBinding.teXCoinCount.text = "0"
    }
}
