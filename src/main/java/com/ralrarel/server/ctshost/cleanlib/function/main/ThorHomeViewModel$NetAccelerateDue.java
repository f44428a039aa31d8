package com.ralrarel.server.ctshost.cleanlib.function.main;

import java.util.concurrent.TimeUnit;

import app.core.util.PreferenceStore;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The card is due when more than six hours have passed since the stored network time. An absent
 * key reads as 0, so it is due until the first save.
 */
@Metadata
public final class ThorHomeViewModel$NetAccelerateDue extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$NetAccelerateDue INSTANCE = new ThorHomeViewModel$NetAccelerateDue();

    public ThorHomeViewModel$NetAccelerateDue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        long lastTime = PreferenceStore.Companion.getLong("pre_wifi_accelerate_time", 0L);
        return System.currentTimeMillis() - lastTime > TimeUnit.HOURS.toMillis(6);
    }
}
