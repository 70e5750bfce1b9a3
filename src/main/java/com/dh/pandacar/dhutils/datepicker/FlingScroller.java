package com.dh.pandacar.dhutils.datepicker;

import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Mode 0 is a timed scroll along the interpolator or spline curve. Mode 1 is a fling read from
 * splineLookup and clamped to the min/max bounds.
 */
public class FlingScroller {
    /**
     * About 2.73; the exponent that links velocity to fling duration and distance.
     */
    private static float flingExponent = ((float) (Math.log(0.75d) / Math.log(0.9d)));
    private static float flingThreshold = 800.0f;
    private static float splineLookup[];
    private static float splineNormalizer;
    private static float splinePenetration = 0.4f;
    private static float splineScale = 8.0f;
    private static float splineTail = (1.0f - splinePenetration);
    private int currX;
    private int currY;
    private float deltaX;
    private float deltaY;
    private int duration;
    private float durationReciprocal;
    private int finalX;
    private int finalY;
    private boolean finished;
    private float flingDeceleration;
    private Interpolator interpolator;
    private float initialVelocity;
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    private int mode;
    private final float physicalCoeff;
    private int startX;
    private int startY;
    private long startTime;
    private boolean useFlywheel;

    static {
        // Entry i is the curve height where the curve's x equals i/100, found by bisection to
        // within 1e-5. The lower bound f carries over between entries, which relies on x rising
        // with position.
        splineLookup = new float[101];
        float f = 0.0f;
        // Precompute the spline table by bisection
        for (int i = 0; i <= 100; i++) {
            float f1 = (float) i / 100F;
            float f2 = 1.0F;
            while (true) {
                float f4 = ((f2 - f) / 2.0F) + f;
                float f5 = 3F * f4 * (1.0F - f4);
                float f6 = (((1.0F - f4) * splinePenetration + f4 * splineTail) * f5 + f4 * f4 * f4) - f1;
                if (Math.abs(f6) < 1e-05) {
                    splineLookup[i] = f4 * f4 * f4 + f5;
                    break;
                }
                if (f6 > 0.0F) {
                    f2 = f4;
                } else {
                    f = f4;
                }
            }
        }

        // Forced to 1 so a fling ends exactly at its target.
        splineLookup[100] = 1.0F;
        splineScale = 8.0F;
        // Must be 1 during the next call so the raw value is measured. splinePosition(1) comes out
        // near 0.9994, giving a normalizer near 1.0006, so that splinePosition(1) becomes 1.
        splineNormalizer = 1.0F;
        splineNormalizer = 1.0F / splinePosition(1.0F);
    }

    public FlingScroller(Context context, Interpolator interpolator1) {
        this(context, interpolator1, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    public FlingScroller(Context context, Interpolator interpolator1, boolean useFlywheel1) {
        this.mode = 0;
        this.finished = true;
        this.interpolator = interpolator1;
        // Example: density 2 and friction 0.015 give a coefficient of 320 and a deceleration of
        // about 1853.
        physicalCoeff = 160F * context.getResources().getDisplayMetrics().density;
        flingDeceleration = decelerationFor(ViewConfiguration.getScrollFriction());
        useFlywheel = useFlywheel1;
    }

    private float decelerationFor(float f) {
        return 386.0878F * physicalCoeff * f;
    }

    static float splinePosition(float f) {
        float f1 = splineScale * f;
        // Scaled x below 1 uses x - (1 - e^-x); above 1 it uses an exponential approach. Both
        // branches give e^-1 at 1.
        if (f1 < 1.0F) {
            f1 = f1 - (1.0F - (float) Math.exp(-f1));
        } else {
            f1 = (1.0F - (float) Math.exp(1.0F - f1)) * (1.0F - (float) Math.exp(-1.0F)) + (float) Math.exp(-1.0F);
        }
        return f1 * splineNormalizer;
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

    public float getCurrVelocity() {
        return initialVelocity - flingDeceleration * (float) timePassed() / 2000.0F;
    }

    public final int getStartY() {
        return startY;
    }

    public final int getFinalY() {
        return finalY;
    }

    public boolean computeScrollOffset() {
        boolean flag = false;
        // Returns true whenever finished was false on entry, including the call that snaps to the
        // end.
        if (!finished) {
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
            if (timePassed < duration) {
                switch (mode) {
                    default:
                        break;

                    case 0:
                        float f = (float) timePassed * durationReciprocal;
                        float f1;
                        if (interpolator == null) {
                            f1 = splinePosition(f);
                        } else {
                            f1 = interpolator.getInterpolation(f);
                        }
                        currX = startX + Math.round(deltaX * f1);
                        currY = startY + Math.round(f1 * deltaY);
                        break;

                    case 1:
                        float f2 = (float) timePassed / (float) duration;
                        // Because timePassed < duration, i is at most 99 and i + 1 stays in the
                        // table. Example: t = 0.257 blends entries 25 and 26 at 0.7.
                        int i = (int) (100F * f2);
                        float f3 = (float) i / 100F;
                        float f4 = (float) (i + 1) / 100F;
                        float f5 = splineLookup[i];
                        float f6 = ((f2 - f3) / (f4 - f3)) * (splineLookup[i + 1] - f5) + f5;
                        currX = startX + Math.round(f6 * (float) (finalX - startX));
                        currX = Math.min(currX, maxX);
                        currX = Math.max(currX, minX);
                        currY = startY + Math.round(f6 * (float) (finalY - startY));
                        currY = Math.min(currY, maxY);
                        currY = Math.max(currY, minY);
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
            flag = true;
        }
        return flag;
    }

    public void startScroll(int i, int j, int k, int l, int i1) {
        mode = 0;
        finished = false;
        duration = i1;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = i;
        startY = j;
        finalX = i + k;
        finalY = j + l;
        deltaX = k;
        deltaY = l;
        // With duration 0, the next computeScrollOffset snaps to the end before this reciprocal is
        // used.
        durationReciprocal = 1.0F / (float) duration;
    }

    public void fling(int i, int j, int k, int l, int i1, int j1, int k1, int l1) {
        // While a fling runs, its current velocity is added along its direction when both axis
        // signs match. A zero-length previous fling gives NaN, and no boost is added.
        if (useFlywheel && !finished) {
            float f = getCurrVelocity();
            float f1 = finalX - startX;
            float f2 = finalY - startY;
            float f3 = FloatMath.sqrt(f1 * f1 + f2 * f2);
            float f4 = (f1 / f3) * f;
            float f5 = f * (f2 / f3);
            if (Math.signum(k) == Math.signum(f4) && Math.signum(l) == Math.signum(f5)) {
                k = (int) (f4 + k);
                l = (int) (f5 + l);
            }
        }
        mode = 1;
        finished = false;
        float f6 = FloatMath.sqrt(k * k + l * l);
        initialVelocity = f6;
        double d = Math.log(splinePenetration * f6 / flingThreshold);
        // Example: speed 4000 gives ln 2, about 1492 ms, and a distance of about 2388 px.
        duration = (int) (1000D * Math.exp(d / ((double) flingExponent - 1.0D)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        startX = i;
        startY = j;
        float f7;
        float f8;
        // At zero speed the direction defaults to 1, and the log of 0 yields duration 0 and
        // distance 0.
        if (f6 == 0.0F) {
            f7 = 1.0F;
        } else {
            f7 = (float) k / f6;
        }
        if (f6 == 0.0F) {
            f8 = 1.0F;
        } else {
            f8 = (float) l / f6;
        }
        int i2 = (int) ((double) flingThreshold * Math.exp((d * ((double) flingExponent / ((double) flingExponent - 1.0D)))));
        minX = i1;
        maxX = j1;
        minY = k1;
        maxY = l1;
        finalX = i + Math.round(f7 * (float) i2);
        finalX = Math.min(finalX, maxX);
        finalX = Math.max(finalX, minX);
        finalY = j + Math.round(f8 * (float) i2);
        finalY = Math.min(finalY, maxY);
        finalY = Math.max(finalY, minY);
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }
}
