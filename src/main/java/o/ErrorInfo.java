/*
 * Final subclass of BaseInfo that adds no members of its own.
 */
package o;

public final class ErrorInfo extends BaseInfo {}
