/*
 * The confirmed choice is read from the final_choose_lable key into temporaryDataList. Each list
 * posted on the choose_lable channel replaces it, and it is written back as JSON only when the
 * generate button is tapped; going back leaves the stored choice unchanged. Server labels come
 * from CreatNpcViewModel, the user's own labels are kept as JSON under add_lable, and every server
 * answer or added label rebuilds the adapter through show().
 */
package com.allarel.dawn.aigc.scene.role

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.scene.role.adapter.LableAdapter
import com.allarel.dawn.aigc.scene.role.databinding.ActivityLableBinding
import com.allarel.dawn.aigc.scene.role.response.FinalLabelsBean
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.state.LableState
import com.allarel.dawn.aigc.scene.role.viewmodel.CreatNpcViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Picks up to four description labels for the role being created: the server's labels and the
 * user's own ("add_lable"). The choice is kept in "final_choose_lable", which the create page reads.
 */
class LableActivity : BaseActivity() {
    private lateinit var binding: ActivityLableBinding
    private val viewModel: CreatNpcViewModel by lazy { ViewModelPool.getViewModel(CreatNpcViewModel::class.java) }

    /** The labels chosen so far; FlowAdapter copies it on every tap and posts the new choice. */
    var temporaryDataList: List<NpcDescriptionLabel> = ArrayList()
    /**
     * Kept so that adding a label can rebuild the list without asking the server again.
     */
    private var serverLabels: List<NpcDescriptionLabel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or empty entry gives an empty list, so the count starts at 0.
        temporaryDataList = read("final_choose_lable")
        setTitile(temporaryDataList.size)
        binding.recyclerLable.layoutManager = LinearLayoutManager(this)
        binding.ivBack.doubleClick { finish() }
        binding.fraGenerate.doubleClick {
            AccountManager.mmkv.encode("final_choose_lable", Gson().toJson(temporaryDataList))
            finish()
        }
        SingleLiveDataBus.getChannel<List<NpcDescriptionLabel>>("choose_lable").observe(this) {
            // This only replaces the choice; the list is not rebuilt until the next show().
            temporaryDataList = it
        }
        // Each added title joins the stored user labels. Add-entry items are dropped first, so the
        // stored list holds only real labels. The new label's id is local_ followed by the current
        // time in milliseconds.
        SingleLiveDataBus.getChannel<String>("add_lable").observe(this) { title ->
            val own = read("add_lable").filter { !it.isAdd }.toMutableList()
            own.add(NpcDescriptionLabel(defaultLabelId = "local_${System.currentTimeMillis()}", npcLabelDesc = title, npcLabelTitle = title, isLocal = true))
            AccountManager.mmkv.encode("add_lable", Gson().toJson(own))
            show()
        }
        viewModel.lableData.observe(this) { state ->
            when (state) {
                is LableState.RecordSuccess -> { serverLabels = state.data; show() }
                is LableState.RecordFailed -> state.result.toString().showToast()
            }
        }
        // The first list appears only after this answer arrives; a failure only shows a toast.
        viewModel.npcDescriptionLabelsRequest()
    }

    /** Shows the labels in groups (server labels, then the user's own after an add entry), chosen ones marked. */
    private fun show() {
        val chosen = temporaryDataList.map { it.defaultLabelId }.toSet()
        // Sets select on the label objects themselves, matching by defaultLabelId.
        val mark = { l: NpcDescriptionLabel -> l.apply { select = defaultLabelId in chosen } }
        val own = read("add_lable").filter { !it.isAdd }.map(mark)
        // Builds a new adapter on every call: a header with the count, then the server labels,
        // then an add entry followed by the user's labels.
        binding.recyclerLable.adapter = LableAdapter(mutableListOf(
            FinalLabelsBean(descriptionClassify = getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Character_Label1, temporaryDataList.size), type = 1),
            FinalLabelsBean(serverLabels.map(mark), type = 2),
            FinalLabelsBean(listOf(NpcDescriptionLabel(isAdd = true)) + own, type = 3),
        ))
    }

    fun setTitile(count: Int) {
        // Example: three chosen labels show (3/4).
        binding.tvCount.text = "($count/4)"
    }

    private fun read(key: String): List<NpcDescriptionLabel> {
        val json = AccountManager.mmkv.decodeString(key, "")
        if (json.isNullOrEmpty()) return ArrayList()
        // Gson fills an ArrayList of labels using the TypeToken's generic type.
        return Gson().fromJson(json, object : TypeToken<ArrayList<NpcDescriptionLabel>>() {}.type)
    }
}
