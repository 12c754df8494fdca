/*
 * Abstract type exposing the inherited toString as its Joda-Convert string form.
 */
package o;

import org.joda.convert.ToString;

public abstract class getLogoResource extends SecT283R1Curve implements MaterialTimePickerBuilder {
    @Override
    @ToString
    public String toString() {
        return super.toString();
    }
}
