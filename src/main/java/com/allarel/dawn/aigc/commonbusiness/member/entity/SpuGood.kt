package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * One coin package (spu) of the wallet: its card shows name, image, imageSpec and the coin price
 * of its first goods; goodsList holds the goods that can be bought in it, explain the footer text.
 */
data class SpuGood(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val imageSpec: String? = null,
    val newFlag: Int? = null,
    val explain: String? = null,
    val goodsList: List<SpuSubGood>? = null
)

/**
 * One goods of a coin package, bought with coins: goodsCoinNum is its price in coins.
 */
data class SpuSubGood(
    val goodsId: String = "",
    val goodsCode: String = "",
    val goodsName: String? = null,
    val goodsSpec: String? = null,
    val goodsDaySpec: String? = null,
    val image: String? = null,
    val goodsCoinNum: Double = 0.0
)

/**
 * Body of the coin package list query; a null spuType asks for every package.
 */
data class SpuFindRequest(val spuType: String? = null)
