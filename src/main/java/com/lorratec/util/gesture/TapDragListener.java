/*
 * Turns a touch drag into a progress fraction. A down event outside the excluded views records the
 * start point. Each move reports the distance travelled divided by the distance from that start to
 * the screen edge along the drag direction. The gesture ends in onRelease or onCancel, and every
 * end path clears lastDown.
 */
package com.lorratec.util.gesture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.lorratec.util.ScreenUtils;

public class TapDragListener implements View.OnTouchListener {
	final Context context;
	final ValueCallback<Float> callback;
	final Runnable onRelease;
	final Runnable onCancel;
	final int screenWidth;
	final int screenHeight;
	final int clickThreshold;
	final int maxBacktrack;
	final View[] excludedViews;
	final Rect bounds = new Rect();

	Point lastDown;

	/**
	 * Farthest distance from lastDown reached in the current drag; compared with the current
	 * distance to detect pulling back.
	 */
	double maxTravel;

	public TapDragListener(Context context,
						   ValueCallback<Float> callback,
						   Runnable onRelease,
						   Runnable onCancel,
						   int clickThreshold,
						   int maxBacktrack,
						   View... excludedViews) {
		this.context = context;
		this.callback = callback;
		this.onRelease = onRelease;
		this.onCancel = onCancel;
		this.screenWidth = ScreenUtils.getScreenWidth(context);
		this.screenHeight = ScreenUtils.getScreenHeight(context);
		this.clickThreshold = clickThreshold;
		this.maxBacktrack = maxBacktrack;
		this.excludedViews = excludedViews;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = MotionEventCompat.getActionMasked(event);
		final int x = (int) event.getRawX();
		final int y = (int) event.getRawY();

		final double length = lastDown != null ? Math.sqrt(Math.pow(x - lastDown.x, 2) + Math.pow(y - lastDown.y, 2)) : 0;
		// With no start point or no displacement yet, screen height is the divisor, so it is never
		// zero.
		double maxLength = lastDown == null || length <= 0 ? screenHeight : 0;
		if (lastDown != null && length > 0) {
			double deltaX = Math.abs(x - lastDown.x);
			double deltaY = Math.abs(y - lastDown.y);

			// Picks the screen edge the drag line reaches first by comparing cross products
			// instead of dividing; e.g. 1080x1920 screen, dx 300, dy 400: 576000 > 432000, so
			// maxLength = 500/300*1080 = 1800 and the move reports 500/1800 ≈ 0.28.
			if (screenHeight * deltaX > screenWidth * deltaY) {
				maxLength = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)) / deltaX * screenWidth;
			} else {
				maxLength = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)) / deltaY * screenHeight;
			}
		}

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// 排除指定视图区域
				if (!ScreenUtils.isInsideAny(bounds, x, y, excludedViews)) {
					this.lastDown = new Point(x, y);
					this.maxTravel = 0;
				}
				break;
			case MotionEvent.ACTION_UP: {
				if (lastDown != null) {
					// A release farther than clickThreshold from the start runs onRelease; a
					// shorter one runs onCancel.
					if (length > clickThreshold) {
						onRelease.run();
					} else {
						onCancel.run();
					}
					lastDown = null;
				}
			}
			break;
			case MotionEvent.ACTION_CANCEL:
				if (lastDown != null) {
					onCancel.run();
					lastDown = null;
				}
				break;
			case MotionEvent.ACTION_MOVE: {
				if (lastDown != null) {
					if (maxTravel < length) {
						maxTravel = length;
					}
					callback.onValue((float) (length / maxLength));
					// 回退距离未超过阈值时继续拖动
					if (maxTravel - length <= maxBacktrack) {
						break;
					}
					// Pulled back past maxBacktrack from the farthest point, e.g. maxTravel 400,
					// length 300, maxBacktrack 80, so the drag cancels and later moves are ignored
					// until the next qualifying down.
					onCancel.run();
					lastDown = null;
				}
			}
			break;
		}

		// Consuming every event keeps the rest of the gesture coming to this listener.
		return true;
	}
}
