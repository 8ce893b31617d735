/*
 * Binds one reply-level comment (SecondNode) into a child_commend_layout row: the avatar,
 * nickname, relative time, like count, translate button, reply-target nickname and like icon. The
 * logged-in account's id is compared with the comment's userId to choose between the author label
 * and the report control. translateState chooses which text fills the content view and which label
 * the translate button shows. The like icon either plays a Lottie animation, when the node's
 * isLikeTheOperation flag is set, or shows a static drawable. An animator listener swaps in the
 * static ImageView once a like animation ends.
 */
package com.allarel.dawn.aigc.comment.Provider;

import android.animation.Animator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.allarel.dawn.aigc.comment.bean.SecondNode;
import com.google.android.material.imageview.ShapeableImageView;

public class SecondNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the value CommendAdapter.getItemType returns for SecondNode (1), otherwise
        // reply rows would not be routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_commend_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item) {
        // The cast holds only because the adapter maps SecondNode, and nothing else, to view type
        // 1.
        SecondNode entity = (SecondNode) item;
        // The default head is both placeholder and error image, so a null or failing URL still
        // shows an avatar; CircleCrop makes the bitmap round.
        Glide.with(getContext()).load(entity.getImgUrl())
                .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ShapeableImageView) helper.getView(R.id.second_imgAvatar));
        helper.setText(R.id.second_tvCommentNickname, entity.getNickname());

        // Logging only; nothing here changes what is bound.
        if (AccountManager.INSTANCE.getUserInfo() != null && !TextUtils.isEmpty(AccountManager.INSTANCE.getUserInfo().getId())) {
            Log.w("评论第二层-", "本地-" + AccountManager.INSTANCE.getUserInfo().getId() + "---" + entity.getUserId());
        } else {
            Log.w("评论第二层-", "null");
        }
        // Shows the author label and hides the report control only when a user is logged in, has a
        // non-empty id and that id equals the comment's userId. Example: local id "42" and userId
        // "42" show the label; a logged-out viewer takes the else branch and sees the report
        // control on every reply.
        if (AccountManager.INSTANCE.getUserInfo() != null && !TextUtils.isEmpty(AccountManager.INSTANCE.getUserInfo().getId()) && AccountManager.INSTANCE.getUserInfo().getId().equals(entity.getUserId())) {
            helper.setGone(R.id.second_ivLabelAuthor, false);
            helper.setGone(R.id.second_report, true);
        } else {
            helper.setGone(R.id.second_ivLabelAuthor, true);
            helper.setGone(R.id.second_report, false);
        }
        helper.setText(R.id.second_tvTime, TimeUtil.gaiTime(entity.getCreateTime()));
        // Both branches set visibility explicitly because rows are recycled. Zero likes hides the
        // count; 5 shows "5".
        if (entity.getLikeCount() == 0) {
            helper.getView(R.id.second_tvCommentLike).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.second_tvCommentLike).setVisibility(View.VISIBLE);
            helper.setText(R.id.second_tvCommentLike, entity.getLikeCount() + "");
        }

        TextView second_translate = helper.getView(R.id.second_translate);
        // The translate button is hidden when the current language's country code equals the
        // comment's lanCodeStr, and shown otherwise.
        if (GaiLanguageUtils.INSTANCE.getCurLanguage().getLanguageCountryCode().equals(entity.getLanCodeStr())) {
            second_translate.setVisibility(View.GONE);
        } else {
            second_translate.setVisibility(View.VISIBLE);
        }
        // States 0, 1 and 3 show the first text entry's value and state 2 shows translateString;
        // each state sets its own button label. If the state is none of these, or textList is null
        // or empty, the content view keeps whatever text the recycled row last held.
        if (entity.getTranslateState() == 0) {

            if (entity.getTextList() != null && !entity.getTextList().isEmpty()) {
                helper.setText(R.id.second_tvCommentContent, entity.getTextList().get(0).getValue());
            }
            second_translate.setText(com.allarel.dawn.aigc.base.R.string.Translate_Button);
        } else if (entity.getTranslateState() == 1) {
            second_translate.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text4);
            if (entity.getTextList() != null && !entity.getTextList().isEmpty()) {
                helper.setText(R.id.second_tvCommentContent, entity.getTextList().get(0).getValue());
            }
        } else if (entity.getTranslateState() == 2) {
            helper.setText(R.id.second_tvCommentContent, entity.getTranslateString());
            second_translate.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text2);
        } else if (entity.getTranslateState() == 3) {
            if (entity.getTextList() != null && !entity.getTextList().isEmpty()) {
                helper.setText(R.id.second_tvCommentContent, entity.getTextList().get(0).getValue());
            }
            second_translate.setText(com.allarel.dawn.aigc.base.R.string.Bounty_translate_text5);

        }
        // The like count is coloured by isFavorite, red-toned when favourited and dark grey
        // otherwise.
        if (entity.isIsFavorite()) {
            helper.setTextColor(R.id.second_tvCommentLike, getContext().getResources().getColor(R.color.color_FC224D));
        } else {
            helper.setTextColor(R.id.second_tvCommentLike, getContext().getResources().getColor(R.color.color_333333));
        }
        LottieAnimationView likeAnimView = helper.getView(R.id.second_imageLike);
        ImageView likeImageView = helper.findView(R.id.second_image);
        // Visibility is reset on every bind because onAnimationEnd may have hidden this view
        // during an earlier use of the recycled row.
        likeAnimView.setVisibility(View.VISIBLE);

        // When the flag is set, the animation file follows the new favourite state (like or
        // unlike). Otherwise the plain image is hidden and the animation view shows a static red
        // or grey icon.
        if (entity.isLikeTheOperation()) {
            likeAnimView.setAnimation(entity.isIsFavorite() ? "comment_like.json" : "comment_unlike.json");
            likeAnimView.playAnimation();
        } else {
            likeImageView.setVisibility(View.GONE);
            likeAnimView.setImageDrawable(entity.isIsFavorite() ? getContext().getResources().getDrawable(R.drawable.ic_like_red) : getContext().getResources().getDrawable(R.drawable.ic_like_gray));
        }

        // setVisible(false) in this library makes a view INVISIBLE rather than GONE, so the name
        // and triangle keep their space when there is no reply target.
        if (!TextUtils.isEmpty(entity.getParentNickname())) {
            helper.setVisible(R.id.second_tvCommentNickname2, true);
            helper.setVisible(R.id.second_tvTriangle, true);
            helper.setText(R.id.second_tvCommentNickname2, entity.getParentNickname());
        } else {
            helper.setVisible(R.id.second_tvCommentNickname2, false);
            helper.setVisible(R.id.second_tvTriangle, false);
        }
        // The holder is reused across items, so old listeners are cleared first; otherwise each
        // bind would add another listener tied to an earlier entity.
        likeAnimView.removeAllAnimatorListeners();
        likeAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                if (entity.isIsFavorite()) {
                    likeAnimView.setVisibility(View.GONE);
                    likeImageView.setVisibility(View.VISIBLE);
                    likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_like_red));
                } else {
                    likeImageView.setVisibility(View.GONE);
                    likeAnimView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
    }
}
