/*
 * Runs the top header of the personal page. It inflates a header layout into the fragment's head
 * container, fills it from user and member data that arrive as messages, and resets it to a
 * logged-out look. onCreate calls init, which inflates topBinding and wires the click handlers.
 * onMessage sends LOAD_USERINFO_SUCCESS through handleLoadDataSuccess, then setUserInfo, then
 * updateUserInfo, and sends LOAD_MEMBER_SUCCESS to handleMemberSuccess. topBinding is lateinit,
 * and init reads the inherited binding, so both must exist before the message handlers run.
 * userInfo and maxScroll are shared between updateUserInfo, the click handlers and the scroll
 * listener that setMoudleBinding attaches.
 */
package com.allarel.dawn.aigc.personal.module.authortop

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.FragmentMineBinding
import com.allarel.dawn.aigc.personal.databinding.TopMyLayoutBinding
import com.allarel.dawn.aigc.personal.module.MyBaseAuthorModule

/**
 * Edits views in two bindings: topBinding for the inflated header, and the inherited fragment
 * binding (scan button, top image, pinned name, scroll view).
 */
class MyAuthorTopModule : MyBaseAuthorModule(), MyIAuthorTop {

    companion object {
        private const val TAG = "AuthorTopModule"
        const val USER_INFO_KEY = "user_info_key"
    }

    private lateinit var topBinding: TopMyLayoutBinding
    /**
     * Holds the last user drawn into the header. It is null before the first load and after
     * loginOut. While it is null, the like-count tap and the edit tap do nothing.
     */
    private var userInfo: UserInfo? = null
    /**
     * Stays at 300 until updateUserInfo posts the measured authorInfo height. The scroll listener
     * divides scrollY by half of this value.
     */
    private var maxScroll = 300

    /**
     * Returns the MyIAuthorTop interface class, not this class, as the module's key.
     */
    override fun getKey(): Class<MyIAuthorTop> {
        return MyIAuthorTop::class.java
    }

    override fun setHomeStatus(isHome: Boolean) {

    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Handles only these two message ids here; any other id gets just the base class handling.
        when (message.what) {
            AuthorEventType.LOAD_USERINFO_SUCCESS -> {
                handleLoadDataSuccess(message)
            }
            AuthorEventType.LOAD_MEMBER_SUCCESS -> {
                handleMemberSuccess(message)
            }
        }
    }

    private fun handleMemberSuccess(msg: Message) {
        // Returns quietly when obj is not a MemberBean, so the current member styling stays.
        val bean = msg.obj as? MemberBean ?: return
        // Premium and PremiumPlus show the member button and use their own head, light and divider
        // drawables. NormalUser and any other role code share the same non-member look, with the
        // button hidden.
        when (bean.roleCode) {
            "Premium" -> {
                topBinding.rlHead.setBackgroundResource(R.drawable.icon_my_top_open_head)
                // The top light image lives in the fragment binding, not the header, so its look
                // follows the member role too.
                binding.ivTop.setBackgroundResource(R.drawable.icon_my_top_open_light)
                topBinding.ivMemberLevel.visibility = View.VISIBLE
                topBinding.ivMemberLevel.setBackgroundResource(R.drawable.icon_top_member_button)
                topBinding.divider3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_EDEEFB))
                topBinding.divider4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_EDEEFB))
            }

            "PremiumPlus" -> {
                topBinding.rlHead.setBackgroundResource(R.drawable.icon_my_top_plus_head)
                binding.ivTop.setBackgroundResource(R.drawable.icon_my_top_plus_light)
                topBinding.ivMemberLevel.visibility = View.VISIBLE
                topBinding.ivMemberLevel.setBackgroundResource(R.drawable.icon_top_plus_member_button)
                topBinding.divider3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F4D2A5))
                topBinding.divider4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F4D2A5))
            }

            "NormalUser" -> {
                topBinding.rlHead.setBackgroundResource(R.drawable.shape_bg_white_solid_round)
                binding.ivTop.setBackgroundResource(R.drawable.icon_my_top_no_open_light)
                topBinding.ivMemberLevel.visibility = View.GONE
                topBinding.divider3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
                topBinding.divider4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
            }

            else -> {
                topBinding.rlHead.setBackgroundResource(R.drawable.shape_bg_white_solid_round)
                binding.ivTop.setBackgroundResource(R.drawable.icon_my_top_no_open_light)
                topBinding.ivMemberLevel.visibility = View.GONE
                topBinding.divider3.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
                topBinding.divider4.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color))
            }

        }
    }

    private fun handleLoadDataSuccess(msg: Message) {
        val userInfo = msg.obj as UserInfo
        // Drops user info that equals the stored value (compared with ==) without redrawing
        // anything.
        if (this.userInfo == userInfo) return
        this.userInfo = userInfo
        Log.d(TAG, "setUserInfo() ${this.userInfo}")
        setUserInfo(this.userInfo!!)
    }

    private fun init() {
        // Attaches the header layout directly to binding.flHead. Every later use of topBinding
        // depends on this line having run.
        topBinding = TopMyLayoutBinding.inflate(LayoutInflater.from(context), binding.flHead, true)
        // Starts in the logged-out look when no account is logged in. A later
        // LOAD_USERINFO_SUCCESS then fills the header.
        if (!AccountManager.isLogined()) {
            loginOut()
        }
        // For Japanese, widens the end margin of the like row to 95dp. This assumes the row sits
        // in a RelativeLayout, because its layout params are cast to that type.
        if (GaiLanguageUtils.isLanguage(GAILanguage.JAPAN)) {
            val layoutParams = topBinding.likeContainer.layoutParams
            val param = (layoutParams as RelativeLayout.LayoutParams)
            param.marginEnd = 95.dp
            topBinding.likeContainer.layoutParams = param
        }

        // Wires each tap target through doubleClick with a method reference. authorInfo and
        // teEditUserInfo share onUserEditClick.
        binding.scan.doubleClick(clickBlock = this::onScanClick)
        topBinding.ivMemberLevel.doubleClick(clickBlock = this::onMemberTipClick)
        topBinding.teUserLevel.doubleClick(clickBlock = this::onUserLevelClick)
        topBinding.ivUserMedal.doubleClick(clickBlock = this::onUserMedalClick)
        topBinding.lineLikeCount.doubleClick(clickBlock = this::onLikeCountClick)
        topBinding.lineFavorite.doubleClick(clickBlock = this::onFavoriteClick)
        topBinding.lineFollow.doubleClick(clickBlock = this::onFollowClick)
        topBinding.lineFans.doubleClick(clickBlock = this::onFansClick)
        topBinding.authorInfo.doubleClick(clickBlock = this::onUserEditClick)
        topBinding.teEditUserInfo.doubleClick(clickBlock = this::onUserEditClick)
    }

    override fun setMoudleBinding(binding: FragmentMineBinding) {
        super.setMoudleBinding(binding)
        // At scrollY 0 the pinned name is hidden. Any other position shows it with an alpha based
        // on maxScroll.
        binding.scrollAll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY ==0){
                binding.tvPinUerName.visibility  = View.GONE
            }else {

                // Fade the pinned name in over the first half of maxScroll, never below 0.2
                var alpha = (Math.max(0f, Math.abs(scrollY).toFloat() / (maxScroll /2))).coerceAtMost(1f)
                // Example with maxScroll 300: the divisor is 300 / 2 = 150 (integer division, so
                // 301 also gives 150). scrollY 15 gives 0.1, which is raised to 0.2. scrollY 75
                // gives 0.5. scrollY 200 gives 1.33, which is capped at 1.
                if (alpha<=0.2f){
                    alpha = 0.2f
                }
                binding.tvPinUerName.visibility  = View.VISIBLE
                binding.tvPinUerName.alpha = alpha
            }
        }
    }

    private fun onFansClick(view: View) {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MY_FRAGMENT, "粉丝")
        // Fans and follows open the same relation screen; jumpIndex 1 selects fans here and 0
        // selects follows below.
        GAIRouter.build("/gai/personal/user_relation_activity")
            .putExtra("jumpIndex", 1)
            .start()
    }

    private fun onFollowClick(view: View) {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MY_FRAGMENT, "关注")
        GAIRouter.build("/gai/personal/user_relation_activity")
            .putExtra("jumpIndex", 0)
            .start()
    }

    private fun onFavoriteClick(view: View) {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MY_FRAGMENT, "喜欢")
        GAIRouter.build("/gai/personal/user_favorite").start()
    }

    private fun onLikeCountClick(view: View) {
        // Shows a dialog only when a user is loaded. Its text fills the nickname and the
        // total-likes count. The positive action dismisses it and the negative action does
        // nothing. The context must be an AppCompatActivity, because it is cast to one to get its
        // fragment manager.
        userInfo?.let {
            dialogTxtActionHor(
                context.getString(
                    com.allarel.dawn.aigc.base.R.string.GAIUserCenter_GetLikesTips,
                    it.nickname,
                    it.totalFavorited.toString()
                ),
                getString(com.allarel.dawn.aigc.base.R.string.GAIAlert_Action_done),
                onPositiveClick = {
                    it.safeDismiss(true)
                }, onNegativeClick = {}
            ).showSafe((context as AppCompatActivity).supportFragmentManager, "")
        }
    }

    private fun onMemberTipClick(view: View) {
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_MY_FRAGMENT, "会员中心")
        GAIRouter.build("/gai/member/right").start()
    }

    private fun onUserLevelClick(view: View) {
        // Passes a fixed key to AppUtil.jumpWeb; the level and medal taps differ only in that key.
        AppUtil.jumpWeb("MY_LEVEL")
    }

    private fun onUserMedalClick(view: View) {
        AppUtil.jumpWeb("MY_MEDAL")
    }

    private fun onScanClick(view: View) {
        Log.i(TAG, "onScanClick()")
        // A logged-in user goes straight to the scan screen. Otherwise the login screen opens and
        // a listener is registered that opens scan after a successful login. The listener removes
        // itself on success or on failure.
        if (AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/scan").start()
        } else {
            GAIRouter.build("/gai/login/LoginActivity").start()
            AccountManager.addAccountManagerListener(object :
                AccountManager.AccountManagerListener {
                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onExitLogin() {
                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    GAIRouter.build("/gai/login/scan").start()
                    AccountManager.removeAccountManagerListener(this)
                }
            })
        }
        // Records the statistics event on every tap, whether or not the user was logged in.
        scanStatistics()
    }

    private fun onUserEditClick(view: View) {
        Log.d(TAG, "onUserEditClick()")
        if (AccountManager.isLogined()) {
            // A logged-in user with no loaded info yet gets no navigation. When info is loaded, it
            // is passed to the edit screen under USER_INFO_KEY.
            userInfo?.let {
                GAIRouter.build("/gai/personal/user_edit")
                    .putExtra(USER_INFO_KEY, it)
                    .start()
            }
        } else {
            GAIRouter.build("/gai/login/LoginActivity").start()
        }
    }

    private fun scanStatistics() {
        val attributeMap = mutableMapOf<String, String>()
        // Sends a fixed event id, the "HOME" page and the SEARCH action type, with an empty
        // attribute map.
        StatisticsUtil.statistics(
            "123464", "HOME",
            StatisticsConstant.ActionType.SEARCH.value, null, null, attributeMap
        )
    }

    private fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        Logger.i(TAG, "setUserInfo() userInfo = $userInfo")
        updateUserInfo(userInfo)
    }

    override fun updateUserInfo(userInfo: UserInfo) {
        // When the avatar is already measured, Glide loads at exactly that width and height into a
        // custom target. A failed load shows the error drawable, and a cleared load leaves the
        // current image in place. Before measuring, the load goes straight into the ImageView with
        // full disk caching and no animation.
        if (topBinding.imgUserAvatar.width > 0) {
            Glide.with(context).asDrawable()
                .load(userInfo.imgUrl)
                .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .override(topBinding.imgUserAvatar.width, topBinding.imgUserAvatar.height)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?,
                    ) {
                        topBinding.imgUserAvatar.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        topBinding.imgUserAvatar.setImageDrawable(errorDrawable)
                    }
                })
        } else {
            Glide.with(context).load(userInfo.imgUrl)
                .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(topBinding.imgUserAvatar)
        }
        // Shows these four views again, undoing loginOut, each time user info is drawn.
        topBinding.ivEdit.visibility = View.VISIBLE
        topBinding.authorSignature.visibility = View.VISIBLE
        topBinding.tvAuthorId.visibility = View.VISIBLE
        topBinding.likeContainer.visibility = View.VISIBLE

        val userLevel = userInfo.userLevel
        // A null level or badge leaves that view's visibility unchanged, for example still hidden
        // after loginOut.
        if (userLevel != null) {
            topBinding.teUserLevel.visibility = View.VISIBLE
            topBinding.teUserLevel.setLevel(userLevel)
        }
        val userBadge = userInfo.userBadge
        if (userBadge != null) {
            val resId = getMedalIcon(userBadge)
            // getMedalIcon returning 0 hides the medal view; any other value shows it with that
            // drawable.
            topBinding.ivUserMedal.visibility = if (resId != 0) View.VISIBLE else View.GONE
            topBinding.ivUserMedal.setBackgroundResource(resId)

        }
        // sex 1 shows the woman icon and sex 2 the man icon; any other value hides the icon.
        when (userInfo.sex) {
            1 -> {
                topBinding.ivPersonTip.setBackgroundResource(R.drawable.person_woman)
                topBinding.ivPersonTip.visibility = View.VISIBLE
            }
            2 -> {
                topBinding.ivPersonTip.setBackgroundResource(R.drawable.person_man)
                topBinding.ivPersonTip.visibility = View.VISIBLE
            }
            else -> {
                topBinding.ivPersonTip.visibility = View.GONE
            }
        }
        // A null or empty nickname leaves both the header name and the pinned name as they were.
        userInfo.nickname?.let {
            if (it.isEmpty()) return@let
            topBinding.authorName.text = userInfo.nickname
            var fontSize = 18f
            // Font size steps down with length: up to 11 characters gives 18, 12 to 13 gives 15,
            // longer gives 13. For example, a 12-character name is drawn at 15.
            if (it.length <= 11) {
                fontSize = 18f
            } else if (it.length <= 13) {
                fontSize = 15f
            } else {
                fontSize = 13f
            }
            topBinding.authorName.textSize = fontSize
            binding.tvPinUerName.text = userInfo.nickname
        }


        val signature = userInfo.signature
        if (signature.isNullOrEmpty()) {
            topBinding.authorSignature.visibility = View.GONE
        } else {
            topBinding.authorSignature.visibility = View.VISIBLE
            topBinding.authorSignature.text = userInfo.signature
            // Waits for the next layout pass so that lineCount is known. Up to two lines centres
            // authorInfo vertically, more lines removes the gravity. The listener then removes
            // itself so that it runs only once per update.
            topBinding.authorSignature.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val listener = this
                    topBinding.authorSignature.apply {
                        if (lineCount <= 2) {
                            // 处理单行文本的情况
                            topBinding.authorInfo.gravity = Gravity.CENTER_VERTICAL
                        } else {
                            // 处理多行文本的情况
                            topBinding.authorInfo.gravity = Gravity.NO_GRAVITY
                        }
                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
            })
        }
        // Each of the four blocks loads the same font asset into one count view. A failure only
        // prints the stack trace and leaves that view's current typeface, so the other counts
        // still get the font.
        try {
            val fontFile = "font/DXM-DIGIT-Regular-2.otf"
            val typeface =
                Typeface.createFromAsset(topBinding.tvLikeCount.context.assets, fontFile)
            topBinding.tvLikeCount.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val fontFile = "font/DXM-DIGIT-Regular-2.otf"
            val typeface =
                Typeface.createFromAsset(topBinding.tvFavoriteCount.context.assets, fontFile)
            topBinding.tvFavoriteCount.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val fontFile = "font/DXM-DIGIT-Regular-2.otf"
            val typeface =
                Typeface.createFromAsset(topBinding.tvFellowCount.context.assets, fontFile)
            topBinding.tvFellowCount.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val fontFile = "font/DXM-DIGIT-Regular-2.otf"
            val typeface = Typeface.createFromAsset(topBinding.tvFansCount.context.assets, fontFile)
            topBinding.tvFansCount.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // All four counts are shown through the format extension.
        topBinding.tvAuthorId.text = "ID: ${userInfo.userNo}"
        topBinding.tvLikeCount.text = userInfo.totalFavorited.format()
        topBinding.tvFavoriteCount.text = userInfo.favoriteCount.format()
        topBinding.tvFellowCount.text = userInfo.followNum.format()
        topBinding.tvFansCount.text = userInfo.followerNum.format()
        // Runs after layout, so maxScroll becomes the real authorInfo height that the scroll
        // listener uses for the fade.
        topBinding.authorInfo.post {
            maxScroll = topBinding.authorInfo.height
            Logger.d("maxScroll==$maxScroll")
        }
    }

    override fun loginOut() {
        // Forgotten so that the next login's user info is drawn again, even for the same user.
        userInfo = null
        // Returns the page to the top, and the pinned name is hidden explicitly a few lines below.
        binding.scrollAll.scrollTo(0, 0)
        // Resets only the header head background. The top light image in the fragment binding
        // keeps whatever handleMemberSuccess last set.
        topBinding.rlHead.setBackgroundResource(R.drawable.shape_bg_white_solid_round)
        // Sets a not-logged-in background and clears any avatar image, so only that background
        // shows.
        topBinding.imgUserAvatar.setBackgroundResource(R.drawable.icon_my_top_no_login)
        topBinding.imgUserAvatar.setImageDrawable(null)
        binding.tvPinUerName.visibility = View.GONE
        topBinding.teUserLevel.visibility = View.GONE
        topBinding.ivUserMedal.visibility = View.GONE
        topBinding.ivMemberLevel.visibility = View.GONE
        topBinding.ivPersonTip.visibility = View.GONE
        topBinding.authorName.text = getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Login_Register)
        topBinding.authorName.textSize = 18f
        topBinding.ivEdit.visibility = View.GONE
        topBinding.authorSignature.visibility = View.GONE
        topBinding.tvAuthorId.visibility = View.GONE
        topBinding.likeContainer.visibility = View.GONE
        // Matches the gravity that updateUserInfo picks for a signature of at most two lines.
        topBinding.authorInfo.gravity = Gravity.CENTER_VERTICAL
    }
}
