/*
 * Static helpers that format MaterialMoney and DecimalAmount values as currency-symbol strings,
 * round or parse their amounts through NumberUtils flavor-dependent methods, and build new
 * MaterialMoney instances. Only the asString overloads and the two-argument asNegativeString
 * accept null, returning a placeholder; the other methods need a non-null argument.
 */
package model;

import com.ixvaza.utils.NumberUtils;
import com.model.ixvaza.model.MaterialMoney;

import o.BundleKeys;
import o.Currency2;
import o.DecimalAmount;

@SuppressWarnings("pmd")
public class MaterialMoneyHelper {

    public static String asString(MaterialMoney price) {
        if (price == null) {
            return "-";
        }

        return NumberUtils.getStringWithCurrency(price.amount, price.currency.symbol);
    }

    @SuppressWarnings("unused")
    public static String asString(DecimalAmount p) {
        if (p == null) {
            return "-";
        }

        // Values that DecimalAmount.isNearZero accepts are replaced by an exact 0 before
        // formatting, so tiny residues print as zero.
        double value = DecimalAmount.Companion.isNearZero(p.getAmount().doubleValue()) ? 0 : p.getAmount().doubleValue();

        return NumberUtils.getStringWithCurrency(value, p.getCurrency().symbol);
    }

    public static String asString(MaterialMoney price, String empty) {
        if (price == null) {
            return empty;
        }

        return NumberUtils.getStringWithCurrency(price.amount, price.currency.symbol);
    }

    /**
     * Prefixes "-" unless the amount lies within plus or minus BundleKeys.THRESHOLD inclusive, so
     * amounts at or near zero print with no sign; the amount is formatted as stored either way.
     */
    public static String asNegativeString(MaterialMoney price) {

        String minus = "-";
        if(price.amount >= -BundleKeys.THRESHOLD && price.amount <= BundleKeys.THRESHOLD)
            minus = "";

        return minus + NumberUtils.getStringWithCurrency(price.amount, price.currency.symbol);
    }

    public static String asNegativeString(MaterialMoney price, String empty) {
        if (price == null) {
            return empty;
        }

        String minus = "-";
        if(price.amount >= -BundleKeys.THRESHOLD && price.amount <= BundleKeys.THRESHOLD)
            minus = "";

        return minus + NumberUtils.getStringWithCurrency(price.amount, price.currency.symbol);
    }

    public static String rawAmountAsString(MaterialMoney price) {
        return String.valueOf(getRawAmount(price));
    }

    /**
     * Returns the stored amount as is, unlike getRawAmount, which applies flavor rounding.
     */
    public static double getRawAmountNotRunded(MaterialMoney materialMoney) {
        return materialMoney.amount;
    }

    public static double getRawAmount(MaterialMoney materialMoney) {
        return NumberUtils.roundNumberAccordingToFlavor(materialMoney.amount);
    }

    /**
     * Builds a new MaterialMoney with the rounded amount and the same currency.
     */
    public static MaterialMoney roundMoneyAmount(MaterialMoney materialMoney) {
        return new MaterialMoney(getRawAmount(materialMoney), materialMoney.currency);
    }

    /**
     * Uses 9.99999999999E09 as the default restrictionAtDouble handed to the parser.
     */
    public static MaterialMoney fromString(String amount, Currency2 currency) {
        return fromString(amount, 9.99999999999E09, currency);
    }

    public static MaterialMoney fromString(String amount, double restrictionAtDouble, Currency2 currency) {
        return new MaterialMoney(NumberUtils.getDoubleAccordingToFlavorFrom(amount, restrictionAtDouble), currency);
    }

    /**
     * Rounds twice, since getRawAmount has already applied roundNumberAccordingToFlavor once.
     */
    public static String rawAmountRoundedAsString(MaterialMoney materialMoney) {
        double rounded = NumberUtils.roundNumberAccordingToFlavor(getRawAmount(materialMoney));
        return String.valueOf(rounded);
    }

    public static String getRawCurrencyCode(MaterialMoney materialMoney) {
        return materialMoney.currency.isoCode;
    }

}
