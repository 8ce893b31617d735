package com.allarel.dawn.aigc.scan;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int scan_type=2130903044;
  }

  public static final class color {
    private color() {}

    public static int black=2131099708;

    public static int color_333333=2131099829;

    public static int purple_200=2131101070;

    public static int purple_500=2131101071;

    public static int purple_700=2131101072;

    public static int teal_200=2131101164;

    public static int teal_700=2131101165;

    public static int translucent=2131101173;

    public static int white=2131101206;

    public static int white_trans_20=2131101207;

    public static int white_trans_60=2131101208;
  }

  public static final class drawable {
    private drawable() {}

    public static int close=2131231606;

    public static int ic_black_back=2131232226;

    public static int ic_white_back=2131232388;

    public static int ic_white_camera=2131232389;

    public static int icon_img=2131232439;

    public static int icon_off=2131232494;

    public static int icon_on=2131232495;

    public static int icon_rect_lb=2131232509;

    public static int icon_rect_lt=2131232510;

    public static int icon_rect_rb=2131232511;

    public static int icon_rect_rt=2131232512;

    public static int icon_scan=2131232527;

    public static int icon_scan_light_bac=2131232528;

    public static int icon_scan_light_bac_white=2131232529;

    public static int scan_line=2131233365;

    public static int shape_bg_20ffffff_round=2131233439;

    public static int shape_oval_white=2131233519;

    public static int shape_ovel_translucent=2131233520;
  }

  public static final class id {
    private id() {}

    public static int gestureDetectorView=2131362732;

    public static int iv_album=2131363117;

    public static int iv_close=2131363134;

    public static int iv_flash=2131363144;

    public static int iv_scan_line=2131363173;

    public static int layoutFunction=2131363205;

    public static int line_camera_tip=2131363318;

    public static int line_file_scane_tip=2131363323;

    public static int previewView=2131363750;

    public static int rl_start_camera=2131364031;

    public static int te_confirm=2131364546;

    public static int tv_type=2131365067;
  }

  public static final class layout {
    private layout() {}

    public static int activity_scanning=2131558485;

    public static int view_scan_lable=2131559365;

    public static int view_scan_type=2131559366;
  }

  public static final class raw {
    private raw() {}

    public static int qrcode_completed=2131951631;

    public static int qrcode_completed_2=2131951632;
  }

  public static final class string {
    private string() {}

    public static int confirm=2132019661;
  }

  public static final class style {
    private style() {}

    public static int Theme_BarcodeScanning=2132083573;
  }
}
