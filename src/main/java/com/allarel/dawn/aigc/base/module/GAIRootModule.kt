/*
 * Builds a five-layer container frame inside the parent view and hands each layer to subclass
 * hooks that fill it with child modules. onCreate inflates the bottom, middle, out-middle, top and
 * landscape-middle containers, attaches them to the parent in that order, then calls the matching
 * init hook for each in the same order. Subclasses place modules through the add methods, which
 * register a module and then create it inside the chosen container. The containers are assigned
 * only in onCreate, so the add and visibility methods work only after it has run.
 */
package com.allarel.dawn.aigc.base.module

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.R

abstract class GAIRootModule : BaseBizModule() {
    /**
     * Each container is lateinit and assigned once in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomContainer: ViewGroup
    /**
     * Readable from outside so callers can reach the middle and out-middle layers, but only
     * onCreate assigns them.
     */
    lateinit var middleContainer: ViewGroup
        private set
    lateinit var outMiddleContainer: ViewGroup
        private set
    private lateinit var topContainer: ViewGroup
    private lateinit var landscapeMiddleContainer: ViewGroup


    companion object {
        private const val TAG = "GAIRootModule"
    }

    /**
     * Inflating against the parent with attachToRoot false gives the view layout params from the
     * parent without adding it; onCreate attaches it afterwards.
     */
    private fun creatBottomContainer(context: Context, parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.controller_bottom_container, parent, false) as ViewGroup
    }

    private fun creatLandscapeMiddleContainer(context: Context, parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.controller_landscape_middle_container, parent, false) as ViewGroup
    }

    private fun creatMiddleContainer(context: Context, parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.controller_middle_container, parent, false) as ViewGroup
    }

    private fun creatOutMiddleContainer(context: Context, parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.controller_out_middle_container, parent, false) as ViewGroup
    }

    private fun creatTopContainer(context: Context, parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.controller_top_container, parent, false) as ViewGroup
    }

    override fun getRootView(): ViewGroup? {
        return root
    }

    /**
     * Registers the module with this root first, then creates it inside the bottom container; the
     * other add methods follow the same order with their own container.
     */
    fun addBottomModule(module: BaseModule) {
        addModule(module)
        module.onCreate(context, bottomContainer)
    }

    fun addLandscapeMiddleModule(module: BaseModule) {
        addModule(module)
        module.onCreate(context, landscapeMiddleContainer)
    }

    fun addMiddleModule(module: BaseModule) {
        addModule(module)
        module.onCreate(context, middleContainer)
    }

    fun addOutMiddleModule(module: BaseModule) {
        addModule(module)
        module.onCreate(context, outMiddleContainer)
    }


    fun addTopModule(module: BaseModule) {
        addModule(module)
        module.onCreate(context, topContainer)
    }

    /**
     * 初始化底部module
     */
    abstract fun initBottomModule(parent: ViewGroup)

    /**
     * 初始化中间layer module
     */
    abstract fun initMiddleModule(parent: ViewGroup)

    /**
     * 初始化在layer,外部的middle模块
     */
    open fun initOutMiddleModule(parent: ViewGroup) {}

    open fun initLandscapeMiddleModule(parent: ViewGroup) {}

    /**
     * 初始化顶部module
     */
    abstract fun initTopModule(parent: ViewGroup)

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        bottomContainer = creatBottomContainer(context, parent)
        middleContainer = creatMiddleContainer(context, parent)
        outMiddleContainer = creatOutMiddleContainer(context, parent)
        topContainer = creatTopContainer(context, parent)
        landscapeMiddleContainer = creatLandscapeMiddleContainer(context, parent)
        // All containers are added before any init hook runs, so a hook may add modules to any
        // layer, not only its own.
        parent.addView(bottomContainer)
        parent.addView(middleContainer)
        parent.addView(outMiddleContainer)
        parent.addView(topContainer)
        parent.addView(landscapeMiddleContainer)
        initBottomModule(bottomContainer)
        initMiddleModule(middleContainer)
        initOutMiddleModule(outMiddleContainer)
        initTopModule(topContainer)
        initLandscapeMiddleModule(landscapeMiddleContainer)
    }

    fun setLandscapeTopContainerVisible(isVisible: Boolean) {
        // GONE frees the space the layer took in layout, unlike INVISIBLE.
        landscapeMiddleContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMiddleContainerVisible(isVisible: Boolean) {
        middleContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTopContainerVisible(isVisible: Boolean) {
        topContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
