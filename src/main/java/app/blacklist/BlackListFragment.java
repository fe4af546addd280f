/*
 * Builds the blacklist screen: inflates the layout, checks that its four required child views
 * exist, and connects a RecyclerView adapter to the view model's app list. The adapter reports
 * each checkbox change through a function bound to this fragment, which launches a coroutine on
 * the IO dispatcher to change that package's blacklist status. Creating the view also starts
 * loading installed apps in the view model's scope and gives the apply button an onboarding click
 * listener. The viewModel field must be set before onCreateView, since getViewModel throws while
 * it is null.
 */
package app.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.belberex.notificationcenter.R;

import kotlin.Unit;
import com.belberex.notificationcenter.databinding.FragmentBlackListBinding;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import observers.BlackListObserver;
import app.onboarding.OnboardingClickListener;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BlackListFragment extends HiltFragment {
    public FragmentBlackListBinding binding;
    public BlackListViewModel viewModel;

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null when onCreateView
     * has not yet set the binding.
     */
    public final FragmentBlackListBinding getBinding() {
        FragmentBlackListBinding fragmentBlackListBinding = this.binding;
        if (fragmentBlackListBinding != null) {
            return fragmentBlackListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final BlackListViewModel getViewModel() {
        BlackListViewModel blackListViewModel = this.viewModel;
        if (blackListViewModel != null) {
            return blackListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public BlackListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_black_list, container, false);
        // missingId always holds the id currently being looked up, so the exception at the end names the
        // first missing view.
        int missingId = R.id.apply_button;
        MaterialButton applyButton = ViewBindings.findChildViewById(view, R.id.apply_button);
        if (applyButton != null) {
            missingId = R.id.black_list;
            RecyclerView blackList = ViewBindings.findChildViewById(view, R.id.black_list);
            if (blackList != null) {
                missingId = R.id.page_subtitle;
                TextView pageSubtitle = ViewBindings.findChildViewById(view, R.id.page_subtitle);
                if (pageSubtitle != null) {
                    missingId = R.id.page_title;
                    TextView pageTitle = ViewBindings.findChildViewById(view, R.id.page_title);
                    if (pageTitle != null) {
                        // The root is cast to ConstraintLayout, so the layout's root element must
                        // be one.
                        this.binding = new FragmentBlackListBinding((ConstraintLayout) view, applyButton, blackList, pageSubtitle, pageTitle);
                        AppCheckChangeHandler appCheckChangeHandler = new AppCheckChangeHandler(this);
                        BlackListAdapter blackListAdapter = new BlackListAdapter(appCheckChangeHandler);
                        getBinding().blackList.setAdapter(blackListAdapter);
                        // Observing with the view lifecycle owner stops updates when the view is
                        // destroyed, even while the fragment itself lives on.
                        getViewModel().apps.observe(getViewLifecycleOwner(), new BlackListObserver(blackListAdapter));
                        BlackListViewModel viewModel = getViewModel();
                        // An empty context keeps the view model scope's own dispatcher, and the
                        // job is tied to the view model rather than the view, so a recreated view
                        // does not cancel the load.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InstalledAppsCoroutineKt.loadInstalledApps(viewModel, scope, continuation));
                        getBinding().applyButton.setOnClickListener(new OnboardingClickListener(this));
                        ConstraintLayout root = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup fails; for example, if page_subtitle is absent, missingId is
        // R.id.page_subtitle and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Function bound to this fragment that the adapter calls with a package name and the new checked
     * state.
     */
    private final class AppCheckChangeHandler extends FunctionReferenceImpl implements Function2 {
        AppCheckChangeHandler(BlackListFragment blackListFragment) {
            // Arity 2 and the JVM signature mark this as a reference to onAppCheckChange taking a
            // String and a boolean.
            super(2, blackListFragment, BlackListFragment.class, "onAppCheckChange", "onAppCheckChange(Ljava/lang/String;Z)V", 0);
        }

        @Override
        public final Object invoke(Object t, Object t2) {
            String packageName = (String) t;
            // Unboxing throws a NullPointerException if the adapter passes a null Boolean.
            boolean isChecked = ((Boolean) t2).booleanValue();
            // A null package name fails here, reported as p0, before any coroutine starts.
            Intrinsics.checkNotNullParameter(packageName, "p0");
            BlackListFragment blackListFragment = (BlackListFragment) this.receiver;
            BlackListViewModel viewModel = blackListFragment.getViewModel();
            // Launched on Dispatchers.IO so the status change runs off the main thread; it is
            // cancelled only when the view model scope is.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ChangeBlacklistStatusCoroutineKt.changeBlacklistStatus(viewModel, packageName, isChecked, continuation));
            // Unit is the result that Kotlin's Function2 contract expects from a void call.
            return Unit.INSTANCE;
        }
    }
}
