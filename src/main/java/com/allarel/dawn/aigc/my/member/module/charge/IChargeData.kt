/*
 * Declares an empty marker interface for charge data, with no members.
 */
package com.allarel.dawn.aigc.my.member.module.charge

interface IChargeData
