/*
 * Animates progress from 0 to 100 for power saving, publishing the value and the item being shown
 * through two LiveData fields. The batch overload spreads CleanManager's optimize list evenly over
 * that range and has PowerAnimationListener call finishOptimize on end or cancel. The single-item
 * overload optimizes its item first and then animates without a listener.
 */
package com.ralrarel.server.ctshost.cleanlib.function.power

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.util.IntAnimator
import app.core.lib.base.clean.feature.power.ClearItem
import app.core.lib.base.clean.feature.power.CleanManager
import java.util.Random

class PowerViewModel : ViewModel() {

    private val mutableProgressLiveData = MutableLiveData<Int>()
    private val mutableClearingItem = MutableLiveData<ClearItem?>()
    private val mRandom: Random = Random()

    fun getProgressLiveData(): LiveData<Int> = mutableProgressLiveData

    fun getClearingItem(): LiveData<ClearItem?> = mutableClearingItem

    fun doSavePower() {
        val itemBeanList = CleanManager.getOptimizeList()
        if (itemBeanList.isNotEmpty()) {
            // Duration grows with the list: one random draw from 0 to 799 is multiplied by the
            // item count, so 3 items and a draw of 500 give 2000 + 1500 = 3500 ms.
            val time = 2000 + mRandom.nextInt(800) * itemBeanList.size
            val eachStep = 100 / itemBeanList.size
            mutableClearingItem.value = itemBeanList[0]
            IntAnimator.createIntAnimator(0, 100) {
                val curValue = it.animatedValue as Int
                mutableProgressLiveData.value = curValue
                // show the item whose share of the progress is currently running
                val arrayIndex = curValue / eachStep
                // Integer division can push the index past the end: 3 items give eachStep 33, and
                // progress 99 gives index 3, so the bound check keeps the last item. The
                // inequality stops the same item being posted again on every frame.
                if (arrayIndex < itemBeanList.size && mutableClearingItem.value != itemBeanList[arrayIndex]) {
                    mutableClearingItem.value = itemBeanList[arrayIndex]
                }
            }!!.setDuration(time.toLong()).apply {
                addListener(PowerAnimationListener())
                start()
            }
        }
    }

    fun doSavePower(itemBean: ClearItem) {
        mutableClearingItem.value = itemBean
        CleanManager.optimizeItem(itemBean)
        IntAnimator.createIntAnimator(0, 100) {
            mutableProgressLiveData.value = it.animatedValue as Int
        }!!.setDuration((1000 + mRandom.nextInt(500)).toLong()).start()
    }

    class PowerAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            CleanManager.finishOptimize()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            CleanManager.finishOptimize()
        }
    }
}
