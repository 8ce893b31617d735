package com.allarel.dawn.aigc.home;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099708;

    public static int purple_200 = 2131101070;

    public static int purple_500 = 2131101071;

    public static int purple_700 = 2131101072;

    public static int teal_200 = 2131101164;

    public static int teal_700 = 2131101165;

    public static int white = 2131101206;

    public static int white_trans_70 = 2131101209;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_tab_home = 2131232370;

    public static int ic_tab_search = 2131232372;

    public static int ic_tab_search_selected = 2131232373;

    public static int main_tab_my_unselected = 2131232682;

    public static int scan = 2131233364;

    public static int search = 2131233366;

    public static int sq_entry_indicator = 2131233556;

    public static int tab_home_layout = 2131233681;

    public static int tab_indicator_layer = 2131233682;

    private drawable() {
    }
  }

  public static final class id {
    public static int search = 2131364112;

    public static int tablayout = 2131364372;

    public static int title = 2131364680;

    public static int viewpager = 2131365230;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_home = 2131558842;

    public static int fragment_video_play = 2131558874;

    private layout() {
    }
  }

  public static final class string {
    public static int home_follow = 2132019959;

    public static int recommned = 2132022105;

    private string() {
    }
  }

  public static final class style {
    public static int HomeTabTextStyle = 2132083113;

    private style() {
    }
  }
}
