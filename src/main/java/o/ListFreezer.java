/*
 * Marks a ListNode-backed list as immutable and returns it. A list whose size is zero or less is
 * replaced by the shared ListNode.EMPTY_LIST.
 */
package o;

import java.util.List;

public class ListFreezer {
    public static final <E> List<E> freeze(List<E> list) {
        Checks.checkNotNull(list, "");
        // A list that is not a ListNode fails at this cast.
        ListNode listNode = (ListNode) list;
        // A pending value gives IllegalStateException. A node that is already immutable, or whose
        // next node is immutable, gives UnsupportedOperationException.
        if (listNode.pendingValue == null) {
            if (listNode.immutable) {
                throw new UnsupportedOperationException();
            }
            ListNode listNode2 = listNode.next;
            if (listNode2 == null || !listNode2.immutable) {
                listNode.immutable = true;
                if (listNode.size <= 0) {
                    listNode = ListNode.EMPTY_LIST;
                }
                return (List) listNode;
            }
            throw new UnsupportedOperationException();
        }
        throw new IllegalStateException();
    }
}
