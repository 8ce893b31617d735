/*
 * Shows clone tone configurations in a list whose first row is a base tone row and whose other
 * rows are per-emotion rows, and mirrors the player's state on the selected row. fillData loads
 * the list and puts the required entry first. Clicks change selectedPos and report the chosen
 * config to the host activity, which then drives playback and calls notifyPlayStateChange. Play
 * and selection updates reach rows as integer payloads, which the three-argument onBindViewHolder
 * handles; full binds read the shared state and selectedPos fields. Rows keep their config in the
 * root view's tag and their position in the name view's tag.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.GaiToneSetBaseBinding
import com.allarel.dawn.aigc.scene.chat.databinding.GaiToneSetMotionBinding
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.player.PlayerState

/**
 * Payload codes passed with notifyItemChanged so a row updates only its play or selection visuals
 * instead of fully rebinding; the payload onBindViewHolder matches them.
 */
private const val UPDATE_PLAY_END = 11

private const val UPDATE_PLAY_PLAYING = 12

private const val UPDATE_SELECT_CHANGE = 13

private const val UPDATE_PLAY_LOADING = 14

private const val TAG = "TtsCloneSetAdapter"

/**
 * View type of the row at position 0; all other positions use the default type from super. It is
 * compared only with view types, never with payload codes.
 */
private const val TYPE_BASE = 11

class TtsCloneSetAdapter(private val host: TtsCloneSetActivity) :
    RecyclerView.Adapter<TtsCloneSetAdapter.BaseHolder>() {

    /**
     * Last player state received; full binds use it to draw the play view of the selected row.
     */
    private var state: PlayerState = PlayerState.Paused()

    private val list = mutableListOf<CloneConfig>()
    /**
     * Adapter position of the selected row, or -1 when none has been clicked.
     */
    private var selectedPos = -1

    /**
     * Finds the entry by emotion, marks it as not recorded, clears its preview URL and redraws
     * that row; an unknown emotion changes nothing.
     */
    fun delete(config: CloneConfig) {
        val find = list.find { it.emotion == config.emotion }
        find?.apply {
            isSet = false
            previewUrl = null
            notifyItemChanged(list.indexOf(this))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fillData(configList: List<CloneConfig>) {
        list.clear()
        list.addAll(configList)
        // The required entry is always shown first, as the base tone item
        configList.find { it.required == true }?.apply {
            // Only the first required entry found is moved; without one, the given order is kept.
            list.remove(this)
            list.add(0, this)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position 0 always gets the base holder, whatever entry sits there, which matches fillData
     * moving the required entry to the front.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_BASE
        return super.getItemViewType(position)
    }

    fun notifyPlayStateChange(state: PlayerState) {
        Logger.d(TAG, "onPlayStateChange: state=$state")
        this.state = state
        // Only the selected row is told; Paused and Error both end its play animation.
        when (state) {
            is PlayerState.Paused -> {
                notifyItemChanged(selectedPos, UPDATE_PLAY_END)
            }

            is PlayerState.Loading -> {
                notifyItemChanged(selectedPos, UPDATE_PLAY_LOADING)
            }

            is PlayerState.Playing -> {
                notifyItemChanged(selectedPos, UPDATE_PLAY_PLAYING)
            }

            is PlayerState.Error -> {
                notifyItemChanged(selectedPos, UPDATE_PLAY_END)
            }
        }
    }

    /**
     * Like delete, it matches by emotion, but marks the entry as recorded before clearing its
     * preview URL and redrawing its row.
     */
    fun reset(config: CloneConfig) {
        val find = list.find { it.emotion == config.emotion }
        find?.apply {
            isSet = true
            previewUrl = null
            notifyItemChanged(list.indexOf(this))
        }
    }

    /**
     * Switches on the binding type so it covers both row kinds; any other binding type is ignored.
     */
    fun setSelected(binding: ViewBinding, select: Boolean) {
        when (binding) {
            is GaiToneSetBaseBinding -> {
                binding.baseBg.isSelected = select
                binding.playState.setSelect(select)
            }

            is GaiToneSetMotionBinding -> {
                binding.bgView.isSelected = select
                binding.playState.setSelect(select)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BASE) {
            ToneBaseHolder(GaiToneSetBaseBinding.inflate(inflater, parent, false))
        } else {
            MotionHolder(GaiToneSetMotionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind, which super routes to the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is read, and anything other than one of the Int codes is ignored.
        val p = payloads[0]
        if (p is Int) {
            when (p) {
                UPDATE_PLAY_END -> {
                    // The play view is told whether this row is still selected, and the name loses
                    // its highlight.
                    holder.onPlayEnd(position == selectedPos)
                    holder.nameView.isSelected = false
                }

                UPDATE_PLAY_PLAYING -> {
                    holder.startAnim()
                }

                UPDATE_PLAY_LOADING -> {
                    holder.playLoading()
                }

                UPDATE_SELECT_CHANGE -> {
                    // Sent to both the old and the new selected row, so each works out its own
                    // look from selectedPos.
                    holder.nameView.isSelected = position == selectedPos
                    setSelected(holder.bind, position == selectedPos)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Each holder type has its own bind; both store the config and position in view tags for
        // the click handlers.
        if (holder is MotionHolder) {
            holder.bind(list[position], position)
        } else if (holder is ToneBaseHolder) {
            holder.bind(list[position], position)
        }
    }

    /**
     * Common base for both row kinds, giving the adapter a play view, a name view and the shared
     * selection logic.
     */
    abstract inner class BaseHolder(val bind: ViewBinding) : RecyclerView.ViewHolder(bind.root) {
        abstract val playView: TtsTonePlayView
        abstract val nameView: TextView
        fun onPlayEnd(select: Boolean) {
            playView.onPlayEnd(select)
        }

        fun playLoading() {
            playView.playLoading()
        }

        fun startAnim() {
            playView.startAnim()
        }

        /**
         * Moves the selection to this row. With pre 2 and a click on row 4, rows 2 and 4 both get
         * UPDATE_SELECT_CHANGE; clicking row 2 again notifies row 2 only once. The host then gets
         * the config from the row's tag.
         */
        fun onItemClick() {
            // The name view's tag carries the adapter position of the item
            (nameView.tag as? Int)?.let { p ->
                val pre = selectedPos
                Logger.d(TAG, "onItemClick: pos=$p, pre=$pre")
                nameView.isSelected = true
                selectedPos = p
                // -1 means there was no earlier selection, so no old row is redrawn.
                pre.takeIf { it >= 0 }?.apply {
                    notifyItemChanged(this, UPDATE_SELECT_CHANGE)
                }
                if (pre != selectedPos) {
                    notifyItemChanged(selectedPos, UPDATE_SELECT_CHANGE)
                }
                (itemView.tag as? CloneConfig).apply {
                    // apply runs on the nullable cast, so the host is called even when the tag is
                    // not a config and then receives null.
                    host.onSelectChange(this)
                }
            }
        }
    }

    inner class ToneBaseHolder(private val binding: GaiToneSetBaseBinding) :
        BaseHolder(binding) {
        override val playView: TtsTonePlayView
            get() = binding.playState
        override val nameView: TextView
            get() = binding.nameView

        /**
         * The reset view asks the host to re-record the base tone with the false flag, while the
         * click area selects the row.
         */
        init {
            binding.resetView.debounceClick {
                (binding.root.tag as? CloneConfig)?.apply {
                    host.reset(this, false)
                }
            }
            binding.clickArea.debounceClick {
                onItemClick()
            }
        }

        fun bind(data: CloneConfig, pos: Int) {
            binding.root.tag = data
            binding.nameView.tag = pos
            binding.nameView.text = data.description
            // The label reads reset when the entry is recorded and record when it is not.
            binding.resetView.setText(if (data.isSet) R.string.gai_tts_record_reset else R.string.gai_tts_motion_record)
            binding.playState.setState(
                pos == selectedPos,
                state
            )
            // The name stays highlighted only while the row is selected and the player is not
            // stopped.
            binding.nameView.isSelected =
                pos == selectedPos && !state.isStopped
        }
    }

    inner class MotionHolder(val binding: GaiToneSetMotionBinding) : BaseHolder(binding) {
        override val playView: TtsTonePlayView
            get() = binding.playState
        override val nameView: TextView
            get() = binding.nameView

        /**
         * The click area selects the row, the more area opens the host's popup anchored on the
         * more view, and the action view starts recording.
         */
        init {
            binding.clickArea.debounceClick {
                onItemClick(binding)
            }
            binding.moreArea.debounceClick {
                host.showPop(binding.moreView)
            }
            binding.actionView.debounceClick {
                // bind sets this label on recorded entries, so clicks on them do nothing and only
                // unrecorded entries reach host.reset with the true flag.
                if (binding.actionView.text == getString(R.string.gai_tts_motion_recorded)) return@debounceClick
                val config = binding.root.tag as? CloneConfig
                config?.apply {
                    host.reset(this, true)
                }
            }
        }

        /**
         * Unrecorded entries only show a toast and are never selected. When the root view is
         * already marked selected, the host is told again without touching selectedPos.
         */
        private fun onItemClick(binding: GaiToneSetMotionBinding) {
            val config = binding.root.tag as? CloneConfig ?: return
            if (!config.isSet) {
                showToast(getString(R.string.gai_tts_need_record))
                return
            }
            if (binding.root.isSelected) {
                host.onSelectChange(config)
            } else {
                onItemClick()
            }
        }

        fun bind(data: CloneConfig, position: Int) {
            binding.root.tag = data
            binding.nameView.text = data.description
            binding.nameView.tag = position
            val set = data.isSet
            binding.moreView.tag = data
            // The more menu exists only for recorded entries.
            binding.moreView.isVisible = set
            binding.moreArea.isVisible = set
            binding.actionView.isSelected = !set
            // A drawable id of 0 removes the icon, so only unrecorded entries show the add icon
            // beside the record label.
            binding.actionView
                .setCompoundDrawablesWithIntrinsicBounds(
                if (set) 0 else R.drawable.gai_tts_motion_add,
                0,
                0,
                0
            )
            // The action click guard compares against this text.
            binding.actionView.setText(if (!set) R.string.gai_tts_motion_record else R.string.gai_tts_motion_recorded)
            binding.nameView.isSelected =
                position == selectedPos && !state.isStopped
            // Unlike the name, the background follows selection alone, whatever the player state.
            binding.bgView.isSelected = position == selectedPos
            binding.playState.setState(
                position == selectedPos,
                state
            )
        }

    }
}
