/*
 * Constant expression that holds a double; evaluating it returns the context state's current
 * value, not the stored double.
 */
package o;

public final class DoubleConstant extends ConstantExpression<Double> {
    public DoubleConstant(double d) {
        super(Double.valueOf(d));
    }

    @Override
    public final Expression evaluate(final EvalContext context) {
        Checks.checkParam(context, "");
        SimpleExpression expression = context.getState().getValue();
        Checks.checkExpression(expression, "");
        return (Expression) expression;
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append(((Number)getValue()).doubleValue()).append(".toDouble()").toString();
    }
}
