/*
 * Wraps an account detail response whose fields may all be null, and turns its account into an
 * AccountAmount with defaults for missing fields.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class AccountDetailResp(
    val account: Account?,
    val hasPermanentSupplement: Boolean?,
    val permanentBalance: String?,
    val totalBalance: String?,
    val validityBalance: String?,
    val validityDetails: MutableList<ValidityDetail>?
) {
    /**
     * Returns null when there is no account; otherwise null numbers become 0, null amounts become
     * "0" and a null userId becomes an empty string.
     */
    fun toAccountAmount(): AccountAmount? {
        return account?.let {
            // detail holds the same validityDetails list instance, not a copy.
            AccountAmount(
                accountType = it.accountType?:0,
                balance = it.balance?:"0",
                createdTime = it.createdTime?:0,
                deleted = it.deleted?:0,
                frozenAmount = it.frozenAmount?:"0",
                modifiedTime = it.modifiedTime?:0,
                status = it.status?:0,
                totalAmount = it.totalAmount?:"0",
                userId = it.userId?:"",
                detail = validityDetails
            )
        }
    }
}
