/*
 * Extends DefaultProvider with a descriptor getter and a method taking an ExtensionRegistry.
 */
package o;

public interface MessageFactory extends DefaultProvider {
    Descriptor getDescriptor();

    MessageFactory withRegistry(ExtensionRegistry extensionRegistry);
}
