/*
 * Wraps a detail model and loads its icon drawable once, on first access.
 */
package com.ralrarel.server.ctshost.function.wifilist.uistate

import app.wifi.model.WifiDetailItemModel
import app.signal2.resources.getDrawable

class WifiDetailItemUiState(
    val model: WifiDetailItemModel
) {
    val icon by lazy { getDrawable(model.iconRes) }
}
