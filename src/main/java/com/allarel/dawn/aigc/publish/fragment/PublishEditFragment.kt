/*
 * Runs a publish-editing screen that ties a text field, a media picker grid, a public/private
 * toggle and a music module to one publish button. Text edits, media list changes and music
 * selection each re-run changePublishView, which enables the button only when text and media exist
 * and there is either a video or a chosen music bean. Music-list results from the view model's
 * live data are handed to the music module. Subclasses may override the default visibility, state
 * handling and publish action. The music module is created last in onViewCreated and destroyed in
 * onDestroyView.
 */
package com.allarel.dawn.aigc.publish.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout
import com.allarel.dawn.aigc.picselect.lib.widget.OnMediaListChangeCallBack
import com.allarel.dawn.aigc.publish.ExpendInputView
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.SelectMusicBean
import com.allarel.dawn.aigc.publish.dialog.PublishViewStateDialog
import com.allarel.dawn.aigc.publish.viewmodel.PublishUiState
import com.allarel.dawn.aigc.publish.viewmodel.PublishViewModel

/**
 * Generic over the binding type so subclasses can supply their own layout; the layout must contain
 * every id looked up in onViewCreated.
 */
open class PublishEditFragment<T : ViewBinding> : BaseViewBindingFragment<T>() {

    val vm: PublishViewModel by viewModels()
    /**
     * Stays null until the end of onViewCreated, and a null module counts as no music chosen in
     * both the publish check and the back check.
     */
    var musicModel: MusicModule? = null

    lateinit var expandInputView: ExpendInputView
    var bottomView: View? = null
    var picSelect: ImageGrideLayout? = null

    var publishView: View? = null
    var publicOrPrivateImg: ImageView? = null
    var publicOrPrivateTxt: TextView? = null

    /**
     * Set from defaultPublicState() on creation, then replaced by the value returned from the
     * visibility dialog.
     */
    var isPublic = false

    /**
     * Example: text plus one image and no music gives no video and a null musicBean, so the button
     * is disabled; text plus one video is enabled without music; empty text or an empty media list
     * disables it either way.
     */
    private fun changePublishView() {
        if (picSelect?.getMediaDatas().isNullOrEmpty() || expandInputView.editView.text.isNullOrEmpty() || (picSelect?.getMediaDatas()?.any {
                PictureMimeType.isHasVideo(it.mimeType) } != true && musicModel?.musicBean == null)
        ) {
            publishView?.alpha = 0.3f
            publishView?.isEnabled = false
        } else {
            publishView?.alpha = 1.0f
            publishView?.isEnabled = true
        }

    }

    /**
     * A music choice can satisfy the no-video branch of the check, so the button state is
     * recomputed.
     */
    private fun onMusicSelected(musicBean: SelectMusicBean) {
        changePublishView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.ivBack).doubleClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        publishView  = view.findViewById<View>(R.id.publish)
        publishView?.doubleClick {
            onPublishClick()
        }
        // Starts disabled because the text and media are empty when the view is created.
        publishView?.alpha = 0.3f
        publishView?.isEnabled = false

        view.findViewById<View>(R.id.publicOrPrivateState).doubleClick {
            onPublicOrPrivateClick()
        }

        expandInputView = view.findViewById(R.id.expandInputView)

        expandInputView.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                changePublishView()
            }

        })

        picSelect = view.findViewById(R.id.picSelect)
        picSelect?.onMediaListChangeCallBack = object : OnMediaListChangeCallBack {
            override fun onMediaListChange(medias: List<LocalMedia>) {
                doMediaListChange(medias)
            }

        }
        picSelect?.minVideoDuration = 5

        publicOrPrivateImg = view.findViewById(R.id.publicOrPrivateStateImg)
        publicOrPrivateTxt = view.findViewById(R.id.publicOrPrivateStateTxt)
        bottomView = view.findViewById(R.id.functionContent)
        expandInputView.bottomAnrcView = bottomView

        // Requests the soft keyboard on the edit field 500 ms after view creation, posted through
        // the root view.
        binding.root.postDelayed({
            KeyboardUtils.showSoftInput(expandInputView.editView)
        }, 500)

        // Only a return value of 1 means public; any other value starts the screen as private.
        isPublic = defaultPublicState() == 1
        updatePublicOrPrivateView()

        vm.publishLiveData.observe(viewLifecycleOwner) { uiState ->
            onUiState(uiState)
        }

        // The callback recomputes the button state whenever a music bean is selected.
        musicModel = MusicModule(this, vm, view) {
            onMusicSelected(it)
        }
    }

    open fun defaultPublicState(): Int {
        return 1
    }

    open fun updatePublicOrPrivateView() {
        if (isPublic) {
            publicOrPrivateImg?.setBackgroundResource(R.drawable.ic_public_state_public_normal)
            publicOrPrivateTxt?.text = getString(R.string.publish_public)
        } else {
            publicOrPrivateImg?.setBackgroundResource(R.drawable.ic_public_state_private_normal)
            publicOrPrivateTxt?.text = getString(R.string.publish_private)
        }
    }

    /**
     * Only a successful music-list load is handled here, passing the record data to the music
     * module; other states are left to subclasses.
     */
    open fun onUiState(state: PublishUiState) {
        if (state is PublishUiState.getMusicListSuccess) {
            musicModel?.onDefaultMusicLoad(state.musicRecordData)
        }
    }

    /**
     * The base action only calls pauseOrPlay(true); subclasses add the actual publishing.
     */
    open fun onPublishClick() {
        musicModel?.pauseOrPlay(true)
    }


    private fun onPublicOrPrivateClick() {
        // The dialog receives the current state, and its result is written back and redrawn.
        PublishViewStateDialog(isPublic) {
            isPublic = it
            updatePublicOrPrivateView()
        }.showSafe(parentFragmentManager, "PublishViewStateDialog")
    }

    /**
     * When the list gains a video, the bottom function area is hidden and pauseOrPlay(true) is
     * called; when no video remains, the area is shown again. The visibility checks keep these
     * steps from repeating on every list change.
     */
    private fun doMediaListChange(medias: List<LocalMedia>) {
        changePublishView()

        val hasVideo = medias.any { PictureMimeType.isHasVideo(it.mimeType) }
        bottomView?.let {
            if (hasVideo && it.visibility == View.VISIBLE) {
                musicModel?.pauseOrPlay(true)
                it.visibility = View.GONE
            } else if (!hasVideo && it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun enableBackDispatcher(): Boolean {
        return true
    }

    /**
     * Leaves at once when text, media and music are all empty; otherwise it asks for confirmation
     * first. Both paths release the picker before finishing the activity.
     */
    override fun onBackpressed() {
        super.onBackpressed()
        if (expandInputView.editView.text.isNullOrEmpty() && picSelect?.getMediaDatas().isNullOrEmpty() && musicModel?.musicBean == null) {
            picSelect?.release()
            activity?.finish()
        } else {
            DialogUtil.showDialogWithTitle(requireActivity().supportFragmentManager,
                getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_quit),
                getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_quit_popup1),
                getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_quit_button2),
                getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_quit_button1)) {
                picSelect?.release()
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        musicModel?.destory()

        // Detaching the callback stops the picker from calling into this fragment after its view
        // is gone.
        picSelect?.onMediaListChangeCallBack = null
    }

    override fun onPause() {
        super.onPause()

        // Repeats the pauseOrPlay(true) call whenever the fragment leaves the foreground.
        musicModel?.pauseOrPlay(true)
    }
}
