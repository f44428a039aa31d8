/*
 * Shared no-op one-argument handler; AdNativeLifecycleLoader binds its single instance to ad
 * interactions, so clicks there produce no callback.
 */
package com.ralrarel.server.ctshost.function.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ads.core.Ads;

final class NoOpClickHandler implements Function1<Ads, Unit> {

    static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    private NoOpClickHandler() {}

    @Override
    public Unit invoke(Ads ads) {
        return Unit.INSTANCE;//donothing
    }
}
