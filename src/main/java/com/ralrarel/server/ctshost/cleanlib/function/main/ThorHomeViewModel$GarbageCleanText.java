package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the label for the garbage card, chosen by the flag alone. It does no caching and has no
 * side effects.
 */
@Metadata
public final class ThorHomeViewModel$GarbageCleanText extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$GarbageCleanText INSTANCE = new ThorHomeViewModel$GarbageCleanText();

    public ThorHomeViewModel$GarbageCleanText() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return enable ? "垃圾待清理" : "很干净了";
    }
}
