/*
 * Holds one labelled detail row: icon resource, display name and optional value.
 */
package app.wifi.model

data class WifiDetailItemModel(val iconRes: Int, val name: String, val value: String?)
