/*
 * Holds a fixed set of six qualified ids and one marker id, all built once in the static
 * initializer and returned by static getters. hasTargetEntry walks an EntrySource with a visitor
 * and reports whether any visited id equals the target id from TargetIds. The private constructor
 * leaves INSTANCE as the only object of this class.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EnablementTokenResult {
    private static final Set<QualifiedId> SPECIAL_IDS;
    private static final QualifiedId MARKER_ID;
    public static final EnablementTokenResult INSTANCE = new EnablementTokenResult();

    private EnablementTokenResult() {
    }

    static {
        QualifiedName[] names = new QualifiedName[6];
        names[0] = SpecialNames.FIRST;
        names[1] = SpecialNames.SECOND;
        names[2] = SpecialNames.THIRD;
        names[3] = SpecialNames.FOURTH;
        names[4] = SpecialNames.FIFTH;
        names[5] = SpecialNames.SIXTH;
        Iterable<QualifiedName> nameList = ListUtils.listOf(names);
        // A LinkedHashSet keeps the ids in the order FIRST to SIXTH and merges any names that map
        // to equal ids, so the set may hold fewer than six.
        Collection ids = new LinkedHashSet();
        for (QualifiedName name : nameList) {
            ids.add(QualifiedId.of(name));
        }
        // getSpecialIds returns this same set instance to every caller.
        SPECIAL_IDS = (Set) ids;
        QualifiedId markerId = QualifiedId.of(SpecialNames.MARKER);
        MARKER_ID = markerId;
    }

    public static Set<QualifiedId> getSpecialIds() {
        return SPECIAL_IDS;
    }

    public static QualifiedId getMarkerId() {
        return MARKER_ID;
    }

    /**
     * Returns whether any entry visited from the given source equals the target id.
     */
    public static boolean hasTargetEntry(EntrySource entrySource) {
        // The anonymous visitor cannot assign a captured local, so the result goes into this
        // mutable holder instead.
        final NoSuchProviderException.BooleanRef found = new NoSuchProviderException.BooleanRef();
        entrySource.visit(new EntrySource.Visitor() {
            @Override
            public EntrySource.EntryVisitor visitEntry(QualifiedId id, EntryOrigin origin) {
                TargetIds targetIds = TargetIds.INSTANCE;
                if (Checks.areEqual(id, TargetIds.getTargetId())) {
                    found.value = true;
                }
                return null;
            }

            @Override
            public void visitEnd() {
            }
        });
        // Stays false when the source visits no entries; once any entry matches, later entries do
        // not reset it.
        return found.value;
    }
}
