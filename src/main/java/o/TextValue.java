package o;

/** The type URL, value, output prefix and description parts of KeyTemplateParts. It declares no members. */
public final class TextValue {
}
