package o;

/** The extension registry that MessageFactory.withRegistry binds a factory to. It declares no members. */
public final class ExtensionRegistry {
}
