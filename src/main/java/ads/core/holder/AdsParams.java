/*
 * Keeps every setting of one ad load request in a single string-keyed map: size, scope, activity,
 * page, load callback, config group and version, per-ad bidding objects and registered extensions.
 * The typed getters cast map values back, so each key must hold the type its setter stores. The
 * constructor fills in a random request id and takes the group and load count from the manager.
 * copyFrom later replaces every other entry but keeps those three.
 */
package ads.core.holder;

import android.app.Activity;
import android.util.Log;
import android.util.Size;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import ads.core.Ads;
import ads.core.AdsExtensions;
import ads.core.AdsLoadCallback;
import app.ads.bidding.BaseBid;
import ads.core2.AdsManager;

public class AdsParams<T extends Ads> {

    /**
     * Backing store for all settings; fixed keys, registered extension keys and bidding_support_N
     * keys all sit side by side in this one map.
     */
    public final Map<String, Object> params = new HashMap<>();

    public static String KEY_APPLICATION = "application";

    public static String KEY_WIDTH = "width";

    public static String KEY_HEIGHT = "height";

    public static String KEY_ACTIVITY = "activity";

    public static String KEY_UUID = "uuid";

    public static String KEY_PAGE = "page";

    public static String KEY_CALLBACK = "callback";

    public static String KEY_CONFIG_GROUP = "config_group";

    public static String KEY_CONFIG_VER = "config_ver";

    public static String KEY_FRAGMENT = "fragment";

    /**
     * resetSize clears the whole map, so it must run first; if it ran later it would wipe the
     * scope, id, group and version set after it.
     */
    public AdsParams(AdsManager host, boolean applicationScope) {
        super();
        resetSize();
        setApplicationScope(applicationScope);
        setUuid(UUID.randomUUID());
        setConfigGroup(host.getPolicyGroup());
        setConfigVersion(host.getLoadCount());
        setFragment(false);
    }

    /**
     * 是否为全局广告
     *
     * @param applicationScope {@code true} 全局广告
     */
    public final void setApplicationScope(boolean applicationScope) {
        params.put(KEY_APPLICATION, applicationScope);
    }

    /**
     * 保存{@link Ads}的Id
     *
     * @param uuid {@linkplain Ads#getAdsID()}
     */
    public final void setUuid(UUID uuid) {
        params.put(KEY_UUID, uuid);
    }

    /**
     * 是否为全局广告
     *
     * @return {@code true}/{@code false}
     */
    public boolean isApplication() {
        // Returns false when the key is absent; the constructor always sets it, so the result is
        // the last value passed to setApplicationScope.
        return containsKey(KEY_APPLICATION) && (Boolean) params.get(KEY_APPLICATION);
    }

    /**
     * 清空参数并重置尺寸参数
     */
    public final void resetSize() {
        // Clears every entry, not only the size, then stores -1 for both dimensions, so getSize
        // returns -1 by -1 until setSize is called.
        this.params.clear();
        this.params.put(KEY_WIDTH, -1);
        this.params.put(KEY_HEIGHT, -1);
    }

    /**
     * 获取保存的{@linkplain Activity}对象
     *
     * @return 如果有保存则返回对应对象
     */
    public Activity getActivity() {
        return containsKey(KEY_ACTIVITY) ? (Activity) params.get(KEY_ACTIVITY) : null;
    }

    /**
     * 设置{@linkplain Activity}
     */
    public void setActivity(Activity activity) {
        // A null activity removes the key, so getActivity then returns null instead of an earlier
        // activity.
        if (activity != null) {
            params.put(KEY_ACTIVITY, activity);
        } else {
            params.remove(KEY_ACTIVITY);
        }
    }

    public MideVexProto.AdsPage getPage() {
        // Returns null when no page is stored, because setPage(null) removes the entry.
        return (MideVexProto.AdsPage) this.params.get(KEY_PAGE);
    }

    public void setPage(MideVexProto.AdsPage page) {
        if (page != null) {
            this.params.put(KEY_PAGE, page);
        } else {
            this.params.remove(KEY_PAGE);
        }
    }

    /**
     * 移除并返回指定广告的竞价支持
     */
    public BaseBid removeBiddingSupport(int adsIndex) {
        // Uses the same key format as putBiddingSupport; returns null when nothing was stored for
        // that index, and a later get for the same index also returns null.
        return (BaseBid) params.remove(String.format(Locale.ROOT, "bidding_support_%d", adsIndex));
    }

    /**
     * 获取加载回调
     *
     * @return 加载回调
     */
    public AdsLoadCallback<T> getCallback() {
        return (AdsLoadCallback<T>) params.get(KEY_CALLBACK);
    }

    /**
     * 获取配置所在的组别
     *
     * @return 组别
     */
    public int getConfigGroup() {
        // Unboxes the stored Integer; both the constructor and copyFrom always set it, so it is
        // present on any instance built by the constructor.
        return (int) params.get(KEY_CONFIG_GROUP);
    }

    /**
     * 获取配置的版本号
     *
     * @return 配置版本号
     */
    public int getConfigVersion() {
        return (int) params.get(KEY_CONFIG_VER);
    }

    /**
     * 获取特定扩展属性值
     *
     * @param key see{@linkplain AdsExtensions}
     * @return 属性值
     */
    public Object get(String key) {
        return params.get(key);
    }


    /**
     * 获取当前广告{@linkplain Ads}的高度
     */
    public int getHeight() {
        return (int) params.get(KEY_HEIGHT);
    }

    /**
     * 获取当前广告{@linkplain Ads}的尺寸
     */
    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }

    /**
     * 获取当前广告{@linkplain Ads}的宽度
     */
    public int getWidth() {
        return (int) params.get(KEY_WIDTH);
    }

    /**
     * 获取本次加载请求的Id
     */
    public UUID getUuid() {
        return (UUID) params.get(KEY_UUID);
    }


    /**
     * 是否有广告加载结果回调
     *
     * @return {@code true}/{@code false}
     */
    public boolean hasCallback() {
        return containsKey(KEY_CALLBACK);
    }

    /**
     * 是否含有属性key
     *
     * @param key see{@linkplain AdsExtensions}
     * @return {@code true}/{@code false}
     */
    public boolean containsKey(String key) {
        return params.containsKey(key);
    }

    /**
     * 是否是Fragment内部的广告
     *
     * @return {@code true}/{@code false}
     */
    public boolean isFragment() {
        // Compares by reference with Boolean.TRUE, so an absent key reads as false; setFragment
        // stores autoboxed values, and an autoboxed true is Boolean.TRUE itself.
        return Boolean.TRUE == params.get(KEY_FRAGMENT);
    }

    /**
     * 设定配置文件的组别
     *
     * @param configGroup 组别
     */
    public final void setConfigGroup(int configGroup) {
        params.put(KEY_CONFIG_GROUP, configGroup);
    }

    /**
     * 设定配置文件的版本号
     *
     * @param configVersion 版本号
     */
    public final void setConfigVersion(int configVersion) {
        params.put(KEY_CONFIG_VER, configVersion);
    }


    /**
     * 复制其他参数, 保留当前的Id、配置版本号与组别
     *
     * @param other the other
     */
    public void copyFrom(AdsParams<T> other) {
        // Id, config version and group are read before the clear because the clear drops them;
        // copying a request with group 2 into one with group 5 leaves group 5, while size,
        // callback and extras come from other.
        UUID uuid = this.getUuid();
        int configVersion = this.getConfigVersion();
        int configGroup = this.getConfigGroup();
        this.params.clear();
        // Copies references, so both instances then share the same callback, activity and bidding
        // objects.
        this.params.putAll(other.params);
        this.setUuid(uuid);
        this.setConfigVersion(configVersion);
        this.setConfigGroup(configGroup);
    }

    /**
     * 获取指定广告的竞价支持
     *
     * @param adsIndex 广告序号
     */
    public BaseBid getBiddingSupport(int adsIndex) {
        // Builds the key with Locale.ROOT so the digits are always ASCII; index 3 maps to
        // bidding_support_3.
        return (BaseBid) params.get(String.format(Locale.ROOT, "bidding_support_%d", adsIndex));
    }

    /**
     * 保存指定广告的竞价支持
     *
     * @param adsIndex 广告序号
     */
    public void putBiddingSupport(int adsIndex, BaseBid biddingSupport) {
        params.put(String.format(Locale.ROOT, "bidding_support_%d", adsIndex), biddingSupport);
    }

    /**
     * 保存广告回调
     *
     * @param callback {@linkplain AdsLoadCallback}, 为{@code null}时移除
     */
    public void setCallback(AdsLoadCallback<T> callback) {
        if (callback != null) {
            this.params.put(KEY_CALLBACK, callback);
        } else {
            this.params.remove(KEY_CALLBACK);
        }
    }

    /**
     * 设置扩展属性, 只接受已注册且类型匹配的值, 为{@code null}时移除
     *
     * @param key see {@linkplain AdsExtensions}
     */
    public void putExtra(String key, Object value) {
        // A null value removes the key even when the key is not registered. A non-null value is
        // stored only when its key is registered and the value is an instance of the registered
        // class; otherwise it is logged and dropped. For example, a Theme for content_theme is
        // kept, while a String for it is rejected.
        if (value != null) {
            Class<?> clazz = AdsExtensions.getExtension(key);
            if (clazz != null) {
                if (clazz.isInstance(value)) {
                    this.params.put(key, value);
                } else {
                    Log.e("MideVex", "value " + value + " is not instanceof " + clazz);
                }
            } else {
                Log.e("MideVex", "key " + key + " is not a registered extension");
            }
        } else {
            this.params.remove(key);
        }
    }

    /**
     * 设定当前广告的尺寸
     *
     * @param width  宽度
     * @param height 高度
     */
    public void setSize(int width, int height) {
        // Overwrites any earlier size and stores the values as given, without range checks.
        this.params.put(KEY_WIDTH, width);
        this.params.put(KEY_HEIGHT, height);
    }

    /**
     * 标识广告是否为嵌入Fragment的广告
     *
     * @param isFragment {@code true}/{@code false}
     */
    public void setFragment(boolean isFragment) {
        this.params.put(KEY_FRAGMENT, isFragment);
    }
}
