package com.ralrarel.server.ctshost.cleanlib.function.main;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the label for the antivirus card: one fixed string when due and another when not. It keeps
 * no state.
 */
@Metadata
public final class ThorHomeViewModel$AntiVirusText extends Lambda<String> implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$AntiVirusText INSTANCE = new ThorHomeViewModel$AntiVirusText();

    public ThorHomeViewModel$AntiVirusText() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        return enable ? "安全威胁" : "很安全了";
    }
}
