/*
 * Draws the ImageView's normal content clipped to the largest circle centred in the view, then may
 * stroke a ring just inside that circle. The constructor reads the ring width and colour once from
 * XML attributes. onDraw rebuilds the circle from the current size on every draw, so a resize
 * needs no extra call.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dh.pandacar.R;

/**
 * Image clipped to a circle, with an optional ring (border_width, border_color).
 */
public class CircleImageView extends ImageView {
	private final Path clipPath = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Zero, the default, means no ring is drawn.
	 */
	private final float borderWidth;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderWidth = a.getDimension(R.styleable.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The radius is half the shorter side: a 100x60 view gives r = 30, centred at (50, 30).
		float r = Math.min(cx, cy);
		clipPath.reset();
		clipPath.addCircle(cx, cy, r, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		// Restoring before the ring means the clip applies only to the image.
		canvas.restore();
		if (borderWidth > 0) {
			// The stroke is centred at r minus half its width, so the whole ring stays inside the
			// circle: a 4px ring with r = 30 is drawn at 28 and covers 26 to 30.
			canvas.drawCircle(cx, cy, r - borderWidth / 2, borderPaint);
		}
	}
}
