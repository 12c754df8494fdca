/*
 * Declares two calls: a query whether the header is visible and a request to update it.
 */
package o;

public interface HeaderController {
    boolean isHeaderVisible();

    void updateHead();
}
