/*
 * Declares the view fields of the country-code dialog layout, which a concrete binding fills from
 * its mapped view array. The constructor receives a TextInputLayout for the search box but stores
 * no field for it. Only the root layout, button, list and text field are reachable through this
 * type.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogCountryCodeBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputEditText editText;
    public DialogCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextInputLayout layoutSearchCountryCode
        , MaterialButton button
        , RecyclerView recyclerView
        , TextInputEditText editText
    ) {
        // Hands the local field count to ViewDataBinding, which sizes its table of observed slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.editText = editText;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

}
