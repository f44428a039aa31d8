package ads.klevin;

/**
 * Names the SDK ad object an event came from, for the show log: its identity hash in hex, or
 * null for no object.
 */
public class KlevinObjectIdProvider {
    public static String get(Object ad) {
        return ad == null ? null : Integer.toHexString(System.identityHashCode(ad));
    }
}
