/*
 * Groups the codes that messages use: send states, stream states, block types, custom and nature
 * button types, function button keys, and oz message kinds.
 */
package com.allarel.dawn.aigc.aichat.message

/**
 * 消息内common数据
 */
object  MessageConst {
   //发送错误
   const val MSG_STATE_FAIL = 2
   //发送中
   const val MSG_STATE_LOADING = 0
   //发送成功
   const val MSG_STATE_SUCCESS = 1


   /**
    * 流式消息状态
    */
   const val MSG_STREAMING_STATE_END = 10 //流结束
   const val MSG_STREAM_STATE_STREAMING = 0 //流状态接收中
   const val MSG_STREAM_STATE_THINK = 2 //思考中
   const val MSG_STREAM_STATE_CONTENT_WAITING = 3 //内容等待接收中
   const val MSG_STREAM_STATE_CONTENT_LOADING = 4 //内容接收中
   /**
    * This group overlaps the MSG_STREAM values: STREAM_STATE_BEGIN and MSG_STREAM_STATE_STREAMING
    * are both 0, while the end states are 6 and 10. Each field must be compared only against its
    * own group.
    */
   const val  STREAM_STATE_BEGIN = 0;

   const val STREAM_STATE_TAG_BEGIN = 1;
   const val STREAM_STATE_TAG_ENG = 2;
   const val STREAM_STATE_BLOCK_BEGIN = 3;
   const val STREAM_STATE_BLOCK_END = 4;
   const val STREAM_STATE_RECEIVING = 5;
   const val STREAM_STATE_END = 6;


   const val BLOCK_TYPE_CONTENT = 1;
   const val BLOCK_TYPE_TAGS = 2;
   const val BLOCK_TYPE_STORY = 3;


   const val CUSTOM_BTN_TYPE_ROLE_UPLOAD_IMG = 10
   const val CUSTOM_BTN_TYPE_ROLE_IMG_JUMP_ROLE = 11
   const val CUSTOM_BTN_TYPE_MEMBER_RIGHT_GET = 12

   //功能按钮
   const val function_type_rewrite = "rewrite"
   const val function_type_copy = "copy"
   const val function_type_save = "save"
   const val function_type_share = "share"
   const val function_type_general_img = "general_img "
   const val function_type_import = "quote"
   const val function_type_modify = "modify"
   const val function_type_more = "more"



   //自然角色配置按钮
   const val NATURE_BTN_TYPE_ROLE_CREATE = 1 //角色创建按钮
   const val NATURE_BTN_DISPLAY_NONE = 0 //无
   const val NATURE_BTN_DISPLAY_HIDE = -1 //无，隐藏功能模块按钮
   const val NATURE_BTN_DISPLAY_ROLE_HIGH_SETTING = 1 //角色创建高级设置
   /**
    * 1 shl 4 is 16, a bit separate from the value 1 used by ROLE_HIGH_SETTING.
    */
   const val NATURE_BTN_DISPLAY_ROLE_HELP_CREATE = 1 shl 4 //角色创建-我帮你创建

   /**
    * 奥智能ozmess状态
    */
   const val MESSAGE_OZ_TYPE_STORY = 0 //智能写故事
   const val MESSAGE_OZ_TYPE_IMG = 1 //智能出图
   const val MESSAGE_OZ_TYPE_NATURE = 2 //自然语言
}
