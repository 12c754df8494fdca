/*
 * Expander that turns each PlanElement into an Iterable by delegating to the PaymentPlansDto it
 * holds.
 */
package o;

final class PaymentPlansTransform implements Expansions.Expander {
    private final PaymentPlansDto dto;

    public PaymentPlansTransform(PaymentPlansDto dto) {
        this.dto = dto;
    }

    @Override
    public final Iterable expand(Object obj) {
        return PaymentPlansDto.access$13100(this.dto, (PlanElement) obj);
    }
}
