/*
 * A compound input field that inflates a layout holding a label, an edit field and an info line
 * into this ConstraintLayout, then configures them from its XML attributes. The child views are
 * found by id on first access, which in init comes after inflation. The label's enabled state
 * follows the edit field's focus. The text property and the watcher functions read and write the
 * inner edit field, which the data binding adapters build on.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.listeners.addSafeTextChangedListener

class TextInput @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)  {

    /**
     * Each lazy lookup runs once and is cached; touching these before the layout is inflated would
     * look up a view that is not there yet.
     */
    private val label: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvLabel) }
    private val editText: AppCompatEditText by lazy { findViewById<AppCompatEditText>(R.id.etInput) }
    private val info: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvInfo) }

    init {
        inflate(context, R.layout.text_input, this)

        // The label is enabled only while the edit field has focus, so label styles keyed to the
        // enabled state track focus.
        editText.setOnFocusChangeListener { _, hasFocus ->
            label.isEnabled = hasFocus
        }

        // The use block recycles the typed array when it ends. Defaults apply to absent
        // attributes: show_info false, one line, plain text input and IME_NULL.
        this.context?.obtainStyledAttributes(attrs, R.styleable.TextInput)?.use { typedArray ->
            val label = typedArray.getString(R.styleable.TextInput_label)
            val info = typedArray.getString(R.styleable.TextInput_info)
            val showInfo = typedArray.getBoolean(R.styleable.TextInput_show_info, false)
            val digits = typedArray.getString(R.styleable.TextInput_android_digits)
            val maxLines = typedArray.getInt(R.styleable.TextInput_android_maxLines, 1)
            val inputType = typedArray.getInt(
                    R.styleable.TextInput_android_inputType, InputType.TYPE_CLASS_TEXT)
            val imeOptions = typedArray.getInt(
                    R.styleable.TextInput_android_imeOptions, EditorInfo.IME_NULL)
            val hint = typedArray.getString(R.styleable.TextInput_hint)

            // The locals above shadow the label and info properties, so this is needed to reach
            // the views.
            this.label.text = label
            this.info.text = info
            // Unless show_info is true, the info line is GONE and takes no space in the layout.
            this.info.visibility = when (showInfo) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The digits attribute, when given, limits the accepted characters; it is applied after
            // the input type, which would otherwise replace it.
            editText.maxLines = maxLines
            editText.inputType = inputType
            if (digits != null) {
                editText.keyListener = DigitsKeyListener.getInstance(digits)
                // Setting a key listener also resets the edit field's input type to the listener's
                // own, so the raw input type restores the XML keyboard type while the digits
                // filter stays in force.
                editText.setRawInputType(inputType)
            }
            editText.imeOptions = imeOptions
            editText.hint = hint
        }
    }

    /**
     * The setter replaces the whole content of the edit field, which also notifies its text
     * watchers.
     */
    var text: String?
        get() = editText.text.toString()
        set(value) = editText.setText(value, TextView.BufferType.NORMAL)

    /**
     * Every callback defaults to a no-op, so callers pass only the ones they need; the returned
     * watcher is the handle to give to removeTextChangedListener.
     */
    fun addTextChangedListener(
            beforeTextChanged: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) = { _,_,_,_ ->},
            onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) = { _,_,_,_ ->},
            afterTextChanged: ((Editable?) -> Unit) = {}
    ): TextWatcher = editText.addSafeTextChangedListener(
            beforeTextChanged, onTextChanged, afterTextChanged)

    fun removeTextChangedListener(watcher: TextWatcher) = editText.removeTextChangedListener(watcher)

}
