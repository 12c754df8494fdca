package o;

final class Bounds2 {

  final Anchor anchor;
  final Range start;
  final Range end;

  /**
   * All three parts must be non-null. The final fields keep the same references for the object's
   * lifetime.
   */
  public Bounds2(Anchor anchor, Range start, Range end) {
    Checks.checkNotNull(anchor, "");
    Checks.checkNotNull(start, "");
    Checks.checkNotNull(end, "");
    this.anchor = anchor;
    this.start = start;
    this.end = end;
  }
}
