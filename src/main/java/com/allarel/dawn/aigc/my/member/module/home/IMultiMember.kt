package com.allarel.dawn.aigc.my.member.module.home

/**
 * 联合会员的管理
 */
interface IMultiMember{
}
