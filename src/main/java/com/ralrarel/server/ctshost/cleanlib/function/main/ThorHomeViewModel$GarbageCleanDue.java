package com.ralrarel.server.ctshost.cleanlib.function.main;

import java.util.concurrent.TimeUnit;

import app.core.util.PreferenceStore;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The card is due after five minutes since the stored garbage-clean time. This window is much
 * shorter than the six hours used for the antivirus and network cards.
 */
@Metadata
public final class ThorHomeViewModel$GarbageCleanDue extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$GarbageCleanDue INSTANCE = new ThorHomeViewModel$GarbageCleanDue();

    public ThorHomeViewModel$GarbageCleanDue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        long lastTime = PreferenceStore.Companion.getLong("pre_garbage_clean_time", 0L);
        return System.currentTimeMillis() - lastTime > TimeUnit.MINUTES.toMillis(5);
    }
}
