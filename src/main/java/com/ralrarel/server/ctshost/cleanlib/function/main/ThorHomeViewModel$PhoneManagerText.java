package com.ralrarel.server.ctshost.cleanlib.function.main;

import com.ralrarel.server.ctshost.cleanlib.function.phonemanager.PhoneManagerViewModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ThorHomeViewModel$PhoneManagerText extends Lambda implements Function1<Boolean, String> {
    public static final ThorHomeViewModel$PhoneManagerText INSTANCE = new ThorHomeViewModel$PhoneManagerText();

    public ThorHomeViewModel$PhoneManagerText() {
        super(1);
    }

    @Override
    public String invoke(Boolean bool) {
        return invoke(bool.booleanValue());
    }

    public final String invoke(boolean enable) {
        // The scores are refreshed on every call before either is read. The flag then chooses
        // between the before-optimise and after-optimise score.
        PhoneManagerViewModel.Companion.refreshScores();
        if (enable) {
            return PhoneManagerViewModel.Companion.getScoreBeforeOptimize() + "@分";
        }
        return PhoneManagerViewModel.Companion.getScoreAfterOptimize() + "@分";
    }
}
