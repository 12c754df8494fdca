/*
 * Maps a Policy to collections of ciphers, listeners and callbacks, and maps a listener plus a
 * Policy to items. The nested Impl singleton runs its arguments through Guard.check and then
 * answers every query with the shared Holder.EMPTY list, cast to the requested element type.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface ApiExceptionMapper {

    Collection<FF1> ciphers(Policy policy);

    Collection<OnConnectionFailedListener> listeners(Policy policy);

    Collection<PrepareForProcessingStepImpl> items(OnConnectionFailedListener listener, Policy policy);

    Collection<Callback> callbacks(Policy policy);

    // Implementation that always answers with empty collections.
    public static final class Impl implements ApiExceptionMapper {
        /**
         * Single shared instance; the private constructor keeps any other instance from being
         * created.
         */
        public static final Impl INSTANCE = new Impl();

        private Impl() {
        }

        @Override
        public final Collection<FF1> ciphers(Policy policy) {
            Guard.check(policy, "");
            // The double cast lets one raw list serve every element type, and each call returns
            // the same reference.
            return (Collection) (List) Holder.EMPTY;
        }

        @Override
        public final Collection<PrepareForProcessingStepImpl> items(OnConnectionFailedListener listener, Policy policy) {
            Guard.check(listener, "");
            Guard.check(policy, "");
            return (Collection) (List) Holder.EMPTY;
        }

        @Override
        public final Collection<OnConnectionFailedListener> listeners(Policy policy) {
            Guard.check(policy, "");
            return (Collection) (List) Holder.EMPTY;
        }

        @Override
        public final Collection<Callback> callbacks(Policy policy) {
            Guard.check(policy, "");
            return (Collection) (List) Holder.EMPTY;
        }
    }
}
