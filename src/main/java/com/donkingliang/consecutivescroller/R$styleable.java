/*
 * Groups the attribute identifiers into two int arrays and gives, for each attribute, its index in
 * the array that holds it, so an index constant is only meaningful with its own array.
 */
package com.donkingliang.consecutivescroller;

public final class R$styleable
{
    public static final int ConsecutiveScrollerLayout_Layout_layout_align = 0;
    public static final int ConsecutiveScrollerLayout_Layout_layout_isConsecutive = 1;
    public static final int ConsecutiveScrollerLayout_Layout_layout_isNestedScroll = 2;
    public static final int ConsecutiveScrollerLayout_Layout_layout_isSink = 3;
    public static final int ConsecutiveScrollerLayout_Layout_layout_isSticky = 4;
    public static final int ConsecutiveScrollerLayout_Layout_layout_isTriggerScroll = 5;
    public static final int ConsecutiveScrollerLayout_Layout_layout_scrollChild = 6;
    /**
     * These indexes address ConsecutiveScrollerLayout: stickyOffset is 3, the fourth entry,
     * 2130969613, which equals R$attr.stickyOffset.
     */
    public static final int ConsecutiveScrollerLayout_adjustHeightOffset = 0;
    public static final int ConsecutiveScrollerLayout_autoAdjustHeightAtBottomView = 1;
    public static final int ConsecutiveScrollerLayout_isPermanent = 2;
    public static final int ConsecutiveScrollerLayout_stickyOffset = 3;
    /**
     * Entries are in ascending order; if entries change, each index constant must still point at
     * the matching value.
     */
    public static final int[] ConsecutiveScrollerLayout = new int[] {
        2130968614,
        2130968633,
        2130969033,
        2130969613
    };
    /**
     * Index 0 here is 2130969209, R$attr.layout_align, and the seven entries line up with the
     * seven Layout index constants.
     */
    public static final int[] ConsecutiveScrollerLayout_Layout = new int[] {
        2130969209,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969274
    };
}
