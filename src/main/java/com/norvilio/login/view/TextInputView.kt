/*
 * Builds a labelled text field as a vertical stack of title, edit text, description and error
 * label, inflated from one binding. Its XML attributes are read once during construction to set
 * the text, input type and starting error state. showError and clearError then switch the field
 * between two looks: error label, background drawable and title color change together. The title's
 * original color is captured before any error is applied, so clearError can put it back.
 */
package com.norvilio.login.view

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import databinding.TextInputBinding
import app.nav.Drawables
import res.Styleable
import app.ui.extensions2.setGone

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding: TextInputBinding = TextInputBinding.inflate(LayoutInflater.from(context), this)

    private val titleView: AppCompatTextView by lazy { binding.tvTitle }
    val editTextView: AppCompatEditText by lazy { binding.editText }
    private val descriptionView: AppCompatTextView by lazy { binding.tvDescription }
    private val errorLabelView: AppCompatTextView by lazy { binding.tvErrorLabel }

    private var hasError: Boolean = false
    private var titleColor = 0

    init {
        orientation = VERTICAL

        // Zero default style attribute and resource mean only XML and theme values apply. The
        // finally block recycles the TypedArray even if reading throws.
        context.theme.obtainStyledAttributes(attrs, Styleable.TextInputView, 0, 0).apply {
            try {
                // set title
                titleView.text = getString(Styleable.title)
                // Captured before the initial showError call below, which recolors the title.
                titleColor = titleView.currentTextColor
                // Keeps the edit text's own input type when the attribute is missing.
                editTextView.inputType = getInt(Styleable.inputType, editTextView.inputType)

                // hide description when blank
                val description = getString(Styleable.description)
                descriptionView.text = description
                // A null, empty or whitespace-only description removes the view from layout.
                descriptionView.setGone(description.isNullOrBlank())

                val initialErrorText = getString(Styleable.errorText)
                val initialHasError = getBoolean(Styleable.hasError, false)

                if (initialHasError) {
                    showError(initialErrorText)
                } else {
                    clearError()
                }
            } finally {
                recycle()
            }
        }
    }

    fun addTextChangedListener2(listener: TextWatcher) {
        editTextView.addTextChangedListener(listener)
    }

    val editTextContents: String
        get() = editTextView.text.toString()

    fun clearError() {
        hasError = false
        // INVISIBLE keeps the label's space, so the field does not shift when an error appears.
        binding.tvErrorLabel.visibility = View.INVISIBLE
        binding.editText.setBackgroundResource(Drawables.inputBackground)
        titleView.setTextColor(titleColor)
    }

    fun showErrorRes(@StringRes errorTextRes: Int) {
        showError(resources.getString(errorTextRes))
    }

    fun showError(errorText: String?) {
        hasError = true
        binding.tvErrorLabel.visibility = View.VISIBLE
        binding.editText.setBackgroundResource(Drawables.inputBackgroundError)
        binding.tvErrorLabel.text = errorText

        // The title takes the error label's color; clearError restores titleColor.
        titleView.setTextColor(binding.tvErrorLabel.currentTextColor)
        if (titleView.text.isEmpty()) {
            titleView.visibility = View.GONE
        }
    }

    /**
     * LinearLayout does not pass its enabled state on to its children, so the edit text is set
     * explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = enabled
    }
}
