/*
 * Progress states of an evaluation item; allStates returns NORMAL, LOADING and COMPLETE in a new
 * array.
 */
package app.wifi.evaluation.model;

public enum EvaluationState {
    NORMAL,
    LOADING,
    COMPLETE;

    public static final EvaluationState[] allStates() {
        return new EvaluationState[] { NORMAL, LOADING, COMPLETE };
    }
}
