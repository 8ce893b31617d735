/*
 * Shows a full-screen dialog that offers to unlock a character's intimacy level and, once the
 * purchase is confirmed, switches to a level-up view with a card-flip animation. show() packs the
 * level, ids, price and currency into the fragment arguments, and onViewCreated reads them back.
 * onViewCreated then fills the locked view, wires the buttons and builds a PayHelper whose
 * callback asks ChatViewModel whether the order is paid. On success it sets isBuyEnd, swaps the
 * layouts and posts the product code to GlobalLiveManager.initBuyLive, and onDismiss later uses
 * isBuyEnd to decide whether to finish the host activity.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.role.IntiLevel
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatIntiTipDialogBinding
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.widget.Rotate3dAnimation

class IntiLevelTipDialog : MDialog() {

    private lateinit var binding: ChatIntiTipDialogBinding

    private val chatVM: ChatViewModel by activityViewModels()

    private var npcId = ""
    /**
     * Stays null until onViewCreated builds it, so onSaveInstanceState skips it if state is saved
     * earlier.
     */
    var payHelper: PayHelper? = null

    /**
     * Set to true only by the pay callback when the order is paid, and read by onDismiss.
     */
    var isBuyEnd = false

    private var level: IntiLevel? = null

    /**
     * Overwritten from the arguments in onViewCreated; currency falls back to "JPY" when the
     * argument is absent.
     */
    var priceValue: Double = 0.0
    var currency: String = ""

    companion object {
        private const val KEY_LEVEL = "inti_level"
        private const val KEY_NPC_ID = "npc_id"
        private const val KEY_NPC_NAME = "npc_name"
        private const val KEY_COVER = "cover"
        private const val KEY_STORE_PRICE_TXT = "store_price_txt"
        private const val KEY_INFO = "inti_info"
        private const val KEY_PRICE_VALUE = "price_value"
        private const val KEY_CURRENCY = "currency"
        /**
         * Everything travels in the arguments Bundle so the dialog can be rebuilt after
         * recreation, which is why level and intiListResp are put as Parcelables.
         */
        fun show(
            level: IntiLevel,
            npcId: String,
            npcName: String?,
            manager: FragmentManager,
            intiListResp: IntiListResp,
            cover: String,
            storePrice: String?,
            priceValue: Double,
            currency: String
        ) {
            val bundle = Bundle()
            val dialog = IntiLevelTipDialog()
            bundle.putParcelable(KEY_LEVEL, level)
            bundle.putString(KEY_NPC_ID, npcId)
            bundle.putString(KEY_NPC_NAME, npcName)
            bundle.putParcelable(KEY_INFO, intiListResp)
            bundle.putString(KEY_COVER, cover)
            bundle.putString(KEY_STORE_PRICE_TXT, storePrice)
            bundle.putDouble(KEY_PRICE_VALUE, priceValue)
            bundle.putString(KEY_CURRENCY, currency)
            dialog.arguments = bundle
            dialog.showSafe(manager, "inti_level_tip_dialog")
        }
    }

    /**
     * animEnd is false while a flip half is running, and the root tap ignores dismissal until it
     * is true again. isFront records which face is showing.
     */
    private var animEnd = true
    private var isFront = true
    /**
     * Returns at once after the first flip because isFront is then false, so the card turns only
     * once. The locked image rotates from 0 to -90 degrees, and its end listener rotates
     * cardOpenGroup from 90 to 0, so the faces swap while the card is edge-on. The pivot is the
     * centre of front, read from its current size, so this must run after layout.
     */
    private fun flipCard() {
        if (!isFront) return
        animEnd = false
        val front = binding.cardLevelUpLockedImg
        val back = binding.cardOpenGroup

        val w2 = front.width / 2f
        val h2 = front.height / 2f
        val closeAnimation = Rotate3dAnimation(0f, -90f, w2, h2, w2, true)
        closeAnimation.duration = 300
        closeAnimation.fillAfter = true
        closeAnimation.interpolator = LinearInterpolator()

        // The fade lasts 450 ms, so descGroup is still appearing after the 300 ms close rotation
        // ends.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 450L
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = LinearInterpolator()

        val openAnimation = Rotate3dAnimation(90f, 0f, w2, h2, w2, false)
        openAnimation.duration = 300
        openAnimation.fillAfter = true
        openAnimation.interpolator = LinearInterpolator()

        closeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (isFront) {
                    back.startAnimation(openAnimation)
                    binding.lottieDot.visibility = View.VISIBLE
                    binding.lottieDot.playAnimation()

                    binding.lottieSplash.visibility = View.VISIBLE
                    binding.lottieSplash.playAnimation()
                } else {
                    front.startAnimation(openAnimation)
                }
                // The flag flips only after the close half ends, and animEnd is cleared from the
                // time the flip starts until this point.
                isFront = !isFront
                animEnd = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if (isFront) {
            binding.descGroup.visibility = View.VISIBLE
            binding.descGroup.startAnimation(alphaAnimation)
            front.startAnimation(closeAnimation)
        } else {
            back.startAnimation(closeAnimation)
        }
    }


    /**
     * Picks the drawable pair from intimacyLevel - 1. Level 2 gives set 1 and level 3 gives set 2,
     * while any other value, such as 1 or 5, falls to set 3. backImg holds the locked drawable for
     * the face that turns away, and frontImg holds the opened one.
     */
    private fun initLevelUpView() {
        val level = level ?: return
        val levelType = level.intimacyLevel
        val curLevel = levelType - 1
        var frontImg = 0
        var backImg = 0
        when (curLevel) {
            1 -> {
                backImg = R.drawable.chat_inti_card_locked_1
                frontImg = R.drawable.chat_inti_card_opened_1
            }

            2 -> {
                backImg = R.drawable.chat_inti_card_locked_2
                frontImg = R.drawable.chat_inti_card_opened_2
            }
            else -> {
                backImg = R.drawable.chat_inti_card_locked_3
                frontImg = R.drawable.chat_inti_card_opened_3
            }
        }
        binding.cardOpenedImg.setImageResource(frontImg)
        binding.cardLevelUpLockedImg.setImageResource(backImg)

        binding.openTitle.text = level.levelUnlockPop?.title
        binding.openDesc.text = level.levelUnlockPop?.popupContent


        binding.upDesc.text = level.levelUpPop?.title
        binding.levelUpDescView.text = level.levelUpPop?.popupContent
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutRes(): Int = R.layout.chat_inti_tip_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog window is created.
        setStyle(STYLE_NO_TITLE, R.style.IntiLevelDialogFull)
	}
	
	/**
	 * After a completed purchase, a host that is not a ChatActivity is finished 100 ms later on
	 * the main thread. Errors are only printed, so super.onDismiss always runs.
	 */
	override fun onDismiss(dialog: DialogInterface) {
        try {
            if (isBuyEnd) {
                val act = activity
                if (act !is ChatActivity) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        act?.finish()
                    }, 100)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        payHelper?.onSaveInstance(outState)
    }
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = ChatIntiTipDialogBinding.bind(view)

        // The level is read once here so the dialog can dismiss early when it is missing, before
        // any view setup.
        val temp = arguments?.getParcelableCus(KEY_LEVEL, IntiLevel::class.java)
        if (temp == null) {
            safeDismiss(true)
            return
        }
        priceValue = arguments?.getDouble(KEY_PRICE_VALUE, 0.0) ?: 0.0
        currency = arguments?.getString(KEY_CURRENCY) ?: "JPY"

        // The window drops the dim and lays out behind the system bars, so the full-screen layout
        // covers the status bar area.
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
        }

        binding.descView.text = temp.levelLockPop?.popupContent
        val storePriceTxt = arguments?.getString(KEY_STORE_PRICE_TXT)
        // A non-empty store price is formatted into the button label. Otherwise the label falls
        // back to the level's own unlockContent.
        if (!(storePriceTxt.isNullOrEmpty())) {
            binding.positiveView.text =
                getString(com.allarel.dawn.aigc.base.R.string.Degree_Intimacy_Unlock_149, storePriceTxt)
        } else {
            binding.positiveView.text = temp.levelLockPop?.unlockContent
        }
        // amount must parse as an integer. For example, "3" shows the negative button, while null,
        // "0" or "abc" give 0, which hides it and makes the positive button only dismiss.
        val res = temp.amount?.toIntOrNull() ?: 0
        binding.negativeView.visibility = if (res > 0) View.VISIBLE else View.GONE

        npcId = arguments?.getString(KEY_NPC_ID) ?: ""
        var npcName = ""
        arguments?.getString(KEY_NPC_NAME)?.let {
            npcName = it
        }
        arguments?.getString(KEY_COVER)
        arguments?.getParcelableCus(KEY_INFO, IntiListResp::class.java)
        // Kept in a field because the click handler, the pay callback and initLevelUpView all read
        // it later.
        level = arguments?.getParcelableCus(KEY_LEVEL, IntiLevel::class.java)

        if (level == null) {
            safeDismiss(true)
            return
        }

        // Tapping outside is ignored while a flip is in progress.
        binding.root.doubleClick {
            if (animEnd) {
                safeDismiss(true)
            }
        }

        binding.negativeView.doubleClick {
            safeDismiss(true)
        }

        // When res is 0 the button only dismisses. Otherwise it starts the purchase with the
        // level's product code and the price and currency read above.
        binding.positiveView.doubleClick {
            val levelOne = level
            if (res == 0 || levelOne == null) {
                safeDismiss(true)
                return@doubleClick
            }
            payHelper?.doInitBuy(levelOne.intimacyProductCode, priceValue, currency, npcId, npcName)
        }

        // Uses the same level-to-drawable mapping as initLevelUpView, but only for the locked card
        // of the buy view.
        val curLevel = temp.intimacyLevel - 1
        var backImg = 0
        when (curLevel) {
            1 -> backImg = R.drawable.chat_inti_card_locked_1
            2 -> backImg = R.drawable.chat_inti_card_locked_2
            else -> backImg = R.drawable.chat_inti_card_locked_3
        }
        binding.cardLockedImg.setImageResource(backImg)

        // The callback's boolean return tells PayHelper whether the order counted as paid. The
        // flip is posted 30 ms later, after the layout swap above, so the card views have a size
        // when flipCard reads them.
        payHelper = PayHelper(this) { name, info, errMsg ->
            val isPaid = chatVM.getIntiPayStatus(level, npcId, info.orders?.id)
            if (isPaid) {
                isBuyEnd = true

                binding.levelBuyLayout.visibility = View.GONE
                binding.levelUpLayout.visibility = View.VISIBLE
                chatVM.setIntiPopStarted(npcId, level?.intimacyProductCode)
                binding.cardLockedImg.postDelayed({
                    flipCard()
                }, 30)

                // Falls back to an empty string when the level or its product code is null.
                GlobalLiveManager.initBuyLive.postValue(level?.intimacyProductCode ?: "")
            }
            return@PayHelper isPaid
        }
        // State is restored only after the helper is rebuilt, since onSaveInstanceState wrote it
        // from the previous instance.
        payHelper?.onGetInstance(savedInstanceState)

        // The level-up texts and images are filled now, so they are ready when a purchase reveals
        // that layout.
        initLevelUpView()
    }

}
