/*
 * Forwards version config results to a ConfigCallback. A loaded list passes through unchanged. On
 * failure the message is dropped and the callback gets manager.loadConfig() instead, so it
 * receives a list either way.
 */
package o;

import java.util.List;

public final class VersionConfigCallbackAdapter implements VersionConfigListener {
    private VersionConfigManager.ConfigCallback callback;
    private VersionConfigManager manager;

    public VersionConfigCallbackAdapter(VersionConfigManager.ConfigCallback configCallback, VersionConfigManager versionConfigManager) {
        this.callback = configCallback;
        this.manager = versionConfigManager;
    }

    @Override
    public final void onLoaded(List<VersionConfigEntry> list) {
        this.callback.onConfigLoaded(list);
    }

    @Override
    public final void onFailed(String str) {
        // loadConfig reads the stored file or the bundled resource and returns an empty list if
        // reading fails.
        this.callback.onConfigLoaded(this.manager.loadConfig());
    }
}
