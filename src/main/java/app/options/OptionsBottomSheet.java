/*
 * Bottom sheet that lists the actions for one notification and carries them out. onCreateView
 * builds the view binding by hand and copies the notification from the fragment arguments into the
 * view model. It then publishes the option list through the view model's LiveData and wires an
 * adapter whose callback runs the chosen action. Archive, unarchive and delete launch work on the
 * IO dispatcher in the view model's scope, while copy and share use the text built by the view
 * model. Each action ends by dismissing the sheet.
 */
package app.options;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belberex.notificationcenter.databinding.FragmentOptionsBottomSheetBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import allnotifications.Callback;
import util.AdUtil;
import app.notification.NotificationViewEntity;
import app.observers.OptionsObserver;
import com.belberex.notificationcenter.R;
import kotlin.Unit;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OptionsBottomSheet extends Hilt_OptionsBottomSheet {
    public FragmentOptionsBottomSheetBinding binding;

    public Callback callback;

    public OptionsViewModel viewModel;

    public AdUtil adUtil;

    public OptionsAdapter adapter;

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_options_bottom_sheet, container, false);

        int id = R.id.option_list;
        RecyclerView optionList = ViewBindings.findChildViewById(view, id);
        // Throws NullPointerException naming the resource when the layout lacks an option_list
        // child.
        if (optionList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
            ));
        }
        
        FragmentOptionsBottomSheetBinding binding = new FragmentOptionsBottomSheetBinding((ConstraintLayout) view, optionList);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;

        OptionsViewModel optionsViewModel = getViewModel();
        Bundle optionsArg = getArguments();
        // Without arguments, the view model's notification is left as it was.
        if (optionsArg != null) {
            optionsViewModel.notification =
                (NotificationViewEntity) optionsArg.getParcelable("key_notification_entity");
        }

        OptionsViewModel optionsModel = getViewModel();
        // Copy, share and delete are always offered. Archive or unarchive goes in front only when
        // a notification is known: isFavorite true gives UNARCHIVE, COPY, SHARE, DELETE, and no
        // notification gives COPY, SHARE, DELETE.
        NotificationOption[] defaultOptions = {NotificationOption.COPY, NotificationOption.SHARE, NotificationOption.DELETE};
        Intrinsics.checkNotNullParameter(defaultOptions, "elements");
        ArrayList options = new ArrayList<>(Arrays.asList(defaultOptions));
        NotificationViewEntity notification = optionsModel.notification;
        if (notification != null) {
            options.add(0, notification.isFavorite ? NotificationOption.UNARCHIVE : NotificationOption.ARCHIVE);
        }
        // setValue is called directly. LiveData allows that only on the main thread, which is
        // where onCreateView runs.
        optionsModel.mutableOptions.setValue(options);

        // Adapts the action handler below to the Function1 the adapter expects. receiver is the
        // sheet passed to the constructor, so every invocation acts on that sheet.
        final class OptionActionReference extends FunctionReferenceImpl implements Function1 {
            public OptionActionReference(OptionsBottomSheet sheet) {
                super(1, sheet, OptionsBottomSheet.class, "optionAction", "optionAction(Lcom/belberex/notificationcenter/feature/allnotificiations/options/Option;)V", 0);
            }

            @Override
            public Object invoke(Object option) {
                this.optionAction((NotificationOption) option);
                return Unit.INSTANCE;
            }

            private void optionAction(NotificationOption notificationOption) {
                Intrinsics.checkNotNullParameter(notificationOption, "p0");
                OptionsBottomSheet sheet = (OptionsBottomSheet) this.receiver;
                switch (notificationOption) {
                    case ARCHIVE: {
                        OptionsViewModel model = sheet.getViewModel();
                        Callback callback = sheet.callback;
                        NotificationViewEntity entity = model.notification;
                        if (entity != null) {
                            // The launch needs a notification, but the toast and ad below follow
                            // either way and do not wait for the background work.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ArchiveCoroutineKt.archive(model, entity, callback, continuation));
                        }
                        Toast.makeText(sheet.getContext(), sheet.getString(R.string.notifications_archived), Toast.LENGTH_LONG).show();
                        sheet.getAdUtil().showAd(sheet.requireActivity());
                        break;
                    }
                    case DELETE: {
                        OptionsViewModel model = sheet.getViewModel();
                        Callback callback = sheet.callback;
                        NotificationViewEntity entity = model.notification;
                        if (entity != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCoroutineKt.delete(model, entity, callback, continuation));
                        }
                        Toast.makeText(sheet.getContext(), sheet.getString(R.string.notifications_deleted), Toast.LENGTH_LONG).show();
                        sheet.getAdUtil().showAd(sheet.requireActivity());
                        break;
                    }
                    case UNARCHIVE: {
                        OptionsViewModel model = sheet.getViewModel();
                        Callback callback = sheet.callback;
                        NotificationViewEntity entity = model.notification;
                        if (entity != null) {
                            // Unlike archive and delete, unarchive shows no toast.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> UnarchiveCoroutineKt.unarchive(model, entity, callback, continuation));
                        }
                        sheet.getAdUtil().showAd(sheet.requireActivity());
                        break;
                    }
                    case COPY:
                        OptionsViewModel copyModel = sheet.getViewModel();
                        Context activity = sheet.requireActivity();
                        Object clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // A missing clipboard service or a null share text leaves the clipboard
                        // unchanged, but the ad and the copied toast still follow.
                        ClipboardManager clipboardManager = clipboard instanceof ClipboardManager ? (ClipboardManager)clipboard : null;
                        if (clipboardManager != null) {
                            String value = copyModel.buildShareText();
                            if (value != null) {
                                // The clip label reuses the argument key string.
                                String label = "key_notification_entity";
                                ClipData clipData = ClipData.newPlainText(label, value);
                                clipboardManager.setPrimaryClip(clipData);
                            }
                        }
                        sheet.getAdUtil().showAd(sheet.requireActivity());
                        Toast.makeText(sheet.getContext(), sheet.getString(R.string.copied), Toast.LENGTH_LONG).show();
                        break;
                    case SHARE:
                        Activity mActivity = sheet.requireActivity();
                        String value = sheet.getViewModel().buildShareText();
                        // The share text travels as plain text in EXTRA_TEXT. This branch shows no
                        // ad.
                        Intent intent = value == null ? null : (new Intent()).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value);
                        Context ctx = sheet.getContext();
                        // A null context gives a null title, which becomes an empty string for the
                        // chooser.
                        String title = ctx == null ? null : ctx.getString(R.string.share_via);
                        // With no share text there is nothing to share, so no chooser opens.
                        if (intent != null) {
                            mActivity.startActivity(Intent.createChooser(intent, title != null ? title : "") );
                        }
                        break;
                }

                // Reached after every branch, so any selection closes the sheet.
                sheet.dismiss();
            }
        }

        adapter = new OptionsAdapter(new OptionActionReference(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Context ctx = requireContext();
        // Replaces the decoration's default divider with the platform bright horizontal divider
        // when that drawable resolves.
        Drawable drawable = ContextCompat.getDrawable(ctx, android.R.drawable.divider_horizontal_bright);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        getBinding().optionList.addItemDecoration(itemDecoration);
        getBinding().optionList.setAdapter(adapter);
        // Observing with the view lifecycle owner ties the observer to this view, so it stops when
        // the view is destroyed.
        getViewModel().options.observe(getViewLifecycleOwner(), new OptionsObserver(this));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final AdUtil getAdUtil() {
        AdUtil adUtil = this.adUtil;
        if (adUtil == null) {
            // throwUninitializedPropertyAccessException always throws, naming the field. The throw
            // null only tells the compiler that this branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("adUtil");
            throw null;
        }
        return adUtil;
    }

    public final FragmentOptionsBottomSheetBinding getBinding() {
        FragmentOptionsBottomSheetBinding binding = this.binding;
        // Null until the binding is assigned in onCreateView. Any earlier call throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final OptionsViewModel getViewModel() {
        OptionsViewModel viewModel = this.viewModel;
        // Throws if the view model was never set before the sheet uses it.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }
}
