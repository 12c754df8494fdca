package core;

import androidx.annotation.DrawableRes;

/** One row of the QPOS reader's error dialog: a picture and its message (list_item_qpos_error_dialog). */
public class QposError {

    @DrawableRes
    public final int imageRes;
    public final String message;

    public QposError(@DrawableRes int imageRes, String message) {
        this.imageRes = imageRes;
        this.message = message;
    }
}
