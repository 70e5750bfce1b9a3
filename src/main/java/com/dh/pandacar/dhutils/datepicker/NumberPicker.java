/*
 * Builds its three children in code and turns taps, long presses, drags and flings into single
 * steps of one int value, all funnelled through changeByOne and setValueInternal so the listener
 * hears each real change once. Touch handling is split: dispatchTouchEvent records the down
 * position and schedules the press highlight, onInterceptTouchEvent takes the gesture from the
 * children once it passes the touch slop, and onTouchEvent turns movement into steps. Helper
 * objects such as PressHighlighter, RepeatRunnable, SelectionApplier and ScrollStarter are posted
 * on this view and share its package-private fields. Set the bounds before setValue, because
 * setValue clamps to whatever bounds are current.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;

/**
 * Vertical number picker: decrement area on top, the value's text field in the middle, increment
 * area below. Tapping an area steps by one (wrapping at the bounds), a long press repeats, and a
 * vertical drag or fling on the picker steps one value per row height. Values are ints from
 * minValue to maxValue; with displayed values, value v shows displayedValues[v - minValue].
 */
public class NumberPicker extends LinearLayout {

    /**
     * One shared instance, whose format reuses the same internal buffers on every call.
     */
    public static final IntFormatter TWO_DIGIT_FORMATTER = new TwoDigitFormatter();

    static final char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    EditText inputText;
    /**
     * Indexed by value - minValue; when null, numbers are shown through the formatter or
     * String.valueOf.
     */
    String[] displayedValues;
    int minValue;
    int maxValue;
    /**
     * Starts at 0 with both bounds 0; if minValue is above maxValue, setValue yields minValue.
     */
    private int value;
    private IntFormatter formatter;
    private ValueChangeListener valueChangeListener;

    /** Delay between steps while an area is held. */
    long repeatDelay = 300;
    /**
     * Cleared on every down; while it is false, the first move runs scrollStarter.
     */
    boolean scrollStarted;
    /**
     * Set and cleared by PressHighlighter; while set, dispatchDraw paints the highlight over the
     * matching area.
     */
    boolean incrementPressed;
    boolean decrementPressed;
    /**
     * Cached in onLayout and used to hit-test the down event, draw the highlight and limit
     * invalidation.
     */
    int incrementButtonTop;
    int decrementButtonBottom;

    private final TextView decrementButton;
    private final TextView incrementButton;
    private final RepeatRunnable repeatRunnable = new RepeatRunnable(this);
    private final SelectionApplier selectionApplier = new SelectionApplier(this);
    private final PressHighlighter pressHighlighter = new PressHighlighter(this);
    private final ScrollStarter scrollStarter = new ScrollStarter(this);
    private final FlingScroller flingScroller;
    /**
     * Each animation frame applies the scroller's Y change since the last frame as a drag, and
     * reposts itself until the fling ends.
     */
    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (flingScroller.computeScrollOffset()) {
                scrollBy(flingScroller.getCurrY() - lastY);
                lastY = flingScroller.getCurrY();
                if (!flingScroller.isFinished()) {
                    postOnAnimation(this);
                }
            }
        }
    };
    private final Paint highlightPaint = new Paint();
    /**
     * Obtained on the first event and recycled on up or cancel, so each gesture starts with fresh
     * samples.
     */
    private VelocityTracker velocityTracker;
    private float downY;
    private int lastY;
    /**
     * Pixels dragged but not yet turned into a step; the remainder carries over between moves.
     */
    private int dragOffset;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp of vertical padding for each area, e.g. 16 px at density 2.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        // Children are added in call order, so the vertical layout is decrement, field, increment.
        decrementButton = newButton(context, R.id.decrement, "-", padding);
        inputText = new EditText(context);
        inputText.setId(R.id.numberpicker_input);
        inputText.setGravity(Gravity.CENTER);
        inputText.setSingleLine(true);
        inputText.setFilters(new InputFilter[]{new NumberPickerInputFilter(this)});
        // Numeric keyboard by default; setDisplayedValues switches to text.
        inputText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setOnFocusChangeListener(new PickerFocusListener(this));
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        incrementButton = newButton(context, R.id.increment, "+", padding);
        flingScroller = new FlingScroller(context, null);
        highlightPaint.setColor(0x220099ff);
        // Writes the starting value 0 so the field is never blank.
        updateInputText();
    }

    private TextView newButton(Context context, int id, String text, int padding) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.GRAY);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(new PickerClickListener(this));
        button.setOnLongClickListener(new PickerLongClickListener(this));
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Only raises the value to the new minimum and does not notify the listener; setMaxValue
     * likewise only lowers it.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        updateInputText();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        updateInputText();
    }

    /**
     * Clamps into [minValue, maxValue]; does not notify the listener.
     */
    public void setValue(int value) {
        // e.g. with bounds 1..12, 0 gives 1 and 15 gives 12; before any bounds are set, both are
        // 0, so every value becomes 0.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        updateInputText();
    }

    public int getCurrentValue() {
        return value;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        // Text input when names are shown, so typing a name's prefix can select it through
        // getSelectedPos.
        inputText.setRawInputType(displayedValues != null
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                : InputType.TYPE_CLASS_NUMBER);
        updateInputText();
    }

    public void setFormatter(IntFormatter formatter) {
        this.formatter = formatter;
        updateInputText();
    }

    public void setOnValueChangedListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        decrementButton.setEnabled(enabled);
        incrementButton.setEnabled(enabled);
        inputText.setEnabled(enabled);
    }

    private String formatValue(int v) {
        // Values without a matching entry, e.g. when the array is shorter than the range, fall
        // back to the formatter.
        if (displayedValues != null && v - minValue >= 0 && v - minValue < displayedValues.length) {
            return displayedValues[v - minValue];
        }
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    private void updateInputText() {
        inputText.setText(formatValue(value));
    }

    /**
     * Steps one value up or down, wrapping from maxValue to minValue and back.
     */
    void changeByOne(boolean increment) {
        int next = value + (increment ? 1 : -1);
        // e.g. with bounds 1..12, stepping up from 12 gives 1 and stepping down from 1 gives 12.
        setValueInternal(next > maxValue ? minValue : next < minValue ? maxValue : next);
    }

    private void setValueInternal(int newValue) {
        int old = value;
        setValue(newValue);
        // Compared after clamping, so a request that ends on the same value stays silent.
        if (old != value && valueChangeListener != null) {
            valueChangeListener.onValueChanged(this, old, value);
        }
    }

    /**
     * Value for typed text: the first displayed value starting with it, else the number typed.
     */
    int getSelectedPos(String text) {
        if (displayedValues != null) {
            // Case-insensitive prefix match where the first entry wins; e.g. with min 1 and
            // {"Jan", "Feb", "Mar"}, "f" gives 2.
            String lower = text.toLowerCase();
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].toLowerCase().startsWith(lower)) {
                    return minValue + i;
                }
            }
        }
        try {
            // Not clamped here; setValueInternal clamps it through setValue.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that matches no name and is not a number falls back to minValue.
            return minValue;
        }
    }

    void setInputSelection(int start, int end) {
        // Only the latest selection stays queued; posting defers it to a later pass of the message
        // queue.
        removeCallbacks(selectionApplier);
        selectionApplier.selectionStart = start;
        selectionApplier.selectionEnd = end;
        post(selectionApplier);
    }

    /**
     * Applies the text typed into the field, then shows the resulting value.
     */
    void validateInput(View view) {
        String text = String.valueOf(((TextView) view).getText());
        // An empty field changes nothing, but the current value is still written back.
        if (!TextUtils.isEmpty(text)) {
            setValueInternal(getSelectedPos(text));
        }
        // Always rewrites the field, so clamped or rejected input is replaced; e.g. 99 with max 12
        // shows 12.
        updateInputText();
    }

    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive(inputText)) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    void startRepeat(boolean increment, long delay) {
        // Removing first keeps at most one pending repeat.
        removeCallbacks(repeatRunnable);
        repeatRunnable.setIncrement(increment);
        postDelayed(repeatRunnable, delay);
    }

    /**
     * A drag begins: stops any fling or repeat and leaves text editing.
     */
    void startScroll() {
        // Both the scroller and the queued frame are stopped, so no fling step runs after the drag
        // begins.
        flingScroller.setFinished(true);
        removeCallbacks(flingStep);
        removeCallbacks(repeatRunnable);
        hideSoftInput();
        inputText.clearFocus();
    }

    private void scrollBy(int dy) {
        // At least 1, so a field not yet laid out (height 0) cannot make the loop below run
        // forever.
        int row = Math.max(1, inputText.getHeight());
        dragOffset += dy;
        // Dragging up brings the following values in, like a wheel.
        while (Math.abs(dragOffset) >= row) {
            // e.g. with a row of 40 and a drag of -100, two steps up run and -20 is kept for the
            // next move.
            changeByOne(dragOffset < 0);
            dragOffset += dragOffset < 0 ? row : -row;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Handled here rather than in onTouchEvent because this method sees every event, including
        // those the child buttons consume.
        if (action == MotionEvent.ACTION_DOWN) {
            scrollStarted = false;
            downY = ev.getY();
            lastY = (int) downY;
            // Resetting per gesture keeps a partial row from an earlier drag out of this one.
            dragOffset = 0;
            // A new touch stops any running fling at once.
            flingScroller.setFinished(true);
            removeCallbacks(flingStep);
            // At or below the increment area's top is increment, at or above the decrement area's
            // bottom is decrement; the field gives 0, for which PressHighlighter lights nothing.
            pressHighlighter.startDelayedPress(downY >= incrementButtonTop ? PressHighlighter.INCREMENT_AREA
                    : downY <= decrementButtonBottom ? PressHighlighter.DECREMENT_AREA : 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends a long-press repeat and any highlight.
            removeCallbacks(repeatRunnable);
            pressHighlighter.reset();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the finger moves more than the touch slop from the down point, returning true takes
        // the rest of the gesture from the children, so a drag that starts on a button scrolls
        // instead of clicking.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled()
                && Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            scrollStarter.run();
            pressHighlighter.reset();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled picker ignores touches entirely.
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scrollStarted) {
                    scrollStarter.run();
                }
                // Each move adds only its own delta, measured from lastY.
                scrollBy(y - lastY);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second; only flings faster than the system minimum
                // continue after the finger lifts.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // The fling starts at Y 0, so lastY restarts at 0 and flingStep's first delta
                    // is the scroller's current Y.
                    lastY = 0;
                    flingScroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(flingStep);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached on both up and cancel, so the tracker is always recycled.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Claims every event so that the whole gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshed after each layout; both are 0 until the first one.
        incrementButtonTop = incrementButton.getTop();
        decrementButtonBottom = decrementButton.getBottom();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the highlight covers them.
        super.dispatchDraw(canvas);
        if (incrementPressed) {
            canvas.drawRect(0, incrementButtonTop, getWidth(), getHeight(), highlightPaint);
        }
        if (decrementPressed) {
            canvas.drawRect(0, 0, getWidth(), decrementButtonBottom, highlightPaint);
        }
    }
}
