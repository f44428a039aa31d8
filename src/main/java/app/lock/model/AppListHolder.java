/*
 * Holds a mutable list of AppData, initially empty; getApps returns the list itself, not a copy.
 */
package app.lock.model;

import java.util.ArrayList;
import java.util.List;

import app.lock.db.AppData;

import kotlin.Metadata;

@Metadata
public final class AppListHolder {
    public List<AppData> apps = new ArrayList();

    public final List<AppData> getApps() {
        return this.apps;
    }
}
