/*
 * Abstract element built from two ElementRef values, primary and secondary. It forwards its change
 * registry, info, items, flag and attributes to whichever ref the subclass returns from
 * delegate(). toString goes through the default Renderer, and subclasses supply the render method
 * itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PairElement extends BaseElement implements ElementNode {
    public final ElementRef primary;
    public final ElementRef secondary;

    /**
     * Every forwarding getter calls this again, so the subclass decides per call which of the two
     * refs answers.
     */
    public abstract ElementRef delegate();

    public PairElement(ElementRef primary, ElementRef secondary) {
        // Both refs are rejected when null before anything is stored.
        Intrinsics.checkNotNullParameter(primary, "");
        Intrinsics.checkNotNullParameter(secondary, "");
        super((byte) 0);
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ChangeRegistry getChangeRegistry() {
        return delegate().getChangeRegistry();
    }

    @Override
    public final ElementInfo getInfo() {
        return delegate().getInfo();
    }

    @Override
    public final List<Item> getItems() {
        return delegate().getItems();
    }

    @Override
    public boolean isFlagSet() {
        return delegate().isFlagSet();
    }

    @Override
    public Attributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public String toString() {
        return Renderer.DEFAULT.render((Renderable) this);
    }

    public abstract String render(Renderer renderer, RenderContext renderContext);
}
