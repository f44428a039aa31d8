/*
 * Pairs a non-null AppState with a list of Activity objects; the constructor rejects a null state
 * but accepts a null list, and both fields stay publicly writable.
 */
package app.core.util;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityState {
    public AppState state;
    public ArrayList<Activity> activities;

    public ActivityState(AppState state, ArrayList<Activity> activities) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.activities = activities;
    }

    public final ArrayList<Activity> getActivities() {
        return activities;
    }

    public final AppState getState() {
        return state;
    }
}
