package com.allarel.dawn.aigc.message.response

const val PAY: String="PAY"
const val AUDIT: String="AUDIT"
const val UPDATE:String="UPDATE"
const val PIC:String="PIC"
//支付成功
const val PAY_SUCCESS:String="2"
//退款成功
const val REFUND_SUCCESS:String="3"


const val ITEM_DEFAULT_TYPE =0
const val ITEM_PAY_TYPE = 1
//审核
const val ITEM_AUDIT_TYPE = 2
//版本更新
const val ITEM_VERSION_UPDATE = 3
//上传图片更新
const val ITEM_ACTIVITY = 4
