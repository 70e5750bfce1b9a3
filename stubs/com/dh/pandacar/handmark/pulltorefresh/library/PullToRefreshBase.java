// Stand-in for the pull-to-refresh library (handmark PullToRefresh): the pullable container.
package com.dh.pandacar.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;

/**
 * Wraps a refreshable view. A drag down by more than PULL_DISTANCE_DP while the view is at its
 * start calls the listener's onPullDownToRefresh() (pullDown), a drag up at its end calls
 * onPullUpToRefresh() (pullUp), as far as the mode allows; pull-up also needs
 * setPullLoadEnabled(true) (the default). While a refresh runs (until onRefreshComplete) the
 * header or footer text shows and further pulls are ignored.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    static final int PULL_DISTANCE_DP = 60;

    final TextView headerText;
    final TextView footerText;
    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private boolean pullLoadEnabled = true;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // ptrMode flags: 0 disabled, 1 start, 2 end, 3 both (manualOnly = 4 is treated as disabled)
        mode = Mode.values()[a.getInteger(R.styleable.PullToRefresh_ptrMode, 1) & 3];
        a.recycle();
        headerText = newIndicator(context, "正在刷新...");
        footerText = newIndicator(context, "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView newIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    /** Makes the wrapped view and places headerText / footerText in it. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh now: from the start if the mode allows pulling down, otherwise from the end.
     */
    public void setRefreshing() {
        refresh(mode.canPullDown());
    }

    /** What a pull down at the start does; false if the mode, a running refresh or no listener stops it. */
    private boolean pullDown() {
        return mode.canPullDown() && refresh(true);
    }

    /** What a pull up at the end does; false if the mode, pull-load being off, a running refresh or no listener stops it. */
    public boolean pullUp() {
        return mode.canPullUp() && pullLoadEnabled && refresh(false);
    }

    private boolean refresh(boolean fromStart) {
        if (refreshing || listener == null) {
            return false;
        }
        refreshing = true;
        (fromStart ? headerText : footerText).setVisibility(VISIBLE);
        if (fromStart) {
            listener.onPullDownToRefresh(this);
        } else {
            listener.onPullUpToRefresh(this);
        }
        return true;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerText.setVisibility(GONE);
        footerText.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            if (dy > distance && isReadyForPullStart()) {
                pullDown();
            } else if (dy < -distance && isReadyForPullEnd()) {
                pullUp();
            }
        }
        // Every event still goes on to the list, so the list keeps scrolling during a pull. The
        // library's container takes over the drag and moves the header with the finger. This stub
        // only compares the total drag at the moment the finger lifts.
        return super.dispatchTouchEvent(ev);
    }
}
