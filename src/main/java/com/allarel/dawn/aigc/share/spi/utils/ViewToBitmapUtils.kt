/*
 * Renders views into bitmaps for sharing. combineView stacks two views on a grey card.
 * getViewBitmap snapshots one view, and getViewSaveBitmap snapshots one view, hands it to
 * ImageUtil.saveBitmap and then recycles it. Views must already have a non-zero size, since
 * createBitmap rejects a zero width or height.
 */
package com.allarel.dawn.aigc.share.spi.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil

class ViewToBitmapUtils {

    companion object {

        const val TAG : String = "ViewToBitmapUtils"

        fun combineView(topView: View, bottomView: View): Bitmap {
            val topWidth = topView.width.toFloat()
            val topHeight = topView.height.toFloat()

            val horizontalSpace = ScreenUtil.dpToPx(topView.context, 20f)
            val verticalSpace = ScreenUtil.dpToPx(topView.context, 30f)
            
            // The bottom view is measured to exactly the top view's width with free height and
            // then laid out, so it has a width and measuredHeight to draw at even if it was never
            // laid out on screen.
            bottomView.measure(
                View.MeasureSpec.makeMeasureSpec(topView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0,  View.MeasureSpec.UNSPECIFIED)
            )
            bottomView.layout(0, 0, topView.width, bottomView.measuredHeight)
            val bottomWidth = bottomView.width.toFloat()
            val bottomHeight = bottomView.height.toFloat()

            // E.g. a 1000×800 top view, a bottom height of 400, horizontalSpace 60 and
            // verticalSpace 90 give a combined card 1120 wide and 800+400+180 = 1380 tall.
            val w = (Math.max(topWidth, bottomWidth) + 2*horizontalSpace).toInt()
            val h1 = topHeight.toInt()
            val h2 = bottomHeight.toInt()

            val bitmap1 = Bitmap.createBitmap(w, h1, Bitmap.Config.ARGB_8888)
            topView.draw(Canvas(bitmap1))
            val bitmap2 = Bitmap.createBitmap(w, h2, Bitmap.Config.ARGB_8888)
            bottomView.draw(Canvas(bitmap2))
            val combined = Bitmap.createBitmap(w, (topHeight + bottomHeight + 2*verticalSpace).toInt(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(combined)
            canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            canvas.drawColor(Color.parseColor("#D9D9D9"))
            val paint = Paint()
            canvas.drawBitmap(bitmap1, horizontalSpace.toFloat(), verticalSpace.toFloat(), paint)
            // The bottom image starts right where the top one ends, at topHeight + verticalSpace,
            // so the vertical space appears only above the top view and below the bottom one.
            canvas.drawBitmap(bitmap2, horizontalSpace.toFloat(), topHeight + verticalSpace, paint)

            return combined
        }

        fun getViewBitmap(view: View?): Bitmap?{
            if(view == null) {
                return null
            }
            // 把View绘制到Bitmap上，再复制一份返回
            val bitmap = Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            val bitmapSoft = Bitmap.createBitmap(view.width,view.height,Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmapSoft)
            val paint = Paint()
            c.drawBitmap( bitmap, 0f, 0f, paint)
            return bitmapSoft
        }

        fun getViewSaveBitmap(context: Context,view: View?) {
            try {
                val bitmap: Bitmap? = getViewBitmap(view)
                bitmap?.let {
                    ImageUtil.saveBitmap(context,bitmap)
                    // saveBitmap has finished writing by the time it returns, so the bitmap is no
                    // longer needed here.
                    if(!bitmap.isRecycled) {
                        Logger.d(TAG,"getViewSaveBitmap() recycle bitmap")

                        bitmap.recycle()
                    }

                }
            } catch (e: Exception) {
            }
        }

    }
}
