package o;

/** One entry of version_config.json, as VersionConfigManager reads the list. */
public final class VersionConfigEntry {
}
