package support;

/**
 * The base that CustomAmountItem extends; its users declare no member of it.
 */
public interface CustomAmountItemBase {
}
