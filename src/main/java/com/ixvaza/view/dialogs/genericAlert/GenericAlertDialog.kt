package com.ixvaza.view.dialogs.genericAlert

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.view.dialogs.R

/**
 * An alert with an icon chosen by its type, a title, a text or a list, and one or more buttons.
 * Every button closes the alert before its listener runs.
 */
class GenericAlertDialog private constructor(context: Context, private val builder: Builder) :
    AppCompatDialog(context) {

    enum class DialogType {
        DEFAULT,
        WARNING,
        SUCCESS,
        CUSTOM,
    }

    /** NORMAL is the filled main action, DISMISS the plain one that backs out. */
    enum class ButtonStyle {
        NORMAL,
        DISMISS,
    }

    enum class ButtonsOrientation {
        VERTICAL,
        HORIZONTAL,
    }

    enum class ButtonTextAlignment {
        CENTER,
        START,
    }

    class DialogButton(
        val text: String,
        val buttonStyle: ButtonStyle,
        val setUpEvent: Boolean,
        val onClick: () -> Unit,
    )

    class Configuration {
        val buttons: MutableList<DialogButton> = mutableListOf()
    }

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(builder.cancellable)
        setContentView(R.layout.generic_alert_dialog)
        bindViews()
    }

    private fun bindViews() {
        val icon = findViewById<ImageView>(R.id.generic_alert_icon)!!
        val iconRes = when (builder.type) {
            DialogType.WARNING -> R.drawable.ic_alert
            DialogType.SUCCESS -> R.drawable.check_circle_primary
            DialogType.CUSTOM -> builder.logo
            DialogType.DEFAULT -> null
        }
        if (iconRes != null && iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.generic_alert_title)!!.showText(builder.resolveTitle(context))
        findViewById<TextView>(R.id.generic_alert_content)!!.showText(builder.resolveContent(context))

        builder.adapter?.let { adapter ->
            findViewById<RecyclerView>(R.id.generic_alert_list)!!.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                visibility = View.VISIBLE
            }
        }

        val buttonsLayout = findViewById<LinearLayout>(R.id.generic_alert_buttons)!!
        val horizontal = builder.buttonsOrientation == ButtonsOrientation.HORIZONTAL
        buttonsLayout.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        for (dialogButton in builder.configuration.buttons) {
            val layoutRes = if (dialogButton.buttonStyle == ButtonStyle.NORMAL) {
                R.layout.generic_alert_button_normal
            } else {
                R.layout.generic_alert_button_dismiss
            }
            val button = layoutInflater.inflate(layoutRes, buttonsLayout, false) as Button
            button.text = dialogButton.text
            button.gravity = when (builder.buttonsTextAlignment) {
                ButtonTextAlignment.CENTER -> Gravity.CENTER
                ButtonTextAlignment.START -> Gravity.START or Gravity.CENTER_VERTICAL
            }
            button.layoutParams = if (horizontal) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            button.setOnClickListener {
                if (dialogButton.setUpEvent) {
                    dismiss()
                }
                dialogButton.onClick()
            }
            buttonsLayout.addView(button)
        }
    }

    private fun TextView.showText(value: CharSequence?) {
        if (!value.isNullOrEmpty()) {
            text = value
            visibility = View.VISIBLE
        }
    }

    class Builder @JvmOverloads constructor(var type: DialogType = DialogType.DEFAULT) {
        @set:JvmSynthetic
        var title: String? = null
        @set:JvmSynthetic
        var contentText: String? = null
        var buttonsTextAlignment: ButtonTextAlignment = ButtonTextAlignment.CENTER
        var buttonsOrientation: ButtonsOrientation = ButtonsOrientation.VERTICAL
        @DrawableRes
        var logo: Int = 0
        val configuration = Configuration()

        internal var cancellable = false
        internal var adapter: RecyclerView.Adapter<*>? = null
        private var titleRes: Int? = null
        private var contentRes: Int? = null
        private var contentParams: Array<out StringParameter<*>> = emptyArray()
        private val pendingButtons = mutableListOf<Pair<Int, DialogButton>>()

        fun setTitle(title: String?): Builder = apply {
            this.title = title
            titleRes = null
        }

        fun setTitle(@StringRes title: Int): Builder = apply {
            titleRes = title
            this.title = null
        }

        fun setContentText(text: String?): Builder = apply {
            contentText = text
            contentRes = null
        }

        /** The parameters fill the placeholders of the text resource, in order. */
        fun setContentText(@StringRes text: Int, vararg params: StringParameter<*>): Builder = apply {
            contentRes = text
            contentParams = params
            contentText = null
        }

        fun setLogo(@DrawableRes logo: Int): Builder = apply { this.logo = logo }

        fun setCancellable(cancellable: Boolean): Builder = apply { this.cancellable = cancellable }

        fun setButtonsOrientation(orientation: ButtonsOrientation): Builder = apply {
            buttonsOrientation = orientation
        }

        fun contentAdapter(adapter: RecyclerView.Adapter<*>): Builder = apply { this.adapter = adapter }

        @JvmOverloads
        fun addButton(text: String, style: ButtonStyle, listener: (() -> Unit)? = null): Builder = apply {
            configuration.buttons.add(DialogButton(text, style, true, listener ?: {}))
        }

        /** The text is read from the resource when the dialog is built. */
        @JvmOverloads
        fun addButton(@StringRes text: Int, style: ButtonStyle, listener: (() -> Unit)? = null): Builder = apply {
            val button = DialogButton("", style, true, listener ?: {})
            pendingButtons.add(text to button)
            configuration.buttons.add(button)
        }

        internal fun resolveTitle(context: Context): String? = titleRes?.let { context.getString(it) } ?: title

        internal fun resolveContent(context: Context): String? = contentRes?.let { res ->
            val args = contentParams.map { param ->
                if (param.isStringResource) param.getAsStringResValue(context) else param.getValue()
            }
            context.getString(res, *args.toTypedArray())
        } ?: contentText

        fun build(context: Context): GenericAlertDialog {
            for ((res, button) in pendingButtons) {
                val index = configuration.buttons.indexOf(button)
                if (index >= 0) {
                    configuration.buttons[index] =
                        DialogButton(context.getString(res), button.buttonStyle, button.setUpEvent, button.onClick)
                }
            }
            pendingButtons.clear()
            return GenericAlertDialog(context, this)
        }
    }
}
