/*
 * Shows an image from a URL over a loading indicator, and switches to an error panel with a reload
 * control when the load fails. The constructor inflates a layout into this view and looks up the
 * child views by id. loadImg then resets the panels, starts a Glide request into imgView, and the
 * request listener switches the panels when the result arrives. Each call registers the reload
 * handler again with the same URL, so a reload repeats the whole cycle.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.doubleClick

class ImageWithLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundCornerConstraintLayout(context, attrs, defStyleAttr) {

    var imgView: ImageView? = null
    var errorView: RoundCornerLinerLayout? = null
    var errorTipView: View? = null
    var errorReloadView: View? = null

    var loadingView: RoundCornerLinerLayout? = null
    var loadTxt: TextView? = null
    /**
     * Set to true only in onResourceReady; nothing in this class sets it back to false.
     */
    var isImgLoadSuccess: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.common_layout_img_loading, this, true)
        imgView = findViewById(R.id.imgView)
        errorView = findViewById(R.id.lin_error)
        errorTipView = findViewById(R.id.error_tip)
        errorReloadView = findViewById(R.id.error_reload)
        loadingView = findViewById(R.id.lottie_view)
        loadTxt = findViewById(R.id.img_loading_text)
    }

    fun loadImg(url: String?) {
        // A null or empty URL, or a missing imgView, leaves every panel as it was.
        if (url.isNullOrEmpty()) return
        val imgView = imgView ?: return
        errorView?.isVisible = false
        loadingView?.isVisible = true
        errorReloadView?.isVisible = false
        errorReloadView?.doubleClick {
            loadImg(url)
        }
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                errorView?.isVisible = true
                loadingView?.isVisible = false
                errorReloadView?.isVisible = true
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                errorView?.isVisible = false
                loadingView?.isVisible = false
                errorReloadView?.isVisible = false
                isImgLoadSuccess = true
                // Returning false lets Glide put the drawable into imgView itself.
                return false
            }
        }).into(imgView)
    }
}
