/*
 * Share intents form a sealed hierarchy of IUserIntent, and None is a stateless singleton case.
 */
package com.allarel.dawn.aigc.share.spi.model

import com.allarel.dawn.aigc.base.IUserIntent

sealed class ShareIntent:IUserIntent{
    data object None:ShareIntent()
}
