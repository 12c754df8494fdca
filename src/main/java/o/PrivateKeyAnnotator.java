/*
 * Tells whether an owner's repository is a RefundStartRepositoryApi, directly or through a
 * wrapper.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateKeyAnnotator {

  public static final boolean isRefundStart(RepositoryOwner owner) {
    Intrinsics.checkParameter(owner, "");
    Repository repository = owner.getRepository();
    // Only one level of DelegatingRepository is unwrapped, so a delegate that is itself a wrapper
    // gives false.
    return repository instanceof RefundStartRepositoryApi || (repository instanceof DelegatingRepository && ((DelegatingRepository) repository).getDelegate() instanceof RefundStartRepositoryApi);
  }
}
