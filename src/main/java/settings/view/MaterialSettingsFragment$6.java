/*
 * Picasso target for the profile picture: a loaded bitmap is set on the profile image view and
 * then passed to uploadProfileImage. A failed load hides the loading popup and shows the
 * error_inesperado string in a toast.
 */
package settings.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.ixvaza.mpossdk.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class MaterialSettingsFragment$6 implements Target {

    private MaterialSettingsFragment fragment;

    MaterialSettingsFragment$6(MaterialSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        MaterialSettingsFragment.getProfileImage(this.fragment).setImageBitmap(bitmap);
        this.fragment.uploadProfileImage(bitmap);
    }

    @Override
    public final void onBitmapFailed(Exception exception, Drawable drawable) {
        this.fragment.hideLoadingPopUp();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.error_inesperado), 0).show();
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
