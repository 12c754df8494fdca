/*
 * Provides a balancer provider under the policy name round_robin that wraps the given helper in a
 * RoundRobinBalancer.
 */
package o;

final class PolicyProviders {

    public static final class RoundRobinProvider extends BalancerProvider {
        @Override // o.BalancerProvider
        public final Balancer newBalancer(Balancer.Helper helper) {
            return new RoundRobinBalancer(helper);
        }

        @Override // o.BalancerProvider
        public final String getPolicyName() {
            return "round_robin";
        }

        @Override // o.BalancerProvider
        public final boolean isAvailable() {
            // Always reports the provider as available, with a fixed priority of 5.
            return true;
        }

        @Override // o.BalancerProvider
        public final int getPriority() {
            return 5;
        }

        @Override // o.BalancerProvider
        public final ConfigHolder.ParsedConfig parseConfig() {
            // Builds the parsed config from a fixed message, two constants and the current time
            // truncated to int. The cast throws ClassCastException if create returns another type.
            return (ConfigHolder.ParsedConfig) ConfigHolder.ParsedConfig.create(new Object[]{"no service config"}, -179161302, 179161302, (int) System.currentTimeMillis());
        }
    }
}
