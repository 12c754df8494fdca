/*
 * Loads an image into a CircleImageView as a Picasso Target: the placeholder is shown while the
 * image loads, then the loaded bitmap is set and faded in from fully transparent to opaque.
 */
package com.ixvaza.viewutils.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleImageViewTargetWithAnimation implements Target {

    private CircleImageView imageView;

    public CircleImageViewTargetWithAnimation(CircleImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Set it in the ImageView
        imageView.setImageBitmap(bitmap);

        // Animated transition
        imageView.setAlpha(0);
        imageView.animate().alpha(1);
    }

    /**
     * A failed load changes nothing, so whatever onPrepareLoad set stays visible; the error
     * drawable passed in is not used.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        imageView.setImageDrawable(placeHolderDrawable);
    }

}
