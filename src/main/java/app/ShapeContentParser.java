/*
 * Parses one shape object from a Lottie animation JSON into ShapeData by reading its "ty" tag and
 * handing off to the parser for that type. The reader is consumed as a stream. Fields before "ty"
 * are scanned, and "d" is kept as an int that only the ellipse parser receives. Once the type is
 * read, the chosen parser continues reading the same open object. Afterwards any leftover values
 * are skipped and the object is closed, leaving the reader after this object.
 */
package app;

import java.io.IOException;

final class ShapeContentParser {
  /**
   * The order of these names fixes the indices selectName returns: 0 for "ty" and 1 for "d".
   */
  private static final JsonTokenReader.JsonReaderOptions NAMES =
      JsonTokenReader.JsonReaderOptions.of("ty", "d");

  static ShapeData parse(JsonTokenReader jsonTokenReader, LottieComposition composition)
      throws IOException {
    String type = null;
    // Stays 2 when "d" is missing or appears after "ty", because scanning stops as soon as the
    // type is read.
    int color = 2;
    jsonTokenReader.beginObject();
    loop:
    while (jsonTokenReader.hasNext()) {
      switch (jsonTokenReader.selectName(NAMES)) {
        case 0:
          type = jsonTokenReader.nextString();
          // The type's own parser reads the rest of this object.
          break loop;
        case 1:
          color = jsonTokenReader.nextInt();
          break;
        default:
          jsonTokenReader.skipName();
          jsonTokenReader.skipValue();
      }
    }
    // With no "ty" field there is no shape to build, and null is returned.
    if (type == null) {
      return null;
    }

    ShapeData shape = null;
    switch (type) {
      case "gr":
        shape = GroupParser.parse(jsonTokenReader, composition);
        break;
      case "st":
        shape = StrokeParser.parse(jsonTokenReader, composition);
        break;
      case "gs":
        shape = GradientStrokeParser.parse(jsonTokenReader, composition);
        break;
      case "fl":
        shape = FillParser.parse(jsonTokenReader, composition);
        break;
      case "gf":
        shape = GradientFillParser.parse(jsonTokenReader, composition);
        break;
      case "tr":
        shape = TransformParser.parse(jsonTokenReader, composition);
        break;
      case "sh":
        shape = ShapeParser.parse(jsonTokenReader, composition);
        break;
      case "el":
        shape = EllipseParser.parse(jsonTokenReader, composition, color);
        break;
      case "rc":
        shape = RectangleParser.parse(jsonTokenReader, composition);
        break;
      case "tm":
        shape = TrimPathParser.parse(jsonTokenReader, composition);
        break;
      case "sr":
        shape = StarParser.parse(jsonTokenReader, composition);
        break;
      case "mm":
        shape = MergePathsParser.parse(jsonTokenReader);
        // The same message is logged and also added to the composition's warnings, so it is
        // visible both in logs and on the parsed result.
        Logger.warning("Animation contains merge paths. Merge paths are only supported on " +
                "KitKat+ and must be manually enabled by calling " +
                "enableMergePathsForKitKatAndAbove().");
        composition.warnings.add("Animation contains merge paths. Merge paths are only " +
            "supported on KitKat+ and must be manually enabled by calling " +
            "enableMergePathsForKitKatAndAbove().");
        break;
      case "rp":
        shape = RepeaterParser.parse(jsonTokenReader, composition);
        break;
      // An unrecognised type leaves shape null, but the remaining fields are still drained below
      // so the reader stays aligned.
      default:
        Logger.warning("Unknown shape type " + type);
    }

    // Skips whatever the type parser left unread so that endObject meets the end of this object.
    while (jsonTokenReader.hasNext()) {
      jsonTokenReader.skipValue();
    }
    jsonTokenReader.endObject();
    return shape;
  }
}
