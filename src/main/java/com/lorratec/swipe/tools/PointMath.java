/*
 * Static helpers for plane geometry, cyclic indices and elapsed time, all working on raw floats;
 * the PointF overloads unpack x and y and delegate. Angles come out in degrees, and wrapAround and
 * floorMod fold a value into a range by correcting the sign of a remainder.
 */
package com.lorratec.swipe.tools;

import android.graphics.PointF;

public class PointMath {

	/**
	 * Returns degrees in (-180, 180]. atan covers only one half-plane, so when dx < 0 the code
	 * adds or subtracts 180. Example: dx = -1, dy = 1 gives atan = -45, then 180 - 45 = 135; dx =
	 * -1, dy = -1 gives 45 - 180 = -135. A zero vector gives 0.
	 */
	public static float angleOfVector(float dx, float dy) {
		float angleDegree = 0;

		if (dx == 0) {
			angleDegree = 90 * signOf(dy);
		} else if (dy == 0) {
			angleDegree = dx > 0 ? 0 : 180;
		} else {

			double angleRadian = Math.atan(dy / dx);
			double degrees = Math.toDegrees(angleRadian);

			if (dy > 0) {
				angleDegree = (float) (dx > 0 ? degrees : 180 + degrees);
			} else {
				angleDegree = (float) (dx > 0 ? degrees : degrees - 180);
			}
		}
		return angleDegree;
	}

	/**
	 * For a positive range the result lies in [rangeStart, rangeStart + range). Example: original
	 * -90, start 0, range 360 leaves residual -90, whose sign differs from the range, so 270 is
	 * returned.
	 */
	public static float wrapAround(float original, float rangeStart, float range) {

		float residual = (original - rangeStart) % range;
		if (residual == 0) {
			return rangeStart;
		}

		if (signOf(residual) != signOf(range)) {
			residual += range;
		}
		return rangeStart + residual;
	}

	public static float angleFromTo(float x0, float y0, float x1, float y1) {

		float dx = x1 - x0;
		float dy = y1 - y0;
		float angle = angleOfVector(dx, dy);

		return angle;
	}

	public static float angleFromTo(PointF start, PointF end) {
		return angleFromTo(start.x, start.y, end.x, end.y);
	}

	public static int signOf(float num) {
		return num == 0 ? 0 : (num > 0 ? 1 : -1);
	}

	public static float floorMod(float x, float y) {
		float r = x % y;
		if (r == 0) {
			// Assigning 0 turns a -0.0 remainder into +0.0.
			r = 0;
		} else if (signOf(r) != signOf(y)) {
			r += y;
		}
		return r;
	}

	/**
	 * Cyclic stepping over 0..total-1, for example nextIndex(4, 5) = 0 and previousIndex(0, 5) =
	 * 4.
	 */
	public static int nextIndex(int num, int total) {
		num = num + 1;
		return num >= total ? 0 : num;
	}

	public static int previousIndex(int num, int total) {
		num = num - 1;
		return num < 0 ? total - 1 : num;
	}

	public static float distance(float x0, float y0, float x1, float y1) {

		return (float) Math.sqrt(Math.pow(Math.abs(x0 - x1), 2) + Math.pow(Math.abs(y0 - y1), 2));
	}

	public static boolean isNear(float x0, float y0, float x1, float y1, int distanceThreshold) {
		// This is a square test, not a circle: each axis difference must be strictly below the
		// threshold on its own.
		return Math.abs(x1 - x0) < distanceThreshold && Math.abs(y1 - y0) < distanceThreshold;
	}

	public static float distance(PointF a, PointF b) {
		return PointMath.distance(a.x, a.y, b.x, b.y);
	}

	public static boolean isNearPoint(PointF a, PointF b, int distanceThreshold) {
		return PointMath.isNear(a.x, a.y, b.x, b.y, distanceThreshold);
	}

	public static boolean isWithinDistance(PointF point1, PointF point2, float distance) {
		return PointMath.distance(point1, point2) < distance;
	}

	public static boolean hasElapsed(long startTimeInMillis, long millis) {
		long passedInMillis = System.currentTimeMillis() - startTimeInMillis;
		return passedInMillis > millis;
	}
}
