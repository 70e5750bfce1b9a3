/*
 * Handles touches at the layout level. On down it finds the deepest visible clickable child under
 * the finger and starts a circle at the touch point; dispatchDraw grows the circle frame by frame,
 * clipped to that child. A release inside the child is held back: the child gets a cancel, and
 * RevealClickTask is posted 200 ms later with a copy of the up event. A release outside, or a
 * cancel, clears the circle. All hit tests compare raw screen coordinates.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Layout whose clickable children show a growing circle from the touch point; the click is
 * delivered (RevealClickTask) once the circle has spread.
 */
public class RevealLayout extends LinearLayout {
	/**
	 * This is set on every down. It is null when the down hit no clickable child, which turns off
	 * both the circle and the delayed click for that gesture.
	 */
	View clickTarget;
	private final RevealClickTask clickTask = new RevealClickTask(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * A reused buffer for this layout's own screen position.
	 */
	private final int[] location = new int[2];
	private float centerX;
	private float centerY;
	private float radius;
	private boolean revealing;

	public RevealLayout(Context context) {
		this(context, null);
	}

	public RevealLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0x22000000);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			clickTarget = findTarget(this, x, y);
			if (clickTarget != null) {
				getLocationOnScreen(location);
				// Converts the raw touch point to this layout's coordinates, where dispatchDraw
				// paints the circle.
				centerX = x - location[0];
				centerY = y - location[1];
				radius = 0;
				revealing = true;
				invalidate();
			}
		} else if (action == MotionEvent.ACTION_UP && clickTarget != null) {
			if (isPointInView(clickTarget, x, y)) {
				// The child gets a cancel instead of the up; the click follows the reveal.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				// obtain makes a copy because the system recycles the original event after
				// dispatch; the task keeps the copy.
				clickTask.event = MotionEvent.obtain(event);
				// The 200 ms leaves time for the circle to grow. A 300px-wide child grows 30px per
				// 16 ms frame and spans 300px after ten frames, about 160 ms.
				postDelayed(clickTask, 200);
				// Returning true consumes the up here, so it is not passed on.
				return true;
			}
			// A release outside the target clears the circle, and the up then goes on to the
			// children as usual.
			clearReveal();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			clearReveal();
		}
		return super.dispatchTouchEvent(event);
	}

	private View findTarget(View view, int x, int y) {
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are walked from last to first, so where views overlap the one drawn on top
			// wins.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (child.getVisibility() == VISIBLE && isPointInView(child, x, y)) {
					// The recursion prefers the deepest clickable descendant. The child itself is
					// returned only when none of its own children match.
					View target = findTarget(child, x, y);
					if (target != null) {
						return target;
					}
				}
			}
		}
		// The layout itself is never a target, so a touch on empty space starts nothing.
		return view != this && view.isClickable() ? view : null;
	}

	/**
	 * Whether the screen point (rawX, rawY) lies inside the view.
	 */
	boolean isPointInView(View view, int rawX, int rawY) {
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		// The right and bottom edges are exclusive, so a point exactly at left plus width is
		// outside.
		return rawX >= loc[0] && rawX < loc[0] + view.getWidth() && rawY >= loc[1]
				&& rawY < loc[1] + view.getHeight();
	}

	void clearReveal() {
		revealing = false;
		radius = 0;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (revealing && clickTarget != null) {
			int[] target = new int[2];
			clickTarget.getLocationOnScreen(target);
			getLocationOnScreen(location);
			int left = target[0] - location[0];
			int top = target[1] - location[1];
			canvas.save();
			// The clip keeps the circle inside the target child even when the radius passes its
			// edges.
			canvas.clipRect(left, top, left + clickTarget.getWidth(), top + clickTarget.getHeight());
			canvas.drawCircle(centerX, centerY, radius, paint);
			canvas.restore();
			// Growth stops once the radius reaches the child's longer side, and the circle then
			// stays drawn until clearReveal runs.
			if (radius < Math.max(clickTarget.getWidth(), clickTarget.getHeight())) {
				// The step is a tenth of the width but at least 8px: 8px for a 50px-wide child,
				// 30px for a 300px-wide one.
				radius += Math.max(8, clickTarget.getWidth() / 10f);
				// This requests another pass after about one frame, so dispatchDraw runs again and
				// grows the circle.
				postInvalidateDelayed(16);
			}
		}
	}
}
