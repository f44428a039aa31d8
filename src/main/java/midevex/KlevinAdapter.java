package midevex;

/**
 * The Klevin SDK version this layer is built against (KlevinAdsManager checks it); a fixed
 * literal, like ads.core.ProviderVersion for GDT.
 */
public class KlevinAdapter {
    public static String getVersion() {
        return "1.5.0.28";
    }
}
