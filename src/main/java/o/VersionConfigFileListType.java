/*
 * Captures List<? extends VersionConfigEntry> as a runtime Type for Gson, used when parsing the
 * downloaded config.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VersionConfigFileListType extends TypeToken<List<? extends VersionConfigEntry>> {
}
