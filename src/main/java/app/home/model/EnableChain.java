/*
 * Resolves an id from a linked fallback chain in which each node's id is guarded by a Boolean
 * supplier. resolveId evaluates this node's supplier first, then recurses through next until one
 * reports true.
 */
package app.home.model;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EnableChain {

    public final int id;

    public final EnableChain next;

    public final Function0<Boolean> isEnable;

    public EnableChain(int id, EnableChain enableChain, Function0<Boolean> function0) {
        Intrinsics.checkNotNullParameter(function0, "isEnable");
        this.id = id;
        this.next = enableChain;
        this.isEnable = function0;
    }

    // Falls back along the chain until an enabled entry is found, or -1
    public final int resolveId() {
        if (this.isEnable.invoke().booleanValue()) {
            return this.id;
        }
        EnableChain enableChain = this.next;
        // Reaching the end of the chain with nothing enabled yields -1, so callers must treat -1
        // as "no id".
        if (enableChain == null) {
            return -1;
        }
        return enableChain.resolveId();
    }
}
