/*
 * Empty interface; HomeTopBarModule returns its class from getKey.
 */
package com.allarel.dawn.aigc.my.member.module.home

interface IHomeTopBar{
}
