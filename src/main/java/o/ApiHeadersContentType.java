/*
 * Declares an indexed, copyable list of values that accepts TransactionSummary additions.
 */
package o;

import java.util.List;

public interface ApiHeadersContentType extends BaseType {
    java.lang.Object at(int index);
    ApiHeadersContentType copy();
    void add(TransactionSummary list);
    List<?> values();
}
