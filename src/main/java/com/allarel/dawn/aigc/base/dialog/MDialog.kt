/*
 * The private fields hold what Builder sets, and the lifecycle callbacks read them, so every
 * setting must be made before the dialog is shown. onCreateView returns the given view or inflates
 * the layout. onViewCreated hooks the click ids, runs the bind callback and starts page
 * statistics. onStart applies the cancel rules, size, gravity, offsets and dim flag to the window
 * each time the dialog starts, and it calls setUpWindow after these.
 */
package com.allarel.dawn.aigc.base.dialog

import com.allarel.dawn.aigc.base.statistics.StatisticPageImpl
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog fragment whose content is a layout (getLayoutRes) or a given view. Either subclassed
 * (overriding getLayoutRes, getWidth, getHeight, setUpWindow ...) or built with [Builder], which
 * also wires click ids and a bind callback.
 */
open class MDialog : DialogFragment() {

    /**
     * 0 means no layout; when contentView is also null, onCreateView returns null and the dialog
     * has no content.
     */
    private var layoutRes: Int = 0
    private var contentView: View? = null
    /**
     * Passed to window.setLayout in onStart, so WRAP_CONTENT, MATCH_PARENT or a pixel size all
     * work.
     */
    private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var gravity: Int = Gravity.CENTER
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var dimBehind: Boolean = true
    private var canceledOnTouchOutside: Boolean = true
    /**
     * Starts empty; addClickIds appends to it, so ids from several calls accumulate.
     */
    private var clickIds: IntArray = IntArray(0)
    private var onViewClick: ((View, MDialog) -> Unit)? = null
    private var onViewBind: ((DialogHolder) -> Unit)? = null

    /**
     * Used as the fragment tag by show(manager); when it is null, the class's simple name is the
     * tag.
     */
    var tagName: String? = null
        private set

    /** Page statistics are recorded for this dialog when a name is given before its view exists. */
    private var statisticsPageName = ""

    fun setStatisticsPageName(name: String) {
        statisticsPageName = name
    }

    @LayoutRes
    open fun getLayoutRes(): Int = layoutRes

    open fun getWidth(): Int = width

    open fun getHeight(): Int = height

    open fun getOffsetX(): Int = offsetX

    open fun getOffsetY(): Int = offsetY

    open fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

    /** Last step of the window set-up in onStart; subclasses may change anything here. */
    open fun setUpWindow(window: Window) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view shown before may still be attached to its old parent, and attaching a view that
        // already has a parent throws, so it is detached first.
        contentView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            return it
        }
        val res = getLayoutRes()
        return if (res != 0) inflater.inflate(res, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (id in clickIds) {
            // Ids missing from the layout are skipped. onViewClick is read at click time, so with
            // no callback a click does nothing.
            view.findViewById<View>(id)?.setOnClickListener { v -> onViewClick?.invoke(v, this) }
        }
        onViewBind?.invoke(DialogHolder(view))
        // An empty name means no statistics are recorded.
        if (statisticsPageName.isNotEmpty()) {
            StatisticPageImpl(lifecycle, javaClass, customPageName = statisticsPageName)
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment does not show as a dialog, and window may be null, so
        // set-up stops at either point.
        val dialog = dialog ?: return
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = dialog.window ?: return
        // A transparent window background leaves only the content's own background visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(getWidth(), getHeight())
        val attributes = window.attributes
        attributes.gravity = gravity
        // x and y are offsets from the gravity edge, so gravity BOTTOM with y = 100 places the
        // window 100 px above the bottom.
        attributes.x = getOffsetX()
        attributes.y = getOffsetY()
        if (dimBehind) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Assigning the attributes back is what applies the gravity and offset changes.
        window.attributes = attributes
        // Runs last, so anything a subclass sets here overrides the values above.
        setUpWindow(window)
    }

    fun show(manager: FragmentManager) {
        show(manager, tagName ?: javaClass.simpleName)
    }

    class Builder {
        private val dialog = MDialog()

        /**
         * The Builder makes its MDialog at once and each setter writes into it; create returns
         * that same instance, so setters called after create still change it.
         */
        fun setLayoutRes(@LayoutRes layoutRes: Int) = apply { dialog.layoutRes = layoutRes }

        fun setView(view: View) = apply { dialog.contentView = view }

        fun setWidth(width: Int) = apply { dialog.width = width }

        fun setHeight(height: Int) = apply { dialog.height = height }

        fun setGravity(gravity: Int, x: Int = 0, y: Int = 0) = apply {
            dialog.gravity = gravity
            dialog.offsetX = x
            dialog.offsetY = y
        }

        fun setDimbehind(dimBehind: Boolean) = apply { dialog.dimBehind = dimBehind }

        fun isCanceledOnTouchOutside(cancel: Boolean) = apply { dialog.canceledOnTouchOutside = cancel }

        fun setTagName(tagName: String) = apply { dialog.tagName = tagName }

        fun addClickIds(vararg ids: Int) = apply { dialog.clickIds = dialog.clickIds + ids }

        fun setOnViewClick(listener: (View, MDialog) -> Unit) = apply { dialog.onViewClick = listener }

        fun setOnViewBind(listener: (DialogHolder) -> Unit) = apply { dialog.onViewBind = listener }

        fun create(): MDialog = dialog
    }
}
