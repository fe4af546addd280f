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
import observers.ObserverFunction;
import app.onboarding.OnboardingClickListener;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Screen listing installed apps with checkboxes. Each tick is saved through the view model, and
 * the apply button gets its own click listener.
 */
public final class BlackListFragment extends HiltFragment {
    public FragmentBlackListBinding binding;
    public BlackListViewModel viewModel;

    /**
     * Throws until onCreateView has assigned binding, so call this only while the view exists.
     */
    public final FragmentBlackListBinding getBinding() {
        FragmentBlackListBinding fragmentBlackListBinding = this.binding;
        if (fragmentBlackListBinding != null) {
            return fragmentBlackListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws until viewModel has been assigned, which the constructor never does.
     */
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_black_list, viewGroup, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first missing view.
        int i = R.id.apply_button;
        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.apply_button);
        if (materialButton2 != null) {
            i = R.id.black_list;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.black_list);
            if (recyclerView2 != null) {
                i = R.id.page_subtitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.page_subtitle);
                if (textView3 != null) {
                    i = R.id.page_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.page_title);
                    if (textView4 != null) {
                        // binding must be set here, before the getBinding calls below, or they
                        // throw.
                        this.binding = new FragmentBlackListBinding((ConstraintLayout) viewInflate, materialButton2, recyclerView2, textView3, textView4);
                        AppCheckChangeHandler appCheckChangeHandler = new AppCheckChangeHandler(this);
                        AppFilterAdapter appFilterAdapter = new AppFilterAdapter(appCheckChangeHandler);
                        ((RecyclerView) getBinding().blackList).setAdapter(appFilterAdapter);
                        // Observing with the view lifecycle owner ties updates to this view, not
                        // to the fragment, so a destroyed view stops receiving them.
                        getViewModel().apps.observe(getViewLifecycleOwner(), new ObserverFunction(appFilterAdapter));
                        BlackListViewModel viewModel = getViewModel();
                        // The app load runs in viewModelScope, so it belongs to the view model
                        // rather than this view, and a new load starts each time the view is
                        // created.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InstalledAppsCoroutineKt.getInstalledApps(viewModel, scope, continuation));
                        ((MaterialButton) getBinding().applyButton).setOnClickListener(new OnboardingClickListener(this));
                        ConstraintLayout root = (ConstraintLayout) getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Function bound to this fragment that the adapter calls with a string and the new checked
     * state.
     */
    private final class AppCheckChangeHandler extends FunctionReferenceImpl implements Function2 {
        AppCheckChangeHandler(BlackListFragment blackListFragment) {
            super(2, blackListFragment, BlackListFragment.class, "onAppCheckChange", "onAppCheckChange(Ljava/lang/String;Z)V", 0);
        }

        @Override
        public final Object invoke(Object t, Object t2) {
            String str = (String) t;
            boolean isChecked = ((Boolean) t2).booleanValue();
            Intrinsics.checkNotNullParameter(str, "p0");
            BlackListFragment blackListFragment = (BlackListFragment) this.receiver;
            BlackListViewModel viewModel = blackListFragment.getViewModel();
            // The status change runs on Dispatchers.IO, off the main thread, in viewModelScope, so
            // leaving the view does not cancel it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ChangeBlacklistStatusCoroutineKt.changeBlacklistStatus(viewModel, str, isChecked, continuation));
            return Unit.INSTANCE;
        }
    }
}
