package com.ralrarel.server.ctshost.utils

import android.animation.ArgbEvaluator

/**
 * Shares one lazily created ArgbEvaluator for interpolating ARGB colour values.
 */
object AnimationHelper {

    val sArgbEvaluator by lazy { ArgbEvaluator() }
}
