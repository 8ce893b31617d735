/*
 * Declares an empty interface that ChargeViewModule returns as its module key.
 */
package com.allarel.dawn.aigc.my.member.module.charge

interface IChargeView {
}
