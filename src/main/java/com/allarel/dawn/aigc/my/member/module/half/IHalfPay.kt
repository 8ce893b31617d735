package com.allarel.dawn.aigc.my.member.module.half

//购买半屏管理
interface IHalfPay {}
