/*
 * Handles the HTTP response for the version config. It parses the body with Gson into entries.
 * Only when the list is non-empty does it save the raw text under fileName and record the check
 * date. It then forwards the list to the listener. On error it notifies the listener and then
 * logs.
 */
package o;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public final class VersionConfigFileCallback implements HttpHelper.Callback {
    private String fileName;
    private VersionConfigListener listener;
    private VersionConfigManager manager;

    public VersionConfigFileCallback(String str, VersionConfigManager versionConfigManager, VersionConfigListener listener) {
        this.fileName = str;
        this.manager = versionConfigManager;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(String str) throws IOException {
        Log.i("VersionConfigManager", "file response successful");
        java.lang.reflect.Type type = new VersionConfigFileListType().getType();
        List<VersionConfigEntry> list = (List) new Gson().fromJson(str, type);
        // An empty list is neither saved nor time-stamped, so any earlier stored file stays in
        // use; the listener still receives the empty list.
        if (list.isEmpty()) {
            Log.i("VersionConfigManager", "version config list is empty");
        } else {
            VersionConfigStorage.saveConfig(str, this.fileName, this.manager.context);
            // Records when the version config was last checked.
            SharedPreferencesHelper recorder = new SharedPreferencesHelper(this.manager.context);
            recorder.setPreviousVersionCheckDateIsoString();
        }
        this.listener.onLoaded(list);
    }

    @Override
    public final void onError(String str) {
        this.listener.onFailed(str);
        Log.i("VersionConfigManager", new StringBuilder().append("file response Unsuccessful ").append(str).toString());
    }
}
