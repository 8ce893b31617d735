// Stand-in for the Toasty styled-toast library: shows a plain android.widget.Toast with the message.
package es.dmoral.toasty

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.Toast

object Toasty {
    /** Set by Config.apply; a plain Toast has no place for them, so they are only kept. */
    var textSize = 16
        private set
    var typeface: Typeface? = null
        private set

    @JvmStatic
    fun custom(
        context: Context,
        message: CharSequence,
        icon: Drawable?,
        tintColor: Int,
        textColor: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast = Toast.makeText(context, message, duration)

    class Config private constructor() {
        private var textSize = Toasty.textSize
        private var typeface = Toasty.typeface

        fun setTextSize(sizeInSp: Int): Config {
            textSize = sizeInSp
            return this
        }

        fun setToastTypeface(typeface: Typeface): Config {
            this.typeface = typeface
            return this
        }

        fun apply() {
            Toasty.textSize = textSize
            Toasty.typeface = typeface
        }

        companion object {
            @JvmStatic
            fun getInstance(): Config = Config()
        }
    }
}
