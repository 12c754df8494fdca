package o;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * A set of common utilities for geometrical calculations and path building.
 */
public final class GeometryUtils {

	// Scratch point reused while building paths.
	private static final PointF scratch = new PointF();

	/**
	 * Adds two PointFs into a new PointF.
	 */
	public static PointF addPoints(PointF p1, PointF p2) {
		return new PointF(p1.x + p2.x, p1.y + p2.y);
	}
	/**
	 * Builds an Android |Path| in the shape of the given |shapePath| into the given |outPath|.
	 */
	public static void buildPath(ShapePath shapePath, Path outPath) {
		outPath.reset();
		PointF startPoint = shapePath.startPoint;
		outPath.moveTo(startPoint.x, startPoint.y);
		scratch.set(startPoint.x, startPoint.y);

		for (int i = 0; i < shapePath.curves.size(); i++) {
			CurveSegment curve = shapePath.curves.get(i);
			PointF cp1 = curve.controlPoint1;
			PointF cp2 = curve.controlPoint2;
			PointF endPoint = curve.endPoint;

			// Compares against the previous endpoint held in scratch, so the first curve is tested
			// against startPoint.
			if (cp1.equals(scratch) && cp2.equals(endPoint)) {
				// Control points equal to the segment's endpoints describe a straight line.
				outPath.lineTo(endPoint.x, endPoint.y);
			} else {
				// This is a real curve... then draw!
				outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, endPoint.x, endPoint.y);
			}

			// The endpoint becomes the next segment's start point.
			scratch.set(endPoint.x, endPoint.y);
		}
		if (shapePath.closed) {
			// We're closing a loop!
			outPath.close();
		}
	}

	/**
	 * Example: -5 gives 0, 300 gives 255, 128 stays 128.
	 */
	public static int clampToByte(int value) {
		return Math.max(0, Math.min(255, value));
	}

	public static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double clamp01(double v) {
		return Math.max(0, Math.min(1, v));
	}

	/**
	 * The new route's keys are parentRoute's keys plus this element's name. The result is a second
	 * copy of that route, with resolvedElement set.
	 */
	public static void addMatchingRoute(KeyRoute route, int depth,
	                                                        List<KeyRoute> accumulator,
	                                                        KeyRoute parentRoute,
	                                                        RouteElement hierarchyElement) {
		// Only a route that matches the element's name at this depth is extended by it.
		if (route.matches(hierarchyElement.getName(), depth)) {
			String nextSegment = hierarchyElement.getName();
			KeyRoute newRoute = new KeyRoute(parentRoute);
			newRoute.keys.add(nextSegment);

			final KeyRoute result = new KeyRoute(newRoute);
			result.resolvedElement = hierarchyElement;
			accumulator.add(result);
		}
	}

	/**
	 * Both arguments are truncated to int first, so 7.9 and 2.5 act as 7 and 2. Example: -7, 2
	 * gives 1, and the result takes y's sign. A y of 0 throws ArithmeticException.
	 */
	static int floorMod(float x, float y) {
		int r = (int) (((int) x) / ((int) y));
		int floor = (((int) x) ^ ((int) y)) < 0 && ((int) x) % ((int) y) != 0 ? r - 1 : r;
		return ((int) x) - ((int) y) * floor;
	}

	/**
	 * Linearly interpolates between a and b with parameter t.
	 */
	public static double lerp(double a, double b, double t) {
		return a + t * (b - a);
	}

	/**
	 * Linearly interpolates between a and b with parameter t.
	 */
	public static int lerpInt(int a, int b, float t) {
		// The product is truncated toward zero, e.g. a=0, b=3, t=0.5 gives 1.
		return (int) (a + t * (b - a));
	}

	/**
	 * Checks whether a value is in a given range of values (inclusive).
	 */
	public static boolean inRange(float x, float a, float b) {
		return x >= a && x <= b;
	}

	/**
	 * Linearly interpolates between a and b with parameter t.
	 */
	public static float lerpFloat(float a, float b, float t) {
		return a + t * (b - a);
	}

}
