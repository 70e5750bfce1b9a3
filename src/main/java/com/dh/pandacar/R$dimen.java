package com.dh.pandacar;

/**
 * These are dimension resource IDs (the 0x7f package, the 0x06 type), not sizes. Read them with
 * getDimension or getDimensionPixelSize to get pixels for the current display density.
 */
public final class R$dimen {
    public static final int aa = 0x7f06001b;
    public static final int activity_horizontal_margin = 0x7f060000;
    public static final int activity_vertical_margin = 0x7f060001;
    public static final int alphabet_size = 0x7f06001c;
    public static final int common_button_height = 0x7f06001a;
    public static final int dialog_qd_height = 0x7f060019;
    public static final int dialog_qd_width = 0x7f060018;
    /**
     * font_size_n sits at entry 7 + n for n from 1 to 13, so font_size_1 is 0x08 and font_size_13
     * is 0x14 (20). Names are listed in lexical order, which puts font_size_10 before font_size_2.
     */
    public static final int font_size_1 = 0x7f060008;
    public static final int font_size_10 = 0x7f060011;
    public static final int font_size_11 = 0x7f060012;
    public static final int font_size_12 = 0x7f060013;
    public static final int font_size_13 = 0x7f060014;
    public static final int font_size_2 = 0x7f060009;
    public static final int font_size_3 = 0x7f06000a;
    public static final int font_size_4 = 0x7f06000b;
    public static final int font_size_5 = 0x7f06000c;
    public static final int font_size_6 = 0x7f06000d;
    public static final int font_size_7 = 0x7f06000e;
    public static final int font_size_8 = 0x7f06000f;
    public static final int font_size_9 = 0x7f060010;
    public static final int header_footer_left_right_padding = 0x7f060005;
    public static final int header_footer_top_bottom_padding = 0x7f060006;
    public static final int home_icon_img_height = 0x7f060017;
    public static final int home_icon_img_width = 0x7f060016;
    public static final int home_icon_margin_top = 0x7f060015;
    public static final int indicator_corner_radius = 0x7f060003;
    public static final int indicator_internal_padding = 0x7f060004;
    public static final int indicator_right_padding = 0x7f060002;
    public static final int padding10 = 0x7f060007;
    public static final int umeng_socialize_pad_window_height = 0x7f06001d;
    public static final int umeng_socialize_pad_window_width = 0x7f06001e;
}
