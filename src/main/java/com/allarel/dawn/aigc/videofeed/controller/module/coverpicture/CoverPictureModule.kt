/*
 * Shows a video's cover image in the page until its player is prepared. onCreate must run first
 * because it inflates the layout that every later callback uses. onBind loads the cover URL with
 * Glide. The cover is shown when the page view attaches and hidden when the player reports
 * onPrepared or the view detaches. After each successful load the URL is recorded in
 * FrameBitmapCache.glideUrlCahce.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.coverpicture

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.utils.FrameBitmapCache
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.CoverPictureBinding

class CoverPictureModule : BasePlayerModule<FeedMediaModel>() ,ICoverPicture{
    private lateinit var binding: CoverPictureBinding
    private var isOnBind=true
    private fun init() {

    }
    override fun getKey(): Class<ICoverPicture> = ICoverPicture::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // The cover is attached straight into parent; binding is lateinit, so any callback that
        // runs before onCreate throws.
        binding = CoverPictureBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Logger.i(TAG,"onPageSelected()   position = $position")
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        super.onPrepared(mp)
        Log.d(TAG,"onPrepared()")
        // Hiding the cover here lets the prepared video show through.
        binding.root.visibility=View.GONE
    }


    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        // A recycled page shows its cover again on each attach until its player prepares again.
        binding.root.visibility=View.VISIBLE
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        binding.root.visibility=View.GONE
        isOnBind=false
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList:List<FeedMediaModel>?) {
        super.onBind(data, position,dataList)
        isOnBind=true
        // The URL is null when playData or videoBase is missing; Glide then shows the error
        // drawable.
        val url = data.playData?.videoBase?.coverURL
        val tempUrl = url?.length
        Logger.i(TAG,"onBind() position = $position   url = $url")
        // Start time for the load duration that onResourceReady logs.
        val startT=System.currentTimeMillis()
        var builder=Glide.with(context).load(url).listener(object :RequestListener<Drawable> {
            override fun onLoadFailed( e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                Logger.w(TAG,"onLoadFailed()  position = $position  e = ${e?.origin?.message}")
                // Returning false lets Glide still apply the error drawable to imgCover.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                val timeConsuming = System.currentTimeMillis() - startT
                Logger.i(TAG, "onResourceReady()   position = $position     costTime = $timeConsuming")
                // Each loaded URL is stored once, as both key and value; a null URL is never
                // stored.
                if(FrameBitmapCache.glideUrlCahce.containsKey(url).not()){
                    url?.also { urlStr ->
                        FrameBitmapCache.glideUrlCahce.put(urlStr,urlStr)
                    }
                }
                // Returning false lets Glide set the loaded drawable on imgCover as usual.
                return false
            }
        })
            .placeholder(R.drawable.video_default_loading).error(R.drawable.video_default_loading)

        builder.into(binding.imgCover)
    }

    companion object {
        const val TAG = "CoverPictureModule"
    }


}
