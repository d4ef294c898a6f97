package tw.com.valrovio.core.ui;

public final class R {

  private R() {}

  public static final class drawable {

    public static int ic_close = 2131231086;

    public static int ic_extend = 2131231087;

    public static int ic_password = 2131231098;

    public static int ic_signup = 2131231100;

    public static int ic_up_16 = 2131231101;

    public static int vc_arrow_back_purple = 2131231316;

    public static int vc_arrow_down_xs = 2131231321;

    public static int vc_arrow_right_gray = 2131231328;

    public static int vc_calendar_date_range = 2131231337;

    public static int vc_close = 2131231344;

    public static int vc_close_circle = 2131231345;

    public static int vc_colalogo_gray = 2131231351;

    public static int vc_favorite_list_purple = 2131231376;

    public static int vc_filter_sort_purple = 2131231379;

    public static int vc_home_favorite_list_icon = 2131231388;

    public static int vc_purple_info = 2131231463;

    public static int video_play = 2131231532;

    private drawable() {}
  }

  public static final class font {

    public static int notosanstc_bold = 2131296268;

    public static int notosanstc_medium = 2131296269;

    public static int notosanstc_regular = 2131296270;

    private font() {}
  }

  public static final class string {

    public static int do_not_show_today = 2132017583;

    public static int money_of_unit = 2132018075;

    public static int price_detail = 2132018665;

    public static int search_all = 2132018822;

    public static int up = 2132019081;

    private string() {}
  }
}
