package com.ralrarel.server.ctshost.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ralrarel.server.ctshost.App

/** Base view model, built by ViewModelProvider with no arguments; it reaches the application context. */
open class FreBaseViewModel : ViewModel() {
    val context: Context? = App.getContext()
}
