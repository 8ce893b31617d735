/*
 * Holds activities on a stack in one shared instance, obtained with get(), so callers can find the
 * top or previous activity and finish activities. addActivity and removeActivity are the only
 * methods that change the stack; the finishing methods call finish() but leave entries in place.
 */
package com.allarel.dawn.aigc.base.utils

import androidx.appcompat.app.AppCompatActivity

import java.util.Stack

class ActivityManager private constructor() {
    private val mActivityStack = Stack<AppCompatActivity?>()

    /**
     * True whenever the stack does not hold exactly one entry, including when it is empty; with
     * one entry, true only if its class equals cls. Example: with two activities on the stack the
     * result is true for any cls.
     */
    fun currentActivity(cls: Class<*>): Boolean {
        if (mActivityStack.size != 1) {
            return true
        }
        for (activity in mActivityStack) {
            if (activity!!.javaClass == cls) {
                return true
            }
        }
        return false
    }

    fun addActivity(activity: AppCompatActivity?) {
        mActivityStack.add(activity)
    }

    fun removeActivity(activity: AppCompatActivity?) {
        mActivityStack.remove(activity)
    }

    /**
     * Finishes the only activity if it is of class cls; does nothing when the stack holds zero or
     * several entries.
     */
    fun removeCurrentActivity(cls: Class<*>) {
        if (mActivityStack.size == 1) {
            for (activity in mActivityStack) {
                if (activity!!.javaClass == cls) {
                    activity.finish()
                }
            }
        }
    }

    fun removeAllActivity() {
        if (mActivityStack.isEmpty()) {
            return
        }
        for (activity in mActivityStack) {
            activity!!.finish()
        }
    }

    val currentActivity: AppCompatActivity?
        get() {
            if (mActivityStack.size == 0) {
                return null
            }
            return mActivityStack.lastElement()
        }

    /**
     * Local class name of the entry just below the top, or an empty string when there are fewer
     * than two entries.
     */
    val lastActivityName: String
        get() {
            if (mActivityStack.size < 2) {
                return ""
            } else {
                return mActivityStack[mActivityStack.size - 2]!!.localClassName
            }
        }

    /**
     * Returns the live stack itself, so changes made by the caller affect this manager.
     */
    fun getMActivityStack(): Stack<AppCompatActivity?> {
        return mActivityStack
    }

    companion object {
        private var instance: ActivityManager? = null
            get() {
                if (field == null) {
                    field = ActivityManager()
                }
                return field
            }

        /**
         * The instance getter creates the manager on first access, so the !! cannot fail;
         * Synchronized makes that first creation run under the companion's lock.
         */
        @Synchronized
        fun get(): ActivityManager {
            return instance!!
        }
    }
}
