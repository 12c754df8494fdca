package o;

/** The key template that KeyTemplateParts holds. It declares no members. */
public final class KeyTemplate {
}
