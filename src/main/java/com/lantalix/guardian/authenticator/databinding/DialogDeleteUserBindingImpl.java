/*
 * Wires the delete-user dialog's cancel and delete buttons to a DeleteUserDialogViewModel. Cancel,
 * with source id 1, posts a CancelAction wrapped in ConsumableValue to the model's action
 * LiveData. Delete, with source id 2, calls deleteUser behind a token check. The listeners are
 * attached on the first executeBindings pass (flag 0x2). They look up mViewModel on each click, so
 * they follow whichever model setViewModel stored last.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.bsa.mcm.R;
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetAuthTokenUseCase;
import com.lantalix.guardian.authenticator.generated.callback.OnClickListener;
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue;
import com.lantalix.guardian.authenticator.presentation.view.deleteUser.DeleteUserDialogViewModel;
import com.google.android.material.button.MaterialButton;

public class DialogDeleteUserBindingImpl extends DialogDeleteUserBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback3;

    static {
        // Holds only indexes 3 to 6. Indexes 0 to 2, the root and the two buttons, are found by
        // view tag.
        sViewsWithIds.put(R.id.layout_dark, 3);
        sViewsWithIds.put(R.id.offline_title, 4);
        sViewsWithIds.put(R.id.offline_exp, 5);
        sViewsWithIds.put(R.id.layout_button, 6);
    }

    private DialogDeleteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback4 carries source id 2 and is attached to the delete button; mCallback3 carries
        // id 1 and is attached to cancel.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Any other source id does nothing. A null model leaves both buttons without effect.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Both the model check and the token check must pass; otherwise the click posts
                // nothing and calls nothing.
                DeleteUserDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // only delete when an auth token is present
                    if (GetAuthTokenUseCase.getAuthToken().length() > 0) {
                        viewModel.deleteUser();
                    }
                }
            }
        } else {
            DeleteUserDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Cancel calls no model method. It only publishes the action for whoever observes
                // action. LiveData.setValue must run on the main thread, which holds for view
                // click callbacks.
                viewModel.action.setValue(new ConsumableValue<>(DeleteUserDialogViewModel.Action.CancelAction.INSTANCE));
            }
        }
    }

    public DialogDeleteUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Set only by the constructor and invalidateAll, so the two listeners are attached once
        // per invalidation.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback3);
            this.deleteButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 3 is the view model. Other ids return false, and a non-null value of the
        // wrong type throws ClassCastException at the cast.
        if (variableId != 3) {
            return false;
        }
        setViewModel((DeleteUserDialogViewModel) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are declared, so nothing is observed.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable DeleteUserDialogViewModel viewModel) {
        // Setting the model adds 0x1, which executeBindings() does not act on. Clicks pick up the new model
        // directly through mViewModel.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the variable id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
