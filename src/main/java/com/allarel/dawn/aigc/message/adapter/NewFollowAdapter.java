/*
 * Binds each NewFollowRecord into one row of a message list whose look depends on the page type in
 * msgType. Follow pages get a follow button, and every other page type gets a media cover. Comment
 * pages also get a like toggle. Taps on the cover, avatar, follow button or like toggle either
 * open a route or report the row's layout position and record to a listener, so changes to the
 * data are left to those listeners. convert reads msgType on every bind, so a value set through
 * upPageName only shows on rows bound after the change.
 */
package com.allarel.dawn.aigc.message.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.didi.drouter.api.GAIRouter;
import com.allarel.dawn.aigc.base.utils.AccountManager;
import com.allarel.dawn.aigc.base.utils.CommonUtilKt;
import com.allarel.dawn.aigc.base.utils.DoubleCheckListener;
import com.allarel.dawn.aigc.base.utils.TimeUtil;
import com.allarel.dawn.aigc.message.R;
import com.allarel.dawn.aigc.message.response.NewFollowRecord;
import com.google.android.material.imageview.ShapeableImageView;

public class NewFollowAdapter extends BaseQuickAdapter<NewFollowRecord, BaseViewHolder> {

    /**
     * Receives follow-button taps on FOLLOW pages, with type "2" when the record's fromUser is
     * already followed and "1" otherwise; while null, those taps do nothing.
     */
    private OnItemFollowClickListener mListener;

    /**
     * Page type that convert compares against "FOLLOW", "MY_COMMENT", "COMMENT", "COMMENT_AND_AT"
     * and "AT"; it must not be null, because convert calls equals on it.
     */
    public String msgType;

    /**
     * Sent under MEDIA_TYPE_KEY with the media id when a cover tap opens the video feed route.
     */
    private static final int MEDIA_DETAIL_TYPE = 2;
    private static final String MEDIA_TYPE_KEY = "media_type_key";

    /**
     * Only wired on COMMENT and COMMENT_AND_AT rows that carry comment info.
     */
    private OnItemLikeClickListener mLikeListener;

    /**
     * Called after the personal page route has been started from an avatar tap.
     */
    private OnItemPersonalActivityClickListener mPersonalActivityListener;

    /**
     * The layout must contain name, im_focus, timeTv and messageTv. It needs tv_follow for FOLLOW
     * pages, and like_pic for any other page type. Comment pages also need lin_like, im_like and
     * tv_like.
     */
    public NewFollowAdapter(int layoutResId, String msgType) {
        super(layoutResId);
        this.msgType = msgType;
    }

    public interface OnItemFollowClickListener {
        void onItemClick(int position, NewFollowRecord itemUserActionInfo, String type);
    }

    public void setFollowOnItemClickListener(OnItemFollowClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemLikeClickListener {
        void onItemClick(int position, NewFollowRecord itemUserActionInfo);
    }

    public void setLikeOnItemClickListener(OnItemLikeClickListener listener) {
        this.mLikeListener = listener;
    }

    public interface OnItemPersonalActivityClickListener {
        void onItemClick(int position, NewFollowRecord newFollowRecord);
    }

    public void setPersonalActivityClickListener(OnItemPersonalActivityClickListener mPersonalActivityListener) {
        this.mPersonalActivityListener = mPersonalActivityListener;
    }

    /**
     * Only affects rows bound after this call; rows already on screen keep the look of the old
     * type.
     */
    public void upPageName(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewFollowRecord newFollowRecord) {
        Log.w("-点赞-","baseViewHolder----"+baseViewHolder.toString());
        if (newFollowRecord != null) {
            // BOUNTY_INTERACT records hide the cover and get no cover click handler.
            boolean isGroupLike = false;
            if (newFollowRecord.getMsgType() != null) {
                if ("BOUNTY_INTERACT".equals(newFollowRecord.getMsgType())){
                    isGroupLike = true;
                }
            }
            // getViewOrNull lets layouts without like_pic bind without an exception; the result of
            // the main lookup below is not used.
            View view = baseViewHolder.getViewOrNull(R.id.like_pic);
            baseViewHolder.getViewOrNull(R.id.main);
            if (view != null) {
                view.setVisibility(isGroupLike ? View.GONE : View.VISIBLE);
            }

            if (isGroupLike == false && view != null) {
                //无视频信息时提示作品不存在，不跳转详情页
                if (newFollowRecord.getMediaInfo() != null) {
                    view.setOnClickListener(new DoubleCheckListener(new DoubleCheckListener.DoubleCheckAction() {
                        @Override
                        public void onClick(View view) {
                            // Navigation is blocked when the viewer is not the author, the media
                            // has NSFW data marked paid "1", and the subscription status is not
                            // "1". For example, author "42", user id 7, paid "1", status "0" shows
                            // the toast and stays on the page. The user id is turned into text
                            // before it is compared with the author id.
                            if (!newFollowRecord.getMediaInfo().getAuthorId().equals(AccountManager.INSTANCE.getUserInfo().getId() + "")
                                    && newFollowRecord.getMediaInfo().getNsfwVo() != null
                                    && "1".equals(newFollowRecord.getMediaInfo().getNsfwVo().isPaid())
                                    && !"1".equals(newFollowRecord.getMediaInfo().getNsfwVo().getSubscriptionStatus())
                            ) {
                                CommonUtilKt.showToast(getContext().getString(com.allarel.dawn.aigc.base.R.string.PaidRole_dailytoast_210));
                                return;
                            }

                            // Opens the video feed route, with the media id passed as a string.
                            GAIRouter.build("/gai/login/videofeed/videofeedpage")
                                    .putExtra(MEDIA_TYPE_KEY, MEDIA_DETAIL_TYPE)
                                    .putExtra("media_id_key", newFollowRecord.getMediaInfo().getId() + "")
                                    .start();
                        }
                    }));
                } else {
                    // With no media info there is nothing to open, so a tap only shows the
                    // not-exist toast.
                    view.setOnClickListener(new DoubleCheckListener(new DoubleCheckListener.DoubleCheckAction() {
                        @Override
                        public void onClick(View view) {
                            CommonUtilKt.showToast(getContext().getString(com.allarel.dawn.aigc.base.R.string.product_not_exist));
                        }
                    }));
                }
            }

            // MY_COMMENT rows take their name and avatar from commentInfo, while every other type
            // uses fromUser. An empty nickname or URL sets nothing, so the view keeps whatever it
            // already shows.
            if (msgType.equals("MY_COMMENT")) {
                if (newFollowRecord.getCommentInfo() != null) {
                    if (newFollowRecord.getCommentInfo() != null && !TextUtils.isEmpty(newFollowRecord.getCommentInfo().getNickname())) {
                        baseViewHolder.setText(R.id.name, newFollowRecord.getCommentInfo().getNickname());
                    }
                    if (newFollowRecord.getCommentInfo() != null && !TextUtils.isEmpty(newFollowRecord.getCommentInfo().getImgUrl())) {
                        // The avatar is circle-cropped, and the default head image is used while
                        // loading and on error.
                        Glide.with(getContext()).load(newFollowRecord.getCommentInfo().getImgUrl()).placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ShapeableImageView) baseViewHolder.getView(R.id.im_focus));
                    }
                }
            } else {
                if (newFollowRecord.getFromUser() != null && !TextUtils.isEmpty(newFollowRecord.getFromUser().getNickname())) {
                    baseViewHolder.setText(R.id.name, newFollowRecord.getFromUser().getNickname());
                }
                if (newFollowRecord.getFromUser() != null && !TextUtils.isEmpty(newFollowRecord.getFromUser().getImgUrl())) {
                    Glide.with(getContext()).load(newFollowRecord.getFromUser().getImgUrl()).placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ShapeableImageView) baseViewHolder.getView(R.id.im_focus));
                }
            }
            // The tap always passes fromUser, even on MY_COMMENT rows, and the route opens before
            // the listener is told.
            baseViewHolder.getView(R.id.im_focus).setOnClickListener(new DoubleCheckListener(view1 -> {
                GAIRouter.build("/gai/personal/personal_activity")
                    .putExtra("user_info_key", newFollowRecord.getFromUser())
                        .start();

                if (mPersonalActivityListener != null) {
                    mPersonalActivityListener.onItemClick(baseViewHolder.getLayoutPosition(), newFollowRecord);
                }
            }));
            // The time text is TimeUtil.gaiTime of the timestamp, prefixed with "·".
            baseViewHolder.setText(R.id.timeTv, "·"+TimeUtil.gaiTime(newFollowRecord.getTimestamp()));
            // Empty content clears the text the view already has.
            if (!TextUtils.isEmpty(newFollowRecord.getContent())) {
                baseViewHolder.setText(R.id.messageTv, newFollowRecord.getContent());
            } else {
                baseViewHolder.setText(R.id.messageTv, "");
            }


            // On FOLLOW pages a followed user gets the no-style background and grey text and
            // reports "2". Anyone else gets the follow style with dark text and reports "1".
            // Whether that is a follow or an unfollow is up to the listener.
            if (msgType.equals("FOLLOW")) {
                if (newFollowRecord.getFromUser() != null && newFollowRecord.getFromUser().getFollow()) {
                    TextView textView = baseViewHolder.getView(R.id.tv_follow);
                    baseViewHolder.setText(R.id.tv_follow,
                            getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_follow));
                    baseViewHolder.getView(R.id.tv_follow).setBackground(getContext().getDrawable(R.drawable.textview_no_style));
                    textView.setTextColor(getContext().getColor(R.color.color_DCDCDC));
                    baseViewHolder.getView(R.id.tv_follow).setOnClickListener(new DoubleCheckListener(view1 -> {
                        if (mListener != null) {
                            mListener.onItemClick(baseViewHolder.getLayoutPosition(), newFollowRecord,"2");
                        }
                    }));
                } else {
                    baseViewHolder.setText(R.id.tv_follow,
                            getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_MessageFollowListCell_follow));
                    baseViewHolder.getView(R.id.tv_follow).setBackground(getContext().getDrawable(R.drawable.new_follow_textview_style));
                    ((TextView) baseViewHolder.getView(R.id.tv_follow)).setTextColor(getContext().getColor(R.color.color_19191D));
                    baseViewHolder.getView(R.id.tv_follow).setOnClickListener(new DoubleCheckListener(view1 -> {
                        if (mListener != null) {
                            mListener.onItemClick(baseViewHolder.getLayoutPosition(), newFollowRecord,"1");
                        }
                    }));
                }
            } else {
                // Clears any earlier Glide load on the cover view before a new one starts, so a
                // recycled row does not show the previous cover.
                Glide.with(view).clear(view);
                // The cover comes from mediaInfo.coverUrl first, then playData.videoBase.coverURL,
                // and otherwise the error_icon is set as the background. Both image loads round
                // the corners with a radius of 10.
                if (newFollowRecord.getMediaInfo() != null && !TextUtils.isEmpty(newFollowRecord.getMediaInfo().getCoverUrl())) {
                    Glide.with(getContext()).load(newFollowRecord.getMediaInfo().getCoverUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into((ShapeableImageView) baseViewHolder.getView(R.id.like_pic));
                } else if (newFollowRecord.getMediaInfo() != null && newFollowRecord.getMediaInfo().getPlayData() != null
                        && newFollowRecord.getMediaInfo().getPlayData().getVideoBase() != null
                && !TextUtils.isEmpty(newFollowRecord.getMediaInfo().getPlayData().getVideoBase().getCoverURL())){
                    Glide.with(getContext()).load(newFollowRecord.getMediaInfo().getPlayData().getVideoBase().getCoverURL())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into((ShapeableImageView) baseViewHolder.getView(R.id.like_pic));
                }
                else {
                    baseViewHolder.getView(R.id.like_pic).setBackground(getContext().getDrawable(R.drawable.error_icon));
                }
                // COMMENT_AND_AT is matched here first, so the later branch only ever hides
                // lin_like for MY_COMMENT and AT; any other type leaves lin_like as it was.
                if (msgType.equals("COMMENT") || msgType.equals("COMMENT_AND_AT")) {
                    // The like toggle shows only when comment info exists, and isFavorite picks
                    // the liked or not-liked drawable and label.
                    if(newFollowRecord.getCommentInfo() != null){
                        baseViewHolder.getView(R.id.lin_like).setVisibility(View.VISIBLE);
                    if (newFollowRecord.getCommentInfo() != null && newFollowRecord.getCommentInfo().isFavorite()) {
                        baseViewHolder.getView(R.id.im_like).setBackground(getContext().getDrawable(R.drawable.group_like));
                        baseViewHolder.setText(R.id.tv_like,
                                getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_MessageInteractListCell_alreadyLike));
                    } else {
                        baseViewHolder.getView(R.id.im_like).setBackground(getContext().getDrawable(R.drawable.no_like_icon));
                        baseViewHolder.setText(R.id.tv_like,
                                getContext().getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_MessageInteractListCell_like));
                    }
                    // Reports the row position and record; the icon and label change only after
                    // the list data is updated and the row is bound again.
                    baseViewHolder.getView(R.id.lin_like).setOnClickListener(new DoubleCheckListener(view1 -> {
                        if (mLikeListener != null) {
                            mLikeListener.onItemClick(baseViewHolder.getLayoutPosition(), newFollowRecord);
                        }
                    }));
                  }
                    else {
                        // Without comment info there is nothing to like, so the toggle is hidden.
                        baseViewHolder.getView(R.id.lin_like).setVisibility(View.GONE);
                    }
                } else if (msgType.equals("MY_COMMENT")
                || msgType.equals("COMMENT_AND_AT")
                        || msgType.equals("AT")) {
                    // Pages about the viewer's own comments or mentions never show the like
                    // toggle.
                    baseViewHolder.getView(R.id.lin_like).setVisibility(View.GONE);
                }
            }
        }
    }
}
