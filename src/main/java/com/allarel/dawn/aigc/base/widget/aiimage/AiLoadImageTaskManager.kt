package com.allarel.dawn.aigc.base.widget.aiimage

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

/**
 * Loads the grid's images with Glide and reports each outcome; keeps the views it loads into so
 * cancelAll (also run when lifecycle is destroyed) can stop every pending load.
 */
class AiLoadImageTaskManager(lifecycle: Lifecycle) {

    private val views = mutableListOf<WeakReference<ImageView>>()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancelAll()
        })
    }

    fun loadImage(url: String, imageView: ImageView, onSuccess: () -> Unit, onFail: () -> Unit) {
        views.removeAll { it.get() == null || it.get() === imageView }
        views.add(WeakReference(imageView))
        Glide.with(imageView).load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    onFail()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    onSuccess()
                    return false
                }
            })
            .into(imageView)
    }

    fun cancelAll() {
        views.forEach { ref ->
            ref.get()?.let { view ->
                try {
                    Glide.with(view).clear(view)
                } catch (e: Exception) {
                    // A view whose activity is already gone has nothing left to clear.
                }
            }
        }
        views.clear()
    }
}
