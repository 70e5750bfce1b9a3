package com.dh.pandacar;

/**
 * Each field is an animation resource ID for loaders such as AnimationUtils.loadAnimation, not a
 * duration or an object. The ID is the 0x7f package, the 0x04 type, then an entry index, so
 * dialog_show is entry 1.
 */
public final class R$anim {
    public static final int dialog_dismiss = 0x7f040000;
    public static final int dialog_show = 0x7f040001;
    public static final int slide_from_right_slow = 0x7f040002;
    public static final int slide_in_from_bottom = 0x7f040003;
    public static final int slide_in_from_top = 0x7f040004;
    public static final int slide_in_left = 0x7f040005;
    public static final int slide_out_right = 0x7f040006;
    public static final int slide_out_to_bottom = 0x7f040007;
    public static final int slide_out_to_top = 0x7f040008;
    public static final int slide_to_left_slow = 0x7f040009;
    public static final int umeng_socialize_fade_in = 0x7f04000a;
    public static final int umeng_socialize_fade_out = 0x7f04000b;
    public static final int umeng_socialize_shareboard_animation_in = 0x7f04000c;
    public static final int umeng_socialize_shareboard_animation_out = 0x7f04000d;
    public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000e;
    public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000f;
}
