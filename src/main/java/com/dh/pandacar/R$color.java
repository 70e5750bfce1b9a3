package com.dh.pandacar;

/**
 * Fields hold color resource IDs (the 0x7f package, the 0x05 type, then an entry index), not ARGB
 * values. Resolve them through Resources or ContextCompat.getColor before drawing. Passing one
 * straight to setTextColor or Paint.setColor treats the ID's bits as a color.
 */
public final class R$color {
    /**
     * EFEEEC is an ordinary identifier that happens to look like hex. Like the color_ fields it
     * stores an ID, 0x7f050096 (entry 150), and the name does not fix the color it resolves to.
     */
    public static final int EFEEEC = 0x7f050096;
    public static final int activate_info_step_text = 0x7f05004d;
    public static final int add_item = 0x7f050097;
    public static final int backgroud_color = 0x7f050095;
    /**
     * green, black and white take entries 0, 1 and 2. Entry order carries no meaning at runtime,
     * because only the full ID is used as the lookup key.
     */
    public static final int black = 0x7f050001;
    public static final int blue_text = 0x7f05005b;
    public static final int brown_text = 0x7f05005e;
    public static final int button_back = 0x7f050083;
    public static final int city_query_background = 0x7f050050;
    public static final int color_004986 = 0x7f05009c;
    public static final int color_2ea1ea = 0x7f050084;
    public static final int color_3d3a3b = 0x7f050091;
    public static final int color_474444 = 0x7f05009d;
    public static final int color_787878 = 0x7f050093;
    public static final int color_909090 = 0x7f05008c;
    public static final int color_a0a0a0 = 0x7f050086;
    public static final int color_a4908c = 0x7f050085;
    public static final int color_b4b4b4 = 0x7f05008a;
    public static final int color_bababa = 0x7f050092;
    public static final int color_c5c5c5 = 0x7f05008b;
    public static final int color_c93639 = 0x7f050088;
    public static final int color_ca3537 = 0x7f05008f;
    public static final int color_d2d0d1 = 0x7f05008d;
    public static final int color_d2d2d2 = 0x7f050098;
    public static final int color_d42120 = 0x7f050094;
    public static final int color_e0e0e0 = 0x7f050089;
    public static final int color_e5e5e5 = 0x7f05006e;
    public static final int color_e8e8e8 = 0x7f050087;
    /**
     * A hex suffix in a name is not the value the field holds. color_e91e63 is 0x7f05006f (entry
     * 111), and the color it resolves to is whatever the resource table defines for that entry.
     */
    public static final int color_e91e63 = 0x7f05006f;
    public static final int color_eb6100 = 0x7f05009b;
    public static final int color_ed601b = 0x7f050090;
    public static final int color_fafafa = 0x7f05006d;
    public static final int color_fba502 = 0x7f05008e;
    public static final int custombutton_text_color = 0x7f05009a;
    public static final int dark_gray = 0x7f050070;
    public static final int dialogColor = 0x7f050078;
    public static final int dialogTxtColor = 0x7f050075;
    public static final int dialog_blue = 0x7f050076;
    public static final int dialog_gray = 0x7f050077;
    public static final int dialog_orange = 0x7f050074;
    public static final int discover_item_444444 = 0x7f050057;
    /**
     * These int constants are inlined into every class that reads them. Changing a value here has
     * no effect on classes compiled against the old one until those classes are rebuilt.
     */
    public static final int exchange_aa_coin = 0x7f050031;
    public static final int exchange_color = 0x7f05006a;
    public static final int exchange_green = 0x7f050032;
    public static final int exchange_orange = 0x7f050033;
    public static final int grade_score = 0x7f05004e;
    public static final int grade_score_detail = 0x7f05004f;
    public static final int gray_back = 0x7f050004;
    public static final int gray_back1 = 0x7f050005;
    public static final int gray_bg = 0x7f05000f;
    public static final int gray_child_back = 0x7f05000a;
    public static final int gray_dark_youhui = 0x7f05007f;
    public static final int gray_holly_text = 0x7f050015;
    public static final int gray_light_text = 0x7f050008;
    public static final int gray_light_text_youhui = 0x7f050080;
    public static final int gray_line = 0x7f050006;
    public static final int gray_shallow1 = 0x7f05000b;
    public static final int gray_shallow2 = 0x7f05000c;
    public static final int gray_shallow3 = 0x7f05000e;
    public static final int gray_shallow4 = 0x7f05000d;
    public static final int gray_shallow5 = 0x7f050011;
    public static final int gray_shallow6 = 0x7f050012;
    public static final int gray_text = 0x7f050007;
    public static final int gray_wheel_text = 0x7f050009;
    public static final int gray_youhui = 0x7f05007d;
    public static final int green = 0x7f050000;
    public static final int grey_red_f89487 = 0x7f050053;
    public static final int holly_text = 0x7f05005d;
    public static final int home_gray_line = 0x7f050058;
    public static final int home_tab_text = 0x7f0500ab;
    public static final int home_text_color = 0x7f050099;
    public static final int hxz_blue_cutline = 0x7f05003c;
    public static final int hxz_car_guard_line = 0x7f050046;
    public static final int hxz_carcheck_graynote = 0x7f050042;
    public static final int hxz_carcheck_info = 0x7f050041;
    public static final int hxz_carinfo_black = 0x7f05003d;
    public static final int hxz_carinfo_datacutline = 0x7f050040;
    public static final int hxz_carinfo_yellow = 0x7f050048;
    public static final int hxz_check_error_red = 0x7f050037;
    public static final int hxz_check_fault_title = 0x7f05004a;
    public static final int hxz_check_ok_blue = 0x7f050035;
    public static final int hxz_check_score_blue = 0x7f050036;
    public static final int hxz_common_backgroud = 0x7f05003e;
    public static final int hxz_common_headblack = 0x7f05003f;
    public static final int hxz_drivereport_orange = 0x7f050049;
    public static final int hxz_gray_char = 0x7f050039;
    public static final int hxz_green_cutline = 0x7f05003b;
    public static final int hxz_new_background = 0x7f050043;
    public static final int hxz_red_cutline = 0x7f05003a;
    public static final int hxz_set_text_color = 0x7f050047;
    public static final int hxz_textcolor_darkgray = 0x7f050045;
    public static final int hxz_textcolor_gray = 0x7f050044;
    public static final int hxz_white_char = 0x7f050038;
    public static final int identifying_btn_disable = 0x7f050056;
    public static final int in_out_fail_text = 0x7f05004c;
    public static final int in_out_success_text = 0x7f05004b;
    public static final int item_click_effect_gray = 0x7f050079;
    public static final int left_gray_bg = 0x7f050072;
    public static final int light_gray = 0x7f050071;
    public static final int main_red = 0x7f050016;
    public static final int map_button_gray = 0x7f05006b;
    public static final int map_button_gray2 = 0x7f05006c;
    public static final int my_question_car_model = 0x7f05005a;
    public static final int narrow_brown_bg = 0x7f05005f;
    public static final int oranger_text = 0x7f050081;
    public static final int order_background_gray = 0x7f050030;
    public static final int order_background_orange = 0x7f05002f;
    public static final int order_black_two = 0x7f05002d;
    public static final int order_blue_two = 0x7f05002e;
    public static final int order_sevice_name = 0x7f05002a;
    public static final int order_text_black = 0x7f050026;
    public static final int order_text_blue = 0x7f050028;
    public static final int order_text_orange = 0x7f050029;
    public static final int order_text_orange_two = 0x7f05002c;
    public static final int order_text_sencond_black = 0x7f050025;
    public static final int order_total_price = 0x7f05002b;
    public static final int pay_color = 0x7f050068;
    public static final int pay_record_text = 0x7f05005c;
    public static final int pwd_setting_color = 0x7f050024;
    public static final int question_green = 0x7f050059;
    public static final int red = 0x7f050022;
    public static final int red_shallow1 = 0x7f050014;
    public static final int red_text = 0x7f050023;
    public static final int red_youhui = 0x7f05007e;
    public static final int refuel_indicator_active = 0x7f050063;
    public static final int refuel_indicator_inactive = 0x7f050064;
    public static final int refuel_more = 0x7f050065;
    public static final int refuel_quality_text = 0x7f050066;
    public static final int shallow_gray_text = 0x7f050054;
    public static final int share_success_yellow_text = 0x7f050027;
    public static final int sort_title_prompt = 0x7f05007a;
    public static final int subduction_color = 0x7f050067;
    public static final int tab_text_color = 0x7f050013;
    public static final int text_black = 0x7f050082;
    public static final int text_blank_font1 = 0x7f050003;
    public static final int text_dark_red = 0x7f050020;
    public static final int text_dark_red2 = 0x7f050021;
    public static final int theme_color = 0x7f05007c;
    public static final int theme_color_yellow = 0x7f05007b;
    public static final int transact_color = 0x7f050069;
    /**
     * transparent and transparent_black are IDs like the rest, so even a fully transparent color
     * has to be resolved. Read as ARGB, the ID itself has alpha 0x7f, which is about half opacity.
     */
    public static final int transparent = 0x7f050073;
    public static final int transparent_black = 0x7f050010;
    public static final int tv_bind_zsy = 0x7f050034;
    /**
     * The umeng_socialize_ entries sit at 0x7f05009e–0x7f0500aa, and home_tab_text follows at
     * 0x7f0500ab, the highest entry listed. A new field must take an index not already used in
     * type 0x05, because two names sharing one ID resolve to the same color.
     */
    public static final int umeng_socialize_color_group = 0x7f05009f;
    public static final int umeng_socialize_comments_bg = 0x7f05009e;
    public static final int umeng_socialize_divider = 0x7f0500a2;
    public static final int umeng_socialize_edit_bg = 0x7f0500a9;
    public static final int umeng_socialize_grid_divider_line = 0x7f0500aa;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f0500a1;
    public static final int umeng_socialize_list_item_textcolor = 0x7f0500a0;
    public static final int umeng_socialize_text_friends_list = 0x7f0500a5;
    public static final int umeng_socialize_text_share_content = 0x7f0500a6;
    public static final int umeng_socialize_text_time = 0x7f0500a3;
    public static final int umeng_socialize_text_title = 0x7f0500a4;
    public static final int umeng_socialize_text_ucenter = 0x7f0500a8;
    public static final int umeng_socialize_ucenter_bg = 0x7f0500a7;
    public static final int vouchers_item_money = 0x7f050060;
    public static final int vouchers_item_money_used = 0x7f050062;
    public static final int vouchers_item_type_name = 0x7f050061;
    public static final int wb_bg = 0x7f050017;
    public static final int wb_choose_line = 0x7f050018;
    public static final int wb_detail_name = 0x7f05001e;
    public static final int wb_detail_num = 0x7f05001d;
    public static final int wb_item_distance = 0x7f05001c;
    public static final int wb_item_line = 0x7f05001a;
    public static final int wb_item_name = 0x7f050019;
    public static final int wb_item_type = 0x7f05001b;
    public static final int wb_search_clear_text = 0x7f050051;
    public static final int wb_top_line = 0x7f05001f;
    public static final int white = 0x7f050002;
    public static final int yellowish_brown_text = 0x7f050055;
    public static final int yhq_green = 0x7f050052;
}
