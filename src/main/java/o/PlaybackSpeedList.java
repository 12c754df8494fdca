/*
 * Marker interface that only extends the raw List and adds no members.
 */
package o;

import java.util.List;

public interface PlaybackSpeedList extends List {}
