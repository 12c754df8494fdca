package o

import androidx.annotation.StringRes
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R

/**
 * Builds a one-button GenericAlert: [title] over the [content] text, and an "Ok" button of the
 * given style.
 */
class GenericAlertFactory {
    fun create(content: String, type: GenericAlert.DialogType, buttonStyle: GenericAlert.ButtonStyle, @StringRes title: Int): GenericAlert =
        GenericAlert.Builder(type)
            .setTitle(title)
            .setContentText(content)
            .addButton(R.string.ok, buttonStyle)
            .build()
}
