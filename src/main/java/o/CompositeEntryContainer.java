/*
 * Presents a list of entry containers as one container. Emptiness, membership, lookup and
 * iteration each consult the members in list order. Lookup and iteration are lazy, so a member is
 * reached only after the earlier ones have yielded nothing or run out. The list constructor keeps
 * the caller's list itself rather than a copy, so later changes to that list show through.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeEntryContainer implements EntryContainer {
    private final List<EntryContainer> deserializers;

    @Override
    public final boolean isEmpty() {
        Iterable<EntryContainer> containers = this.deserializers;
        // With no members at all, the composite counts as empty.
        if (containers instanceof Collection && ((Collection) containers).isEmpty()) {
            return true;
        }
        // The composite is empty only if every member is empty; the first non-empty member ends
        // the scan.
        for (EntryContainer container : containers) {
            if (!container.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean hasEntry(Label labels) {
        NullChecks.checkParameter(labels, "");
        // Returns true at the first member that has the label; later members are not asked.
        for (EntryContainer container : this.deserializers) {
            if (container.hasEntry(labels)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ContainerEntry findEntry(Label labels) {
        NullChecks.checkParameter(labels, "");
        // Lazily maps each member to its lookup result, so members after the first non-null hit
        // are never queried. For example, with members [a, b], where a returns null and b returns
        // e, the result is e.
        LazySequence mapped = (LazySequence) new MappedSequence<>(new LazySequences$FromIterable(this.deserializers), new CompositeEntryContainer$LabelMapper(labels));
        // Keeps only the non-null lookups and takes the first one.
        Iterator iterator = ((LazySequence) new FilteredSequence<>(mapped, false, IsNullFunction.INSTANCE)).iterator();
        // Returns null when no member has an entry for the label.
        return (ContainerEntry) (!iterator.hasNext() ? null : iterator.next());
    }

    @Override
    public final Iterator<ContainerEntry> iterator() {
        // Chains the members' iterators end to end in list order, so an entry found in two members
        // is yielded twice.
        return ((LazySequence) new FlatMappedSequence<>(new LazySequences$FromIterable(this.deserializers), CompositeEntryContainer$AsIterable.INSTANCE, SequenceIteratorFunction.INSTANCE)).iterator();
    }

    public CompositeEntryContainer(List<? extends EntryContainer> list) {
        NullChecks.checkParameter(list, "");
        this.deserializers = (List<EntryContainer>) list;
    }

    /**
     * Convenience form that wraps the array in a list and delegates to the list constructor.
     */
    public CompositeEntryContainer(EntryContainer... deserializers) {
        this((List) ArrayHelpers.asList(deserializers));
    }
}
