/*
 * Supplies the single WifiController behind WifiController.instanceHolder. The Lazy calls invoke
 * once, and invoke builds the controller on the context from App.Companion.getInstance().
 */
package app.util.network;

import com.ralrarel.server.ctshost.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiControllerFactory extends Lambda<WifiController> implements Function0<WifiController> {
    public static final WifiControllerFactory INSTANCE = new WifiControllerFactory();

    public WifiControllerFactory() {
        super(0);
    }

    @Override
    public final WifiController invoke() {
        return new WifiController(App.Companion.getInstance(), null);
    }
}
