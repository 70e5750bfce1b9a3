/*
 * Drives the press highlight of a NumberPicker by flipping its incrementPressed and
 * decrementPressed flags and invalidating just that area, while the picker's dispatchDraw paints
 * from those flags. It is one Runnable posted on the picker, and state and button record what the
 * next run should do, so every start first resets to cancel whatever run is still pending. The
 * picker calls startDelayedPress on each down, and reset on up, on cancel and when a drag takes
 * over.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.view.ViewConfiguration;

/**
 * Lights the increment area (button 1) or decrement area (button 2). State 1 is a delayed single
 * highlight; state 2 is one short flash.
 */
class PressHighlighter implements Runnable {
    final NumberPicker picker;
    static final int INCREMENT_AREA = 1;
    static final int DECREMENT_AREA = 2;
    /**
     * 0 idle, 1 waiting for the tap timeout, 2 flashing; run branches on it.
     */
    private int state;
    /**
     * INCREMENT_AREA, DECREMENT_AREA, or 0 for neither, in which case run changes nothing.
     */
    private int button;

    PressHighlighter(NumberPicker numberPicker) {
        this.picker = numberPicker;
    }

    /**
     * Cancels pending runs and clears any highlight, repainting only the area that was lit.
     */
    public void reset() {
        this.state = 0;
        this.button = 0;
        // Removing the callback before clearing the flags stops a queued run from relighting the
        // area after reset.
        this.picker.removeCallbacks(this);
        if (this.picker.incrementPressed) {
            this.picker.incrementPressed = false;
            this.picker.invalidate(0, this.picker.incrementButtonTop, this.picker.getRight(), this.picker.getBottom());
        }
        if (this.picker.decrementPressed) {
            this.picker.decrementPressed = false;
            this.picker.invalidate(0, 0, this.picker.getRight(), this.picker.decrementButtonBottom);
        }
    }

    /**
     * The highlight appears after the tap timeout unless reset runs first.
     */
    public void startDelayedPress(int button) {
        reset();
        this.state = 1;
        this.button = button;
        // A tap released within the timeout is reset first, so its highlight never appears.
        this.picker.postDelayed(this, ViewConfiguration.getTapTimeout());
    }

    public void startContinuousPress(int button) {
        reset();
        this.state = 2;
        this.button = button;
        // Posted without delay, so the flash turns on at the next pass of the message queue.
        this.picker.post(this);
    }

    public void run() {
        switch (this.state) {
            case 1:
                switch (this.button) {
                    case INCREMENT_AREA:
                        // Stays lit with no repost until reset clears it.
                        this.picker.incrementPressed = true;
                        this.picker.invalidate(0, this.picker.incrementButtonTop, this.picker.getRight(), this.picker.getBottom());
                        return;
                    case DECREMENT_AREA:
                        this.picker.decrementPressed = true;
                        this.picker.invalidate(0, 0, this.picker.getRight(), this.picker.decrementButtonBottom);
                        return;
                    default:
                        return;
                }
            case 2:
                switch (this.button) {
                    case INCREMENT_AREA:
                        // The first run sees the flag off, reposts and turns it on. The second
                        // run, after the pressed-state duration, turns it off without reposting.
                        if (!this.picker.incrementPressed) {
                            this.picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                        }
                        this.picker.incrementPressed = !this.picker.incrementPressed;
                        this.picker.invalidate(0, this.picker.incrementButtonTop, this.picker.getRight(), this.picker.getBottom());
                        return;
                    case DECREMENT_AREA:
                        if (!this.picker.decrementPressed) {
                            this.picker.postDelayed(this, ViewConfiguration.getPressedStateDuration());
                        }
                        this.picker.decrementPressed = !this.picker.decrementPressed;
                        this.picker.invalidate(0, 0, this.picker.getRight(), this.picker.decrementButtonBottom);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }
}
