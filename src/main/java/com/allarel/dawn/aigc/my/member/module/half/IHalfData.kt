package com.allarel.dawn.aigc.my.member.module.half

/**
 * 半屏数据
 */
interface IHalfData {
}
