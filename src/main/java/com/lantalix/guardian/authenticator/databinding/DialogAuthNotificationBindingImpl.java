/*
 * Binds the auth-notification dialog layout to its view fields, with no variables and no observed
 * values. The static id table maps eight view ids to indexes 1 to 8 of the array that mapBindings
 * fills from the root view. The private constructor casts those slots, plus the root
 * ConstraintLayout at index 0, into the superclass fields. The dirty flag is set once at
 * construction and cleared by executeBindings, which touches no view, so hasPendingBindings
 * reports true only until the first pass runs.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.bsa.mcm.R;
import com.google.android.material.button.MaterialButton;

public class DialogAuthNotificationBindingImpl extends DialogAuthNotificationBinding {

    /**
     * Shared by all instances and filled once by the static block. Keys are view resource ids and
     * values are indexes into the bindings array, so the size 9 passed to mapBindings must stay
     * above the highest index, 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set and is narrowed to 0x1 by the constructor. It is read and written
     * only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.text_auth_notification, 2);
        sViewsWithIds.put(R.id.label_auth_content, 3);
        sViewsWithIds.put(R.id.text_auth_content, 4);
        sViewsWithIds.put(R.id.label_auth_time, 5);
        sViewsWithIds.put(R.id.text_auth_time, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_auth, 8);
    }

    public DialogAuthNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogAuthNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        // Drops the tag that mapBindings used to locate the root layout, now that the view is held
        // in a field.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the data binding library
        // can find the binding again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The layout has no expressions, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * The constructor declares 0 local fields, so no observed value can report a change here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
