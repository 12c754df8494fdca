package common;

/** Supertype of IntentExtraAnnotations; it declares no members. */
public interface AnnotationMarker {
}
