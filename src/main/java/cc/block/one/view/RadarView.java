/*
 * Custom view drawing four concentric rings with a rotating sweep gradient while a scan runs.
 * startScan resets the counters and posts a frame runnable that advances the sweep 4 degrees,
 * redraws, reports progress and reposts itself every 16 ms. After three full turns, 270 frames or
 * about 4.3 seconds, it stops and calls onScanSuccess. endScan and detaching from the window
 * remove the pending frame; the rings stay drawn without the sweep.
 */
package cc.block.one.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar animation: rings spread out from the centre under a turning sweep. Each frame reports the
 * scan progress to the listener; after SCAN_ROUNDS full turns the scan succeeds.
 */
public class RadarView extends View {
    private static final int FRAME_DELAY = 16;
    private static final int DEGREES_PER_FRAME = 4;
    private static final int SCAN_ROUNDS = 3;
    private static final int MAX_CIRCLE = 4;

    private Paint mCirclePaint;
    private Paint mSweepPaint;
    private Matrix mMatrix = new Matrix();
    /**
     * Sweep angle kept between 0 and 359; used for drawing and for the fade value.
     */
    private int mDegrees;
    /**
     * Running total that never wraps; it decides when the scan has finished.
     */
    private int mTurnedDegrees;
    private boolean isScanning;
    private IScanningListener mScanningListener;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // A frame still queued after endScan sees the flag and stops without reposting.
            if (!isScanning) {
                return;
            }
            // Wraps at a full turn: 356 + 4 gives 0, so the fade value jumps back to 1.
            mDegrees = (mDegrees + DEGREES_PER_FRAME) % 360;
            mTurnedDegrees += DEGREES_PER_FRAME;
            invalidate();
            if (mScanningListener != null) {
                // The rings fade as the sweep goes round: 1 at the start of a turn, 0 at its end.
                mScanningListener.onScanning(MAX_CIRCLE, 1f - mDegrees / 360f);
            }
            // 360 * 3 = 1080 degrees, reached on the 270th frame.
            if (mTurnedDegrees >= 360 * SCAN_ROUNDS) {
                isScanning = false;
                if (mScanningListener != null) {
                    mScanningListener.onScanSuccess();
                }
                // Returns without reposting, so the animation ends and the next onDraw leaves out
                // the sweep.
                return;
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public RadarView(Context context) {
        super(context);
        init();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setColor(Color.parseColor("#4D1B9FEB"));
        mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setScanningListener(IScanningListener listener) {
        this.mScanningListener = listener;
    }

    public void startScan() {
        // Removes a frame that may still be queued, so restarting does not run two frame chains at
        // once.
        removeCallbacks(mFrame);
        mDegrees = 0;
        mTurnedDegrees = 0;
        isScanning = true;
        post(mFrame);
    }

    public void endScan() {
        isScanning = false;
        removeCallbacks(mFrame);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted chain so it does not keep running after the view leaves its window.
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2 pixels inset keep the 2-pixel stroke of the outer ring inside the view.
        float radius = Math.min(cx, cy) - 2;
        // A view too small to hold a ring draws nothing.
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= MAX_CIRCLE; i++) {
            // Rings sit at a quarter, half, three quarters and the full radius.
            canvas.drawCircle(cx, cy, radius * i / MAX_CIRCLE, mCirclePaint);
        }
        if (!isScanning) {
            return;
        }
        // The gradient runs from transparent to the sweep colour around the centre, starting along
        // the positive x axis.
        mSweepPaint.setShader(new SweepGradient(cx, cy, Color.TRANSPARENT, Color.parseColor("#991B9FEB")));
        // Turning the canvas by mDegrees turns the gradient, which is what makes the sweep appear
        // to rotate.
        mMatrix.setRotate(mDegrees, cx, cy);
        canvas.save();
        canvas.concat(mMatrix);
        canvas.drawCircle(cx, cy, radius, mSweepPaint);
        canvas.restore();
    }

    public interface IScanningListener {
        /**
         * maxCircle is always MAX_CIRCLE, and alphaController runs from 1 down to near 0 during
         * each turn.
         */
        void onScanning(int maxCircle, float alphaController);

        void onScanSuccess();
    }
}
