package o;

import java.util.List;

/** Told the outcome of a version config download (VersionConfigFileCallback). */
public interface VersionConfigListener {
    void onLoaded(List<VersionConfigEntry> list);

    void onFailed(String message);
}
