/*
 * Preview page holder for a single image. It loads the media into the inherited cover view,
 * picking one of two image-engine calls based on a zoom flag shared across the adapter. Taps on
 * the cover view and long presses are forwarded to the preview event listener. On attach it stops
 * a playing video in the player engine.
 */
package com.allarel.dawn.aigc.picselect.lib.adapter.holder;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.allarel.dawn.aigc.base.utils.AppUtil;
import com.allarel.dawn.aigc.base.utils.Logger;
import com.luck.picture.lib.adapter.PicturePreviewAdapter;
import com.allarel.dawn.aigc.picselect.lib.engine.GAIPlayerEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnImageCallback;
import com.luck.picture.lib.photoview.OnViewTapListener;

public class PreviewImageHolder extends BasePreviewHolder {

    public PreviewImageHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void findViews(View itemView) {
    }

    @Override
    public void loadImage(final LocalMedia media, int maxWidth, int maxHeight) {
        // Without an image engine nothing is loaded and the cover view keeps whatever it showed
        // before.
        if (selectorConfig.imageEngine != null) {
            String path = media.getAvailablePath();
            Log.d("AAAA", "loadImage media.getAvailablePath()=" + path + ".isInZoomState=" + PicturePreviewAdapter.isInZoomState);
            // The flag is static, so every holder reads the same value. In zoom state the holder
            // sets the drawable itself from the callback; otherwise the engine is handed the cover
            // view directly.
            if (PicturePreviewAdapter.isInZoomState) {
                Logger.d("AAAAAA", "loadImage,maxWidth=" + maxWidth + ",maxHeight=" + maxHeight);
                // Remote images are loaded in a resized form; local paths are used as they are
                String resizePath = path.startsWith("http")
                        ? AppUtil.INSTANCE.getResizeImageUrl(path, 1080, 90) : path;
                // Records on the media object the path that is actually loaded, replacing any
                // earlier value.
                media.resizePath = resizePath;
                path = resizePath;
                selectorConfig.imageEngine.loadImage(itemView.getContext(), path, maxWidth, maxHeight, new OnImageCallback() {
                    public void onLoadComplete(final String path, Drawable resource) {
                        updateImageLoadResult(path, resource);
                        coverImageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onCall(String data, Object result) {
                        // The engine must pass a Drawable here, since the result is cast to one
                        // without a check.
                        onLoadComplete(data, (Drawable) result);
                    }
                });
            } else {
                selectorConfig.imageEngine.loadPreviewImage(itemView.getContext(), maxWidth, maxHeight, path, coverImageView, this::updateImageLoadResult);
            }

        }
    }

    @Override
    public void onClickBackPressed() {
        coverImageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mPreviewEventListener != null) {
                    mPreviewEventListener.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onLongPressDownload(final LocalMedia media) {
        coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mPreviewEventListener != null) {
                    mPreviewEventListener.onLongPressDownload(media);
                }
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling can still run after the listener.
                return false;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // 视频显示滑动视图，如果发现播放中，不在本页面，要停止播放
        VideoPlayerEngine videoPlayerEngine = selectorConfig.videoPlayerEngine;
        // Only a GAIPlayerEngine is stopped; any other engine type is left running.
        if (videoPlayerEngine != null && videoPlayerEngine instanceof GAIPlayerEngine) {
            ((GAIPlayerEngine) videoPlayerEngine).stop();
        }

    }
}
