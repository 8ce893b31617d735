/*
 * Binds description labels as chips and keeps the user's pick list capped at four. Each row shows
 * either an add button that opens FloatEditorActivity or a chip whose colors follow frontPage and
 * select. Tapping a chip toggles it against a copy of LableActivity.temporaryDataList, posts the
 * new list on the "choose_lable" channel and updates the activity's title count.
 * getNpcDescriptionList separately loads a saved label list stored as JSON in MMKV.
 */
package com.allarel.dawn.aigc.scene.role.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.role.FloatEditorActivity
import com.allarel.dawn.aigc.scene.role.LableActivity
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class FlowAdapter(private val list: List<NpcDescriptionLabel>, val context: Context) :
    RecyclerView.Adapter<FlowAdapter.MyHolder>() {

    /**
     * Returns a new empty list when nothing is stored under key or the stored text is empty.
     * Otherwise it parses the JSON with a TypeToken so Gson builds NpcDescriptionLabel elements
     * rather than maps. The !! throws if the text parses to null, such as the JSON literal null.
     */
    fun getNpcDescriptionList(key: String): ArrayList<NpcDescriptionLabel> {
        val temporaryDataListJson: String? =
            AccountManager.mmkv.decodeString(key, "")

        if (temporaryDataListJson == null || temporaryDataListJson.length == 0) {
            return ArrayList<NpcDescriptionLabel>()
        }

        //将 JSON 解析为列表
        val typeToken = object :
            TypeToken<ArrayList<NpcDescriptionLabel>>() {}
        return Gson().fromJson<ArrayList<NpcDescriptionLabel>>(
            temporaryDataListJson,
            typeToken.type
        )!!
    }


    /**
     * Each row inflates both views; onBindViewHolder shows exactly one of them.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.flow_text)

        val linAddLabel: LinearLayout = itemView.findViewById(R.id.lin_add_label)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: MyHolder, position: Int
    ) {
        val gson = Gson()
        val npcDescriptionLabel = list[position]
        if (npcDescriptionLabel.isAdd) {
            holder.linAddLabel.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
            holder.linAddLabel.doubleClick {
                FloatEditorActivity.openEditor(context)
            }
        } else {
            holder.linAddLabel.visibility = View.GONE
            holder.text.visibility = View.VISIBLE

            holder.text.let {
                // frontPage labels always get the grey style whatever their select flag, and their
                // taps are ignored below.
                if (npcDescriptionLabel.frontPage) {
                    it.setTextColor(context.getColor(R.color.color_FFFFFF))
                    it.background =
                        context.getDrawable(R.drawable.rounded_28_404045_background)
                } else {
                    if (npcDescriptionLabel.select) {
                        it.setTextColor(context.getColor(R.color.color_222222))
                        it.background =
                            context.getDrawable(R.drawable.rounded_28_00d9d1_background)
                    } else {
                        it.setTextColor(context.getColor(R.color.color_FFFFFF))
                        it.background =
                            context.getDrawable(R.drawable.rounded_28_404045_background)
                    }
                }

                it.text = npcDescriptionLabel.npcLabelTitle
                // The handler captures this position's label and TextView, so every bind registers
                // a fresh one on the row.
                holder.itemView.doubleClick { _ ->
                    if (npcDescriptionLabel.frontPage) {
                        return@doubleClick
                    }
                    // Works on a copy, and the context must be a LableActivity or the cast throws.
                    // The activity's list is not changed here; the result leaves only through the
                    // channel post and setTitile.
                    val mutableList = ArrayList((context as LableActivity).temporaryDataList)
                    val iterator = mutableList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Matching is by defaultLabelId, so a label counts as already chosen even
                        // when the list holds a different object with that id.
                        if (next.defaultLabelId == npcDescriptionLabel.defaultLabelId) {
                            iterator.remove()
                            npcDescriptionLabel.select = false
                            it.setTextColor(context.getColor(R.color.color_FFFFFF))
                            it.background = context.getDrawable(R.drawable.rounded_28_404045_background)
                            Log.w("标签", "删除${next.defaultLabelId}")
                            mutableList.remove(npcDescriptionLabel)
                            // Posts the list without the label and returns, so the add branch
                            // below is never reached for a deselect.
                            SingleLiveDataBus.getChannel<List<NpcDescriptionLabel>>("choose_lable")
                                .postValue(mutableList.toList())
                            context.setTitile(mutableList.size)
                            return@doubleClick
                        }
                    }
                    // Cap of four: with 3 chosen, a tap adds the fourth; with 4 chosen, a tap on
                    // an unchosen label only shows the toast and changes nothing.
                    if (mutableList.size >= 4){
                        showToast(getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Label_copy4))
                    }else{
                        // select is written on the shared label object, so a later rebind of this
                        // row keeps the chosen style.
                        npcDescriptionLabel.select = true
                        it.setTextColor(context.getColor(R.color.color_222222))
                        it.background = context.getDrawable(R.drawable.rounded_28_00d9d1_background)
                        mutableList.add(npcDescriptionLabel)
                        Log.w("标签", "增加${npcDescriptionLabel.defaultLabelId}")
                        SingleLiveDataBus.getChannel<List<NpcDescriptionLabel>>("choose_lable")
                            .postValue(mutableList.toList())
                        context.setTitile(mutableList.size)
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.flow_item, parent, false))
    }
}
