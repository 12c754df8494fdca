/*
 * Handler contract that turns a request input or an update input, together with a state object,
 * into a Result. The nested Result subclasses are Empty, which holds an assignable byte array, and
 * PathResult, which wraps a path checked to be non-null.
 */
package o;

public interface MonitoringMonitoringDestination extends BaseHandler {

    public static abstract class Result {
        private Result() {
        }

        public static final class Empty extends Result {
            public byte[] bytes;

            protected Empty() {
                super((byte) 0);
            }
        }

        public static final class PathResult extends Result {
            private final byte[] bytes = null;
            public final PathData path;

            public PathResult(PathData pathData) {
                this(pathData, null);
            }

            private PathResult(PathData pathData, byte[] data) {
                super((byte) 0);
                // Rejects a null path before storing it.
                Checks.checkNotNull((java.lang.Object) pathData, "");
                this.path = pathData;
            }
        }

        /**
         * Public constructor for subclasses, where the byte argument only selects this overload
         * and is otherwise ignored.
         */
        public Result(byte b) {
            this();
        }
    }

    Result process(RequestInput requestInput, SDKCardTransactionStateSDKCardTransactionErrorSessionMergeErrorRequiredParameterIsNull state);

    Result processUpdate(UpdateInput updateInput, SDKCardTransactionStateSDKCardTransactionErrorSessionMergeErrorRequiredParameterIsNull state);
}
