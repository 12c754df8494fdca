/*
 * Resolves localized time-zone display names by finding a zone id in the English zone-string table
 * and in the target locale's table, both fetched through AttestationDecider.getDateFormatSymbols,
 * and caches the result per locale and zone id. getShortName and getLongName share findZoneNames,
 * which keys each pair by the English row's name at index 2 or 4, while getZoneNamesForDst keeps a
 * separate cache keyed by a Boolean. Every cache read and write happens inside a block
 * synchronized on the instance, so both plain HashMaps are only touched under that lock. A zone id
 * with no matching row is still cached, as an empty map, so later lookups return null without
 * rescanning.
 */
package o;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CachingZoneNameProvider implements ZoneNameProvider {
    /**
     * Locale, then zone id, then name key, to a two-element String array; written only by
     * findZoneNames, values are stored as Object and cast back on read.
     */
    private HashMap<Locale, Map<String, Map<String, java.lang.Object>>> zoneCache = new HashMap<>(7);
    /**
     * Locale, then zone id with any leading "Etc/" removed, then Boolean, to a two-element String
     * array; written only by getZoneNamesForDst and independent of zoneCache.
     */
    private HashMap<Locale, Map<String, Map<Boolean, java.lang.Object>>> dstCache = new HashMap<>(7);

    /**
     * Null from findZoneNames (null argument, unknown zone or unmatched key) passes straight
     * through; element 0 is the locale's name from index 2 or 4.
     */
    @Override
    public final String getShortName(Locale locale, String zoneId, String nameKey) {
        String[] names = findZoneNames(locale, zoneId, nameKey);
        if (names == null) {
            return null;
        }
        return names[0];
    }

    /**
     * Same lookup as getShortName, but element 1 is the locale's name from index 1 or 3.
     */
    @Override
    public final String getLongName(Locale locale, String zoneId, String nameKey) {
        String[] names = findZoneNames(locale, zoneId, nameKey);
        if (names == null) {
            return null;
        }
        return names[1];
    }

    // Looks up {short name, long name} in the given locale, keyed by the English short name.
    private String[] findZoneNames(Locale locale, String zoneId, String nameKey) {
        String[] localizedNames;
        // Check-then-fill runs under the instance lock, so concurrent misses for one zone build
        // its entry once and no reader sees a half-filled map.
        synchronized (this) {
            localizedNames = null;
            if (locale != null) {
                // Any null locale, zoneId or nameKey skips the cache and falls through to return
                // null.
                if (zoneId != null && nameKey != null) {
                    Map<String, Map<String, java.lang.Object>> map = this.zoneCache.get(locale);
                    if (map == null) {
                        map = new HashMap<>(7);
                        this.zoneCache.put(locale, map);
                    }
                    Map<String, java.lang.Object> names = map.get(zoneId);
                    // The empty map is stored before scanning, so an unmatched id stays cached as
                    // empty.
                    if (names == null) {
                        names = new HashMap<>(7);
                        map.put(zoneId, names);
                        String[][] zoneStrings = AttestationDecider.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings();
                        String[] englishNames = null;
                        for (String[] candidate : zoneStrings) {
                            // A row qualifies only if non-null, at least five long (indices 0 to 4
                            // are read below) and holding the id at index 0; the first match wins.
                            if (candidate != null && candidate.length >= 5 && zoneId.equals(candidate[0])) {
                                englishNames = candidate;
                                break;
                            }
                        }
                        String[][] zoneStrings2 = AttestationDecider.getDateFormatSymbols(locale).getZoneStrings();
                        int i = 0;
                        while (true) {
                            if (i >= zoneStrings2.length) {
                                break;
                            }
                            String[] candidate = zoneStrings2[i];
                            if (candidate != null && candidate.length >= 5 && zoneId.equals(candidate[0])) {
                                localizedNames = candidate;
                                break;
                            }
                            i++;
                        }
                        // The key comes from the English row and the value from the locale's row,
                        // so both must be found or the cached map stays empty.
                        if (!(englishNames == null || localizedNames == null)) {
                            names.put(englishNames[2], new String[]{localizedNames[2], localizedNames[1]});
                            // Standard and daylight short names are identical, so the daylight entry gets a suffix.
                            if (englishNames[2].equals(englishNames[4])) {
                                // For an English row whose indices 2 and 4 are both "ABC", the
                                // keys become "ABC" and "ABC-Summer", so callers pass "ABC-Summer"
                                // to reach locale indices 4 and 3.
                                names.put(englishNames[4] + "-Summer", new String[]{localizedNames[4], localizedNames[3]});
                            } else {
                                names.put(englishNames[4], new String[]{localizedNames[4], localizedNames[3]});
                            }
                        }
                    }
                    // Null when nameKey matches neither stored key; only String[] values are ever
                    // put here.
                    return (String[]) names.get(nameKey);
                }
            }
            return null;
        }
    }

    // TRUE yields the standard-time names, FALSE the daylight-time names.
    public final String[] getZoneNamesForDst(Locale locale, String zoneId, String nameKey, boolean standardTime) {
        // Unlike findZoneNames, nameKey only has to be non-null; TRUE maps to locale indices 2 and
        // 1, FALSE to 4 and 3.
        String[] localizedNames;
        synchronized (this) {
            localizedNames = null;
            if (locale != null) {
                if (zoneId != null && nameKey != null) {
                    // "Etc/UTC" is cached and matched as "UTC"; findZoneNames does not strip, so
                    // one zone can sit under different ids in the two caches.
                    if (zoneId.startsWith("Etc/")) {
                        zoneId = zoneId.substring(4);
                    }
                    Map<String, Map<Boolean, java.lang.Object>> map = this.dstCache.get(locale);
                    if (map == null) {
                        map = new HashMap<>(7);
                        this.dstCache.put(locale, map);
                    }
                    Map<Boolean, java.lang.Object> names = map.get(zoneId);
                    if (names == null) {
                        names = new HashMap<>(7);
                        map.put(zoneId, names);
                        String[][] zoneStrings = AttestationDecider.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings();
                        String[] englishNames = null;
                        for (String[] candidate : zoneStrings) {
                            if (candidate != null && candidate.length >= 5 && zoneId.equals(candidate[0])) {
                                englishNames = candidate;
                                break;
                            }
                        }
                        String[][] zoneStrings2 = AttestationDecider.getDateFormatSymbols(locale).getZoneStrings();
                        int i = 0;
                        while (true) {
                            if (i >= zoneStrings2.length) {
                                break;
                            }
                            String[] candidate = zoneStrings2[i];
                            if (candidate != null && candidate.length >= 5 && zoneId.equals(candidate[0])) {
                                localizedNames = candidate;
                                break;
                            }
                            i++;
                        }
                        // The English row serves only as a presence check; both stored arrays come
                        // from the locale's row.
                        if (!(englishNames == null || localizedNames == null)) {
                            names.put(Boolean.TRUE, new String[]{localizedNames[2], localizedNames[1]});
                            names.put(Boolean.FALSE, new String[]{localizedNames[4], localizedNames[3]});
                        }
                    }
                    // The array is returned without a copy, so callers must not write into it or
                    // later calls for the same locale, zone and flag see the change.
                    return (String[]) names.get(Boolean.valueOf(standardTime));
                }
            }
            return null;
        }
    }
}
