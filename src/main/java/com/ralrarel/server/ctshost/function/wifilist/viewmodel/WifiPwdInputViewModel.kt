/*
 * Holds the state for the password-entry screen. init builds a WifiPasswordPresenter for the
 * chosen network, passing it this view model, and posts it to uiState; finishPage signals the
 * screen to close.
 */
package com.ralrarel.server.ctshost.function.wifilist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wifi.model.WifiListItemModel
import app.wifi.ui.WifiPasswordPresenter
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import kotlinx.coroutines.launch

class WifiPwdInputViewModel : FreBaseTaskRunViewModel() {

    val uiState = MutableLiveData<WifiPasswordPresenter>()
    val finishPage = MutableLiveData<Long>()

    fun init(model : WifiListItemModel){
        viewModelScope.launch {
            val presenter = WifiPasswordPresenter(model, this@WifiPwdInputViewModel)
            uiState.postValue(presenter)
        }
    }

    fun finishPage() {
        // The timestamp gives each call a new value; setValue means this must be called on the
        // main thread.
        finishPage.value = System.currentTimeMillis()
    }
}
