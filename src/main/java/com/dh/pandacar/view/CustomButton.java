/*
 * Extends Button so its background can be replaced by a GradientDrawable filled with one colour,
 * with a corner radius when rounding is on. Each setter stores its value and rebuilds the
 * drawable. Once a colour exists, the order of setFillet, setRadius and setBackColor does not
 * matter.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.dh.pandacar.R;

/**
 * Button with a solid background colour, optionally with rounded corners (fillet + radius in px).
 * XML: customBackground, customTextColor, fillet, customRadius.
 */
public class CustomButton extends Button {
	/**
	 * This is boxed so that null can mean no colour has been set yet.
	 */
	private Integer backColor;
	private boolean fillet;
	private float radius;

	public CustomButton(Context context) {
		this(context, null);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
		fillet = a.getBoolean(R.styleable.CustomButton_fillet, false);
		radius = a.getDimension(R.styleable.CustomButton_customRadius, 0);
		// The hasValue checks leave the theme's text colour and the layout's background alone when
		// these attributes are absent.
		if (a.hasValue(R.styleable.CustomButton_customTextColor)) {
			setTextColor(a.getColor(R.styleable.CustomButton_customTextColor, 0));
		}
		if (a.hasValue(R.styleable.CustomButton_customBackground)) {
			setBackColor(a.getColor(R.styleable.CustomButton_customBackground, 0));
		}
		a.recycle();
	}

	public void setBackColor(int color) {
		backColor = color;
		updateBackground();
	}

	/**
	 * Text colour from a colour resource id.
	 */
	public void setTextColori(int colorResId) {
		// The id is resolved through this view's resources before the colour is applied.
		setTextColor(getResources().getColor(colorResId));
	}

	public void setFillet(boolean fillet) {
		this.fillet = fillet;
		updateBackground();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		updateBackground();
	}

	private void updateBackground() {
		// Until a colour is given the background from the layout stays.
		if (backColor != null) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(backColor);
			// A radius set while fillet is false is kept and applies later if fillet is turned on.
			// For example, fillet true with radius 12 gives 12px corners; fillet false gives
			// square corners.
			drawable.setCornerRadius(fillet ? radius : 0);
			setBackground(drawable);
		}
	}
}
