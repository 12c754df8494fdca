/*
 * Contract for a bitmap pool strategy that creates bitmaps from a size and config, reports their
 * byte counts and text descriptions, and accepts bitmaps back through recycle.
 */
package o;

import android.graphics.Bitmap;

interface BitmapPoolStrategy
{
    Bitmap createBitmap(final int width, final int height, final Bitmap.Config config);
    
    int getByteCount(final Bitmap bitmap);
    
    String describeBitmap(final int width, final int height, final Bitmap.Config config);
    
    String getDescription(final Bitmap bitmap);
    
    void recycle(final Bitmap bitmap);
    
    Bitmap createEmptyBitmap();
}
