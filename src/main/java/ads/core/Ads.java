/*
 * Defines the contract every loaded ad exposes: identity, channel, type, placement, page, load
 * timing and expiry, plus the bidding win and lose hooks and resource recycling. The nested enums
 * describe ad type, channel, scope and API style. Each type and channel carries a unique integer
 * code and a display name that toString returns. The static valueOf(int) lookups turn a stored
 * code back into a constant.
 */
package ads.core;

import android.content.Context;

import androidx.annotation.Nullable;

import app.ads.bidding.BaseBid;

import java.util.UUID;

public interface Ads {

    /**
     * 获取当前Ads关联的{@link Context}
     */
    Context getContext();

    /**
     * 获取当前Ads的渠道
     */
    AdsProvider getAdsProvider();

    /**
     * 获取当前Ads的类型
     */
    AdsType getAdsType();

    /**
     * 获取当前Ads的位置
     */
    String getAdsPlacement();

    /**
     * 获取当前Ads的ID
     */
    UUID getAdsID();

    /**
     * 获取当前Ads的页面名称
     */
    String getAdsPageName();

    /**
     * 获取广告过期的时间戳
     */
    long getExpireTimeStamp();

    /**
     * 获取【广告获取】 的接口开始请求的时间戳
     */
    long getLoadStartTime();

    /**
     * 获取【广告获取】 的接口结束请求的时间戳
     */
    long getLoadEndTime();

    /**
     * 注册当前Ads的状态回调
     */
    void registerCallback(AdsCallback callback);

    /**
     * 判断当前广告是否过期
     */
    boolean isExpired();

    /**
     * 获取广告ecpm
     */
    int getAdsEcpm();

    /**
     * 竞价竞败流程
     */
    boolean bidLose(BaseBid.BidResult bidResult, @Nullable Ads other);

    /**
     * 竞价竞胜流程
     */
    void bidWin();

    /**
     * 回收资源
     */
    void recycle();

    /**
     * Ads广告类型
     */
    enum AdsType {
        /**
         * Each type bundles its integer code, API style, scope and display name;
         * INTERSTITIAL_EXPRESS is the only type with ACTIVITY scope, and every other type uses
         * APPLICATION.
         */
        SPLASH(0, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "splash"),
        REWARD_VIDEO(1, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "reward_video"),
        FULLSCREEN_VIDEO(2, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "fullscreen_video"),
        NATIVE_EXPRESS(3, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "native_express"),
        DRAW_EXPRESS(4, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "draw_express"),
        INTERSTITIAL_EXPRESS(5, AdsApiStyle.STANDALONE_ADS, AdsScope.ACTIVITY, "interstitial_express"),
        EXT_INTERSTITIAL_EXPRESS(6, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION, "ext_interstitial_express"),
        BANNER_EXPRESS(7, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "banner_express"),
        NATIVE(8, AdsApiStyle.NATIVE_ADS, AdsScope.APPLICATION, "native"),
        CONTENT_EXPRESS(9, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "content_express"),
        PUSH_NOTIFICATION(10, AdsApiStyle.EXPRESS_ADS, AdsScope.APPLICATION, "push_notification"),
        ;

        /**
         * Integer code matched by valueOf(int); codes run from 0 to 10 with no duplicates, so a
         * lookup matches at most one constant.
         */
        public final int value;
        public final AdsApiStyle apiStyle;
        public final AdsScope scope;
        /**
         * Display name returned by toString, so a constant such as REWARD_VIDEO prints as
         * reward_video instead of its constant name.
         */
        public final String name;

        AdsType(int value, AdsApiStyle apiStyle, AdsScope scope, String name) {
            this.value = value;
            this.apiStyle = apiStyle;
            this.scope = scope;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * 根据整型值获取对应的广告类型, 无匹配时返回null
         */
        public static AdsType valueOf(int value) {
            // Overloads the built-in valueOf(String) with a linear scan over the integer codes;
            // valueOf(3) returns NATIVE_EXPRESS, while valueOf(11) matches nothing and returns
            // null, so callers must check the result.
            for (final AdsType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }

            return null;
        }
    }

    /**
     * 广告渠道提供者
     */
    enum AdsProvider {
        /**
         * Channel codes are unique from 0 to 11, and each display name equals its constant name.
         */
        TT(0, "TT"),
        GDT(1, "GDT"),
        BAIDU(2, "BAIDU"),
        MOBRAIN(3, "MOBRAIN"),
        DP(4, "DP"),
        KS(5, "KS"),
        SIGMOB(6, "SIGMOB"),
        KS_CONTENT(7, "KS_CONTENT"),
        KLEVIN(8, "KLEVIN"),
        MTG(9, "MTG"),
        RTB(10, "RTB"),
        UMENG(11, "UMENG"),
        ;

        public final int value;
        public final String name;

        AdsProvider(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * 根据整型值获取对应的广告Provider, 无匹配时返回null
         */
        public static AdsProvider valueOf(int value) {
            // Uses the same linear lookup as for types: valueOf(1) yields GDT, and any code
            // outside 0 to 11 yields null.
            for (final AdsProvider provider : values()) {
                if (provider.value == value) {
                    return provider;
                }
            }

            return null;
        }
    }

    /**
     * 广告范围
     */
    enum AdsScope {
        /**
         * toString returns the lowercase name, for example application.
         */
        APPLICATION("application"),
        ACTIVITY("activity"),
        ;

        public final String name;

        AdsScope(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 广告Api风格的类型
     */
    enum AdsApiStyle {
        /**
         * SPLASH uses EXPRESS_ADS and REWARD_VIDEO uses STANDALONE_ADS, while NATIVE is the only
         * type that uses NATIVE_ADS.
         */
        STANDALONE_ADS("standalone"),

        EXPRESS_ADS("express"),

        NATIVE_ADS("native"),
        ;

        public final String name;

        AdsApiStyle(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
