package com.ralrarel.server.ctshost.cleanlib.function.main;

import com.ralrarel.server.ctshost.cleanlib.function.phonemanager.PhoneManagerViewModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates entirely to PhoneManagerViewModel.needOptimize and has no time window of its own.
 */
@Metadata
public final class ThorHomeViewModel$PhoneManagerDue extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$PhoneManagerDue INSTANCE = new ThorHomeViewModel$PhoneManagerDue();

    public ThorHomeViewModel$PhoneManagerDue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return PhoneManagerViewModel.Companion.needOptimize();
    }
}
