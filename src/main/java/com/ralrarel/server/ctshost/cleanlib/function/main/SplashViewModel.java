package com.ralrarel.server.ctshost.cleanlib.function.main;

import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

/**
 * Holds no state and has no behaviour.
 */
@Metadata
public final class SplashViewModel extends ViewModel {
    public SplashViewModel() {
    }
}
