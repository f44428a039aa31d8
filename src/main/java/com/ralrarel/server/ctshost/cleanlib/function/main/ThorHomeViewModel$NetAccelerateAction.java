package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns action text only when the card is due, and an empty string otherwise.
 */
@Metadata
public final class ThorHomeViewModel$NetAccelerateAction extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$NetAccelerateAction INSTANCE = new ThorHomeViewModel$NetAccelerateAction();

    public ThorHomeViewModel$NetAccelerateAction() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return enable ? "立即加速" : "";
    }
}
