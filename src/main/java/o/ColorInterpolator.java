/*
 * Blends two ARGB colors by converting each RGB channel from sRGB to linear light, interpolating
 * there, and converting back with the inverse curve. Alpha is interpolated directly without any
 * curve.
 */
package o;

public final class ColorInterpolator {

    private static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) (1.055f * Math.pow(f, 1.f / 2.4f) - 0.055f);
    }

    private static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
    }

    public static int blend(float fraction, int startColor, int endColor) {
        // Equal colors short-circuit and come back exactly, with no rounding through the float
        // conversions.
        if ((startColor == endColor)) {
            return startColor;
        }
        // The unsigned shift keeps alpha in 0..255 even when the top bit is set; the RGB channels
        // can use signed shifts because the 0xff mask drops any sign bits.
        final float startA = ((startColor >>> 24)) / 255.0f;
        final float startR = srgbToLinear(((startColor >> 16) & 0xff) / 255.0f);
        final float startG = srgbToLinear(((startColor >> 8) & 0xff) / 255.0f);
        final float startB = srgbToLinear(((startColor) & 0xff) / 255.0f);

        final float endA = ((endColor >>> 24)) / 255.0f;
        final float endR = srgbToLinear(((endColor >> 16) & 0xff) / 255.0f);
        final float endG = srgbToLinear(((endColor >> 8) & 0xff) / 255.0f);
        final float endB = srgbToLinear(((endColor) & 0xff) / 255.0f);

        final float deltaR = endR - startR;
        final float deltaG = endG - startG;
        final float deltaB = endB - startB;
        float a = startA + fraction * (endA - startA);
        float r = linearToSrgb(startR + fraction * deltaR);
        float g = linearToSrgb(startG + fraction * deltaG);
        float b = linearToSrgb(startB + fraction * deltaB);
        // Fraction 0 yields the start channels and 1 the end channels. Example: halfway between
        // opaque black and white, linear 0.5 converts back to about 0.735, so each channel becomes
        // 188 rather than 128.
        return Math.round(255 * a) << 24 | Math.round(255 * r) << 16 | Math.round(255 * g) << 8 | Math.round(255 * b);
    }

}
