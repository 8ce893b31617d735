package com.allarel.dawn.aigc.message.response

data class ReadCountResponse(
 val code:Int,
 val data:List<UnReadCountData>,
 val date:String,
 val errorCode:Int,
 val msg:String
)
