package support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** The resource reads of {@link ResourceHelper}, with the load names these callers use. */
public final class ResourceLoader extends ResourceHelper {

    private ResourceLoader() {
    }

    public static Drawable loadDrawable(Resources resources, int id, Resources.Theme theme) {
        return getDrawable(resources, id, theme);
    }

    public static int loadColor(Resources resources, int id, Resources.Theme theme) {
        return getColor(resources, id, theme);
    }
}
