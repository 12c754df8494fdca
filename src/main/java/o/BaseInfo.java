package o;

/** Supertype of ErrorInfo; it declares no members. */
public class BaseInfo {
}
