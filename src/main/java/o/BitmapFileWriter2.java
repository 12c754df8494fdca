package o;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class BitmapFileWriter2 implements BitmapFileConverter
{


    private final Context context;

    public BitmapFileWriter2(Context context)
    {
        Preconditions.checkNotNull(context, "");
        this.context = context;
    }

    @Override
    public final File toFile(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap, "");
        return ImageUtils.saveBitmapWithTimestamp(context, bitmap);
    }
}
