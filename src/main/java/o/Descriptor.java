package o;

/** What MessageFactory.getDescriptor hands out; AbstractHost caches and lists them by target id. It declares no members. */
public interface Descriptor {
}
