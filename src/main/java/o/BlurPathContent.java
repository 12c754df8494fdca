package o;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class BlurPathContent implements CanvasContent, ValueAnimation.Listener, PropertyTarget {
    /**
     * Shared scratch path, reset and rebuilt by both draw and computeBounds.
     */
    private final Path path = new Path();
    private final android.graphics.Paint paint = new FlaggedPaint(1);
    private final List<PathContent> contents = new ArrayList();
    private final DrawLayer layer;
    private final String name;
    private final boolean hidden;
    private final ContentDrawable callback;
    private final ValueAnimation<Integer, Integer> colorAnimation;
    private final ValueAnimation<Integer, Integer> opacityAnimation;
    /**
     * Not final because applyValueCallback can create this animation later when the layer had no
     * blur effect.
     */
    private ValueAnimation<Float, Float> blurRadiusAnimation;
    private ValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    /**
     * Radius used on the last draw, so the mask filter is fetched again only when the radius
     * changes.
     */
    private float previousBlurRadius;
    private DropShadowAnimation dropShadow;

    public BlurPathContent(ContentDrawable callback, DrawLayer layer, FillSpec fill) {
        this.layer = layer;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.callback = callback;
        // The blur animation exists only if the layer has a blur effect. It is added to the
        // layer's animations and observed like the others.
        if (layer.getBlurEffect() != null) {
            this.blurRadiusAnimation = new FloatAnimation(layer.getBlurEffect().radius.keyframes);
            this.blurRadiusAnimation.listeners.add(this);
            layer.animations.add(this.blurRadiusAnimation);
        }

        if (layer.getDropShadow() != null) {
            this.dropShadow = new DropShadowAnimation(this, layer, layer.getDropShadow());
        }

        // The fill type and both animations are set up only when color and opacity are both
        // present; otherwise both animation fields stay null.
        if (fill.color != null && fill.opacity != null) {
            this.path.setFillType(fill.fillType);
            this.colorAnimation = new ColorAnimation(fill.color.keyframes);
            this.colorAnimation.listeners.add(this);
            layer.animations.add(this.colorAnimation);
            this.opacityAnimation = new IntegerAnimation(fill.opacity.keyframes);
            this.opacityAnimation.listeners.add(this);
            layer.animations.add(this.opacityAnimation);
        } else {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        }

    }

    @Override
    public final void onValueChanged() {
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> before, List<Content> after) {
        // Only the after list is scanned, and anything that is not a PathContent is skipped. Each
        // call appends to the collected paths rather than replacing them.
        for (int i = 0; i < after.size(); ++i) {
            Content content = after.get(i);
            if (content instanceof PathContent) {
                this.contents.add((PathContent) content);
            }
        }

    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, android.graphics.Matrix matrix, int parentAlpha) {
        if (!this.hidden) {
            int color = ((ColorAnimation) this.colorAnimation).getIntValue();
            // The parent alpha and the opacity percentage are combined on a 0 to 255 scale. For
            // example, parentAlpha 255 with opacity 50 gives 127.5, cast to 127. parentAlpha 128
            // with opacity 100 stays 128.
            int alpha = (int) ((float) parentAlpha / 255.0F * (float) this.opacityAnimation.getValue() / 100.0F * 255.0F);
            // Keeps the color's low 24 RGB bits (0xFFFFFF) and puts the converted alpha into the
            // top byte.
            this.paint.setColor(color & 16777215 | DrawUtils.toAlphaByte(alpha) << 24);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }

            if (this.blurRadiusAnimation != null) {
                float blurRadius = this.blurRadiusAnimation.getValue();
                // A zero radius clears the mask filter. A nonzero radius asks the layer for a new
                // filter only when it differs from the previous one, so frames with an unchanged
                // radius keep the paint's current filter.
                if (blurRadius == 0.0F) {
                    this.paint.setMaskFilter(null);
                } else if (blurRadius != this.previousBlurRadius) {
                    BlurMaskFilter blurFilter = this.layer.getBlurMaskFilter(blurRadius);
                    this.paint.setMaskFilter(blurFilter);
                }

                // Recorded even when zero, so going from 5 to 0 and back to 5 fetches the filter
                // again.
                this.previousBlurRadius = blurRadius;
            }

            if (this.dropShadow != null) {
                this.dropShadow.applyTo(this.paint);
            }

            // Every child path is transformed by the matrix into the one path, which is drawn with
            // a single drawPath call.
            this.path.reset();

            for (int i = 0; i < this.contents.size(); ++i) {
                this.path.addPath(this.contents.get(i).getAuthPath(), matrix);
            }

            canvas.drawPath(this.path, this.paint);
            // The static DrawTrace.depth counter is decremented after each draw, but never below
            // zero.
            int depth = DrawTrace.depth;
            if (depth > 0) {
                DrawTrace.depth = depth - 1;
            }

        }
    }

    @Override
    public final void computeBounds(RectF bounds, android.graphics.Matrix matrix, boolean applyParents) {
        // Builds the same combined path as draw, so the bounds match what is painted.
        this.path.reset();

        for (int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getAuthPath(), matrix);
        }

        this.path.computeBounds(bounds, false);
        // Pad the bounds by one pixel on every side
        bounds.set(bounds.left - 1.0F, bounds.top - 1.0F, bounds.right + 1.0F, bounds.bottom + 1.0F);
    }

    @Override
    public final void resolvePath(ContentPath target, int depth, List<ContentPath> results, ContentPath current) {
        DrawUtils.resolvePath(target, depth, results, current, this);
    }

    @Override
    public final <T> void applyValueCallback(T property, ValueCallback<T> valueCallback) {
        // COLOR and OPACITY replace the callback on the existing animations. COLOR_FILTER removes
        // any earlier callback animation from the layer and installs a new one, or none when the
        // callback is null. BLUR_RADIUS reuses or creates its animation. Shadow properties take
        // effect only when a drop shadow exists, and any other property is ignored.
        if (property == AnimationProperty.COLOR) {
            this.colorAnimation.setValueCallback((ValueCallback<Integer>) valueCallback);
        } else if (property == AnimationProperty.OPACITY) {
            this.opacityAnimation.setValueCallback((ValueCallback<Integer>) valueCallback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            if (this.colorFilterAnimation != null) {
                this.layer.animations.remove(this.colorFilterAnimation);
            }

            if (valueCallback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new CallbackValueAnimation(valueCallback);
                this.colorFilterAnimation.listeners.add(this);
                this.layer.animations.add(this.colorFilterAnimation);
            }
        } else if (property == AnimationProperty.BLUR_RADIUS) {
            if (this.blurRadiusAnimation != null) {
                this.blurRadiusAnimation.setValueCallback((ValueCallback<Float>) valueCallback);
            } else {
                // With no blur effect on the layer, a callback-only animation is created here and
                // registered the same way as the keyframe ones.
                this.blurRadiusAnimation = new CallbackValueAnimation(valueCallback);
                this.blurRadiusAnimation.listeners.add(this);
                this.layer.animations.add(this.blurRadiusAnimation);
            }
        } else if (property == AnimationProperty.SHADOW_COLOR && this.dropShadow != null) {
            this.dropShadow.color.setValueCallback((ValueCallback<Integer>) valueCallback);
        } else if (property == AnimationProperty.SHADOW_OPACITY && this.dropShadow != null) {
            if (valueCallback == null) {
                this.dropShadow.opacity.setValueCallback(null);
            } else {
                // The shadow opacity callback is wrapped together with the drop shadow. A null
                // callback clears it directly.
                this.dropShadow.opacity.setValueCallback(new DropShadowOpacityCallback(this.dropShadow, valueCallback));
            }
        } else if (property == AnimationProperty.SHADOW_DIRECTION && this.dropShadow != null) {
            this.dropShadow.direction.setValueCallback((ValueCallback<Float>) valueCallback);
        } else if (property == AnimationProperty.SHADOW_DISTANCE && this.dropShadow != null) {
            this.dropShadow.distance.setValueCallback((ValueCallback<Float>) valueCallback);
        } else if (property == AnimationProperty.SHADOW_RADIUS && this.dropShadow != null) {
            this.dropShadow.radius.setValueCallback((ValueCallback<Float>) valueCallback);
        }

    }
}
