/*
 * Final subclass of BaseRequest that adds no members or overrides.
 */
package o;

public final class IgnoredRequest extends BaseRequest {
}
