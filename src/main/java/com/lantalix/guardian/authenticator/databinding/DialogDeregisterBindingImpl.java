/*
 * Wires the deregister dialog's cancel and confirm buttons to a DeregisterDialogViewModel. Both
 * buttons only publish a result: cancel (source id 1) posts CancelAction and confirm (source id 2)
 * posts Success, each wrapped in ConsumableValue on the model's action LiveData. The first
 * executeBindings pass, flagged 0x2, attaches the two listeners. Each click reads mViewModel at
 * that moment, so a model set afterwards through setVariable or setViewModel takes effect without
 * another pass.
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
import com.lantalix.guardian.authenticator.generated.callback.OnClickListener;
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue;
import com.lantalix.guardian.authenticator.presentation.view.deregister.DeregisterDialogViewModel;
import com.google.android.material.button.MaterialButton;

public class DialogDeregisterBindingImpl extends DialogDeregisterBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback5;

    static {
        // Holds only indexes 3 to 6. Indexes 0 to 2, the root and the two buttons, come from view
        // tags.
        sViewsWithIds.put(R.id.layout_dark, 3);
        sViewsWithIds.put(R.id.offline_title, 4);
        sViewsWithIds.put(R.id.offline_exp, 5);
        sViewsWithIds.put(R.id.layout_button, 6);
    }

    private DialogDeregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback6 carries source id 2 for confirmButton and mCallback5 carries id 1 for
        // cancelButton.
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Neither branch calls a model method. What happens next is decided by whatever observes
        // action. A null model or an unknown source id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DeregisterDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // LiveData.setValue must be called on the main thread, which click callbacks
                    // satisfy.
                    viewModel.action.setValue(new ConsumableValue<>(DeregisterDialogViewModel.Action.Success.INSTANCE));
                }
            }
        } else {
            DeregisterDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.action.setValue(new ConsumableValue<>(DeregisterDialogViewModel.Action.CancelAction.INSTANCE));
            }
        }
    }

    public DialogDeregisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        // Only the constructor and invalidateAll set 0x2, so a model change alone does not
        // re-attach listeners.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback5);
            this.confirmButton.setOnClickListener(mCallback6);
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
        // Variable id 3 is the view model and any other id returns false. The cast throws
        // ClassCastException for a non-null value of another type.
        if (variableId != 3) {
            return false;
        }
        setViewModel((DeregisterDialogViewModel) variable);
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
        // The constructor declares no local fields, so no observed value exists.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable DeregisterDialogViewModel viewModel) {
        // Adds 0x1, which executeBindings does not act on. Clicks read the new model through
        // mViewModel directly.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
