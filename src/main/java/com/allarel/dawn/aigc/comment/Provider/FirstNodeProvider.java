/*
 * Binds a top-level comment node of view type 0 into main_commend_layout: avatar, nickname, author
 * badge and report button, translate button and text, time, like count and like icon. The author
 * check compares the stored account id with the node's user id. Translate output is picked by the
 * node's translate state. The like icon either plays a Lottie like or unlike animation when the
 * node marks a fresh like action, or shows a static drawable; an end listener then swaps in the
 * red heart ImageView or hides it.
 */
package com.allarel.dawn.aigc.comment.Provider;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils;
import com.allarel.dawn.aigc.base.utils.AccountManager;
import com.allarel.dawn.aigc.base.utils.TimeUtil;
import com.allarel.dawn.aigc.comment.R;
import com.allarel.dawn.aigc.comment.bean.FirstNode;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Comment: 一级节点适配器
 */
public class FirstNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FirstNode fristnode = (FirstNode) baseNode;
        // 加载头像
        if (!TextUtils.isEmpty(fristnode.getImgUrl())) {
            Glide.with(getContext()).load(fristnode.getImgUrl()).placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ShapeableImageView) baseViewHolder.getView(R.id.first_imgAvatar));
        }
        // 评论者昵称
        baseViewHolder.setText(R.id.first_tvCommentNickname, fristnode.getNickname());
        // With no stored user, or an empty user id, every comment is treated as someone else's:
        // badge hidden and report shown.
        if (AccountManager.INSTANCE.getUserInfo() != null && !TextUtils.isEmpty(AccountManager.INSTANCE.getUserInfo().getId())) {
            // 与存储的当前授权帐号相同
            if (AccountManager.INSTANCE.getUserInfo().getId().equals(fristnode.getUserId())) {
                // 当前帐号的评论：显示作者标识，隐藏举报
                baseViewHolder.setVisible(R.id.first_ivLabelAuthor, true);
                // setGone removes the report button from the layout, while setVisible(false) on
                // the badge keeps its space.
                baseViewHolder.setGone(R.id.first_report, true);
            } else {
                baseViewHolder.setVisible(R.id.first_ivLabelAuthor, false);
                baseViewHolder.setGone(R.id.first_report, false);
            }
        } else {
            baseViewHolder.setVisible(R.id.first_ivLabelAuthor, false);
            baseViewHolder.setGone(R.id.first_report, false);
        }
        TextView translate_tv = baseViewHolder.getView(R.id.first_translate);
        // equals is called on the app's language code, so a null code on the node compares unequal
        // and the translate button is shown.
        if (GaiLanguageUtils.INSTANCE.getCurLanguage().getLanguageCountryCode().equals(fristnode.getLanCodeStr())) {
            translate_tv.setVisibility(View.GONE);
        }
        else {
            translate_tv.setVisibility(View.VISIBLE);
        }
        // States 0 to 3 are handled; any other value leaves the content text and button label as
        // the recycled view had them.
        if (fristnode.getTranslateState() == 0) {
            // 未翻译，显示原文
            if (fristnode.getTextList() != null && !fristnode.getTextList().isEmpty()) {
                // Only the first entry of the text list is shown as the comment body.
                baseViewHolder.setText(R.id.first_tvCommentContent, fristnode.getTextList().get(0).getValue());
            }
            translate_tv.setText(com.allarel.dawn.aigc.base.R.string.Translate_Button);
        }
        else if (fristnode.getTranslateState() == 1) {
            // 翻译中,加载翻译中文案
            translate_tv.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text4);
            // 翻译结果返回前仍显示原文
            if (fristnode.getTextList() != null && !fristnode.getTextList().isEmpty()) {
                baseViewHolder.setText(R.id.first_tvCommentContent, fristnode.getTextList().get(0).getValue());
            }
        } else if (fristnode.getTranslateState() == 2) {
            // 显示翻译内容
            baseViewHolder.setText(R.id.first_tvCommentContent, fristnode.getTranslateString());
            translate_tv.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text2);
        }
        else if (fristnode.getTranslateState() == 3) {
            // 显示原文
            if (fristnode.getTextList() != null && !fristnode.getTextList().isEmpty()) {
                baseViewHolder.setText(R.id.first_tvCommentContent, fristnode.getTextList().get(0).getValue());
            }
            translate_tv.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text5);
        }
        // 时间
        baseViewHolder.setText(R.id.first_tvTime, TimeUtil.gaiTime(Long.valueOf(fristnode.getCreateTime())));
        // 点赞数字
        if (fristnode.isIsFavorite()) {
            // The colour is set even when a zero count hides the label, so it is already right
            // once a like makes the count visible.
            baseViewHolder.setTextColor(R.id.first_tvCommentLike, getContext().getResources().getColor(R.color.color_FC224D));
        } else {
            baseViewHolder.setTextColor(R.id.first_tvCommentLike, getContext().getResources().getColor(R.color.color_333333));
        }
        if (fristnode.getLikeCount() == 0) {
            // 点赞数为0，不显示
            baseViewHolder.getView(R.id.first_tvCommentLike).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.first_tvCommentLike).setVisibility(View.VISIBLE);
            // 显示 点赞数
            baseViewHolder.setText(R.id.first_tvCommentLike, String.valueOf(fristnode.getLikeCount()));
        }
        // 是否点赞
        LottieAnimationView animationView = baseViewHolder.getView(R.id.lottie_like);
        ImageView imageView = baseViewHolder.findView(R.id.first_imageLike);
        // Reset to visible on every bind because onAnimationEnd may have hidden this view during
        // an earlier bind of the same holder.
        animationView.setVisibility(View.VISIBLE);
        // 是否操作了点赞
        if (fristnode.isLikeTheOperation()) {
            // 是否点赞
            String fileName;
            if (fristnode.isIsFavorite()) {
                // 点赞了显示点赞动画，并播放
                fileName = "comment_like.json";
            } else {
                // 取消点赞了显示取消点赞动画，并播放
                fileName = "comment_unlike.json";
            }
            // Loads the named Lottie file from assets, then plays it; the end listener added below
            // finishes the swap.
            animationView.setAnimation(fileName);
            animationView.playAnimation();
        } else {
            // 显示图片
            int image_id;
            if (fristnode.isIsFavorite()) {
                image_id = R.drawable.ic_like_red;
            } else {
                image_id = R.drawable.ic_like_gray;
            }
            // On the static path the separate heart ImageView is hidden and the icon is drawn on
            // the Lottie view itself.
            imageView.setVisibility(View.GONE);
            animationView.setImageDrawable(getContext().getResources().getDrawable(image_id));
        }
        // Clearing first stops a recycled holder from stacking listeners that each hold an older
        // node.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isIsFavorite is read when the animation ends, not when it was bound, so a state
                // change in between decides what is shown.
                if (fristnode.isIsFavorite()) {
                    // 点赞后播放点赞评论动画要隐藏
                    animationView.setVisibility(View.GONE);
                    // 显示红心点赞
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_like_red));
                } else {
                    // 取消点赞后隐藏红心
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
