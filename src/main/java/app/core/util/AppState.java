/*
 * Three values, one of which an ActivityState carries as its state.
 */
package app.core.util;

public enum AppState {
    UNKNOWN, FOREGROUND, BACKGROUND
}
