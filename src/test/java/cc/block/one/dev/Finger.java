package cc.block.one.dev;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A finger on the screen, for the start driver and the tests alike: it touches a view only where the
 * screen shows it, after bringing it into sight as a user scrolls to it, and the touch goes to whatever
 * the screen shows at that spot. A view that is not shown, has no size, or stays out of sight is not touched.
 */
public final class Finger {
  private Finger() { }

  /** Why no finger can reach the view, or null when one can (it is then scrolled into sight). */
  public static String cannotReach(View v) {
    if (!v.isShown()) return "not shown";
    if (v.getWidth() <= 0 || v.getHeight() <= 0) return "no size (" + v.getWidth() + "x" + v.getHeight() + ")";
    // the rectangle is read in the view's content coordinates, which its own scroll (a long single-line text) shifts
    v.requestRectangleOnScreen(new Rect(v.getScrollX(), v.getScrollY(), v.getScrollX() + v.getWidth(),
        v.getScrollY() + v.getHeight()), true);
    if (!v.getGlobalVisibleRect(new Rect())) return "no part of it is in sight";
    return null;
  }

  /** A touch down and up at the middle of the view's part in sight; why it can't be touched, or null. */
  public static String touch(View v) {
    String why = cannotReach(v);
    if (why != null) return why;
    Rect seen = new Rect();
    v.getGlobalVisibleRect(seen);
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return touchAt(v, seen.exactCenterX() - at[0], seen.exactCenterY() - at[1]);
  }

  /** A touch down and up at (x, y) within the view (a word of its text, say), once it is in sight; why not, or null. */
  public static String touchAt(View v, float x, float y) {
    String why = cannotReach(v);
    if (why != null) return why;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    long now = SystemClock.uptimeMillis();
    View root = v.getRootView();
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0);
    root.dispatchTouchEvent(down);
    root.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
    return null;
  }

  /**
   * A finger pressed on the middle of the view's part in sight, held there for a long press when asked (the clock
   * runs past it), moved by (dx, dy) in steps of a few pixels with a frame drawn after each, and lifted: a drag,
   * else a swipe. Why it can't, or null.
   */
  public static String drag(View v, float dx, float dy, boolean hold) {
    String why = cannotReach(v);
    if (why != null) return why;
    Rect seen = new Rect();
    v.getGlobalVisibleRect(seen);
    View root = v.getRootView();
    long down = SystemClock.uptimeMillis();
    send(root, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY());
    if (hold) pass(android.view.ViewConfiguration.getTapTimeout() + android.view.ViewConfiguration.getLongPressTimeout() + 50);
    int steps = (int) Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.abs(dy)) / 8));
    for (int i = 1; i <= steps; i++) {
      send(root, down, MotionEvent.ACTION_MOVE, seen.exactCenterX() + dx * i / steps, seen.exactCenterY() + dy * i / steps);
      pass(16);
    }
    send(root, down, MotionEvent.ACTION_UP, seen.exactCenterX() + dx, seen.exactCenterY() + dy);
    return null;
  }

  private static void send(View root, long down, int action, float x, float y) {
    MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    root.dispatchTouchEvent(e);
    e.recycle();
  }

  /** The clock runs that long (what falls due runs), then the screen draws a frame. */
  private static void pass(long ms) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    frame();
  }

  /** Types the text into the field as a user does, once a finger can reach it; why it can't, or null. */
  public static String type(EditText field, String text) {
    String why = cannotReach(field);
    if (why != null) return why;
    field.requestFocus();
    field.setText(text);
    return null;
  }

  /**
   * The screen shows a frame: every window's views are drawn, as a phone's screen draws them, so
   * that the scrolls a view computes while it draws (a pager turning, a strip or page scrolling to a view) go on.
   */
  public static void frame() {
    android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
      if (root == null || !root.isAttachedToWindow() || root.getVisibility() != View.VISIBLE
          || root.getWidth() <= 0 || root.getHeight() <= 0) continue;
      android.graphics.Picture picture = new android.graphics.Picture();
      root.draw(picture.beginRecording(root.getWidth(), root.getHeight()));
      picture.endRecording();
    }
  }

  /** The view's id name, else its text, for the refusal line. */
  public static String name(View v) {
    try {
      if (v.getId() != View.NO_ID) return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException ignored) {
      // an id of no resource
    }
    return v instanceof android.widget.TextView ? "\"" + ((android.widget.TextView) v).getText() + "\"" : v.getClass().getSimpleName();
  }
}
