package com.dh.pandacar;

/**
 * Each attribute ID is the 0x7f package, the 0x01 type, then a 16-bit entry index, so fadeDuration
 * at 0x7f010000 is entry 0. Fields are listed alphabetically but entry indices are not in that
 * order, so neighbouring fields do not hold neighbouring IDs.
 */
public final class R$attr {
    /**
     * These are static final int compile-time constants, so Java copies each number into every
     * class that reads it. A class built against other values keeps the old numbers until it is
     * rebuilt.
     */
    public static final int activeColor = 0x7f010019;
    public static final int activeType = 0x7f01001f;
    public static final int actualImageScaleType = 0x7f01000b;
    public static final int backgroundImage = 0x7f01000c;
    public static final int border_color = 0x7f010051;
    public static final int border_inside_color = 0x7f01002c;
    public static final int border_outside_color = 0x7f01002d;
    public static final int border_thickness = 0x7f01002b;
    public static final int border_width = 0x7f010050;
    public static final int centered = 0x7f01001c;
    public static final int clickeffect = 0x7f010052;
    public static final int clipPadding = 0x7f010021;
    public static final int customBackground = 0x7f010054;
    public static final int customRadius = 0x7f010057;
    public static final int customTextColor = 0x7f010055;
    public static final int customTypeface = 0x7f01002a;
    public static final int dividerWidth = 0x7f01004f;
    public static final int fadeDuration = 0x7f010000;
    public static final int fadeOut = 0x7f01001d;
    public static final int failureImage = 0x7f010006;
    public static final int failureImageScaleType = 0x7f010007;
    public static final int fillet = 0x7f010056;
    public static final int flingable = 0x7f01005d;
    public static final int footerColor = 0x7f010028;
    public static final int footerLineHeight = 0x7f010027;
    public static final int footerTriangleHeight = 0x7f010029;
    public static final int gapAngle = 0x7f010037;
    public static final int gapStart = 0x7f010036;
    public static final int img = 0x7f01003a;
    public static final int inactiveColor = 0x7f01001a;
    public static final int inactiveType = 0x7f01001e;
    public static final int isHaveGap = 0x7f010035;
    /**
     * max holds an attribute ID (0x7f010033, entry 51), not a maximum value. The limit itself is
     * whatever value is set for this attribute when it is read.
     */
    public static final int max = 0x7f010033;
    public static final int numberPickerDownButtonStyle = 0x7f01005a;
    public static final int numberPickerInputTextStyle = 0x7f01005b;
    public static final int numberPickerStyle = 0x7f010058;
    public static final int numberPickerUpButtonStyle = 0x7f010059;
    public static final int overlayImage = 0x7f01000d;
    public static final int placeholderImage = 0x7f010002;
    public static final int placeholderImageScaleType = 0x7f010003;
    public static final int pressedStateOverlayImage = 0x7f01000e;
    public static final int progressBarAutoRotateInterval = 0x7f01000a;
    public static final int progressBarImage = 0x7f010008;
    public static final int progressBarImageScaleType = 0x7f010009;
    public static final int ptrAdapterViewBackground = 0x7f01004c;
    public static final int ptrAnimationStyle = 0x7f010049;
    public static final int ptrDrawable = 0x7f010043;
    public static final int ptrDrawableBottom = 0x7f01004e;
    public static final int ptrDrawableEnd = 0x7f010045;
    public static final int ptrDrawableStart = 0x7f010044;
    public static final int ptrDrawableTop = 0x7f01004d;
    public static final int ptrHeaderBackground = 0x7f01003e;
    public static final int ptrHeaderSubTextColor = 0x7f010040;
    public static final int ptrHeaderTextAppearance = 0x7f010047;
    public static final int ptrHeaderTextColor = 0x7f01003f;
    public static final int ptrListViewExtrasEnabled = 0x7f01003c;
    public static final int ptrMode = 0x7f010041;
    public static final int ptrOverScroll = 0x7f010046;
    public static final int ptrRefreshableViewBackground = 0x7f01003d;
    public static final int ptrRotateDrawableWhilePulling = 0x7f01004b;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01004a;
    public static final int ptrShowIndicator = 0x7f010042;
    public static final int ptrSubHeaderTextAppearance = 0x7f010048;
    public static final int radius = 0x7f01001b;
    public static final int retryImage = 0x7f010004;
    public static final int retryImageScaleType = 0x7f010005;
    public static final int right_width = 0x7f010039;
    public static final int roundAsCircle = 0x7f01000f;
    public static final int roundBottomLeft = 0x7f010014;
    public static final int roundBottomRight = 0x7f010013;
    public static final int roundColor = 0x7f01002e;
    public static final int roundProgressColor = 0x7f01002f;
    public static final int roundTopLeft = 0x7f010011;
    public static final int roundTopRight = 0x7f010012;
    public static final int roundWidth = 0x7f010030;
    public static final int roundWithOverlayColor = 0x7f010015;
    public static final int roundedCornerRadius = 0x7f010010;
    public static final int roundingBorderColor = 0x7f010017;
    public static final int roundingBorderWidth = 0x7f010016;
    public static final int scoretextColor = 0x7f010031;
    public static final int scoretextSize = 0x7f010032;
    public static final int selectedBold = 0x7f010023;
    public static final int selectedColor = 0x7f010022;
    public static final int selectedSize = 0x7f010024;
    public static final int selectionDivider = 0x7f01005e;
    public static final int selectionDividerHeight = 0x7f01005f;
    public static final int selectionDividersDistance = 0x7f010060;
    public static final int sidebuffer = 0x7f010018;
    public static final int solidColor = 0x7f01005c;
    public static final int style = 0x7f010038;
    public static final int text = 0x7f01003b;
    /**
     * textColor, textSize, text, style and max share names with framework attributes but carry
     * 0x7f IDs. They never equal the android.R.attr values, so the two kinds of key cannot stand
     * in for each other.
     */
    public static final int textColor = 0x7f010025;
    public static final int textIsDisplayable = 0x7f010034;
    public static final int textSize = 0x7f010026;
    public static final int textclickeffect = 0x7f010053;
    public static final int titlePadding = 0x7f010020;
    public static final int viewAspectRatio = 0x7f010001;
}
