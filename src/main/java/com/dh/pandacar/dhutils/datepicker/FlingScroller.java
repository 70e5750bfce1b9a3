/*
 * Animates a scroll position over time in two modes. startScroll moves by a fixed delta over a
 * given duration, following an interpolator or the built-in spline curve. fling turns a velocity
 * into a duration and a distance, clamps the end point to bounds, and follows a precomputed lookup
 * table. Nothing moves on its own: the caller polls computeScrollOffset, for example once per
 * frame, which sets currX and currY from elapsed animation time, and then reads getCurrY. Both
 * modes share the finished flag, and the class-wide table and normalizer are built once at class
 * load.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * Used by fling to relate speed to duration and distance; it is about 2.73, so the exponent
     * minus one is about 1.73.
     */
    private static float flingExponent = ((float) (Math.log(0.75d) / Math.log(0.9d)));
    private static float flingThreshold = 800.0f;
    /**
     * Holds 101 curve heights indexed by hundredths of elapsed fling time; fling mode in
     * computeScrollOffset reads them.
     */
    private static float splineLookup[];
    /**
     * Set in the static block so that splinePosition(1) returns exactly 1.
     */
    private static float splineNormalizer;
    private static float splinePenetration = 0.4f;
    private static float splineScale = 8.0f;
    private static float splineTail = (1.0f - splinePenetration);
    private int currX;
    private int currY;
    private float deltaX;
    private float deltaY;
    private int duration;
    /**
     * Cached 1 / duration, written by startScroll and read only in mode 0; fling does not set it.
     */
    private float durationReciprocal;
    private int finalX;
    private int finalY;
    private boolean finished;
    private float flingDeceleration;
    private Interpolator interpolator;
    private float initialVelocity;
    /**
     * Bounds written only by fling and applied only in fling mode; startScroll never clamps.
     */
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    /**
     * 0 for a startScroll animation, 1 for a fling; the last start call chooses it, and
     * computeScrollOffset switches on it.
     */
    private int mode;
    /**
     * Equals 160 times display density; it feeds only the deceleration that getCurrVelocity uses.
     */
    private final float physicalCoeff;
    private int startX;
    private int startY;
    private long startTime;
    /**
     * When true, a fling started during an unfinished animation can add the remaining velocity to
     * the new one.
     */
    private boolean useFlywheel;

    static {
        // Entry i is the curve height where the curve's x equals i/100, found by bisection to
        // within 1e-5. The lower bound carries over between entries, which relies on x rising
        // with position.
        splineLookup = new float[101];
        float low = 0.0f;
        // Precompute the spline table by bisection
        for (int i = 0; i <= 100; i++) {
            float x = (float) i / 100F;
            float high = 1.0F;
            while (true) {
                float mid = ((high - low) / 2.0F) + low;
                float coefficient = 3F * mid * (1.0F - mid);
                float error = (((1.0F - mid) * splinePenetration + mid * splineTail) * coefficient + mid * mid * mid) - x;
                if (Math.abs(error) < 1e-05) {
                    splineLookup[i] = mid * mid * mid + coefficient;
                    break;
                }
                if (error > 0.0F) {
                    high = mid;
                } else {
                    low = mid;
                }
            }
        }

        // Pins the last entry to exactly 1 so a fling's fraction reaches its end point;
        // computeScrollOffset reads up to entry 100.
        splineLookup[100] = 1.0F;
        splineScale = 8.0F;
        // Must be 1 before the next call so that splinePosition(1) returns its raw value, making
        // the normalizer that value's reciprocal.
        splineNormalizer = 1.0F;
        splineNormalizer = 1.0F / splinePosition(1.0F);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        // The flywheel is on for apps that target Honeycomb or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean useFlywheel) {
        this.mode = 0;
        // A new scroller is idle, so computeScrollOffset returns false until startScroll or fling
        // runs.
        this.finished = true;
        this.interpolator = interpolator;
        physicalCoeff = 160F * context.getResources().getDisplayMetrics().density;
        flingDeceleration = decelerationFor(ViewConfiguration.getScrollFriction());
        this.useFlywheel = useFlywheel;
    }

    private float decelerationFor(float friction) {
        return 386.0878F * physicalCoeff * friction;
    }

    /**
     * Maps an elapsed fraction from 0 to 1 onto a travelled fraction. The input is scaled by 8;
     * below 1 it follows x − (1 − e^−x), and above 1 it is an exponential approach to 1. Example:
     * input 0.0625 gives x = 0.5, and 0.5 − 0.393 ≈ 0.107 before normalizing; input 1 gives about
     * 0.9994, which the normalizer lifts to 1.
     */
    static float splinePosition(float input) {
        float x = splineScale * input;
        if (x < 1.0F) {
            x = x - (1.0F - (float) Math.exp(-x));
        } else {
            x = (1.0F - (float) Math.exp(1.0F - x)) * (1.0F - (float) Math.exp(-1.0F)) + (float) Math.exp(-1.0F);
        }
        return x * splineNormalizer;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getCurrY() {
        return currY;
    }

    /**
     * Falls linearly from the fling's starting speed by flingDeceleration / 2000 per elapsed
     * millisecond; only fling sets initialVelocity.
     */
    public float getCurrVelocity() {
        return initialVelocity - flingDeceleration * (float) timePassed() / 2000.0F;
    }

    public final int getStartY() {
        return startY;
    }

    public final int getFinalY() {
        return finalY;
    }

    /**
     * Returns true if an animation was running at this call, including the call that snaps to the
     * end and sets finished. Once finished, it returns false and leaves currX and currY as they
     * are.
     */
    public boolean computeScrollOffset() {
        boolean scrolling = false;
        if (!finished) {
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
            // When elapsed time reaches duration, the else branch jumps to the final point, so a
            // duration of 0 finishes on the first poll.
            if (timePassed < duration) {
                switch (mode) {
                    default:
                        break;

                    case 0:
                        // In mode 0 the position is the curve value of elapsed / duration times
                        // the delta, with no bound clamping.
                        float progress = (float) timePassed * durationReciprocal;
                        float curve;
                        if (interpolator == null) {
                            curve = splinePosition(progress);
                        } else {
                            curve = interpolator.getInterpolation(progress);
                        }
                        currX = startX + Math.round(deltaX * curve);
                        currY = startY + Math.round(curve * deltaY);
                        break;

                    case 1:
                        float t = (float) timePassed / (float) duration;
                        // Because timePassed < duration, index is at most 99 and index + 1 stays in the
                        // table. Example: t = 0.257 blends entries 25 and 26 at 0.7.
                        int index = (int) (100F * t);
                        float tBelow = (float) index / 100F;
                        float tAbove = (float) (index + 1) / 100F;
                        float below = splineLookup[index];
                        float fraction = ((t - tBelow) / (tAbove - tBelow)) * (splineLookup[index + 1] - below) + below;
                        currX = startX + Math.round(fraction * (float) (finalX - startX));
                        // Each coordinate is clamped to the fling bounds; the minimum applies
                        // after the maximum, so the minimum wins if it exceeds the maximum.
                        currX = Math.min(currX, maxX);
                        currX = Math.max(currX, minX);
                        currY = startY + Math.round(fraction * (float) (finalY - startY));
                        currY = Math.min(currY, maxY);
                        currY = Math.max(currY, minY);
                        // A fling can end before its duration once both coordinates land on the
                        // end point.
                        if (currX == finalX && currY == finalY) {
                            finished = true;
                        }
                        break;
                }
            } else {
                currX = finalX;
                currY = finalY;
                finished = true;
            }
            scrolling = true;
        }
        return scrolling;
    }

    /**
     * Starts mode 0 from (x, y) toward (x + dx, y + dy), replacing any running animation and
     * restarting the clock.
     */
    public void startScroll(int x, int y, int dx, int dy, int scrollDuration) {
        mode = 0;
        finished = false;
        duration = scrollDuration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = x;
        startY = y;
        finalX = x + dx;
        finalY = y + dy;
        deltaX = dx;
        deltaY = dy;
        durationReciprocal = 1.0F / (float) duration;
    }

    public void fling(int x, int y, int velocityX, int velocityY, int minimumX, int maximumX, int minimumY, int maximumY) {
        // If the previous animation is still running, its current speed is split along its old
        // travel direction and added to the new velocity. This happens only if the signs match on
        // both axes, and a zero component matches only zero.
        if (useFlywheel && !finished) {
            float oldVelocity = getCurrVelocity();
            float oldDistanceX = finalX - startX;
            float oldDistanceY = finalY - startY;
            float oldDistance = FloatMath.sqrt(oldDistanceX * oldDistanceX + oldDistanceY * oldDistanceY);
            float oldVelocityX = (oldDistanceX / oldDistance) * oldVelocity;
            float oldVelocityY = oldVelocity * (oldDistanceY / oldDistance);
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) (oldVelocityX + velocityX);
                velocityY = (int) (oldVelocityY + velocityY);
            }
        }
        mode = 1;
        finished = false;
        // Speed is the length of the velocity vector; duration and distance depend only on it and
        // the static constants, not on density or friction.
        float velocity = FloatMath.sqrt(velocityX * velocityX + velocityY * velocityY);
        initialVelocity = velocity;
        // Example: speed 2000 gives ln(0.4 × 2000 / 800) = 0, so the duration is 1000 ms and the
        // distance 800. Speed 4000 gives about 1492 ms and 2388. A zero speed gives a log of
        // negative infinity, so both become 0.
        double logRatio = Math.log(splinePenetration * velocity / flingThreshold);
        duration = (int) (1000D * Math.exp(logRatio / ((double) flingExponent - 1.0D)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = x;
        startY = y;
        float directionX;
        float directionY;
        // The velocity's unit direction; with zero speed each component defaults to 1, which moves
        // nothing because the distance is then 0.
        if (velocity == 0.0F) {
            directionX = 1.0F;
        } else {
            directionX = (float) velocityX / velocity;
        }
        if (velocity == 0.0F) {
            directionY = 1.0F;
        } else {
            directionY = (float) velocityY / velocity;
        }
        int distance = (int) ((double) flingThreshold * Math.exp((logRatio * ((double) flingExponent / ((double) flingExponent - 1.0D)))));
        minX = minimumX;
        maxX = maximumX;
        minY = minimumY;
        maxY = maximumY;
        // The end point is the start plus direction times distance, then clamped to the bounds on
        // each axis.
        finalX = x + Math.round(directionX * (float) distance);
        finalX = Math.min(finalX, maxX);
        finalX = Math.max(finalX, minX);
        finalY = y + Math.round(directionY * (float) distance);
        finalY = Math.min(finalY, maxY);
        finalY = Math.max(finalY, minY);
    }

    /**
     * Milliseconds on the animation clock since the last startScroll or fling; getCurrVelocity
     * also reads it.
     */
    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }
}
