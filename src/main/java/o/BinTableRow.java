/*
 * Immutable holder of a fill's settings (style, fill rule, colour stops, opacity, two points,
 * label and an enabled flag) that can turn itself into render content.
 */
package o;

import android.graphics.Path;

public final class BinTableRow implements BinTable {
  public final FillStyle maker;
  public final Path.FillType fillType;
  public final ColorStops amount;
  public final OpacityValue debug;
  public final PointValue primary;
  public final PointValue secondary;
  public final String label;
  public final boolean enabled;
  private final FloatValue cache1 = null;
  private final FloatValue cache2 = null;

  public BinTableRow(String label, FillStyle maker, Path.FillType fillType, ColorStops amount, OpacityValue debug, PointValue primary, PointValue secondary, boolean enabled) {
    this.maker = maker;
    this.fillType = fillType;
    this.amount = amount;
    this.debug = debug;
    this.primary = primary;
    this.secondary = secondary;
    this.label = label;
    this.enabled = enabled;
  }

  @Override
  public final RenderContent createContent(Renderer renderer, RenderLayer layer) {
    // Each call builds a new FillRenderContent bound to this row, so the content sees whatever
    // settings were fixed at construction.
    return new FillRenderContent(renderer, layer, this);
  }
}
