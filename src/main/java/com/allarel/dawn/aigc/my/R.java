package com.allarel.dawn.aigc.my;

/** @noinspection all*/
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int add_friend_container = 2131361918;

    public static int tv_add_friend = 2131364810;

    public static int tv_friend_edit = 2131364929;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_my = 2131558849;

    public static int user_edit_area = 2131559351;
  }
}
