/*
 * A horizontal toolbar built in code: a back button with the platform's up icon and description,
 * then a title read from the XML text attribute.
 */
package com.lantalix.guardian.authenticator.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import app.clicks.ViewClickListener
import com.evnorio.bsa.mcm.R

/** A back button and a title (the view's android:text). */
class CommonToolBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface Listener {
        fun onClick()
    }

    /**
     * Must be set before use; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * Declared before init, so it already exists when init adds it.
     */
    val title = AppCompatTextView(context).apply {
        // Reads android:text from the view's XML attributes.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { text = getText(0); recycle() }
    }

    init {
        addView(AppCompatImageButton(context, null, R.attr.toolbarNavigationButtonStyle).apply {
            id = R.id.back_button
            setImageResource(R.drawable.abc_ic_ab_back_material)
            contentDescription = context.getString(R.string.abc_action_bar_up_description)
            setOnClickListener(ViewClickListener(this@CommonToolBarView, 0))
        })
        addView(title)
    }
}
