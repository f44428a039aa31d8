/*
 * Builds ValueAnimators that set a view's rotation in degrees with a linear interpolator, and
 * applyAnimatedRotation copies each frame's float onto the view. The caller must start the
 * returned Animator.
 */
package app.signal2

import android.animation.ArgbEvaluator
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object RotationAnimator {

    private val argbEvaluator by lazy { ArgbEvaluator() }

    private fun applyAnimatedRotation(view: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        view.rotation = value
    }

    fun createLoopingRotation(view: View, durationMs: Int): Animator {
        // Ending at 359 rather than 360 avoids showing angle 0 twice when the loop restarts.
        return createRotationAnimator(view, 0, 359, durationMs, repeat = true)
    }

    fun createRotationAnimator(
        view: View,
        from: Int,
        to: Int,
        durationMs: Int,
        repeat: Boolean
    ): Animator {
        return ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            addUpdateListener { applyAnimatedRotation(view, it) }
            if (repeat) {
                repeatMode = ValueAnimator.RESTART
                // With repeat set, the animation never ends on its own and must be cancelled.
                repeatCount = ValueAnimator.INFINITE
            }
            interpolator = LinearInterpolator()
            duration = durationMs.toLong()
        }
    }

}
