/*
 * Backs a RecyclerView list of tone entries that has an optional trailing row, one selected index,
 * and a play-state indicator on the selected row. fillData, insert and delete change the list and
 * reset the selected index and tail flag before a full refresh; updateIndex takes the selection
 * from the host's current tone name. Row clicks move the selection with payload rebinds and report
 * the tapped entry through onSelectChange. onPlayStateChange stores the latest player state and
 * refreshes only the selected row, so only its indicator changes.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTtsLayoutToneBinding
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsListTailBinding
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_CUSTOM
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_FEMALE
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_MALE
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.player.PlayerState

/**
 * In a custom list, the tail row appears once the list holds this many entries; for example, 3
 * custom entries give 4 rows.
 */
const val CUSTOM_LIMIT = 3
private val TAG = "TtsToneAdapter"
/**
 * Other positions use the default view type 0 from super, so this only has to differ from 0.
 */
private const val TYPE_TAIL = 11
/**
 * Payload codes are passed to notifyItemChanged and matched in the payload overload of
 * onBindViewHolder.
 */
private const val UPDATE_SELECT_CHANGE = 13
private const val UPDATE_PLAY_END = 11
private const val UPDATE_PLAY_PLAYING = 12
private const val UPDATE_PLAY_LOADING = 14

@SuppressLint("NotifyDataSetChanged")
class TtsToneAdapter(
    private val host: TtsToneActivity,
    private val onSelectChange: (ToneInfo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var showTail = false
    private var isCustom = false
    private val list = mutableListOf<ToneInfo>()
    /**
     * -1 means that no row is selected.
     */
    private var selectedPos: Int = -1

    /**
     * Positions shift after every list change, so the selection is looked up again by name. A null
     * or empty name, or a name that is not in the list, gives -1.
     */
    private fun updateIndex() {
        val t = host.curInfo?.name
        // 默认音色调整显示
        selectedPos = if (t.isNullOrEmpty()) -1 else list.indexOfFirst { t == it.name }
        showTail = isCustom && list.size >= CUSTOM_LIMIT
    }

    /**
     * Entries are matched by equality through indexOf; an entry that is not in the list leaves
     * everything unchanged and triggers no refresh.
     */
    fun delete(info: ToneInfo) {
        val idx: Int = list.indexOf(info)
        if (idx >= 0) {
            list.removeAt(idx)
            updateIndex()
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fillData(data: MutableList<ToneInfo>, selectPos: Int, custom: Boolean) {
        selectedPos = selectPos
        list.clear()
        list.addAll(data)
        isCustom = custom
        showTail = isCustom && list.size >= CUSTOM_LIMIT
        notifyDataSetChanged()
    }

    /**
     * The tail row adds one position after the last tone.
     */
    override fun getItemCount(): Int {
        return if (showTail) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showTail && position == list.size) {
            TYPE_TAIL
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Only custom or unknown genders are appended; any other gender is ignored.
     */
    fun insert(info: ToneInfo, gender: Int?) {
        if (gender == TONE_GENDER_CUSTOM || gender == null) {
            list.add(info)
            updateIndex()
            notifyDataSetChanged()
        }
    }

    /**
     * Only ToneHolder binds data, so list[position] is never read for the tail row at position
     * list.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToneHolder) {
            holder.bind(list[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_TAIL) {
            return TailHolder(
                GaiTtsListTailBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            return ToneHolder(ChatTtsLayoutToneBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Keeps the last player state so that a full bind, through playState.setState, shows it on
     * rows that are bound later.
     */
    private var state: PlayerState = PlayerState.Paused()
    fun onPlayStateChange(state: PlayerState) {
        val pre = this.state
        this.state = state
        Logger.d(TAG, "onPlayStateChange: state=$state, pre=$pre")
        // Paused triggers a full rebind of the selected row, while Loading and Playing send
        // payloads handled by playLoading and startAnim.
        if (state is PlayerState.Paused) {
            notifyItemChanged(selectedPos)
        } else if (state is PlayerState.Loading) {
            notifyItemChanged(selectedPos, UPDATE_PLAY_LOADING)
        } else if (state is PlayerState.Playing) {
            notifyItemChanged(selectedPos, UPDATE_PLAY_PLAYING)
        }
    }

    inner class ToneHolder(val binding: ChatTtsLayoutToneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder, not on every bind. They find the current item
         * through the view tags set in bind.
         */
        init {
            binding.contentArea.debounceClick {
                onItemClick(binding)
            }
            binding.moreArea.debounceClick {
                (binding.root.context as? TtsToneActivity)?.showPop(binding.moreView)
            }
        }

        fun bind(data: ToneInfo, position: Int) {
            // The root, moreArea and moreView carry the ToneInfo; nameView carries the position
            // that onItemClick reads.
            itemView.tag = data
            binding.nameView.tag = position
            binding.moreView.isVisible = data.isCustom()
            binding.moreArea.tag = data
            binding.moreView.tag = data
            binding.tagGroup.isInvisible = isCustom
            this@TtsToneAdapter.setSelected(binding, position == selectedPos)
            binding.nameView.text = data.description
            val sexText = when (data.gender) {
                TONE_GENDER_MALE -> getString(R.string.tts_tones_setting_150_03)
                TONE_GENDER_FEMALE -> getString(R.string.tts_tones_setting_150_02)
                else -> getString(R.string.tts_tones_setting_150_04)
            }
            binding.sexView.text = sexText
            val count = data.useCount
            // The use count shows only in non-custom lists and only when it is positive.
            if (count != null && count > 0 && !isCustom) {
                binding.countView.isVisible = true
                binding.countView.text = AppUtil.context.getString(
                    com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_count,
                    count.format()
                )
            } else {
                binding.countView.isVisible = false
            }
            binding.vipLabel.setRights(data.gender, data.roleId)
            // For custom-gender entries this overrides the earlier tagGroup visibility and shows
            // the creation date instead.
            if (data.gender == TONE_GENDER_CUSTOM) {
                binding.tagGroup.isVisible = false
                binding.dateView.isVisible = true
                // createTime is in seconds and is multiplied by 1000 to get milliseconds; null
                // becomes 0.
                binding.dateView.text = TimeUtil.timeFormat((data.createTime ?: 0L) * 1000L, "yyyy-MM-dd")
            } else {
                binding.tagGroup.isVisible = true
                binding.dateView.isVisible = false
            }
            // ageGroup values 1 to 5 map to their own labels; any other value falls to the unknown
            // label.
            binding.ageView.text = when (data.ageGroup) {
                1 -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_xiaohai)
                2 -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_shaonian)
                3 -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_qingnian)
                4 -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_zhongnian)
                5 -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_laonian)
                else -> getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_tts_age_unknow)
            }
            binding.playState.setState(position == selectedPos, state)
        }

        fun onPlayEnd(select: Boolean) {
            binding.playState.onPlayEnd(select)
        }

        fun playLoading() {
            binding.playState.playLoading()
        }

        fun startAnim() {
            binding.playState.startAnim()
        }

    }

    fun setSelected(binding: ChatTtsLayoutToneBinding, select: Boolean) {
        binding.contentArea.isSelected = select
        binding.playState.setSelect(select)
    }

    /**
     * Tapping the row that is already selected only reports it again. Otherwise the selection
     * moves: with row 2 selected, a tap on row 5 sends UPDATE_SELECT_CHANGE to rows 2 and 5, row 2
     * rebinds as unselected, and then the entry is reported. Entries with a null or empty name are
     * never reported.
     */
    private fun onItemClick(binding: ChatTtsLayoutToneBinding) {
        if (binding.contentArea.isSelected) {
            val data = binding.root.tag as? ToneInfo
            if (data != null && !data.name.isNullOrEmpty()) {
                onSelectChange.invoke(data)
            }
            return
        }

        val pos = binding.nameView.tag as? Int
        if (pos != null) {
            Logger.d(TAG, "onItemClick: pos=$pos, pre=$selectedPos")
            // 如果有选择
            val pre = selectedPos
            selectedPos = pos
            if (pre >= 0) {
                notifyItemChanged(pre, UPDATE_SELECT_CHANGE)
            }
            if (pre != selectedPos) {
                notifyItemChanged(selectedPos, UPDATE_SELECT_CHANGE)
            }
            // 更新UI
            setSelected(binding, true)
            val data = binding.root.tag as? ToneInfo
            if (data != null && !data.name.isNullOrEmpty()) {
                onSelectChange.invoke(data)
            }
        }
    }

    /**
     * Only the first payload is read, and only when it is an Int bound to a ToneHolder; otherwise
     * nothing changes. An empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val ret = payloads[0]
            if (ret is Int && holder is ToneHolder) {
                Logger.d(TAG, "onBindViewHolder: ret=$ret")
                when (ret) {
                    UPDATE_PLAY_END -> {
                        holder.onPlayEnd(position == selectedPos)
                    }

                    UPDATE_PLAY_LOADING -> {
                        holder.playLoading()
                    }

                    UPDATE_PLAY_PLAYING -> {
                        holder.startAnim()
                    }

                    UPDATE_SELECT_CHANGE -> {
                        // The selection is compared with selectedPos, so the same code unselects
                        // the old row and selects the new one.
                        setSelected(holder.binding, position == selectedPos)
                    }
                }
            }
        }
    }

    class TailHolder(binding: GaiTtsListTailBinding) : RecyclerView.ViewHolder(binding.root)
}
