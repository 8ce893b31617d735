/*
 * Lists FqaVo entries in a RecyclerView, inflating question_item_holder for each row and handing
 * the adapter's fragment to every QuestionViewHolder it creates. Callers fill data directly, and
 * the adapter has no notify call of its own.
 */
package com.allarel.dawn.aigc.my.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.viewholder.QuestionViewHolder

class ComonQuestionAdapter(val fragment: Fragment): RecyclerView.Adapter<QuestionViewHolder>(){

     val data = mutableListOf<FqaVo>()
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Positions past the end of data are skipped, so the holder keeps its earlier content.
        if (data.size > position) {
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.question_item_holder, parent, false)
        return QuestionViewHolder(view).apply { this.fragment = this@ComonQuestionAdapter.fragment}
    }
}
