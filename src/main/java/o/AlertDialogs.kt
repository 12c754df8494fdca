/*
 * Builds and shows a warning dialog with the given title and message, choosing its buttons from
 * the error kind and the contact data. Only MissingDocumentation with contact enabled can get call
 * and chat buttons. Every other case gets a single understood button.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixvaza.mpossdk.R
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.viewutils.browser.WebLinkUtil

object AlertDialogs {

    @JvmStatic
    fun show(context: Context, type: ErrorInfo2.Kind, title: String, message: String, data: ContactInfo) {
        val builder = GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(title)
                .setContentText(message)
        when (type) {
            ErrorInfo2.Kind.MissingDocumentation ->
                if (!data.contactDisabled) {
                    // A call button appears only when a phone number is present. It opens the
                    // dialer with a tel: URI built from that number, so the user still has to
                    // place the call.
                    data.phoneNumber?.let {
                        builder.addButton(R.string.call, GenericAlertDialog.ButtonStyle.NORMAL) {
                            context.startActivity(
                                    Intent(Intent.ACTION_DIAL,
                                            Uri.parse(String.format("tel:%s", it))))
                        }
                    }

                    data.chatHost.let {
                        // The chat button is skipped when chatHost reports isNull. Otherwise it
                        // opens chatHost.host through WebLinkUtil with slide-in and slide-out
                        // animations.
                        if (!it.isNull) {
                            builder.addButton(R.string.to_chat, GenericAlertDialog.ButtonStyle.DISMISS) {
                                WebLinkUtil.openWebSite(
                                        data.chatHost.host,
                                        context,
                                        R.anim.layout_in_left,
                                        R.anim.layout_out_to_left_middle,
                                        R.anim.layout_in_from_left_middle,
                                        R.anim.layout_out_right)
                            }
                        }
                    }
                } else {
                    // With contact disabled, the understood button runs UnderstoodAction, while
                    // non-documentation kinds attach DismissAction instead. Both actions are
                    // no-ops, so the dialog only closes.
                    builder.addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL, UnderstoodAction)
                }
            else -> builder.addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL, DismissAction)
        }
        builder.build(context).show()
    }

}
