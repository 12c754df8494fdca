/*
 * A visitor over thirteen node types, with one visit overload per type, each returning R and
 * receiving a caller-supplied D.
 */
package o;

public interface NodeVisitor<R, D> {
    R visit(DataFormatException node, D data);

    R visit(SimpleSummaryItemViewBinding node, D data);

    R visit(assertValueSequence node, D data);

    R visit(challenges node, D data);

    R visit(TypeContext node, D data);

    R visit(setOverflowPolicy node, D data);

    R visit(createPendingResult node, D data);

    R visit(delimiterOffset node, D data);

    R visit(getInterfaceName node, D data);

    R visit(BufferinputStream1 node, D data);

    R visit(getFillColor node, D data);

    R visit(ReceiptShareFragmentBinding node, D data);

    R visit(access8900 node, D data);
}
