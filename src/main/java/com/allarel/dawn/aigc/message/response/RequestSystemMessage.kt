package com.allarel.dawn.aigc.message.response

data class RequestSystemMessage(
  val currentPage:Int=0,
  val pageSize:Int=10,
  val userId:String)
