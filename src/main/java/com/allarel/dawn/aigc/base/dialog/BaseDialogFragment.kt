/*
 * A base for positioned dialogs. Subclasses give either a layout through getLayoutRes and
 * bindView, or a ready dialogView. They adjust size, gravity, offsets, animation and outside-touch
 * cancelling by overriding the open members. The window is set up in lifecycle order.
 * onCreateDialog lets the window draw behind the system bars. onCreateView styles the window
 * before the content is returned. onStart applies outside-touch cancelling and the size, then
 * wraps the window callback. onViewCreated sets keyboard resizing and starts page statistics when
 * a name is set. Errors in these steps are printed. A failure in onCreateView also dismisses the
 * dialog.
 */
package com.allarel.dawn.aigc.base.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.CommonResult
import com.allarel.dawn.aigc.base.common.WindowCallbackAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticPageImpl
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.safeDismiss

abstract class BaseDialogFragment : DialogFragment() {

    // 对话框宽度，类型为Int，默认为WRAP_CONTENT，派生类可重写
    open fun getWidth(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT
    // 对话框高度，类型为Int，默认为WRAP_CONTENT，派生类可重写
    open fun getHeight(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    // 对话框在屏幕中的水平偏移量，类型为Int，默认为0
    open val offsetX: Int = 0
    // 对话框在屏幕中的垂直偏移量，类型为Int，默认为0
    open val offsetY: Int = 0
    // 对话框的显示动画效果，类型为StyleRes，使用注解@StyleRes修饰，表示该属性的值为一个样式资源ID，默认为0，表示无动画效果
    @StyleRes
    open fun getAnimation(): Int = 0
    // 对话框布局文件的资源ID，类型为LayoutRes，使用注解@LayoutRes修饰，表示该属性的值为一个布局文件的资源ID，需要在派生类中进行初始化
    @LayoutRes
    abstract fun getLayoutRes(): Int
    // 对话框显示的视图，类型为View，默认为null，不为null时直接使用该视图而不再加载layoutRes
    open val dialogView: View? = null
    // 对话框在窗口中的对齐方式，默认为居中
    open fun getGravity():Int =
        Gravity.CENTER

    /**
     * 当点击dialog以外的位置的时候，是否关闭掉自己
     */
    open fun isCanceledOnTouchOutside(): Boolean =
        false


    abstract fun bindView(view: View)

    open fun setUpWindow(window: Window){

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog->
            dialog.window?.apply {
                // With decor fitting turned off, content can extend under the system bars, so
                // subclass layouts must handle insets themselves.
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            dialog?.window?.let { window->
                window.setBackgroundDrawable(ColorDrawable(0))
                // requestFeature throws if content has already been added to the window. Any such
                // throw falls into the catch below, which dismisses the dialog.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setGravity(getGravity())
                window.attributes.x = offsetX
                window.attributes.y = offsetY
                // The attributes object is assigned back to the window so the x and y offsets are
                // applied; changing the fields alone does not apply them.
                window.attributes = window.attributes
                window.setWindowAnimations(getAnimation())
                // Called last, so anything a subclass sets here overrides the gravity, offsets and
                // animation set above.
                setUpWindow(window)
            }
            dialogView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                return it
            }
            // When the container is null, the inflated view is returned unattached. A non-null
            // container would attach it and return the container instead.
            val view = inflater.inflate(getLayoutRes(), container)
            bindView(view)
            return view
        }catch (e:Throwable){
            e.printStackTrace()
            // After dismissing, the method returns null, so no content view is created.
            safeDismiss(this, true)
        }
        return null
    }

    override fun onPause() {
        super.onPause()
        Logger.I("BaseDialogFragment", true, "onPause,this=$this")
    }

    override fun onStart() {
        Logger.I("BaseDialogFragment", true, "onStart,this=$this")
        try {
            super.onStart()
            dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
            // Applied after super.onStart has shown the dialog. Both sizes default to
            // WRAP_CONTENT.
            dialog?.window?.setLayout(getWidth(), getHeight())
            WindowCallbackAdapter.wrapWindow(dialog?.window)
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // ADJUST_RESIZE makes the window shrink when the soft keyboard opens instead of being
            // covered by it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }catch (e:Throwable){
            e.printStackTrace()
        }
        // statisticsPageName must be set before the view is created. When it is empty, no
        // statistics are attached.
        if(statisticsPageName.isNotEmpty()){
            StatisticPageImpl(lifecycle, javaClass, customPageName = statisticsPageName)
        }
    }

    var statisticsPageName = ""

    /**
     * 注册fragment会调结果
     */
    inline fun <reified T> setFragmentCallback(request:String = javaClass.simpleName,
                                crossinline resultBlock:(CommonResult<T>)->Unit) {
        // The reified T lets the result type pass through to FragmentUtils. The request key
        // defaults to this class's simple name.
        FragmentUtils.setFragmentCallback(this,request,resultBlock)
    }

    /**
     * 传递数据结果给上一个页面
     */
    fun <T> setFragmentResult(fragment: Fragment, request: String, data: T? = null) {
        Logger.d("BaseDialogFragment","setFragmentCallback,request=$request")
        FragmentUtils.setFragmentResult(fragment,request,data)
    }
}
