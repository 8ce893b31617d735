package com.allarel.dawn.aigc.base.statistics

/**
 * Page constants hold their own names as values, event IDs are numeric strings, and the camel or
 * snake case values are parameter map keys. Event IDs are not unique: 123477, 123482 and 123502
 * are each held by two constants.
 */
object StatisticsConstant {
    //主页
    const val HOME = "HOME" //文件名
    //主页-关注
    const val HOME_FOLLOW = "HOME_FOLLOW" //文件名
    //主页-推荐
    const val HOME_RECOMMEND = "HOME_RECOMMEND" //文件名
    //作者
    const val USER = "USER" //文件名
    //热门
    const val HOT = "HOT" //文件名
    //最新
    const val CREATER = "CREATER" //文件名
    //图片
    const val PIC = "PIC" //文件名
    //视频
    const val VIDEO = "VIDEO" //文件名
    //分享
    const val SHARE = "SHARE" //文件名
    //评论
    const val COMMENT = "COMMENT" //文件名
    //搜索
    const val SEARCH = "SEARCH" //文件名
    //搜索结果页
    const val SEARCH_RESULT = "SEARCH_RESULT" //文件名
    //搜索结果查看全部页
    const val SEARCH_SEE_ALL_RANK = "SEARCH_SEE_ALL_RANK" //文件名
    //搜索结果查看更多榜单页
    const val SEARCH_SEE_MORE_RANK = "SEARCH_SEE_MORE_RANK" //文件名

    //话题列表页
    const val TOPIC_LIST = "TOPIC_LIST" //文件名
    //话题详情页
    const val TOPIC_DETAIL = "TOPIC_DETAIL" //文件名
    //查看话题详情页
    const val TOPIC_SEE_DETAIL = "TOPIC_SEE_DETAIL" //文件名
    //查看话题最新作品列表页
    const val TOPIC_WORK_DETAIL = "TOPIC_WORK_DETAIL" //文件名

    //话题tag
    const val topic = "topic" //话题tag
    //话题id
    const val topic_id = "topic_id" //话题id
    //话题加载时长
    const val query_duration = "query_duration" //话题加载时长
    //来源
    const val topic_list_source = "topic_list_source" //来源
    //作品id
    const val work_id = "work_id" //作品id
    //类型
    const val page = "page" //类型
    //通道
    const val channel = "channel" //通道
    //方向
    const val direction = "direction" //方向
    //分享渠道
    const val share_source = "share_source" //分享渠道
    //搜索内容
    const val keyword = "keyword" //搜索内容
    //榜单
    const val chart_type = "chart_type" //榜单
    //热词位置
    const val keywords_position = "keywords_position" //热词位置
    //榜单位置
    const val chart_position = "chart_position" //榜单位置
    //搜索历史
    const val searchHis = "searchHis" //搜索历史
    //结果数量
    const val result_count = "result_count" //结果数量
    const val pic_position = "pic_position"
    // 文本描述
    const val wordDes = "wordDes" //文本描述
    //猜你搜 热门排行等 位置
    const val recommendation_position = "recommendation_position"
    //搜索位置
    const val searchPosition = "searchPosition"

    //主页-图片 浏览
    const val HOME_PICTURE_BROWSE_EVENT_ID = "123460" //事件id
    //主页-图片 作品浏览时长
    const val HOME_PICTURE_BROWSE_TIME_EVENT_ID = "123461" //事件id
    //主页-图片 点击暂停作品
    const val HOME_PICTURE_PAUSE_EVENT_ID = "123462" //事件id
    //主页-扫描
    const val HOME_SCAN_EVENT_ID = "123464" //事件id
    //主页-搜索
    const val HOME_SEARCH_EVENT_ID = "123465" //事件id
    //主页 视频
    //主页-视频 暂停事件
    const val HOME_VIDEO_PAUSE_EVENT_ID = "123457" //事件id
    /**
     * These keys are parameter names sent with an event, not event IDs. Their values are strings
     * like the rest of the map.
     */
    const val stay_duration = "stay_duration" //停留时长
    const val play_duration_before_pause = "play_duration_before_pause" //暂停之前播放时长
    //主页-视频 完整播放完成事件
    const val HOME_VIDEO_PLAY_FINISH = "123458" //事件id
    const val commented_user_id = "commented_user_id"//评论用户id
    //主页-视频 滑动事件
    const val HOME_VIDEO_PLAY_SLIDE = "123459" //事件id
    const val video_position_during_swipe = "video_position_during_swipe" //滑动时视频位置
    const val speed_threshold = "speed_threshold" //速度阈值
    const val continuous_fast_swipes = "continuous_fast_swipes" //连续快速滑动
    //主页双击点赞
    const val DOUBLE_CLICK_LIKE_EVENT_ID = "123469" //事件id
    const val comment_length = "comment_length"
    //主页点赞
    const val LIKE_EVENT_ID = "123468" //事件id

    //主页分享事件
    const val HOME_SHARE__EVENT_ID = "123473" //事件id
    //主页分享渠道
    const val HOME_SHARE_CHANNEL_ID = "123475" //事件id
    //主页分享海报
    const val HOME_SHARE_POSTER_ID = "123476" //事件id

    //主页短链事件
    const val HOME_SHARE_LINK_ID = "123477" //事件id
    //主页分享取消
    const val HOME_SHARE_CANCEL_ID = "123477" //事件id

    //主页 关注推荐 缺省页点击话题
    const val HOME_TOPIC_EVENT_ID = "123479" //事件id
    //主页 话题标签
    const val HOME_TOPIC_LEBEL_EVENT_ID = "123480" //事件id

    //创建话题 加载时长
    const val TOPIC_CREATE_LIST_LOAD_TIME_ID = "123505"

    //主页 点击作者头像
    const val AVATAR_CLICK_EVENT_ID = "123481" //事件id

    //主页 关注推荐 关注已编辑推荐用户
    const val HOME_FOLLOW_EVENT_ID = "123482" //事件id
    //搜索 输入
    const val SEARCH_INPUT_ID = "123482"
    //搜索 搜索次数
    const val SEARCH_FREQUENCY_ID = "123483"
    //点击历史搜索
    const val SEARCH_CLICK_HISTORY_ID = "123484"
    //猜你搜关键词
    const val SEARCH_CLICK_GUESS_YOU_ID = "123485"
    //猜你搜换一换
    const val SEARCH_CLICK_GUESS_YOU_CHANGE_ID = "123486"
    //热门排行
    const val SEARCH_CLICK_HOT_RANK_ID = "123487"
    const val SEARCH_SEE_HOT_RANK_ALL_ID = "123491"
    const val SEARCH_SEE_CREATE_RANK_ALL_ID = "123492"
    /**
     * The rank IDs are not in declaration order. Hot more is 123489, create more 123490, hot all
     * 123491 and create all 123492.
     */
    const val SEARCH_CLICK_HOT_RANK_MORE_ID = "123489"
    //创作排行
    const val SEARCH_CLICK_CREATE_RANK_ID = "123488"
    const val SEARCH_CLICK_CREATE_RANK_MORE_ID = "123490"
    //搜索结果
    const val SEARCH_RESULT_ID = "123493"
    /**
     * Search result IDs run consecutively from 123493 to 123502, so there is no free number inside
     * this range for a new event.
     */
    const val SEARCH_RESULT_CLICK_ID = "123494"
    const val SEARCH_RESULT_CLICK_VIDEO_ID = "123495"
    const val SEARCH_RESULT_CLICK_IMG_ID = "123496"
    const val SEARCH_RESULT_CLICK_USER_ID = "123497"
    const val SEARCH_RESULT_CLICK_TOPIC_ID = "123498"
    const val SEARCH_RESULT_CLICK_ALL_ID = "123499"
    const val SEARCH_RESULT_CLICK_JOIN_ID = "123500"
    const val SEARCH_RESULT_EMPTY_ID = "123501"
    /**
     * TOPIC_LIST_ID below holds this same value, so the two events cannot be told apart by ID
     * alone.
     */
    const val SEARCH_RESULT_READ_TIME_ID = "123502"

    //进入话题列表页
    const val TOPIC_LIST_ID = "123502"

    //点击搜索话题
    const val TOPIC_LIST_SEARCH_CLICK_ID = "123503"
    //热门话题 加载时长
    const val TOPIC_HOT_LIST_LOAD_TIME_ID = "123504"
    //热门话题 话题点击
    const val TOPIC_HOT_LIST_CLICK_ID = "123506"
    //创建话题 话题点击
    const val TOPIC_CREATE_LIST_CLICK_ID = "123507"
    //热门话题 参与情况
    const val TOPIC_HOT_JOIN_ID = "123508"
    //创建话题 参与情况
    const val TOPIC_CREATE_JOIN_ID = "123509"

    //热门话题  停留时长
    const val TOPIC_HOT_SEE_TIME_ID = "123510"
    //创建话题 停留时长
    const val TOPIC_CREATE_SEE_TIME_ID = "123511"
    //创建话题 使用信息
    const val TOPIC_DETAIL_USE_INFO_ID = "123512"
    //详情停留时长
    const val TOPIC_DETAIL_SEE_TIME_ID = "123513"
    //参与按钮
    const val TOPIC_DETAIL_JOIN_ID = "123514"
    /**
     * Topic IDs fill 123503 to 123520 with no gaps, counting TOPIC_CREATE_LIST_LOAD_TIME_ID
     * (123505), which is declared among the home events.
     */
    const val TOPIC_DETAIL_SORT_ID = "123515"
    const val TOPIC_DETAIL_WORK_CLICK_ID = "123516"
    const val TOPIC_DETAIL_WORK_LIKE_ID = "123517"
    const val TOPIC_DETAIL_WORK_COMMENT_ID = "123518"
    const val TOPIC_DETAIL_WORK_SHARE_ID = "123519"
    const val TOPIC_DETAIL_WORK_SLIDE_SEE_ID = "123520"

    //图片
    const val PIC_MEDIA_TYPE = 101

    //视频
    const val VIDEO_MEDIA_TYPE = 201

    /**
     * Codes have gaps, so an entry's ordinal differs from its value. For example, LIKE has ordinal
     * 3 but value 12, and only value should be sent or compared.
     */
    enum class ActionType(val value: Int) {
        LOGIN(1),
        LOGOUT(2),
        BROWSE(11),
        LIKE(12),
        UN_LIKE(13),
        DEL_MEDIA(14),
        SHARE(15),
        COLLECT(16),
        UN_COLLECT(17),
        MENTION(21),
        BLOCK(22),
        PUBLISH(31),
        PUBLISH_MEDIA_TOPIC(32),
        COMMENT(41),
        FOLLOW(50),
        SEARCH(53),
        CLICK_TOPIC(55),

        /**
         * Codes 56 to 61 are consecutive. Between FOLLOW and CLICK_TOPIC, the codes 51, 52 and 54
         * are not assigned.
         */
        PLAY_PAUSE(56),
        PLAY_FINISH(57),
        PLAY_SLIDE(58),
        AVATAR_CLICK(59),
        NICKNAME_CLICK(60),
        TOPIC(61)
    }

}
