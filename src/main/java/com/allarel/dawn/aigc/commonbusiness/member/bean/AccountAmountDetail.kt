/*
 * Groups an Account with its permanent, validity and total balances and per-validity details; all
 * fields are nullable.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class AccountAmountDetail(
    val account: Account?,
    val hasPermanentSupplement: Boolean?,
    val permanentBalance: String?,
    val totalBalance: String?,
    val validityBalance: String?,
    val validityDetails: List<ValidityDetail>?
)
