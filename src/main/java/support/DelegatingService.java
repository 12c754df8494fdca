/*
 * Implements ServiceApi by forwarding to one ProxyInvoker, which the constructor builds and starts
 * from the environment's root context. Most accessors call the matching delegate method directly.
 * Parent, child, icon, root, sibling, service, dirty flag and expiry instead go through
 * ProxyInvoker's static dispatch, passing the invoker, any key, two fixed integers and the
 * invoker's identity hash, then casting the result. Key and collection arguments are null-checked
 * before use. The delegate is final and set once, so every call shares the same started invoker.
 */
package support;

import java.util.Collection;
import java.util.List;

public final class DelegatingService implements ServiceApi {
    private final ProxyInvoker delegate;

    public DelegatingService() {
        // Environment.INSTANCE must already hold a root context that is a Root; otherwise this
        // cast throws ClassCastException.
        Root rootContext = (Root) Environment.INSTANCE.getRootContext();
        Deserializer.Config config = Deserializer.DEFAULT_CONFIG;
        final ProxyInvoker from = ProxyInvoker.create(rootContext,
        Deserializer.Config.defaults(), Timestamp.OPEN,
                Flags.NETWORK_MODULE, true, Label.fromString(ErrorKind.ERROR_PROPERTY.getDebugText()),
                Node.Builder.DECLARATION, Suspend.NONE);
        Environment environment = Environment.INSTANCE;
                // start runs before the field is assigned. If it throws, construction fails and no
                // instance exists with an unstarted delegate.
                from.start(Environment.getDefaultKey(), (List) Defaults.EMPTY_LIST, null,
                       null, (List) Defaults.EMPTY_LIST);
        this.delegate = from;
    }

    @Override
    public Metadata findMetadata(LookupKey key) {
        // The key is checked before any work, so dispatch never receives a null key.
        Checks.notNull(key,"");
        ProxyInvoker invoker = delegate;
        // findMetadata, getChild and getSibling pass the same two integers and the same arguments,
        // and differ only in how they cast the result. The intermediate cast to ServiceApi means a
        // non-null result must implement both ServiceApi and Metadata, or a ClassCastException is
        // thrown.
        return (Metadata)(ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker, key},
                -568772148, 568772148,
               System.identityHashCode(invoker)
        );
    }

    @Override
    public Node getParent() {
        ProxyInvoker invoker = delegate;
        // getIcon, getRoot and getService use this same keyless call. Here a non-null result must
        // be both a ServiceApi and a Node.
        return (Node)(ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker}, 423272667,
                -423272664, System.identityHashCode(invoker));
    }

    @Override
    public Child getChild(LookupKey key) {
        Checks.notNull(key,"");
        ProxyInvoker invoker = delegate;
        return (Child)(ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker, key},
                -568772148, 568772148,
               System.identityHashCode(invoker)
        );
    }

    @Override
    public Icon getIcon() {
        ProxyInvoker invoker = delegate;
        return (Icon)(ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker}, 423272667,
                -423272664, System.identityHashCode(invoker));
    }

    @Override
    public Root getRoot() {
        ProxyInvoker invoker = delegate;
        return (Root)(ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker}, 423272667,
                -423272664, System.identityHashCode(invoker));
    }

    @Override
    public ServiceApi getSibling(LookupKey key) {
        Checks.notNull(key,"");
        ProxyInvoker invoker = delegate;
        return (ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker, key},
                -568772148, 568772148,
                System.identityHashCode(invoker)
        );
    }

    @Override
    public void addAll(Collection<? extends Node> nodes) {
        Checks.notNull(nodes,"");
        // Unlike the lookups above, adding nodes calls the delegate directly once the collection
        // is checked.
        this.delegate.addAll(nodes);
    }

    @Override
    public boolean isCached() {
        return this.delegate.isCached();
    }

    @Override
    public boolean isDirty() {
        ProxyInvoker invoker = delegate;
        // The Boolean returned by dispatch is unboxed, so a null result would throw
        // NullPointerException.
        return (Boolean) ProxyInvoker.dispatch(new java.lang.Object[]{invoker}, -1604219067, 1604219074, System.identityHashCode(invoker));
    }
    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return this.delegate.isLeaf();
    }

    @Override
    public boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public Bounds getBounds() {
        return this.delegate.getBounds();
    }

    @Override
    public List<Element> getElements() {
        return this.delegate.getElements();
    }

    @Override
    public <V> V query(Icon.Query<V> key) {
        return this.delegate.query(key);
    }

    @Override
    public List<Access> getAccesses() {
        return this.delegate.getAccesses();
    }

    @Override
    public Length getLength() {
        return this.delegate.getLength();
    }

    @Override
    public Suspend getSuspendState() {
        return this.delegate.getSuspendState();
    }

    @Override
    public SummaryItem getSummaryItem() {
        return this.delegate.getSummaryItem();
    }

    @Override
    public Length getSize() {
        return this.delegate.getSize();
    }

    @Override
    public Collection<? extends ServiceApi> getServices() {
        return this.delegate.getServices();
    }

    @Override
    public ServiceApi getService() {
        ProxyInvoker invoker = delegate;
        return (ServiceApi)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker}, 423272667,
                -423272664, System.identityHashCode(invoker));
    }

    @Override
    public Label getListener() {
        return this.delegate.getListener();
    }

    @Override
    public Timestamp getExpiry() {
        ProxyInvoker invoker = delegate;
        // Uses its own pair of integers, different from the lookups above, and casts the result
        // straight to Timestamp.
        return (Timestamp)ProxyInvoker.dispatch(
                new java.lang.Object[]{invoker}, -768643486,
                768643492, System.identityHashCode(invoker));
    }

    @Override
    public Node.Builder getBuilder() {
        return this.delegate.getBuilder();
    }

    @Override
    public Name getName() {
        // Calls the delegate's resolveName rather than a getName method, and casts its result to
        // Name.
        return (Name)

            this.delegate.resolveName();
    }

    @Override
    public Offset getEndOffset() {
        return this.delegate.getEndOffset();
    }

    @Override
    public Offset getStartOffset() {
        return this.delegate.getStartOffset();
    }

    @Override
    public Counter getCount() {
        return this.delegate.getCount();
    }

    @Override
    public List<Offset> getOffsets() {
        return this.delegate.getOffsets();
    }

    @Override
    public Root getRootCopy() {
        return this.delegate.getRootCopy();
    }

    @Override
    public Accessor<?> getAccessor() {
        return this.delegate.getAccessor();
    }

    @Override
    public Counter getCounter() {
        return this.delegate.getCounter();
    }

    @Override
    public Deserializer getDeserializer() {
        Deserializer deserializer = this.delegate.getDeserializer();
        Checks.notNullValue(deserializer, "");
        return deserializer;
    }

    @Override
    public List<Header> getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public Node createNode(Root root, Timestamp timestamp, Bounds bounds, Node.Builder builder) {

       // Passes false as an extra fifth argument to the delegate's createNode, then casts the
       // returned object to Node.
       final Node node = (Node) this.delegate
              .createNode(root, timestamp, bounds,
                      builder, false);
       return node;
    }

    @Override
    public <R, D> R apply(Transform<R, D> transform, D data) {
        return this.delegate.apply(transform, data);
    }
}
