/*
 * Lets callers describe a Dialog or DialogFragment through a Builder and hand it to
 * DialogManager's queue with a priority. excute first decides whether the dialog may be queued at
 * all, using either a caller-supplied check or the display type. It then wraps the host activity
 * or fragment in an ActivityController, wraps the dialog in a DialogQueueController, and passes
 * both to addQueue. The wrapper's show and dismiss act on whichever of dialog and dialogFragment
 * are set, and show records the display for the once-only types. showedMap is process-wide and
 * held only in memory.
 */
package com.allarel.dawn.aigc.base.dialogqueue

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.safeDismiss

object DialogManagerHelper {

    //每次都显示
    const val DISPLAY_TYPE_DEFAULT = 0

    // 显示后记录时间戳，之后不再显示
    const val DISPLAY_TYPE_APP_ONCE = 1

    // 每次启动app显示一次
    const val DISPLAY_TYPE_START_ONCE = 2

    /**
     * Keyed by tag. Entries are set only by DISPLAY_TYPE_START_ONCE shows and last only as long as
     * the process, which is why that type shows once per app start.
     */
    val showedMap = mutableMapOf<String, Boolean>() // tag-isShow

    class Builder {
        var activity: AppCompatActivity? = null
        var fragment: Fragment? = null
        var dialog: Dialog? = null

        // priority, unique and execution are not read here. They reach DialogManager unchanged
        // through addQueue and the unique() override.
        var priority = 100
        var unique: Boolean = true
        var execution = true
        var showAbleBlock: (() -> Boolean)? = null
        var showBlock: (() -> Unit)? = null

        var displayType: Int = DISPLAY_TYPE_DEFAULT
        var tag: String? = null

        var dialogFragment: DialogFragment? = null

        // 只显示的当前用户的弹窗
        var dialogUserId: String? = null

        fun setPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        fun setUnique(unique: Boolean): Builder {
            this.unique = unique
            return this
        }

        fun setActivity(activity: AppCompatActivity): Builder {
            this.activity = activity
            return this
        }

        fun setDialogUserId(dialogUserId: String?): Builder {
            this.dialogUserId = dialogUserId
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun setDisplayType(displayType: Int): Builder {
            this.displayType = displayType
            return this
        }

        //弹窗显示后执行的block,设置后不再按displayType记录显示时间
        fun setShowBlock(block: () -> Unit): Builder {
            showBlock = block
            return this
        }

        // Setting this replaces the display-type check in excute entirely. When the block returns
        // true, the dialog is queued even if its displayType says it was already shown.
        fun setShowAbleBlock(block: () -> Boolean): Builder {
            showAbleBlock = block
            return this
        }

        fun setFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun setExecution(execution: Boolean): Builder {
            this.execution = execution
            return this
        }

        fun setDialog(dialog: Dialog): Builder {
            this.dialog = dialog
            return this
        }

        fun setDialogFragment(dialogFragment: DialogFragment): Builder {
            this.dialogFragment = dialogFragment
            return this
        }

        // Returns early and queues nothing when the dialog is ruled out. Both filters run at queue
        // time; the per-user check in canRealShow is a separate hook exposed to the queue.
        fun excute() {
            showAbleBlock?.let {
                if (!it.invoke()) {
                    Logger.d("DialogManagerHelper","excute,showAbleBlock return false,do not show dialog")
                    return
                }
            } ?: run {
                // APP_ONCE reads the timestamp stored in MMKV under tag. Any stored time above 0
                // skips the dialog; the default of 0 lets it through.
                if (displayType == DISPLAY_TYPE_APP_ONCE) {
                    val lastDisplay = MMkvUtils.mmKv.getLong(tag, 0); //弹窗显示的时间戳
                    if (lastDisplay > 0) {
                        Logger.d("DialogManagerHelper","excute,has dislplay")
                        return
                    }
                } else if (displayType == DISPLAY_TYPE_START_ONCE) {
                    // A null tag is never marked in showedMap, so START_ONCE without a tag is
                    // never filtered here.
                    if (tag != null && showedMap[tag] == true) {
                        Logger.d("DialogManagerHelper","excute,has dislplay")
                        return
                    }
                }
            }
            // The class lookup prefers the activity, then the fragment's host activity, then the
            // fragment's own class. For example, a detached fragment reports its own class.
            val controller = object : ActivityController {
                override fun getControllerClass(): Class<*>? {
                    return if (activity != null) {
                        activity?.javaClass
                    } else if (fragment?.activity != null) {
                        fragment?.activity?.javaClass
                    } else if (fragment != null) {
                        fragment?.javaClass
                    } else {
                        null
                    }
                }

                override fun getControllerFragmentManager(): FragmentManager? {
                    // parentFragmentManager throws when the fragment is not attached, and the
                    // catch turns that into null.
                    return try {
                        if (activity != null)
                            activity!!.supportFragmentManager
                        else if (fragment != null)
                            fragment!!.parentFragmentManager
                        else
                            null
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                }

                override fun getControllerLifecycle(): Lifecycle? {
                    return if (activity != null)
                        activity?.lifecycle
                    else if (fragment != null)
                        fragment?.lifecycle
                    else
                        null
                }
            }

            val dialogQueue = object : DialogQueueController {
                override fun unique(): Boolean {
                    return unique
                }

                override fun getTagName(): String? {
                    return this@Builder.tag
                }

                // True when no user id is set or the id equals the user number from
                // AccountManager. A dialog scoped to one user reports false for any other.
                override fun canRealShow(): Boolean {
                    return dialogUserId.isNullOrEmpty() || dialogUserId == AccountManager.getUserNum()
                }

                override fun show() {
                    super.show()
                    try {
                        // The fragment is removed in its own transaction before show adds it again
                        // under tag. A failed removal is ignored.
                        if (dialogFragment != null) {
                            val fragmentManager = controller.getControllerFragmentManager()
                            try {
                                val fragmentTransaction =
                                    fragmentManager?.beginTransaction()
                                fragmentTransaction?.remove(dialogFragment!!)
                                fragmentTransaction?.commit()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                            // If no fragment manager was found, the !! throws and the outer catch
                            // swallows it, so the plain dialog below is not shown either.
                            dialogFragment?.show(fragmentManager!!, tag)
                        }
                        dialog?.show()
                        // A showBlock takes the place of display recording, so a once-only type
                        // given a showBlock is never marked as shown.
                        showBlock?.let {
                            showBlock?.invoke()
                        } ?: run {
                            when (displayType) {
                                DISPLAY_TYPE_APP_ONCE -> {
                                    MMkvUtils.mmKv.putLong(tag, System.currentTimeMillis())
                                }
                                DISPLAY_TYPE_START_ONCE -> {
                                    tag?.let { showedMap[it] = true }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                // The plain dialog wins when both are set.
                override fun getRealDialog(): Any? {
                    return dialog ?: dialogFragment
                }

                // Dismisses both the fragment and the plain dialog when both are set, each only if
                // present.
                override fun dismiss() {
                    super.dismiss()
                    try {
                        if (dialogFragment != null) {
                            safeDismiss(dialogFragment!!, true)
                        }

                        if (dialog != null) {
                            safeDismiss(dialog!!)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            // excute never shows the dialog itself. It only hands both controllers to
            // DialogManager along with priority and execution.
            DialogManager.getInstance().addQueue(priority, execution, dialogQueue, controller)
        }
    }
}
