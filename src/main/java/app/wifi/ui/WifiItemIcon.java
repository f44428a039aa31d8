/*
 * Wraps a detail-row model and turns its icon resource id into a Drawable on the first getDrawable
 * call, keeping that Drawable for every later call.
 */
package app.wifi.ui;

import android.graphics.drawable.Drawable;

import app.wifi.model.WifiDetailItemModel;
import app.signal2.resources.DrawableResources;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WifiItemIcon {
    /**
     * The lambda reads model only when it is first evaluated, which is after the constructor has
     * assigned the field.
     */
    public final Lazy drawable = LazyKt.lazy(() ->
            DrawableResources.getDrawable(this, this.getModel().getIconRes())
    );

    public final WifiDetailItemModel model;

    public WifiItemIcon(WifiDetailItemModel wifiDetailItemModel) {
        this.model = wifiDetailItemModel;
    }

    public final Drawable getDrawable() {
        return (Drawable) this.drawable.getValue();
    }


    public final WifiDetailItemModel getModel() {
        return this.model;
    }
}
