/*
 * Joins backend goods with store product data from the first IPayService that ServiceLoader finds,
 * then derives currency, price and display text from it. Fetch with getStoreGoods or
 * getStoreGoodsById, then pass the result to combineStoreGoods to attach matches by skuId. The
 * getters prefer the attached store data and fall back to the first backend price entry.
 */
package com.allarel.dawn.aigc.commonbusiness.member

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import java.util.ServiceLoader

object PayUtils {
    fun combineStoreGoods(goods:List<GoodInfo>?, storeGoods:List<StoreGoodInfo>? = null){
            Logger.d("PayUtils", "combineStoreGoods: goods " +
                    " $goods, storeGoods   $storeGoods")
            if(goods.isNullOrEmpty()){
                return
            }
            if(storeGoods.isNullOrEmpty()){
                return
            }
            goods.forEach { good->
                val matchProduct = storeGoods.firstOrNull { storeGood -> storeGood.skuId == good.code }
                matchProduct?.let { good.storyGoodInfo = it }
            }

    }

    fun getGoodCurrency(  good:GoodInfo): String  {
        var currency = good.storyGoodInfo?.currency
        if (currency.isNullOrEmpty()) {
            currency = good.price.firstOrNull()?.currency
        }
        // Falls back to "USD" when neither the store nor the backend gives a currency.
        return if (currency.isNullOrEmpty()) "USD" else currency

    }

    fun getGoodPrice(  good:GoodInfo):Double{
        // store price is in micros
        val price = good.storyGoodInfo?.let {
            // Converts micros to units, so 4990000 becomes 4.99; without store data it uses the
            // first backend price, or 0.0 if there is none.
            it.price / 1000 / 1000.0
        } ?: good.price.firstOrNull()?.price ?: 0.0
        return price
    }
    fun getGoodPriceTxt(  good:GoodInfo):String{
        good.storyGoodInfo?.let {
            return it.formatPrice ?: ""
        }
        val priceObj = good.price.firstOrNull()?: return ""
        val currency = priceObj.currency
        val unite = priceObj.cur?.unit ?: ""
        // Truncates the backend price, so 9.99 shows as 9 after the currency and unit.
        val price = priceObj.price.toInt()
        return "$currency$unite$price"
    }


  suspend  fun getStoreGoods(goods:List<GoodInfo> ): List<StoreGoodInfo>?{
        val parentCode = goods.firstOrNull()?.parentCode
        val skuIds = goods.filter { !it.code.isNullOrEmpty() }.map { it.code.orEmpty() }
        return getStoreGoodsById(skuIds, parentCode)

  }

   suspend fun getStoreGoodsById( skuids: List<String>?, parentCode: String? = null):List<StoreGoodInfo>?{
        if(skuids.isNullOrEmpty()){
            return null
        }
            // Returns null when no IPayService implementation is registered.
            val storyList = ServiceLoader.load( IPayService::class.java).firstOrNull()?.getStoreGoodInfo(skuids, parentCode)
            Logger.d("PayUtils", "getStoreGoodsById: storyList  $storyList")
            return storyList?.data

    }
}
