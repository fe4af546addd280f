/*
 * Shows a settings list with three fixed entries: open archived notifications, open the app
 * blacklist, or confirm wiping all app data through a dialog. The entries are built once per
 * fragment instance and handed to a SettingsAdapter in onCreateView. The two navigation entries
 * cast the host activity to MainActivity when clicked.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import allnotifications.AllNotificationsFragment
import allnotifications.DialogConfirmListener
import allnotifications.EmptyClickListener
import app.blacklist.BlackListFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belberex.notificationcenter.R
import com.belberex.notificationcenter.databinding.FragmentSettingsBinding
import com.belberex.notificationcenter.feature.MainActivity
import com.belberex.notificationcenter.feature.settings.SettingsViewModel
import util.AdUtil

class SettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsBinding

    /**
     * viewModels() returns a Lazy, so the view model is only created when value is first read.
     */
    @JvmField val viewModel: Lazy<SettingsViewModel> = viewModels()

    lateinit var adUtil: AdUtil

    /**
     * The click lambdas run only on a click, after the fragment is attached, so activity and
     * requireContext are available inside them even though the list is built at construction.
     */
    private val settingsItems = listOf(
        SettingsItem(
            name = R.string.archive,
            icon = R.drawable.ic_archive,
            clickListener = {
                val activity = this@SettingsFragment.activity as MainActivity
                activity.openFragment(
                    AllNotificationsFragment().apply {
                        arguments = Bundle().apply {
                            // The archive entry differs from a plain notifications screen only by
                            // this boolean argument.
                            putBoolean("isArchivedNotifications", true)
                        }
                    }
                )
            }
        ),
        SettingsItem(
            name = R.string.app_blacklist,
            icon = R.drawable.ic_filter,
            clickListener = {
                val activity = this@SettingsFragment.activity as MainActivity
                activity.openFragment(
                    BlackListFragment().apply {
                        arguments = Bundle()
                    }
                )
            }
        ),
        SettingsItem(
            name = R.string.remove_all_data,
            icon = R.drawable.ic_delete,
            clickListener = {
                MaterialAlertDialogBuilder(requireContext())
                    .run {
                        // Inside run the receiver is the builder, so getString here resolves to
                        // the fragment's method.
                        setMessage(getString(R.string.delete_all_message))
                        setNegativeButton(
                            getString(R.string.no),
                            EmptyClickListener.NO_OP_SETTINGS
                        )
                        // Only the positive button gets a listener tied to this fragment; the
                        // negative one uses a shared no-op listener.
                        setPositiveButton(
                            getString(R.string.ok),
                            DialogConfirmListener(this@SettingsFragment)
                        )
                        // run returns the created AlertDialog, and show is called on that dialog.
                        create()
                    }
                    .show()
            }
        )

    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // The layout is inflated first and then bound, so binding.root is the same view that was
        // inflated.
        binding = FragmentSettingsBinding.bind(view)
        val adapter = SettingsAdapter()
        adapter.items = settingsItems
        binding.run {
            settingsList.adapter = adapter
        }
        adapter.notifyDataSetChanged()

        return binding.root
    }
}
