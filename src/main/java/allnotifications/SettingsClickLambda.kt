/*
 * Click handler that opens the settings screen in the host activity. The fragment must be attached
 * to a MainActivity, or the cast throws.
 */
package allnotifications

import android.view.View
import app.settings.SettingsFragment
import com.belberex.notificationcenter.feature.MainActivity

internal class SettingsClickLambda(val fragment: AllNotificationsFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    (fragment.activity as MainActivity).openFragment(SettingsFragment())
  }
}
