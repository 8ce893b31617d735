/*
 * Shows one Goods entry as a selectable card. bind inflates one of two layouts, chosen by whether
 * the code is "nsfwSelf", caches that layout's views and reapplies the current selection.
 * setSelectedState then recolors the stroke, background and text. The selection flag is kept
 * across rebinds, so new goods keep the highlight. setSelectedState and setCustomView use views
 * that only bind assigns, so bind must run first.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.role.Goods
import com.allarel.dawn.aigc.scene.role.R
import com.google.android.material.card.MaterialCardView

class GoodsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Goods from the last bind, returned by getBoundGoods; null until the first bind.
     */
    private var boundGoods: Goods? = null
    private lateinit var cardView: MaterialCardView
    private lateinit var container: LinearLayout
    private lateinit var textView: TextView

    /**
     * customView is assigned only in the "nsfwSelf" branch, and a later bind with the normal
     * layout does not reassign it.
     */
    private var imageView: ImageView? = null
    private lateinit var customView : TextView

    /**
     * Survives bind calls and is reapplied at the end of each bind.
     */
    private var isSelectedState: Boolean = false

    fun getBoundGoods(): Goods? = boundGoods
    fun isSelectedItem(): Boolean = isSelectedState

    fun bind(goods: Goods) {
        boundGoods = goods
        // Clears the previous layout so repeated binds do not stack views; inflating with this as
        // root attaches the new layout and returns this view.
        removeAllViews()

        val layoutResId =
            if (goods.code == "nsfwSelf") R.layout.create_view_goods_item_other else R.layout.create_view_goods_item_normal
        val root = View.inflate(context, layoutResId, this)

        if (goods.code == "nsfwSelf") {
            cardView = root.findViewById(R.id.zdy_card_view)
            container = root.findViewById(R.id.zdy_container_other)
            textView = root.findViewById(R.id.zdy_text_view)
            imageView = root.findViewById(R.id.zdy_image_view)
            customView = root.findViewById(R.id.zdy_tv)

        } else {
            cardView = root.findViewById(R.id.card_view)
            container = root.findViewById(R.id.create_container)
            textView = root.findViewById(R.id.text_view)
            imageView = root.findViewById(R.id.image_view)
        }

        // A failure to load the font is only printed; the text keeps its default typeface.
        try {
            textView.typeface =  getDxmDigitBoldFont()
        }catch (e:Exception){
            e.printStackTrace()
        }

        textView.text = goods.result.toString()
        // Safe call because imageView is nullable and stays null if the inflated layout has no
        // view with that id.
        imageView?.setImageResource(com.allarel.dawn.aigc.res.R.drawable.gai_coin)

        setSelectedState(isSelectedState)
    }

    /**
     * Selected uses color_00D9D1 for stroke and text with goods_item_selected; unselected uses
     * color_323238 stroke, color_ECC127 text and goods_item_normal.
     */
    fun setSelectedState(selected: Boolean) {
        isSelectedState = selected

        // Guard needed because customView is lateinit and set only for the "nsfwSelf" layout.
        if (::customView.isInitialized) {
            customView.setTextColor(context.getColor(
                if (selected) com.allarel.dawn.aigc.scene.role.R.color.color_00D9D1
                else com.allarel.dawn.aigc.scene.role.R.color.color_ECC127
            ))
        }

        // cardView and container are lateinit, so calling this before bind throws; getColor here
        // is the imported utility rather than context.getColor.
        cardView.strokeColor = getColor(  if (selected) com.allarel.dawn.aigc.scene.role.R.color.color_00D9D1
        else com.allarel.dawn.aigc.scene.role.R.color.color_323238)

        container.background = context.getDrawable(
            if (selected) R.drawable.goods_item_selected
            else R.drawable.goods_item_normal
        )

        textView.setTextColor(
            context.getColor(
                if (selected) com.allarel.dawn.aigc.scene.role.R.color.color_00D9D1
                else com.allarel.dawn.aigc.scene.role.R.color.color_ECC127
            )
        )
    }

    /**
     *
     * 设置自定义选项
     */
   fun setCustomView(goods: Goods){
       // Requires a prior bind with code "nsfwSelf", otherwise customView is uninitialized and this
       // throws.
       customView.visibility = VISIBLE
       // Replaces the text that bind set, using the given goods' result.
       textView.text = goods.result.toString()
   }



}
