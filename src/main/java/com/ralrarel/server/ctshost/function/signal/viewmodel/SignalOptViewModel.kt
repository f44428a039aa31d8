/*
 * Runs a three-step boost sequence through LiveData, in the order soft, DNS, then hardware. Each
 * step shows a loading icon, stamps its start time and waits a random 3 to 5 whole seconds. It
 * then switches to the finish icon as the next step starts. After the last step, gotoResultPage
 * gets a timestamp. The coroutine runs in viewModelScope, so clearing the ViewModel cancels it.
 */
package com.ralrarel.server.ctshost.function.signal.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunViewModel
import app.signal2.resources.getDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignalOptViewModel : FreBaseTaskRunViewModel() {

    val optSoftIcon = MutableLiveData<Drawable>()
    val optDnsIcon = MutableLiveData<Drawable>()
    val optHardwareIcon = MutableLiveData<Drawable>()

    /**
     * These trigger fields carry the millisecond time the event fired, and observers react to each
     * emission.
     */
    val gotoResultPage = MutableLiveData<Long>()
    val optSoftIconStartLoading = MutableLiveData<Long>()
    val optDnsIconStartLoading = MutableLiveData<Long>()
    val optHardwareIconStartLoading = MutableLiveData<Long>()

    fun load() {
        viewModelScope.launch {
            optSoftIcon.value = getDrawable(R.drawable.fre_signal_boost_loading)
            optSoftIconStartLoading.value = System.currentTimeMillis()
            // (3..5).random() picks 3, 4 or 5 inclusive, so each step waits 3000, 4000 or 5000 ms,
            // and the whole run takes 9 to 15 s.
            delay((3..5).random() * 1000L)

            optDnsIcon.value = getDrawable(R.drawable.fre_signal_boost_loading)
            // Nothing suspends between these assignments, so observers get the next loading icon
            // and the previous finish icon back to back.
            optSoftIcon.value = getDrawable(R.drawable.fre_signal_boost_finish)
            optDnsIconStartLoading.value = System.currentTimeMillis()
            delay((3..5).random() * 1000L)

            optHardwareIcon.value = getDrawable(R.drawable.fre_signal_boost_loading)
            optDnsIcon.value = getDrawable(R.drawable.fre_signal_boost_finish)
            optHardwareIconStartLoading.value = System.currentTimeMillis()
            delay((3..5).random() * 1000L)
            optHardwareIcon.value= getDrawable(R.drawable.fre_signal_boost_finish)

            // Set only after all three icons reach finish; if the scope is cancelled during a
            // delay, it is never set.
            gotoResultPage.value = System.currentTimeMillis()
        }
    }

}
