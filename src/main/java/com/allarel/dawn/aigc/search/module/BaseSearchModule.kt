/*
 * Base class for the modules that make up the search screen. Navigation, the page stack, back
 * handling and the Fragment, LifecycleOwner and ViewModelStore are not held here. Each access
 * resolves the root module through getRootModule and forwards to it as an ISearchManager. That
 * makes the whole tree share one stack, and a root that does not implement ISearchManager makes
 * these members throw ClassCastException. Visibility is controlled by toggling rootPage.
 */
package com.allarel.dawn.aigc.search.module

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife

/**
 * The IPageLife hooks are stubs here, so a subclass reports no page unless it overrides them.
 */
abstract class BaseSearchModule: BaseModule(), IPageLife {

    /**
     * While this is null, hide and show do nothing.
     */
    var rootPage: ViewGroup? = null

    /**
     * The origin of the search, defaulting to "HOME" when no caller sets it.
     */
    var searchFrom: String = "HOME"
    var defaultSearchKey: String? = null
    var defaultSearchCategory: String? = null
    var mediaId: String = ""

    /**
     * The stack is resolved again on each read, so every module sees the root's single list.
     */
    val pageStack: MutableList<BaseSearchModule>
        get() {
            val root = getRootModule(this)
            return (root as ISearchManager).pageStack
        }

    fun showInPageStack() {
        val root = getRootModule(this)
        (root as ISearchManager).showModuleInPageStack(this)
    }
    fun closePageStack() {
        val root = getRootModule(this)
        (root as ISearchManager).closeModuleInPageStack(this)
    }

    val curModule: BaseSearchModule?
        get() {
            val root = getRootModule(this)
            return (root as ISearchManager).curModule
        }

    /**
     * By default the back press is handed to the root, which decides which module in the stack to
     * close.
     */
    open fun onBackPressed() {
        val root = getRootModule(this)
        (root as ISearchManager).onBackPressed()
    }

    /**
     * GONE also removes the page from layout, not only from view.
     */
    open fun hide() {
        rootPage?.visibility = View.GONE
    }

    open fun show() {
        rootPage?.visibility = View.VISIBLE
    }

    val fragment: Fragment
        get() {
            val root = getRootModule(this)
            return (root as ISearchManager).getFragment()
        }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
    }

    val viewModelStore: ViewModelStore
        get() {
            val root = getRootModule(this)
            return (root as ISearchManager).getViewModelStore()
        }

    val lifecycleOwner: LifecycleOwner
        get() {
            val root = getRootModule(this)
            return (root as ISearchManager).getLifecycleOwner()
        }

    /**
     * PAGE_ID_NONE is the default; a module that is tracked as a page must override this.
     */
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_NONE
    }

    override fun onPageStart() {}

    override fun onPageClose() {}

    override fun getCustomPageParam(): MutableMap<String, String>? {
        return null
    }
}
