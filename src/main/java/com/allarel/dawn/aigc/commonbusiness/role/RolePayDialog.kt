package com.allarel.dawn.aigc.commonbusiness.role

/**
 * Button action codes; each value must stay distinct.
 */
private const val BTN_ACTION_PAY = 11
private const val BTN_ACTION_CONFIRM = 12
private const val BTN_ACTION_REFILL = 13
private const val TAG = "RolePayDialog"
