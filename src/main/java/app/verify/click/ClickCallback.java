package app.verify.click;

import android.view.View;

/**
 * Click listener of a data-binding layout: passes each click with its source id to the binding
 * that created it.
 */
public final class ClickCallback implements View.OnClickListener {

    final CallbackListener mListener;
    final int mSourceId;

    public ClickCallback(CallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface CallbackListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
