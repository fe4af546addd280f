/*
 * Shows a paged list of notifications, either all or archived depending on the view model's
 * listType, with a horizontal row of applied filters above it. onCreateView inflates the layout,
 * builds the binding by hand, wires click handlers and both adapters, and then ties the view
 * model's LiveData and paging flow to the view lifecycle. A Paging load-state listener switches
 * between the list, a plain empty state and a filtered empty state. onResume posts a demo
 * notification once after a delay, and on later visits may show an info sheet when no notification
 * has arrived for at least a day.
 */
package allnotifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel
import com.belberex.notificationcenter.feature.allnotificiations.NotificationListType.ALL_NOTIFICATIONS
import com.belberex.notificationcenter.feature.allnotificiations.NotificationListType.ARCHIVED_NOTIFICATIONS
import com.belberex.notificationcenter.R
import databinding.FragmentAllNotificationsBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.onboarding.InfoBottomSheetFragment
import app.options.OptionsBottomSheet
import util.AdUtil
import util.NotificationUtil
import util.PackageUtil
import util.onClick

class AllNotificationsFragment : HiltFragment() {

    /**
     * Handed to NotificationAdapter in onCreateView, so it must be injected before the view is
     * created.
     */
    @Inject
    lateinit var packageUtil: PackageUtil

    @Inject
    lateinit var adUtil: AdUtil

    /**
     * Supplies both the context and the built notification that onResume posts on the first visit.
     */
    @Inject
    lateinit var notificationUtil: NotificationUtil

    // using delegation of viewModel to work with viewmodelprovider under the hood
    val viewModel by viewModels<AllNotificationsViewModel>()

    /**
     * Reassigned on every onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAllNotificationsBinding
    lateinit var notificationsAdapter: NotificationAdapter
    /**
     * The delete callback removes the filter from the list in place and then writes the same list
     * back, because setting value is what notifies observers. For example, [A, B] with A deleted
     * becomes [B]. When the value is null, nothing is removed and null is written back.
     */
    @JvmField
    val appliedFiltersAdapter = AppliedFiltersAdapter { deletedFilter ->
        // Get the current list of filters from the appliedFiltersLiveData
        val currentFilters = viewModel.appliedFiltersLiveData.value

        // Remove the deleted filter from the current list
        currentFilters?.remove(deletedFilter)

        // Set the updated list back to the LiveData
        viewModel.appliedFiltersLiveData.value = currentFilters

        // Update the notification count
        viewModel.updateNotificationCount()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val view = inflater.inflate(R.layout.fragment_all_notifications, container, false)

        // Finds a required child view or throws when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Initialize binding after view is inflated
        binding = FragmentAllNotificationsBinding(
            view as ConstraintLayout,
            findRequiredView(R.id.applied_filters_list),
            findRequiredView(R.id.no_content_image),
            findRequiredView(R.id.no_content_text),
            findRequiredView(R.id.notification_list),
            findRequiredView(R.id.option_delete),
            findRequiredView(R.id.option_filter),
            findRequiredView(R.id.option_settings),
            findRequiredView(R.id.page_subtitle),
            findRequiredView(R.id.page_title)
        )
        // Only the two known list types set a title; any other value keeps the layout's own text.
        if (viewModel.listType == ALL_NOTIFICATIONS) {
            binding.pageTitle.text = getString(R.string.notifications)
        } else if (viewModel.listType == ARCHIVED_NOTIFICATIONS) {
            binding.pageTitle.text = getString(R.string.archive)
        }
        binding.optionFilter.onClick(FilterClickLambda(this))
        binding.optionSettings.onClick(SettingsClickLambda(this))
        binding.optionDelete.onClick(DeleteConfirmLambda(this))
        // The first callback opens the row's intent with FLAG_ACTIVITY_NEW_TASK. The second opens
        // the options sheet for the tapped entity.
        notificationsAdapter = NotificationAdapter(
            packageUtil,
            { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            },
            { entity ->
                // Set the icon to null before creating OptionsBottomSheet
                entity.icon = null
                // The icon was nulled on the entity object itself just before this, so the entity
                // goes into the arguments bundle without it.
                val fragment = OptionsBottomSheet()
                val bundle = Bundle()
                bundle.putParcelable("key_notification_entity", entity)
                fragment.arguments = bundle
                // The callback is set before show so the sheet can tell this fragment to refresh
                // its list.
                fragment.callback = RefreshListCallback(this)
                fragment.show(parentFragmentManager, OptionsBottomSheet::class.simpleName)
            }
        )

        binding.notificationList.adapter = notificationsAdapter
        binding.appliedFiltersList.adapter = appliedFiltersAdapter
        // Filters are laid out horizontally in a single row, not reversed.
        binding.appliedFiltersList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Only insertions at position 0, such as a new notification arriving at the top, scroll to
        // the top. Pages appended at the end leave the scroll position alone.
        notificationsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) binding.notificationList.layoutManager?.scrollToPosition(0)
            }
        })

        // isNoContent needs three things together: the source refresh has finished, append has
        // reached the end, and the adapter holds no items. While loading, or with even one item,
        // control falls to the else branch.
        notificationsAdapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            val isNoContent =
                loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && notificationsAdapter.itemCount < 1

            when {
                // Empty with no filters applied: the filter and delete options are hidden because
                // there is nothing to act on, and the text depends on listType.
                isNoContent && viewModel.appliedFilters.value.isNullOrEmpty() -> {
                    binding.apply {
                        noContentImage.visibility = View.VISIBLE
                        noContentImage.setAnimation(R.raw.lottie_empty_list)
                        noContentImage.playAnimation()
                        noContentText.visibility = View.VISIBLE
                        notificationList.visibility = View.GONE
                        optionFilter.visibility = View.GONE
                        optionDelete.visibility = View.GONE
                        pageSubtitle.visibility = View.GONE
                        val emptyStateTextId = if (viewModel.listType == ALL_NOTIFICATIONS)
                            R.string.empty_state else R.string.archive_empty_state
                        noContentText.text = getString(emptyStateTextId)
                    }
                }

                // Empty only because of filters: the filter option stays visible so the user can
                // change or clear the filters.
                isNoContent -> {
                    // For filtered list empty state
                    binding.apply {
                        noContentImage.visibility = View.VISIBLE
                        noContentImage.setAnimation(R.raw.lottie_no_result)
                        noContentImage.playAnimation()
                        noContentText.visibility = View.VISIBLE
                        noContentText.text = getString(R.string.empty_filtered_state)
                        notificationList.visibility = View.GONE
                        optionFilter.visibility = View.VISIBLE
                        optionDelete.visibility = View.GONE
                        pageSubtitle.visibility = View.GONE
                    }
                }

                else -> {
                    if (viewModel.listType == ALL_NOTIFICATIONS) {
                        binding.apply {
                            noContentImage.visibility = View.GONE
                            noContentText.visibility = View.GONE
                            notificationList.visibility = View.VISIBLE
                            appliedFiltersList.visibility = View.VISIBLE
                            optionFilter.visibility = View.VISIBLE
                            val noFiltersApplied = viewModel.appliedFilters.value.isNullOrEmpty()
                            // Delete is shown only while at least one filter is applied. For
                            // example, one active filter makes it VISIBLE.
                            optionDelete.visibility = if (noFiltersApplied) View.GONE else View.VISIBLE
                            pageSubtitle.visibility = View.VISIBLE
                        }
                    } else {
                        // The archive list hides the filter, delete and settings options and sets
                        // its title again.
                        binding.pageTitle.text = getString(R.string.archive)
                        binding.apply {
                            noContentImage.visibility = View.GONE
                            noContentText.visibility = View.GONE
                            notificationList.visibility = View.VISIBLE
                            appliedFiltersList.visibility = View.VISIBLE
                            optionFilter.visibility = View.GONE
                            optionDelete.visibility = View.GONE
                            optionSettings.visibility = View.GONE
                            pageSubtitle.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Each observer gets this fragment and a distinct integer from 0 to 3, one integer per
        // observed source.
        viewModel.newNotificationLiveData.observe(
            viewLifecycleOwner,
            NotificationsObserver(this, 0)
        )

        viewModel.notificationCountObservable.observe(
            viewLifecycleOwner,
            NotificationsObserver(this, 1)
        )

        // collectLatest cancels a pending submitData when newer PagingData arrives. The view
        // lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notificationsFlow.collectLatest {
                notificationsAdapter.submitData(it)
            }
        }

        viewModel.appliedFilters.observe(
            viewLifecycleOwner,
            NotificationsObserver(this, 2)
        )

        viewModel.installedAppsLiveData.observe(
            viewLifecycleOwner,
            NotificationsObserver(this, 3)
        )

        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // This uses the fragment's lifecycleScope, not the view's, and it starts again on every
        // resume.
        lifecycleScope.launch {
            // Once the demo flag is set, this branch runs and the demo notification is never
            // posted again.
            if (viewModel.prefs.getBoolean("is_demo_showed", false)) {
                var dif = false
                // A value of -1 means no notification has been recorded, so the info sheet is
                // skipped.
                val lastNotyTime = viewModel.prefs.getLong("key_last_noty_received", -1)
                if (lastNotyTime != -1L) {
                    val currentTime = System.currentTimeMillis()
                    val diffInMilliseconds = currentTime - lastNotyTime
                    // Integer division gives whole days, and 1000 * 60 * 60 * 24 = 86,400,000 fits
                    // in an Int. For example, 36 hours gives 1 and 23 hours gives 0.
                    val diffInDays = diffInMilliseconds / (1000 * 60 * 60 * 24)
                    // The sheet is considered only for non-pro users, after at least one full day,
                    // and when a settings intent is available.
                    if (!viewModel.flagsUtil.isPro && diffInDays >= 1 && viewModel.settingsIntentUtil.getSettingsIntent() != null) {
                        dif = true
                    }
                }

                if (dif) {
                    // The one-second wait comes before showing the sheet on childFragmentManager.
                    // Returning afterwards skips the payment check below.
                    delay(1000)
                    InfoBottomSheetFragment().show(childFragmentManager, InfoBottomSheetFragment::class.simpleName)
                    return@launch
                }

                val showPaymentCard = viewModel.prefs.getLong("last_payment_show", 0)
                val purchaseToken = viewModel.prefs.getString("key_purchase_token", null)
                val currentTime = System.currentTimeMillis()
                val diffInMilliseconds = currentTime - showPaymentCard
                val diffInDays = diffInMilliseconds / (1000 * 60 * 60 * 24)
                if (purchaseToken.isNullOrEmpty() && diffInDays > 1) {
                    delay(1000)
                }
                return@launch
            }

            // First visit: wait 2.8 s, then post the demo notification. The flag is written only
            // after notify, so if the coroutine is cancelled during the delay the demo is tried
            // again on the next resume.
            delay(2800)
            val title = getString(R.string.notification_title)
            val description = getString(R.string.notification_message)
            val context = notificationUtil.context
            val notification = notificationUtil.createNotification(title, description, false)
            // Posted with a null tag and id 1000, so a later post with the same id replaces this
            // notification instead of adding a second one.
            NotificationManagerCompat.from(context).notify(null, 1000, notification)
            viewModel.prefs.edit().putBoolean("is_demo_showed", true).apply()
        }
    }
}
