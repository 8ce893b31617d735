/*
 * Feeds a banner with image URLs and loads each one into an ImageView through Glide. It also frees
 * those bitmaps when a page is recycled or when the enclosing list item leaves the window. Each
 * bound holder is tracked in viewHolders, so onViewRecycled() can release all of them at once,
 * while per-holder recycling removes one at a time. createTime decides the load timing: position 0
 * loads at once, and during the adapter's first second position 1 is deferred by one second while
 * higher positions get no load. After that first second every position loads immediately.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pictureplay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.allarel.dawn.aigc.base.utils.AppUtil;
import com.allarel.dawn.aigc.base.utils.Logger;
import com.allarel.dawn.aigc.base.utils.ScreenUtil;
import com.allarel.dawn.aigc.videopage.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends com.youth.banner.adapter.BannerAdapter<String, ImageAdapter.PictureViewHolder2> {

    private static final String TAG = "ImageAdapter";

    /**
     * Holders bound since the last full release; the contains check in onBindView keeps each
     * holder in the list only once.
     */
    private List<PictureViewHolder2> viewHolders = new ArrayList<>();
    /**
     * Position of the enclosing item in the parent list, used only in log messages.
     */
    private int parentPosition;
    /**
     * Construction time in milliseconds; onBindView measures each bind against it.
     */
    private long createTime;
    /**
     * Main-thread handler that runs the delayed load for position 1; its pending callbacks are
     * dropped on parent detach.
     */
    private Handler handler;

    public ImageAdapter(List<String> datas, int parentPosition) {
        super(datas);
        this.parentPosition = parentPosition;
        this.createTime = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
    }


    public void onParentAttachedToWindow() {
        // Rebinds the pages so that images released at detach are loaded again.
        notifyDataSetChanged();
    }

    /**
     * 父RecyclerView detach的时候调用
     */
    public void onParentDetachedFromWindow(int position) {
        Logger.i(TAG, "onParentDetachedFromWindow() position = " + position);
        // Cancels any pending delayed load before images are cleared, so it cannot refill a view
        // after release.
        handler.removeCallbacksAndMessages(null);
        onViewRecycled();
    }

    @Override
    public void onBindView(PictureViewHolder2 holder, String data, int position, int size) {
        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
        // Example: an adapter created at 5000 ms and bound at 5400 ms gives an interval of 400,
        // which takes the early branch below unless the position is 0.
        long interval = System.currentTimeMillis() - createTime;
        // The resized URL is computed once here, so the delayed load below reuses the same value.
        String rl = AppUtil.INSTANCE.getResizeImageUrl(data,
                ScreenUtil.getScreenWidth(AppUtil.INSTANCE.getContext()),
                90);
        if (position == 0) {
            Logger.i(TAG,
                    "onBindView() parentPosition = " + parentPosition + "  position = " + position
                            + "     interval = " + interval + ",rl=" +rl);
            // skipMemoryCache keeps decoded bitmaps out of Glide's memory cache, and the loading
            // placeholder doubles as the error image.
            Glide.with(holder.imageView.getContext())
                    .load(rl).skipMemoryCache(true)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .placeholder(R.drawable.video_default_loading)
                    .error(R.drawable.video_default_loading)
                    .into(holder.imageView);
        } else if (interval < 1000L) {
            // Within the first second only position 1 is scheduled, one second later; every other
            // position gets no load from this call.
            if (position == 1) {
                handler.postDelayed(() -> {
                    Logger.i(TAG,
                            "onBindView() parentPosition = " + parentPosition + "  position = " + position
                                    + "     interval = " + interval);

                    // The Activity may be destroyed during the delay, and Glide refuses to start a
                    // load for a destroyed Activity, so the load is abandoned in that case.
                    Context context = holder.imageView.getContext();
                    if(context instanceof Activity){
                        if(((Activity) context).isDestroyed()){
                            return;
                        }
                    }
                    Glide.with(context)
                            .load(rl).skipMemoryCache(true)
                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                            .placeholder(R.drawable.video_default_loading)
                            .error(R.drawable.video_default_loading)
                            .into(holder.imageView);
                }, 1000L);
            }
        } else {
            // After the first second every position loads immediately.
            Logger.i(TAG,
                    "onBindView() parentPosition = " + parentPosition + "  position = " + position
                            + "     interval = " + interval);
            Glide.with(holder.imageView.getContext())
                    .load(rl).skipMemoryCache(true)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .placeholder(R.drawable.video_default_loading)
                    .error(R.drawable.video_default_loading)
                    .into(holder.imageView);
        }
    }

    @Override
    public PictureViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated unattached because the banner's RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_item_view_holder, parent, false);
        return new PictureViewHolder2(view);
    }

    /**
     * 父RecyclerView 被remove 的时候
     */
    public void onViewRecycled() {
        // Clears every tracked holder and then empties the list; nothing happens if no holder has
        // been bound.
        if (viewHolders != null && !viewHolders.isEmpty()) {
            Logger.i(TAG, "onViewRecycled() viewHolders is not empty");
            for (PictureViewHolder2 holder : viewHolders) {
                if (holder != null && holder.imageView != null) {
                    //释放页面的所有持有该holder的Bitmap
                    Glide.with(holder.imageView).clear(holder.imageView);
                    // Drops the view's bitmap reference after Glide's clear so that the view holds
                    // no image.
                    holder.imageView.setImageBitmap(null);
                }
            }
            viewHolders.clear();
        }
    }

    /**
     * 滑出屏幕被回收的时候，释放图片
     */
    @Override
    public void onViewRecycled(@NonNull PictureViewHolder2 holder) {
        super.onViewRecycled(holder);
        Logger.d(TAG, "onViewRecycled(holder)");
        if (holder != null && holder.imageView != null) {
            //释放页面的所有持有该holder的Bitmap
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageBitmap(null);
        }
        // Removing the holder here keeps a later full release from touching a holder that is
        // already cleared; removing a holder that is not in the list has no effect.
        viewHolders.remove(holder);
    }

    public class PictureViewHolder2 extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PictureViewHolder2(View view) {
            super(view);
            // Set to null if the layout lacks img_picture; both release paths check for that
            // before clearing.
            this.imageView = view.findViewById(R.id.img_picture);
        }
    }
}
