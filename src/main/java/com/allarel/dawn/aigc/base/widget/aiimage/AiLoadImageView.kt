/*
 * A FrameLayout widget that shows a four-slot image grid for one payload, starts an image task
 * through AiImageTaskManage and updates the grid from that manager's shared LiveData.
 * setViewModelAndStart must be called first: it records payload and tag, registers one observer
 * bound to the fragment, and calls startLoad, which fills four blank items and starts the task.
 * Each emitted AiImageUIState is ignored unless its payload equals the current one. A matching
 * state either shows an error screen whose retry restarts the task, or copies work results into
 * the existing items. Status codes are reported through OnAiLoadImageListener.changeStatus.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.bean.AiCreateImageStatusBean
import com.allarel.dawn.aigc.bean.GridImageItem

class AiLoadImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val stateLayout: StateLayout
	private var payload = ""
	private var tag = ""
	private val items: MutableList<GridImageItem> = mutableListOf()
	private var liveDataObserver: Observer<in AiImageUIState>? = null
	private var onAiLoadImageListener: OnAiLoadImageListener? = null
	val agvView: AiLoadImageGridView

	init {
		LayoutInflater.from(context).inflate(R.layout.layout_ai_load_image, this, true)
		stateLayout = findViewById(R.id.slAiImage)
		agvView = findViewById(R.id.agvView)
	}

	private fun handleAiCreateImageState(aiImageUIState: AiImageUIState) {
		when (aiImageUIState) {
			is AiImageUIState.AiCreateImageFailed -> {
				Logger.d("AAA", "handleAiCreateImageState, AiCreateImageFailed, payload=${aiImageUIState.payload}, result=${aiImageUIState.result}")

				// The LiveData is shared by every view observing AiImageTaskManage, so states for
				// any other payload are dropped here and in each branch below.
				if (payload == aiImageUIState.payload) {
					stateLayout.showContent()
					if (aiImageUIState.result.isNetworkError()) {
						showCreateImageNetError(aiImageUIState.payload)
					} else {
						showCreateImageLoadError(aiImageUIState.payload, aiImageUIState.result.errorCode)
					}
				}
			}
			is AiImageUIState.AiCreateImageSuccess -> {
				if (payload == aiImageUIState.payload) {
					stateLayout.showContent()
				}
			}
			is AiImageUIState.AiCreateExistState -> {
				if (payload == aiImageUIState.payload) {
					stateLayout.showContent()
					refreshImages(
						aiImageUIState.selectId,
						aiImageUIState.payload,
						aiImageUIState.taskId,
						aiImageUIState.aiCreateImageStatusBean
					)
				}
			}
			is AiImageUIState.AiCreateImageStateSuccess -> {
				if (payload == aiImageUIState.payload) {
					stateLayout.showContent()
					// 刷新图片状态
					refreshImages(null, aiImageUIState.payload, aiImageUIState.taskId, aiImageUIState.aiCreateImageStatusBean)
				}
			}
			is AiImageUIState.AiCreateImageStateFailed -> {
				if (payload == aiImageUIState.payload) {
					showImageLoadError(aiImageUIState.payload, aiImageUIState.taskId, aiImageUIState.result.errorCode)
				}
			}
		}
	}

	/**
	 * Items are updated in place and never added, so works beyond the current item count are
	 * skipped by getOrNull: with four items and six works, the last two works are ignored.
	 */
	private fun refreshImages(lastSelectId: String?, payload: String, taskId: String, aiCreateImageStatusBean: AiCreateImageStatusBean?) {
		stateLayout.showContent()
		aiCreateImageStatusBean ?: return

		// A task status of 4 shows the retry error without an error code, so only status 2 is
		// reported, never 607.
		if (aiCreateImageStatusBean.task.status == 4) {
			showImageLoadError(payload, taskId)
			return
		}
		if (aiCreateImageStatusBean.task.status == 2) {
			onAiLoadImageListener?.changeStatus(1)
		}
		val works = aiCreateImageStatusBean.works
		val size = works.size
		for (i in 0 until size) {
			val workItem = works[i]
			items.getOrNull(i)?.let {
				it.id = workItem.workId
				val resourceUrl = workItem.resourceUrl
				// A work with status 99 and a non-empty URL gets its image and state 0. Status 12
				// or 22 gives state 2. Anything else, including 99 with an empty URL, gives state
				// 0.
				if (workItem.status == 99 && !resourceUrl.isNullOrEmpty()) {	// 加载完成
					it.imageUrl = workItem.resourceUrl
					it.loadingState = 0
				} else if (workItem.status == 12 || workItem.status == 22) {
					it.loadingState = 2
				} else {
					it.loadingState = 0
				}

				// This check runs last, so reportable 0 overrides any state set above, even a
				// loaded image.
				if (workItem.reportable == 0) {
					it.loadingState = 3
				}
			}
		}
		agvView.setImages(items)
		// The selection is restored by id only after the new list is set; if no item has that id,
		// nothing is selected.
		lastSelectId?.let { selectId ->
			items.firstOrNull { it.id == selectId }?.let {
				agvView.setSelectImage(it)
			}
		}
	}

	private fun setImages(items: List<GridImageItem>) {
		agvView.setImages(items)
	}

	private fun showCreateImageLoadError(payload: String, errorCode: Int? = null) {
		onAiLoadImageListener?.changeStatus(2)
		// Status 2 is always reported first, and 607 is reported as a second status only when the
		// error code matches.
		if (errorCode == 607) {
			onAiLoadImageListener?.changeStatus(607)
		}
		// The retry writes back the payload captured when the error was shown, then restarts the
		// task with reload true.
		stateLayout.showLoadFailError(false, onErrorClick = {
			this@AiLoadImageView.payload = payload
			startLoad(true)
			stateLayout.showContent()
		}, buttonStr = getString(R.string.Creat_Role_chatbot_general_copy_button_240), subTitle = getString(R.string.Creat_Role_chatbot_general_copy_240))
	}

	private fun showCreateImageNetError(payload: String) {
		onAiLoadImageListener?.changeStatus(4)
		stateLayout.showNetError(false, onErrorClick = {
			this@AiLoadImageView.payload = payload
			startLoad(true)
			stateLayout.showContent()
		})
	}

	private fun showImageLoadError(payload: String, taskId: String, errorCode: Int? = null) {
		onAiLoadImageListener?.changeStatus(2)
		if (errorCode == 607) {
			onAiLoadImageListener?.changeStatus(607)
		}
		// This retry repeats startLoad's steps with the captured payload but leaves this.payload
		// unchanged.
		stateLayout.showLoadFailError(false, onErrorClick = {
			onAiLoadImageListener?.changeStatus(0)
			items.clear()
			items.add(GridImageItem())
			items.add(GridImageItem())
			items.add(GridImageItem())
			items.add(GridImageItem())
			setImages(items)
			agvView.setPayLoad(payload)
			AiImageTaskManage.startImgTask(payload, tag, true)
			stateLayout.showContent()
		}, buttonStr = getString(R.string.Creat_Role_chatbot_general_copy_button_240), subTitle = getString(R.string.Creat_Role_chatbot_general_copy_240))
	}

	private fun startLoad(reload: Boolean = false) {
		onAiLoadImageListener?.changeStatus(0)
		items.clear()
		items.add(GridImageItem())
		items.add(GridImageItem())
		items.add(GridImageItem())
		items.add(GridImageItem())
		setImages(items)
		agvView.setPayLoad(this.payload)
		// The first load passes reload false, and the retry from a create error passes true.
		AiImageTaskManage.startImgTask(this.payload, tag, reload)
	}

	// 清空当前 payload 并恢复为四个空白图片项
	fun reset() {
		// When the payload is already empty this does nothing. Clearing it lets a later
		// setViewModelAndStart with the same payload start again.
		if (payload.isNotEmpty()) {
			onAiLoadImageListener?.changeStatus(0)
			payload = ""
			items.clear()
			items.add(GridImageItem())
			items.add(GridImageItem())
			items.add(GridImageItem())
			items.add(GridImageItem())
			setImages(items)
		}
	}

	fun setOnAiLoadImageListener(onAiLoadImageListener: OnAiLoadImageListener) {
		this.onAiLoadImageListener = onAiLoadImageListener
	}

	fun setOnImageReportPreviewListener(listener: AiLoadImageAdapter.OnImageReportPreviewListener) {
		agvView.setOnImageReportPreviewListener(object : AiLoadImageAdapter.OnImageReportPreviewListener {
			override fun onImageSelect(gridImageItem: GridImageItem, payload: String) {
				listener.onImageSelect(gridImageItem, payload)
				// The caller is notified before the selected id is stored for this payload in
				// AiImageTaskManage. onImageChange is not forwarded.
				AiImageTaskManage.setSelectItemId(payload, gridImageItem.id)
			}
			override fun onImagePreview(gridImageItem: GridImageItem, items: MutableList<GridImageItem>) {
				listener.onImagePreview(gridImageItem, items)
			}
			override fun onImageReport(gridImageItem: GridImageItem) {
				listener.onImageReport(gridImageItem)
			}
			override fun onImageChange(gridImageItem: GridImageItem, payload: String) {}
		})
	}

	fun setViewModelAndStart(payload: String, tag: String, fragment: Fragment) {
		// A repeat call with the same payload neither restarts the task nor re-registers the
		// observer.
		if (this.payload == payload) {	// 同一 payload 不重复初始化
			return
		}
		this.payload = payload
		this.tag = tag

		stateLayout.showContent()
		// The observer is created once, so later calls with a different fragment keep the first
		// fragment's lifecycle registration.
		if (liveDataObserver == null) {
			liveDataObserver = Observer {
				handleAiCreateImageState(it)
			}
			AiImageTaskManage.aiCreateImageLiveData.observe(fragment, liveDataObserver!!)
		}
		startLoad()
	}

	interface OnAiLoadImageListener {
		fun changeStatus(status: Int)
	}
}
