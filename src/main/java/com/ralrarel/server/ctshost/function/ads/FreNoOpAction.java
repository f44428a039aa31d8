/*
 * Shared no-op zero-argument callback; FreAdNativeLifecycleLoader binds its single instance as the
 * load-failure handler, so failures are ignored.
 */
package com.ralrarel.server.ctshost.function.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class FreNoOpAction implements Function0<Unit> {

    static final FreNoOpAction INSTANCE = new FreNoOpAction();

    private FreNoOpAction() {}

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;//donothing
    }
}
