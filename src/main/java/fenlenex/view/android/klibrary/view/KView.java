/*
 * Draws a three-pane market chart on top of the grid that GridChartKView lays out. setOHLCData
 * copies the periods and precomputes every indicator array over the full list, so drawing only
 * indexes into them. Each draw works on the window of the newest periods, mapping window position
 * to x through a fixed slot width and prices to y through the visible range. onDraw sets the axis
 * titles before calling super.onDraw, then reads the inherited pane positions to place candles or
 * the close line, volumes, the lower indicator, titles and crosshair. An optional ValueAnimator
 * reveals the periods left to right after the first data set.
 */
package fenlenex.view.android.klibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fenlenex.view.android.klibrary.R;
import fenlenex.view.android.klibrary.entity.MarketChartData;

/**
 * K-line chart on the GridChartKView grid. The upper chart shows the latest candles (at most
 * MAX_SHOW_COUNT) with MA5/MA10/MA30 and a dashed line at the last close, or, in time mode, the
 * close prices as one line; the middle chart the volumes; the lower chart MACD(12,26,9), KDJ(9,3,3)
 * or nothing. A touch shows the crosshair with the time and price under the finger and that
 * period's values in the titles.
 */
public class KView extends GridChartKView {
    /**
     * Width of the window in slots: the slot width is the plot width divided by 60, so fewer
     * periods leave the right side empty.
     */
    private static final int MAX_SHOW_COUNT = 60;
    private static final int UP_COLOR = 0xFF03C087;
    private static final int DOWN_COLOR = 0xFFF0524F;
    private static final int MA5_COLOR = 0xFFF5A623;
    private static final int MA30_COLOR = 0xFFB46BE8;
    private static final int TIME_LINE_COLOR = 0xFF1B9FEB;

    /**
     * Lower-pane modes chosen by setClose, setMACDShow and setKDJShow; LOWER_CLOSE draws no lower
     * indicator.
     */
    private static final int LOWER_CLOSE = 0;
    private static final int LOWER_MACD = 1;
    private static final int LOWER_KDJ = 2;

    private List<MarketChartData> mData = new ArrayList<>();
    /**
     * Parallel to mData: index i holds the value for period i, and all arrays are rebuilt together
     * on every setOHLCData.
     */
    private double[] ma5, ma10, ma30;
    private double[] dif, dea, macd;
    private double[] kValue, dValue, jValue;

    private int mLowerType = LOWER_MACD;
    private boolean isTimeType = false;
    private boolean isDownFill = true;
    private boolean isOpenAnimator = false;
    private boolean isCrossClick = false;
    /**
     * Fraction of the window drawn, from 0 to 1; it stays at 1 unless an animation runs, and it is
     * reset to 1 on detach.
     */
    private float mAnimProgress = 1f;
    private ValueAnimator mAnimator;
    private int mMa10Color;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KView(Context context) {
        super(context);
        init(context);
    }

    public KView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Only the MA10 colour comes from resources; the other colours are constants.
        mMa10Color = context.getResources().getColor(R.color.kline10dayline);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
    }

    /**
     * Takes a copy of the periods, oldest first, and computes the indicators over all of them.
     */
    public void setOHLCData(List<MarketChartData> data) {
        // Captured before the swap so the reveal runs only when data first arrives, not on every
        // update.
        boolean wasEmpty = mData.isEmpty();
        // The list is copied, so later adds or removes on the caller's list don't reach the chart
        // until the next call.
        mData = new ArrayList<>(data);
        computeIndicators();
        if (isOpenAnimator && wasEmpty && !mData.isEmpty()) {
            startAnimator();
        }
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * true draws the close prices as a line (time sharing), false the candles.
     */
    public void setTimeType(boolean timeType) {
        this.isTimeType = timeType;
    }

    /**
     * true fills the bodies of falling candles, false draws them hollow.
     */
    public void setDownFill(boolean downFill) {
        this.isDownFill = downFill;
    }

    public void setOpenAnimator(boolean openAnimator) {
        this.isOpenAnimator = openAnimator;
    }

    public void setMACDShow() {
        mLowerType = LOWER_MACD;
        invalidate();
    }

    public void setKDJShow() {
        mLowerType = LOWER_KDJ;
        invalidate();
    }

    public void setClose() {
        mLowerType = LOWER_CLOSE;
        invalidate();
    }

    @Override
    public void setCrossCLick(boolean showCrossCLick) {
        super.setCrossCLick(showCrossCLick);
        // Kept locally so onTouchEvent can decide whether to claim the gesture.
        this.isCrossClick = showCrossCLick;
    }

    private void startAnimator() {
        // Cancelling first stops two animators from both writing mAnimProgress.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(600);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the progress and redraws, and onDraw turns the progress into a
                // count of periods to draw.
                mAnimProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Set before start so the first draw after this call shows a single period, not the full
        // window.
        mAnimProgress = 0f;
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Forcing progress to 1 after a cancel mid-way makes the next draw show the full
            // window.
            mAnimProgress = 1f;
        }
        super.onDetachedFromWindow();
    }

    private void computeIndicators() {
        int size = mData.size();
        double[] close = new double[size];
        for (int i = 0; i < size; i++) {
            // Unboxing needs every close price to be set.
            close[i] = mData.get(i).getClosePrice();
        }
        // The leading entries are NaN until a window fills, e.g. ma30 for the first 29 periods.
        ma5 = movingAverage(close, 5);
        ma10 = movingAverage(close, 10);
        ma30 = movingAverage(close, 30);

        // MACD(12,26,9): DIF = EMA12 - EMA26, DEA = EMA9 of DIF, bar = 2 * (DIF - DEA).
        dif = new double[size];
        dea = new double[size];
        macd = new double[size];
        double ema12 = 0, ema26 = 0;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                ema12 = close[0];
                ema26 = close[0];
            } else {
                // EMA smoothing with 2/(n+1), seeded with the first close: for 12 it keeps 11/13
                // of the previous value. E.g. previous 100 and close 113 give 100*11/13 + 113*2/13
                // = 102.
                ema12 = ema12 * 11 / 13 + close[i] * 2 / 13;
                ema26 = ema26 * 25 / 27 + close[i] * 2 / 27;
            }
            dif[i] = ema12 - ema26;
            // DEA smooths DIF by 2/10 for its 9 periods, seeded with the first DIF, so the first
            // MACD bar is 0.
            dea[i] = i == 0 ? dif[0] : dea[i - 1] * 8 / 10 + dif[i] * 2 / 10;
            macd[i] = 2 * (dif[i] - dea[i]);
        }

        // KDJ(9,3,3): RSV over the last 9 periods, K and D smoothed by thirds from 50.
        kValue = new double[size];
        dValue = new double[size];
        jValue = new double[size];
        double k = 50, d = 50;
        for (int i = 0; i < size; i++) {
            double high = Double.NEGATIVE_INFINITY;
            double low = Double.POSITIVE_INFINITY;
            // A window of up to 9 periods ending at i; early periods use fewer, e.g. i = 3 scans 0
            // to 3.
            for (int j = Math.max(0, i - 8); j <= i; j++) {
                high = Math.max(high, mData.get(j).getHighPrice());
                low = Math.min(low, mData.get(j).getLowPrice());
            }
            // A flat window would divide by zero, so RSV falls back to the midpoint 50. E.g. high
            // 110, low 90 and close 105 give RSV 75.
            double rsv = high == low ? 50 : (close[i] - low) / (high - low) * 100;
            // From k = d = 50, an RSV of 75 gives k = 50*2/3 + 75/3 ≈ 58.33, then d ≈ 52.78 and j
            // ≈ 69.44.
            k = k * 2 / 3 + rsv / 3;
            d = d * 2 / 3 + k / 3;
            kValue[i] = k;
            dValue[i] = d;
            jValue[i] = 3 * k - 2 * d;
        }
    }

    /**
     * NaN until n periods are there.
     */
    private static double[] movingAverage(double[] values, int n) {
        double[] result = new double[values.length];
        double sum = 0;
        // A running sum adds the new value and drops the one n back; with n = 5, index 4 gives the
        // mean of 0..4 and index 5 the mean of 1..5.
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
            if (i >= n) {
                sum -= values[i - n];
            }
            result[i] = i >= n - 1 ? sum / n : Double.NaN;
        }
        return result;
    }

    private int getShowCount() {
        // Between 0 and MAX_SHOW_COUNT periods are visible.
        return Math.min(mData.size(), MAX_SHOW_COUNT);
    }

    private int getStartIndex() {
        // The window always holds the newest periods; slot 0 maps to this mData index.
        return mData.size() - getShowCount();
    }

    private float getPlotRight() {
        // With the y axis outside, DEFAULT_AXIS_MARGIN_RIGHT stays free on the right, where
        // drawLastPrice writes the last price.
        return isInnerYAxis ? getWidth() - 1 : getWidth() - DEFAULT_AXIS_MARGIN_RIGHT;
    }

    private float getCandleSpace() {
        // One slot per possible period after a 1 px left edge; e.g. a plot right of 601 gives 10
        // px slots.
        return (getPlotRight() - 1) / MAX_SHOW_COUNT;
    }

    private float getCandleX(int showIndex) {
        // Centre of a slot: with 10 px slots, slot 0 is at x = 6 and slot 2 at 26.
        return 1 + (showIndex + 0.5f) * getCandleSpace();
    }

    private double[] getPriceRange() {
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        for (int i = getStartIndex(); i < mData.size(); i++) {
            MarketChartData item = mData.get(i);
            // Time mode plots only closes, so only they bound the range; candle mode also takes
            // highs, lows and the defined MA values so the lines stay inside the pane.
            if (isTimeType) {
                max = Math.max(max, item.getClosePrice());
                min = Math.min(min, item.getClosePrice());
            } else {
                max = Math.max(max, item.getHighPrice());
                min = Math.min(min, item.getLowPrice());
                for (double[] ma : new double[][]{ma5, ma10, ma30}) {
                    if (!Double.isNaN(ma[i])) {
                        max = Math.max(max, ma[i]);
                        min = Math.min(min, ma[i]);
                    }
                }
            }
        }
        if (max == min) {
            // A flat range gets room above and below so the line sits in the middle.
            double pad = max == 0 ? 1 : Math.abs(max) * 0.01;
            max += pad;
            min -= pad;
        }
        return new double[]{min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double[] range = null;
        if (!mData.isEmpty()) {
            range = getPriceRange();
            setAxisTitles(range);
        } else {
            setAxisYTitles(null);
            setAxisXTitles(null);
        }
        // Draws the grid and the axis titles and fixes the chart tops used below.
        super.onDraw(canvas);
        if (range == null) {
            return;
        }
        // Bottom of the price pane, measured up from MIDDLE_CHART_TOP past the middle title, the
        // mBuyOrSellChartHeight band and Up_chart_margin.
        float priceBottom = MIDDLE_CHART_TOP - Middle_title_height - mBuyOrSellChartHeight - Up_chart_margin;
        float priceTop = priceBottom - mUperChartHeight;
        // At least one period is drawn; e.g. 60 visible at progress 0.5 draws the oldest 30.
        int drawCount = Math.max(1, Math.round(getShowCount() * mAnimProgress));

        int selected = mData.size() - 1;
        PointF touchPoint = getTouchPoint();
        if (touchPoint != null) {
            // The finger's x maps to a slot by the same width used for drawing, clamped to the
            // visible periods, so a touch right of the last candle selects the newest.
            int showIndex = (int) ((touchPoint.x - 1) / getCandleSpace());
            showIndex = Math.max(0, Math.min(getShowCount() - 1, showIndex));
            selected = getStartIndex() + showIndex;
            float y = Math.max(priceTop, Math.min(priceBottom, touchPoint.y));
            // Inverse of priceToY: with a range of 100 to 200 over a 300 px pane, a finger 75 px
            // below the top reads 175.
            double price = range[1] - (y - priceTop) / (priceBottom - priceTop) * (range[1] - range[0]);
            setAxisXClickTitle(formatTime(mData.get(selected).getTime(), "yyyy-MM-dd HH:mm"));
            setAxisYClickTitle(formatPrice(price));
        } else {
            setAxisXClickTitle("");
            setAxisYClickTitle("");
        }

        if (isTimeType) {
            // Time mode skips the candles and the moving averages.
            drawTimeLine(canvas, range, priceTop, priceBottom, drawCount);
        } else {
            drawCandles(canvas, range, priceTop, priceBottom, drawCount);
            drawLine(canvas, ma5, MA5_COLOR, range[0], range[1], priceTop, priceBottom, drawCount);
            drawLine(canvas, ma10, mMa10Color, range[0], range[1], priceTop, priceBottom, drawCount);
            drawLine(canvas, ma30, MA30_COLOR, range[0], range[1], priceTop, priceBottom, drawCount);
        }
        drawLastPrice(canvas, range, priceTop, priceBottom);
        drawVolumes(canvas, drawCount);
        // LOWER_CLOSE matches neither branch, leaving the lower pane as the grid drew it.
        if (mLowerType == LOWER_MACD) {
            drawMACD(canvas, drawCount);
        } else if (mLowerType == LOWER_KDJ) {
            drawKDJ(canvas, drawCount);
        }
        drawTitles(canvas, selected);
        drawWithFingerClick(canvas);
    }

    /**
     * The y titles run from the lowest price (index 0) to the highest; the x titles from the
     * right, one per longitude, each the time of the candle under it.
     */
    private void setAxisTitles(double[] range) {
        List<String> yTitles = new ArrayList<>();
        for (int i = 0; i <= DEFAULT_UPER_LATITUDE_NUM; i++) {
            // DEFAULT_UPER_LATITUDE_NUM + 1 labels in even steps; e.g. 4 latitudes over 100 to 200
            // give 100, 125, 150, 175 and 200.
            yTitles.add(formatPrice(range[0] + (range[1] - range[0]) * i / DEFAULT_UPER_LATITUDE_NUM));
        }
        setAxisYTitles(yTitles);

        List<String> xTitles = new ArrayList<>();
        float longitudeSpacing = isInnerYAxis ? (getWidth() - 2) / DEFAULT_LOGITUDE_NUM
                : (getWidth() - DEFAULT_AXIS_MARGIN_RIGHT - 2) / DEFAULT_LOGITUDE_NUM;
        String pattern = getTimePattern();
        // DEFAULT_LOGITUDE_NUM - 1 titles, walking left from the plot's right edge; a longitude
        // over an empty slot gets an empty title.
        for (int i = 0; i < DEFAULT_LOGITUDE_NUM - 1; i++) {
            float x = getPlotRight() - (i + 1) * longitudeSpacing;
            int showIndex = (int) ((x - 1) / getCandleSpace());
            if (showIndex < 0 || showIndex >= getShowCount()) {
                xTitles.add("");
            } else {
                xTitles.add(formatTime(mData.get(getStartIndex() + showIndex).getTime(), pattern));
            }
        }
        setAxisXTitles(xTitles);
    }

    /**
     * Days for daily or longer periods, hours and minutes for shorter ones.
     */
    private String getTimePattern() {
        // Judged from the gap between the first two periods, where 86400 s or more means days;
        // with fewer than two periods it falls back to times.
        if (mData.size() > 1 && Math.abs(mData.get(1).getTime() - mData.get(0).getTime()) >= 24 * 3600) {
            return "MM-dd";
        }
        return "HH:mm";
    }

    private float priceToY(double price, double min, double max, float top, float bottom) {
        // A linear map with max at top and min at bottom; every caller passes max above min, since
        // each range is padded when flat.
        return (float) (bottom - (price - min) / (max - min) * (bottom - top));
    }

    private void drawCandles(Canvas canvas, double[] range, float top, float bottom, int drawCount) {
        float bodyWidth = getCandleSpace() * 0.7f;
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(1.5f);
        for (int i = 0; i < drawCount; i++) {
            MarketChartData item = mData.get(getStartIndex() + i);
            float x = getCandleX(i);
            float openY = priceToY(item.getOpenPrice(), range[0], range[1], top, bottom);
            float closeY = priceToY(item.getClosePrice(), range[0], range[1], top, bottom);
            float highY = priceToY(item.getHighPrice(), range[0], range[1], top, bottom);
            float lowY = priceToY(item.getLowPrice(), range[0], range[1], top, bottom);
            // An unchanged close counts as rising and takes the up colour.
            boolean rise = item.getClosePrice() >= item.getOpenPrice();
            mPaint.setColor(rise ? UP_COLOR : DOWN_COLOR);
            float bodyTop = Math.min(openY, closeY);
            float bodyBottom = Math.max(openY, closeY);
            // A body under 1 px is widened to 1 px so a flat candle stays visible.
            if (bodyBottom - bodyTop < 1) {
                bodyBottom = bodyTop + 1;
            }
            // The wicks run from the high to the body top and from the body bottom to the low, so
            // they never cross a hollow body.
            canvas.drawLine(x, highY, x, bodyTop, mPaint);
            canvas.drawLine(x, bodyBottom, x, lowY, mPaint);
            mPaint.setStyle(rise || isDownFill ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(x - bodyWidth / 2, bodyTop, x + bodyWidth / 2, bodyBottom, mPaint);
            // Reset to FILL because the paint is shared with every later drawing step.
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawTimeLine(Canvas canvas, double[] range, float top, float bottom, int drawCount) {
        Path line = new Path();
        Path fill = new Path();
        for (int i = 0; i < drawCount; i++) {
            float x = getCandleX(i);
            float y = priceToY(mData.get(getStartIndex() + i).getClosePrice(), range[0], range[1], top, bottom);
            if (i == 0) {
                line.moveTo(x, y);
                // The fill path starts at the pane bottom, follows the line, and closes back down
                // at the last drawn x to shade the area under the curve.
                fill.moveTo(x, bottom);
                fill.lineTo(x, y);
            } else {
                line.lineTo(x, y);
                fill.lineTo(x, y);
            }
        }
        fill.lineTo(getCandleX(drawCount - 1), bottom);
        fill.close();
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(TIME_LINE_COLOR);
        // Alpha is applied after setColor, which also sets alpha, so the area is faint while the
        // line is opaque.
        mPaint.setAlpha(40);
        canvas.drawPath(fill, mPaint);
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLine(Canvas canvas, double[] values, int color, double min, double max, float top, float bottom, int drawCount) {
        Path path = new Path();
        boolean started = false;
        for (int i = 0; i < drawCount; i++) {
            double value = values[getStartIndex() + i];
            // NaN entries are skipped, so an MA line begins where its window first fills.
            if (Double.isNaN(value)) {
                continue;
            }
            float x = getCandleX(i);
            float y = priceToY(value, min, max, top, bottom);
            if (!started) {
                path.moveTo(x, y);
                started = true;
            } else {
                path.lineTo(x, y);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f);
        mPaint.setColor(color);
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Dashed line at the last close across the chart, its price in the y-axis column.
     */
    private void drawLastPrice(Canvas canvas, double[] range, float top, float bottom) {
        MarketChartData last = mData.get(mData.size() - 1);
        float y = priceToY(last.getClosePrice(), range[0], range[1], top, bottom);
        int color = last.getClosePrice() >= last.getOpenPrice() ? UP_COLOR : DOWN_COLOR;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        // Dashes of 8 px with 6 px gaps; the effect is cleared right after so it doesn't carry
        // into other strokes.
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
        Path path = new Path();
        path.moveTo(1, y);
        path.lineTo(getPlotRight(), y);
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (!isInnerYAxis) {
            mTextPaint.setColor(color);
            // drawText places y on the baseline, so adding a third of the text size roughly
            // centres the label on the line.
            canvas.drawText(formatPrice(last.getClosePrice()), getPlotRight() + 2, y + DEFAULT_AXIS_TITLE_SIZE / 3, mTextPaint);
        }
    }

    private void drawVolumes(Canvas canvas, int drawCount) {
        double max = 0;
        for (int i = getStartIndex(); i < mData.size(); i++) {
            // Scaled to the largest volume in the whole window, not just the drawn part, so bars
            // keep their heights during the reveal.
            max = Math.max(max, mData.get(i).getVol());
        }
        // With no positive volume there is nothing to scale against, so the pane is left empty.
        if (max <= 0) {
            return;
        }
        float bottom = MIDDLE_CHART_TOP + mMiddleChartHeight;
        float barWidth = getCandleSpace() * 0.7f;
        mPaint.setPathEffect(null);
        for (int i = 0; i < drawCount; i++) {
            MarketChartData item = mData.get(getStartIndex() + i);
            float x = getCandleX(i);
            // The largest volume fills mMiddleChartHeight; e.g. half of it reaches halfway up.
            float y = (float) (bottom - item.getVol() / max * mMiddleChartHeight);
            boolean rise = item.getClosePrice() >= item.getOpenPrice();
            mPaint.setColor(rise ? UP_COLOR : DOWN_COLOR);
            mPaint.setStyle(rise || isDownFill ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawRect(x - barWidth / 2, y, x + barWidth / 2, bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawMACD(Canvas canvas, int drawCount) {
        double maxAbs = 0;
        for (int i = getStartIndex(); i < mData.size(); i++) {
            // A range symmetric about zero, taken from the largest magnitude among the bars and
            // both lines, keeps zero at the middle of the pane.
            maxAbs = Math.max(maxAbs, Math.max(Math.abs(macd[i]), Math.max(Math.abs(dif[i]), Math.abs(dea[i]))));
        }
        if (maxAbs == 0) {
            maxAbs = 1;
        }
        float top = LOWER_CHART_TOP;
        float bottom = LOWER_CHART_TOP + mLowerChartHeight;
        float zeroY = (top + bottom) / 2;
        float barWidth = getCandleSpace() * 0.5f;
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawCount; i++) {
            double value = macd[getStartIndex() + i];
            float x = getCandleX(i);
            float y = priceToY(value, -maxAbs, maxAbs, top, bottom);
            mPaint.setColor(value >= 0 ? UP_COLOR : DOWN_COLOR);
            // The extra pixel keeps zero-value bars visible.
            canvas.drawRect(x - barWidth / 2, Math.min(y, zeroY), x + barWidth / 2, Math.max(y, zeroY) + 1, mPaint);
        }
        drawLine(canvas, dif, MA5_COLOR, -maxAbs, maxAbs, top, bottom, drawCount);
        drawLine(canvas, dea, mMa10Color, -maxAbs, maxAbs, top, bottom, drawCount);
    }

    private void drawKDJ(Canvas canvas, int drawCount) {
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        for (int i = getStartIndex(); i < mData.size(); i++) {
            max = Math.max(max, Math.max(kValue[i], Math.max(dValue[i], jValue[i])));
            min = Math.min(min, Math.min(kValue[i], Math.min(dValue[i], jValue[i])));
        }
        // A constant series gets a range of 2 around it, so priceToY has max above min.
        if (max == min) {
            max += 1;
            min -= 1;
        }
        float top = LOWER_CHART_TOP;
        float bottom = LOWER_CHART_TOP + mLowerChartHeight;
        drawLine(canvas, kValue, MA5_COLOR, min, max, top, bottom, drawCount);
        drawLine(canvas, dValue, mMa10Color, min, max, top, bottom, drawCount);
        drawLine(canvas, jValue, MA30_COLOR, min, max, top, bottom, drawCount);
    }

    /**
     * Values of the selected period (the last one unless a finger is down) above each chart.
     */
    private void drawTitles(Canvas canvas, int index) {
        if (!isShowTitle) {
            return;
        }
        MarketChartData item = mData.get(index);
        if (isTimeType) {
            // Each baseline sits 2 px above its row: TITLE_HEIGHT for the first title row, twice
            // that for the second, and just above the middle and lower panes.
            drawTexts(canvas, TITLE_HEIGHT - 2, new String[]{"Close:" + formatPrice(item.getClosePrice())},
                    new int[]{TIME_LINE_COLOR});
        } else {
            drawTexts(canvas, TITLE_HEIGHT - 2,
                    new String[]{"MA5:" + formatValue(ma5[index]), "MA10:" + formatValue(ma10[index]), "MA30:" + formatValue(ma30[index])},
                    new int[]{MA5_COLOR, mMa10Color, MA30_COLOR});
        }
        drawTexts(canvas, TITLE_HEIGHT * 2 - 2,
                new String[]{"O:" + formatPrice(item.getOpenPrice()), "H:" + formatPrice(item.getHighPrice()),
                        "L:" + formatPrice(item.getLowPrice()), "C:" + formatPrice(item.getClosePrice())},
                new int[]{getAxisColor(), getAxisColor(), getAxisColor(), getAxisColor()});
        boolean rise = item.getClosePrice() >= item.getOpenPrice();
        drawTexts(canvas, MIDDLE_CHART_TOP - 2, new String[]{"VOL:" + formatVolume(item.getVol())},
                new int[]{rise ? UP_COLOR : DOWN_COLOR});
        if (mLowerType == LOWER_MACD) {
            drawTexts(canvas, LOWER_CHART_TOP - 2,
                    new String[]{"MACD(12,26,9)", "DIF:" + formatValue(dif[index]), "DEA:" + formatValue(dea[index]),
                            "MACD:" + formatValue(macd[index])},
                    new int[]{getAxisColor(), MA5_COLOR, mMa10Color, macd[index] >= 0 ? UP_COLOR : DOWN_COLOR});
        } else if (mLowerType == LOWER_KDJ) {
            drawTexts(canvas, LOWER_CHART_TOP - 2,
                    new String[]{"KDJ(9,3,3)", "K:" + formatValue(kValue[index]), "D:" + formatValue(dValue[index]),
                            "J:" + formatValue(jValue[index])},
                    new int[]{getAxisColor(), MA5_COLOR, mMa10Color, MA30_COLOR});
        }
    }

    private void drawTexts(Canvas canvas, float baseline, String[] texts, int[] colors) {
        float x = 2;
        for (int i = 0; i < texts.length; i++) {
            mTextPaint.setColor(colors[i]);
            canvas.drawText(texts[i], x, baseline, mTextPaint);
            // The texts run left to right, each followed by a gap as wide as the text size.
            x += mTextPaint.measureText(texts[i]) + DEFAULT_AXIS_TITLE_SIZE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the crosshair off, touches go to the superclass unchanged.
        if (!isCrossClick) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The crosshair follows the finger, so the parent must not take the move.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The superclass receives the event, and returning true keeps this view receiving
                // the rest of the gesture.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no touch point, the next onDraw selects the newest period and empties both
                // click titles.
                setTouchPoint(null);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private String formatTime(long seconds, String pattern) {
        // Seconds become milliseconds for Date; SimpleDateFormat uses the default time zone and
        // locale.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /**
     * Fewer decimals for larger prices: 2 from 1000, 4 from 1, 6 from 0.01, else 8.
     */
    private String formatPrice(double value) {
        double abs = Math.abs(value);
        // E.g. 12345.678 prints 12345.68 and 0.5 prints 0.500000.
        int scale = abs >= 1000 ? 2 : abs >= 1 ? 4 : abs >= 0.01 ? 6 : 8;
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private String formatValue(double value) {
        // NaN marks an MA window that has not filled yet and shows as --.
        return Double.isNaN(value) ? "--" : formatPrice(value);
    }

    private String formatVolume(double value) {
        // E.g. 2500000 shows 2.50M, 1500 shows 1.50K and 999 shows 999.00.
        if (value >= 1000000) {
            return new BigDecimal(value / 1000000).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }
        if (value >= 1000) {
            return new BigDecimal(value / 1000).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
