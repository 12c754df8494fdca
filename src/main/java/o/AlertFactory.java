/*
 * Builds a GenericAlert of the given type that shows the text with a single "understood" button. A
 * title is set only when one is supplied.
 */
package o;

import com.ixvaza.dialogs.genericAlert.GenericAlert;

public final class AlertFactory {
    public static GenericAlert createAlert(String text, GenericAlert.DialogType dialogType, GenericAlert.ButtonStyle buttonStyle, Integer title) {
        GenericAlert.Builder builder = new GenericAlert.Builder(dialogType).setContentText(text).addButton(com.ixvaza.mpossdk.R.string.understood, buttonStyle);
        // When title is null, no setTitle call is made and the builder keeps whatever title it has
        // by default.
        if (title != null) {
            builder.setTitle(title.intValue());
        }
        GenericAlert build = builder.build();
        Checks.checkValue(build, "");
        return build;
    }
}
