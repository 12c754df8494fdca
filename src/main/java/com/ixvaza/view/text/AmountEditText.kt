/*
 * Parses the field's text into a MaterialMoney, optionally capped by a maximum, and rewrites the
 * text in formatted form. Each constructor attaches the same text watcher, which calls
 * currentMoney, posts the result to money and notifies the listener. Setting currency runs the
 * same parse and post. While currency is null the watcher does nothing.
 */
package com.ixvaza.view.text

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.viewutils.listeners.SafeTextWatcher
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import o.Currency

class AmountEditText : AppCompatEditText {

    /**
     * A negative default means no cap: only a positive value selects the capped fromString
     * overload in currentMoney.
     */
    private var maxAmount: Double = -1.0

    var listener: AmountEditTextListener? = null

    /**
     * Assigning a currency, including null, at once reparses and reformats the current text and
     * posts the result.
     */
    var currency: Currency? = null
        set(value) {
            field = value
            moneyData.postValue(currentMoney())
        }

    private val moneyData = MutableLiveData<MaterialMoney>()

    val money: LiveData<MaterialMoney>
        get() = moneyData

    /**
     * Parses the trimmed text without the maxAmount cap and without changing the field; it throws
     * if text is null.
     */
    val amount: MaterialMoney
        get() = MaterialMoneyHelper.fromString(text!!.toString().trim(), currency)

    fun setMaxAmount(amount: Double) {
        maxAmount = amount
    }

    /**
     * Clears the field when the parsed value is zero, otherwise replaces the text with the
     * formatted string and moves the cursor by the change in length.
     */
    private fun currentMoney(): MaterialMoney {
        val previousLength = length()
        val amount = text?.toString()?.trim() ?: ""
        val materialMoney =
            if (maxAmount > 0) MaterialMoneyHelper.fromString(
                amount,
                maxAmount,
                currency
            ) else MaterialMoneyHelper.fromString(
                amount,
                currency
            )
        if (MaterialMoney.isZero(materialMoney.amount)) {
            setText("")
        } else {
            val selectionWithoutCurrency = selectionEnd
            val amountString = MaterialMoneyHelper.asString(materialMoney)
            // Example: a cursor at 3 with a formatted string two characters longer gives 5; a
            // cursor at 1 with a result three shorter gives -2, clamped to 0.
            val difference = amountString.length - previousLength
            val newSelection = (selectionWithoutCurrency + difference).coerceAtLeast(0)
            setText(amountString)
            if (newSelection <= length()) {
                setSelection(newSelection)
            }
        }
        return materialMoney
    }

    /**
     * All three constructors register an identical watcher, so a change to its logic has to be
     * repeated in each.
     */
    constructor(context: Context) : super(context) {
        addTextChangedListener(object : SafeTextWatcher() {

            override fun safeAfterTextChanged(editable: Editable?) {
                // Without a currency there is no parsing, no formatting and no listener call.
                if (currency == null) return
                if (text!!.toString().trim().isNotEmpty()) {
                    // onNumberInserted fires before the text is reformatted, and onAmountChanged
                    // fires after it with the same value that is posted.
                    listener?.onNumberInserted()
                    val mm = currentMoney()
                    // postValue delivers later on the main thread, so money observers may see only
                    // the latest of several quick posts.
                    moneyData.postValue(mm)
                    listener?.onAmountChanged(mm)
                } else {
                    listener?.onNoNumberInserted()
                }
            }

            override fun safeBeforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun safeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int, count: Int
            ) {
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addTextChangedListener(object : SafeTextWatcher() {

            override fun safeAfterTextChanged(editable: Editable?) {
                if (currency == null) return
                if (text!!.toString().trim().isNotEmpty()) {
                    listener?.onNumberInserted()
                    val mm = currentMoney()
                    moneyData.postValue(mm)
                    listener?.onAmountChanged(mm)
                } else {
                    listener?.onNoNumberInserted()
                }
            }

            override fun safeBeforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun safeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int, count: Int
            ) {
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addTextChangedListener(object : SafeTextWatcher() {

            override fun safeAfterTextChanged(editable: Editable?) {
                if (currency == null) return
                if (text!!.toString().trim().isNotEmpty()) {
                    listener?.onNumberInserted()
                    val mm = currentMoney()
                    moneyData.postValue(mm)
                    listener?.onAmountChanged(mm)
                } else {
                    listener?.onNoNumberInserted()
                }
            }

            override fun safeBeforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun safeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int, count: Int
            ) {
            }
        })
    }

    interface AmountEditTextListener {
        fun onAmountChanged(money: MaterialMoney)
        fun onNumberInserted()
        fun onNoNumberInserted()
    }
}
