/*
 * Supplies the pull-to-refresh header for a SpringView list: a title, an elapsed-time label, a
 * rotating arrow and a progress spinner. freshTime links the callbacks: onStartAnim stamps it when
 * a refresh begins, and onPreDrag turns the time since then into a label in minutes, hours or days
 * at the next drag. The arrow flips through two prebuilt 180 ms rotations as the drag crosses the
 * limit, and the spinner replaces it while refreshing. getView must run first because it sets the
 * view fields the callbacks use.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.block.one.R;

import com.liaoinstan.springview.container.BaseHeader;

public class MarketHeader extends BaseHeader {

    private Context context;
    private int rotationSrc;
    private int arrowSrc;
    private long freshTime;
    private RotateAnimation mRotateUpAnim;
    private RotateAnimation mRotateDownAnim;
    private final int ROTATE_ANIM_DURATION = 180;

    public MarketHeader(Context context) {
        this(context, R.drawable.progress_small, R.drawable.arrow);
    }

    public MarketHeader(Context context, int rotationSrc, int arrowSrc) {
        this.context = context;
        this.rotationSrc = rotationSrc;
        this.arrowSrc = arrowSrc;
        // Both animations pivot on the arrow's own centre, since type 1 is RELATIVE_TO_SELF at
        // 0.5. fillAfter keeps the end angle, so the arrow stays flipped until the next animation
        // or clearAnimation.
        mRotateUpAnim = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    private TextView headerTitle;
    private TextView headerTime;
    private ImageView headerArrow;
    private ProgressBar headerProgressbar;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        View headerView = inflater.inflate(R.layout.myheader, container, true);
        headerTitle = (TextView) headerView.findViewById(R.id.default_header_title);
        headerTime = (TextView) headerView.findViewById(R.id.default_header_time);
        headerArrow = (ImageView) headerView.findViewById(R.id.default_header_arrow);
        headerProgressbar = (ProgressBar) headerView.findViewById(R.id.default_header_progressbar);
        Drawable drawable = ContextCompat.getDrawable(context, rotationSrc);
        headerProgressbar.setIndeterminateDrawable(drawable);
        headerArrow.setImageResource(arrowSrc);
        return headerView;
    }

    @Override
    public void onPreDrag(View rootView) {
        // 记录刷新时间
        if (freshTime == 0) {
            freshTime = System.currentTimeMillis();
        } else {
            // Minutes are truncated, e.g. 90 minutes falls in the hour branch and shows 90/60 = 1
            // hour, and 1500 minutes shows 1500/60/24 = 1 day. Exactly 1440 minutes still counts
            // as 24 hours.
            int intervalMinute = (int) ((System.currentTimeMillis() - freshTime) / 1000 / 60);
            if (intervalMinute >= 1 && intervalMinute < 60) {
                headerTime.setText(intervalMinute + context.getResources().getString(R.string.Information_minago));
            } else if (intervalMinute >= 60 && intervalMinute <= 1 * 24 * 60) {
                int intervalHour = intervalMinute / 60;
                headerTime.setText(intervalHour + context.getResources().getString(R.string.Information_hourago));
            } else if (intervalMinute > 1 * 24 * 60) {
                int intervalDay = intervalMinute / 60 / 24;
                headerTime.setText(intervalDay + context.getResources().getString(R.string.Information_dayago));
            } else if (intervalMinute == 0) {
                headerTime.setText(context.getResources().getString(R.string.update_now));
            }
        }
    }

    @Override
    public void onLimitDes(View rootView, boolean up) {
        // With up false the title shows coin_leak_update and the arrow turns to -180 degrees; with
        // up true it shows coin_down_update and the arrow turns back. The rotation runs only while
        // the arrow is visible, so it is skipped during a refresh.
        if (!up) {
            headerTitle.setText(context.getResources().getString(R.string.coin_leak_update));
            if (headerArrow.getVisibility() == View.VISIBLE) {
                headerArrow.startAnimation(mRotateUpAnim);
            }
        } else {
            headerTitle.setText(context.getResources().getString(R.string.coin_down_update));
            if (headerArrow.getVisibility() == View.VISIBLE) {
                headerArrow.startAnimation(mRotateDownAnim);
            }
        }
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onStartAnim() {
        // Restamping here makes the next drag's label count from this refresh.
        freshTime = System.currentTimeMillis();
        headerTitle.setText(context.getResources().getString(R.string.coin_update_going));
        headerArrow.setVisibility(View.INVISIBLE);
        // Clearing the animation also drops the angle held by fillAfter, so the arrow is upright
        // when it is shown again.
        headerArrow.clearAnimation();
        headerProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        // The title keeps the text set in onStartAnim until the next onLimitDes changes it.
        headerArrow.setVisibility(View.VISIBLE);
        headerProgressbar.setVisibility(View.INVISIBLE);
    }
}
