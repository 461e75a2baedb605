// Stand-in for the UpdateAppUtils library (package listener): called once the update dialog's view
// exists, so the app can fill in its custom layout.
package listener

import android.view.View
import model.UiConfig
import model.UpdateConfig

interface OnInitUiListener {
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
