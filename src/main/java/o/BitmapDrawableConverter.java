package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A {@link ResourceConverter} that
 * converts the given Bitmap into a BitmapDrawable
 * using the given {@link Resources}.
 */
public final class BitmapDrawableConverter implements ResourceConverter<Bitmap,BitmapDrawable> {

  private final Resources resources;
  /**
   * @param resources the resources used for the drawable
   */
  public BitmapDrawableConverter (final Resources resources) {
    if (resources == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.resources = (Resources)resources;
  }

  /* (non-Javadoc)
   * @see ResourceConverter#convert(ResourceHolder, ConvertOptions)
   */
  @Override
  public final ResourceHolder<BitmapDrawable> convert (final ResourceHolder<Bitmap> type, final ConvertOptions options) {
    return type == null ? null : new BitmapDrawableHolder(resources, type);
  }
}
