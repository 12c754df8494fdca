package o;

import com.model.ixvaza.model.MaterialMoney;

/**
 * Turns an amount into the amount the merchant charges, with the rounding the app is set up for.
 */
public interface MoneyConverter2 extends java.io.Serializable {
    Companion COMPANION = new Companion();
    Companion companion = COMPANION;

    MaterialMoney convert(MaterialMoney money);

    /** The rounding a build is set up with. */
    enum Rounder {
        /** Amounts are rounded to two decimals. */
        DEFAULT
    }

    final class Companion {
        public static MoneyConverter2 fromRounder(Rounder rounder) {
            switch (rounder) {
                case DEFAULT:
                default:
                    return new DefaultMoneyMapper(new TwoDecimalRounding());
            }
        }

        public static MoneyConverter2 bySDKName(Rounder rounder) {
            return fromRounder(rounder);
        }
    }
}
