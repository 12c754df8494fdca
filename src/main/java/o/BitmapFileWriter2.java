/*
 * Adapts BitmapFileWriter to a Context-bound helper: the constructor keeps the Context, and each
 * toFile call passes it with the bitmap to ImageUtils.saveBitmapWithTimestamp and returns the File
 * that helper gives back. Both entry points reject null arguments through Intrinsics.checkNotNull.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class BitmapFileWriter2 implements BitmapFileWriter
{


    private final Context context;

    public BitmapFileWriter2(Context context)
    {
        Intrinsics.checkNotNull(context, "");
        this.context = context;
    }

    @Override
    public final File toFile(Bitmap bitmap) {
        Intrinsics.checkNotNull(bitmap, "");
        return ImageUtils.saveBitmapWithTimestamp(context, bitmap);
    }
}
