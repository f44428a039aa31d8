/*
 * Creates the single ScanManager behind ScanManager.lazyInstance. The Lazy calls invoke once, on
 * first access, and caches the result.
 */
package app.wifi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanManagerFactory extends Lambda<ScanManager> implements Function0<ScanManager> {
    public static final ScanManagerFactory INSTANCE = new ScanManagerFactory();

    public ScanManagerFactory() {
        super(0);
    }

    @Override
    public final ScanManager invoke() {
        return new ScanManager(null);
    }
}
