/*
 * Custom view that draws one month as a grid of 42 cells in six rows, shades the selected date
 * range and marks days that cannot be rented. Each onDraw call runs computeDays, which fills
 * dayNumbers and the offsets that split the cells into previous, shown and next month. onDraw then
 * draws the selection and the day labels. Drawing also rebuilds the index lists that touch
 * handling reads, so selectDayAt acts on the cells as last drawn. A touch down maps the point to a
 * cell and resolves its date, and touch up applies that date to the single or ranged selection and
 * reports it to the listener. The single Calendar field is shared scratch state, so callers set
 * its time before each computation.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CarRentedTimeDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends View implements View.OnTouchListener {

	/**
	 * Cell index 0 to 41 from the last touch down, passed to the listener on touch up.
	 */
	private int downIndex;
	/**
	 * Day-of-month label for each cell, row by row from the top left.
	 */
	private int[] dayNumbers = new int[42];
	private Date today;
	private Date selectedEnd;
	private Date selectedStart;
	/**
	 * Any date inside the month being shown; month navigation moves it.
	 */
	private Date displayMonth;
	private Calendar calendar;
	/**
	 * The first and last grid cells' dates, used to skip drawing a selection that lies wholly
	 * outside the grid.
	 */
	private Date firstDayOfGrid;
	private Date lastDayOfGrid;
	private Date clickedDate;
	/**
	 * In selectMore mode, true after a tap has widened the selection into a range; the next tap
	 * collapses it to one day and clears the flag.
	 */
	private boolean rangeStarted = false;
	private boolean selectMore = false;
	/**
	 * Set by the rented-period checks in onDraw and read when choosing a label; it is not reset
	 * between cells or between draws.
	 */
	private boolean isRented;
	/**
	 * Grid index of day 1 of the shown month, from 1 to 7: Monday gives 1, Saturday 6 and Sunday
	 * 7, so the first row holds at least one day of the previous month.
	 */
	private int firstWeekdayOffset;
	/**
	 * First grid index after the shown month's last day.
	 */
	private int monthEndIndex;
	private Context context;
	/**
	 * Both lists are filled in onDraw; selectDayAt ignores taps on other-month cells and shows a
	 * toast for unrentable ones.
	 */
	private List<Integer> otherMonthIndexes = new ArrayList<Integer>();
	private List<Integer> unrentableIndexes = new ArrayList<Integer>();
	private boolean inCurrentMonth = true;

	private DateSelectListener listener; // 监听事件
	private CalendarStyle style;
	private List<CarRentedTimeDataBean> cannotRentList;
	/**
	 * Pattern for the rented periods' start and end strings; kk reads hours 1 to 24.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd kk:mm:ss");

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public CalendarView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * 初始化相关信息
	 */
	private void initView() {
		today = new Date();
		// Dates derived from these keep this time of day, which lets findSelectedIndexes match
		// cells to the selection by exact equality.
		selectedEnd = selectedStart = displayMonth = today;
		calendar = Calendar.getInstance();
		calendar.setTime(displayMonth);
		style = new CalendarStyle(this);
		style.density = getResources().getDisplayMetrics().density;
		setBackgroundColor(style.bgColor);
		setOnTouchListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 根据屏幕宽高设置控件显示的宽高
		style.width = getResources().getDisplayMetrics().widthPixels;
		// The incoming specs are ignored: the view is the full screen width and two fifths of its
		// height, so a 1920 px screen gives 768 px.
		style.height = getResources().getDisplayMetrics().heightPixels * 2 / 5;

		int width = View.MeasureSpec.makeMeasureSpec(style.width,
				View.MeasureSpec.EXACTLY);
		int height = View.MeasureSpec.makeMeasureSpec(style.height,
				View.MeasureSpec.EXACTLY);
		setMeasuredDimension(width, height);
		super.onMeasure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		Log.d("anCalendar",
				new StringBuilder("[onLayout] changed:")
						.append(changed ? "new size" : "not change")
						.append(" left:").append(left).append(" top:")
						.append(top).append(" right:").append(right)
						.append(" bottom:").append(bottom).toString());
		if (changed) {
			style.updateLayout();
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.d("anCalendar", "onDraw");

		// 背景
		canvas.drawPath(style.bgPath, style.bgPaint);

		// 星期的内容
		float y = style.topOffset
				+ style.weekHeight * 3 / 4;
		// Each weekday label is centred in its column: the column's left edge plus half the width
		// the text leaves free.
		for (int i = 0; i < style.weekText.length; i++) {
			float x = i * style.cellWidth
					+ (style.cellWidth - style.weekPaint.measureText(style.weekText[i])) / 2;
			canvas.drawText(style.weekText[i], x, y, style.weekPaint);
		}

		// 日期的内容
		computeDays();
		// computeDays must run first, because drawSelection and the loop below read dayNumbers and
		// the offsets it sets.
		drawSelection(canvas);
		calendar.setTime(displayMonth);
		// Year and zero-based month are joined only to compare the shown month with today's month.
		String shownMonth = (new StringBuilder())
				.append(calendar.get(Calendar.YEAR))
				.append(calendar.get(Calendar.MONTH)).toString();
		calendar.setTime(today);
		String todayMonth = (new StringBuilder())
				.append(calendar.get(Calendar.YEAR))
				.append(calendar.get(Calendar.MONTH)).toString();

		int todayIndex = -1;

		// todayIndex stays -1 when another month is shown, and then the past-day test below passes
		// for every cell.
		if (shownMonth.equals(todayMonth)) {
			calendar.setTime(today);
			// Example: the 10th with offset 3 gives index 12.
			todayIndex = (calendar.get(Calendar.DAY_OF_MONTH) - 1)
					+ firstWeekdayOffset;
		}
		otherMonthIndexes.clear();
		unrentableIndexes.clear();
		for (int i = 0; i < 42; i++) {
			int color = style.dateColor;
			// Other-month cells are recorded, but no label is drawn for them below, since labels
			// are drawn only when inCurrentMonth.
			if (isPrevMonthIndex(i)) {
				color = style.otherMonthDateColor;
				inCurrentMonth = false;
				otherMonthIndexes.add(i);
			} else if (isNextMonthIndex(i)) {
				color = style.otherMonthDateColor;
				inCurrentMonth = false;
				otherMonthIndexes.add(i);
			} else {
				inCurrentMonth = true;
			}

			if (todayIndex != -1 && i == todayIndex) {
				color = style.todayNumberColor;
			}

			// With rented periods, each period is checked in turn and the cell's label is drawn
			// once per period, each time with the isRented value just computed.
			if (cannotRentList != null && cannotRentList.size() > 0) {
				for (CarRentedTimeDataBean rentedTimeDataBean : cannotRentList) {
					try {
						Date startTime = dateFormat.parse(rentedTimeDataBean
								.getStartTime());
						Date endTime = dateFormat.parse(rentedTimeDataBean
								.getEndTime());
						if (startTime != null && endTime != null
								&& inCurrentMonth == true) {
							// A range starting in the shown month counts from its start day, and
							// one ending in it counts up to its end day. Year and month are both
							// compared. A range around the shown month covers all of it.
							if (startTime.getYear() == displayMonth.getYear()
									&& startTime.getMonth() == displayMonth.getMonth()) {
								if (startTime.getYear() == endTime.getYear()
										&& startTime.getMonth() == endTime.getMonth()) {
									// Example: a period from the 5th to the 9th of the shown month
									// marks the cells numbered 5 to 9.
									if (dayNumbers[i] >= startTime.getDate()
											&& dayNumbers[i] <= endTime
													.getDate()) {
										isRented = true;
									} else {
										isRented = false;
									}

								} else {
									if (dayNumbers[i] >= startTime.getDate()) {
										isRented = true;
									} else {
										isRented = false;
									}
								}
							} else if (endTime.getYear() == displayMonth.getYear() && endTime.getMonth() == displayMonth
									.getMonth()) {
								if (dayNumbers[i] <= endTime.getDate()) {
									isRented = true;
								} else {
									isRented = false;
								}
							} else {
								// This result is the same for every cell, since it compares
								// against displayMonth and not against the cell's day.
								isRented = startTime.before(displayMonth) && endTime.after(displayMonth);
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					// A cell is rentable only if it is not before today, is not today at or after
					// 19:00, and is not rented; otherwise it gets the 不可租 mark and its index is
					// stored.
					if(inCurrentMonth){
						if (i >= todayIndex
								&& !(i == todayIndex && Calendar.getInstance()
										.get(Calendar.HOUR_OF_DAY) >= 19)
								&& !isRented) {
							drawDayText(canvas, i, (new StringBuilder()).append(
									dayNumbers[i]).toString(), color, true);
						} else {
							drawDayText(canvas, i, (new StringBuilder()).append(
									dayNumbers[i]).toString(), color, false);
							unrentableIndexes.add(i);
						}
					}
						
				}
			} else {
				if (inCurrentMonth) {
					if (i >= todayIndex
							&& !(i == todayIndex && Calendar.getInstance().get(
									Calendar.HOUR_OF_DAY) >= 19) && !isRented) {
						drawDayText(canvas, i, (new StringBuilder()).append(
								dayNumbers[i]).toString(), color, true);
					} else {
						drawDayText(canvas, i, (new StringBuilder()).append(
								dayNumbers[i]).toString(), color, false);
						unrentableIndexes.add(i);
					}
				}
			}

		}
		super.onDraw(canvas);
	}

	private void computeDays() {
		calendar.setTime(displayMonth);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Setting the day to 1 above makes DAY_OF_WEEK give the weekday of the month's first day;
		// a month starting on Wednesday (4) gives offset 3.
		firstWeekdayOffset = calendar.get(Calendar.DAY_OF_WEEK);
		Log.d("anCalendar", "day in week:" + firstWeekdayOffset);
		if (firstWeekdayOffset == 1) {
			firstWeekdayOffset = 8;
		}
		firstWeekdayOffset--;
		dayNumbers[firstWeekdayOffset] = 1;
		if (firstWeekdayOffset > 0) {
			// Day 0 rolls back to the previous month's last day, whose number is counted down into
			// the leading cells; offset 3 after a 30-day month fills cells 0 to 2 with 28, 29, 30.
			calendar.set(Calendar.DAY_OF_MONTH, 0);
			int tmpOffset = calendar.get(Calendar.DAY_OF_MONTH);
			for (int i = firstWeekdayOffset - 1; i >= 0; i--) {
				dayNumbers[i] = tmpOffset;
				tmpOffset--;
			}
			// The calendar now holds cell 0's date, which becomes firstDayOfGrid.
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[0]);
		}
		firstDayOfGrid = calendar.getTime();
		calendar.setTime(displayMonth);
		calendar.add(Calendar.MONTH, 1);
		// Day 0 of the next month is the shown month's last day, so endDay is the month's length.
		calendar.set(Calendar.DAY_OF_MONTH, 0);
		int endDay = calendar.get(Calendar.DAY_OF_MONTH);
		for (int i = 1; i < endDay; i++) {
			dayNumbers[firstWeekdayOffset + i] = i + 1;
		}
		// Example: offset 3 and 31 days give monthEndIndex 34, and cells 34 to 41 get 1 to 8.
		monthEndIndex = firstWeekdayOffset + endDay;
		for (int i = firstWeekdayOffset + endDay; i < dayNumbers.length; i++) {
			dayNumbers[i] = 1 + i - (firstWeekdayOffset + endDay);
		}
		
		if (monthEndIndex < dayNumbers.length) {
			// The calendar still holds the shown month's last day; one more day moves it into the
			// next month before cell 41's number is applied.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[41]);
		lastDayOfGrid = calendar.getTime();
	}

	private void drawDayText(Canvas canvas, int index, String text, int color,
			boolean rentable) {
		int col = getColumn(index);
		int row = getRow(index);
		style.datePaint.setColor(color);
		// Baseline three quarters down the cell's row below the week header; row and column are
		// 1-based.
		float y = style.topOffset
				+ style.weekHeight + (row - 1) * style.cellHeight
				+ style.cellHeight * 3 / 4;

		float x1 = (col - 1) * style.cellWidth
				+ (style.cellWidth - style.datePaint.measureText(text)) / 2;
		// The number is raised by a quarter cell plus 5 px so the 不可租 mark fits underneath it.
		float y1 = y - style.cellHeight / 4 - 5;

		canvas.drawText(text, x1, y1, style.datePaint);

		if (!rentable) {

			// The mark starts a quarter cell left of the number and sits a sixth of a cell below
			// the baseline.
			float x2 = x1 - style.cellWidth / 4;
			float y2 = y + style.cellHeight / 6 - 5;

			canvas.drawText("不可租", x2, y2, style.cannotRentPaint);
		}
	}

	private void drawDayBackground(Canvas canvas, int index, int color) {
		int col = getColumn(index);
		int row = getRow(index);
		style.cellBgPaint.setColor(color);

		// Only the left and top edges are inset by cellPadding; the right and bottom reach the
		// cell boundary.
		float x = (col - 1) * style.cellWidth + style.cellPadding;
		float y = style.topOffset
				+ style.weekHeight + (row - 1) * style.cellHeight + style.cellPadding;
		float w = style.cellWidth;
		float h = style.cellHeight;
		canvas.drawRect(x, y, (x + w) - style.cellPadding, (y + h)
				- style.cellPadding, style.cellBgPaint);
	}

	private void drawSelection(Canvas canvas) {
		// Nothing is shaded when the selection lies wholly outside the visible dates.
		if (selectedEnd.before(firstDayOfGrid)
				|| selectedStart.after(lastDayOfGrid)) {
			return;
		}
		// Start and end cell indexes, -1 until found.
		int arr[] = { -1, -1 };
		calendar.setTime(displayMonth);
		// The three grid segments are searched in order, each with the calendar set to its own
		// month, and the search stops once the end date is found.
		calendar.add(Calendar.MONTH, -1);
		findSelectedIndexes(0, firstWeekdayOffset, calendar, arr);
		if (arr[1] == -1) {
			calendar.setTime(displayMonth);
			findSelectedIndexes(firstWeekdayOffset, monthEndIndex, calendar, arr);
		}
		if (arr[1] == -1) {
			calendar.setTime(displayMonth);
			calendar.add(Calendar.MONTH, 1);
			findSelectedIndexes(monthEndIndex, 42, calendar, arr);
		}
		// A start not found shades from cell 0, and an end not found shades to cell 41.
		if (arr[0] == -1) {
			arr[0] = 0;
		}
		if (arr[1] == -1) {
			arr[1] = 41;
		}
		for (int i = arr[0]; i <= arr[1]; i++) {
			drawDayBackground(canvas, i, style.selectedBgColor);
		}
	}

	/**
	 * Sets c to each cell's day within the month already set on c, storing the index matching
	 * selectedStart in pos[0] and the one matching selectedEnd in pos[1], and stops at the end
	 * date; matching is exact to the millisecond.
	 */
	private void findSelectedIndexes(int start, int end, Calendar c, int[] pos) {
		for (int i = start; i < end; i++) {
			c.set(Calendar.DAY_OF_MONTH, dayNumbers[i]);
			Date d = c.getTime();
			if (d.compareTo(selectedStart) == 0) {
				pos[0] = i;
			}
			if (d.compareTo(selectedEnd) == 0) {
				pos[1] = i;
				break;
			}
		}
	}

	private boolean isPrevMonthIndex(int index) {
		return index < firstWeekdayOffset;
	}

	private boolean isNextMonthIndex(int index) {
		return index >= monthEndIndex;
	}

	private int getColumn(int index) {
		// 1-based column; column 1 holds Sundays.
		return index % 7 + 1;
	}

	private int getRow(int index) {
		// 1-based row; indexes 0 to 41 give rows 1 to 6.
		return index / 7 + 1;
	}

	public String getMonthTitle() {
		calendar.setTime(displayMonth);
		// MONTH is zero-based. The month is not padded, so March ends in "-3".
		int year = calendar.get(Calendar.YEAR);
		int month = 1 + calendar.get(Calendar.MONTH);
		return new StringBuilder().append(year).append("-").append(month)
				.toString();
	}

	public String previousMonth(int index) {
		// An index of -1 changes nothing and returns null; any other value moves back one month,
		// redraws and returns the new title.
		if (index == -1) {
			return null;
		}
		calendar.setTime(displayMonth);
		// Calendar.add clamps the day, so the 31st moved into a 30-day month becomes the 30th.
		calendar.add(Calendar.MONTH, -1);
		displayMonth = calendar.getTime();
		invalidate();
		return getMonthTitle();
	}

	public String nextMonth(int index) {
		if (index == -1) {
			return null;
		}
		calendar.setTime(displayMonth);
		calendar.add(Calendar.MONTH, 1);
		displayMonth = calendar.getTime();
		invalidate();
		return getMonthTitle();
	}

	public void setCalendarData(Date date) {
		// Only the shared calendar is set, and onDraw resets it from displayMonth; displayMonth is
		// not changed.
		calendar.setTime(date);
		invalidate();
	}

	public boolean isSelectMore() {
		return selectMore;
	}

	public void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
	}

	private void selectDayAt(float x, float y) {
		// Cleared first so that a tap on the header, another month's cell or an unrentable cell
		// leaves it null and touch up does nothing.
		clickedDate = null;
		if (y > style.topOffset
				+ style.weekHeight) {
			// Example: 50 px below the header with cellHeight 40 gives row 2, and x 130 with
			// cellWidth 60 gives column 3, so the index is (3 + 7) - 1 = 9.
			int row = (int) (Math.floor((y - (style.topOffset + style.weekHeight))
					/ style.cellHeight) + 1.0D);
			int col = (int) (Math.floor(x / style.cellWidth) + 1.0D);
			downIndex = (col + (row - 1) * 7) - 1;

			// These lists come from the last onDraw.
			if (otherMonthIndexes.size() > 0) {
				for (Integer otherMonthIndex : otherMonthIndexes) {
					if (downIndex == otherMonthIndex.intValue()) {
						return;
					}
				}
			}

			if (unrentableIndexes.size() > 0) {
				for (Integer unrentableIndex : unrentableIndexes) {
					if (unrentableIndex.intValue() == downIndex) {
						ToastUtils.showToast(context, "所选日期不可租", 2000);
						return;
					}
				}
			}

			Log.d("anCalendar", "downIndex:" + downIndex);
			calendar.setTime(displayMonth);
			// The month is shifted for cells outside the shown month before the day number is
			// applied.
			if (isPrevMonthIndex(downIndex)) {
				calendar.add(Calendar.MONTH, -1);
			} else if (isNextMonthIndex(downIndex)) {
				calendar.add(Calendar.MONTH, 1);
			}
			calendar.set(Calendar.DAY_OF_MONTH, dayNumbers[downIndex]);
			clickedDate = calendar.getTime();
		}
		invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			selectDayAt(ev.getX(), ev.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (clickedDate != null) {
				if (selectMore) {
					// With no range open, the tap widens the selection: starting from the 10th, a
					// tap on the 14th gives 10 to 14, and a tap on the 7th gives 7 to 10.
					if (!rangeStarted) {
						if (clickedDate.before(selectedStart)) {
							selectedEnd = selectedStart;
							selectedStart = clickedDate;
						} else {
							selectedEnd = clickedDate;
						}
						rangeStarted = true;
						// setOnItemClickListener must be called before the first touch up that
						// selects a date, or this call throws NullPointerException.
						listener.onDatesSelected(selectedStart, selectedEnd,
								clickedDate, downIndex);
					} else {
						// A tap while a range is open collapses the selection to that day without
						// notifying the listener.
						selectedEnd = clickedDate;
						selectedStart = selectedEnd;
						rangeStarted = false;
					}
				} else {
					selectedEnd = clickedDate;
					selectedStart = selectedEnd;
					listener.onDatesSelected(selectedStart, selectedEnd,
							clickedDate, downIndex);
				}
				invalidate();
			}
			break;
		}
		// Returning true consumes ACTION_DOWN, which is what lets this listener receive the
		// matching ACTION_UP.
		return true;
	}

	public void setOnItemClickListener(DateSelectListener listener) {
		this.listener = listener;
	}

	public void setCannotRentDate(List<CarRentedTimeDataBean> dataList) {
		// The list is kept by reference; postInvalidate lets this be called from a thread other
		// than the UI thread.
		this.cannotRentList = dataList;
		postInvalidate();
	}

}
