/*
 * Collects a run of consecutive comment events from an event source. collect peeks at the next
 * event, and while it is a comment of one of the watched types, it consumes that event and wraps
 * it as a CommentLine. The source is wrapped in a Queue view where only peek and poll work, mapped
 * to peekEvent and nextEvent; offer, iterator and size throw. takeResults hands over the collected
 * lines and starts a fresh list, so each call returns only lines collected since the previous
 * call.
 */
package o;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public final class ProximityCollector {
    public List<CommentLine> results;
    private final Queue<Event> pending;
    private final CommentType[] watched;

    /**
     * With no watched types, collect never consumes an event.
     */
    public ProximityCollector(final EventSource pending, CommentType... watched) {
        this.pending = new AbstractQueue<Event>() {
            @Override
            public final boolean offer(Event event) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final Iterator<Event> iterator() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final int size() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final Event peek() {
                return (Event) pending.peekEvent();
            }

            @Override
            public final Event poll() {
                return (Event) pending.nextEvent();
            }
        };
        this.watched = watched;
        this.results = new ArrayList<>();
    }


    public final List<CommentLine> takeResults() {
        try {
            return results;
        } finally {
            // The finally block swaps in a new list only after the old reference has been fixed as
            // the return value.
            results = new ArrayList<>();
        }
    }

    public final ProximityCollector collect() {
        while (true) {
            Event peek = this.pending.peek();
            // Stops at the end of input or at the first event that is not a comment, leaving that
            // event unread for other consumers.
            if (peek == null || peek.type() != Event.Type.Comment) {
                return this;
            }
            CommentEvent comment = (CommentEvent) peek;
            boolean matches;
            CommentType[] types = this.watched;
            int length = types.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    matches = false;
                    break;
                } else if (comment.commentType == types[i]) {
                    matches = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!matches) {
                return this;
            }
            // The event was only peeked so far; poll now consumes the same event.
            this.results.add(new CommentLine((CommentEvent) this.pending.poll()));
        }
    }
}
