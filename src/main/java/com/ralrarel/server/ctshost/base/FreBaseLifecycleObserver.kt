package com.ralrarel.server.ctshost.base

import androidx.lifecycle.LifecycleObserver
import app.verify.lifecycle.LifecycleDefaults

/** A lifecycle observer with the logging default callbacks of LifecycleDefaults. */
interface FreBaseLifecycleObserver : LifecycleObserver, LifecycleDefaults
