/*
 * Reports the height left above the soft keyboard by showing an invisible popup that the window
 * manager resizes whenever the keyboard opens or closes. The constructor sets the popup up and
 * registers a layout listener on its content. start() shows the popup over the activity's content
 * view, and each later layout of the popup reads its visible display frame and passes the bottom
 * edge and the current orientation to the observer. close() drops the observer before dismissing,
 * so no report arrives after it.
 */
package cc.block.one.tool.loginwithpopwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Watches the soft keyboard with an invisible, zero-width popup that resizes with the keyboard and
 * reports the popup's visible bottom: the height on screen left above the keyboard (the screen's
 * height while it is closed). start() once the activity's views are attached; close() when the
 * activity goes.
 */
public class KeyboardHeightProvider extends PopupWindow {
    private KeyboardHeightObserver observer;
    private View popupView;
    private View parentView;
    private Activity activity;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout view = new LinearLayout(activity);
        // Zero width keeps the popup from covering or catching anything, while full height lets
        // its frame follow the keyboard.
        view.setLayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        this.popupView = view;
        setContentView(popupView);

        // ADJUST_RESIZE makes this popup's window shrink when the keyboard opens, and that
        // shrinking is what triggers the layout listener below.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Looked up once here; start() can only show the popup once this view has a window token.
        parentView = activity.findViewById(android.R.id.content);

        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));

        // Fires after every layout pass of the popup, including the one caused by the keyboard
        // resizing it.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupView != null) {
                    handleOnGlobalLayout();
                }
            }
        });
    }

    public void start() {
        // Before the content view is attached, the window token is null and the call does nothing,
        // so start() may be called again later; isShowing stops a second popup from being shown.
        if (!isShowing() && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // Cleared first so that a layout pass triggered by dismissing cannot reach the old
        // observer.
        this.observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleOnGlobalLayout() {
        Rect rect = new Rect();
        // The frame's bottom drops by the keyboard's height: a frame ending at 1920 ends at 1120
        // while an 800-pixel keyboard is open.
        popupView.getWindowVisibleDisplayFrame(rect);
        notifyKeyboardHeightChanged(rect.bottom, getScreenOrientation());
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }
}
