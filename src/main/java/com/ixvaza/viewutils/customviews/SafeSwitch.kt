/*
 * A SwitchCompat that remembers its checked-change listener so it can detach it while saved state
 * is restored. Restoring the checked state therefore does not invoke the listener, and the same
 * listener is attached again right afterwards.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class SafeSwitch : SwitchCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(
            context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * Kept here so onRestoreInstanceState can put back exactly the listener the caller last set,
     * including null.
     */
    private var onListener:  OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onListener = listener
        super.setOnCheckedChangeListener(onListener)
    }
    public override fun onRestoreInstanceState(state: Parcelable) {
        // The listener must be detached before restoring and reattached after, or the restored
        // checked state would be reported as a user change.
        super.setOnCheckedChangeListener(null)
        super.onRestoreInstanceState(state)
        super.setOnCheckedChangeListener(onListener)
    }
}
