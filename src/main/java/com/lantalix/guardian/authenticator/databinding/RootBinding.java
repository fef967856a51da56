/*
 * A ViewDataBinding with no observed fields and no variables, whose every hook reports that
 * nothing changed, was accepted or is pending.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.bsa.mcm.R;

/** Base of the bindings that bind no data: they only hold their layout's views. */
public abstract class RootBinding extends ViewDataBinding {

    public RootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from its view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so no variable can be set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
