/*
 * Shared no-op zero-argument callback; AdNativeLifecycleLoader binds its single instance as the
 * load-failure handler, so failures are ignored.
 */
package com.ralrarel.server.ctshost.function.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpAction implements Function0<Unit> {

    static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {}

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;//donothing
    }
}
