/*
 * Maps a third-party share type to a Module. Only DTThirdPartyShareType.ADJUST gets a new
 * DefaultModule on each call; any other type is logged and gets null.
 */
package ai.datatower.thirdparty

import ai.datatower.analytics.DTThirdPartyShareType
import ai.datatower.analytics.utils.LogUtils

class ModuleFactory {
    companion object {
        fun createModule(type: Int): Module? {
            if (type == DTThirdPartyShareType.ADJUST) {
                return DefaultModule()
            }
            LogUtils.i("DataTower", "please impl type :$type")
            return null
        }
    }

}
