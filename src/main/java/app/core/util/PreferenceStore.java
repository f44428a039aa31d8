/*
 * Wraps one private SharedPreferences file named common, opened once when the class loads, behind
 * boolean and long get and put helpers reached through Companion. Reads return the stored value or
 * the given default. Writes go through apply, so memory updates at once and the disk write happens
 * later.
 */
package app.core.util;

import android.content.SharedPreferences;

import app.core.LibraryApp;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 简化 SharedPreferences 调用
 *
 */
@Metadata
public final class PreferenceStore {

    public static final PrefsAccessor Companion = new PrefsAccessor(null);
    public static final SharedPreferences prefs;

    static {
        // Runs at class load, so LibraryApp must already hold its context before anything touches
        // this class; mode 0 is private.
        SharedPreferences sharedPreferences = LibraryApp.Companion.getContext().getSharedPreferences(
                "common", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences,
                "LibraryApp.context.getSh\u2026n\", Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
    }

    public static final class PrefsAccessor {

        public PrefsAccessor() {
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            return PreferenceStore.getPrefs().getBoolean(key, defaultValue);
        }

        public final long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            return PreferenceStore.getPrefs().getLong(key, defaultValue);
        }

        public /* synthetic */ PrefsAccessor(DefaultConstructorMarker marker) {
            this();
        }

        public final void putBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            PreferenceStore.getPrefs().edit().putBoolean(key, value).apply();
        }

        public final void putLong(String key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
            PreferenceStore.getPrefs().edit().putLong(key, value).apply();
        }

        /**
         * Default-argument bridge: bit 2 of the mask means the default was omitted, so
         * getLong$default(a, "k", 99, 2, null) reads with default 0.
         */
        public static /* synthetic */ long getLong$default(PrefsAccessor prefsAccessor, String key, long defaultValue, int mask, Object handler) {
            if ((mask & 2) != 0) {
                defaultValue = 0;
            }
            return prefsAccessor.getLong(key, defaultValue);
        }
    }

    public static final SharedPreferences getPrefs() {
        return prefs;
    }
}
