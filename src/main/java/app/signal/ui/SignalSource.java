/*
 * Four signal source kinds; allValues returns a freshly built array in declaration order on every
 * call.
 */
package app.signal.ui;

import kotlin.Metadata;

@Metadata
public enum SignalSource {
    CAMERA,
    EVALUATION,
    SPEED,
    CHANNEL;

    public static final SignalSource[] allValues() {
        return new SignalSource[]{CAMERA, EVALUATION, SPEED, CHANNEL};
    }

    private SignalSource() {
    }
}
