package com.allarel.dawn.aigc.rightpage;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black=0x7f06003c;
    public static int purple_200=0x7f06058e;
    public static int purple_500=0x7f06058f;
    public static int purple_700=0x7f060590;
    public static int teal_200=0x7f0605ec;
    public static int teal_700=0x7f0605ed;
    public static int white=0x7f060616;
    public static int white_trans_70=0x7f060619;
    private color() {
    }
  }

  public static final class id {
    public static int fl_content=0x7f0a0369;
    private id() {
    }
  }

  public static final class layout {
    public static int fragment_right_page=0x7f0d01cd;
    private layout() {
    }
  }

  public static final class string {
    public static int home_follow=0x7f140af7;
    public static int recommned=0x7f141359;
    private string() {
    }
  }

  public static final class style {
    public static int HomeTabTextStyle=0x7f1501a9;
    private style() {
    }
  }
}
