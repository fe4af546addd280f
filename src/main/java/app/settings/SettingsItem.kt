package app.settings

/**
 * One settings row: label and icon resources and what a click on the row does.
 */
data class SettingsItem(
    val name: Int,
    val icon: Int,
    val clickListener: () -> Unit
)
