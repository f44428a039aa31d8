/*
 * Collects static helpers shared by the ad providers: dp and pixel conversion from the
 * application's display metrics, walking the view tree, reading a stream, timestamp formatting,
 * and two nested helpers. AdsLogBuilder builds an ordered map of event parameters, optionally
 * under a stack of key prefixes, and hands it to AdsSdk.onEvent on report. logAdsInfo fills a
 * builder with an ad's common fields and then lets a BaseAd add its own. FieldAccessor reads
 * fields by name through reflection, searching superclasses too, and wraps each result so lookups
 * can be chained and end in a typed cast that yields null on a type mismatch.
 */
package ads.core2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ads.core.Ads;
import ads.core.AdsSdk;

public class AdsUtils {
    /**
     * Shared by formatTime and nowFormatted; the pattern keeps milliseconds and a numeric zone
     * offset.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);

    static {
        // Set to the device default zone once, when the class is first loaded.
        TIMESTAMP_FORMAT.setTimeZone(TimeZone.getDefault());
    }

    /**
     * The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5 and returns 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getApplicationContext().getResources().getDisplayMetrics()
        );
    }

    public static String formatTime(long time) {
        return TIMESTAMP_FORMAT.format(new Date(time));
    }

    /**
     * Walks from the view up through its View parents and returns the first context that is an
     * Activity. Returns null for a null view, or when the chain ends without finding one.
     */
    public static Activity findActivity(View view) {
        if (view != null) {
            while (true) {
                if (view.getContext() instanceof Activity) {
                    return (Activity) view.getContext();
                }
                view = AdsUtils.getParentView(view);
                if (view == null) {
                    break;
                }
            }
        }
        return null;
    }


    public static Size getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Returns null for a null view, or when the parent is missing or is not a View, as at the top
     * of a hierarchy.
     */
    public static View getParentView(View view) {
        return view == null || !(view.getParent() instanceof View) ? null : (View) view.getParent();
    }

    /**
     * ttl_sec is the time left before getExpireTimeStamp, measured on the elapsedRealtime clock,
     * not wall-clock time. An expiry of 125000 at a current 120500 leaves 4500 ms and logs 4; an
     * expiry already passed logs 0. load_start and load_end are formatted as wall-clock times.
     * Every key gets the builder's current prefix.
     */
    public static void logAdsInfo(Ads adInfo, AdsLogBuilder builder) {
        builder.put("id", adInfo.getAdsID())
                .put("ad_type", adInfo.getAdsType())
                .put("ad_provider", adInfo.getAdsProvider())
                .put("page_name", adInfo.getAdsPageName())
                .put("placement", adInfo.getAdsPlacement())
                .put("ecpm", adInfo.getAdsEcpm())
                .put("load_start", AdsUtils.formatTime(adInfo.getLoadStartTime()))
                .put("load_end", AdsUtils.formatTime(adInfo.getLoadEndTime()))
                .put("ttl_sec", (int) (Math.max(0L, adInfo.getExpireTimeStamp() - SystemClock.elapsedRealtime()) / 1000L));
        // Provider fields are put after the common ones, so the report lists them after the common
        // fields.
        if (adInfo instanceof BaseAd) {
            ((BaseAd) adInfo).logAds(builder);
        }
    }

    public static String nowFormatted() {
        return TIMESTAMP_FORMAT.format(new Date());
    }

    public static AdsLogBuilder createLogBuilder(String eventName) {
        return new AdsLogBuilder(eventName);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 100 px at
        // density 2.75 is 36.36, which gives 36.
        return (int) (px / density + 0.5f);
    }

    public static Size pxToDpSize(Context context, Size src) {
        int width = pxToDp(context, src.getWidth());
        int height = pxToDp(context, src.getHeight());
        return new Size(width, height);
    }

    /**
     * Starts a reflective lookup chain at the given object, with no field attached.
     */
    public static FieldAccessor wrap(Object sdk) {
        return new FieldAccessor(sdk);
    }

    /**
     * Reads in 16 KB chunks until read returns a count of zero or less. An exception is printed
     * and the bytes read before it are returned, so a failed read gives partial or empty data
     * instead of an error. The stream is not closed here.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        byte[] bytes = new byte[16384];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            int readSize = 0;
            while ((readSize = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, readSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view);
            }
        }
    }


    /**
     * params keeps insertion order; putting a key again replaces its value but keeps its first
     * position. keys is a stack whose entries, joined with no separator, are cached in prefix.
     * prefix must be rebuilt whenever keys changes, as pushKey and popKey do.
     */
    public static class AdsLogBuilder {
        public String name;
        public Map<String, Object> params;
        public List<String> keys;
        public String prefix;

        public AdsLogBuilder(String name) {
            this.name = name;
            this.params = new LinkedHashMap<>();
            this.keys = new ArrayList<>();
            this.prefix = buildPrefix();
        }

        /**
         * Copies the map and the key stack, so puts on the copy do not reach the original; the
         * values themselves are shared.
         */
        public AdsLogBuilder(AdsLogBuilder other) {
            this.name = other.name;
            this.params = new LinkedHashMap<>(other.params);
            this.keys = new ArrayList<>(other.keys);
            this.prefix = buildPrefix();
        }

        public AdsLogBuilder put(String key, Object value) {
            // The prefix is added at put time: after pushKey("a_") and pushKey("b_"), put("x", 1)
            // stores the key "a_b_x". Changing the prefix later does not rename keys already
            // stored.
            params.put(prefix + key, value);
            return this;
        }

        public final String buildPrefix() {
            StringBuilder builder = new StringBuilder();
            for (String key : keys) {
                builder.append(key);
            }
            return builder.toString();
        }

        public AdsLogBuilder withName(String name) {
            AdsLogBuilder builder = new AdsLogBuilder(this);
            builder.name = name;
            return builder;
        }

        public void report() {
            // Passes the live params map, not a copy.
            AdsSdk.onEvent(name, params);
        }

        /**
         * Popping an empty stack does nothing.
         */
        public void popKey() {
            if (!keys.isEmpty()) {
                keys.remove(keys.size() - 1);
                prefix = buildPrefix();
            }
        }

        public void pushKey(String key) {
            keys.add(key);
            prefix = buildPrefix();
        }
    }

    /**
     * target holds the current value and field the Field it was read from; field is null at the
     * start of a chain and after a failed lookup.
     */
    public static class FieldAccessor {
        public final Object target;
        public final Field field;

        public FieldAccessor(Object target) {
            this(null, target);
        }

        public FieldAccessor(Field field, Object target) {
            this.field = field;
            this.target = target;
        }

        /**
         * A null target returns this unchanged, so once a chain has failed, every later step keeps
         * a null target.
         */
        public FieldAccessor getField(String name) {
            if (target == null) {
                return this;
            }
            Class targetClass = target.getClass();
            Field field = null;
            // walk up the class hierarchy until the field is found
            while (field == null && targetClass != null) {
                // Any throwable from getDeclaredField moves the search one class up. Once the
                // hierarchy is used up, targetClass becomes null and field stays null.
                try {
                    field = targetClass.getDeclaredField(name);
                } catch (Throwable e) {
                    targetClass = targetClass.getSuperclass();
                }
            }
            // A field that was not found makes setAccessible throw on null. That failure, like an
            // access failure, ends in the catch and returns an accessor with a null target.
            try {
                field.setAccessible(true);
                // Static fields are read with a null receiver.
                if ((field.getModifiers() & Modifier.STATIC) != 0) {
                    return new FieldAccessor(field, field.get(null));
                } else {
                    return new FieldAccessor(field, field.get(target));
                }
            } catch (Throwable e) {
                //ignored
            }
            return new FieldAccessor(null);
        }

        /**
         * The type is only checked, never converted: an Integer target read with asDouble, or a
         * Long read with asInt, returns null. A null target also returns null.
         */
        public <T> T castTo(Class<T> type) {
            if (target == null) {
                return null;
            }
            try {
                return type.cast(target);
            } catch (ClassCastException e) {
                //ignored
            }
            return null;
        }

        public Double asDouble() {
            return castTo(Double.class);
        }

        public Integer asInt() {
            return castTo(Integer.class);
        }

        public String asString() {
            return castTo(String.class);
        }


        @Override
        public void finalize() throws Throwable {
            if (field != null) {
                field.setAccessible(false);
            }
            super.finalize();
        }
    }

}
