/*
 * Marker interface extending Tag with no members of its own.
 */
package o;

import app.Tag;

public interface Writer2 extends Tag {
}
