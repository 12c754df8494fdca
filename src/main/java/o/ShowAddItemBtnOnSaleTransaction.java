/*
 * Declares a single lookup from a CheckReturnValue and a LookupContext to a LookupResult, with a
 * stateless singleton NoOp implementation.
 */
package o;

public interface ShowAddItemBtnOnSaleTransaction {
    LookupResult<?> lookup(CheckReturnValue checkReturnValue, LookupContext context);

    final class NoOp implements ShowAddItemBtnOnSaleTransaction {
        public static final ShowAddItemBtnOnSaleTransaction.NoOp INSTANCE;

        static {
            INSTANCE = new ShowAddItemBtnOnSaleTransaction.NoOp();
        }

        private NoOp() {
        }

        @Override
        public final LookupResult<?> lookup(CheckReturnValue checkReturnValue, LookupContext context) {
            NullChecks.checkParameter(checkReturnValue, "");
            NullChecks.checkParameter(context, "");
            // Both arguments must be non-null, yet the no-op always answers null.
            return null;
        }
    }
}
