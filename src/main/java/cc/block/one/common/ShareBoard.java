/*
 * Collects SnsPlatform entries, then on the first show builds one Dialog: a four-column grid of
 * labelled targets with icons looked up by resource name, a cancel row below it, and the whole
 * window pinned to the bottom at full width. Tapping a target closes the sheet and calls the
 * ShareBoardlistener with the platform and its mKeyword; the cancel row closes the sheet and calls
 * the config's cancel listener. Because the dialog is cached, platforms added after the first show
 * do not appear, while listeners are read at click time.
 */
package cc.block.one.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of share targets. A tap on a target calls the callback with the target and its
 * platform key; the cancel row closes the sheet.
 */
public class ShareBoard {
    private final Activity activity;
    private final ShareBoardConfig config;
    /**
     * Order of addition is grid order: left to right, four per row.
     */
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;
    /**
     * Built lazily by the first show and reused afterwards.
     */
    private Dialog dialog;

    public ShareBoard(Activity activity) {
        this(activity, new ShareBoardConfig());
    }

    public ShareBoard(Activity activity, ShareBoardConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * The icon fields hold resource names, not ids; createDialog resolves mIcon when it builds the
     * grid.
     */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }

    /**
     * A null platform (one the app leaves out) is skipped.
     */
    public void addPlatform(SnsPlatform platform) {
        if (platform != null) {
            platforms.add(platform);
        }
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        // A finishing activity is not asked to show a window; the dialog stays built either way.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Dialog board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 16 dp in pixels: at density 3.0 it gives 48 px, and each grid item uses half of
        // that, 24 px, on every side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(4);
        for (final SnsPlatform platform : platforms) {
            TextView item = new TextView(activity);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            item.setText(label(platform.mShowWord));
            // The name is looked up as a drawable first, then as a mipmap; 0 from both lookups
            // leaves the item as text only, with any icon drawn above the label.
            int icon = resource(platform.mIcon, "drawable");
            if (icon == 0) {
                icon = resource(platform.mIcon, "mipmap");
            }
            if (icon != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the callback runs.
                    close();
                    if (listener != null) {
                        listener.onclick(platform, platform.mKeyword);
                    }
                }
            });
            grid.addView(item);
        }
        root.addView(grid);
        TextView cancel = new TextView(activity);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                // The cancel listener is read from the config at click time, so setting it after
                // the dialog is built still takes effect.
                if (config.mCancelBtnClickListener != null) {
                    config.mCancelBtnClickListener.onClick(v);
                }
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        board.setContentView(root);
        // getWindow can return null, hence the check; bottom gravity with full width and wrapped
        // height makes the dialog a bottom sheet.
        Window window = board.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return board;
    }

    /**
     * Labels given as "@string/name" are looked up; others are shown as they are.
     */
    private String label(String showWord) {
        if (showWord != null && showWord.startsWith("@string/")) {
            int id = resource(showWord.substring("@string/".length()), "string");
            // An id of 0 means no such string, so the raw text is shown: "@string/missing" appears
            // on screen exactly as written.
            return id == 0 ? showWord : activity.getString(id);
        }
        return showWord;
    }

    /**
     * A null or empty name returns 0 without a lookup, and getIdentifier also returns 0 for an
     * unknown name, so callers test for 0 in both cases.
     */
    private int resource(String name, String type) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
