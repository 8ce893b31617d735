/*
 * Shows up to 18 guess strings in pages of ADAPTER_COUNT items through GuessAdapter. A refresh
 * button plays a 300 ms spin, and the end of that spin loads the next page, wrapping back to the
 * first. The whole view stays hidden when there is no data. After layout, the list height is set
 * to one, two or three item rows plus the shared spacing.
 */
package com.allarel.dawn.aigc.search.module.defautword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.search.adapter.GuessAdapter
import com.allarel.dawn.aigc.search.databinding.SearchGuessBinding
import com.allarel.dawn.aigc.search.databinding.SearchGuessItemBinding
import kotlin.math.min

private const val TAG = "SearchGuess"
/**
 * Number of guesses shown per page.
 */
@Suppress("PRIVATE_PROPERTY_NAME")
private const val ADAPTER_COUNT = 6 // MAX count == 6
class SearchGuess @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val adapter = GuessAdapter(context)

    private var binding = SearchGuessBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One full turn about the view's own centre.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    init {
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 300
        // fillAfter keeps the rotated state until loadEnd clears the animation.
        rotateAnimation.fillAfter = true
        visibility = View.GONE
        binding.recyclerView.addItemDecoration(SearchGuessDecoration())
        binding.recyclerView.adapter = adapter
        // Making the button unclickable while it spins stops repeat taps from restarting the
        // animation. loadEnd makes it clickable again.
        binding.refreshView.doubleClick {
            searchRefreshGuessStatisticsNum()
            it.isClickable = false
            it.startAnimation(rotateAnimation)
        }
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            // The page advances when the spin ends, not when the button is tapped.
            override fun onAnimationEnd(animation: Animation?) {
                    setAdapterData()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        setPadding(15.dp,20.dp,15.dp,0.dp)
    }


    /**
     * Index in fullList where the next page starts.
     */
    private var dataStart = 0
    private val fullList = mutableListOf<String>()
    private fun loadEnd() {
        binding.refreshView.isClickable = true
        binding.refreshView.clearAnimation()
    }
    private fun searchRefreshGuessStatisticsNum() {
        val map = TargetExtParam().buildParam()
        StatisticsUtil.statistics(
            "123486",
            "SEARCH",
            StatisticsConstant.ActionType.SEARCH.value,
            "",
            "",
            map
        )
    }
    /**
     * With 14 items, the first call shows indices 0 to 5 and sets dataStart to 6, and the next
     * shows 6 to 11 and sets it to 12. The third shows 12 and 13; because end (14) reaches size,
     * dataStart wraps to 0. The second argument to setData is true only for the page that starts
     * at index 0.
     */
    private fun setAdapterData(){
        val size = fullList.size
        val end = (dataStart + ADAPTER_COUNT).coerceAtMost(size)
        val subList = fullList.subList(dataStart,end)
        adapter.setData(subList,dataStart == 0)
        dataStart = if(end >= size){
            0
        }else{
            end
        }
        loadEnd()
    }
    /**
     * Replaces the data, keeps at most the first 18 items and starts again from the first page. An
     * empty list hides the view and the refresh button.
     */
    fun setData(data: List<String>) {
        fullList.clear()
        dataStart = 0
        visibility = if(data.isEmpty()) View.GONE else View.VISIBLE
        if(data.isNotEmpty()){
            fullList.addAll(data.subList(0,min(data.size,18)))
            setAdapterData()
        }
        val size = fullList.size
        // The refresh button appears only when there is more than one page, meaning more than 6
        // items.
        binding.refreshView.visibility = if(size > ADAPTER_COUNT) View.VISIBLE else View.GONE
        // 等待rv绘制完成,在设置高度
        post{
            binding.recyclerView.apply {
                    val binding = SearchGuessItemBinding.inflate(LayoutInflater.from(this@SearchGuess.context))
                    val textView = binding.root
                    // A sample item is filled with fixed text and measured to get the height of
                    // one row.
                    textView.text = "中YH"
                    textView.measure(
                        MeasureSpec.makeMeasureSpec(textView.width,MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
                    )
                    val itemHeight = textView.measuredHeight
                    layoutParams.apply {
                        // The height follows the total item count, not the size of the current
                        // page. For example, 18 or 14 items give three rows and two gaps, 3 or 4
                        // items give two rows and one gap, and 1 or 2 items give one row.
                        height = when {
                            size > 4 -> {
                                itemHeight * 3 + spacing * 2
                            }
                            size > 2 -> {
                                itemHeight * 2 + spacing
                            }
                            else -> {
                                itemHeight
                            }
                        }
                    }
                    Logger.d(TAG,"setData: $itemHeight")
                    requestLayout()
            }
        }
    }
    /**
     * The callback is handed to the adapter, which calls it with the tapped query and its
     * position.
     */
    fun setOnItemClick(onItemClick: ((query:String,position:Int) -> Unit)){
        adapter.setOnOnItemClick(onItemClick)
    }
}
