/*
 * Holds an include list and an exclude list of removeAllCanonicalQueryParameters, together with a
 * mode value. The package-private constructor stores the given list references directly, so later
 * changes to those lists show through.
 */
package o;

import java.util.List;

public final class CreateEditProductResult {
    final List<? extends removeAllCanonicalQueryParameters<?>> excludes;
    final List<? extends removeAllCanonicalQueryParameters<?>> includes;
    final ensureAllowedResponseExtensionsIsMutable.CipherOutputStream mode;

    CreateEditProductResult(List<? extends removeAllCanonicalQueryParameters<?>> includes, List<? extends removeAllCanonicalQueryParameters<?>> excludes, ensureAllowedResponseExtensionsIsMutable.CipherOutputStream mode) {
        this.includes = includes;
        this.excludes = excludes;
        this.mode = mode;
    }
}
