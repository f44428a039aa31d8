/*
 * Base class for data-bound dialog fragments that pair a layout with a view model; subclasses
 * supply the layout id, the view model class, initView and applyDialog, and may override the
 * gravity and back-key handling. In order, onCreate sets the dialog theme, onCreateDialog adds the
 * back interception and calls applyDialog, and onCreateView inflates the binding, obtains the view
 * model and calls initView. onViewCreated then makes the window full width and wrap-content
 * height. Every show overload first removes an already-added instance, and dismiss swallows its
 * errors.
 */
package com.ralrarel.server.ctshost.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.ralrarel.server.ctshost.R

abstract class FreBaseDialogFragment<VM : FreBaseViewModel, Binding : ViewDataBinding> :
    DialogFragment() {
    /**
     * Both are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    lateinit var viewModel: VM

    /**
     * This is false before the dialog exists and after it is gone.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Clears the decor padding and sets full width, wrap height and the subclass gravity. The
     * attributes are assigned back at the end so the window applies them.
     */
    private fun fixSize(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.horizontalMargin = 0f
        window.setGravity(getGravity())
        window.attributes = attributes
    }

    /**
     * Removal happens only while the fragment is added; exceptions from commit are printed and
     * swallowed, so show goes on.
     */
    private fun removeFragment(ft: FragmentTransaction) {
        try {
            if (isAdded) {
                ft.remove(this).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the fragment is not added, and any Throwable from super.dismiss is printed
     * rather than rethrown.
     */
    override fun dismiss() {
        if (isAdded) {
            try {
                super.dismiss()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Kp_AppTheme_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isInterceptBackEvent()) {
            // Consumes only the back key's down event, so back cannot dismiss the dialog; every
            // other key falls through as unhandled.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    true
                } else {
                    false
                }
            }
        }
        applyDialog(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        // The view model is scoped to this fragment, and initView runs only after both binding and
        // viewModel are set, so it can use them.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is created before the view, so its window is available here for sizing.
        dialog?.window?.let { fixSize(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        removeFragment((transaction))
        super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        removeFragment((transaction))
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Removal goes through parentFragmentManager rather than the transaction that was passed
        // in.
        if (isAdded) removeFragment(parentFragmentManager.beginTransaction())
        return super.show(transaction, tag)
    }

    /**
     * The tag defaults to "dialog"; the Fragment overload uses childFragmentManager, so the dialog
     * belongs to that fragment.
     */
    fun show(activity: FragmentActivity, tag: String? = null) {
        show(activity.supportFragmentManager, tag ?: "dialog")
    }

    fun show(fragment: Fragment, tag: String? = null) {
        show(fragment.childFragmentManager, tag ?: "dialog")
    }

    abstract fun applyDialog(dialog: Dialog)
    abstract fun getViewModelClass(): Class<VM>
    abstract fun getLayoutId(): Int
    abstract fun initView()
    /**
     * Defaults to false; override it to return true to block the back key in onCreateDialog.
     */
    open fun isInterceptBackEvent(): Boolean = false
}
