/*
 * Keeps two maps from job key to load job for code in the package to share.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class JobRegistry {
    final Map<JobKey, LoadJob<?>> primaryMap = new HashMap();
    final Map<JobKey, LoadJob<?>> secondaryMap = new HashMap();
}
