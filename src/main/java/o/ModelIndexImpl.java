/*
 * Indexes a provider's roots, elements and leaves by key, after passing each through a
 * caller-supplied node filter. The constructor builds three LinkedHashMap snapshots in provider
 * order. Roots that pass the item filter are grouped into per-key lists, while elements and leaves
 * keep one entry per key. The item filter adds one rule to the node filter: it drops childless
 * no-argument toString and hashCode members, and equals members whose one parameter is
 * java.lang.Object. Lookups by key read the snapshots, but getItemKeys and getElementKeys filter
 * the provider again on every call, while getLeafKeys returns the leaf snapshot's keys.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

public final class ModelIndexImpl implements ModelIndex {

    /**
     * Package-private so the nested ItemFilter can reach it through its owner; it also filters
     * elements and leaves.
     */
    final Function1<Node, Boolean> nodeFilter;
    private final ModelProvider provider;
    /**
     * Several roots can share a key, so each key maps to a list in encounter order.
     */
    private final Map<Key, List<Item>> itemsByKey;
    /**
     * Holds one element per key; a later element with an equal key replaces the earlier one.
     */
    private final Map<Key, Element> elementsByKey;
    private final Map<Key, Leaf> leavesByKey;
    /**
     * The node filter plus the member exclusions in ItemFilter; applied to roots only.
     */
    private final Function1<Item, Boolean> itemFilter;

    public ModelIndexImpl(ModelProvider provider, Function1<? super Node, Boolean> function1) {
        Checks.checkParam(provider, "");
        Checks.checkParam(function1, "");
        this.provider = provider;
        nodeFilter = (Function1<Node, Boolean>) function1;

        // Returns false when the node filter rejects the item or when the item is one of the
        // excluded members, and true otherwise.
        final class ItemFilter extends LambdaBase implements Function1 {
            private ModelIndexImpl owner;

            @Override
            public final java.lang.Object invoke(java.lang.Object obj) {
                Item item = (Item) obj;
                Checks.checkParam(item, "");
                boolean flag = owner.nodeFilter.invoke(item).booleanValue();
                boolean flag1 = false;
                if (flag) {
                    Node node = (Node) item;
                    Checks.checkParam(node, "");
                    // Only childless items are checked by name; an item with children is kept
                    // whenever the node filter passes it.
                    if (node.getChildren().isEmpty() && node instanceof Item) {
                        Item member = (Item) node;
                        String name = member.getKey().getName();
                        // hash codes of "toString", "equals" and "hashCode"
                        int hashCode = name.hashCode();
                        if (hashCode != -1776922004) {
                            if (hashCode == -1295482945) {
                                if (name.equals("equals")) {
                                    List params = member.getParams();
                                    Checks.checkParam(params, "");
                                    int size = params.size();
                                    ClassTarget classTarget = null;
                                    // Only a member with exactly one parameter can match; with
                                    // zero or two parameters, parameter stays null and the item is
                                    // kept.
                                    Parameter parameter = (Parameter) (size == 1 ? params.get(0) : null);
                                    Target target;
                                    if (parameter != null) {
                                        target = parameter.getTarget();
                                    } else {
                                        target = null;
                                    }
                                    if (target instanceof ClassTarget) {
                                        classTarget = (ClassTarget) target;
                                    }
                                    if (classTarget != null) {
                                        TargetType type = classTarget.getType();
                                        if (type instanceof ModelProvider) {
                                            Meta meta = ((ModelProvider) type).getMeta();
                                            // An equals whose only parameter targets a class named
                                            // java.lang.Object is excluded.
                                            if (meta != null
                                                    && Checks.checkEqual((java.lang.Object) meta.getName(),
                                                    (java.lang.Object) "java.lang.Object")) {
                                                return flag1;
                                            }
                                        }
                                    }
                                }
                                // Any other equals overload, or a different name with the same
                                // hash, is kept.
                                flag1 = true;
                                return flag1;
                            }
                            // hashCode goes on to the parameter check below, as toString does;
                            // every other name is kept.
                            if (hashCode != 147696667 || !name.equals("hashCode")) {
                                flag1 = true;
                                return flag1;
                            }
                        } else if (!name.equals("toString")) {
                            flag1 = true;
                            return flag1;
                        }
                        // Reached only for toString or hashCode, which are kept when they have
                        // parameters and excluded when they have none; toString() is dropped but
                        // toString(int) is kept.
                        if (!member.getParams().isEmpty()) {
                            flag1 = true;
                        }
                    } else {
                        flag1 = true;
                    }
                }
                return flag1;
            }

            ItemFilter(ModelIndexImpl modelindeximpl) {
                super(1);
                owner = modelindeximpl;
            }
        }

        itemFilter = (Function1) new ItemFilter(this);
        Iterable roots = (Iterable) provider.getRoots();
        Checks.checkParam(roots, "");
        LazySequence rootSequence = (LazySequence) new IterableSequence(roots);
        Checks.checkParam(rootSequence, "");
        Checks.checkParam(itemFilter, "");
        // Roots pass through itemFilter before they are grouped.
        LazySequence filteredRoots = (LazySequence) new FilteredSequence<>(rootSequence, true, itemFilter);
        Map map = (Map) new LinkedHashMap<>();
        Iterator iterator = filteredRoots.iterator();
        // Groups by key in first-seen order; roots a1 and a2 with key k1 and b with key k2 give
        // {k1: [a1, a2], k2: [b]}.
        while (iterator.hasNext()) {
            java.lang.Object next = iterator.next();
            Key key = ((Item) next).getKey();
            java.lang.Object group = map.get(key);
            if (group == null) {
                group = (List) new ArrayList<>();
                map.put(key, group);
            }
            ((List) group).add(next);
        }
        itemsByKey = map;

        Iterable elements = (Iterable) this.provider.getElements();
        Checks.checkParam(elements, "");
        LazySequence elementSequence = (LazySequence) new IterableSequence(elements);
        Function1<Node, Boolean> elementFilter = nodeFilter;
        Checks.checkParam(elementSequence, "");
        Checks.checkParam(elementFilter, "");
        LazySequence filteredElements = (LazySequence) new FilteredSequence<>(elementSequence, true, elementFilter);
        Map map1 = (Map) new LinkedHashMap<>();
        Iterator iterator1 = filteredElements.iterator();
        while (iterator1.hasNext()) {
            java.lang.Object next = iterator1.next();
            // put overwrites, so the last element with a given key wins.
            map1.put(((Element) next).getKey(), next);
        }
        elementsByKey = map1;

        Iterable<Leaf> leaves = (Iterable) this.provider.getLeaves();
        Function1<Node, Boolean> leafFilter = nodeFilter;
        Collection collection = (Collection) new ArrayList<>();
        // Leaves are filtered eagerly into a list, so their count is known before the map is
        // sized.
        for (java.lang.Object leaf : leaves) {
            if ((Boolean) ((Function1) leafFilter).invoke(leaf)) {
                collection.add(leaf);
            }
        }
        Iterable filteredLeaves = (Iterable) (List) collection;
        Checks.checkParam(filteredLeaves, "");
        int capacity = MapCapacity.mapCapacity(((Collection) filteredLeaves).size());
        // Initial capacity is whatever mapCapacity returns for the leaf count, raised to at least
        // 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map2 = (Map) new LinkedHashMap<>(initialCapacity);
        for (java.lang.Object leaf : filteredLeaves) {
            // As with elements, a later leaf with an equal key replaces the earlier one.
            map2.put(((Leaf) leaf).getKey(), leaf);
        }
        leavesByKey = map2;
    }

    @Override
    public final Collection<Item> getItems(Key key) {
        Checks.checkParam(key, "");
        List<Item> list = itemsByKey.get(key);
        // A key with no items yields the shared Empty.list instead of null.
        return (Collection) (list == null ? (List) Empty.list : list);
    }

    @Override
    public final Set<Key> getItemKeys() {
        // Rebuilt from the provider instead of read from itemsByKey, so it reflects the roots the
        // provider reports at call time.
        Iterable roots = (Iterable) provider.getRoots();
        Checks.checkParam(roots, "");
        LazySequence rootSequence = (LazySequence) new IterableSequence(roots);
        Function1<Item, Boolean> itemFilter = this.itemFilter;
        Checks.checkParam(rootSequence, "");
        Checks.checkParam(itemFilter, "");
        LazySequence filteredRoots = (LazySequence) new FilteredSequence<>(rootSequence, true, itemFilter);
        // The LinkedHashSet drops duplicate keys and keeps first-seen order.
        Collection<Key> collection = (Collection) (Set) new LinkedHashSet<>();
        Iterator iterator = filteredRoots.iterator();
        while (iterator.hasNext()) {
            collection.add(((Item) iterator.next()).getKey());
        }
        return (Set) collection;
    }

    @Override
    public final Element getElement(Key key) {
        Checks.checkParam(key, "");
        // null when no element with this key passed the filter at construction.
        return elementsByKey.get(key);
    }

    @Override
    public final Set<Key> getElementKeys() {
        Iterable elements = (Iterable) provider.getElements();
        Checks.checkParam(elements, "");
        LazySequence elementSequence = (LazySequence) new IterableSequence(elements);
        Function1<Node, Boolean> function = nodeFilter;
        Checks.checkParam(elementSequence, "");
        Checks.checkParam(function, "");
        // Same filtering as the constructor, run again on the provider's current elements.
        LazySequence filteredElements = (LazySequence) new FilteredSequence<>(elementSequence, true, function);
        Collection<Key> collection = (Collection) (Set) new LinkedHashSet<>();
        Iterator iterator = filteredElements.iterator();
        while (iterator.hasNext()) {
            collection.add(((Element) iterator.next()).getKey());
        }
        return (Set) collection;
    }

    @Override
    public final Set<Key> getLeafKeys() {
        // LinkedHashMap.keySet is a view backed by leavesByKey, so removing keys through it
        // removes leaves from the index.
        return leavesByKey.keySet();
    }

    @Override
    public final Leaf getLeaf(Key key) {
        Checks.checkParam(key, "");
        // null for keys missing from the leaf snapshot taken at construction.
        return leavesByKey.get(key);
    }
}
