package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns an empty string, whether the flag is true or false.
 */
@Metadata
public final class ThorHomeViewModel$AshDetail extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$AshDetail INSTANCE = new ThorHomeViewModel$AshDetail();

    public ThorHomeViewModel$AshDetail() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return "";
    }
}
