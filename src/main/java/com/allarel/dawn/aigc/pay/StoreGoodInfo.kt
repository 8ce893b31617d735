/*
 * Immutable store product record; price is a non-null Long, while its display text and currency
 * may be null.
 */
package com.allarel.dawn.aigc.pay

import androidx.annotation.Keep

@Keep
data class StoreGoodInfo(val skuId:String,val goodName:String?,val price:Long,val formatPrice:String?,val currency:String?)
