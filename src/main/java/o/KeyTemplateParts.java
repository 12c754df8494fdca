/*
 * Holds a KeyTemplate together with four TextValue parts: type URL, value, output prefix and
 * description.
 */
package o;

public final class KeyTemplateParts {
  /**
   * Stores each argument as given, with no null checks.
   */
  KeyTemplateParts(
        KeyTemplate keyTemplate,
        TextValue typeUrl,
        TextValue value,
        TextValue outputPrefix,
        TextValue description) {
    this.keyTemplate = keyTemplate;
    this.typeUrl = typeUrl;
    this.value = value;
    this.outputPrefix = outputPrefix;
    this.description = description;
  }

  public final KeyTemplate keyTemplate;

  public final TextValue typeUrl;

  public final TextValue value;
  public final TextValue outputPrefix;
  public final TextValue description;
}
