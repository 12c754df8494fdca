/*
 * Tests whether the characters between two offsets of a sequence match.
 */
package app;

public interface RegionMatcher {
  boolean matchesRegion(CharSequence charSequence, int startOffset, int endOffset);
}
