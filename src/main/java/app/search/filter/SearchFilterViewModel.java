/*
 * View model for the filter sheet: the app list, the query text, the date filter choices and the
 * apps restored from earlier filters. The read-only LiveData fields are the same objects as their
 * mutable fields, so observers of apps and query see every setValue on mutableApps and
 * mutableQuery.
 */
package app.search.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import appfilter.AppInfo;
import app.notification.InstalledAppViewEntity;
import com.belberex.notificationcenter.db.AppDatabase;
import datefilter.DateFilter;
import datefilter.DateRange;
import util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchFilterViewModel extends ViewModel {
  /**
   * Starts with an empty list, so an observer receives a value before any load.
   */
  public final MutableLiveData<List<InstalledAppViewEntity>> mutableApps =
      new MutableLiveData<List<InstalledAppViewEntity>>(new ArrayList<>());
  public final PackageUtil packageUtil;
  public final MutableLiveData<String> mutableQuery = new MutableLiveData<String>();
  public final MutableLiveData<List<DateFilter>> mutableDateFilters;

  public final AppDatabase database;

  public final LiveData<List<InstalledAppViewEntity>> apps;
  /**
   * Filled when the sheet restores AppInfo filters from its arguments.
   */
  public final ArrayList<AppInfo> selectedAppFilters = new ArrayList<AppInfo>();
  public final LiveData<String> query;

  public SearchFilterViewModel(PackageUtil packageUtil, AppDatabase database) {
      this.packageUtil = packageUtil;
      this.database = database;

      apps = mutableApps;
      query = mutableQuery;

      // Five ranges in fixed order; the sheet matches restored selections to these by range,
      // taking the first match.
      mutableDateFilters = new MutableLiveData<List<DateFilter>>(
              CollectionsKt.listOf(new DateFilter[]{new DateFilter(DateRange.LAST_THREE_DAYS, false, 2),
                      new DateFilter(DateRange.LAST_ONE_WEEK, false, 2), new DateFilter(DateRange.LAST_TWO_WEEKS, false, 2),
                      new DateFilter(DateRange.LAST_ONE_MONTH, false, 2), new DateFilter(DateRange.LAST_THREE_MONTH, false, 2)})
      );


  }
}
