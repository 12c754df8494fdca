/*
 * Holds a mutable pair of horizontal and vertical scale factors that start at 1.
 */
package o;

/**
 * Two-dimensional scaling factors.
 */
public final class AuthServiceGsonAdapterDeclarations {

  public float scaleX;

  public float scaleY;

  public AuthServiceGsonAdapterDeclarations() {
    this(1f, 1f);
  }

  public AuthServiceGsonAdapterDeclarations(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @Override
  public String toString() {
    // The values are joined with no separator, so 1.5 and 2.0 print as 1.52.0.
    return scaleX + "" + scaleY;
  }
}
