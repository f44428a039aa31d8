/*
 * Holds integer identifiers for the layout's custom attributes as constants. The same values
 * reappear in the R$styleable arrays, so each constant here must equal its entry there.
 */
package com.donkingliang.consecutivescroller;

public final class R$attr
{
    public static final int adjustHeightOffset = 2130968614;
    public static final int autoAdjustHeightAtBottomView = 2130968633;
    public static final int isPermanent = 2130969033;
    /**
     * The layout_ constants are the entries of ConsecutiveScrollerLayout_Layout; the other four
     * are the entries of ConsecutiveScrollerLayout.
     */
    public static final int layout_align = 2130969209;
    public static final int layout_isConsecutive = 2130969267;
    public static final int layout_isNestedScroll = 2130969268;
    public static final int layout_isSink = 2130969269;
    public static final int layout_isSticky = 2130969270;
    public static final int layout_isTriggerScroll = 2130969271;
    public static final int layout_scrollChild = 2130969274;
    public static final int stickyOffset = 2130969613;
}
