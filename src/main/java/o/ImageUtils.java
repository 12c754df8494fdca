package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Tints icons and turns bitmaps into files or bytes for upload.
 */
public final class ImageUtils {
    private static final int JPEG_QUALITY = 80;

    private ImageUtils() {
    }

    /** Tints the drawable in place. */
    public static void tintDrawable(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /** Sets the drawable's tint. */
    public static void setTint(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }

    public static void tintImageView(ImageView imageView, int color) {
        tintImageView(imageView, ColorStateList.valueOf(color));
    }

    public static void tintImageView(ImageView imageView, ColorStateList colors) {
        ImageViewCompat.setImageTintList(imageView, colors);
    }

    /** The drawable's own bitmap when it has one, else the drawable drawn at its intrinsic size. */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap as JPEG bytes. */
    public static byte[] compressBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap to folder/fileName in the app's files directory (PNG when the name ends in
     * .png, JPEG otherwise) and returns the file, or null when it can't be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String folder, String fileName) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, JPEG_QUALITY, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /** Saves the bitmap as a JPEG named after the current time in the images folder. */
    public static File saveBitmapWithTimestamp(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, "images", System.currentTimeMillis() + ".jpg");
    }

    public static File getImageFile(String path, String fileName) {
        return new File(path, fileName);
    }

    public static boolean deleteImage(String path, String fileName) {
        return new File(path, fileName).delete();
    }
}
