/*
 * Shows a non-cancelable delete confirmation dialog whose title and description come from the
 * caller. A stored preference flag tracks whether the dialog has been shown before. On a first
 * showing the confirm button starts disabled, and a main-looper handler counts down, relabelling
 * it each second, then enables it. Dismissing the dialog sets the flag, so later dialogs skip the
 * countdown. Confirm stops the countdown, ignores rapid repeat taps, dismisses the dialog and then
 * runs the caller's listener; cancel runs the optional listener and then dismisses.
 */
package app.ui.deleteconfirm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.core.LibraryApp
import app.core.util.UiUtils
import app.core.util.ViewDebouncer
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.databinding.FreDialogDeleteConfirmLayoutBinding

/**
 * 删除二次确认弹窗（单例）。
 */

object DeleteConfirmDialog {

    /**
     * 显示删除二次确认弹窗
     */
    fun showDeleteConfirm(
        context: Context?, deleteTitle: String?, deleteDescription: String?,
        confirmClick: View.OnClickListener,
        cancelClick: View.OnClickListener?
    ) {


        val dialogBinding = DataBindingUtil.inflate<FreDialogDeleteConfirmLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.fre_dialog_delete_confirm_layout,
            null,
            false
        )

        // 获取SharedPreferences实例
        val preferences = LibraryApp.getOrCreatePreferences()

        // 检查SharedPreferences中是否有"had_prompt_delete"的值
        val hasPromptedDelete = preferences.getBoolean("had_prompt_delete", false)

        // The handler runs on the main looper, so its label and enable changes happen on the UI
        // thread; it only starts when message 0 is sent below.
        val handler = CountdownHandler(context, dialogBinding, Looper.getMainLooper())
        if (!hasPromptedDelete) {
            handler.sendEmptyMessage(0)
            // The button stays disabled until the handler reaches count zero, about five seconds
            // later.
            dialogBinding.tvConfirm.isEnabled = false
        }

        dialogBinding.tvTitle.text = deleteTitle
        dialogBinding.tvDes.text = deleteDescription
        // A null context throws here, so callers must pass a real one.
        val builder = AlertDialog.Builder(context!!, R.style.DeletePlugDialog)
        builder.setView(dialogBinding.root)
            .setCancelable(false)
        val dialog = builder.create()
        // 在弹窗关闭时记录SharedPreferences
        dialog.setOnDismissListener {
            // 如果之前没有提示过删除操作，则将SharedPreferences的值设置为true
            if (!hasPromptedDelete) {
                // This runs on any dismissal, including cancel, so closing the first dialog by
                // either button ends the countdown for all later dialogs.
                preferences.edit().putBoolean("had_prompt_delete", true).commit()
            }
        }
        dialogBinding.tvCancel.setOnClickListener {
            cancelClick?.onClick(it)
            dialog.dismiss()
        }
        //删除
        dialogBinding.tvConfirm.setOnClickListener {
            // Clearing pending countdown messages keeps them from rewriting the label after the
            // dialog closes.
            handler.removeCallbacksAndMessages(null)
            // A tap judged too fast returns early and leaves the dialog open.
            val isFast = ViewDebouncer.getInstance()!!.isClickTooFast(it)
            if (isFast) {
                return@setOnClickListener
            }
            dialog.dismiss()
            confirmClick.onClick(it)
        }

        // The root only gets layout params once show() attaches it to the dialog window, so the
        // margins must be set after this call.
        dialog.show()
        // 设置弹窗左右边距为30dp
        val layoutParams = dialogBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        val marginPx = UiUtils.Companion.dpToPx(context, 30)
        layoutParams.setMargins(marginPx, 0, marginPx, 0)
        dialogBinding.root.layoutParams = layoutParams
    }

    // 自定义一个静态内部类继承Handler
    private class CountdownHandler(
        private val context: Context?,  // 添加一个context参数，用于获取字符串资源
        private val binding: FreDialogDeleteConfirmLayoutBinding,
        looper: Looper
    ) : Handler(looper) {
        /**
         * Starting at 5, messages show 5, 4, 3, 2 and 1 one second apart, and the sixth message,
         * at count 0, enables the button.
         */
        private var count = 5

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                count > 0 -> {
                    binding.tvConfirm.text = context!!.getString(R.string.fre_delay_delete, count)
                    count--
                    sendEmptyMessageDelayed(0, 1000)
                }

                // No further message is scheduled here, so the countdown chain stops.
                count == 0 -> {
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.setText(R.string.confirm)
                }
            }
        }
    }

}
