package com.ralrarel.server.ctshost.cleanlib.common.base

import androidx.lifecycle.ViewModel

/** Base view model of the cleanlib screens. */
open class BaseViewModel : ViewModel()
