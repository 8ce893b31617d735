/*
 * Empty interface that declares no members.
 */
package com.allarel.dawn.aigc.my.member.module.home

interface IPremium{
}
