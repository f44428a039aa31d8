package lib.main.app.core.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One button of FreTowBtnHorizontalDialog. A null background or text colour keeps the layout's
 * own.
 */
class ButtonConfig(
    val text: String,
    @DrawableRes val backgroundRes: Int? = null,
    @ColorRes val textColorRes: Int? = null,
    onClick: () -> Unit = {},
) {
    val clickListener: () -> Unit = onClick
}
