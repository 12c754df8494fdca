package common;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixvaza.mpossdk.R;

/** A dialog with a title and a message whose button shares a reference (such as a link) as text. */
public final class DialogBuilder {

    public static final class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String reference;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder with(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public void show() {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.share_receipt, (dialog, which) -> {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, reference);
                        activity.startActivity(Intent.createChooser(send, null));
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
