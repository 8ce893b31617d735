package com.allarel.dawn.aigc.thirdimpl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int order_item_bg = 2131233078;

    private drawable() {
    }
  }

  public static final class id {
    public static int Subscribe1000 = 2131361813;

    public static int Subscribe3000 = 2131361814;

    public static int Subscribe3000Mounth = 2131361815;

    public static int SubscribeOld = 2131361816;

    public static int btn_open_half_auto = 2131362113;

    public static int btn_open_half_buy = 2131362114;

    public static int btn_open_half_charge = 2131362115;

    public static int btn_open_half_mix = 2131362116;

    public static int btn_open_half_mix2 = 2131362117;

    public static int buy = 2131362130;

    public static int consumeTax = 2131362284;

    public static int downloadFile = 2131362445;

    public static int downloadPic = 2131362446;

    public static int goodIntroduction = 2131362740;

    public static int inappBuy = 2131362973;

    public static int inappSubscribe3 = 2131362974;

    public static int list = 2131363341;

    public static int orderChannel = 2131363634;

    public static int orderCreateTime = 2131363635;

    public static int orderCreateTimeName = 2131363636;

    public static int orderDesc = 2131363637;

    public static int orderGoodsName = 2131363638;

    public static int orderPrice = 2131363639;

    public static int orderPriceType = 2131363640;

    public static int orderPurchaseName = 2131363641;

    public static int orderPurchaseTime = 2131363642;

    public static int orderPurchaseTimeLayout = 2131363643;

    public static int orderStatus = 2131363644;

    public static int purchaseID = 2131363805;

    public static int purchaseIDName = 2131363806;

    public static int reConfirm = 2131363864;

    public static int recyclerView = 2131363889;

    public static int refundedId = 2131363905;

    public static int refundedIdLayout = 2131363906;

    public static int refundedTime = 2131363907;

    public static int refundedTimeLayout = 2131363908;

    public static int smart_refresh_layout = 2131364223;

    public static int state_layout = 2131364302;

    public static int storePrice = 2131364314;

    public static int subscribeTimeOutTime = 2131364341;

    public static int subscribeTimeOutTimeLayout = 2131364342;

    public static int toobar = 2131364709;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_order_test = 2131558476;

    public static int layout_order_list = 2131558995;

    public static int layout_order_list_item = 2131558996;

    public static int layout_subscribe_list = 2131559002;

    private layout() {
    }
  }
}
