/*
 * Builds the square scene's root module. Its only child is one lazily created MicroVideoModule,
 * placed in the bottom slot, and the middle and top slots stay empty.
 */
package com.allarel.dawn.aigc.scene.square.module

import android.view.ViewGroup
import com.allarel.dawn.aigc.base.module.GAIRootModule
import com.allarel.dawn.aigc.scene.square.module.microvideo.MicroVideoModule

class SquareModule : GAIRootModule() {

    companion object {
        private const val TAG = "SquareModule"
    }

    private val microVideoModule: MicroVideoModule by lazy {
        MicroVideoModule()
    }

    override fun initBottomModule(parent: ViewGroup) {
        addBottomModule(microVideoModule)
    }

    override fun initMiddleModule(parent: ViewGroup) {
    }

    override fun initTopModule(parent: ViewGroup) {
    }
}
