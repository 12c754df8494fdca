/*
 * Builds a string resolver from a metadata string table and a string array. The super call
 * receives the strings, a set made from the table's name indices, and the expanded records. The
 * helpers are static because they must run inside the super-call arguments.
 */
package support;

import java.util.List;
import java.util.Set;

public final class StringTableResolver extends StringTableResolverBase {
    private final MetadataProto.StringTable table;

    public StringTableResolver(MetadataProto.StringTable content, String[] strArr) {
        super(strArr, createSet(strArr, content), RecordExpansion.expand(checkList(content.records)));
        // The original table is kept alongside what the superclass derived from it.
        this.table = content;
    }

    // Checks the arguments and builds the index set before the super call.
    private static Set createSet(String[] strArr, MetadataProto.StringTable content) {
        NullChecks.checkParameter(content, "");
        NullChecks.checkParameter(strArr, "");
        List<Integer> list = content.nameIndices;
        Set set;
        // An empty index list maps to the shared empty set instead of a new collection.
        if (list.isEmpty()) {
            set = (Set) EmptySet.INSTANCE;
        } else {
            NullChecks.checkNotNull(list);
            set = CollectionHelpers.toSet(list);
        }
        return set;
    }

    private static List<MetadataProto.StringTable.Record> checkList(List<MetadataProto.StringTable.Record> list) {
        NullChecks.checkValue(list, "");
        return list;
    }
}
