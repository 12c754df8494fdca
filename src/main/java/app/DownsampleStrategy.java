/*
 * Each strategy turns a source size (i by i2) and a target size (i3 by i4) into a scale factor and
 * a sampling mode. FIT_CENTER, CENTER_OUTSIDE and NONE are exposed as shared instances, and KEY is
 * a memory option that defaults to CENTER_OUTSIDE. CenterInside builds its result on FIT_CENTER,
 * and FitCenter changes its arithmetic by SDK level.
 */
package app;

import android.os.Build;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {
    public static final DownsampleStrategy NONE = new Unscaled();
    public static final DownsampleStrategy FIT_CENTER = new FitCenter();
    public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutside();
    public static final Option<DownsampleStrategy> KEY = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", CENTER_OUTSIDE);
    /**
     * SDK level 19 selects exact float ratios in FitCenter; below it, only power-of-two reductions
     * are used.
     */
    static final boolean IS_KITKAT_OR_LATER = Build.VERSION.SDK_INT >= 19;

    public enum SampleMode {
        MEMORY,
        QUALITY
    }

    public abstract float scaleFactor(int i, int i2, int i3, int i4);

    public abstract SampleMode sampleMode(int i, int i2, int i3, int i4);

    static {
        // These instances are constructed and discarded and are not stored in any field.
        new AtMost();
        new AtLeast();
        new CenterInside();
    }

    static final class FitCenter extends DownsampleStrategy {
        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            if (DownsampleStrategy.IS_KITKAT_OR_LATER) {
                // For example, a 400x300 source and a 200x200 target give min(0.5, 0.667), which
                // is 0.5, so the whole image fits inside the target.
                return Math.min((float) i3 / i, (float) i4 / i2);
            }
            // Integer ratios are rounded down to a power of two: 1000/300 gives 3, which becomes
            // 2, so the factor is 0.5. A zero target dimension throws ArithmeticException here.
            int max = Math.max(i2 / i4, i / i3);
            if (max != 0) {
                return 1.0f / Integer.highestOneBit(max);
            }
            return 1.0f;
        }

        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            if (DownsampleStrategy.IS_KITKAT_OR_LATER) {
                return SampleMode.QUALITY;
            }
            return SampleMode.MEMORY;
        }
    }

    static final class AtLeast extends DownsampleStrategy {
        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            // The result is 1 over the smallest power of two at or above the ceiled ratio. A ratio
            // of 3.33 ceils to 4 and gives 0.25, and a ceiled 3 also becomes 4 through the shift.
            int ceil = (int) Math.ceil(Math.max((float) i2 / i4, (float) i / i3));
            int max = Math.max(1, Integer.highestOneBit(ceil));
            return 1.0f / (max << (max < ceil ? 1 : 0));
        }

        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            return SampleMode.MEMORY;
        }
    }

    static final class AtMost extends DownsampleStrategy {
        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            // The smaller integer ratio is used, so 1000x600 to 300x300 gives min(2, 3), which is
            // 2, and a factor of 0.5. A source smaller than the target gives 0 and a factor of
            // 1.0.
            int min = Math.min(i2 / i4, i / i3);
            if (min != 0) {
                return 1.0f / Integer.highestOneBit(min);
            }
            return 1.0f;
        }

        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            return SampleMode.QUALITY;
        }
    }

    static final class CenterOutside extends DownsampleStrategy {
        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            // The larger ratio fills the target and may crop: 400x300 to 200x200 gives 0.667.
            return Math.max((float) i3 / i, (float) i4 / i2);
        }

        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            return SampleMode.QUALITY;
        }
    }

    static final class CenterInside extends DownsampleStrategy {
        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            // Capping at 1.0 means a source smaller than the target is never enlarged.
            return Math.min(1.0f, DownsampleStrategy.FIT_CENTER.scaleFactor(i, i2, i3, i4));
        }

        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            // QUALITY is chosen when no reduction is needed; otherwise FitCenter's SDK-dependent
            // mode is used.
            if (Math.min(1.0f, DownsampleStrategy.FIT_CENTER.scaleFactor(i, i2, i3, i4)) == 1.0f) {
                return SampleMode.QUALITY;
            }
            return DownsampleStrategy.FIT_CENTER.sampleMode(i, i2, i3, i4);
        }
    }

    static final class Unscaled extends DownsampleStrategy {
        @Override
        public final SampleMode sampleMode(int i, int i2, int i3, int i4) {
            return SampleMode.QUALITY;
        }

        @Override
        public final float scaleFactor(int i, int i2, int i3, int i4) {
            return 1.0f;
        }
    }
}
