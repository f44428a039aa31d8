package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the advice text, chosen by the flag alone. It keeps no state and has no side effects.
 */
@Metadata
public final class ThorHomeViewModel$PhoneManagerAdvice extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$PhoneManagerAdvice INSTANCE = new ThorHomeViewModel$PhoneManagerAdvice();

    public ThorHomeViewModel$PhoneManagerAdvice() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return enable ? "请立即优化" : "已优化至最佳";
    }
}
