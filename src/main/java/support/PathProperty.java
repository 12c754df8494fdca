/*
 * Adapts a PointF property into a Float property, so an animated fraction moves the target along a
 * Path. The path length is measured once in the constructor.
 */
package support;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

final class PathProperty<T> extends Property<T, Float> {

    private final PathMeasure pathMeasure;
    private final Property<T, PointF> targetProperty;
    private final float pathLength;

    private final float[] point = new float[2];
    private final PointF tempPoint = new PointF();
    private float currentValue;

    PathProperty(Property<T, PointF> targetProperty, Path path) {
        super(Float.class, targetProperty.getName());
        this.targetProperty = targetProperty;
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public final Float get(T object) {
        return this.currentValue;
    }

    @Override
    public final void set(T object, Float value) {
        
        this.currentValue = value;
        // A fraction is scaled to a distance along the path, so 0.5 on a path of length 200
        // samples distance 100. Passing null skips the tangent.
        this.pathMeasure.getPosTan(this.pathLength * value, this.point, null);
        this.tempPoint.x = this.point[0];
        this.tempPoint.y = this.point[1];
        this.targetProperty.set(object, this.tempPoint);
    }

}
