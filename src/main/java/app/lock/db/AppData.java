/*
 * Immutable description of an installed app: display name, package name and icon drawable, all
 * required non-null. Equality and hashing use all three fields, so the icon's own equals and
 * hashCode take part.
 */
package app.lock.db;

import android.graphics.drawable.Drawable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppData {

    public final String name;

    public final String packageName;

    public final Drawable icon;

    public AppData(String name, String pkgName, Drawable iconDrawable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(iconDrawable, "iconDrawable");
        this.name = name;
        this.packageName = pkgName;
        this.icon = iconDrawable;
        // The name is passed to the debug log helper on every construction.
        util.log.DebugLog.log(name, "");
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setLocked(boolean z) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppData)) {
            return false;
        }
        AppData appData = (AppData) obj;
        if (!Intrinsics.areEqual(this.name, appData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, appData.packageName)) {
            return false;
        }
        // The icon is compared with its own equals, so two entries with equal names but different
        // Drawable objects may compare unequal.
        if (!Intrinsics.areEqual(this.icon, appData.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash includes the icon, matching the three fields equals compares.
        return (((this.name.hashCode() * 31) + this.packageName.hashCode()) * 31) + this.icon.hashCode();
    }

    @Override
    public String toString() {
        return "AppData(name=" + this.name + ", pkgName=" + this.packageName + ", iconDrawable=" + this.icon + ')';
    }
}
