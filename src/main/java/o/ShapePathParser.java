/*
 * Reads a shape-path JSON object into a ShapePathModel, mapping the keys "nm", "ind", "ks" and
 * "hd" to the name, index, animated shape keyframes and hidden flag. Unknown keys are skipped.
 * Keys that are absent leave the name and shape null, the index 0 and hidden false.
 */
package o;

import java.io.IOException;

final class ShapePathParser {
    private static JsonTokenReader.Options NAMES = JsonTokenReader.Options.of("nm", "ind", "ks", "hd");

    static ShapePathModel parse(JsonTokenReader reader, Composition composition) throws IOException {
        String name = null;
        AnimatableShapeValue shapeValue = null;
        boolean hidden = false;
        int index = 0;
        while (reader.hasNext()) {
            // selectName gives the key's position in NAMES, so "ks" gives 2; any other result goes
            // to the default branch.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    // Keyframe values are scaled by DisplayScale.dpScale() and decoded by
                    // ShapeDataParser.
                    shapeValue = new AnimatableShapeValue(KeyframesParser.parse(reader, composition, DisplayScale.dpScale(), ShapeDataParser.INSTANCE, false));
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new ShapePathModel(name, index, shapeValue, hidden);
    }
}
