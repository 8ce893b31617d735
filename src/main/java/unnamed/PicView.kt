/*
 * Shows an answer's images above a description that collapses to three lines when an estimate says
 * it runs longer. setText stores the answer id, estimates the line count, then sets maxLines,
 * ellipsis and the expand button and reports through onExpandCollapse. Tapping the button switches
 * maxLines between three and unlimited, hides the button and reports. setImageList fills the image
 * grid, forwards image taps to onImageClick and makes a long press on the description copy its
 * text to the clipboard.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView
import com.allarel.dawn.aigc.picselect.lib.widget.ImageViewImage
import com.allarel.dawn.aigc.share.spi.utils.AppUtils

class PicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val customImgsView: CustomImgsView
    private val descriptionTextView: TextView
    private val expandCollapseLayout: LinearLayout
    /**
     * Stays -1 until setText supplies an id; it is passed back with every onExpandCollapse call.
     */
    private var answerId = -1L // 保存answerId

    // 添加回调，用于通知展开/收起状态变化
    var onExpandCollapse: ((answerId:Long,isExpanded: Boolean, needShowExpandButton: Boolean) -> Unit)? = null
    /**
     * Receives the tapped image and its position converted to Int; taps the grid reports with a
     * null image are dropped.
     */
    var onImageClick:((ImageViewImage,Int)->Unit)? = null

    init {
        val view = View.inflate(context, com.allarel.dawn.aigc.reward.R.layout.view_pic_layout, this)
        orientation = LinearLayout.VERTICAL
        customImgsView = view.findViewById(com.allarel.dawn.aigc.reward.R.id.pic_imgsLayout)
        descriptionTextView = view.findViewById(com.allarel.dawn.aigc.reward.R.id.pic_myTextView)
        expandCollapseLayout = view.findViewById(com.allarel.dawn.aigc.reward.R.id.pic_subLayout)

        // 设置点击监听器
        expandCollapseLayout.setOnClickListener {
            // 切换文字展开/收起状态
            if (descriptionTextView.maxLines == 3) {
                descriptionTextView.maxLines = Int.MAX_VALUE
            } else {
                descriptionTextView.maxLines = 3
            }
            // 隐藏展开/收起按钮
            expandCollapseLayout.visibility = View.GONE
            // 通知展开/收起状态变化
            onExpandCollapse?.invoke(answerId,true, true)
        }
    }

    /**
     * Estimates lines without measuring layout: usable width is screen width minus 16dp per side
     * and the view's horizontal padding, and each character is taken as 0.9 of the text size.
     * Example: 1080px screen at density 3 (48px margins), no padding, 42px text gives 984 / 37.8 =
     * 26 chars per line; 60 chars give 60 / 26 + 1 = 3 lines, plus one per newline. The callback
     * runs synchronously.
     */
    private fun checkTextOver2Lines(callback: (Boolean) -> Unit) {
        val textSize = descriptionTextView.textSize
        val width = Resources.getSystem().displayMetrics.widthPixels
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
        val padding = descriptionTextView.paddingLeft + descriptionTextView.paddingRight
        val measuredWidthMax = width - margin.toInt() * 2 - padding

        // 估算一行最多能放几个字符
        val avgCharPerLine = (measuredWidthMax / (textSize * 0.9f)).toInt().coerceAtLeast(1)

        val text = descriptionTextView.text.toString()
        // Integer division plus one, so empty text still counts as one line.
        val lines = text.length / avgCharPerLine + 1
        val lineBreakCount = text.count { it == '\n' }
        val estimatedLines = lines + lineBreakCount

        // The threshold is more than 3 lines, matching the 3 lines the collapsed view shows.
        callback(estimatedLines > 3)
    }

    /**
     * The grid's click block is assigned here, so onImageClick only fires after this call.
     */
    fun setImageList(activity: AppCompatActivity, imageList: List<ImageViewImage>) {
        customImgsView.setImgList(activity, imageList)
        descriptionTextView.setOnLongClickListener {
            AppUtils.copyTextToClipboard(context, descriptionTextView.text.toString())
            showToast(R.string.Bounty_Details_copy_toast_210)
            true
        }

        customImgsView.imgClickBlock = {
                imgInfo, position ->
            imgInfo?.let { onImageClick?.invoke(it, position.toInt()) }
        }
    }

    /**
     * expanded asks for long text to be shown in full with the button hidden; otherwise long text
     * is cut to three lines with an ellipsis.
     */
    fun setText(text: String, expanded: Boolean, answerId: Long) {
        this.answerId = answerId // 保存答案 ID
        descriptionTextView.text = text

        // Every callback from this path reports isExpanded as true; the third argument tells
        // whether the text was long enough to need the button.
        checkTextOver2Lines { isOver ->
            if (isOver) {
                expandCollapseLayout.visibility = View.VISIBLE
                descriptionTextView.maxLines = if (!expanded) 3 else Int.MAX_VALUE
                descriptionTextView.ellipsize = TextUtils.TruncateAt.END

                // 自动调用展开回调
                if (expanded) {
                    // Fires before the button is hidden, with needShowExpandButton true.
                    onExpandCollapse?.invoke(answerId,true, isOver)
                    expandCollapseLayout.visibility = View.GONE
                }
            } else {
                expandCollapseLayout.visibility = View.GONE
                descriptionTextView.maxLines = Int.MAX_VALUE
                descriptionTextView.ellipsize = null

                // 自动调用展开回调
                onExpandCollapse?.invoke(answerId,true, isOver)
                expandCollapseLayout.visibility = View.GONE
            }
        }
    }
}
