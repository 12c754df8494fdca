/*
 * Marker interface that adds no members to BaseRegistrable.
 */
package o;

import app.BaseRegistrable;

public interface HandshakeRegistrable extends BaseRegistrable {
}
