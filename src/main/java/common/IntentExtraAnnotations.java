/*
 * Marker subtype of AnnotationMarker that declares no members of its own.
 */
package common;

public interface IntentExtraAnnotations extends AnnotationMarker {
}
