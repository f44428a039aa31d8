/*
 * Pairs an evaluation item's progress state with its title and gives the pair value semantics.
 * state can be changed later while title is fixed. equals, hashCode and toString all use both
 * fields.
 */
package app.wifi.evaluation.model;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluationCommonInfo {
    public EvaluationState state;
    public final String title;

    public EvaluationCommonInfo(EvaluationState state, String title) {
        // A null state or title throws here at construction.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(title, "title");
        this.state = state;
        this.title = title;
    }

    /**
     * Two instances are equal when their states are the same constant and their titles are equal
     * strings.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EvaluationCommonInfo) {
                EvaluationCommonInfo evaluationCommonInfo = (EvaluationCommonInfo) other;
                if (this.state == evaluationCommonInfo.state) {
                    if (!Intrinsics.areEqual(this.title, evaluationCommonInfo.title)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final EvaluationState getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        EvaluationState state = this.state;
        return ((state.hashCode() * 31) + this.title.hashCode());
    }

    @Override
    public String toString() {
        EvaluationState evaluationState = this.state;
        StringBuilder sb = new StringBuilder();
        sb.append("EvaluationCommonInfo(state=");
        sb.append(evaluationState);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(')');
        return sb.toString();
    }
}
