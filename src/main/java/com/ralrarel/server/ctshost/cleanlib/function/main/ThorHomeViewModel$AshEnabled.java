package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always reports due, so in reOrderInternal this card moves to the front whenever no earlier card
 * is due.
 */
@Metadata
public final class ThorHomeViewModel$AshEnabled extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ThorHomeViewModel$AshEnabled INSTANCE = new ThorHomeViewModel$AshEnabled();

    public ThorHomeViewModel$AshEnabled() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return true;
    }
}
