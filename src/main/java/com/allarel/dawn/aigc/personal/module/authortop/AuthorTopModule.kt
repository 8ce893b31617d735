/*
 * Drives the header of an author profile screen. On creation it binds click handlers, and it
 * animates the collapsing toolbar as the app bar scrolls. When a LOAD_USERINFO_SUCCESS message
 * delivers a UserInfo, onMessage passes it to setUserInfo, which fills the avatar, name, gender,
 * signature, membership styling, level, badge and counts. That path stores the lateinit userInfo
 * field and copies userNo: the report and like-count handlers do nothing before the first load,
 * and the ID copy is skipped while userNo is empty. Dialogs go through the context cast to
 * AppCompatActivity, and back navigation depends on the kind of host context.
 */
package com.allarel.dawn.aigc.personal.module.authortop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.didi.drouter.api.GAIRouter
import com.didi.drouter.page.IPageBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.ReportDialog
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.dialog.getPersonalReportDialog
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewpagerrouter.IMainPageRouter
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.activity.PersonalActivity
import com.allarel.dawn.aigc.personal.databinding.FragmentPersonalBinding
import com.allarel.dawn.aigc.personal.module.BaseAuthorModule
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.spi.utils.AppUtils
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Proxy
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.min
import com.allarel.dawn.aigc.personal.R as PersonalR
import com.allarel.dawn.aigc.res.R as ResR

class AuthorTopModule : BaseAuthorModule(), IAuthorTop {

    override fun getKey(): Class<IAuthorTop> = IAuthorTop::class.java

    /**
     * Starts empty, so authorIdClick copies nothing until updateUserInfo stores the loaded userNo.
     */
    private var userNo: String? = ""

    /**
     * Assigned only when user data arrives; handlers guard with isInitialized because reading it
     * earlier would throw.
     */
    private lateinit var userInfo: UserInfo

    /**
     * init runs after the base onCreate and reads binding, so the binding must already be
     * available by then.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

        init()
    }


    override fun onMessage(message: Message) {
        super.onMessage(message)

        // Only LOAD_USERINFO_SUCCESS is handled here; other message codes get only the base
        // onMessage handling.
        when (message.what) {
            AuthorEventType.LOAD_USERINFO_SUCCESS -> {
                handleLoadDataSuccess(message)
            }
        }
    }

    private fun handleLoadDataSuccess(message: Message) {
        // message.obj must be a UserInfo; any other payload throws ClassCastException at this
        // cast.
        userInfo = message.obj as UserInfo
        Log.d(TAG, "setUserInfo() $userInfo")
        setUserInfo(userInfo)
    }

    override fun setMoudleBinding(binding: FragmentPersonalBinding) {
        super.setMoudleBinding(binding)

        // AppBarLayout reports verticalOffset 0 when fully expanded and down to -totalScrollRange
        // when collapsed. Example: with range 400, offset -100 gives alpha 0.25, so viewEee fades
        // to 0.75 and the toolbar author row shows at 0.25. Offset -40 gives 0.1, which is raised
        // to the 0.2 floor and hides the row.
        binding.appbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
                appBarLayout, verticalOffset ->
            Log.d("totalScrollRange", "appBarLayout.totalScrollRange=" + appBarLayout.totalScrollRange + "verticalOffset=  " + verticalOffset)
            if (verticalOffset == 0) {

                binding.toolbar.alpha = 1f
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                binding.toolbarAuthorInfo.visibility = View.GONE
            } else if (abs(verticalOffset) > 0) {
                binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
                binding.toolbar.setBackgroundColor(context.getColor(ResR.color.color_19191D))
                var alpha =
                    min(1f, Math.max(0f, (abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat())))
                // The floor doubles as the hide threshold: alpha equals 0.2 after clamping or at
                // exactly 20 percent scroll, and the check below then hides the row.
                if (alpha <= 0.2f) alpha = 0.2f
                binding.viewEee.alpha = 1 - alpha
                Log.d("AppBaralpha", "AppBaralpha" + alpha.toString())
                binding.toolbarAuthorInfo.visibility = View.VISIBLE
                binding.toolbarAuthorInfo.alpha = alpha
                if (alpha == 0.2f) {
                    binding.toolbarAuthorInfo.visibility = View.GONE
                }
            }

            // Runs after the branch above, so the dark tab background wins at full collapse; at
            // offset -400 of 400, alpha is 1 and the row stays fully visible.
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                binding.tabLayout.setBackgroundColor(context.getColor(ResR.color.color_19191D))


            }

        })

    }

    private fun init() {
        // Each view routes through doubleClick to a handler below; the follow and fan rows only
        // show a toast and never navigate.
        binding.ivBack.doubleClick { view ->
            onBackClick(view);
        }
        binding.ivReport.doubleClick { view ->
            onReportClick(view);
        }

        binding.lineLikeCount.doubleClick {
                view ->
            onLikeCountClick(view)
        }

        binding.teUserLevel.doubleClick {
                view ->
            onUserLevelClick(view)
        }

        binding.ivUserMedal.doubleClick {
                view ->
            onUserMedalClick(view)
        }

        binding.ivMemberLevel.doubleClick {
                view ->
            onMemberTipClick(view)
        }

        binding.lineAuthId.doubleClick {
                view ->
            authorIdClick(view)

        }

        //关注，互关页面
        binding.lineFollow!!.doubleClick { showToast(R.string.GAIUserCenter_UnableViewTravelerDate) }
        binding.lineFans!!.doubleClick { showToast(R.string.GAIUserCenter_UnableViewTravelerDate) }

    }

    private fun handleMemberSuccess(userInfo: UserInfo) {
        // member is compared as a string. "1" and any unmatched value, null included, get the same
        // plain style with the member button hidden. "2" and "3" show the button, each with its
        // own head, light and divider colors.
        when (userInfo.member) {
            "1"
            -> {
                binding.rlHead.setBackgroundResource(PersonalR.drawable.shape_bg_white_solid_round)
                binding.ivTop.setBackgroundResource(PersonalR.drawable.icon_my_top_no_open_light)
                binding.ivMemberLevel.visibility = View.GONE
                binding.divider3.setBackgroundColor(getColor(ResR.color.main_theme_color))
                binding.divider4.setBackgroundColor(getColor(ResR.color.main_theme_color))
            }

            "2"
            -> {
                binding.rlHead.setBackgroundResource(PersonalR.drawable.icon_my_top_open_head)
                binding.ivTop.setBackgroundResource(PersonalR.drawable.icon_my_top_open_light)

                // 会员等级
                binding.ivMemberLevel.visibility = View.VISIBLE
                binding.ivMemberLevel.setBackgroundResource(PersonalR.drawable.icon_top_member_button)
                binding.divider3.setBackgroundColor(getColor(ResR.color.color_EDEEFB))
                binding.divider4.setBackgroundColor(getColor(ResR.color.color_EDEEFB))

            }

            "3" // plus会员
            -> {
                binding.rlHead.setBackgroundResource(PersonalR.drawable.icon_my_top_plus_head)
                binding.ivTop.setBackgroundResource(PersonalR.drawable.icon_my_top_plus_light)
                // 会员等级
                binding.ivMemberLevel.visibility = View.VISIBLE
                binding.ivMemberLevel.setBackgroundResource(PersonalR.drawable.icon_top_plus_member_button)
                binding.divider3.setBackgroundColor(getColor(ResR.color.color_F4D2A5))
                binding.divider4.setBackgroundColor(getColor(ResR.color.color_F4D2A5))
            }

            else ->
            {
                binding.rlHead.setBackgroundResource(PersonalR.drawable.shape_bg_white_solid_round)
                binding.ivTop.setBackgroundResource(PersonalR.drawable.icon_my_top_no_open_light)
                binding.ivMemberLevel.visibility = View.GONE
                binding.divider3.setBackgroundColor(getColor(ResR.color.main_theme_color))
                binding.divider4.setBackgroundColor(getColor(ResR.color.main_theme_color))
            }
        }
    }

    /**
     * 复制作者id
     */
     internal fun authorIdClick(view: View) {
        Log.i(TAG, "AuthorIdClick()")
        // Skips both the copy and the toast while userNo is null or empty, which includes the time
        // before any data loads.
        if (!userNo.isNullOrEmpty()) {
            AppUtils.copyTextToClipboard(context, userNo)
            showToast(context.getString(R.string.GAIUserCenter_GuestUserInfoPage_copySuc))
        }

    }

    internal fun onBackClick(view: View) {
        // A PersonalActivity host is simply finished. Other hosts that implement IMainPageRouter
        // switch to the "/fragment/first/0" page with an empty bundle, and any other host ignores
        // the tap.
        if (context is PersonalActivity) {
            (context as Activity).finish()
        } else {
            val bundle = Bundle()
            val pageBean = IPageBean.DefPageBean("/fragment/first/0","",bundle);
            if (context is IMainPageRouter) {
                (context as IMainPageRouter).showPage(pageBean)
            }
        }
    }

    internal fun onLikeCountClick(v: View) {
        // Does nothing before user data loads. The message fills nickname and totalFavorited into
        // the format string. The positive action dismisses the dialog, and the other action is an
        // empty lambda.
        if (::userInfo.isInitialized) {
            val message = context.getString(
                R.string.GAIUserCenter_GetLikesTips,
                userInfo.nickname,
                userInfo.totalFavorited.toString()
            )
            val confirm = dialogTxtActionHor(message, getString(R.string.GAIUserCenter_ConfirmUnfollow), onPositiveClick = {
                it.safeDismiss(true)
            }) { }
            // Requires the context to be an AppCompatActivity, since the cast throws otherwise;
            // the same holds in onReportClick.
            confirm.showSafe((context as AppCompatActivity).supportFragmentManager, "")
        }
    }

    internal fun onMemberTipClick(view: View) {
        // Uses the signed-in account's own UserInfo from AccountManager, not the displayed
        // author's. A member value of "1" opens the member home route and any other value opens
        // the member rights route. A missing login or missing account info opens the login screen.
        if (AccountManager.isLogined()) {
            val userInfo = AccountManager.getUserInfo()
            if (userInfo != null){
                if (userInfo.member.equals("1")) {
                    GAIRouter.build("/gai/member/home").start()
                }else{
                    GAIRouter.build("/gai/member/right").start()
                }
            }else{
                GAIRouter.build("/gai/login/LoginActivity").start()
            }
        } else {
            GAIRouter.build("/gai/login/LoginActivity").start()
        }

    }

    internal fun onReportClick(view: View) {
        Log.d(TAG, "onReportClick()")
        if (::userInfo.isInitialized) {

            // Built from the displayed author's id, so the isInitialized guard above is required.
            val reportParam: ReportParam =
                ReportParam(
                    "REPORT",
                    "6",
                    userInfo.id
                )
            // Two entries in this order, each pairing a numeric id with its label and icon; the
            // dialog receives them together with reportParam.
            val shareLists: ArrayList<ShareBean> = ArrayList<ShareBean>()
            shareLists.add(
                ShareBean(
                    6,
                    getString(R.string.GAIShare_SharePageManager_item5),
                    ResR.drawable.icon_share_report
                )
            )
            shareLists.add(
                ShareBean(
                    5,
                    getString(R.string.GAIShare_SharePageManager_item4),
                    ResR.drawable.icon_share_no_see_author
                )
            )

            // 所有回调均为空操作
            val reportClick = object : OnReportClick by (Proxy.newProxyInstance(
                OnReportClick::class.java.classLoader,
                arrayOf(OnReportClick::class.java),
                NO_OP_HANDLER
            ) as OnReportClick) {}

            // reportClick above delegates every OnReportClick method to a java.lang.reflect.Proxy
            // built over NO_OP_HANDLER, so the dialog gets a complete implementation without each
            // method being written out.
            val dialogShareMore: ReportDialog = getPersonalReportDialog(
                ShareListBean(reportParam, shareLists), reportClick
            )
            dialogShareMore.showSafe((context as AppCompatActivity).supportFragmentManager, "")

        }
    }
    
    internal fun onUserLevelClick(view: View) {
        // Both the level tap and the medal tap open a web page keyed by a constant string and need
        // no loaded user data.
        AppUtil.jumpWeb("MY_LEVEL")
    }

    internal fun onUserMedalClick(view: View) {
        AppUtil.jumpWeb("MY_MEDAL")
    }

    companion object {
        private const val TAG = "AuthorTopModule"
    }

    private fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        // The same avatar URL loads into the header and into the collapsed-toolbar avatar. A
        // failed load shows the default head drawable, and DiskCacheStrategy.ALL keeps both the
        // original and the decoded data on disk.
        Glide.with(context)
            .load(userInfo.imgUrl)
            .error(ResR.drawable.ic_default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(binding.imgUserAvatar)
        Glide.with(context)
            .load(userInfo.imgUrl)
            .error(ResR.drawable.ic_default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(binding.toolbarAuthorAvatar)
        updateUserInfo(userInfo);
    }

    private fun updateUserInfo(userInfo: UserInfo) {
        // Stored for the ID copy handler; it is also shown with an "ID: " prefix below.
        userNo = userInfo.userNo
        binding.authorName.text = userInfo.nickname
        //性别
        if (userInfo.sex == 2) {
            // sex 2 shows the person_man drawable, 1 shows person_woman, and any other value hides
            // the icon.
            binding.ivPersonTip.setBackgroundResource(PersonalR.drawable.person_man)
            binding.ivPersonTip.visibility = View.VISIBLE
        } else if (userInfo.sex == 1) {
            binding.ivPersonTip.setBackgroundResource(PersonalR.drawable.person_woman)
            binding.ivPersonTip.visibility = View.VISIBLE
        } else {
            binding.ivPersonTip.visibility = View.GONE
        }

        // 描述
        if (userInfo.signature.isNullOrEmpty()) {
            binding.authorSignature.visibility = View.GONE
        } else {
            binding.authorSignature.visibility = View.VISIBLE
            binding.authorSignature.text = userInfo.signature

            // Line count is only known after layout, so a one-shot listener removes itself on the
            // first pass. Two or fewer lines center the author info vertically, and more lines
            // drop the gravity.
            binding.authorSignature.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.authorSignature.lineCount <= 2) binding.authorInfo.gravity =
                        Gravity.CENTER_VERTICAL
                    else binding.authorInfo.gravity = Gravity.NO_GRAVITY
                    binding.authorSignature.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // 会员等级
        handleMemberSuccess(userInfo)
        // 用户等级
        userInfo.userLevel?.also {
            // A null userLevel leaves teUserLevel's visibility and level as they were; this block
            // only ever makes the view visible and never hides it.
            binding.teUserLevel.visibility = View.VISIBLE
            binding.teUserLevel.setLevel(it)
        }
        // 用户勋章
        userInfo.userBadge?.also {
            val icon = getMedalIcon(it)
            // getMedalIcon returning 0 hides the view, and setBackgroundResource(0) then clears
            // its background as well.
            binding.ivUserMedal.visibility = if (icon == 0) View.GONE else View.VISIBLE
            binding.ivUserMedal.setBackgroundResource(icon)
        }

        binding.tvAuthorId.text = "ID: " + userInfo.userNo
        // Each count passes through the format extension before display.
        binding.tvLikeCount.text = userInfo.totalFavorited.format()
        binding.tvFellowCount.text = userInfo.followNum.format()
        binding.tvFansCount.text = userInfo.followerNum.format()
    }


}
