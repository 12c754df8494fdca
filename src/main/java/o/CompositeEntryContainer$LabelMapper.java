/*
 * Function bound to one label that asks each container it receives for that label's entry; the
 * composite container maps its members through it.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class CompositeEntryContainer$LabelMapper extends LambdaBase implements Function1<EntryContainer, ContainerEntry> {
    private Label labels;

    @Override
    public final ContainerEntry invoke(EntryContainer container) {
        NullChecks.checkParameter(container, "");
        return container.findEntry(this.labels);
    }

    CompositeEntryContainer$LabelMapper(Label labels) {
        super(1);
        this.labels = labels;
    }
}
