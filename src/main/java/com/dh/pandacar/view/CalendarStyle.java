/*
 * Holds the metrics and paints CalendarView draws with. updateLayout derives text sizes, the week
 * row height and the cell size from width, height and density. The constructor runs it while width
 * and height are still 0, so after setting size and density the caller must call updateLayout
 * again.
 */
package com.dh.pandacar.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Sizes, colours and paints of CalendarView: a weekday row (Sunday first) above a 6 x 7 grid of
 * cells filling width x height.
 */
class CalendarStyle {
	float density = 1;
	int width;
	int height;
	/**
	 * Read only by the constructor, so a later change does not recolour bgPaint.
	 */
	int bgColor = Color.WHITE;
	Path bgPath = new Path();
	Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float topOffset;
	float weekHeight;
	String[] weekText = { "日", "一", "二", "三", "四", "五", "六" };
	Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	float cellWidth;
	float cellHeight;
	float cellPadding;
	Paint datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	int dateColor = Color.parseColor("#333333");
	int otherMonthDateColor = Color.parseColor("#cccccc");
	int todayNumberColor = Color.parseColor("#ff8800");
	int selectedBgColor = Color.parseColor("#ffe0b2");
	Paint cellBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint cannotRentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	CalendarStyle(CalendarView view) {
		bgPaint.setColor(bgColor);
		weekPaint.setColor(Color.GRAY);
		cannotRentPaint.setColor(Color.parseColor("#999999"));
		cellBgPaint.setStyle(Paint.Style.FILL);
		updateLayout();
	}

	/**
	 * Recomputes the metrics from width, height and density.
	 */
	void updateLayout() {
		// With density 2, width 700 and height 620, text is 28, the week row 56, and cells are 100
		// wide and (620 - 56) / 6 = 94 high.
		float textSize = 14 * density;
		weekPaint.setTextSize(textSize);
		datePaint.setTextSize(textSize * 1.1f);
		cannotRentPaint.setTextSize(textSize * 0.7f);
		topOffset = 0;
		weekHeight = textSize * 2;
		cellPadding = density;
		cellWidth = width / 7f;
		// max keeps the cell height at 0 when the view is shorter than the week row.
		cellHeight = Math.max(0, height - topOffset - weekHeight) / 6f;
		bgPath.reset();
		bgPath.addRect(0, 0, width, height, Path.Direction.CW);
	}
}
