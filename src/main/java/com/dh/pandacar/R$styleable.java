package com.dh.pandacar;

/**
 * Attribute tables for custom views. Each int[] lists attribute ids, and each Name_attr constant
 * is an index into the TypedArray returned by obtainStyledAttributes(set, Name). An index and its
 * array position must stay in step.
 */
public final class R$styleable {
    /**
     * Constants are grouped by view but not ordered by value. CircleFlowIndicator_activeColor = 0
     * reads the first entry of CircleFlowIndicator, and activeType = 6 reads the seventh and last.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int CustomButton_clickeffect = 0;
    public static final int CustomButton_customBackground = 2;
    public static final int CustomButton_customRadius = 5;
    public static final int CustomButton_customTextColor = 3;
    public static final int CustomButton_fillet = 4;
    public static final int CustomButton_textclickeffect = 1;
    public static final int FormIcon_img = 0;
    public static final int FormIcon_text = 1;
    public static final int GenericDraweeView_actualImageScaleType = 11;
    public static final int GenericDraweeView_backgroundImage = 12;
    public static final int GenericDraweeView_fadeDuration = 0;
    public static final int GenericDraweeView_failureImage = 6;
    public static final int GenericDraweeView_failureImageScaleType = 7;
    public static final int GenericDraweeView_overlayImage = 13;
    public static final int GenericDraweeView_placeholderImage = 2;
    public static final int GenericDraweeView_placeholderImageScaleType = 3;
    public static final int GenericDraweeView_pressedStateOverlayImage = 14;
    public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;
    public static final int GenericDraweeView_progressBarImage = 8;
    public static final int GenericDraweeView_progressBarImageScaleType = 9;
    public static final int GenericDraweeView_retryImage = 4;
    public static final int GenericDraweeView_retryImageScaleType = 5;
    public static final int GenericDraweeView_roundAsCircle = 15;
    public static final int GenericDraweeView_roundBottomLeft = 20;
    public static final int GenericDraweeView_roundBottomRight = 19;
    public static final int GenericDraweeView_roundTopLeft = 17;
    public static final int GenericDraweeView_roundTopRight = 18;
    public static final int GenericDraweeView_roundWithOverlayColor = 21;
    public static final int GenericDraweeView_roundedCornerRadius = 16;
    public static final int GenericDraweeView_roundingBorderColor = 23;
    public static final int GenericDraweeView_roundingBorderWidth = 22;
    public static final int GenericDraweeView_viewAspectRatio = 1;
    /**
     * These arrays are filled in the static block below. The index constants are compile-time
     * values and can be read without it.
     */
    public static final int[] CircleFlowIndicator;
    public static final int[] CircleImageView;
    public static final int[] CustomButton;
    public static final int[] FormIcon;
    public static final int[] GenericDraweeView;
    /**
     * The android_ entries index framework attributes kept in the same array as the view's own
     * attributes. dividerWidth = 3 is the fourth and last entry.
     */
    public static final int HorizontalListView_android_divider = 1;
    public static final int HorizontalListView_android_fadingEdgeLength = 0;
    public static final int HorizontalListView_android_requiresFadingEdge = 2;
    public static final int HorizontalListView_dividerWidth = 3;
    public static final int[] HorizontalListView;
    /**
     * Six framework attributes sit at indexes 0 to 5 and the view's own at 6 to 10, eleven entries
     * in all.
     */
    public static final int NumberPicker_android_fadingEdgeLength = 1;
    public static final int NumberPicker_android_maxHeight = 3;
    public static final int NumberPicker_android_maxWidth = 2;
    public static final int NumberPicker_android_minHeight = 5;
    public static final int NumberPicker_android_minWidth = 4;
    public static final int NumberPicker_android_orientation = 0;
    public static final int NumberPicker_flingable = 7;
    public static final int NumberPicker_selectionDivider = 8;
    public static final int NumberPicker_selectionDividerHeight = 9;
    public static final int NumberPicker_selectionDividersDistance = 10;
    public static final int NumberPicker_solidColor = 6;
    public static final int[] NumberPicker;
    /**
     * Nineteen entries at indexes 0 to 18; ptrDrawableBottom = 18 is the last.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 13;
    public static final int PullToRefresh_ptrDrawable = 7;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 9;
    public static final int PullToRefresh_ptrDrawableStart = 8;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 2;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 4;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 11;
    public static final int PullToRefresh_ptrHeaderTextColor = 3;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 0;
    public static final int PullToRefresh_ptrMode = 5;
    public static final int PullToRefresh_ptrOverScroll = 10;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 1;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 14;
    public static final int PullToRefresh_ptrShowIndicator = 6;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12;
    public static final int[] PullToRefresh;
    /**
     * Eleven entries at indexes 0 to 10; style = 10 is the last.
     */
    public static final int RoundProgressBar_gapAngle = 9;
    public static final int RoundProgressBar_gapStart = 8;
    public static final int RoundProgressBar_isHaveGap = 7;
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_scoretextColor = 3;
    public static final int RoundProgressBar_scoretextSize = 4;
    public static final int RoundProgressBar_style = 10;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int[] RoundProgressBar;
    public static final int TitleFlowIndicator_clipPadding = 1;
    public static final int TitleFlowIndicator_customTypeface = 10;
    public static final int TitleFlowIndicator_footerColor = 8;
    public static final int TitleFlowIndicator_footerLineHeight = 7;
    public static final int TitleFlowIndicator_footerTriangleHeight = 9;
    public static final int TitleFlowIndicator_selectedBold = 3;
    public static final int TitleFlowIndicator_selectedColor = 2;
    public static final int TitleFlowIndicator_selectedSize = 4;
    public static final int TitleFlowIndicator_textColor = 5;
    public static final int TitleFlowIndicator_textSize = 6;
    public static final int TitleFlowIndicator_titlePadding = 0;
    public static final int[] TitleFlowIndicator;
    /**
     * ViewFlow and swipelistviewstyle each hold a single id at index 0.
     */
    public static final int ViewFlow_sidebuffer = 0;
    public static final int[] ViewFlow;
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    public static final int[] roundedimageview;
    public static final int swipelistviewstyle_right_width = 0;
    public static final int[] swipelistviewstyle;

    static {
        // Each table lists its ids in ascending order, which obtainStyledAttributes relies on. An
        // entry cannot move without renumbering the index constants that point at it.
        int[] attrs = new int[]{2130771992};
        ViewFlow = attrs;
        // Seven ids, one for each CircleFlowIndicator_ constant from 0 to 6.
        attrs = new int[]{2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999};
        CircleFlowIndicator = attrs;
        attrs = new int[]{2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010};
        TitleFlowIndicator = attrs;
        attrs = new int[]{2130772011, 2130772012, 2130772013};
        roundedimageview = attrs;
        attrs = new int[]{2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024};
        RoundProgressBar = attrs;
        attrs = new int[]{2130772025};
        swipelistviewstyle = attrs;
        attrs = new int[]{2130772026, 2130772027};
        FormIcon = attrs;
        // The three smaller ids come first, matching the android_ constants at 0 to 2. The last id
        // backs dividerWidth.
        attrs = new int[]{16842976, 16843049, 16843685, 2130772047};
        HorizontalListView = attrs;
        attrs = new int[]{2130772048, 2130772049};
        CircleImageView = attrs;
        attrs = new int[]{2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055};
        CustomButton = attrs;
        // The six smaller ids at 0 to 5 line up with the NumberPicker_android_ constants. The rest
        // line up with solidColor through selectionDividersDistance.
        attrs = new int[]{16842948, 16842976, 16843039, 16843040, 16843071, 16843072, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064};
        NumberPicker = attrs;
        attrs = new int[]{2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046};
        PullToRefresh = attrs;
        // Twenty-four ids, matching the GenericDraweeView_ indexes from 0 (fadeDuration) to 23
        // (roundingBorderColor).
        attrs = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
        GenericDraweeView = attrs;
    }
}
