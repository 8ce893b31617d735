/*
 * A button tag that uses a layout with an extra sample line. After the base binding, it hides the
 * sample text and its divider when the bean has no sample. Otherwise it shows the sample inside a
 * localized format string.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean

class TagSampleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TagBtnView(context, attrs) {

    override val layoutId: Int get() = R.layout.ai_chatbot_layout_tag_view_btn_with_sample

    var sampleTxt: TextView? = findViewById<TextView>(R.id.sampleTxt)
    var sampleSplit: View? = findViewById<View>(R.id.sampleSplit)


    override fun bindBean(tagBean: TagBean, group: TagBean?, iTagView: ITagView) {
        super.bindBean(tagBean, group, iTagView)

        // A null sample and an empty sample are handled the same way.
        if (tagBean.sample.isNullOrEmpty()) {
            sampleTxt?.isGone = true
            sampleSplit?.isGone = true
        } else {
            sampleTxt?.text =
                context.getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_set_text_240, tagBean.sample)
        }
    }


}
