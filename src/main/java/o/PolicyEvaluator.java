/*
 * Decides whether a policy allows access: the policy must be applicable, and the value of a match
 * fetched for it through a dispatch call must appear among the entries.
 */
package o;

public final class PolicyEvaluator {
    public static final boolean isPolicyAllowed(PolicySubject subject, Policy policy) {
        NullChecks.checkParameter(subject, "");
        NullChecks.checkParameter(policy, "");
        boolean applicable = GoogleLocationProvider.isApplicable((PolicyRule) policy);
        // Stays false when the policy is not applicable.
        boolean allowed = false;
        if (applicable) {
            Iterable iterable = (Iterable) PolicySubject.getEntries();
            PolicyMatch match = (PolicyMatch) PolicyDispatcher.dispatch(new java.lang.Object[]{(FF3) policy},
                    1742851808, -1742851805, (int) System.currentTimeMillis());
            if (IterableUtils.contains(iterable, match != null ? match.getValue() : null)) {
                allowed = true;
            }
        }
        return allowed;
    }
}
