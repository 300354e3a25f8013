/*
 * Draws the background grid of a chart with an upper, a middle and a lower panel, an optional band
 * between the upper and middle panels, axis labels and a touch crosshair. Sizes start in sp and
 * are converted to pixels once during construction. Each onDraw derives the row spacing, panel
 * heights and panel tops from the current view size, then draws borders, dashed horizontal lines
 * with y labels, and x labels. The panel tops are static, so every instance reads the values
 * written by whichever instance drew last. Touches inside the upper area store a point and trigger
 * a redraw, and the crosshair and label-box helpers read that point together with the stored tops.
 */
package fenlenex.view.android.klibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import fenlenex.view.android.klibrary.R;

public class GridChartKView extends View {
    public static final int DEFAULT_BACKGROUD = 0x090A0B;//grid默认背景颜色黑色;
    public static final int DEFAULT_BORDER_COLOR = 0xFFFF0000; //边框默认颜色
    private static int DEFAULT_AXIS_COLOR = 0xFFFF0000;  //坐标轴默认颜色
    public static int DEFAULT_AXIS_TITLE_COLOR = 0x78797A;  //坐标轴标题默认颜色
    public static int DEFAULT_AXIS_XYCLICK_COLOR = 0x535D66;  //点击十字线默认颜色
    private static int DEFAULT_LONGI_LAITUDE_COLOR = 0x3B3B3D;//经纬线默认颜色
    /**
     * Starts as 10 in sp. initSize multiplies the stored value by scaledDensity in place, so after
     * construction it holds pixels, and every later initSize call scales the current value again.
     */
    public float DEFAULT_AXIS_TITLE_SIZE = 10; //坐标轴标题默认大小

    /**
     * Row count of the lower panel. It is static and non-final, so a change applies to all
     * instances. When lines are shown, the lower loop in drawLatitudes draws this many plus one
     * lines.
     */
    public static int DEFAULT_LOWER_LATITUDE_NUM = 2;
    public boolean isShowTitle = false;
    /**
     * The middle panel always has two rows; onDraw uses the literal 2 in its height and divisor
     * rather than this constant.
     */
    private static final int DEFAULT_MIDDLE_LATITUDE_NUM = 2;
    /**
     * Row count of the upper panel. When it is at least 1, drawLatitudes reads axisYTitles indexes
     * 0 through this value, so a non-null title list must hold at least this many plus one
     * entries.
     */
    public int DEFAULT_UPER_LATITUDE_NUM = 3;
    /**
     * Dashes of 15 px on and 15 px off, started 15 px into the pattern; the single static instance
     * is shared by all views.
     */
    private static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{15, 15, 15, 15}, 15);
    private float clickPostX = 0;//点击的x坐标
    private float clickPostY = 0;//点击的y坐标
    //x轴、y轴的标题
    private java.util.List<String> axisXTitles;
    /**
     * Labels for the upper panel's y axis; null disables them.
     */
    private java.util.List<String> axisYTitles;
    /**
     * Texts of the crosshair label boxes. drawWithFingerClick skips a box while its text is empty,
     * and a null value would fail at the equals call.
     */
    private String axisXTitleClick = "";
    private String axisYTitleClick = "";
    private int DEFAULT_AXIS_Y_MAX_TITLE_LENGTH = 8;//Y轴最多显示的数字

    public int DEFAULT_LOGITUDE_NUM = 8;//默认划分经线的数量

    /**
     * Both spacings are recomputed in every onDraw, so values given to their setters last only
     * until the next draw.
     */
    private float longitudeSpacing; //经线之间的间距
    private float latitudeSpacing; //纬线之间的间距
    /**
     * Before initSize this is 12 (10 + 2) in sp units. initSize replaces it with the converted
     * title size plus 2 sp in pixels, e.g. 30.5 + 6.5 = 37 at scaledDensity 3.
     */
    public float TITLE_HEIGHT = DEFAULT_AXIS_TITLE_SIZE + 2; //顶部、中部、底部标题的高度
    /**
     * Width kept free on the right for y labels. initSize sets it to 53 sp converted (159.5 at
     * scaledDensity 3), and setIsInnerYAxis(true) drops it to 0.
     */
    public float DEFAULT_AXIS_MARGIN_RIGHT = DEFAULT_AXIS_TITLE_SIZE * 2.5F;//右边距

    private Context mContext;
    //绘制相关的参数
    private int mBackGround = 0xffffffff; //背景
    private int mAxisColor = 0xffffffff; //轴和轴标题的颜色
    private boolean isShowLatitude = false; //是否显示经纬线

    private int mLongiLatitudeColor = 0xffffffff; //经纬线的颜色
    private PathEffect mDashEffect; //经纬线虚线效果

    /**
     * When true, the y labels sit inside the plot instead of in a right margin, and onDraw spreads
     * the longitudes over the full width.
     */
    protected boolean isInnerYAxis = false; //是否为内部轴标题，默认为否

    private int mBorderColor = 0xffffffff; //边框颜色
    private boolean isHaveBorder = false; //是否有边框颜色
    //模块标题和模块图的高度
    public float mUperChartHeight;
    public float mMiddleChartHeight;
    public float mLowerChartHeight;
    /**
     * Height in pixels of the optional band between the upper and middle panels; 0 leaves no band.
     * It is subtracted from the height available for rows.
     */
    public float mBuyOrSellChartHeight;
    /**
     * Gap of two title heights above and below the upper panel, set in onDraw. This field and the
     * three panel tops are static, so with several instances each holds the last drawn view's
     * values.
     */
    public static float Up_chart_margin;

    public static float UPER_CHART_TOP;
    public static float MIDDLE_CHART_TOP;
    public static float LOWER_CHART_TOP;

    /**
     * Title strip heights above each panel. The initializers use the sp-valued TITLE_HEIGHT;
     * initSize and setShowTitle replace them with pixel values.
     */
    public float Up_title_height = TITLE_HEIGHT * 2;
    public float Middle_title_height = TITLE_HEIGHT;
    public float Down_title_height = TITLE_HEIGHT;

    /**
     * Last accepted touch, null until one happens. The crosshair and both label boxes draw nothing
     * while it is null.
     */
    private PointF touchPoint = null;//点击事件的点

    /**
     * Top draws x labels under the upper panel and adds one title height before the middle panel;
     * Bottom draws them along the view's bottom edge.
     */
    public enum Position {
        Top, Bottom
    }

    private Position mPosition = Position.Top;//默认在模块的顶部显示
    /**
     * Chooses the text color resource of the crosshair label boxes.
     */
    private boolean isLight = true;//默认为浅色主题

    public GridChartKView(Context context) {
        super(context);
        init(context);
    }

    public GridChartKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridChartKView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * None of these setters calls invalidate, so their changes appear on the next onDraw.
     */
    public void setUperLatitude(int lines) {
        DEFAULT_UPER_LATITUDE_NUM = lines;
    }

    public void setLogitudeNum(int DEFAULT_LOGITUDE_NUM) {
        this.DEFAULT_LOGITUDE_NUM = DEFAULT_LOGITUDE_NUM;
    }

    public void setShowLatitude(boolean isShowLatitude) {
        this.isShowLatitude = isShowLatitude;
    }

    public void setdrawBorders(boolean haveBorder) {
        isHaveBorder = haveBorder;
    }

    public void setUpTitleHeight(float hei) {
        Up_title_height = hei;
    }

    public void setMiddleTitleHeight(float hei) {
        Middle_title_height = hei;
    }

    public void setDownTitleHeight(float hei) {

        Down_title_height = hei;
    }

    /**
     * Takes sp and stores pixels: 50 at scaledDensity 3 stores 150.5.
     */
    public void setBuyOrSellChartHeight(float hei) {
        mBuyOrSellChartHeight = sp2px(mContext, hei);

    }

    public void setXTitlePosition(Position mPosition) {
        this.mPosition = mPosition;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    private void init(Context context) {
        mContext = context;
        // getKLineBackGround returns mBackGround, which is already 0xffffffff from its
        // initializer, so the white resource fallback runs only when that call yields 0.
        mBackGround = getKLineBackGround();
        if (mBackGround == 0) {
            mBackGround = context.getResources().getColor(R.color.white);
        }
        // These defaults are static, so each construction overwrites them for every instance.
        DEFAULT_AXIS_TITLE_COLOR = context.getResources().getColor(R.color.kViewztblack);
        DEFAULT_LONGI_LAITUDE_COLOR = context.getResources().getColor(R.color.kViewjwblack);
        DEFAULT_AXIS_XYCLICK_COLOR = context.getResources().getColor(R.color.kViewclickblack);
        DEFAULT_AXIS_COLOR = DEFAULT_AXIS_TITLE_COLOR;
        mAxisColor = DEFAULT_AXIS_COLOR;
        mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;
        // With the field defaults at construction, isInnerYAxis is false and mBuyOrSellChartHeight
        // is 0, so this reserves the 53 sp right margin and skips the band conversion.
        initSize();
        mDashEffect = DEFAULT_DASH_EFFECT;
        mBorderColor = DEFAULT_LONGI_LAITUDE_COLOR;
    }

    public void initSize() {
        // Converts in place, so the field must still hold the sp value when this runs.
        DEFAULT_AXIS_TITLE_SIZE = sp2px(mContext, DEFAULT_AXIS_TITLE_SIZE);
        TITLE_HEIGHT = DEFAULT_AXIS_TITLE_SIZE + sp2px(mContext, 2f);
        if (!isInnerYAxis) {
            DEFAULT_AXIS_MARGIN_RIGHT = sp2px(mContext, 53f);//右边距
        } else {
            DEFAULT_AXIS_MARGIN_RIGHT = 0;//无右边距
        }
        // A nonzero value is treated as sp and replaced by its pixel size.
        if (mBuyOrSellChartHeight != 0) {
            mBuyOrSellChartHeight = sp2px(mContext, mBuyOrSellChartHeight);
        }
        // Restores the 2:1:1 title strips, even when setShowTitle(false) had zeroed them.
        Up_title_height = TITLE_HEIGHT * 2;
        Middle_title_height = TITLE_HEIGHT;
        Down_title_height = TITLE_HEIGHT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size super.onMeasure sets is replaced right away by the spec-based sizes below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    /**
     * The view never asks for a size of its own: it fills whatever bound the parent gives.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);//计算出所有的测量模式
        int specSize = MeasureSpec.getSize(measureSpec);//计算出实际的值

        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {//如果是明确的值或者是MATCH_PARENT
            result = specSize;
        } else { //否则一律采用修改后的值

            if (specMode == MeasureSpec.AT_MOST)// 如果是WRAP_CONTENT
            {
                // wrap_content takes the size offered by the parent; unspecified measures 0.
                result = specSize;
            } else {
                result = 0;
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {//如果是明确的值或者是MATCH_PARENT
            result = specSize; //
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                // Same rule as the width: wrap_content takes the offered size.
                result = specSize;//wrap_content
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Shown titles get 2, 1 and 1 title heights for the upper, middle and lower strips. Hidden
     * titles get 0, which frees that space for rows in onDraw.
     */
    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        setTitleHeight(isShowTitle ? TITLE_HEIGHT : 0);
    }

    private void setTitleHeight(float f) {
        Up_title_height = f * 2;
        Middle_title_height = f;
        Down_title_height = f;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applies mBackGround on every draw, so setBackGround takes effect at the next draw.
        setBackgroundColor(mBackGround);//设置布局背景颜色
        int mHeight = getHeight();//布局的高度
        int mWidth = getWidth();//布局的宽度
        if (isInnerYAxis) {
            // All operands are int here, so the division truncates: width 1080 with 8 longitudes
            // gives 134, not 134.75. A longitude count of 0 throws ArithmeticException in this
            // branch.
            longitudeSpacing = (mWidth - 2) / DEFAULT_LOGITUDE_NUM;//经线之间的间距
        } else {
            // The float margin makes this a float division: (1080 - 159.5 - 2) / 8 = 114.8125. A
            // count of 0 yields Infinity.
            longitudeSpacing = (mWidth - DEFAULT_AXIS_MARGIN_RIGHT - 2) / DEFAULT_LOGITUDE_NUM;//经线之间的间距

        }

        if (isShowTitle) {
            // The divisor counts rows: the upper rows, two middle rows and the lower rows. Nine
            // title heights are reserved when titles show, otherwise five plus the current
            // title heights. For example, with
            // height 1000, TITLE_HEIGHT 37, no buy/sell band, titles hidden and 3 and 2 rows:
            // (1000 - 185) / 7 ≈ 116.4. That makes the upper chart about 349 and the middle and
            // lower charts about 233 each.
            latitudeSpacing = (mHeight - TITLE_HEIGHT * 9 - mBuyOrSellChartHeight) / (DEFAULT_UPER_LATITUDE_NUM + DEFAULT_LOWER_LATITUDE_NUM + 2);
        } else {
            // Titles start hidden, but initSize leaves the strips at 2, 1 and 1 title heights.
            // Until setShowTitle(false) zeroes them, this branch also reserves nine title heights.
            // Height 1000 at TITLE_HEIGHT 37 gives (1000 - 185 - 148) / 7 ≈ 95.29.
            latitudeSpacing = (mHeight - TITLE_HEIGHT * 5 - Up_title_height - Middle_title_height - Down_title_height - mBuyOrSellChartHeight) / (DEFAULT_UPER_LATITUDE_NUM + DEFAULT_LOWER_LATITUDE_NUM + 2);//纬线之间的间距
        }
        // Continuing that example, the upper panel is 285.86 high and the middle and lower panels
        // are 190.57 each.
        mUperChartHeight = DEFAULT_UPER_LATITUDE_NUM * latitudeSpacing;
        mMiddleChartHeight = 2 * latitudeSpacing; //中部图表的高度
        mLowerChartHeight = DEFAULT_LOWER_LATITUDE_NUM * latitudeSpacing; //底部图表的高度
        Up_chart_margin = TITLE_HEIGHT * 2;
        // With strips of 74, 37 and 37 and no band, UPER_CHART_TOP = 74 + 74 = 148. With
        // Position.Top, MIDDLE_CHART_TOP = 148 + 285.86 + 74 + 37 + 37 = 581.86. LOWER_CHART_TOP =
        // 581.86 + 190.57 + 37 = 809.43, so the lower panel ends at exactly 1000.
        UPER_CHART_TOP = Up_title_height + Up_chart_margin;
        if (mPosition == Position.Top) {
            MIDDLE_CHART_TOP = UPER_CHART_TOP + mUperChartHeight + Up_chart_margin + Middle_title_height + TITLE_HEIGHT + mBuyOrSellChartHeight;
        } else {
            // Without the extra title height, the panels end one TITLE_HEIGHT above the view
            // bottom, which leaves room for the x labels drawn at getHeight() - 2.
            MIDDLE_CHART_TOP = UPER_CHART_TOP + mUperChartHeight + Up_chart_margin + Middle_title_height + mBuyOrSellChartHeight;
        }
        LOWER_CHART_TOP = MIDDLE_CHART_TOP + mMiddleChartHeight
                + Down_title_height;
        // Draws borders first, then lines and y labels, then x labels; later draws paint over
        // earlier ones where they overlap.
        if (isHaveBorder) {
            drawBorders(canvas, mHeight, mWidth);
        }
        drawLatitudes(canvas, mWidth, latitudeSpacing);
        drawLongitudes(canvas, longitudeSpacing);
    }

    /**
     * Only the true case touches the margin. Switching back to false keeps the current margin,
     * which is 0 if this was set to true before.
     */
    public void setIsInnerYAxis(boolean isInnerYAxis) {
        this.isInnerYAxis = isInnerYAxis;
        if (this.isInnerYAxis) {
            DEFAULT_AXIS_MARGIN_RIGHT = 0;
        }
    }

    private boolean showCrossCLick;

    public void setCrossCLick(boolean showCrossCLick) {
        this.showCrossCLick = showCrossCLick;
    }

    /**
     * Draws the crosshair and its x and y label boxes, only after setCrossCLick(true). The
     * vertical line runs from y 1 to 2 px above the bottom, or to the bottom title strip with
     * Position.Bottom. The horizontal line and circles are held at or above MIDDLE_CHART_TOP - 2 *
     * TITLE_HEIGHT, which is 507.86 in the onDraw example.
     */
    protected void drawWithFingerClick(Canvas canvas) {
        if (!showCrossCLick) {
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(DEFAULT_AXIS_XYCLICK_COLOR);//背景
        mPaint.setStrokeWidth(2);//笔的规格
        float marginbottom;
        if (Position.Bottom == mPosition) {
            marginbottom = getHeight() - getTitleHeight();
        } else {
            marginbottom = getHeight() - 2;
        }
        if (!getAxisXClickTitle().equals("")) {  //绘制x轴的标题
            drawAlphaXTextBox(getAxisXClickTitle(), canvas);
        }

        if (!getAxisYClickTitle().equals("")) {  //绘制y轴的标题
            drawAlphaYTextBox(getAxisYClickTitle(), canvas);
        }
        if (touchPoint != null) {
            // In the outer-axis branch, x is also clamped to at most width minus this margin, e.g.
            // 920.5 for width 1080 at scaledDensity 3, so the crosshair stays out of the y label
            // margin.
            final float marginleft = DEFAULT_AXIS_MARGIN_RIGHT;
            // With inner y labels, the vertical line follows x unclamped, and the horizontal line
            // stops 53 sp short of the right edge, where the y label box begins.
            if (isInnerYAxis) {
                //x轴线
                final float valueBoxWidth = sp2px(mContext, 53F);
                canvas.drawLine(touchPoint.x, 1, touchPoint.x, marginbottom, mPaint);

                //y轴线
                canvas.drawLine(1, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, super.getWidth() - valueBoxWidth, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, mPaint);

                //拐点
                canvas.drawCircle(touchPoint.x, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, 10, mPaint);
                // The first circle used the default fill style; switching to stroke makes the
                // radius-25 circle a ring around the radius-10 dot.
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(touchPoint.x, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, 25, mPaint);
            } else {
                //x轴线
                canvas.drawLine(touchPoint.x > super.getWidth() - marginleft ? super.getWidth() - marginleft : touchPoint.x, 1, touchPoint.x > super.getWidth() - marginleft ? super.getWidth() - marginleft : touchPoint.x, marginbottom, mPaint);

                //y轴线
                canvas.drawLine(1, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, super.getWidth() - marginleft, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, mPaint);

                //拐点
                canvas.drawCircle(touchPoint.x > super.getWidth() - marginleft ? super.getWidth() - marginleft : touchPoint.x, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, 10, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(touchPoint.x > super.getWidth() - marginleft ? super.getWidth() - marginleft : touchPoint.x, touchPoint.y > MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 ? MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 : touchPoint.y, 25, mPaint);
            }
        }
    }

    /**
     * Accepts a single-pointer event strictly inside x (0, touchMaxX) and y (0, touchMaxY), stores
     * it and requests a redraw; other events leave the point unchanged. Every action type is
     * handled alike, so a move inside the area also moves the point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float plotRight = super.getWidth() - DEFAULT_AXIS_MARGIN_RIGHT;
        final float touchMaxX = isInnerYAxis ? super.getWidth() : plotRight;
        // This is the top of the middle title strip: 581.86 - 37 - 37 = 507.86 in the onDraw
        // example, the same limit the crosshair is clamped to. While MIDDLE_CHART_TOP is still 0,
        // the limit is negative and no touch is accepted.
        final float touchMaxY = MIDDLE_CHART_TOP - Middle_title_height - TITLE_HEIGHT;
        if (event.getY() > 0 && event.getY() < touchMaxY && event.getX() > 0 && event.getX() < touchMaxX) {
            if (event.getPointerCount() == 1) {  //单点触摸
                clickPostX = event.getX();
                clickPostY = event.getY();
                touchPoint = new PointF(clickPostX, clickPostY);
                super.invalidate();
            }
        }
        // The result comes from View.onTouchEvent. For a view that is not clickable, that is false
        // on ACTION_DOWN, and Android then delivers no further events of that gesture to this
        // view.
        return super.onTouchEvent(event);
    }

    /**
     * 绘制边框
     */
    private void drawBorders(Canvas canvas, int mHeight, int mWidth) {
        // 绘制边框
        Paint borderPaint = new Paint();
        // Draws the four edges, with the right and bottom edges at width - 1 and height - 1. It
        // also draws a divider at width - DEFAULT_AXIS_MARGIN_RIGHT before the y label margin;
        // with a margin of 0, the divider lies on the right edge.
        borderPaint.setColor(mBorderColor);
        borderPaint.setStrokeWidth(1);
        canvas.drawLine(0, 0, 0, mHeight, borderPaint); // 左
        canvas.drawLine(0, 0, mWidth, 0, borderPaint); // 上
        canvas.drawLine(mWidth - 1, 0, mWidth - 1, mHeight - 1, borderPaint); // 右
        canvas.drawLine(0, mHeight - 1, mWidth - 1, mHeight - 1, borderPaint); // 下
        canvas.drawLine(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, 0, mWidth - DEFAULT_AXIS_MARGIN_RIGHT, mHeight, borderPaint); // 右框
    }

    /**
     * 绘制纬线
     * canvas 画笔
     * mWidth 控件的宽度
     * latitudeSpacing 纬线的间距(横间距)
     */
    private void drawLatitudes(Canvas canvas, int mWidth, float latitudeSpacing) {
        //绘制纬线
        Paint latitudePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The dashed paint draws all horizontal lines; the plain axisPaint draws the y labels.
        latitudePaint.setColor(mLongiLatitudeColor);
        latitudePaint.setPathEffect(mDashEffect);
        latitudePaint.setStyle(Paint.Style.STROKE);
        latitudePaint.setStrokeWidth(1);
        latitudePaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);

        Paint axisPaint = new Paint();//绘制y轴上的值和标题
        axisPaint.setColor(mAxisColor);
        axisPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);

        Path latitudePath = new Path();

        //绘制上下两条的边框
        if (isShowLatitude) {
            // In the onDraw example these dashed lines fall at y 148, 37, 544.86 twice when there
            // is no band, 507.86 and 772.43. The last equals the middle panel's bottom because
            // Down_title_height equals TITLE_HEIGHT there.
            latitudePath.moveTo(0, UPER_CHART_TOP);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, UPER_CHART_TOP);
            canvas.drawPath(latitudePath, latitudePaint);

            latitudePath.moveTo(0, TITLE_HEIGHT);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, TITLE_HEIGHT);
            canvas.drawPath(latitudePath, latitudePaint);

            latitudePath.moveTo(0, MIDDLE_CHART_TOP - TITLE_HEIGHT);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, MIDDLE_CHART_TOP - TITLE_HEIGHT);
            canvas.drawPath(latitudePath, latitudePaint);

            latitudePath.moveTo(0, MIDDLE_CHART_TOP - TITLE_HEIGHT - mBuyOrSellChartHeight);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, MIDDLE_CHART_TOP - TITLE_HEIGHT - mBuyOrSellChartHeight);
            canvas.drawPath(latitudePath, latitudePaint);

            latitudePath.moveTo(0, MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 - mBuyOrSellChartHeight);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT,
                    MIDDLE_CHART_TOP - TITLE_HEIGHT * 2 - mBuyOrSellChartHeight);
            canvas.drawPath(latitudePath, latitudePaint);

            latitudePath.moveTo(0, LOWER_CHART_TOP - TITLE_HEIGHT);
            latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, LOWER_CHART_TOP - TITLE_HEIGHT);
            canvas.drawPath(latitudePath, latitudePaint);
        }
        latitudePaint.setColor(mLongiLatitudeColor);
        // Draws a line at the bottom of each upper row, (i + 1) * spacing below UPER_CHART_TOP;
        // the last one lies on the panel's bottom edge.
        for (int i = 0; i < DEFAULT_UPER_LATITUDE_NUM; i++) {
            if (isShowLatitude) {
                latitudePath.moveTo(0, UPER_CHART_TOP + (i + 1) * latitudeSpacing);
                latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, UPER_CHART_TOP + (i + 1)
                        * latitudeSpacing);
                canvas.drawPath(latitudePath, latitudePaint);
            }
            // Labels climb one latitudeSpacing at a time from MIDDLE_CHART_TOP -
            // Middle_title_height - band - Up_chart_margin (470.86 in the example), always 53 sp
            // from the right edge. The last pass adds label DEFAULT_UPER_LATITUDE_NUM one row
            // higher. A shorter list throws IndexOutOfBoundsException, and nothing here catches
            // it.
            if (axisYTitles != null) {     //绘制y轴的标题
                final float yTitleWidth = sp2px(mContext, 53F);
                canvas.drawText(axisYTitles.get(i),
                        mWidth - yTitleWidth,
                        MIDDLE_CHART_TOP - Middle_title_height
                                - mBuyOrSellChartHeight - Up_chart_margin - i
                                * latitudeSpacing, axisPaint);
                if (i == DEFAULT_UPER_LATITUDE_NUM - 1) {
                    canvas.drawText(axisYTitles.get(DEFAULT_UPER_LATITUDE_NUM),
                            mWidth - yTitleWidth, MIDDLE_CHART_TOP
                                    - Middle_title_height
                                    - mBuyOrSellChartHeight - Up_chart_margin
                                    - DEFAULT_UPER_LATITUDE_NUM
                                    * latitudeSpacing, axisPaint);
                }
            }
        }
        // Draws lines at the middle panel's top and centre. Its bottom edge coincides with the
        // LOWER_CHART_TOP - TITLE_HEIGHT line above when Down_title_height equals TITLE_HEIGHT.
        for (int i = 0; i < DEFAULT_MIDDLE_LATITUDE_NUM; i++) {
            if (isShowLatitude) {
                latitudePath.moveTo(0, MIDDLE_CHART_TOP + i * latitudeSpacing);
                latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, MIDDLE_CHART_TOP + i
                        * latitudeSpacing);
                canvas.drawPath(latitudePath, latitudePaint);
            }
        }
        // The bound is inclusive: a lower panel of 2 rows gets 3 lines, both edges included.
        for (int i = 0; i <= DEFAULT_LOWER_LATITUDE_NUM; i++) {
            if (isShowLatitude) {
                latitudePath.moveTo(0, LOWER_CHART_TOP + i * latitudeSpacing);
                latitudePath.lineTo(mWidth - DEFAULT_AXIS_MARGIN_RIGHT, LOWER_CHART_TOP + i
                        * latitudeSpacing);
                canvas.drawPath(latitudePath, latitudePaint);
            }
        }
    }

    /**
     * 绘制x轴的标题
     * canvas 画笔
     * longitudeSpacing 经线的间距(竖间距)
     */

    private void drawLongitudes(Canvas canvas, float longitudeSpacing) {
        // Without x titles, the method draws nothing.
        if (axisXTitles == null) {
            return;
        }
        Paint longitudePaint = new Paint();
        longitudePaint.setColor(mLongiLatitudeColor);
        longitudePaint.setPathEffect(mDashEffect);
        longitudePaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);

        Paint axisPaint = new Paint();
        axisPaint.setColor(mAxisColor);//设置文字的颜色
        axisPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);

        try {
            // Draws at most DEFAULT_LOGITUDE_NUM - 1 titles, each centred on plotRight - (i + 1) *
            // longitudeSpacing, so title 0 is nearest the y label margin. For width 1080 and
            // spacing 114.8125, title 0 centres at 920.5 - 114.81 = 805.69.
            for (int i = 0; i < DEFAULT_LOGITUDE_NUM - 1 && i < axisXTitles.size(); i++) {
                // Half the text width, measured with a paint of the same text size as the drawing
                // paint, so the text is centred on its longitude.
                float strWidth = longitudePaint.measureText(axisXTitles.get(i)) / 2;
                // With Top, the baseline is MIDDLE_CHART_TOP - Middle_title_height - band (544.86
                // in the example); with Bottom, it is 2 px above the view's bottom.
                if (Position.Top == mPosition) {
                    if (isInnerYAxis) {
                        canvas.drawText(axisXTitles.get(i),
                                super.getWidth() - (i + 1) * longitudeSpacing - strWidth,
                                MIDDLE_CHART_TOP - Middle_title_height - mBuyOrSellChartHeight, axisPaint);
                    } else {
                        canvas.drawText(axisXTitles.get(i),
                                super.getWidth() - DEFAULT_AXIS_MARGIN_RIGHT
                                        - (i + 1) * longitudeSpacing
                                        - strWidth, MIDDLE_CHART_TOP
                                        - Middle_title_height
                                        - mBuyOrSellChartHeight, axisPaint);
                    }
                } else {
                    if (isInnerYAxis) {
                        canvas.drawText(axisXTitles.get(i),
                                super.getWidth() - (i + 1) * longitudeSpacing - strWidth,
                                getHeight() - 2, axisPaint);
                    } else {
                        canvas.drawText(axisXTitles.get(i),
                                super.getWidth() - DEFAULT_AXIS_MARGIN_RIGHT
                                        - (i + 1) * longitudeSpacing
                                        - strWidth, getHeight() - 2, axisPaint);
                    }
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * sp 转换为 px
     */
    public float sp2px(Context context, float spVal) {
        // The added 0.5 stays in the float result because nothing truncates it: at scaledDensity
        // 3, 10 sp gives 30.5 and 53 sp gives 159.5.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spVal * scale + 0.5f);
    }


    public int getKLineBackGround() {
        return mBackGround;
    }

    /**
     * Only stores the color; onDraw applies it, and the label boxes fill with it.
     */
    public void setBackGround(int mBackGround) {
        this.mBackGround = mBackGround;
    }

    public int getAxisColor() {
        return mAxisColor;
    }

    public void setAxisColor(int mAxisColor) {
        this.mAxisColor = mAxisColor;
    }

    public int getLongiLatitudeColor() {
        return mLongiLatitudeColor;
    }

    public void setLongiLatitudeColor(int mLongiLatitudeColor) {
        this.mLongiLatitudeColor = mLongiLatitudeColor;
    }

    public PathEffect getDashEffect() {
        return mDashEffect;
    }

    public void setDashEffect(PathEffect mDashEffect) {
        this.mDashEffect = mDashEffect;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    public float getUperChartHeight() {
        return mUperChartHeight;
    }

    public float getMiddleChartHeight() {
        return mMiddleChartHeight;
    }

    /**
     * onDraw overwrites the panel heights, so a value set here holds only until the next draw.
     */
    public void setUperChartHeight(float mUperChartHeight) {
        this.mUperChartHeight = mUperChartHeight;
    }

    public int getAxisYMaxTitleLength() {
        return DEFAULT_AXIS_Y_MAX_TITLE_LENGTH;
    }

    public void setAxisYMaxTitleLength(int axisYMaxTitleLength) {
        this.DEFAULT_AXIS_Y_MAX_TITLE_LENGTH = axisYMaxTitleLength;
    }

    public float getLowerChartHeight() {
        return mLowerChartHeight;
    }

    /**
     * Also overwritten by the next onDraw.
     */
    public void setLowerChartHeight(float mLowerChartHeight) {
        this.mLowerChartHeight = mLowerChartHeight;
    }

    public float getLongitudeSpacing() {
        return longitudeSpacing;
    }

    public void setLongitudeSpacing(float longitudeSpacing) {
        this.longitudeSpacing = longitudeSpacing;
    }

    public float getLatitudeSpacing() {
        return latitudeSpacing;
    }

    public void setLatitudeSpacing(float latitudeSpacing) {
        this.latitudeSpacing = latitudeSpacing;
    }

    /**
     * Returns the pixel title height, not the current strip heights, which setShowTitle or the
     * setters may have changed.
     */
    public float getTitleHeight() {
        return TITLE_HEIGHT;
    }

    public void setXTitlePos() {
    }

    public List<String> getAxisXTitles() {
        return axisXTitles;
    }

    public void setAxisXTitles(List<String> axisXTitles) {
        this.axisXTitles = axisXTitles;
    }

    public List<String> getAxisYTitles() {
        return axisYTitles;
    }

    public void setAxisYTitles(List<String> axisYTitles) {
        this.axisYTitles = axisYTitles;
    }

    public void setAxisXClickTitle(String axisXTitle) {
        axisXTitleClick = axisXTitle;
    }

    public String getAxisYClickTitle() {
        return axisYTitleClick;
    }

    public void setAxisYClickTitle(String axisYTitleClick) {
        this.axisYTitleClick = axisYTitleClick;
    }

    public String getAxisXClickTitle() {
        return axisXTitleClick;
    }

    /**
     * Returns x as a fraction of width minus the right margin. The argument must be a Float: other
     * types throw ClassCastException and null throws NullPointerException. x 460.25 over 920.5
     * returns "0.5".
     */
    public String getAxisXGraduate(Object touchPoint) {
        return String.valueOf((Float) touchPoint / (super.getWidth() - DEFAULT_AXIS_MARGIN_RIGHT));
    }

    /**
     * Returns (y - TITLE_HEIGHT) over the upper panel height, with the same Float requirement. y
     * 179.93 with TITLE_HEIGHT 37 and height 285.86 gives about 0.5.
     */
    public String getAxisYGraduate(Object touchPoint) {
        return String.valueOf(((Float) touchPoint - TITLE_HEIGHT) / (latitudeSpacing * DEFAULT_UPER_LATITUDE_NUM));
    }

    /**
     * The box is exactly as wide as the text and centred on the touch x, with no clamp to the view
     * edges. With Top it spans 507.86 to 544.86 in the example. With Bottom it runs from 10 px
     * below the bottom strip's top to 2 px above the view bottom.
     */
    private void drawAlphaXTextBox(String clickXTitle, Canvas canvas) {      //在 X 轴绘制己点击的文字框
        if (touchPoint == null) return;
        Paint myPaint = new Paint();
        myPaint.setColor(mBackGround);
        Paint mTextPaint = new Paint();
        if (isLight) {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.kViewblack));
        } else {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.kline10dayline));
        }
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        float strWidth = mTextPaint.measureText(clickXTitle);
        final float boxLeft = touchPoint.x - strWidth / 2;
        final float boxRight = touchPoint.x + strWidth / 2;
        float boxTop, boxBottom;
        if (mPosition == Position.Top) {
            boxTop = (MIDDLE_CHART_TOP - Middle_title_height) - TITLE_HEIGHT - mBuyOrSellChartHeight;
            boxBottom = (MIDDLE_CHART_TOP - Middle_title_height) - mBuyOrSellChartHeight;
        } else {
            boxTop = getHeight() - getTitleHeight() + 10;
            boxBottom = getHeight() - 2;
        }
        // Fills the box with the background color so the grid beneath is hidden, then outlines it
        // in the axis title color.
        canvas.drawRect(boxLeft, boxTop, boxRight, boxBottom, myPaint);
        //绘制外框
        Paint lineForm = new Paint();
        lineForm.setColor(DEFAULT_AXIS_TITLE_COLOR);
        lineForm.setStrokeWidth(2);
        canvas.drawLine(boxLeft, boxTop, boxLeft, boxBottom, lineForm);
        canvas.drawLine(boxLeft, boxTop, boxRight, boxTop, lineForm);
        canvas.drawLine(boxRight, boxBottom, boxRight, boxTop, lineForm);
        canvas.drawLine(boxRight, boxBottom, boxLeft, boxBottom, lineForm);

        //绘制己点击的文字
        if (mPosition == Position.Top) {
            // The baseline sits 2 px above the box bottom, inside the box.
            canvas.drawText(clickXTitle, touchPoint.x - strWidth / 2, (MIDDLE_CHART_TOP - mBuyOrSellChartHeight - Middle_title_height) - 2, mTextPaint);
        } else {
            canvas.drawText(clickXTitle, touchPoint.x - strWidth / 2, getHeight() - 2, mTextPaint);
        }
    }

    /**
     * Box height comes from the first character's bounds only, so the text must be non-empty; the
     * caller checks that. The box spans from the y label column to 2 px from the right edge. Its
     * centre follows the touch y but stops at MIDDLE_CHART_TOP - Middle_title_height -
     * Up_chart_margin, 470.86 in the example.
     */
    private void drawAlphaYTextBox(String clickYTitle, Canvas canvas) {      //在 Y 轴绘制己点击的文字框
        if (touchPoint == null) return;
        Paint myPaint = new Paint();
        myPaint.setColor(mBackGround);
        Paint mTextPaint = new Paint();
        if (isLight) {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.kViewblack));
        } else {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.kline10dayline));
        }
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        Rect textBounds = new Rect();
        mTextPaint.getTextBounds(clickYTitle, 0, 1, textBounds);
        float strHeight = textBounds.height();
        final float marginWidth = DEFAULT_AXIS_MARGIN_RIGHT;
        final float boxLeft = super.getWidth() - (isInnerYAxis ? sp2px(mContext, 53f) : marginWidth);
        final float boxTop = touchPoint.y - strHeight / 2 > (MIDDLE_CHART_TOP - Middle_title_height - Up_chart_margin) - strHeight / 2 ?
                (MIDDLE_CHART_TOP - Middle_title_height - Up_chart_margin) - strHeight / 2 : touchPoint.y - strHeight / 2;
        final float boxRight = super.getWidth() - 2;
        final float boxBottom = touchPoint.y + strHeight / 2 > (MIDDLE_CHART_TOP - Middle_title_height - Up_chart_margin) + strHeight / 2 ?
                (MIDDLE_CHART_TOP - Middle_title_height - Up_chart_margin) + strHeight / 2 : touchPoint.y + strHeight / 2;

        // The drawn box reaches 3 px beyond the computed bounds as padding; the text baseline
        // stays on the unpadded bottom.
        canvas.drawRect(boxLeft, boxTop - 3, boxRight, boxBottom + 3, myPaint);
        //绘制外框
        Paint lineForm = new Paint();
        lineForm.setColor(DEFAULT_AXIS_TITLE_COLOR);
        lineForm.setStrokeWidth(2);
        canvas.drawLine(boxLeft, boxTop - 3, boxLeft, boxBottom + 3, lineForm);
        canvas.drawLine(boxLeft, boxTop - 3, boxRight, boxTop - 3, lineForm);
        canvas.drawLine(boxRight, boxBottom + 3, boxRight, boxTop - 3, lineForm);
        canvas.drawLine(boxRight, boxBottom + 3, boxLeft, boxBottom + 3, lineForm);
        canvas.drawText(clickYTitle, boxLeft, boxBottom, mTextPaint);      //绘制己点击的文字
    }

    /**
     * Draws text at x 2 with its baseline 2 px above TITLE_HEIGHT. The middle and bottom variants
     * use MIDDLE_CHART_TOP and LOWER_CHART_TOP the same way, so they place text just above each
     * panel only after an onDraw has set those tops.
     */
    public void drawAlphaTopTextBox(String topTitle, Canvas canvas) { //图表顶部绘制己点击的文字框　MA　的线绘制参数
        Paint mTextPaint = new Paint();
        mTextPaint.setColor(getAxisColor());
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        canvas.drawText(topTitle, 2, TITLE_HEIGHT - 2, mTextPaint); //绘制己点击的文字
    }

    public void drawAlphaMiddleTextBox(String middleTitle, Canvas canvas) { //图表中部绘制己点击的文字框 VOL 的绘制参数
        Paint mTextPaint = new Paint();
        mTextPaint.setColor(getAxisColor());
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        canvas.drawText(middleTitle, 2, MIDDLE_CHART_TOP - 2, mTextPaint);//绘制己点击的文字
    }

    public void drawAlphaBottomTextBox(String bottomTitle, Canvas canvas) { //图表底部绘制己点击的文字框 MACD 的绘制参数
        Paint mTextPaint = new Paint();
        mTextPaint.setColor(getAxisColor());
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        canvas.drawText(bottomTitle, 2, LOWER_CHART_TOP - 2, mTextPaint);	//绘制己点击的文字
    }


    public PointF getTouchPoint() {
        return touchPoint;
    }

    /**
     * Setting null hides the crosshair and label boxes on the next draw; nothing here invalidates.
     */
    public void setTouchPoint(PointF touchPoint) {
        this.touchPoint = touchPoint;
    }

    /**
     * Divides the larger dimension by 320: 1080 by 1920 gives 1920 / 320 = 6.0.
     */
    public float adjustFontSize(int screenWidth, int screenHeight) {
        screenWidth = screenWidth <= screenHeight ? screenHeight
                : screenWidth;
        return screenWidth / 320f;
    }
}
