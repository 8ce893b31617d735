/*
 * Polling for the task from the intent starts at once through tryAgainData. Each status answer
 * either draws the current task's page through showWorks, which schedules the next poll while
 * works are unfinished, or marks that page as failed. Change batch submits a new task and the
 * submit answer switches taskId; polledTaskId lets the status observer drop an answer meant for
 * the previous task and poll the new one. pages is shared with the adapter, and taskPages gives
 * each task its own page index.
 */
package com.allarel.dawn.aigc.scene.role

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.SingleLiveDataBus
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.scene.role.adapter.TwoImageViewAdapter
import com.allarel.dawn.aigc.scene.role.databinding.ActivityCreateImageBinding
import com.allarel.dawn.aigc.scene.role.response.Arguments
import com.allarel.dawn.aigc.scene.role.response.Submit
import com.allarel.dawn.aigc.scene.role.response.Works
import com.allarel.dawn.aigc.scene.role.state.StatusState
import com.allarel.dawn.aigc.scene.role.state.SubmitState
import com.allarel.dawn.aigc.scene.role.viewmodel.UnlimitedRefreshStyleViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * "选择形象页": polls the image task that CharacterTxtFragment submitted, shows its works four to a
 * page (TwoImageViewAdapter), and hands the chosen one to the create page on the "finalWork"
 * channel. "Change batch" submits the same description again as a new page.
 */
class CreateImageActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateImageBinding
    private val viewModel by lazy { ViewModelPool.getViewModel(UnlimitedRefreshStyleViewModel::class.java) }
    /**
     * Shared by reference with the adapter; each change here is followed by notifyDataSetChanged.
     */
    private val pages = mutableListOf<List<Works>>()
    private lateinit var adapter: TwoImageViewAdapter
    private var taskId = ""
    /**
     * Delay between polls in seconds; 1 when the extra is missing.
     */
    private var intervalSecond = 1
    private var chosen: Works? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        taskId = intent.getStringExtra(KEY_TASK_ID) ?: ""
        intervalSecond = intent.getIntExtra(KEY_INTERVAL, 1)
        val argument: Arguments? = intent.getParcelableExtra(KEY_ARGUMENTS)
        val requestId = intent.getStringExtra(KEY_REQUEST_ID) ?: ""
        adapter = TwoImageViewAdapter(this, pages, this)
        binding.fraGenerateTwo.addView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        })
        binding.ivBack.doubleClick { finish() }
        // Next is only dimmed, not disabled; its tap returns early while nothing is chosen.
        binding.textNext.alpha = 0.3f
        SingleLiveDataBus.getChannel<String>(OneCreateRoleActivity.AI_CHOOSE_PIC).observe(this) { id ->
            chosen = pages.flatten().firstOrNull { it.workId == id }
            binding.textNext.alpha = if (chosen != null) 1f else 0.3f
        }
        SingleLiveDataBus.getChannel<String>(OneCreateRoleActivity.AI_CLICK_PIC).observe(this) { url ->
            Glide.with(this).load(url).into(binding.image1)
        }
        binding.textNext.doubleClick {
            val work = chosen ?: return@doubleClick
            SingleLiveDataBus.getChannel<String>(OneCreateRoleActivity.FINALWORK).postValue(Gson().toJson(work))
            setResult(0x112)
            finish()
        }
        binding.tvChangeBatch.doubleClick {
            // Without the arguments extra, Change batch does nothing.
            argument ?: return@doubleClick
            showBlackNoneTipLoading()
            // Every batch reuses the same requestId and arguments.
            viewModel.submitRequest(Submit(taskType = 1, requestId = requestId, arguments = argument, intelType = 2))
        }
        viewModel.submitLiveData.observe(this) { state ->
            closeLoading()
            when (state) {
                is SubmitState.RecordSuccess -> {
                    taskId = state.data.taskId
                    intervalSecond = state.data.intervalSecond
                    // If a status request is still out, none is started here; its answer will not
                    // match the new taskId, and the status observer polls again. Example: while
                    // polling T1, submit returns T2, so the T1 answer is dropped and T2 is
                    // requested.
                    if (polledTaskId == null) tryAgainData()
                }
                is SubmitState.RecordFailed -> state.message.showToast()
            }
        }
        viewModel.statusStateLiveData.observe(this) { state ->
            val polled = polledTaskId
            polledTaskId = null
            // A null polled id means no request was recorded, so the answer is treated as the
            // current task's.
            if (polled != null && polled != taskId) {
                tryAgainData()
                return@observe
            }
            // A failure marks the current task's page, if it has one, and schedules no further
            // poll.
            when (state) {
                is StatusState.RecordSuccess -> showWorks(state.data.works)
                is StatusState.RecordFailed -> taskPages[taskId]?.let { adapter.updateErrorUI(it) }
            }
        }
        tryAgainData()
    }

    /** Shows the current task's works on its page; asks again after intervalSecond until all are drawn or failed. */
    private fun showWorks(works: List<Works>) {
        // A task's first answer appends a page at the end, and later answers replace it. Example:
        // with T1 at index 0, T2's first answer gets index 1.
        val index = taskPages.getOrPut(taskId) { pages.size }
        val page = works.map { it.copy(page = index) }
        if (index < pages.size) pages[index] = page else pages.add(page)
        adapter.notifyDataSetChanged()
        // An empty list counts as unfinished; a work counts as finished when it has a resourceUrl
        // or a status of 12 or 22.
        val done = works.isNotEmpty() && works.all { it.resourceUrl.isNotEmpty() || it.status == 12 || it.status == 22 }
        val polled = taskId
        // The captured id stops a late callback from polling after the task changed or the page
        // began finishing.
        if (!done) binding.root.postDelayed({ if (!isFinishing && polled == taskId) tryAgainData() }, intervalSecond * 1000L)
    }

    /** The page each task's works stand on. */
    private val taskPages = mutableMapOf<String, Int>()

    /** The task whose status request is still awaiting its answer. */
    private var polledTaskId: String? = null

    /** Asks the server again for the current task's works. */
    fun tryAgainData() {
        // Recorded before the request so the status observer can tell whose answer has arrived.
        polledTaskId = taskId
        viewModel.statusRequest(taskId)
    }

    companion object {
        private const val KEY_ARGUMENTS = "arguments"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_TASK_ID = "taskId"
        private const val KEY_INTERVAL = "intervalSecond"
        private const val REQUEST_CODE = 0x111

        /** Opens the page for a submitted text task; CharacterActivity closes when a work is chosen (result 0x112). */
        fun createActivity(activity: Activity, argument: Arguments, requestId: String, inputStr: String, taskId: String, intervalSecond: Int) {
            val intent = Intent(activity, CreateImageActivity::class.java)
                .putExtra(KEY_ARGUMENTS, argument).putExtra(KEY_REQUEST_ID, requestId)
                .putExtra(KEY_TASK_ID, taskId).putExtra(KEY_INTERVAL, intervalSecond)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
