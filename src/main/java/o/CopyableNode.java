/*
 * Node contract for copying, listing entries, pairing with a TwofishEngine and exposing typed
 * values.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface CopyableNode extends NodeElement, NodeContainer {

    CopyableNode copy();

    List<NodeEntry> entries();

    CopyableNode withEngine(TwofishEngine encoder);

    SimpleSummaryItemViewBinding binding();

    IntegerValue firstInteger();

    IntegerValue secondInteger();

    NameValue nameValue();

    /**
     * Narrows the inherited return type, so children are CopyableNode too.
     */
    @Override
    Collection<? extends CopyableNode> children();
}
