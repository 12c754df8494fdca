/*
 * Represents a discount that takes a fixed percentage off a money amount, passing the computed
 * share through MoneyConverter2 before subtracting it. Validation at construction and a quantity
 * check on apply limit how it can be used.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

public final class PercentageDiscount extends Discount {
    private final MoneyConverter2 moneyConverter;
    public double percentage;

    public PercentageDiscount(int i, String str, double d, MoneyConverter2 convertMoney) {
        super(i, str);
        kotlin.jvm.internal.Intrinsics.checkNotNull(str, "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(convertMoney, "");
        this.moneyConverter = convertMoney;
        // The accepted range is above 0 up to 99 inclusive: 0.5 and 99 pass, while 0, -5 and 99.5
        // throw.
        if (d <= 0.0d || d > 99.0d) {
            throw new IllegalArgumentException("El porcentaje de descuento " + d + " es invalido. Min = 0 / Max = 99");
        }
        this.percentage = d;
    }

    public PercentageDiscount(String str, double d, MoneyConverter2 convertMoney) {
        // Delegates with 0 as the int argument, so the percentage range check runs before the null
        // checks below.
        this(0, str, d, convertMoney);
        kotlin.jvm.internal.Intrinsics.checkNotNull(str, "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(convertMoney, "");
    }

    @Override // o.Discount
    public final MaterialMoney apply(MaterialMoney materialMoney, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(materialMoney, "");
        // Only a quantity of exactly 1 is accepted; any other count throws instead of stacking the
        // discount.
        if (i == 1) {
            MaterialMoney moneyToDiscount = materialMoney;
            return moneyToDiscount.subtract(this.moneyConverter.convert(moneyToDiscount.percentage(this.percentage)));
        }
        throw new IllegalArgumentException("Queriendo aplicar una cantidad distinta de 1 de descuentos");
    }

    @Override // o.Discount
    public final boolean isEquivalent(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equivalence requires the exact same runtime class, a percentage equal under
        // Double.compare, and the superclass's own equivalence check.
        if (obj == null || !kotlin.jvm.internal.Intrinsics.areEqual(getClass(), obj.getClass()) || Double.compare(((PercentageDiscount) obj).percentage, this.percentage) != 0 || !super.isEquivalent(obj)) {
            return false;
        }
        return true;
    }
}
