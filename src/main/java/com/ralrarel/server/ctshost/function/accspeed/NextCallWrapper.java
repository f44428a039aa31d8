/*
 * A Function0 that forwards invoke to the wrapped nextCall and returns Unit. The storage dialog's
 * left button uses it, so declining continues the same flow as already having permission.
 */
package com.ralrarel.server.ctshost.function.accspeed;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NextCallWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> nextCall;

    @Override
    public Unit invoke() {
        this.doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        this.nextCall.invoke();
    }

    public NextCallWrapper(Function0<Unit> nextCall) {
        super(0);
        this.nextCall = nextCall;
    }
}
