/*
 * Turns a feed item's description, stored as a JSON array of segments, into styled text for
 * display. The model extension parses the JSON and hands the list to the list extension, which
 * puts the title first and then adds each segment. Plain text segments are added as they are,
 * while mention and label segments become tappable spans built by genClickSpan. With an empty
 * description only the title is returned, with no spans.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.ext

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.videofeed.controller.module.bean.DescriptionBean
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

fun FeedMediaModel.toDescSpan(color: Int = Color.WHITE, replaceLineBreak: Boolean = false,listener: ((String) -> Unit)? = null): SpannableStringBuilder {
    if (description.isNullOrEmpty()) {
        // Removes the two-character sequence backslash-n, not real newline characters.
        return SpannableStringBuilder(title?.replace("\\n", "") ?: "")
    }
    val type: Type = object : TypeToken<ArrayList<DescriptionBean?>?>() {}.type
    // When replaceLineBreak is set, each escaped backslash-n becomes a space before parsing, so
    // the words on either side stay apart.
    val destStr = if (replaceLineBreak) description?.replace("\\n"," ") else description
    val list = GsonUtils.fromJson<ArrayList<DescriptionBean>>(destStr, type)
    return list.toDescSpan(title, color, listener)
}

fun List<DescriptionBean>?.toDescSpan(title: String? = "", color: Int = Color.WHITE, listener: ((String) -> Unit)? = null): SpannableStringBuilder {
    val ssb = SpannableStringBuilder()
    title?.run {
        // Real newline characters are stripped here, and a space separates the title from the
        // segments.
        ssb.append("${this.replace("\n", "")} ")
        }
    // A null or empty list yields only the title; segments with an empty value, a null type or an
    // unknown type are skipped.
    this?.takeIf { it.isNotEmpty() }?.forEach { it ->
        it.value?.takeIf { it2 -> it2.isNotEmpty() }?.run {
            it.type?.let { type ->
                when (type) {
                    "text" -> {
                        ssb.append(this)
                    }

                    "@", "label" -> {
                        // The span covers the prefix and the value but not the trailing space:
                        // after "Hi ", label "cat" spans 3..7 over "#cat".
                        val spanFirst = ssb.length
                        ssb.append(if (it.type == "label") "#" else "@").append(this)
                        val spanEnd = ssb.length
                        val span = genClickSpan(it, color, listener)
                        ssb.setSpan(span, spanFirst, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ssb.append(" ")
                    }
                }
            }
        }
    }
    return ssb
}

private fun genClickSpan(desc: DescriptionBean, color: Int, listener: ((String) -> Unit)? = null): ClickableSpan {
    return object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links take the caller's color and lose the default underline.
            ds.color = color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // The listener gets the value without its # or @ prefix, or an empty string when the
            // value is null.
            listener?.invoke(desc.value ?: "")
            if (desc.type == "label") {
                // A label opens the topic page, with the segment id converted to Int.
                GAIRouter
                    .build("/gai/topic/detail_page")
                    .putExtra(
                        "topic_id_key",
                        desc.id?.toInt()
                    ).start()
            } else if (desc.type == "@") {
                // A mention opens the profile page with a UserInfo that holds only the segment id.
                GAIRouter
                    .build("/gai/personal/personal_activity")
                    .putExtra(
                        "user_info_key",
                        UserInfo(id = desc.id)
                    ).start()
            }
        }
    }
}
