/*
 * Marker interface extending Tag with no members of its own.
 */
package o;

import app.Tag;

public interface Reader2 extends Tag {
}
