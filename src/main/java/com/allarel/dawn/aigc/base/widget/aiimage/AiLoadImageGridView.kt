/*
 * A RecyclerView that shows image items in a grid and serves as its own LifecycleOwner, so the
 * image task manager it creates follows this view's lifecycle. The init block reads column count
 * and spacing from XML, then builds the layout manager, task manager, adapter and spacing
 * decoration. The view's lifecycle stays INITIALIZED until bindToLifecycle copies a host's start,
 * stop and destroy onto it. Destroy also cancels the adapter's tasks. The public setters pass
 * data, selection, payload and the listener straight to the adapter.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.bean.GridImageItem

/**
 * 图片网格控件
 */
class AiLoadImageGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * Defaults to 2 columns when attrs is null or the attribute is absent.
     */
    private var columnCount: Int = 2
    private var columnSpace: Int = getDp(7)
    private var aiLoadImageAdapter: AiLoadImageAdapter? = null
    private var imageLoader: AiLoadImageTaskManager? = null

    /**
     * This must stay above the init block, because initializers run in textual order and
     * setupRecyclerView passes this registry to the task manager.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // 默认初始化生命周期状态
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // Attributes are read first so the grid and decoration are built with the XML values.
        setupAttributes(attrs)
        setupRecyclerView()
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ImageGridView)
            columnCount = typedArray.getInt(
                R.styleable.ImageGridView_columnCount,
                2
            )
            // getInt reads the value as a plain integer rather than a dimension, so no unit
            // conversion is applied to an XML value.
            columnSpace = typedArray.getInt(
                R.styleable.ImageGridView_columnSpace,
                getDp(7)
            )
            typedArray.recycle()
        }
    }

    private fun setupRecyclerView() {
        // The span count is fixed here, and setColumnCount later changes it on this same manager.
        layoutManager = GridLayoutManager(context, columnCount)

        // 初始化图片加载器
        imageLoader = AiLoadImageTaskManager(lifecycle)

        // 初始化适配器
        aiLoadImageAdapter = AiLoadImageAdapter(imageLoader)

        // 添加间距装饰
        addItemDecoration(
            GridItemDecoration(
                columnSpace, columnSpace
            )
        )
        this.adapter = aiLoadImageAdapter
    }

    /**
     * 绑定到跟指定的LifecycleOwner(如Activity或Fragment)
     */
    fun bindToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only start, stop and destroy are mirrored, so this view never reaches RESUMED
                // and stays INITIALIZED until the host's first ON_START.
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        lifecycleRegistry.currentState = Lifecycle.State.STARTED
                    }

                    Lifecycle.Event.ON_STOP -> {
                        lifecycleRegistry.currentState = Lifecycle.State.CREATED
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                        cancelAllTasks()
                        // Unregistering after destroy keeps the host's lifecycle from holding on
                        // to this view.
                        owner.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * 取消所有任务
     */
    fun cancelAllTasks() {
        aiLoadImageAdapter?.cancelAllTasks()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry


    fun getSelectedImage(): GridImageItem? {
       return   aiLoadImageAdapter?.getSelectedItem()
    }


    /**
     * 设置列数
     */
    fun setColumnCount(count: Int) {
        // The cast needs the layout manager set in setupRecyclerView to still be in place.
        this.columnCount = count
        (layoutManager as GridLayoutManager).spanCount = count

    }


    /**
     * 设置图片数据
     */
    fun setImages(items: List<GridImageItem>) {
        // A new list is passed, so later changes to the caller's list do not reach the adapter's
        // list.
        aiLoadImageAdapter?.submitList(items.toMutableList())
    }


    /**
     * 设置举报预览监听
     */
    fun setOnImageReportPreviewListener(listener: AiLoadImageAdapter.OnImageReportPreviewListener){
        aiLoadImageAdapter?.onItemPreview = listener
    }
    /**
     * 设置payLoad 来识别item 重新加载
     */
    fun setPayLoad(payLoad:String){
        aiLoadImageAdapter?.payload = payLoad
    }

    /**
     * 设置默认选中项
     */
    fun setSelectImage(item: GridImageItem){
        aiLoadImageAdapter?.setSelectImage(item)
    }

}
