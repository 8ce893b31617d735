/*
 * Runs a RecyclerView form for building a story. The form has a header row, a story content row
 * and chapter rows, and each row's layout is picked by the subtype of its StoryItem. The adapter
 * owns the item list and passes mode flags into each holder's bind. Holders write user edits
 * straight back into those StoryItem objects through text watchers and media callbacks, and
 * forward clicks to StoryItemClickListener. checkAllAndHighlight reads the same objects, sets
 * their invalid flags and notifies the failing rows, so the rebind draws red marks from those
 * flags.
 */
package com.allarel.dawn.aigc.scene.adventure.adapter

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.VibrationUtil
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.loadCircleImg
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.adventure.OnContentChangedListener
import com.allarel.dawn.aigc.scene.adventure.R
import com.allarel.dawn.aigc.scene.adventure.StoryItemClickListener
import com.allarel.dawn.aigc.scene.adventure.databinding.CreateStoryContentBinding
import com.allarel.dawn.aigc.scene.adventure.databinding.CreateStoryContentChapterBinding
import com.allarel.dawn.aigc.scene.adventure.databinding.CreateStoryTopBinding
import com.allarel.dawn.aigc.scene.adventure.databinding.ItemCreateStoryPicViewBinding
import com.allarel.dawn.aigc.scene.adventure.fragment.module.NewImageModule
import com.allarel.dawn.aigc.scene.adventure.view.RELEASE_MORE
import com.allarel.dawn.aigc.personal.viewholder.RoleHorizontalView
import com.allarel.dawn.aigc.scene.adventure.view.SCROLL_MORE
import com.allarel.dawn.aigc.scene.adventure.viewmodel.StoryItem
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

/**
 * The items list is shared by reference: holders mutate its StoryItem objects in place, and
 * validation reads them back. In simpleMode the header shows a single selected template and not
 * the horizontal template list. singleRoleMode hides the role switch label in the content row.
 */
class StoryAdapter(
    private val items: MutableList<StoryItem> = mutableListOf(),
    private val itemClickListener: StoryItemClickListener? = null,
    private val simpleMode: Boolean,
    private val contentChangedListener: OnContentChangedListener? = null,
    private val singleRoleMode: Boolean, // 单角色模式
    private val firstRoleList: List<CreateRoleBean>?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant stands for one StoryItem subtype. getItemViewType and onCreateViewHolder must
     * use the same mapping, or a holder cast in onBindViewHolder fails.
     */
    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_CONTENT = 1
        private const val VIEW_TYPE_CHAPTER = 2
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only because StoryItem is sealed to these
        // three subtypes. A new subtype forces a new view type here.
        return when (items[position]) {
            is StoryItem.Title -> VIEW_TYPE_TITLE
            is StoryItem.Content -> VIEW_TYPE_CONTENT
            is StoryItem.Chapter -> VIEW_TYPE_CHAPTER
        }
    }

    /**
     * Builds a holder for one of the three view types. Any other type throws, which cannot happen
     * while getItemViewType returns only the three constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.create_story_top, parent, false)
                val binding = CreateStoryTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TopViewHolder(binding, itemClickListener)
            }
            // The content holder needs both listeners and the single-role flag, because it reports
            // edits and media changes as well as clicks.
            VIEW_TYPE_CONTENT -> {
                val binding = CreateStoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentViewHolder(binding, itemClickListener, contentChangedListener,singleRoleMode)
            }
            VIEW_TYPE_CHAPTER -> {
                val binding = CreateStoryContentChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChapterViewHolder(binding, itemClickListener)
            }
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    /**
     * Each holder's type matches the view type computed from the same position, so these casts
     * hold as long as items has not changed since the type was read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is StoryItem.Title -> (holder as TopViewHolder).bind(item,simpleMode,firstRoleList)
            is StoryItem.Content -> (holder as ContentViewHolder).bind(item,simpleMode)
            is StoryItem.Chapter -> {
                // These values are recomputed on every chapter bind. For items [Title, Content,
                // Chapter, Chapter, Chapter], chapterCount is 3 and lastIndex is 4, so only the
                // row at position 4 is bound with isLast true.
                val chapterCount = items.count { it is StoryItem.Chapter }
                val lastIndex = items.indexOfLast { it is StoryItem.Chapter }
                (holder as ChapterViewHolder).bind(item,simpleMode, chapterCount, position == lastIndex, items)
            }
        }
    }

    /**
     * The row count is taken live from the shared list, so callers that change items must notify
     * the adapter.
     */
    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<StoryItem>) {
        notifyDataSetChanged()
    }

    /**
     * 将当前各类 Item 的必填字段进行校验：
     * - Title 不检查
     * - Content：title/opening/desc 必填
     * - Chapter：nodeContext 必填；若只有一个章节，则 nodeTarget 必填；若多于一个，则最后一个章节 nodeTarget 可为空，其他章节 nodeTarget 必填
     * 重新计算各条目的校验标记，不通过的条目刷新以显示红框，并记录第一个不通过项位置。
     * @return Int? 第一个不通过项的 position，若全部通过则返回 null
     */
    fun checkAllAndHighlight(): Int? {
        // Because iteration runs in index order, this holds the lowest failing position. Example:
        // chapters at 2 and 3 with both nodeTarget values blank; position 3 passes as the last of
        // two chapters, position 2 fails, and 2 is returned.
        var firstInvalidPos: Int? = null

        // These use the same counting as onBindViewHolder, so the rule checked here matches the
        // optional or required hint each chapter row shows.
        val chapterCount = items.count { it is StoryItem.Chapter }
        val lastChapterIndex = items.indexOfLast { it is StoryItem.Chapter }

        // Every Content and Chapter flag is recomputed, so flags left over from an earlier run are
        // cleared when the field now passes. Only failing rows are notified, so a row that now
        // passes shows its new state at its next bind.
        items.forEachIndexed { index, item ->
            var invalid = false
            when (item) {
                is StoryItem.Content -> {
                    // 必填校验
                    item.invalidTitle = item.storyTitle.isNullOrBlank()
                    // isNullOrBlank treats text made only of whitespace as missing, so "   " fails
                    // like null.
                    item.invalidOpening = item.openingOfStory.isNullOrBlank()
                    item.invalidDesc = item.storyDesc.isNullOrBlank()
                    // All three flags are set before they are combined, so every missing field of
                    // the row is marked, not only the first one found.
                    invalid = item.invalidTitle || item.invalidOpening || item.invalidDesc
                }
                is StoryItem.Chapter -> {
                    // nodeContext 必填
                    item.invalidContext = item.nodeContext.isNullOrBlank()
                    // nodeTarget 规则：如果只有一个章节，必填；否则 只有最后一个可空，其它必填
                    val isLastChapter = (index == lastChapterIndex)
                    // With one chapter the target is required even though that chapter is also the
                    // last. With three chapters, the first two need a target and the third may be
                    // blank.
                    item.invalidTarget = if (chapterCount == 1 || !isLastChapter) {
                        item.nodeTarget.isNullOrBlank()
                    } else {
                        // 最后一个章节且多于一章，允许为空
                        false
                    }
                    // Title rows leave invalid false, so they never count as failures and are
                    // never notified here.
                    invalid = item.invalidContext || item.invalidTarget
                }
                is StoryItem.Title -> {
                    // 标题无需校验
                }
            }

            // Every failing row is notified, even after the first one is recorded, so that all red
            // marks appear together.
            if (invalid) {
                if (firstInvalidPos == null) {
                    firstInvalidPos = index
                }
                // 刷新 UI 显示高亮
                notifyItemChanged(index)
            }
        }

        // Callers can use this position to scroll to the first problem. Null means every Content
        // and Chapter row passed.
        return firstInvalidPos
    }
    /**
     * Shows one of two layouts. In simple mode it fills topView from item.defaultSelectItem with
     * an expandable description; otherwise it fills bottomView with a horizontal template list
     * that can be pulled past its end to open all templates.
     */
    class TopViewHolder(private val binding: CreateStoryTopBinding, private val listener: StoryItemClickListener?) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Refreshed on each non-simple bind and used to choose the icon and the hint label.
         */
        private var isEn: Boolean = false
        /**
         * Remembers the last reach value passed to setMoreText, so the vibration fires once when
         * the threshold is crossed, not on every drag event.
         */
        private var preState = false
        fun bind(item: StoryItem.Title, simpleMode: Boolean, firstRoleList: List<CreateRoleBean>?) {
            // topView and bottomView are opposites, so exactly one of the two layouts is visible.
            binding.topView.isVisible = simpleMode
            binding.bottomView.isVisible = !simpleMode

            if (simpleMode) {
                // A failure to load the font is caught and printed, so the row still binds with
                // the default typeface.
                binding.tvInfo?.let {
                    try {
                        it.setTypeface(getDxmDigitBoldFont())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // The image loads with the application context, so the request is not tied to the
                // hosting fragment. A failed load shows the error drawable.
                Glide.with(AppUtil.getContext())
                    .load(item.defaultSelectItem?.imgUrl)
                    .error(R.drawable.adventure_frg_error_top_gilde_pic)
                    .into(binding.imageviewPicTop)
                binding.tvTitleTop.text = item.defaultSelectItem?.templateTitle
                binding.tvCount.text = binding.tvCount.context.getString(BaseR.string.Creat_Story_usage_label_240,item.defaultSelectItem?.usedCount.format())

                binding.tvInfo.text = "${item.defaultSelectItem?.chapterCount}"
                val space = itemView.context.resources.getDimensionPixelSize(R.dimen.dp4)
                // Holders are reused, so this check adds the spacing decoration only once. Without
                // it, each rebind would stack another 4dp offset on every tag.
                if (binding.listFlowLayoutTop.itemDecorationCount == 0) {
                    binding.listFlowLayoutTop.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            outRect.right = space
                            outRect.bottom = space
                        }
                    })
                }
                // A new FlowLayoutManager is set on every simple-mode bind.
                binding.listFlowLayoutTop.layoutManager = FlowLayoutManager()
                //adapter
                if((item.defaultSelectItem?.templateTagList?.size?:0) > 0){
                    binding.listFlowLayoutTop.adapter = StoryFlowStyleAdapter(
                        item.defaultSelectItem?.templateTagList?.map {
                            it.tagName
                        } ?: listOf(),
                        binding.listFlowLayoutTop.context
                    )
                }else{
                    binding.listFlowLayoutTop.visibility = View.GONE
                }
                binding.topTemplateDesc.text = "${item.defaultSelectItem?.templateDesc}"
                // The expanded state lives on the item, not the holder, so it survives recycling
                // and is restored here.
                setExpandState(item.isExpanded)
                binding.imExpand.setOnClickListener {
                    item.isExpanded = !item.isExpanded
                    setExpandState(item.isExpanded)
                }
                // Simple mode stops here, so none of the bottom list or drag setup below runs for
                // it.
                return
            }

            isEn = GaiLanguageUtils.isEnglish()
            binding.tvTopAll.isVisible = item.showTvAll
            binding.imageView.isVisible = item.showTvAll
            binding.tvTopAll.setOnClickListener {
                listener?.onTopAllClick()
            }
            // In English the "more" icon uses a different drawable and the tvMore label is hidden.
            binding.moreIcon.setImageResource(if (isEn) R.drawable.adventure_person_role_release_en else R.drawable.adventure_person_role_more)
            binding.tvMore.isVisible = !isEn
            // Dragging reports progress to setMoreText, and releasing past the threshold opens all
            // templates, just like tapping tvTopAll.
            binding.osl.setOnReleaseListener(object : RoleHorizontalView.OnReleaseListener{
                override fun onDrag(reach: Boolean, deltaX: Float) {
                    setMoreText(reach,deltaX)
                }
                override fun onRelease() {
                    listener?.onTopAllClick()
                }
            })

            binding.recyclerTop.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerTop.setHasFixedSize(true)
            // Tapping a template forwards its data to onShowAllTemplatesClick; the position
            // argument is ignored.
            binding.recyclerTop.adapter = TopHorizontalAdapter(item.list,
                { data, _ ->  listener?.onShowAllTemplatesClick(data)}, {
                })
            // The pull-for-more affordance is enabled only when there are more than three
            // templates: 4 enables it, 3 does not.
            binding.osl.showMore(item.list.size>3)
        }

        /**
         * linTop and expandView are opposites: expanding shows the description block and hides
         * expandView.
         */
        private fun setExpandState(expand: Boolean) {
            binding.linTop.isVisible = expand
            binding.imExpand.setImageResource(if (expand) R.drawable.adventure_chapter_expand else R.drawable.adventure_chapter_collapsed)
            if (expand) {
                binding.expandView.visibility= View.GONE
            }else{
                binding.expandView.visibility= View.VISIBLE
            }
        }

        /**
         * Works on the last child currently laid out in recyclerTop and expects it to contain
         * more_view and more_group. If either id is absent, nothing changes.
         */
        private fun setMoreText(reach: Boolean, deltaX: Float) {
            val child = binding.recyclerTop.getChildAt(binding.recyclerTop.childCount - 1)
            if (child != null) {
                val moreView = child.findViewById<TextView>(R.id.more_view)
                val moreViewGroup = child.findViewById<View>(R.id.more_group)
                if (moreView != null) {
                    if (moreViewGroup != null) {
                        // A drag with no reach and zero delta is treated as a reset: the label
                        // returns to the scroll text at its original place.
                        if (!reach && deltaX == 0f) {
                            moreViewGroup.visibility = View.VISIBLE
                            moreView.text = SCROLL_MORE
                            moreViewGroup.translationX = 0f
                            return
                        }
                        moreView.text = if (reach) RELEASE_MORE else SCROLL_MORE

                        // Vibrates only when reach changes from false to true. Three onDrag(true)
                        // calls in a row vibrate once, and a new vibration needs a drag that drops
                        // below the threshold first.
                        if (reach && preState != reach) {
                            VibrationUtil.triggerVibration()
                        }
                        preState = reach
                        moreViewGroup.visibility = if (reach) View.INVISIBLE else View.VISIBLE
                        // While reached, the offset builds up by minus deltaX on each call:
                        // starting from 0, deltaX 5 gives -5, then deltaX 3 gives -8. Not reaching
                        // resets it to 0.
                        moreViewGroup.translationX = if (reach) (moreViewGroup.translationX.minus(deltaX)) else 0f
                    }

                }
            }
        }

    }
    /**
     * Binds one chapter's editors, outcome rules, expand or collapse state and picture. Watchers
     * and the picture module are kept on the holder so they can be detached or reused when the
     * holder is bound to another chapter.
     */
    class ChapterViewHolder(
        private val binding: CreateStoryContentChapterBinding,
        private val itemClickListener: StoryItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        private var imageModule: NewImageModule? = null
        /**
         * Set near the end of bind, before setExpandState, so the folded status check below has an
         * item to go on.
         */
        private var currentItem: StoryItem.Chapter? = null      // 记录当前绑定的 Chapter
        /**
         * Kept only so the next bind can remove these watchers before writing new text into the
         * fields.
         */
        private var watcherContext: TextWatcher? = null
        private var watcherTarget: TextWatcher? = null

        /**
         * Decides complete or incomplete from the text now in the two edit fields, not from the
         * item. Text made only of whitespace counts as filled here, while checkAllAndHighlight
         * treats it as blank.
         */
        fun updateFinishStatusIfFolded() {
            // Does nothing before the first bind has set currentItem.
            currentItem ?: return
            val contentText = binding.inputContent.editView.text.toString()
            val tgt = binding.inputDesc.editView.text.toString()
            val bool = contentText != "" && tgt != ""
            binding.linFinish.visibility = View.VISIBLE
            if (bool) {
                binding.tvFinish.text = getString(BaseR.string.Creat_Scripted_Story_chapter_status_complete_tag_240)
                binding.ivFinish.setBackgroundResource(R.drawable.adventure_story_completed)
            } else {
                binding.tvFinish.text = getString(BaseR.string.Creat_Scripted_Story_chapter_status_incomplete_tag_240)
                binding.ivFinish.setBackgroundResource(R.drawable.adventure_story_uncompleted)
            }
        }


        /**
         * Collapsing hides the editors and labels, shows the lin2 summary and fills in the finish
         * status. Expanding hides the status again.
         */
        private fun setExpandState(expand: Boolean) {


            binding.apply {
                inputContent.isVisible = expand
                inputDesc.isVisible = expand
                constraintLayout.isVisible = expand
                textview1.isVisible = expand
                lin.isVisible = expand
                ivDescMore.isVisible = expand
                lin2.isVisible = !expand
                if (!expand) {
                    updateFinishStatusIfFolded()
                } else {
                    linFinish.visibility = View.GONE
                }
                imExpand.setImageResource(if (expand) R.drawable.adventure_chapter_expand else R.drawable.adventure_chapter_collapsed)
            }
        }

        /**
         * The outcome field's hint, tag and label all depend on where the chapter sits. One
         * chapter: required hint, tag hidden. Last of several: optional hint, tag shown. Any
         * other: required hint, tag hidden.
         */
        fun bind(item: StoryItem.Chapter,simpleMode: Boolean, chapterCount: Int, isLast: Boolean,items: List<StoryItem>) {
            // 更多按钮点击事件
            binding.ivInputContentMore.setOnClickListener {
                itemClickListener?.onChapterMoreClick()
            }
            // Matches the validation rule: one chapter, or any chapter that is not last, must have
            // a target. For the last of three, showTarget is false.
            val showTarget = chapterCount == 1 || !isLast
            //outcome_hint_listener 标签提示语监听器
            val hints = if (chapterCount == 1) {
                BaseR.string.Creat_Scripted_Story_chapter_outcome_hint1_240
            } else if (isLast) {
                BaseR.string.Creat_Scripted_Story_outcome_optional_hint_240
            } else {
                BaseR.string.Creat_Scripted_Story_chapter_outcome_hint_240
            }
            // The chosen hint is also passed to onDescChapterClick, so the detail screen can show
            // the same prompt.
            val hint = binding.root.context.getString(hints)
            binding.inputDesc.editView.setHint(hint)
            //outcome_tag_visibility_listener 标签可见性监听器
            when {
                //只有一章时，隐藏标签
                chapterCount == 1 -> {
                    binding.tvChapterMark.visibility = View.GONE
                }
                //最后一章时，显示标签
                isLast -> {
                    binding.tvChapterMark.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvChapterMark.visibility = View.GONE
                }
            }
            //outcome_more_click_listener 更多按钮点击事件
            binding.ivDescMore.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects the row's
                // current position even if items moved after bind.
                itemClickListener?.onDescChapterClick(bindingAdapterPosition, hint)
            }
            //description_style_listener 描述样式监听器
            val descText = when {
                //只有一章时，描述为必填
                chapterCount == 1 -> {
                    binding.root.context.getString(BaseR.string.Creat_Scripted_Story_chapter_outcome_label_240)
                }
                //最后一章时，描述为可选
                isLast -> {
                    binding.root.context.getString(BaseR.string.Creat_Scripted_Story_outcome_optional_label_240)
                }
                else -> {
                    binding.root.context.getString(BaseR.string.Creat_Scripted_Story_chapter_outcome_label_240)
                }
            }
            // The label uses the same three-way choice as the hint; the single-chapter and
            // middle-chapter cases share the required label.
            binding.tvDes.text  = descText
            // 1. 先移除旧的 TextWatcher，避免重复
            watcherContext?.let { binding.inputContent.editView.removeTextChangedListener(it) }
            watcherTarget?.let { binding.inputDesc.editView.removeTextChangedListener(it) }

            // 2. 写入 UI：注意用 Chapter 的字段名
            binding.inputContent.editView.setText(item.nodeContext ?: "")
            // Both fields are filled while no watcher is attached, so loading text never writes
            // back into the item or clears its flags.
            binding.inputDesc.editView.setText(item.nodeTarget  ?: "")

            // 3. 构造 nodeContext 的 Watcher，并保存
            watcherContext = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every change to the content field is copied to the item, whether or not the
                    // field has focus.
                    item.nodeContext = s.toString()
                    // Clearing the flag only changes the model. The red mark drawn by setRed stays
                    // until the row is bound again.
                    item.invalidContext = false
                }
            }.also {
                binding.inputContent.editView.addTextChangedListener(it)
            }

            // 4. 构造 nodeTarget 的 Watcher，并保存
            watcherTarget = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // The target is copied only while its field has focus, so only user typing
                    // updates nodeTarget.
                    if (binding.inputDesc.editView.isFocused) {
                        item.nodeTarget = s.toString()
                        item.invalidTarget = false
                    }
                }
            }.also {
                binding.inputDesc.editView.addTextChangedListener(it)
            }
// 校验 nodeContext：始终为必填
            binding.inputContent.setRed(item.invalidContext)

// 校验 nodeTarget：
// - 如果只有一个章节，必填
// - 如果有多个章节，只有最后一个可以为空，其他都必填
            if (showTarget) {
                // A required target shows red exactly when the last validation found it blank.
                binding.inputDesc.setRed(item.invalidTarget)
            } else {
                // An optional final target never shows red. The flag is forced to false here, so a
                // mark left from an earlier layout, such as when this chapter was not last, is
                // dropped.
                item.invalidTarget = false
                binding.inputDesc.setRed(item.invalidTarget)
            }

            currentItem = item
            binding.selectChapterRoleTxt.setText(item.chapterTitle)
            binding.tvCreateStory.isVisible= item.showCreateStoryTip
            binding.imMore.setOnClickListener {
                itemClickListener?.onMoreChapterClick(bindingAdapterPosition)
            }
            // The saved expanded state is applied on every bind, so a recycled holder does not
            // keep the previous chapter's state.
            setExpandState(item.isExpanded)

            binding.imExpand.setOnClickListener {
                item.isExpanded = !item.isExpanded
                setExpandState(item.isExpanded)
                // setExpandState already fills the finish status when folding. On expanding,
                // linFinish ends INVISIBLE here, which keeps its space, while a fresh bind leaves
                // it GONE.
                if (!item.isExpanded) {
                    updateFinishStatusIfFolded()
                }else{
                    binding.linFinish.visibility = View.INVISIBLE
                }
            }

            // This replaces the title set a few lines above. A null or blank chapter title shows
            // the fallback label instead.
            binding.selectChapterRoleTxt.text = item.chapterTitle.takeIf { it?.isNotBlank()==true } ?: "新章节"

            // The picture views and module are rebuilt unless the existing module's tag equals
            // this item. With no module yet, null is compared with a non-null item, so the first
            // bind always rebuilds.
            if (imageModule?.tag != item) {
                imageModule?.reset()
                // The old picture view is removed before a fresh one is inflated into the
                // container, so only one picture view is ever present.
                binding.picContainer.removeAllViews()
                val picBinding = ItemCreateStoryPicViewBinding.inflate(
                    LayoutInflater.from(binding.picContainer.context),
                    binding.picContainer,
                    true
                )
                // A picture module is made only when the click listener is also a BaseFragment,
                // because the module needs a fragment to pick media.
                val fragment = itemClickListener as? BaseFragment
                if (fragment != null) {
                    imageModule = NewImageModule(
                        fragment,
                        NewImageModule.ChapterImageBindingAdapter(picBinding)
                    ) { media ->
                        item.media = media
                        // A picked image is stored on the item first and then reported with the
                        // row's current position.
                        itemClickListener?.onMediaSelected(bindingAdapterPosition, media)
                    }
                }
            }
            // Shows the item's saved media if it has any, and otherwise clears the module, so a
            // recycled holder does not show another chapter's picture.
            item.media?.let { imageModule?.doShowMedia(it) } ?: imageModule?.reset()

            binding.tvCreateStory.setOnClickListener {
                itemClickListener?.onCreateChapterItemClick(bindingAdapterPosition)
            }
        }

    }

    /**
     * Binds the story content form: title, description, opening, background, role and picture.
     * Edits flow back into the item through focus-guarded watchers, which also notify
     * contentChangedListener.
     */
    class ContentViewHolder(
        private val binding: CreateStoryContentBinding,
        private val itemClickListener: StoryItemClickListener?,
        private val contentChangedListener: OnContentChangedListener?,
        private val singleRoleMode: Boolean // 单角色模式
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on the first bind and reused by later binds of this holder.
         */
        private var imageModule: NewImageModule? = null

        fun bind(item: StoryItem.Content,simpleMode: Boolean) {

            // In single-role mode the role switch label is hidden.
            binding.roleRight.isVisible = !singleRoleMode
            binding.ivBg.setOnClickListener {
                itemClickListener?.onBgClick(bindingAdapterPosition)
            }

            // 基础内容绑定
            binding.inputTitle.editView.setText(item.storyTitle ?: "")
            binding.inputDescripe.editView.setText(item.storyDesc ?: "")
            binding.inputOpen.editView.setText(item.openingOfStory ?: "")
            binding.inputStoryBackground.editView.setText(item.globalStorySetting?:"")

            // This watcher is attached after the text is filled, and it acts only while the field
            // has focus. Loading text therefore never marks content as changed.
            binding.inputTitle.editView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // 仅在输入框获得焦点时同步故事标题
                    if(binding.inputTitle.editView.isFocused){
                        val inputTitle = s.toString()
                        item.storyTitle = inputTitle
                        contentChangedListener?.onContentChanged()
                        //满足需求时 直接清除错误信息
                        if(inputTitle.isNotBlank()){
                            // The flag is only ever cleared here. Clearing the field again does
                            // not set it back; only checkAllAndHighlight does that.
                            item.invalidTitle= false
                        }
                    }

                }
            })
            // Unlike the other three fields, the background setting is stored without a focus
            // check and without notifying contentChangedListener, and validation does not check
            // it.
            binding.inputStoryBackground.editView.doAfterTextChanged {
                item.globalStorySetting = it.toString()
            }
            binding.inputDescripe.editView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    //介绍表单为空禁止提交
                    if(binding.inputDescripe.editView.isFocused){
                        //介绍 不为空时 清除红框标记
                        val inputDesc = s.toString()
                        item.storyDesc = inputDesc
                        contentChangedListener?.onContentChanged()
                        // The same rule as the title: a non-blank description clears its red flag,
                        // and a blank one leaves the flag as it was.
                        if(inputDesc.isNotBlank()){
                            item.invalidDesc= false
                        }

                    }

                }
            })
            binding.inputOpen.editView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }
                override fun afterTextChanged(s: Editable?) {

                    if(binding.inputOpen.editView.isFocused){
                        //开场白不为空时 清除红框标记
                        val inputOpen = s.toString()
                        item.openingOfStory = inputOpen
                        contentChangedListener?.onContentChanged()
                        // The opening follows the same pattern: it is stored and reported while
                        // the field has focus, and its flag is cleared once the text is non-blank.
                        if(inputOpen.isNotBlank()){
                            item.invalidOpening = false
                        }
                    }

                }
            })



            // The story background section and the image container are opposites; the item decides
            // which one appears.
            binding.linStoryBackground.isVisible = item.showStoryBackground
            binding.imageviewConstraintLayout.isVisible = !item.showStoryBackground

            // 角色选择绑定
            val selectBean = item.selectBean
            // With no role selected, the prompt is shown and the switch label is emptied.
            // Otherwise the role's name and resized avatar are shown.
            if (selectBean == null) {
                binding.selectRoleTxt.isVisible = true
                binding.roleRight.text = ""
            } else {
                binding.roleRight.text = getString(BaseR.string.Creat_Daily_change_role)
                binding.selectRoleTxt.isVisible = false
                // 角色头像和名称绑定
                binding.roleName.text = selectBean.npcName
                binding.avatar.loadCircleImg(
                    AppUtil.getResizeImageUrl2(selectBean.profileUrl, selectBean.stylesUrl),
                    ResR.drawable.ic_default_cover
                )
            }

            // 角色选择点击事件
            binding.roleLayout.setOnClickListener {
                // The role's npc_id is added to the event only when a role is selected; otherwise
                // the event is sent with an empty map.
                val param = mutableMapOf<String, String>().apply {
                    if (selectBean != null) {
                        put("npc_id", selectBean.npcId.toString())
                    }
                }
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT, "变换角色", param)
                itemClickListener?.onRoleLayoutClick(bindingAdapterPosition)
            }

            // 图片模块初始化
            if (imageModule == null) {
                // Like the chapter picture, this needs the click listener to be a BaseFragment.
                // Otherwise the holder has no picture module, and the null-safe calls below do
                // nothing.
                val fragment = itemClickListener as? BaseFragment
                if (fragment != null) {
                    imageModule = NewImageModule(
                        fragment,
                        NewImageModule.ContentImageBindingAdapter(binding)
                    ) { media ->
                        item.media = media
                        itemClickListener?.onMediaSelected(bindingAdapterPosition, media)
                        // A picked picture counts as a content change, just like typing into the
                        // guarded fields.
                        contentChangedListener?.onContentChanged()

                    }
                }
            }

            // Shows the item's media if it has any, and otherwise clears the module, so the
            // picture always matches the item just bound.
            item.media?.let { imageModule?.doShowMedia(it) } ?: imageModule?.reset()
            item.apply {
                // The red marks come from the flags that checkAllAndHighlight sets and the
                // watchers clear. They are redrawn only on bind, which is why the validation
                // notifies the failing rows.
                binding.inputTitle.setRed(invalidTitle)
                binding.inputDescripe.setRed(invalidDesc)
                binding.inputOpen.setRed(invalidOpening)
            }

        }
    }

}
