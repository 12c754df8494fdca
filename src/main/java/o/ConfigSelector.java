/*
 * Abstract source of a Result that pairs a required status with an optional config object and
 * interceptor. KEY identifies a selector within an AttributeMap.
 */
package o;

import javax.annotation.Nullable;

public abstract class ConfigSelector {
    public static final AttributeMap.Key<ConfigSelector> KEY = new AttributeMap.Key<>("internal:io.grpc.config-selector");

    public static final class Result {
        public final Object config;
        public final ConfigValue status;
        @Nullable
        public Interceptor interceptor;

        public static final class Builder {
            public Object config;
            public Interceptor interceptor;

            public Builder(byte b) {
                this();
            }

            private Builder() {
            }
        }

        /**
         * Public entry point that forwards to the private constructor, which performs the status
         * check.
         */
        public Result(ConfigValue status, Object config, Interceptor interceptor, byte b) {
            this(status, config, interceptor);
        }

        private Result(ConfigValue status, Object config, Interceptor interceptor) {
            // status is the only required argument; config and interceptor may be null.
            if (status == null) {
                throw new NullPointerException("status");
            }
            this.status = status;
            this.config = config;
            this.interceptor = interceptor;
        }
    }

    public abstract Result getResult();
}
