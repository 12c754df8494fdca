/*
 * Marks the end of a sequence in the event stream, keeping its start and end marks and reporting
 * Event.Kind.SequenceEnd.
 */
package o;

public final class SequenceEndEvent extends EndEvent {
    public SequenceEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public final Event.Kind getKind() {
        return Event.Kind.SequenceEnd;
    }
}
