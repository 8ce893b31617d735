package com.allarel.dawn.aigc.share;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int chat_content_receive_bg = 2131231334;

    public static int chat_msg_send_bg_story = 2131231517;

    public static int chat_share_shape_round_12 = 2131231545;

    public static int ic_album = 2131232221;

    public static int ic_copy_link = 2131232252;

    public static int ic_default_poster = 2131232259;

    public static int ic_poster = 2131232325;

    public static int icon_role_profile_share_bac = 2131232525;

    public static int icon_role_profile_share_r18_bac = 2131232526;

    public static int icon_share_chat_bottom_gradient = 2131232541;

    public static int icon_share_chat_footer_bac = 2131232542;

    public static int icon_share_chat_light = 2131232544;

    public static int icon_share_chat_list_gradient = 2131232545;

    public static int icon_share_chat_poster_gradient = 2131232546;

    public static int icon_share_chat_poster_light = 2131232547;

    public static int icon_share_chat_poster_mask = 2131232548;

    public static int icon_share_full_screen_mask = 2131232555;

    public static int icon_share_story_black_bac = 2131232564;

    public static int icon_share_story_item_top = 2131232565;

    public static int icon_share_story_poster_gradient = 2131232566;

    public static int icon_share_story_poster_mask = 2131232567;

    public static int poster_default = 2131233146;

    public static int poster_share_shape_round_12 = 2131233147;

    public static int shape_r18_bac = 2131233521;

    public static int share_bottom_mask = 2131233534;

    public static int share_line = 2131233535;

    public static int share_list_item_story = 2131233536;

    public static int share_logo = 2131233537;

    public static int share_title_mask = 2131233538;

    public static int square_code = 2131233629;

    private drawable() {
    }
  }

  public static final class id {

    public static int iv_author_code = 0x7f0a0e0b;

    public static int iv_author_code_save = 0x7f0a0e0c;

    public static int iv_author_head = 0x7f0a0531;

    public static int iv_author_head_save = 0x7f0a0e0d;

    public static int iv_poster = 0x7f0a0e0e;

    public static int iv_poster_save = 0x7f0a0e0f;

    public static int rl_code = 0x7f0a0e10;

    public static int rl_code_save = 0x7f0a0e11;

    public static int rl_poster = 0x7f0a0e12;

    public static int rl_poster_save = 0x7f0a0e13;

    public static int te_author_name = 0x7f0a0e14;

    public static int te_author_name_save = 0x7f0a0e15;

    public static int te_posts_title = 0x7f0a0e16;

    public static int te_posts_title_save = 0x7f0a0e17;
    public static int flPoster = 2131362655;

    public static int icSharePoster = 2131362806;

    public static int ic_close = 2131362807;

    public static int imgSharePoster = 2131362893;

    public static int imgShareSquareCode = 2131362894;

    public static int img_blur_poster = 2131362905;

    public static int img_poster = 2131362940;

    public static int img_square_code = 2131362959;

    public static int ivChatGradient = 2131363060;

    public static int ivChatMask = 2131363061;

    public static int ivDecorationLine = 2131363069;

    public static int ivIcon = 2131363077;

    public static int ivPosterStrokeBac = 2131363093;

    public static int ivShareChatList = 2131363106;

    public static int ivTop = 2131363108;

    public static int iv_share = 2131363174;

    public static int lineBottom = 2131363289;

    public static int lineStoryAll = 2131363305;

    public static int rlChat = 2131363978;

    public static int rlTitle = 2131364012;

    public static int rl_share = 2131364029;

    public static int rvChatList = 2131364078;

    public static int rvShare = 2131364083;

    public static int rvShareChatList = 2131364084;

    public static int scrollAll = 2131364105;

    public static int share_save = 2131364192;

    public static int teChatTitle = 2131364425;

    public static int teReceive = 2131364493;

    public static int teSend = 2131364508;

    public static int teShareChatTitle = 2131364511;

    public static int teShareStoryTitle = 2131364512;

    public static int teStoryTitle = 2131364519;

    public static int tip = 2131364669;

    public static int tvShareSave = 2131364804;

    public static int tv_brief = 2131364835;

    public static int tv_close = 2131364851;

    public static int tv_save = 2131365027;

    public static int tv_share_title = 2131365037;

    public static int tv_title = 2131365057;

    public static int view_site = 2131365219;

    private id() {
    }
  }

  public static final class layout {

    public static int dialog_poster_share = 0x7f0d0416;
    public static int dialog_open_share = 2131558775;

    public static int dialog_share = 2131558787;

    public static int dialog_share_chat_list = 2131558788;

    public static int item_chat_list = 2131558946;

    public static int item_chat_story_list = 2131558947;

    public static int item_share = 2131558964;

    public static int item_share_chat_footer = 2131558965;

    public static int item_share_short_story_footer = 2131558967;

    public static int item_share_story_footer = 2131558968;

    public static int layout_chat_share_poster = 2131558980;

    public static int new_dialog_poster_share = 2131559129;

    public static int role_dialog_poster_share = 2131559246;

    private layout() {
    }
  }

  public static final class style {
    public static int ShareChatContentText = 2132083380;

    public static int ShareChatPosterContentText = 2132083381;

    private style() {
    }
  }
}
