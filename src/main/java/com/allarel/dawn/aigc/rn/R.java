package com.allarel.dawn.aigc.rn;

public final class R {
  private R() {
  }

  public static final class id {
    public static int clearBtn=0x7f0a01a0;
    public static int container=0x7f0a01ee;
    public static int debugCheck=0x7f0a024e;
    public static int input_ip=0x7f0a04c0;
    public static int input_page=0x7f0a04c1;
    public static int rnUpdateCheck=0x7f0a08c5;
    public static int saveCheck=0x7f0a08fd;
    public static int saveConfigBtn=0x7f0a08fe;
    public static int startBtn=0x7f0a09ae;
    private id() {
    }
  }

  public static final class layout {
    public static int rn_activity_ware=0x7f0d034b;
    public static int rn_setting_activity=0x7f0d034c;
    private layout() {
    }
  }
}
