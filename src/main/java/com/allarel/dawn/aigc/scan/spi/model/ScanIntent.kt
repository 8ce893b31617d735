/*
 * Sealed set of scan user intents, whose only member is None.
 */
package com.allarel.dawn.aigc.scan.spi.model

import com.allarel.dawn.aigc.base.IUserIntent

sealed class ScanIntent : IUserIntent{
    data object None : ScanIntent()
}
