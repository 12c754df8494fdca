/*
 * Interface adding nothing to BaseContract, serving purely as a subtype.
 */
package support;

public interface ExtendedContract extends BaseContract {
}
