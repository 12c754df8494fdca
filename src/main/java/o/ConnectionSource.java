/*
 * Narrows getElement to return a ConnectionElement and adds a getter for a value descriptor.
 */
package o;

public interface ConnectionSource extends ViewExtensionsKt {
    @Override
    ConnectionElement getElement();

    ValueDescriptor getValueDescriptor();
}
