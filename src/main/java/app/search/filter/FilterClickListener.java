/*
 * Click handler for the filter sheet, with the action picked by kind. Kind 0 empties the query
 * field. Any other kind gathers the checked apps, the first selected date filter and a non-empty
 * query text from the fragment's adapters and binding, and turns them into QueryFilter objects. It
 * hands those to the parent AllNotificationsFragment's view model, then dismisses the sheet and
 * shows an ad.
 */
package app.search.filter;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import appfilter.AppInfo;
import app.notification.InstalledAppViewEntity;
import allnotifications.AllNotificationsFragment;
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;
import datefilter.DateFilter;
import datefilter.DateFilterSelection;
import textfilter.TextFilter;
import util.AdUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
  public final int kind;
  public final FilterBottomSheetFragment fragment;

  public FilterClickListener(FilterBottomSheetFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  // Kind 0 clears the query field; any other kind applies the chosen filters.
  @Override
  public final void onClick(View view) {
    if (kind != 0) {
          FilterBottomSheetFragment sheet = fragment;
        Intrinsics.checkNotNullParameter(sheet, "this$0");

          // Reads the adapter's current list, which FilterObserver kind 0 sets, and keeps only
          // entries with isChecked set.
          Iterable apps = sheet.appFilterAdapter.apps;
          ArrayList checkedApps = new ArrayList();
          Iterator appIterator = apps.iterator();

        while(appIterator.hasNext()) {
          Object item = appIterator.next();
          InstalledAppViewEntity app = (InstalledAppViewEntity)item;
          if (app.isChecked) {
            checkedApps.add(item);
          }
        }

          // Only the first date filter with isSelected is used; when none is selected, selected
          // ends as null and no date filter is added.
          Iterator dateIterator = sheet.dateFilterAdapter.dateFilters.iterator();

        Object selected;
        while(true) {
          if (!dateIterator.hasNext()) {
            selected = null;
            break;
          }

          selected = dateIterator.next();
          if (((DateFilter)selected).isSelected) {
            break;
          }
        }

          DateFilter selectedDate = (DateFilter)selected;
          // The text comes from the edit text itself, not from the view model's query.
          String text = String.valueOf(sheet.getBinding().queryFilterEditText.getText());
          // Order in the list: checked apps first, then the date selection, then the text, e.g.
          // two checked apps, a selected range and "abc" give four entries.
          ArrayList filters = new ArrayList();
          Iterator checkedIterator = checkedApps.iterator();

        while(checkedIterator.hasNext()) {
          InstalledAppViewEntity checkedApp = (InstalledAppViewEntity)checkedIterator.next();
          filters.add(new AppInfo(checkedApp.packageName, checkedApp.appName));
        }

        if (selectedDate != null) {
                DateFilterSelection filter = new DateFilterSelection(selectedDate.range);
            filters.add(filter);
          }

          boolean hasText = false;
        // An empty query adds no TextFilter.
        if (text.length() > 0) {
          hasText = true;
        }

        if (hasText) {
          filters.add(new TextFilter(text));
        }

        // Filters reach the view model only when the parent fragment is an AllNotificationsFragment.
        // Otherwise they are dropped, but dismiss and the ad call still run.
        Fragment parent = sheet.getParentFragment();
        AllNotificationsFragment allNotificationsFragment;
        if (parent instanceof AllNotificationsFragment) {
          allNotificationsFragment = (AllNotificationsFragment)parent;
        } else {
          allNotificationsFragment = null;
        }

        if(allNotificationsFragment != null) {
          AllNotificationsViewModel viewModel = allNotificationsFragment.getViewModel();
          if (viewModel != null) {
            // A new ArrayList holding the filters is posted, and updateNotificationCount runs
            // after it.
            viewModel.appliedFiltersLiveData.setValue(new ArrayList(filters));
            viewModel.updateNotificationCount();
          }
        }

        // The sheet is dismissed before the ad; if adUtil is unset, the exception comes after
        // dismissal and after the filters were posted.
        sheet.dismiss();
        AdUtil adUtil = sheet.adUtil;
        if (adUtil != null) {
          adUtil.showAd(sheet.requireActivity());
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("adUtil");
          throw null;
        }
      return;
    } else {
        // Clearing the editable fires the fragment's text watcher, which hides the clear button.
        Editable editable = ((AppCompatEditText) fragment.getBinding().queryFilterEditText).getText();
      if (editable != null) {
        editable.clear();
      }
    }
  }
}
