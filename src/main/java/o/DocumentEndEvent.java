/*
 * Event that spans a start and end position and reports its type as DocumentEnd.
 */
package o;

public final class DocumentEndEvent extends X9ECParametersHolder {
    public DocumentEndEvent(Position start, Position end) {
        super(start, end);
    }

    @Override
    public final X9ECParametersHolder.EventType getEventType() {
        return X9ECParametersHolder.EventType.DocumentEnd;
    }
}
