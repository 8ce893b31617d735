package com.allarel.dawn.aigc.setting;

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
}
