/*
 * Layout helpers for views: the window-space offset between two views, reading and flipping
 * left/right gravity on FrameLayout children, and walking the parent chain for an ancestor of a
 * given type.
 */
package com.lorratec.swipe.tools;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorratec.util.ScreenUtils;

public class ViewLayoutUtils extends ScreenUtils{
	
	/**
	 * The result is v2's window position minus v1's. The array is reused, so x1 and y1 are copied
	 * out before the second call overwrites it.
	 */
	public static Point offsetBetween(View v1, View v2) {
		int[] position = new int[2];
		v1.getLocationInWindow(position);
		int x1 = position[0];
		int y1 = position[1];
		
		v2.getLocationInWindow(position);
		return new Point(position[0] - x1, position[1] - y1);
	}
	
	public static void setAlignedLeft(View v, boolean left) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
			if (left) {
				// Clearing the relative-direction bit keeps the new gravity absolute. Layout
				// params other than FrameLayout's are left untouched.
				frameParams.gravity &= ~(Gravity.RIGHT | Gravity.RELATIVE_LAYOUT_DIRECTION);
				frameParams.gravity |= Gravity.LEFT;
			} else {
				frameParams.gravity &= ~(Gravity.LEFT | Gravity.RELATIVE_LAYOUT_DIRECTION);
				frameParams.gravity |= Gravity.RIGHT;
			}
			v.setLayoutParams(frameParams);
		}
	}
	
	/**
	 * The nearest ancestor of v that is an instance of cls, or null.
	 */
	public static <T> T findParent(View v, Class<T> cls) {
		// The walk ends when getParent returns null at the top of the hierarchy, so v itself is
		// never tested.
		for (Object p = v.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) {
			if (cls.isInstance(p)) {
				return cls.cast(p);
			}
		}
		return null;
	}
	
	public static boolean isAlignedLeft(View v) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
			// Both LEFT bits must be set for a match. Views without FrameLayout params count as
			// left-aligned.
			return ((frameParams.gravity & Gravity.LEFT) == Gravity.LEFT);
		}
		return true;
	}
}
