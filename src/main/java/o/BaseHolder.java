package o;

/** Marker base class of DefaultsHolder (which declares no members). */
public abstract class BaseHolder {
}
