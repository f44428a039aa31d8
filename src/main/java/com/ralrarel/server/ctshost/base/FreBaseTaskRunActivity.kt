/*
 * Hosts a screen that finishes after a background task, with a confirm dialog shown when the user
 * presses back. onCreate wraps the subclass's RunnableInfo in a TaskRunnable and builds the
 * back-dialog listener before calling super, then preloads the back-dialog ad. When the work
 * completes, a subclass calls executeTaskFinishRunnable. It runs the task's runnable right away or
 * after its delay on a main-thread handler, and then finishes. If the user already pressed the
 * dialog's close button, which sets isClickBackDialogExit and loads the cached back ad with finish
 * as its callback, the screen closes without running the task.
 */
package com.ralrarel.server.ctshost.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import com.ralrarel.server.ctshost.dialog.FreTaskBackDialog
import ad.wrapper.AdScene
import shared.sdk.stats.AnalyticsTracker

/**
 * 后台运行一个任务（返回任务结果）页面基类
 */
abstract class FreBaseTaskRunActivity<T : FreBaseTaskRunViewModel, S : ViewDataBinding> :
    FreBaseActivity<T, S>() {
    /**
     * Supplies the ad scene whose backDialog slot is preloaded in onCreate and loaded again when
     * the dialog's close button is pressed.
     */
    abstract fun getMAdsPage(): AdScene
    /**
     * Handler on the main looper for delayed task runs; its queue is cleared in onDestroy, so a
     * pending run does not fire after destruction.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var mTaskFinished = false
    private var mTaskInfo: TaskRunnable? = null

    private var mBackDialog: FreTaskBackDialog? = null

    /**
     * Runs the subclass's runnable and then finishes the activity; executeTaskFinishRunnable
     * either posts it to mHandler or runs it directly.
     */
    inner class TaskRunnable(val info: RunnableInfo) : Runnable {
        override fun run() {
            mTaskFinished = true
            info.runnable.run()
            finish()
        }

        fun getDelay(): Long {
            return info.delay
        }

        fun getTaskSource(): String {
            return info.source
        }
    }

    /**
     * Assigned first thing in onCreate; showing the back dialog before that would throw an
     * uninitialized-property error.
     */
    private lateinit var mBackDialogClickListener: BackDialogClickListener

    // 是否是点击返回弹窗的退出按钮
    private var isClickBackDialogExit = false

    interface BackDialogListener {
        fun onContinueClick()
        fun onCloseClick()
    }

    inner class ClickTrackingListener : BackDialogListener {
        override fun onContinueClick() {
            val source = getSource()
            // No event is logged when getSource yields an empty string, which it does when no task
            // info is set.
            if (source.isEmpty()) {
                return
            }
            AnalyticsTracker.logEvent("event_return_break_continue_click", "source", source)
        }

        override fun onCloseClick() {
            val source = getSource()
            if (source.isEmpty()) {
                return
            }
            AnalyticsTracker.logEvent("event_return_break_close_click", "source", source)
        }

    }

    /**
     * Forwards clicks to the listener from getBackDialogTdEventProvider. On close it first records
     * the exit flag, so a later executeTaskFinishRunnable call skips the task.
     */
    inner class BackDialogClickListener(private val base: BackDialogListener) :
        BackDialogListener {
        override fun onContinueClick() {
            base.onContinueClick()
        }

        override fun onCloseClick() {
            isClickBackDialogExit = true
            base.onCloseClick()
            // finish is passed as the completion callback, so closing the activity is left to the
            // ad-loading flow.
            viewModel.loadBackAdFromCache(
                getMAdsPage().backDialog,
                this@FreBaseTaskRunActivity,
                this@FreBaseTaskRunActivity::finish
            )
        }
    }

    private fun prepareDialog() {
        if (null == mBackDialog) {
            mBackDialog = FreTaskBackDialog()
        }
    }

    private fun showBackDialog() {
        prepareDialog()
        mBackDialog?.let {
            // Guards against stacking a second dialog on repeated back presses.
            if (it.isShowing) {
                return
            }
            it.show(mBackDialogClickListener, supportFragmentManager)
            val source = getSource()
            if (source.isEmpty()) {
                return
            }
            trackShowEvent(source)
        } ?: return
    }

    /**
     * Called only after the dialog is actually shown and only with a non-empty source; subclasses
     * may override it to log differently.
     */
    open fun trackShowEvent(source: String) {
        AnalyticsTracker.logEvent("event_return_break_show", "source", source)
    }

    /**
     * 展示返回Dialog
     */
    override fun back() {
        showBackDialog()
    }

    open fun getSource(): String {
        return mTaskInfo?.getTaskSource() ?: ""
    }

    /**
     * 执行任务结束Runnable
     */
    open fun executeTaskFinishRunnable() {
        // The user already chose exit in the back dialog, so the task runnable is skipped and the
        // screen just closes.
        if (isClickBackDialogExit) {
            finish()
            return
        }
        if (isDestroyed) {
            return
        }
        // With no task info there is nothing to run, so the screen finishes immediately.
        val runnable = mTaskInfo ?: kotlin.run {
            finish()
            return
        }
        // 获取延时时间
        val delay: Long = runnable.getDelay()
        // For example, a delay of 1500 posts the TaskRunnable to run 1.5 s later, while 0 or a
        // negative delay runs it synchronously on the calling thread.
        if (delay > 0) {
            mHandler.postDelayed(runnable, delay)
        } else {
            runnable.run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are set before super.onCreate so they already exist during base-class setup.
        mBackDialogClickListener = BackDialogClickListener(getBackDialogTdEventProvider())
        mTaskInfo = TaskRunnable(getTaskFinishRunnableInfo(this))
        super.onCreate(savedInstanceState)
        viewModel.preloadAd(getMAdsPage().backDialog, this)
    }

    /**
     * 点击返回弹窗的按钮响应动作
     */
    open fun getBackDialogTdEventProvider(): BackDialogListener {
        return ClickTrackingListener()
    }

    abstract fun getTaskFinishRunnableInfo(context: Context): RunnableInfo

    /**
     * delay is in milliseconds as passed to postDelayed; source is the value attached to the
     * back-dialog analytics events.
     */
    data class RunnableInfo(val runnable: Runnable, val delay: Long, val source: String)

    override fun onDestroy() {
        super.onDestroy()
        /**
         * Drops any pending delayed TaskRunnable, so neither the task callback nor finish runs
         * after destruction.
         */
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }
}
