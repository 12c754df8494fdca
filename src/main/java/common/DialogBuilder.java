package common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A dialog with a title and a message, followed by a reference (such as a link), closed by its OK button. */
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
                    .setMessage(reference == null ? message : message + "\n\n" + reference)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
