// Stand-in for the UpdateAppUtils library (package model): what the update dialog looks like.
// uiType "CUSTOM" with customLayoutId inflates the app's own layout; any other type shows a plain
// title / content / buttons dialog.
package model

data class UiConfig(
    val uiType: String = "SIMPLE",
    val customLayoutId: Int? = null
)
