/*
 * Static helpers for Android drawing: building and trimming paths, measuring matrices, resizing
 * bitmaps, reading animation and density settings, and saving canvas layers. trimPath,
 * isMatrixDegenerate and getMatrixScale reuse per-thread PathMeasure, Path and float[4] buffers,
 * so they allocate nothing on repeated calls, but a buffer is overwritten by the next call on the
 * same thread. Display density is read once and cached in a static field. saveLayerCompat and
 * trimPath each decrement TraceState.depth on exit, never below zero.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class DrawingUtils {
    /**
     * The point (√½, √½) lies at distance 1 from the origin, so mapping it through a matrix yields
     * the scale directly.
     */
    private static final float SQRT_HALF = (float)(Math.sqrt(2) / 2);
    private static final ThreadLocal<Path> pathLocal;
    /**
     * Holds the density cached by getDensity; -1 means it has not been read yet.
     */
    private static float animatorScale;
    private static final ThreadLocal<PathMeasure> pathMeasureLocal;
    /**
     * Four floats hold two points as x,y pairs for Matrix.mapPoints.
     */
    private static final ThreadLocal<float[]> matrixValuesLocal;
    private static final ThreadLocal<Path> segmentLocal;

    static {
        pathMeasureLocal = new ThreadLocal<PathMeasure>() {
            @Override
            protected final PathMeasure initialValue() {
                return new PathMeasure();
            }
        };
        pathLocal = new ThreadLocal<Path>() {
            @Override
            protected final Path initialValue() {
                return new Path();
            }
        };
        segmentLocal = new ThreadLocal<Path>() {
            @Override
            protected final Path initialValue() {
                return new Path();
            }
        };
        matrixValuesLocal = new ThreadLocal<float[]>() {
            @Override
            protected final float[] initialValue() {
                return new float[4];
            }
        };
        animatorScale = -1.0f;
    }

    public DrawingUtils() {
        super();
    }

    /**
     * Control points are offsets from the end points; for example, start (0,0), end (10,0) and
     * offsets (0,5), (0,5) give controls (0,5) and (10,5). If either offset is null, or both have
     * zero length, the path is a straight line.
     */
    public static Path cubicPath(final PointF pointF, final PointF pointF2, final PointF pointF3, final PointF pointF4) {
        final Path path = new Path();
        path.moveTo(pointF.x, pointF.y);
        if (pointF3 != null && pointF4 != null && (pointF3.length() != 0.0f || pointF4.length() != 0.0f)) {
            path.cubicTo(pointF.x + pointF3.x, pointF.y + pointF3.y, pointF2.x + pointF4.x, pointF2.y + pointF4.y, pointF2.x, pointF2.y);
            return path;
        }
        path.lineTo(pointF2.x, pointF2.y);
        return path;
    }

    /**
     * Runtime exceptions are rethrown, while checked exceptions from close are swallowed.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {
            }
        }
    }

    public static float getAnimatorDurationScale(final Context context) {
        // From API 17 the setting is read from Settings.Global, and before that from
        // Settings.System; 1.0 is returned when it is absent.
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        }
        return Settings.System.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
    }

    public static void applyDash(final Path path, final TrimPathSettings trim) {
        if (trim != null && !trim.hidden) {
            // Start and end are percentages and offset is degrees, each turned into a fraction of
            // the path; for example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
            trimPath(path, ((FloatAnimation)trim.start).getFloatValue() / 100.0f, ((FloatAnimation)trim.end).getFloatValue() / 100.0f, ((FloatAnimation)trim.offset).getFloatValue() / 360.0f);
        }
    }

    /**
     * When the size already matches, the same bitmap is returned; otherwise the input is recycled,
     * so the caller must use only the returned bitmap.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int n, final int n2) {
        if (bitmap.getWidth() == n && bitmap.getHeight() == n2) {
            return bitmap;
        }
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, n, n2, true);
        bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Each non-zero value folds in by multiplying by 31 and the value, starting from 17·31 = 527;
     * zero values are skipped. For example, (1,2,0,0) gives 527, then (int)(527·31·2) = 32674.
     */
    public static int hashFloats(final float n, final float n2, final float n3, final float n4) {
        int n5 = 17;
        if (n != 0.0f) {
            n5 = (int)(n * 527.0f);
        }
        int n6 = n5;
        if (n2 != 0.0f) {
            n6 = (int)(n5 * 31 * n2);
        }
        int n7 = n6;
        if (n3 != 0.0f) {
            n7 = (int)(n6 * 31 * n3);
        }
        if (n4 != 0.0f) {
            n7 = (int)(n7 * 31 * n4);
        }
        return n7;
    }

    // Maps two distinct points; if they land on the same x or y the matrix collapses an axis.
    public static boolean isMatrixDegenerate(final Matrix matrix) {
        // The per-thread array is overwritten here, so no earlier result kept in it survives this
        // call.
        float[] floatValues = DrawingUtils.matrixValuesLocal.get();
        floatValues[0] = 0.0f;
        floatValues[1] = 0.0f;
        floatValues[2] = 37394.73f;
        floatValues[3] = 39575.234f;
        matrix.mapPoints(floatValues);
        return floatValues[0] == floatValues[2] || floatValues[1] == floatValues[3];
    }

    /**
     * Because instanceof is used, subclasses of these socket, channel, I/O, protocol, TLS and
     * lookup exceptions also count.
     */
    public static boolean isNetworkException(final Throwable t) {
        return t instanceof SocketException || t instanceof ClosedChannelException || t instanceof InterruptedIOException || t instanceof ProtocolException || t instanceof SSLException || t instanceof UnknownHostException || t instanceof UnknownServiceException;
    }

    /**
     * Maps the unit-length diagonal and returns the length of the mapped vector; taking the
     * difference of the two points cancels translation. A uniform scale-by-2 matrix maps it to
     * (√2, √2), giving 2.
     */
    public static float getMatrixScale(final Matrix matrix) {
        final float n = 0.0f;
        final float[] floatValues = DrawingUtils.matrixValuesLocal.get();
        floatValues[0] = n;
        floatValues[1] = n;
        final float sqrt_HALF = DrawingUtils.SQRT_HALF;
        floatValues[2] = sqrt_HALF;
        floatValues[3] = sqrt_HALF;
        matrix.mapPoints(floatValues);
        return (float)Math.hypot(floatValues[2] - floatValues[0], floatValues[3] - floatValues[1]);
    }

    public static float getDensity() {
        // The first call reads the system display density and later calls return the cached value.
        if (DrawingUtils.animatorScale == -1.0f) {
            DrawingUtils.animatorScale = Resources.getSystem().getDisplayMetrics().density;
        }
        return DrawingUtils.animatorScale;
    }

    /**
     * Returns whether the version is at least 4.4.0. Major wins first, then minor, and for 4.4 any
     * patch ≥ 0 passes, so (4,3,9) is false, (4,4,0) is true and (5,0,0) is true.
     */
    public static boolean isVersionAtLeast(final int n, final int n2, final int n3) {
        final boolean b = false;
        if (n < 4) {
            return false;
        }
        if (n > 4) {
            return true;
        }
        if (n2 < 4) {
            return false;
        }
        if (n2 > 4) {
            return true;
        }
        boolean b2 = b;
        if (n3 >= 0) {
            b2 = true;
        }
        return b2;
    }

    public static void saveLayer(final Canvas canvas, final RectF rectF, final Paint paint) {
        // Forwards to saveLayerCompat with a fixed flags value.
        saveLayerCompat(canvas, rectF, paint, 31);
    }

    public static void saveLayerCompat(final Canvas canvas, final RectF rectF, final Paint paint, final int n) {
        // Below API 23 the overload that takes flags is used; from 23 the flags-free overload is
        // used.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, n);
        }
        else {
            canvas.saveLayer(rectF, paint);
        }
        // TraceState.depth is decremented only while positive, so it never goes negative.
        int depth = TraceState.depth;
        if (depth > 0) {
            TraceState.depth = depth - 1;
        }
    }

    /**
     * Trims path in place to the span from start fraction n to end fraction n2, shifted by offset
     * fraction n3 and wrapping around the path's end.
     */
    public static void trimPath(final Path path, final float n, final float n2, final float n3) {
        final PathMeasure pathMeasure = DrawingUtils.pathMeasureLocal.get();
        final Path path2 = DrawingUtils.pathLocal.get();
        final Path path3 = DrawingUtils.segmentLocal.get();
        pathMeasure.setPath(path, false);
        final float length = pathMeasure.getLength();
        // start 1 with end 0 leaves the path untouched.
        if (n == 1.0f && n2 == 0.0f) {
            int depth = TraceState.depth;
            if (depth > 0) {
                TraceState.depth = depth - 1;
            }
            return;
        }
        // A path shorter than 1 unit, or a span whose end minus start is within 0.01 of a full
        // lap, is left as it is.
        if (length < 1.0f || Math.abs(n2 - n - 1.0f) < 0.01) {
            int depth = TraceState.depth;
            if (depth > 0) {
                TraceState.depth = depth - 1;
            }
            return;
        }
        final float n4 = n * length;
        final float n5 = n2 * length;
        // The two ends are ordered, so start 0.9 and end 0.1 on a 100-long path become 10..90
        // rather than a wrapped span.
        final float min = Math.min(n4, n5);
        final float max = Math.max(n4, n5);
        final float n6 = n3 * length;
        float n7 = min + n6;
        float n8 = max + n6;
        // The offset can push both ends past the length, and only then are both wrapped together,
        // which keeps them in the same lap.
        if (n7 >= length && n8 >= length) {
            n7 = MathUtils.floorMod(n7, length);
            n8 = MathUtils.floorMod(n8, length);
        }
        float n9;
        if ((n9 = n7) < 0.0f) {
            n9 = MathUtils.floorMod(n7, length);
        }
        float n10;
        if ((n10 = n8) < 0.0f) {
            n10 = MathUtils.floorMod(n8, length);
        }
        // Equal ends mean an empty span, so the path is cleared.
        if (n9 == n10) {
            path.reset();
            int depth = TraceState.depth;
            if (depth > 0) {
                TraceState.depth = depth - 1;
            }
            return;
        }
        float n11 = n9;
        // When the start lies after the end, the start is moved back one lap so the segment
        // crosses the path's starting point.
        if (n9 >= n10) {
            n11 = n9 - length;
        }
        path2.reset();
        // PathMeasure.getSegment pins its bounds to 0..length, so any part outside that range is
        // added by the branches below.
        pathMeasure.getSegment(n11, n10, path2, true);
        // For example, length 100, start 0.8 and end 1.2 give 80..120. The first segment is pinned
        // to 80..100, and this branch appends 0..20.
        if (n10 > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, n10 % length, path3, true);
            path2.addPath(path3);
        }
        else if (n11 < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(n11 + length, length, path3, true);
            path2.addPath(path3);
        }
        // The result is copied into the caller's path; the scratch paths stay with the thread.
        path.set(path2);
        int depth = TraceState.depth;
        if (depth > 0) {
            TraceState.depth = depth - 1;
        }
    }
}
