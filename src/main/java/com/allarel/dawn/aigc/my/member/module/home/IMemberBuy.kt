package com.allarel.dawn.aigc.my.member.module.home

/**
 * 会员购买
 */
interface IMemberBuy {
}
