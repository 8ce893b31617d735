/*
 * Wraps an arbitrary object as the item type for the mixed-type adapters.
 */
package com.allarel.dawn.aigc.base.recyclerview

class CommonAdapterBean(
    var origin: Any
) {

}
