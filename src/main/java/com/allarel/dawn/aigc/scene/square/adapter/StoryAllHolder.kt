/*
 * A "more stories" row: on double-click it logs a click event tagged with the first story's npc
 * id, then opens StoryListDialog with the full story list.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryMoreItemBinding
import com.allarel.dawn.aigc.scene.square.ui.StoryListDialog
import android.view.View

class StoryAllHolder(
    private val binding: SqStoryMoreItemBinding,
    private val list: ArrayList<Story>,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.doubleClick {
            goStoryList(it)
        }
    }

    private fun goStoryList(view: View) {
        val map = LinkedHashMap<String, String>()
        // Indexing list[0] needs a non-empty list; a null npcId is sent as an empty string.
        map["npc_id"] = list[0].npcId ?: ""
        StatisticsUtil.clickEvent("\u6545\u4e8b\u67e5\u770b\u66f4\u591a", page = "\u89d2\u8272\u8be6\u60c5\u9875", extParam = map)

        StoryListDialog().let {
            it.show(list,false,fragmentManager)
        }
    }

}
