/*
 * Wraps a single-card video widget from the DP SDK as a view-based ad. The constructor turns the
 * proto params into card params and starts the load at once. The shared callback stores the
 * returned element and reports loaded or failed through the inherited handler. Later,
 * onCreateRawView hands out the element's view and watches it attach so each attach reports a
 * show. onRecycle undoes that registration and destroys the element, so onCreateRawView must run
 * only after a successful load.
 */
package ads.dp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPVideoSingleCardListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.zenralix.midevex.dp.DPAdsImpl;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.holder.AdsPageLoader.LoaderHandler;
import ads.core2.AdsManager;

public class DpSingleVideoAds extends DPAdsImpl implements View.OnAttachStateChangeListener {
    /**
     * Both outcomes go through the inherited handler. An SDK error becomes ERROR_UNDEFINED with
     * the SDK code and message folded into text, so code 5 with "x" reads "code:5,msg:x".
     */
    public final IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
        @Override
        public void onError(int code, String msg) {
            handler.fail(makeError(AdsManager.ERROR_UNDEFINED, "code:" + code + ",msg:" + msg));
        }

        @Override
        public void onSuccess(IDPElement dpElement) {
            element = dpElement;
            handler.loaded(DpSingleVideoAds.this);
        }
    };
    /**
     * Null until onSuccess runs, which is why onRecycle checks it before destroying.
     */
    public IDPElement element;

    public DpSingleVideoAds(@NonNull AdsManager adsManager, @NonNull UUID id, @NonNull MideVexProto.AdsPage page, @NonNull MideVexProto.AdsPlacement placement, int slotIndex, LoaderHandler loaderCallback, long loadTimeout, @NonNull MideVexProto.DPSingleVideoParams params) {
        super(adsManager, id, page, placement, false, slotIndex, loaderCallback, loadTimeout);
        DPWidgetVideoSingleCardParams cardParams = DPWidgetVideoSingleCardParams.obtain();
        cardParams.hideTitle(params.hideTitle);
        cardParams.hidePlay(params.hidePlay);
        cardParams.hideBottomInfo(params.hideBottomInfo);
        cardParams.listener(new IDPVideoSingleCardListener() {
        });

        if (params.standardCard) {
            // The load starts inside the constructor. params.standardCard picks the standard single card,
            // otherwise the news variant, and both report to callback.
            DPSdk.factory().loadVideoSingleCard(cardParams, callback);
        } else {
            DPSdk.factory().loadVideoSingleCard4News(cardParams, callback);
        }
    }

    @Override
    public Fragment onCreateRawFragment() {
        // Returns null because this ad is shown through onCreateRawView, not a fragment.
        return null;
    }

    @Override
    public View onCreateRawView() {
        // Dereferences element without a check, so calling this before onSuccess throws a
        // NullPointerException.
        View view = element.getView();
        view.addOnAttachStateChangeListener(this);
        return view;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Removes the attach listener added in onCreateRawView before the element is destroyed, so
        // a late attach cannot report a show for a recycled ad.
        getRawView().removeOnAttachStateChangeListener(this);
        if (element != null) {
            element.destroy();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Runs on every attach, so a view that is detached and attached again calls shown once
        // more.
        handler.shown();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
