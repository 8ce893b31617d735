/*
 * Shows a full-screen dialog that plays a card-flip reveal when an intimacy level is reached.
 * show() puts the response and NPC id into the arguments and keeps the dismiss listener in a
 * field. onViewCreated reads the arguments and picks the locked and opened card images by level.
 * It then schedules flipCard() for 500 ms later and reports the start to the activity-scoped
 * ChatViewModel, using an empty NPC id when none was passed. flipCard() turns the locked card
 * edge-on, then brings the opened group in and starts the Lottie effects. The animEnd flag blocks
 * tap-to-dismiss until that first rotation has finished.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiUpDialogBinding
import com.allarel.dawn.aigc.scene.chat.http.IntiPopQueryResp
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.widget.Rotate3dAnimation

open class IntiLevelUpDialog : MDialog() {

    private val chatVM: ChatViewModel by activityViewModels()
    /**
     * Set only through show(), and called from onDismiss after the base class has handled the
     * dismissal.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private lateinit var binding: ChatIntiUpDialogBinding

    override fun getLayoutRes() = R.layout.chat_inti_up_dialog
    override fun getWidth() = -1
    override fun getHeight() = -1

    private fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * animEnd turns true at the end of the first rotation, and taps on the root do nothing until
     * then; isFront is true while the locked card faces the user and is toggled once per rotation.
     */
    private var animEnd = false
    private var isFront = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.IntiLevelDialogFull)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ChatIntiUpDialogBinding.bind(view)
        // Without the response there is nothing to draw, so the dialog dismisses at once and no
        // flip or report happens.
        val data = arguments?.getParcelable<IntiPopQueryResp>(KEY_INFO)
        if (data == null) {
            safeDismiss(this, true)
            return
        }

        // Removes the dim, lets the layout extend behind the status and navigation bars, and has
        // the window draw their backgrounds.
        dialog?.window?.apply {

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
        }

        // set card res
        val (lockedRes, openedRes) = when (data.intimacyLevel) {
            // Levels 1 and 2 have their own images; any other value, including 0 or a negative
            // level, falls through to set 3.
            1 -> Pair(
                R.drawable.chat_inti_card_locked_1,
                R.drawable.chat_inti_card_opened_1
            )

            2 -> Pair(
                R.drawable.chat_inti_card_locked_2,
                R.drawable.chat_inti_card_opened_2
            )

            else -> Pair(
                R.drawable.chat_inti_card_locked_3,
                R.drawable.chat_inti_card_opened_3
            )
        }

        binding.cardOpenedImg.setImageResource(openedRes)
        binding.cardLockedImg.setImageResource(lockedRes)

        // By the time this 500 ms delay ends the card has normally been laid out, so flipCard()
        // reads a measured width and height for the pivot.
        binding.cardLockedImg.postDelayed({
            // start anim
            flipCard()
        }, 500)

        binding.root.doubleClick {
            if (animEnd) {
                safeDismiss(this@IntiLevelUpDialog, true)
            }
        }

        // Safe calls leave the text empty when the unlock or level-up section is missing from the
        // response.
        binding.openTitle.text = data.levelUnlockPop?.title
        binding.openDesc.text = data.levelUnlockPop?.popupContent

        binding.upDesc.text = data.levelUpPop?.title
        binding.descView.text = data.levelUpPop?.popupContent

        // report anim start
        chatVM.setIntiPopStarted(
            arguments?.getString(KEY_NPC_ID) ?: "",
            data.intimacyProductCode
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    @SuppressLint("Recycle")
    private fun flipCard() {
        // Only a front-facing card starts a flip, so after the first flip sets isFront to false,
        // later calls return here.
        if (!isFront) return
        val cardFront = binding.cardLockedImg
        val cardBack = binding.cardOpenGroup

        // The pivot is the card's centre and the depth equals half its width, e.g. a 300 px wide
        // card turns around x=150 with depth 150.
        val centerX = cardFront.width / 2f
        val centerY = cardFront.height / 2f

        val depth = centerX

        // Front goes 0 to -90 degrees, ending edge-on, and the back goes 90 to 0, so the two 300
        // ms halves read as one 180 degree turn of about 600 ms; fillAfter keeps the edge-on front
        // hidden.
        val rotateFrontToSide =
            Rotate3dAnimation(0f, -90f, centerX, centerY, depth, reverse = true)
        val rotateBackFromSide =
            Rotate3dAnimation(90f, 0f, centerX, centerY, depth, reverse = false)

        rotateFrontToSide.duration = 300
        rotateFrontToSide.fillAfter = true
        rotateFrontToSide.interpolator = LinearInterpolator()

        rotateBackFromSide.duration = 300
        rotateBackFromSide.fillAfter = true
        rotateBackFromSide.interpolator = LinearInterpolator()

        rotateFrontToSide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // isFront is still the old value here, so the true branch is the locked-to-open
                // case and the toggle comes after it.
                if (isFront) {
                    cardBack.startAnimation(rotateBackFromSide)
                    // lottie play
                    binding.lottieDot.visibility = View.VISIBLE
                    binding.lottieDot.playAnimation()

                    binding.lottieSplash.visibility = View.VISIBLE
                    binding.lottieSplash.playAnimation()
                } else {
                    cardFront.startAnimation(rotateBackFromSide)
                }
                isFront = !isFront
                // After the toggle, the description shows only while the opened side faces the
                // user.
                binding.descGroup.visibility = if (isFront) View.GONE else View.VISIBLE
                animEnd = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // The same first-half animation turns whichever side is currently visible.
        if (isFront) {
            cardFront.startAnimation(rotateFrontToSide)
        } else {
            cardBack.startAnimation(rotateFrontToSide)
        }
    }

    companion object {

        private const val KEY_NPC_ID = "npc_id"
        private const val KEY_INFO = "inti_info"

        /**
         * Each call creates a new dialog, and it is shown under the tag "inti_level_up_dialog".
         */
        fun show(
            level: IntiPopQueryResp,
            npcId: String?,
            manager: FragmentManager,
            dismissListener: DialogInterface.OnDismissListener
        ) {
            with(IntiLevelUpDialog()) {
                val bundle = Bundle()
                bundle.putParcelable(KEY_INFO, level)
                bundle.putString(KEY_NPC_ID, npcId)
                arguments = bundle
                setOnDismissListener(dismissListener)
                showSafe(this, manager, "inti_level_up_dialog")
            }
        }
    }

}
