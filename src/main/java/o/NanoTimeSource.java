/*
 * Marker interface that adds no members to if_; implementers need only satisfy if_.
 */
package o;

public interface NanoTimeSource extends if_ {
}
