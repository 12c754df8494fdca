/*
 * Adds an overflow policy getter to CustomAmountItemBase.
 */
package support;

public interface CustomAmountItem extends CustomAmountItemBase {
    OverflowPolicy getOverflowPolicy();
}
