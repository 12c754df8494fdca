/*
 * Declares an empty interface plus an empty abstract Base class that implementors can extend.
 */
package o;

public interface InterceptorContract {

    public static abstract class Base implements InterceptorContract {
    }
}
