/*
 * Ties one feature card and its list position to the traffic view model. A click passes the card's
 * FeatureType to the view model's routeFunc, but only on API 23 and above.
 */
package app.traffic.ui;

import android.os.Build;
import android.view.View;

import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel;

import app.traffic.funcs.model.FuncItemData;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FuncItemClickHandler {
    public final FuncItemData item;
    public final int position;
    public final ActTrafficViewModel viewModel;

    public FuncItemClickHandler(ActTrafficViewModel actTrafficViewModel, FuncItemData funcItemData, int position) {
        Intrinsics.checkNotNullParameter(actTrafficViewModel, "vm");
        Intrinsics.checkNotNullParameter(funcItemData, "model");
        this.viewModel = actTrafficViewModel;
        this.item = funcItemData;
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }

    public final FuncItemData getItem() {
        return this.item;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Below Android M the click is ignored, because routeFunc is only called inside this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.viewModel.routeFunc(this.item.getFuncType());
        }
    }
}
