/*
 * Holds one animation layer's geometry, timing, masks, shapes and parent link exactly as given to
 * the constructor. describe builds a multi-line debug summary and finds the layer's ancestors
 * through the owning composition's layerMap. toString is describe with no indent.
 */
package o;

import java.util.List;
import java.util.Locale;

public final class LayerModel {
    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    public enum MatteMode {
        NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN
    }

    public final long id;
    final List<Shape> shapes;
    final Composition composition;
    final String name;
    /**
     * Looked up in composition.layerMap; a value with no entry there means the layer has no
     * parent.
     */
    final long parentId;
    final String refId;
    final List<Mask> masks;
    final Transform transform;
    final int solidWidth;
    final int solidHeight;
    final int solidColor;
    final float timeStretch;
    final float startFrame;
    final int matteType;
    final int outFrame;
    final AnimatableTransform animation;
    final TextInfo text;
    final List<Keyframe<Float>> keyframes;
    final MatteMode matteMode;
    final EffectProperties effects;
    final boolean hidden;
    final TimeRemap timeRemap;

    public final LayerType layerType;

    final ClipRect clip;

    public LayerModel(List<Shape> shapes, Composition composition, String name, long id,
                      LayerType layerType, long parentId, String refId, List<Mask> masks, Transform transform,
                      int solidWidth, int solidHeight, int solidColor, float timeStretch,
                      float startFrame, int matteType, int outFrame, AnimatableTransform animation,
                      TextInfo text, List<Keyframe<Float>> keyframes,
                      MatteMode matteMode, EffectProperties effects,
                      boolean hidden, TimeRemap timeRemap, ClipRect clip) {
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.id = id;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.masks = masks;
        this.transform = transform;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.matteType = matteType;
        this.outFrame = outFrame;
        this.animation = animation;
        this.text = text;
        this.keyframes = keyframes;
        this.matteMode = matteMode;
        this.effects = effects;
        this.hidden = hidden;
        this.timeRemap = timeRemap;
        this.clip = clip;
    }

    @Override
    public final String toString() {
        return describe("");
    }

    /**
     * Writes the name line, then optional parent, mask, background and shape lines, each prefixed
     * by indent.
     */
    public final String describe(String indent) {
        StringBuilder sb = new StringBuilder();
        sb.append(indent);
        sb.append(name);
        sb.append("\n");

        // Ancestors are listed nearest first, as in "Parents: arm->body->root"; the walk ends at
        // the first id missing from layerMap.
        LayerModel parent = composition.layerMap.get(parentId);
        if (parent != null) {
            sb.append("\t\tParents: ").append(parent.name);
            parent = composition.layerMap.get(parent.parentId);
            // Stops only when a lookup returns null, so the parent links must not form a cycle.
            while (parent != null) {
                sb.append("->").append(parent.name);
                parent = composition.layerMap.get(parent.parentId);
            }
            sb.append(indent).append("\n");
        }
        if (!masks.isEmpty()) {
            sb.append(indent).append("\tMasks: ").append(masks.size()).append("\n");
        }
        // Skipped unless both sizes are nonzero; 100, 50 and color 0xFF00FF00 print "100x50
        // FF00FF00" in upper-case hex, and Locale.US keeps the digits ASCII whatever the default
        // locale is.
        if (solidWidth != 0 && solidHeight != 0) {
            sb.append(indent).append("\tBackground: ").append(String.format(Locale.US, "%dx%d %X\n", solidWidth, solidHeight, solidColor));
        }
        if (!shapes.isEmpty()) {
            sb.append(indent).append("\tShapes:\n");
            // Each shape is rendered by its own toString, one per line, under two extra tabs.
            for (Shape shape : shapes) {
                sb.append(indent).append("\t\t").append(shape).append("\n");
            }
        }
        return sb.toString();
    }
}
