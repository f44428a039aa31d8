/*
 * Kotlin lazy initializer whose shared INSTANCE is handed to the lazy in SplashShowChecker to
 * create its single checker.
 */
package ad.wrapper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SplashCheckerInitializer extends Lambda<SplashShowChecker> implements Function0<SplashShowChecker> {
    public static final SplashCheckerInitializer INSTANCE = new SplashCheckerInitializer();

    public SplashCheckerInitializer() {
        super(0);
    }

    @Override
    public final SplashShowChecker invoke() {
        // Each invoke builds a new checker.
        return new SplashShowChecker(null);
    }
}
