/*
 * Renders a user level as a compact badge. A single string key picks the label, text colour and
 * background drawable from lookup tables that are built when the view is constructed. The init
 * block fixes the size, padding, weight and centring. setLevel is the only method that reads the
 * tables, and it hands the drawable to setLevelBackground, which callers can also use directly to
 * override the background. The colour and background tables share one set of keys and change only
 * every three levels, so levels 1–3, 4–6, 7–9 and 10–12 each share one look.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.common.data.user.UserLevel

class LevelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textLevelMap2 = mutableMapOf(
        UserLevel.USER_LEVEL1.value to "Lv.1",
        UserLevel.USER_LEVEL2.value to "Lv.2",
        UserLevel.USER_LEVEL3.value to "Lv.3",
        UserLevel.USER_LEVEL4.value to "Lv.4",
        UserLevel.USER_LEVEL5.value to "Lv.5",
        UserLevel.USER_LEVEL6.value to "Lv.6",
        UserLevel.USER_LEVEL7.value to "Lv.7",
        UserLevel.USER_LEVEL8.value to "Lv.8",
        UserLevel.USER_LEVEL9.value to "Lv.9",
        UserLevel.USER_LEVEL10.value to "Lv.10",
        UserLevel.USER_LEVEL11.value to "Lv.11",
        UserLevel.USER_LEVEL12.value to "Lv.12",
    )

    /**
     * Labels are resolved from resources once, at construction, so a later locale change is not
     * reflected until the view is recreated.
     */
    private val textLevelMap = mutableMapOf(
        UserLevel.USER_LEVEL1.value to getString(R.string.User_Level_System_01_150),
        UserLevel.USER_LEVEL2.value to getString(R.string.User_Level_System_02_150),
        UserLevel.USER_LEVEL3.value to getString(R.string.User_Level_System_03_150),
        UserLevel.USER_LEVEL4.value to getString(R.string.User_Level_System_04_150),
        UserLevel.USER_LEVEL5.value to getString(R.string.User_Level_System_05_150),
        UserLevel.USER_LEVEL6.value to getString(R.string.User_Level_System_06_150),
        UserLevel.USER_LEVEL7.value to getString(R.string.User_Level_System_07_150),
        UserLevel.USER_LEVEL8.value to getString(R.string.User_Level_System_08_150),
        UserLevel.USER_LEVEL9.value to getString(R.string.User_Level_System_09_150),
        UserLevel.USER_LEVEL10.value to getString(R.string.User_Level_System_10_150),
        UserLevel.USER_LEVEL11.value to getString(R.string.User_Level_System_11_150),
        UserLevel.USER_LEVEL12.value to getString(R.string.User_Level_System_12_150),
    )

    /**
     * Keys are the UserLevel value strings, and setLevel looks them up with the raw string it
     * receives, so any value outside these twelve finds no entry.
     */
    private val bacLevelMap = mutableMapOf(
        UserLevel.USER_LEVEL1.value to R.drawable.level1_3_bac,  //lv1-lv3
        UserLevel.USER_LEVEL2.value to R.drawable.level1_3_bac,  //lv1-lv3
        UserLevel.USER_LEVEL3.value to R.drawable.level1_3_bac,  //lv1-lv3
        UserLevel.USER_LEVEL4.value to R.drawable.level4_6_bac,  //lv4_6
        UserLevel.USER_LEVEL5.value to R.drawable.level4_6_bac,  //lv4_6
        UserLevel.USER_LEVEL6.value to R.drawable.level4_6_bac,  //lv4_6
        UserLevel.USER_LEVEL7.value to R.drawable.level7_9_bac,  //lv7-lv9
        UserLevel.USER_LEVEL8.value to R.drawable.level7_9_bac,  //lv7-lv9
        UserLevel.USER_LEVEL9.value to R.drawable.level7_9_bac,  //lv7-lv9
        UserLevel.USER_LEVEL10.value to R.drawable.level10_12_bac,  //lv10_12
        UserLevel.USER_LEVEL11.value to R.drawable.level10_12_bac,  //lv10_12
        UserLevel.USER_LEVEL12.value to R.drawable.level10_12_bac  //lv10_12
    )

    private val textColorLevelMap = mutableMapOf(
        UserLevel.USER_LEVEL1.value to "#0A3748",  //lv1-lv3
        UserLevel.USER_LEVEL2.value to "#0A3748",  //lv1-lv3
        UserLevel.USER_LEVEL3.value to "#0A3748",  //lv1-lv3
        UserLevel.USER_LEVEL4.value to "#243F6D",  //lv4_6
        UserLevel.USER_LEVEL5.value to "#243F6D",  //lv4_6
        UserLevel.USER_LEVEL6.value to "#243F6D",  //lv4_6
        UserLevel.USER_LEVEL7.value to "#5C3D14",  //lv7-lv9
        UserLevel.USER_LEVEL8.value to "#5C3D14",  //lv7-lv9
        UserLevel.USER_LEVEL9.value to "#5C3D14",  //lv7-lv9
        UserLevel.USER_LEVEL10.value to "#EAE1D0",  //lv10_12
        UserLevel.USER_LEVEL11.value to "#EAE1D0",  //lv10_12
        UserLevel.USER_LEVEL12.value to "#EAE1D0"  //lv10_12
    )

    init {
        // The float overload takes scaled pixels, so the badge text follows the user's font scale.
        // With includeFontPadding off and plain 1x line spacing, the text height stays close to
        // the glyphs and keeps the badge tight.
        setTextSize(10f)
        // Padding is horizontal only, at 3dp, so the height comes from the text alone.
        setPadding(getDp(3), 0, getDp(3), 0)
        setTypeface(Typeface.DEFAULT_BOLD)
        gravity = Gravity.CENTER
        includeFontPadding = false
        setLineSpacing(0f, 1f)
    }

    fun setLevel(level: String) {
        // For an unknown level the text is empty, the colour is fully transparent and the
        // background stays as it was, because the let block is skipped. For example, setLevel with
        // the level-5 value shows the level-5 string with the shared colour and drawable of levels
        // 4–6.
        text = textLevelMap[level] ?: ""
        setTextColor(Color.parseColor(textColorLevelMap[level] ?: "#00000000"))
        bacLevelMap[level]?.let {
            setLevelBackground(it)
        }
    }

    fun setLevelBackground(@DrawableRes levelResId: Int){
        setBackgroundResource(levelResId)
    }

    fun setLevelBackground(bac: Drawable){
        background = bac
    }
}
