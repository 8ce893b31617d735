package com.allarel.dawn.aigc.my.member.module.home

/**
 * 会员权益
 */
interface IMemberRights{
}
