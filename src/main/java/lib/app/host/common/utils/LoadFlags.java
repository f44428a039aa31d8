package lib.app.host.common.utils;

/**
 * A set of bit flags.
 */
public class LoadFlags {
    public int flags;

    public void set(int flag) {
        flags |= flag;
    }

    public void clear(int flag) {
        flags &= ~flag;
    }

    /** Whether any of the given bits is set. */
    public boolean has(int flag) {
        return (flags & flag) != 0;
    }
}
