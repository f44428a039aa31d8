package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the label for the network card, chosen by the flag alone. It keeps no state.
 */
@Metadata
public final class ThorHomeViewModel$NetAccelerateText extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$NetAccelerateText INSTANCE = new ThorHomeViewModel$NetAccelerateText();

    public ThorHomeViewModel$NetAccelerateText() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return enable ? "网络延迟" : "网络已是最佳";
    }
}
