/*
 * Parses a flat list of numbers into a GradientColor. The first colorPoints groups of four
 * (position, red, green, blue) become color stops. Any numbers left over are read as (position,
 * opacity) pairs, and each color's alpha is set from the opacity interpolated at that color's
 * position. colorPoints is inferred from the input when it starts as -1, and the inferred count is
 * kept on the instance for later parses.
 */
package o;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GradientColorParser implements ValueParser {
    /**
     * A value of -1 means the count is inferred on the next parse as the value count divided by
     * four, and that count is then kept.
     */
    private int colorPoints;

    public GradientColorParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public final java.lang.Object parse(JsonReader jsonReader, float scale) throws IOException {
        List values = new ArrayList();
        // Numbers are read inside an array if one starts here; otherwise they are read from
        // whatever container is already open.
        boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            values.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // For example, 10 values with -1 give 2 color stops using 8 values, and the 2 remaining
        // values form one opacity stop.
        if (this.colorPoints == -1) {
            this.colorPoints = values.size() / 4;
        }
        double value;
        int component;
        float[] positions = new float[this.colorPoints];
        int[] colors = new int[this.colorPoints];
        int red = 0;
        int green = 0;
        // color stops come as groups of position, red, green, blue
        for (int i = 0; i < this.colorPoints * 4; i++) {
            int colorIndex = i / 4;
            value = (double) ((Float) values.get(i)).floatValue();
            component = i % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            // Components run from 0 to 1 and are scaled by 255. Red and green
                            // carry over from the earlier iterations of the same group of four.
                            colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
                        }
                    } else {
                        green = (int) (value * 255.0d);
                    }
                } else {
                    red = (int) (value * 255.0d);
                }
            } else if (colorIndex <= 0 || positions[colorIndex - 1] < ((float) value)) {
                positions[colorIndex] = (float) value;
            } else {
                positions[colorIndex] = ((float) value) + 0.01f;
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        int index = this.colorPoints * 4;
        // any remaining values are opacity stops as pairs of position and opacity
        if (values.size() > index) {
            int opacityCount = (values.size() - index) / 2;
            double[] opacityPositions = new double[opacityCount];
            double[] opacities = new double[opacityCount];
            int opacityIndex = 0;
            while (index < values.size()) {
                // Index starts at colorPoints * 4, which is even, so even indexes are positions
                // and odd ones are opacities. An odd leftover count leaves a trailing position
                // with no opacity pair.
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = (double) ((Float) values.get(index)).floatValue();
                } else {
                    opacities[opacityIndex] = (double) ((Float) values.get(index)).floatValue();
                    opacityIndex++;
                }
                index++;
            }
            // For each color, the loop finds the first opacity stop j at or past the color's
            // position and interpolates between stops j-1 and j. If there is only one stop, or the
            // position lies past them all, the last opacity is used.
            for (int i = 0; i < gradientColor.colors.length; i++) {
                int color = gradientColor.colors[i];
                double position = (double) gradientColor.positions[i];
                double opacity;
                int j = 1;
                while (true) {
                    if (j >= opacityCount) {
                        opacity = opacities[opacityCount - 1];
                        break;
                    }
                    int previous = j - 1;
                    double previousPosition = opacityPositions[previous];
                    double nextPosition = opacityPositions[j];
                    if (nextPosition >= position) {
                        // For example, position 0.25 between stops at 0 and 1 gives a fraction of
                        // 0.25 before clamping.
                        double fraction = MiscUtils.clamp((position - previousPosition) / (nextPosition - previousPosition));
                        opacity = MiscUtils.lerp(opacities[previous], opacities[j], fraction);
                        break;
                    }
                    j++;
                }
                // Only the alpha changes: opacity times 255 is combined with the original red,
                // green and blue.
                gradientColor.colors[i] = Color.argb((int) (opacity * 255.0d), Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return gradientColor;
    }
}
