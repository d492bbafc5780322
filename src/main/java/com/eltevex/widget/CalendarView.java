package com.eltevex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * The month grid of the calendar screen: a row of week days (Sunday first) over six weeks. Days
 * with all tasks done are drawn green, days with tasks left red with the number left under the
 * day, today is ringed and the selected day (or range) is filled. The remote's arrows move the
 * selection by a day or a week within the month shown.
 */
public class CalendarView extends View {
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int ROWS = 6;
	private static final int COLOR_TEXT = Color.WHITE;
	private static final int COLOR_DONE = Color.rgb(0x4c, 0xaf, 0x50);
	private static final int COLOR_UNDONE = Color.rgb(0xf4, 0x43, 0x36);
	private static final int COLOR_SELECT = Color.rgb(0x10, 0x10, 0x10);

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean selectMore = false;
	// First day of the month shown.
	private Calendar month;
	private String today;
	// The selection runs from selectStart to selectDate; they are the same day unless selectMore.
	private Date selectStart;
	private Date selectDate;
	private String doneDates = "";
	private String undoneDates = "";
	private Map<String, String> undoneCounts;

	public CalendarView(Context context) {
		super(context);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With selectMore the arrows stretch the selection from the day first selected; without it
	 * they move a single selected day.
	 */
	public void setSelectMore(boolean selectMore) {
		this.selectMore = selectMore;
	}

	/**
	 * Shows the month of date with date selected.
	 *
	 * @param today        today as "yyyy-MM-dd", ringed
	 * @param date         the day to select; its month is shown
	 * @param doneDates    days whose tasks are all done, each "yyyy-MM-dd" between commas
	 * @param undoneDates  days with tasks left, in the same form
	 * @param undoneCounts how many tasks are left, keyed by two-digit day of month; may be null
	 */
	public void setCalendarData(String today, Date date, String doneDates, String undoneDates,
			Map<String, String> undoneCounts) {
		this.today = today;
		this.doneDates = doneDates;
		this.undoneDates = undoneDates;
		this.undoneCounts = undoneCounts;
		month = Calendar.getInstance();
		month.setTime(date);
		month.set(Calendar.DAY_OF_MONTH, 1);
		selectStart = date;
		selectDate = date;
		invalidate();
	}

	public void selectLeftDate() {
		moveSelection(-1);
	}

	public void selectRightDate() {
		moveSelection(1);
	}

	public void selectTopDate() {
		moveSelection(-7);
	}

	public void selectBottomDate() {
		moveSelection(7);
	}

	public Date getSelectDate() {
		return selectDate;
	}

	/**
	 * A move that would leave the month shown is ignored.
	 */
	private void moveSelection(int days) {
		if (selectDate == null) {
			return;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(selectDate);
		c.add(Calendar.DAY_OF_MONTH, days);
		if (c.get(Calendar.MONTH) != month.get(Calendar.MONTH) || c.get(Calendar.YEAR) != month.get(Calendar.YEAR)) {
			return;
		}
		selectDate = c.getTime();
		if (!selectMore) {
			selectStart = selectDate;
		}
		invalidate();
	}

	private boolean isSelected(Date day) {
		Date from = selectStart.before(selectDate) ? selectStart : selectDate;
		Date to = selectStart.before(selectDate) ? selectDate : selectStart;
		return !day.before(from) && !day.after(to);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (month == null) {
			return;
		}
		float cellWidth = (float) getWidth() / WEEK.length;
		float cellHeight = (float) getHeight() / (ROWS + 1);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(cellHeight * 0.4f);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(COLOR_TEXT);
		for (int i = 0; i < WEEK.length; i++) {
			canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth, cellHeight * 0.65f, paint);
		}

		Calendar day = (Calendar) month.clone();
		int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int d = 1; d <= daysInMonth; d++) {
			day.set(Calendar.DAY_OF_MONTH, d);
			int cell = offset + d - 1;
			float cx = (cell % WEEK.length + 0.5f) * cellWidth;
			float top = (cell / WEEK.length + 1) * cellHeight;
			float radius = Math.min(cellWidth, cellHeight) * 0.45f;
			String key = format.format(day.getTime());

			if (isSelected(day.getTime())) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(COLOR_SELECT);
				canvas.drawCircle(cx, top + cellHeight / 2, radius, paint);
			}
			if (key.equals(today)) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				paint.setColor(COLOR_TEXT);
				canvas.drawCircle(cx, top + cellHeight / 2, radius, paint);
			}

			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(cellHeight * 0.4f);
			String count = null;
			if (doneDates.contains("," + key + ",")) {
				paint.setColor(COLOR_DONE);
			} else if (undoneDates.contains("," + key + ",")) {
				paint.setColor(COLOR_UNDONE);
				count = undoneCounts == null ? null : undoneCounts.get(key.substring(8));
			} else {
				paint.setColor(COLOR_TEXT);
			}
			canvas.drawText(String.valueOf(d), cx, top + cellHeight * 0.55f, paint);
			if (count != null) {
				paint.setTextSize(cellHeight * 0.22f);
				canvas.drawText(count, cx, top + cellHeight * 0.85f, paint);
			}
		}
	}
}
