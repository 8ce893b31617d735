/*
 * Binds UserRoleInfo entries to list rows in a BaseQuickAdapter. Each bind loads the avatar with a
 * default head as fallback, fills in the name and description, sizes the te_follow button for the
 * current language and then styles that button by relationType. One relationType applies to every
 * row, while each item's follow, mutualFollow and subscribeStatus choose the label, background and
 * text color within that mode. A grey background with dark text marks an existing follow; the
 * theme background with white text asks the user to follow.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.loadImg
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserRoleInfo

/**
 * The item layout must contain img_avatar, tv_nick_nickname, tv_user_sign and te_follow, plus
 * subscribeView when mode 3 is used.
 */
class UserFollowAdapter(layoutResId: Int) :
    BaseQuickAdapter<UserRoleInfo, BaseViewHolder>(layoutResId) {
    /**
     * Selects how the te_follow button is shown (0, 2, 3, 4);
     * any other value leaves the button untouched.
     */
    var relationType = 1

    /**
     * This runs on every bind, so a recycled row takes the width for the language current at that
     * moment; switching away from Chinese widens rebound buttons from 80dp to 88dp.
     */
    private fun setTextWH(textView: TextView) {
        val d = if (GaiLanguageUtils.getCurLanguage() == GAILanguage.CHINESE) {
            getDp(80)
        } else {
            getDp(88)
        }
        val lp: ViewGroup.LayoutParams = textView.layoutParams
        lp.width = d // 按语言设置 TextView 的宽度
        lp.height = getDp(28);// 设置 TextView 的高度为 28dp
    }

    override fun convert(holder: BaseViewHolder, item: UserRoleInfo) {
        loadImg(
            holder.getView(R.id.img_avatar),
            item.avatarUrl,
            com.allarel.dawn.aigc.res.R.drawable.ic_default_head
        )
        holder.setText(
            R.id.tv_nick_nickname,
            item.name
        )
        holder.setText(
            R.id.tv_user_sign,
            item.describe
        )
        val t = holder.getView<TextView>(R.id.te_follow)
        // The button is sized before styling in every mode, including 0, where it ends up hidden.
        setTextWH(t)

        when (relationType) {
            0 -> {
                // Here the button is made invisible rather than gone, so it keeps its space in the
                // row while still getting the chat text and grey style.
                holder.setVisible(R.id.te_follow, false)
                holder.setText(
                    R.id.te_follow,
                    context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_chat)
                )
                holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_f3f4f4_bg)
                holder.setTextColor(
                    R.id.te_follow,
                    ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.color_161723)
                )
            }

            2 -> {
                holder.setVisible(R.id.te_follow, true)
                // In this mode a followed item reads as mutual attention, and an unfollowed one
                // gets the follow prompt in theme colors.
                if (item.follow) {
                    holder.setText(
                        R.id.te_follow,
                        context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FansCell_fans_mutualAttention)
                    )
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_f3f4f4_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.color_161723)
                    )
                } else {
                    holder.setText(
                        R.id.te_follow,
                        com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_follow
                    )
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_main_theme_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.white)
                    )
                }
            }

            // 付费角色：显示订阅状态标签
            3 -> {
                holder.setVisible(R.id.te_follow, true)
                // subscribeView is touched only in this mode; in other modes it stays as the
                // layout defines it.
                val status = holder.getView<TextView>(R.id.subscribeView)
                // Status 0 hides the tag, 1 shows the effective label and 2 the expired label,
                // each with its own text color and background. Any other value skips the tag, so a
                // recycled row keeps the tag set for its previous item.
                when (item.subscribeStatus) {
                    0 ->{
                        status.visibility = View.GONE
                    }
                    1 ->{
                        status.visibility = View.VISIBLE
                        status.text = getString(com.allarel.dawn.aigc.base.R.string.PaidRole_label_effective_210)
                        status.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F4D19F))
                        status.setBackgroundResource(R.drawable.gai_personal_me_pay)
                    }
                    2 ->{
                        status.visibility = View.VISIBLE
                        status.text = getString(com.allarel.dawn.aigc.base.R.string.PaidRole_label_expire_210)
                        status.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
                        status.setBackgroundResource(R.drawable.gai_personal_me_expire)
                    }
                }
                // A followed item here reads as following, never as mutual, whatever mutualFollow
                // holds.
                if (item.follow) {
                    holder.setText(
                        R.id.te_follow,
                        context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_follow)
                    )
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_f3f4f4_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.color_161723)
                    )
                } else {
                    holder.setText(
                        R.id.te_follow,
                        context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_follow)
                    )
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_main_theme_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.white)
                    )
                }
            }

            4 -> {

                holder.setVisible(R.id.te_follow, true)
                if (item.follow) {

                    // mutualFollow matters only once follow is true. Both true gives the mutual
                    // label and follow alone gives the following label, both on the grey style.
                    if (item.mutualFollow) {
                        holder.setText(
                            R.id.te_follow,
                            context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FansCell_fans_mutualAttention)
                        )
                    } else {
                        holder.setText(
                            R.id.te_follow,
                            context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_follow)
                        )
                    }
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_f3f4f4_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.color_161723)
                    )
                } else {
                    holder.setText(
                        R.id.te_follow,
                        context.getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_follow)
                    )
                    holder.setBackgroundResource(R.id.te_follow, R.drawable.shape_main_theme_bg)
                    holder.setTextColor(
                        R.id.te_follow,
                        ContextCompat.getColor(context, com.allarel.dawn.aigc.res.R.color.white)
                    )
                }
            }
        }


    }
}
