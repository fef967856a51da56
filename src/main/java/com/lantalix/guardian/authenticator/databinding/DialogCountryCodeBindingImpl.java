/*
 * Maps the country-code dialog's views and runs a binding pass that resets the search text field.
 * The constructor maps five slots, with the edit text at index 1 reached by its tag, and sets 0x4
 * to request the first pass. executeBindings copies and clears the dirty flags under the lock. If
 * any of the low three bits is set, it stops observing slot 0 and sets the edit text to null.
 * onFieldChange marks 0x1 when slot 0 reports a change, which leads to that same pass.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.bsa.mcm.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogCountryCodeBindingImpl extends DialogCountryCodeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Lists indexes 2 to 4 only; index 0 (root) and index 1 (edit text) are found by view tag.
        sViewsWithIds.put(R.id.layout_search_country_code, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.onSelect, 4);
    }

    public DialogCountryCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed slot, index 0. onFieldChange() reacts to that slot.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextInputLayout) bindings[2]
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextInputEditText) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 marks the first bind. onFieldChange() sets 0x1 when observed field 0 changes. The 0x7 mask
            // in executeBindings() covers all three bits, although 0x2 is never set here.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long searchFlags = dirtyFlags & 0x7L;
        if (searchFlags != 0L) {
            // Passing null drops whatever LiveData slot 0 was observing, so that value no longer
            // reaches onFieldChange.
            updateLiveDataRegistration(0, null);
        }
        if (searchFlags != 0L) {
            // Runs on every pass with a flag in 0x7, such as after invalidateAll, so text the user
            // typed is replaced at that point.
            TextViewBindingAdapter.setText(this.editText, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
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
        boolean changed = false;
        // Slot 0 is the only observed slot, so reports from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0 marks 0x1. Returning true lets the base class schedule a rebind, while
        // false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
