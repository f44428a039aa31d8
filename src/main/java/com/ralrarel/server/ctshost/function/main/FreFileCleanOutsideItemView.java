/*
 * A frame layout that inflates a data-bound item layout into itself and fills its icon and name
 * from XML attributes, while the size text is set later in code through setSize. The binding is
 * created in the constructor, so setSize works as soon as the view exists.
 */
package com.ralrarel.server.ctshost.function.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreViewFileCleanOutsideItemBinding;

public final class FreFileCleanOutsideItemView extends FrameLayout {
    /**
     * Public, so callers can reach the inflated child views directly as well as through setSize.
     */
    public final FreViewFileCleanOutsideItemBinding binding;

    public final void setSize(CharSequence charSequence) {
        this.binding.tvSize.setText(charSequence);
    }

    public FreFileCleanOutsideItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = (FreViewFileCleanOutsideItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fre_view_file_clean_outside_item, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FreFileCleanOutsideItemView);
        // An unset attribute gives null, which leaves the icon or name empty.
        Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.FreFileCleanOutsideItemView_fre_item_icon);
        String string = obtainStyledAttributes.getString(R.styleable.FreFileCleanOutsideItemView_fre_item_name);
        this.binding.ivIcon.setImageDrawable(drawable);
        this.binding.tvName.setText(string);
        // Recycling returns the attribute array to the shared pool, so it comes only after both
        // the icon and the name have been read.
        obtainStyledAttributes.recycle();
    }
}
