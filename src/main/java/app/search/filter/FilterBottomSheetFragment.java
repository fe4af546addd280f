/*
 * Bottom-sheet dialog fragment that lets the user pick apps, a date range and a text query,
 * starting from filters passed in its arguments. onCreateView binds the layout and copies each
 * restored filter into the SearchFilterViewModel. It then starts a coroutine on the view model's
 * scope, wires both adapters and the query field, and observes the view model's apps, date filters
 * and query so their values flow into the adapters and the edit text. Tapping an app in
 * AppFilterAdapter calls AppSelectionListener, which launches work on the fragment's lifecycle
 * scope.
 */
package app.search.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import appfilter.AppFilterAdapter;
import appfilter.AppInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belberex.notificationcenter.R;
import databinding.FragmentFilterBottomSheetBinding;
import datefilter.DateFilter;
import datefilter.DateFilterAdapter;
import datefilter.DateFilterSelection;
import textfilter.TextFilter;
import util.AdUtil;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Extends HiltBottomSheetFragment, whose onAttach runs injectIfNeeded on this fragment.
 */
public final class FilterBottomSheetFragment extends HiltBottomSheetFragment {
  /**
   * Read through getViewModel, which throws while this is still null; the observers and listeners
   * reach it the same way.
   */
  public SearchFilterViewModel viewModel;

  /**
   * Used after applying filters to show an ad from the host activity; FilterClickListener throws
   * if it is still null at that point.
   */
  public AdUtil adUtil;

    /**
     * Assigned in onCreateView; listeners and observers reach views only through getBinding.
     */
    public FragmentFilterBottomSheetBinding binding;

    /**
     * Built in the constructor and kept for the fragment's lifetime; FilterObserver kind 0
     * replaces its apps list and FilterClickListener reads it when applying.
     */
    public final AppFilterAdapter appFilterAdapter;

    /**
     * Built in the constructor; FilterObserver kind 1 replaces its dateFilters list and
     * FilterClickListener scans it for the selected entry.
     */
    public final DateFilterAdapter dateFilterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false);
        // missingId always names the view about to be looked up, so a null lookup falls through to
        // the throw at the end of the method with that ID, e.g. a layout without date_filter_list
        // reports date_filter_list.
        int missingId = R.id.app_filter_list;
        RecyclerView appFilterList = ViewBindings.findChildViewById(view, R.id.app_filter_list);
        if (appFilterList != null) {
            missingId = R.id.app_filter_text;
            TextView appFilterText = ViewBindings.findChildViewById(view, R.id.app_filter_text);
            if (appFilterText != null) {
                missingId = R.id.date_filter_list;
                RecyclerView dateFilterList = ViewBindings.findChildViewById(view, R.id.date_filter_list);
                if (dateFilterList != null) {
                    missingId = R.id.date_filter_text;
                    TextView dateFilterText = ViewBindings.findChildViewById(view, R.id.date_filter_text);
                    if (dateFilterText != null) {
                        missingId = R.id.query_filter_edit_text;
                        AppCompatEditText queryFilterEditText = ViewBindings.findChildViewById(view, R.id.query_filter_edit_text);
                        if (queryFilterEditText != null) {
                            missingId = R.id.query_filter_edit_text_clear;
                            ImageButton queryFilterEditTextClear = ViewBindings.findChildViewById(view, R.id.query_filter_edit_text_clear);
                            if (queryFilterEditTextClear != null) {
                                missingId = R.id.query_filter_text;
                                TextView queryFilterText = ViewBindings.findChildViewById(view, R.id.query_filter_text);
                                if (queryFilterText != null) {
                                    // The cast requires the inflated layout root to be a
                                    // CoordinatorLayout.
                                    CoordinatorLayout root = (CoordinatorLayout)view;
                                    this.binding = new FragmentFilterBottomSheetBinding(root, appFilterList, appFilterText, dateFilterList, dateFilterText, queryFilterEditText, queryFilterEditTextClear, queryFilterText);

                                    SearchFilterViewModel model = this.getViewModel();
                                    // Restoring reads the "key.applied.filters" list from the
                                    // arguments bundle. With no bundle or no such key, nothing is
                                    // restored.
                                    Bundle arguments = this.getArguments();
                                    Iterable appliedFilters;
                                    if (arguments == null) {
                                        appliedFilters = null;
                                    } else {
                                        appliedFilters = arguments.getParcelableArrayList("key.applied.filters");
                                    }

                                    // Each restored filter is dispatched by type: a TextFilter
                                    // sets the query, a DateFilterSelection marks the date filter
                                    // with the same range, an AppInfo is appended to
                                    // selectedAppFilters, and any other type is ignored.
                                    if (appliedFilters != null) {
                                        Iterator filterIterator = appliedFilters.iterator();

                                        while(filterIterator.hasNext()) {
                                            QueryFilter filter = (QueryFilter)filterIterator.next();
                                            Iterable dateFilters;
                                            if (filter instanceof TextFilter) {
                                                // The query observer registered further down pushes
                                                // this value into the edit text.
                                                model.mutableQuery.setValue(((TextFilter)filter).text);
                                            } else {
                                                if (filter instanceof DateFilterSelection) {
                                                    // The flag is set on an object inside the current
                                                    // LiveData list without calling setValue; the date
                                                    // observer registered later still sees it because it
                                                    // receives the current list when it starts.
                                                    dateFilters = model.mutableDateFilters.getValue();
                                                    Object match;
                                                    // With no date list yet, the selection is skipped.
                                                    if (dateFilters == null) {
                                                        match = null;
                                                    } else {
                                                        Iterator dateIterator = dateFilters.iterator();

                                                        // The first date filter whose range equals the
                                                        // selection's range is chosen; if none matches,
                                                        // NoSuchElementException is thrown and onCreateView
                                                        // does not return a view.
                                                        while(true) {
                                                            if (!dateIterator.hasNext()) {
                                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                            }

                                                            match = dateIterator.next();
                                                            if ((((DateFilter)match).range == ((DateFilterSelection)filter).range)) {
                                                                break;
                                                            }
                                                        }
                                                    }

                                                    DateFilter dateFilter = (DateFilter)match;
                                                    if (dateFilter != null) {
                                                        dateFilter.isSelected = true;
                                                    }
                                                } else {
                                                    if (filter instanceof AppInfo) {
                                                        // Appended as given, with no check for an entry
                                                        // already present.
                                                        model.selectedAppFilters.add((AppInfo)filter);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    SearchFilterViewModel loadingModel = this.getViewModel();

                                    // Runs on the view model's scope, so the coroutine is not tied
                                    // to this view and is cancelled only when the view model is
                                    // cleared.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(loadingModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InstalledAppsSuspendLambda(loadingModel).invoke(scope, continuation));

                                    // The constructor-built adapters are reused, so a recreated
                                    // view shows their current data.
                                    this.getBinding().appFilterList.setAdapter(this.appFilterAdapter);
                                    this.getBinding().dateFilterList.setAdapter(this.dateFilterAdapter);
                                    RecyclerView dateList = this.getBinding().dateFilterList;
                                    Context context = this.getContext();
                                    // Date filters scroll horizontally; getContext here returns
                                    // the component-wrapped context.
                                    dateList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                    this.getBinding().queryFilterEditText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void afterTextChanged(Editable s) {
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            ImageButton clearButton = FilterBottomSheetFragment.this.getBinding().queryFilterEditTextClear;
                                            // The clear button hides whenever the text is null or
                                            // empty.
                                            int empty = 1;
                                            if (s != null && s.length() != 0) {
                                                empty = 0;
                                            }

                                            int visibility;
                                            if (empty != 0) {
                                                visibility = View.GONE;
                                            } else {
                                                visibility = View.VISIBLE;
                                            }

                                            clearButton.setVisibility(visibility);

                                        }
                                    });

                                    // Kind 0 empties the query field, which in turn hides this
                                    // button through the watcher above.
                                    this.getBinding().queryFilterEditTextClear.setOnClickListener(new FilterClickListener(this, 0));

                                    // These observers use the view lifecycle owner, so they stop
                                    // with the view and receive the latest values again for a new
                                    // view; kind 0 feeds appFilterAdapter, kind 1
                                    // dateFilterAdapter, kind 2 the edit text.
                                    this.getViewModel().apps.observe(this.getViewLifecycleOwner(), new FilterObserver(this, 0));

                                    this.getViewModel().mutableDateFilters.observe(this.getViewLifecycleOwner(), new FilterObserver(this, 1));

                                    // Writing the text fires onTextChanged, so a restored
                                    // non-empty query shows the clear button.
                                    this.getViewModel().query.observe(this.getViewLifecycleOwner(), new FilterObserver(this, 2));

                                    CoordinatorLayout rootLayout = this.getBinding().root;

                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing; the message appends the full
        // resource name of missingId.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(prefix.concat(resourceName));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses this fragment's context and theme; ApplyButtonShowListener receives both
        // the dialog and this fragment and runs when the dialog is shown.
        BottomSheetDialog dialog = new BottomSheetDialog(this.getContext(), this.getTheme());
        dialog.setOnShowListener(new ApplyButtonShowListener(dialog, this));
        return dialog;
    }

    /**
     * Passed to AppFilterAdapter. Every package name it receives starts a new AppFilterSuspendLambda,
     * and nothing here cancels an earlier one.
     */
    private static final class AppSelectionListener extends Lambda implements Function1 {
        /**
         * Fragment whose lifecycle scope runs each launched coroutine.
         */
        final FilterBottomSheetFragment fragment;

        @Override
        public Object invoke(Object argument) {
            // The argument is the package name passed by the adapter; a null value throws before
            // any coroutine starts.
            String packageName = (String)argument;
            Intrinsics.checkNotNullParameter(packageName, "it");
            // Launched on the fragment's lifecycle scope, so unfinished work is cancelled when the
            // fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AppFilterSuspendLambda(fragment, packageName).invoke(continuation));
            return Unit.INSTANCE;
        }

        AppSelectionListener(FilterBottomSheetFragment fragment) {
            // Arity 1 matches the single-argument Function1 contract.
            super(1);
            this.fragment = fragment;
        }
    }

  public FilterBottomSheetFragment() {
    // Adapters exist from construction, before any view is created.
    this.appFilterAdapter =  new AppFilterAdapter(new AppSelectionListener(this));
    this.dateFilterAdapter =  new DateFilterAdapter();
  }

    public final FragmentFilterBottomSheetBinding getBinding() {
        FragmentFilterBottomSheetBinding current = binding;
        // Calling this before onCreateView assigns binding throws
        // UninitializedPropertyAccessException; the throw null is never reached because the call
        // before it always throws.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    public final SearchFilterViewModel getViewModel() {
        SearchFilterViewModel current = viewModel;
        // Throws UninitializedPropertyAccessException until viewModel is assigned; injectIfNeeded
        // in onAttach is the step that calls inject on this fragment.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return current;
    }
}
