/*
 * Declares a section type adding no members beyond BaseSection.
 */
package support;

public interface Section extends BaseSection {
}
