/*
 * Marker interface extending Tag with no members of its own.
 */
package o;

import app.Tag;

public interface Handler2 extends Tag {
}
