package com.allarel.dawn.aigc.topic;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int heightRatio = 2130969359;

    public static int widthRatio = 2130970921;
  }

  public static final class id {
    private id() {}

    public static int appbarlayout = 2131361962;

    public static int collaps_tool_bar = 2131362248;

    public static int collapse_background = 2131362250;

    public static int fl_container = 2131362664;

    public static int fl_tab = 2131362667;

    public static int head_container = 2131362765;

    public static int img_avatar = 2131362901;

    public static int img_first_logo = 2131362919;

    public static int img_num = 2131362933;

    public static int img_record = 2131362947;

    public static int initiator_avator = 2131362988;

    public static int ivRankHeader = 2131363095;

    public static int iv_back = 2131363126;

    public static int iv_img_type = 2131363154;

    public static int iv_report = 2131363172;

    public static int line_initiator = 2131363327;

    public static int line_tab = 2131363336;

    public static int logo = 2131363372;

    public static int logo_container = 2131363377;

    public static int pre_container = 2131363737;

    public static int rank_container = 2131363849;

    public static int recycler_view = 2131363893;

    public static int rl_play_size = 2131364027;

    public static int rl_tab = 2131364032;

    public static int rules_container = 2131364075;

    public static int search = 2131364112;

    public static int sl_all = 2131364214;

    public static int smart_resfresh_layout = 2131364224;

    public static int tab_layout = 2131364368;

    public static int tab_logo = 2131364369;

    public static int te_join_now = 2131364562;

    public static int te_rule_name = 2131364571;

    public static int toolbar = 2131364710;

    public static int topic_info_container = 2131364754;

    public static int topic_title = 2131364757;

    public static int tv_count = 2131364879;

    public static int tv_create_rank = 2131364884;

    public static int tv_goto_rank = 2131364933;

    public static int tv_hot_rank = 2131364935;

    public static int tv_most_favoriate = 2131364959;

    public static int tv_name = 2131364960;

    public static int tv_num = 2131364973;

    public static int tv_participate = 2131364978;

    public static int tv_rank_score = 2131365001;

    public static int tv_rank_top = 2131365002;

    public static int tv_tab_title = 2131365050;

    public static int tv_topic_name = 2131365063;

    public static int v_bottom_bar = 2131365127;

    public static int view_line = 2131365214;

    public static int viewpager = 2131365230;
  }

  public static final class layout {
    private layout() {}

    public static int activity_topic = 2131558493;

    public static int activity_topic_top = 2131558494;

    public static int rank_search_tab = 2131559209;

    public static int search_tab = 2131559263;

    public static int topic_detail_fragment = 2131559330;

    public static int topic_hot_fragment = 2131559331;

    public static int topic_hot_rank_fragment = 2131559332;

    public static int topic_newest_fragment = 2131559333;

    public static int topic_newest_rank_fragment = 2131559334;

    public static int topic_rank_fragment = 2131559335;

    public static int topic_rank_view_holder = 2131559336;

    public static int topic_record_view_holder = 2131559337;

    public static int topic_rules_view_holder = 2131559338;
  }

  public static final class style {
    private style() {}

    public static int Theme_GAI = 2132083586;

    public static int Theme_GAI_NoActionBar = 2132083587;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CustomRatioLayout = { 2130969359, 2130970921 };

    public static int CustomRatioLayout_heightRatio = 0;

    public static int CustomRatioLayout_widthRatio = 1;
  }
}
