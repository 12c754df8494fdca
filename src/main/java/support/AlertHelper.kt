package support

import androidx.fragment.app.Fragment
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R

/** The recharge and bill-payment screens' error alert. */
object AlertHelper {

    /** Shows a warning with the message, the title (none when empty) and an "Ok" button of the given style. */
    @JvmStatic
    fun showAlert(fragment: Fragment, message: String, title: String, buttonStyle: GenericAlert.ButtonStyle) {
        val builder = GenericAlert.Builder(GenericAlert.DialogType.WARNING)
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.setContentText(message)
            .addButton(R.string.ok, buttonStyle)
            .build()
            .show(fragment.childFragmentManager, "")
    }
}
