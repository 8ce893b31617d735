package ai.cyrelio.thirdparty

import ai.cyrelio.analytics.DTThirdPartyShareType
import ai.cyrelio.analytics.utils.LogUtils

class ModuleFactory {
    companion object {
        /**
         * Only type 1 builds a module; any other type is logged and yields null.
         */
        fun createModule(type: Int): Module? {
            if (type == DTThirdPartyShareType.ADJUST) {
                return DefaultModule()
            }
            LogUtils.i("CyreLio", "please impl type :$type")
            return null
        }
    }

}
