/*
 * Names the four kinds of network evaluation; allCategories returns them in a new array, in
 * declaration order.
 */
package app.wifi.evaluation.model;

public enum EvaluationCategory {
    INTERNET_INFORMATION,
    CYBER_SECURITY,
    INTERNET_SPEED,
    DEVICE_SIGNAL;

    public static final EvaluationCategory[] allCategories() {
        return new EvaluationCategory[] { INTERNET_INFORMATION, CYBER_SECURITY, INTERNET_SPEED, DEVICE_SIGNAL };
    }
}
