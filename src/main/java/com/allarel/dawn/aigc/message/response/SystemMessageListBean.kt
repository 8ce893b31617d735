package com.allarel.dawn.aigc.message.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.allarel.dawn.aigc.common.data.user.UserInfo
import java.util.Calendar

data class SystemMessageListBean(
 val msgType:String,
 val commentInfo: CommentInfo,
 val content:String,
 val fromUser: UserInfo,
 val id:Int,
 val mediaInfo: MediaInfo,
 val msgStatus:String,
 val sysInfo: SysInfo,
 val timestamp:Long
):MultiItemEntity{
 override val itemType: Int
  get() {
   return when (sysInfo.sysMsgType){
     UPDATE->{
      ITEM_VERSION_UPDATE
     }
     PAY->{
      ITEM_PAY_TYPE
     }
    PIC->{
     ITEM_ACTIVITY
    }
    AUDIT->{
     ITEM_AUDIT_TYPE
    }
     else ->{
      ITEM_DEFAULT_TYPE
     }
   }
  }

  fun isThisYear(): Boolean {
  //首先获取当前的年份
  val calendar = Calendar.getInstance()
  val currentYear = calendar.get(Calendar.YEAR)
  //设置现在的日历
  calendar.timeInMillis = timestamp * 1000
  return currentYear == calendar.get(Calendar.YEAR)
 }
}
