/*
 * Shows one placeholder at a time inside a caller-supplied ViewGroup in place of normal content:
 * no data, no search results, login needed, no optional assets, no network, or a loading
 * animation. Every show method first calls hideView, which sets each placeholder already created
 * to GONE. It then inflates its own view on first use, adds it to viewGroup and makes it visible.
 * Views are kept in fields and reused, so viewGroup holds at most one instance of each placeholder
 * at a time. Callers clear them with the matching hide method or with hideView.
 */
package cc.block.one.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.activity.me.MineLoginActivity;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 异常状态显示
 */
public class StatusViewManager {

    /**
     * Each status view is inflated on first use and then kept in viewGroup. Hiding sets it GONE;
     * only the no-data view is removed, and reinflated, when the other no-data layout is asked for.
     */
    View noSearchView;
    View needLoginView;
    View noDataView, waitView;
    /**
     * Layout that noDataView was last inflated from. The no-data methods compare it with the
     * layout they want, to decide whether the current view can be reused or must be replaced. It
     * stays 0 while noDataView is null.
     */
    private int noDataLayoutId;
    View noNetView;
    View noOptionalAssetView;
    ViewGroup viewGroup;
    LayoutInflater inflater;

    /**
     * The three constructors differ only in where the LayoutInflater comes from. viewGroup becomes
     * the parent that every placeholder is added to.
     */
    public StatusViewManager(Context context, ViewGroup viewGroup) {
        this.inflater = LayoutInflater.from(context);
        this.viewGroup = viewGroup;
    }

    public StatusViewManager(Activity context, ViewGroup viewGroup) {
        this.inflater = context.getLayoutInflater();
        this.viewGroup = viewGroup;
    }

    public StatusViewManager(LayoutInflater inflater, ViewGroup viewGroup) {
        this.inflater = inflater;
        this.viewGroup = viewGroup;
    }

    /**
     * Activity overload: the feedback link starts FeedbackActivity from this activity. The click
     * listener is set again on every call, replacing the earlier one, so it always uses the latest
     * context passed in.
     */
    public void showNoDataView(final Activity context) {
        hideView();
        if (noDataView == null || noDataLayoutId != R.layout.app_view_nodata) {
            // Inflating with attachToRoot false lets viewGroup supply layout params without
            // attaching the view. The explicit addView then attaches it exactly once, because any
            // earlier no-data view is removed before the new one is added.
            if (noDataView != null) viewGroup.removeView(noDataView);
            noDataView = inflater.inflate(R.layout.app_view_nodata, viewGroup,false);
            noDataLayoutId = R.layout.app_view_nodata;
            viewGroup.addView(noDataView);
        }
        noDataView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_Knock_out);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same steps as the Activity overload, but for any Context. Both overloads share noDataView
     * and noDataLayoutId, so switching between them reuses the inflated view.
     */
    public void showNoDataView(final Context context) {
        hideView();
        if (noDataView == null || noDataLayoutId != R.layout.app_view_nodata) {
            if (noDataView != null) viewGroup.removeView(noDataView);
            noDataView = inflater.inflate(R.layout.app_view_nodata, viewGroup,false);
            noDataLayoutId = R.layout.app_view_nodata;
            viewGroup.addView(noDataView);
        }
        noDataView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noDataView.findViewById(R.id.tv_Knock_out);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void showNoDataWithoutButtonView(final Context context) {
        hideView();
        // Example: after showNoDataView, noDataLayoutId is app_view_nodata, so this test is true;
        // the button layout is removed and the button-less one is inflated in its place. A second
        // call finds the ids equal and only makes the view visible again.
        if (noDataView == null || noDataLayoutId != R.layout.app_view_nodata_withoutbtn) {
            if (noDataView != null) viewGroup.removeView(noDataView);
            noDataView = inflater.inflate(R.layout.app_view_nodata_withoutbtn, viewGroup,false);
            noDataLayoutId = R.layout.app_view_nodata_withoutbtn;
            viewGroup.addView(noDataView);
        }
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Variant that also replaces the message in tv_nosearch with str. The text is written on every
     * call, including when the view is reused.
     */
    public void showNoDataWithoutButtonView(final Context context,String str) {
        hideView();
        if (noDataView == null || noDataLayoutId != R.layout.app_view_nodata_withoutbtn) {
            if (noDataView != null) viewGroup.removeView(noDataView);
            noDataView = inflater.inflate(R.layout.app_view_nodata_withoutbtn, viewGroup,false);
            noDataLayoutId = R.layout.app_view_nodata_withoutbtn;
            viewGroup.addView(noDataView);
        }
        TextView tv_nosearch = (TextView) noDataView.findViewById(R.id.tv_nosearch);
        tv_nosearch.setText(str);
        noDataView.setVisibility(View.VISIBLE);
    }


    /**
     * The no-search view is inflated once and never replaced; only its click target is refreshed
     * on each call.
     */
    public void showNoSearchView(final Context context) {
        hideView();
        if (noSearchView == null) {
            noSearchView = inflater.inflate(R.layout.app_view_nosearch, viewGroup,false);
            viewGroup.addView(noSearchView);
        }
        noSearchView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noSearchView.findViewById(R.id.tv_Knock_out);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void showNoSearchView(final Context context,String str) {
        hideView();
        if (noSearchView == null) {
            noSearchView = inflater.inflate(R.layout.app_view_nosearch, viewGroup,false);
            viewGroup.addView(noSearchView);
        }
        noSearchView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noSearchView.findViewById(R.id.tv_Knock_out);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, FeedbackActivity.class);
                context.startActivity(intent);
            }
        });
        // The custom message is written on every call, so reusing the view with a different str
        // updates the text.
        TextView tv_nosearch = (TextView) noSearchView.findViewById(R.id.tv_nosearch);
        tv_nosearch.setText(str);
    }
    /**
     * Shows the login prompt; its tv_addnow link opens MineLoginActivity from the passed context.
     */
    public void showNeedLoginView(final Context context) {
        hideView();
        if (needLoginView == null) {
            needLoginView = inflater.inflate(R.layout.app_view_needlogin, viewGroup,false);
            viewGroup.addView(needLoginView);
        }
        needLoginView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) needLoginView.findViewById(R.id.tv_addnow);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineLoginActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 显示没有自选资产的提示，点击后进入资产管理
     */
    public void showNoOptionalAssetView(final Context context) {
        hideView();
        if (noOptionalAssetView == null) {
            noOptionalAssetView = inflater.inflate(R.layout.app_view_nooptionalasset, viewGroup,false);
            viewGroup.addView(noOptionalAssetView);
        }
        noOptionalAssetView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noOptionalAssetView.findViewById(R.id.tv_add);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AssetManagementActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Variant that hands the tv_add click to the caller instead of opening asset management; the
     * wrapper forwards the clicked view unchanged. Both overloads share noOptionalAssetView, so
     * each call replaces whichever listener the other set.
     */
    public void showNoOptionalAssetView(final Context context, final View.OnClickListener onClickListener) {
        hideView();
        if (noOptionalAssetView == null) {
            noOptionalAssetView = inflater.inflate(R.layout.app_view_nooptionalasset, viewGroup,false);
            viewGroup.addView(noOptionalAssetView);
        }
        noOptionalAssetView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noOptionalAssetView.findViewById(R.id.tv_add);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    public void hideNoSearchView() {
        if (noSearchView != null) {
            noSearchView.setVisibility(View.GONE);
        }
    }

    public void hideNoDataView() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * The retry target tv_call gets the caller's listener directly. Passing null clears any
     * listener set earlier.
     */
    public void showNoNetView(View.OnClickListener onClickListener) {
        hideView();
        if (noNetView == null) {
            noNetView = inflater.inflate(R.layout.app_view_nointernet, viewGroup,false);
            viewGroup.addView(noNetView);
        }
        noNetView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) noNetView.findViewById(R.id.tv_call);
        textView.setOnClickListener(onClickListener);
    }

    public void hideNoNetView() {
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
    }

    public void showWaitView() {
        hideView();
        if (waitView == null) {
            waitView = inflater.inflate(R.layout.app_view_wait, viewGroup,false);
            viewGroup.addView(waitView);
            // The Lottie animation is set up only once, when the view is first inflated, and it
            // loops the loading.json asset.
            LottieAnimationView animationView = (LottieAnimationView) waitView.findViewById(R.id.lav_show);
            animationView.setAnimation("loading.json");
            animationView.loop(true);
            animationView.playAnimation();
        }
        // The setup block above runs only on first inflate, so playAnimation is called again on
        // every show.
        waitView.setVisibility(View.VISIBLE);
        ((LottieAnimationView) waitView.findViewById(R.id.lav_show)).playAnimation();
    }

    /**
     * This only hides the view; it does not stop the animation.
     */
    public void hideWaitView() {
        if (waitView != null) {
            waitView.setVisibility(View.GONE);
        }
    }

    public void hideNeedLoginView() {
        if (needLoginView != null) {
            needLoginView.setVisibility(View.GONE);
        }
    }

    public void hideNoOptionalAssetView() {
        if (noOptionalAssetView != null) {
            noOptionalAssetView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all six placeholders. For any view that was never inflated, its hide method does
     * nothing, so this can be called before any show.
     */
    public void hideView() {
        hideNoDataView();
        hideNoNetView();
        hideWaitView();
        hideNoSearchView();
        hideNeedLoginView();
        hideNoOptionalAssetView();
    }
}
