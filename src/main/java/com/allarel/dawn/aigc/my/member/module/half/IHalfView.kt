package com.allarel.dawn.aigc.my.member.module.half

//半屏显示
interface IHalfView {}
