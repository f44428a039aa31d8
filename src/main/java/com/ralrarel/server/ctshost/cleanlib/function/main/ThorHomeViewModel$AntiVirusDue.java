package com.ralrarel.server.ctshost.cleanlib.function.main;

import java.util.concurrent.TimeUnit;

import app.core.util.PreferenceStore;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The card is due when more than six hours have passed since the stored anti-virus time. A missing
 * key reads as 0, so it stays due until the first save.
 */
@Metadata
public final class ThorHomeViewModel$AntiVirusDue extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$AntiVirusDue INSTANCE = new ThorHomeViewModel$AntiVirusDue();

    public ThorHomeViewModel$AntiVirusDue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        long lastTime = PreferenceStore.Companion.getLong("pre_anti_virus_time", 0L);
        return System.currentTimeMillis() - lastTime > TimeUnit.HOURS.toMillis(6);
    }
}
