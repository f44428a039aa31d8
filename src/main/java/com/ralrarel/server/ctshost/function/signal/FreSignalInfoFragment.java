/*
 * One page of the signal pager, binding a SignalInfoState to its layout for card type 1 (SIM 1), 2
 * (SIM 2) or 3 (Wi-Fi). newInstance stores the state directly on the instance and puts only the
 * card type into the arguments. initView binds the stored state when present and otherwise
 * observes the matching LiveData of the activity's SignalViewModel.
 */
package com.ralrarel.server.ctshost.function.signal;

import android.os.Bundle;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment;
import com.ralrarel.server.ctshost.databinding.FreSignalInfoFragmentBinding;
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel;

import app.signal.ui2.SignalInfoState;

public final class FreSignalInfoFragment extends FreBaseParentVMFragment<SignalViewModel, SignalViewModel, FreSignalInfoFragmentBinding> {
    /**
     * Set on the instance, not in the arguments. Only cardType goes into the Bundle, so a page the
     * fragment manager recreates has none and takes its state from the activity's view model.
     */
    private SignalInfoState uiState;
    public static final Companion Companion = new Companion();
    /**
     * Default used when arguments are missing or hold no "cardType"; it selects SIM 1.
     */
    private int cardType = 1;

    public static final class Companion {
        public Companion() {
        }

        public final FreSignalInfoFragment newInstance(int cardType, SignalInfoState uiState) {
            FreSignalInfoFragment freSignalInfoFragment = new FreSignalInfoFragment();
            freSignalInfoFragment.setUiState(uiState);
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", cardType);
            freSignalInfoFragment.setArguments(bundle);
            return freSignalInfoFragment;
        }
    }

    public final SignalInfoState getUiState() {
        return this.uiState;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.cardType = arguments.getInt("cardType", 1);
        }
        // Uses the view lifecycle, so the observers below stop when the page's view is destroyed,
        // not only when the fragment is.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        // With no uiState (a recreated page), the state for cardType comes from the activity's
        // view model.
        if (this.uiState != null) {
            getBinding().setState(this.uiState);
        } else if (this.cardType == 3) {
            getActivityViewModel().getLiveSignalInfoStateWifi().observe(getViewLifecycleOwner(), it -> getBinding().setState(it));
        } else {
            // Any card type other than 1 and 3 falls through to SIM 2's state.
            getActivityViewModel().getLiveSignalInfo().observe(getViewLifecycleOwner(), it -> getBinding().setState(this.cardType == 1 ? it.getSim1State() : it.getSim2State()));
        }
    }

    public final void setUiState(SignalInfoState signalInfoState) {
        this.uiState = signalInfoState;
    }

    @Override
    public int getBindLayoutId() {
        return R.layout.fre_signal_info_fragment;
    }

    @Override
    public Class<SignalViewModel> getParentViewModelClass() {
        return SignalViewModel.class;
    }

    @Override
    public Class<SignalViewModel> getViewModelClass() {
        return SignalViewModel.class;
    }
}
