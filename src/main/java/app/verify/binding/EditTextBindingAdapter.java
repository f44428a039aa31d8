/*
 * Data binding adapter for the correctCursorInputType attribute, which changes an EditText's input
 * type while keeping the cursor where it was.
 */
package app.verify.binding;

import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 有关输入框的 binding 类
 *
 */
@Metadata
public final class EditTextBindingAdapter {

    @BindingAdapter("correctCursorInputType")
    public static final void applyCorrectCursorInputType(EditText editText,
                                                         Integer inputType) {
        // setInputType() 之后把 cursor 恢复到原来的位置
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // A null value from the binding expression leaves the field untouched.
        if (inputType == null) {
            return;
        }
        // The cursor position is read before setInputType because changing the type can reset the
        // selection.
        int cursor = editText.getSelectionStart();
        editText.setInputType(inputType);
        editText.setSelection(cursor);
    }
}
