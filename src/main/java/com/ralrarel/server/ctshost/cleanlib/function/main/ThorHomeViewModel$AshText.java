package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same label in either state and ignores the flag entirely.
 */
@Metadata
public final class ThorHomeViewModel$AshText extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$AshText INSTANCE = new ThorHomeViewModel$AshText();

    public ThorHomeViewModel$AshText() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return "清灰排水";
    }
}
