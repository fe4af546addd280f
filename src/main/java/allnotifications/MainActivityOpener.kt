package allnotifications

import android.view.View
import app.settings.SettingsFragment
import com.belberex.notificationcenter.feature.MainActivity

internal class MainActivityOpener(val fragment: AllNotificationsFragment) : (View) -> Unit {
  override fun invoke(p1: View) {
    (fragment.activity as MainActivity).openFragment(SettingsFragment())
  }
}
