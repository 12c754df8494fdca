/*
 * Strokes a path with a linear or radial gradient. The start point, end point and colour stops are
 * each keyframe animations registered on the layer, with this painter as their listener. On each
 * draw it turns the three animation progresses into an integer key and looks up a cached shader
 * for that key, building and storing one only on a miss, so frames close in time reuse a shader. A
 * callback animation set through addValueCallback can replace the colours before a shader is
 * built. BaseStrokePainter does the actual stroking, and draw calls it last.
 */
package o;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientShaderPainter extends BaseStrokePainter {
    private final String name;
    private final GradientType gradientType;
    /**
     * Shaders keyed by computeCacheKey; nothing in this class removes entries, so each distinct
     * key adds at most one shader.
     */
    private final LongKeyMap<LinearGradient> linearCache = new LongKeyMap<>();
    private final LongKeyMap<RadialGradient> radialCache = new LongKeyMap<>();
    private final KeyframeAnimation<PointF, PointF> startPoint;
    private final KeyframeAnimation<PointF, PointF> endPoint;
    private final KeyframeAnimation<GradientColor, GradientColor> colorStops;
    /**
     * Set only through addValueCallback for GRADIENT_COLOR; when it is non-null, its Integer[]
     * value overrides the keyframed colours.
     */
    private CallbackValueAnimation holder;
    /**
     * Number of 32 ms steps across the whole composition; each animation's 0..1 progress is
     * multiplied by it to pick a cache bucket.
     */
    private final int scale;
    private final boolean disabled;
    private final RectF bounds = new RectF();

    public GradientShaderPainter(AnimationDrawableHost host, DrawingLayer layer, GradientStrokeSpec builder) {
        super(host, layer, builder.lineCap.toPaintCap(), builder.lineJoin.toPaintJoin(), builder.miterLimit, builder.opacity, builder.width, builder.dashPattern, builder.dashOffset);
        this.name = builder.name;
        this.gradientType = builder.gradientType;
        this.disabled = builder.hidden;
        AnimationComposition composition = host.composition;
        // One cache step per 32 ms of animation time.
        this.scale = (int) ((long) ((composition.endFrame - composition.startFrame) / composition.frameRate * 1000.0F) / 32.0F);
        this.colorStops = new GradientColorAnimation(builder.colors.keyframes);
        // Each animation reports value changes back to this painter, and adding it to
        // layer.animations lets the layer advance its progress.
        this.colorStops.listeners.add(this);
        layer.animations.add(this.colorStops);
        this.startPoint = new PointAnimation(builder.startPoint.keyframes);
        this.startPoint.listeners.add(this);
        layer.animations.add(this.startPoint);
        this.endPoint = new PointAnimation(builder.endPoint.keyframes);
        this.endPoint.listeners.add(this);
        layer.animations.add(this.endPoint);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.disabled) {
            return;
        }
        getBounds( this.bounds, parentMatrix, false);
        Shader gradient;
        if (this.gradientType == GradientType.LINEAR) {
            // The key is a product of multiples of 31, so distinct progress triples can collide
            // and then share one shader.
            long hash = (long) computeCacheKey();
            gradient = ( LinearGradient) this.linearCache.get(hash);
            if (gradient == null) {
                PointF startPoint = this.startPoint.getValue();
                PointF endPoint = this.endPoint.getValue();
                GradientColor colorStops = this.colorStops.getValue();
                int[] colors = resolveColors(colorStops.colors);
                float[] positions = colorStops.positions;
                gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                ((LongKeyMap) this.linearCache).put(hash, gradient);
            }
        } else {
            long hash = (long) computeCacheKey();
            gradient = ( RadialGradient) this.radialCache.get(hash);
            if (gradient == null) {
                PointF startPoint = this.startPoint.getValue();
                PointF endPoint = this.endPoint.getValue();
                GradientColor colorStops = this.colorStops.getValue();
                int[] colors = resolveColors(colorStops.colors);
                float[] positions = colorStops.positions;
                float x0 = startPoint.x;
                float y0 = startPoint.y;
                float x1 = endPoint.x;
                // The radius is the start-to-end distance. For example, start (0,0) and end (3,4)
                // give r = 5; for radial gradients the end point sets only this radius.
                float r = (float) Math.hypot(x1 - x0, endPoint.y - y0);
                gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
                ((LongKeyMap) this.radialCache).put(hash, gradient);
            }
        }
        // Cached shaders are reused under different parent matrices, so the local matrix must be
        // reset on every draw to map the gradient into the current space.
        gradient.setLocalMatrix(parentMatrix);
        this.paint.setShader(gradient);
        // The superclass strokes with the paint, which now carries this shader.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Each progress is scaled by scale and rounded to a step index. A zero index is skipped rather
     * than multiplied in, because multiplying by zero would collapse the key. Example with scale
     * 62: progresses 0.5, 0 and 1 give 31, 0 and 62, so the key is 17·31·31 = 16337, the end point
     * is skipped, and the result is 16337·31·62 = 31399714.
     */
    private int computeCacheKey() {
        int startPointProgress = Math.round(this.startPoint.getProgress() * ( float) this.scale);
        int endPointProgress = Math.round(this.endPoint.getProgress() * ( float) this.scale);
        int colorStopsProgress = Math.round(this.colorStops.getProgress() * ( float) this.scale);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        return colorStopsProgress != 0 ? hash * 31 * colorStopsProgress : hash;
    }

    /**
     * Without a callback, the keyframed array is returned as it is. With a callback of the same
     * length, its values are written into the array passed in, which is the GradientColor's own
     * array. Otherwise a new array with the callback's length is built.
     */
    private int[] resolveColors(int[] currentColors) {
        if (this.holder == null) {
            return currentColors;
        }
        // The callback value must be an Integer[] with no null elements, since each element is
        // unboxed.
        Integer[] callbackColors = ( Integer[]) this.holder.getValue();
        if (currentColors.length == callbackColors.length) {
            for (int i = 0; i < currentColors.length; i++) {
                currentColors[i] = callbackColors[i].intValue();
            }
        } else {
            currentColors = new int[callbackColors.length];
            for (int i = 0; i < callbackColors.length; i++) {
                currentColors[i] = callbackColors[i].intValue();
            }
        }
        return currentColors;
    }

    @Override
    public final <T> void addValueCallback(T property, PropertyValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == AnimatableProperty.GRADIENT_COLOR) {
            if (this.holder != null) {
                this.layer.animations.remove(this.holder);
            }
            if (callback == null) {
                this.holder = null;
                return;
            }
            this.holder = new CallbackValueAnimation( callback);
            this.holder.listeners.add(this);
            this.layer.animations.add(this.holder);
        }
    }
}
