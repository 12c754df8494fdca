/*
 * Adds no members; a narrower type for BaseService.
 */
package o;

public interface BillsToPayService extends BaseService {
}
