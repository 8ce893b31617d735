/*
 * Hosts IntiLevelListDialog as the content fragment of a bottom sheet activity, passing the
 * incoming bundle straight to its instance factory.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle

//亲密度排行榜
class IntiLevelListActivity : CommonBottomSheetActivity() {
    override fun loadContentFragment(bundle: Bundle?): BaseFragment {
        return IntiLevelListDialog.instance(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation and status bar styles are applied to this window after the base setup runs.
        setNvaStyle(window, false)
        setStatusBarStyle(window, true)
    }
}
