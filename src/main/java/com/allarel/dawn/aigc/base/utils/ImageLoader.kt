/*
 * Glide extension functions that load a URL, File, Bitmap or drawable resource into an ImageView.
 * Each one builds a RequestOptions, optionally adds a placeholder and transformations, and ends
 * with into(this) on a request made from the view's context. The options are changed in place and
 * the returned values are ignored, which is what the CheckResult suppression covers.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.allarel.dawn.aigc.base.transformation.RoundedCornersTransformationNew
import java.io.File

@SuppressLint("CheckResult")
fun ImageView.loadCircle(url: String, @DrawableRes placeImg: Int? = null) {
    val options = RequestOptions()
    if (placeImg == null) {
        // circleCrop is added after the shared options, so every image is cropped to a circle;
        // placeImg, when given, shows until the load completes.
        Glide.with(this.context).load(url).apply(options).circleCrop().into(this)
    } else {
        Glide.with(this.context).load(url).apply(options).placeholder(placeImg).circleCrop().into(this)
    }
}
@SuppressLint("CheckResult")
fun ImageView.loadImg(
    url: String?,
    round: Float = 0f,
    cornerType: RoundedCornersTransformationNew.CornerType,
    @DrawableRes placeImg: Int? = null
) {
    // DiskCacheStrategy.ALL caches both the source data and the transformed result, and
    // dontAnimate removes the fade when the image appears.
    val options =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false).dontAnimate()
    if (placeImg != null) {
        options.placeholder(placeImg)
    }
    // A non-zero round first centre-crops to the view and then rounds the corners chosen by
    // cornerType, with the radius passed through ScreenUtil.dpToPx and truncated to Int; round 0
    // applies neither step.
    if (round != 0f) {
        options.transform(
            CenterCrop(),
            RoundedCornersTransformationNew(
                ScreenUtil.dpToPx(this.context, round).toInt(),
                0,
                cornerType
            )
        )
    }
    Glide.with(this.context).load(url ?: "").apply(options).into(this)
}


@SuppressLint("CheckResult")
fun ImageView.loadImgTransformation(
    url: String?,
    @DrawableRes placeImg: Int? = null,
    transformation: BitmapTransformation
) {
    // A null or empty url returns before any request, so the view keeps what it already showed and
    // the placeholder is never set.
    if (url.isNullOrEmpty()) {
        return
    }
    // The caller's transformation is always applied, with the same full disk caching and no
    // animation as loadImg.
    val options = RequestOptions().transform(transformation)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false).dontAnimate()
    if (placeImg == null) {
        Glide.with(this.context).load(url).apply(options).into(this)
    } else {
        Glide.with(this.context).load(url).apply(options).placeholder(placeImg).into(this)
    }
}


@SuppressLint("CheckResult")
fun ImageView.loadCircle(url: Bitmap, @DrawableRes placeImg: Int? = null) {
    val options = RequestOptions()
    if (placeImg == null) {
        Glide.with(this.context).load(url).apply(options).circleCrop().into(this)
    } else {
        Glide.with(this.context).load(url).apply(options).placeholder(placeImg).circleCrop().into(this)
    }
}


@SuppressLint("CheckResult")
fun ImageView.loadImg(
    url: File?,
    round: Float = 0f,
    cornerType: RoundedCornersTransformationNew.CornerType,
    @DrawableRes placeImg: Int? = null
) {
    val options =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false).dontAnimate()
    if (placeImg != null) {
        options.placeholder(placeImg)
    }
    // Same crop-then-round chain as the URL overload, only the model is a File.
    if (round != 0f) {
        options.transform(
            CenterCrop(),
            RoundedCornersTransformationNew(
                ScreenUtil.dpToPx(this.context, round).toInt(),
                0,
                cornerType
            )
        )
    }
    Glide.with(this.context).load(url ?: "").apply(options).into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadImg(url: String?, @DrawableRes placeImg: Int? = null, vararg transformations: Transformation<Bitmap>) {
    val options = RequestOptions()
    transformations.forEach {
        options.transform(it)
    }
    if (placeImg == null) {
        Glide.with(this.context).load(url).apply(options).into(this)
    } else {
        Glide.with(this.context).load(url).apply(options).placeholder(placeImg).into(this)
    }
}


@SuppressLint("CheckResult")
fun ImageView.loadImg(url: Bitmap, @DrawableRes placeImg: Int? = null, vararg transformations: Transformation<Bitmap>) {
    val options = RequestOptions()
    transformations.forEach {
        options.transform(it)
    }
    if (placeImg == null) {
        Glide.with(this.context).load(url).apply(options).into(this)
    } else {
        Glide.with(this.context).load(url).apply(options).placeholder(placeImg).into(this)
    }
}

@SuppressLint("CheckResult")
fun ImageView.loadImg(
    @DrawableRes img: Int,
    @DrawableRes placeImg: Int? = null,
    vararg transformations: Transformation<Bitmap>
) {
    val options = RequestOptions()
    transformations.forEach {
        options.transform(it)
    }
    if (placeImg == null) {
        // img is a drawable resource id loaded through Glide, so the transformations apply to it
        // just as to a remote image.
        Glide.with(this.context).load(img).apply(options).into(this)
    } else {
        Glide.with(this.context).load(img).apply(options).placeholder(placeImg).into(this)
    }
}
