/*
 * Builds its content in onCreate, which Dialog runs on the first show, so the view is made once
 * per dialog however often it is shown again.
 */
package cc.block.one.customwebview.x5webview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small loading dialog: a spinning progress bar on a clear background. Back closes it, a touch
 * outside does not.
 */
public class X5WebViewProgressDialog extends Dialog {

    public X5WebViewProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        content.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        // The clear background and zero dim leave the page below fully visible around the spinner.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        // Dialogs are cancelable by default, so only the outside-touch case has to be turned off.
        setCanceledOnTouchOutside(false);
    }
}
