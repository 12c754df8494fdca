/*
 * Holds a Payload. The no-argument constructor passes null, which makes the other constructor
 * configure a new Payload built around this object, and get returns the payload field.
 */
package o;

public final class AppMeasurementModule_ProvidesSubsriberFactory extends BaseData {
    private static final long serialVersionUID = -1;

    public AppMeasurementModule_ProvidesSubsriberFactory() {
        this((Payload) null);
    }

    public AppMeasurementModule_ProvidesSubsriberFactory(Payload backingData) {
        super(backingData);
        if (backingData == null) {
            configure(new Payload(this));
        }
    }

    @Override
    public DataHolder get() {
        return (Payload) this.payload;
    }
}
