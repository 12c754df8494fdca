package shared;

import android.content.Context;

/**
 * Stand-in for an outside library's start hook that AbstractApp.init calls first, with the application context and an
 * empty key. Which library it is can't be told from the tree and no registry serves it under this name, so the
 * stand-in starts nothing: it only lets the app's start run on.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Context context, String key) {
    }
}
