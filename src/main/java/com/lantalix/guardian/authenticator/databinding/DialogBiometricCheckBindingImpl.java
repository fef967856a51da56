/*
 * Connects the biometric-check dialog's two buttons to a BiometricCheckedViewModel. The
 * constructor wraps this object in two OnClickListener instances with source ids 1 and 2. The
 * first executeBindings pass attaches id 1 to checkButton and id 2 to closeButton. Clicks come
 * back through _internalCallbackOnClick, which reads mViewModel at click time, so a model stored
 * later by setVariable or setViewModel is used without re-attaching the listeners. The dirty flags
 * are copied and cleared under the object's lock before any view is touched.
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
import com.lantalix.guardian.authenticator.presentation.view.dialog.BiometricCheckedViewModel;
import com.google.android.material.button.MaterialButton;

public class DialogBiometricCheckBindingImpl extends DialogBiometricCheckBinding  implements OnClickListener.Listener {

    /**
     * Holds only the views without expressions, at indexes 3 to 5. Indexes 0 to 2 are not in this
     * table; mapBindings fills them from view tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Source id 2 is routed to onClose and source id 1 to onChecked. The fields are final, so the
     * same listener objects survive every rebind.
     */
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.layout_wrapper, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.content_text, 5);
    }

    private DialogBiometricCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.checkButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
            // 0x2 marks the first bind, so the first executeBindings() attaches the click listeners.
            // setViewModel adds 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // A source id other than 1 or 2 does nothing. A null model, for example a click before
        // setViewModel, also makes the click a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BiometricCheckedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClose();
                }
            }
        } else {
            BiometricCheckedViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onChecked();
            }
        }
    }

    public DialogBiometricCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5: the three tagged views and the three views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the constructor and invalidateAll set 0x2, so the listeners are attached once per
        // invalidation. A model change alone (0x1) leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.checkButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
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
        // Variable id 3 is the view model. Any other id returns false and changes nothing.
        if (variableId != 3) {
            return false;
        }
        // A non-null value of another type throws ClassCastException here. A null value is stored
        // as a null model.
        setViewModel((BiometricCheckedViewModel) variable);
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
        return false;
    }

    @Override
    public final void setViewModel(@Nullable BiometricCheckedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 3 changed; this is the same id that setVariable
        // accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
