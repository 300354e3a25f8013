package cc.block.one.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

import cc.block.one.Dao.DomainUrlDao;
import cc.block.one.entity.DomainUrl;
import stubserver.StubServer;

/**
 * Not a test: boots the Application and the launcher Activity under Robolectric and keeps driving
 * them, printing what the screen shows after each command. Commands come from -Dapp.commands="a;b;c"
 * or, one a line, from a file followed like tail -f (-Dapp.input=FILE; append lines to it, 'quit'
 * ends); with neither it prints the first screen and exits. Not stdin: exec-maven-plugin's pump
 * thread reads Maven's stdin itself. Commands: dump | click <id|text> | type <id> <text> | back |
 * screenshot <file.png> (the user takes a screenshot: it is saved and the phone's image store tells
 * the app of it) | tap <id|text> (a touch down and up, for rows that act on touches) | scroll <id> <dy> (scrolls a list or scroll view by dy pixels) | page <id> <n> (turns a
 * pager to page n, as a swipe would) | wait <ms> (lets that much time pass, up to 10 s of it real) | shot <file.png> | restart (closes
 * every screen and starts the launcher again with the stored settings kept: a second run) |
 * open <uri> (starts the launcher with a VIEW link) | activity <class> [extra ...] (starts an Activity
 * by its explicit Intent on top of the current screen, as a screen of the app would; the class is
 * under cc.block.one unless fully named; each extra is key=text, or i:key=int, l:key=long,
 * b:key=true|false) | quit. Dialogs and popups are windows above
 * the screen: dump prints them, click and type look there first. A started service runs at once.
 * The main looper runs freely on its own thread (INSTRUMENTATION_TEST), as on a device: the splash
 * screen runs Looper.loop() inside a message (its crash catcher), which never returns, so the
 * driver posts each step to that thread and waits for it. The Umeng and Baidu SDK classes come
 * without stack-map frames; Robolectric instruments them, which writes the frames.
 * Started by RunApp (mvn -Prun process-test-classes); surefire skips it (its name ends in neither Test nor Tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(instrumentedPackages = {"com.umeng", "com.baidu"})
public class AppDriver {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private Application app;

  @Test public void drive() throws Exception {
    app = RuntimeEnvironment.getApplication();
    System.out.println("[app] Application: " + app.getClass().getName());
    // the API stand-in, and the app's domain setting (its DomainUrl row of type "api") pointed at it
    String domain = "http://127.0.0.1:" + StubServer.start(0);
    onMain(() -> {
      DomainUrl row = new DomainUrl();
      row.setUrl(domain);
      row.setType("api");
      DomainUrlDao.getInstance().add(row);
      return null;
    });
    System.out.println("[app] API stand-in: " + domain);
    // as on most phones, no Huawei id service answers the bind of Baidu's analytics
    shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    Intent launch = launcher(null);
    System.out.println("[app] launcher: " + launch.getComponent().getClassName());
    start(launch);
    CommandSource src = new CommandSource(System.getProperty("app.commands", ""), System.getProperty("app.input", ""));
    String cmd;
    while ((cmd = src.next()) != null && !cmd.equals("quit")) {
      System.out.println("[app] > " + cmd);
      try {
        run(cmd);
      } catch (Exception e) {
        System.out.println("[app] " + e);
      }
    }
    System.out.println("[app] bye");
    StubServer.stop();
  }

  private Intent launcher(String uri) {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (uri != null) {
      launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    }
    return launch;
  }

  private Intent explicit(String[] words) {
    String cls = words[1].startsWith("cc.") ? words[1] : "cc.block.one." + words[1];
    Intent intent = new Intent().setClassName(app, cls);
    for (int i = 2; i < words.length; i++) {
      String[] kv = words[i].split("=", 2);
      String key = kv[0].replaceFirst("^[ilb]:", "");
      if (kv[0].startsWith("i:")) intent.putExtra(key, Integer.parseInt(kv[1]));
      else if (kv[0].startsWith("l:")) intent.putExtra(key, Long.parseLong(kv[1]));
      else if (kv[0].startsWith("b:")) intent.putExtra(key, Boolean.parseBoolean(kv[1]));
      else intent.putExtra(key, kv[1]);
    }
    return intent;
  }

  /** -Dapp.commands first, then lines appended to -Dapp.input (polled), else end. */
  private static final class CommandSource {
    private final java.util.Iterator<String> script;
    private final java.io.RandomAccessFile follow;

    CommandSource(String commands, String input) throws Exception {
      script = java.util.Arrays.stream(commands.split(";")).map(String::trim).filter(c -> !c.isEmpty()).iterator();
      follow = input.isEmpty() ? null : new java.io.RandomAccessFile(input, "r");
    }

    String next() throws Exception {
      if (script.hasNext()) return script.next();
      if (follow == null) return null;
      java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
      while (true) {
        int c = follow.read();
        if (c == -1) { Thread.sleep(200); continue; }
        if (c == '\n') {
          String text = line.toString("UTF-8").trim();
          line.reset();
          if (!text.isEmpty()) return text;
          continue;
        }
        line.write(c);
      }
    }
  }

  /** Runs the step on the main looper's thread and waits for it (30 s at most). */
  private static <T> T onMain(Callable<T> step) throws Exception {
    Object[] result = new Object[2];
    CountDownLatch done = new CountDownLatch(1);
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        result[0] = step.call();
      } catch (Throwable t) {
        result[1] = t;
      } finally {
        done.countDown();
      }
    });
    if (!done.await(30, TimeUnit.SECONDS)) throw new IllegalStateException("main thread busy for 30 s");
    if (result[1] instanceof Exception) throw (Exception) result[1];
    if (result[1] != null) throw new RuntimeException((Throwable) result[1]);
    @SuppressWarnings("unchecked") T t = (T) result[0];
    return t;
  }

  private Activity top() { return stack.peek().get(); }

  private void start(Intent intent) throws Exception {
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("[app] " + intent.getComponent().getClassName() + " is not in the build yet (see README)");
      return;
    }
    ActivityController<? extends Activity> previous = stack.peek();
    stack.push(onMain(() -> {
      if (previous != null && !previous.get().isFinishing()) previous.pause();
      return Robolectric.buildActivity(cls, intent).setup();
    }));
    settle();
  }

  /** Lets the app run (its own threads and the stand-in too) until nothing is left to do for 800 ms. */
  private void idle() throws Exception {
    for (int quiet = 0; quiet < 8; ) {
      boolean busy = onMain(() -> !shadowOf(Looper.getMainLooper()).isIdle());
      quiet = busy ? 0 : quiet + 1;
      Thread.sleep(100);
    }
  }

  private void settle() throws Exception {
    idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    if (next != null && next.getComponent() != null) { start(next); return; }
    if (next != null) System.out.println("[app] handed to the system: " + next);
    Intent service = shadowOf(app).getNextStartedService();
    if (service != null && service.getComponent() != null) { startService(service); }
    dropFinishedBelowTop();
    while (!stack.isEmpty() && top().isFinishing()) {
      onMain(() -> {
        stack.pop().pause().stop().destroy();
        if (!stack.isEmpty()) stack.peek().resume();
        return null;
      });
      idle();
      next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null) { start(next); return; }
    }
    dump();
  }

  /** Screens that finished while another was started above them end now. */
  private void dropFinishedBelowTop() throws Exception {
    if (stack.size() < 2) return;
    ActivityController<? extends Activity> keep = stack.pop();
    List<ActivityController<? extends Activity>> rest = new ArrayList<>(stack);
    stack.clear();
    for (ActivityController<? extends Activity> c : rest) {
      if (c.get().isFinishing()) {
        onMain(() -> c.pause().stop().destroy());
      } else {
        stack.addLast(c);
      }
    }
    stack.push(keep);
  }

  /** A started service runs its command as the system would start it. */
  private void startService(Intent intent) throws Exception {
    Class<? extends Service> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
    System.out.println("[app] service: " + cls.getSimpleName() + " " + intent.getExtras());
    onMain(() -> Robolectric.buildService(cls, intent).create().startCommand(0, 1));
    idle();
  }

  private void run(String cmd) throws Exception {
    String[] p = cmd.split(" ", 3);
    switch (p[0]) {
      case "dump": dump(); return;
      case "click": onMain(() -> clickable(find(cmd.substring(6))).performClick()); break;
      case "type": onMain(() -> { ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : ""); return null; }); break;
      case "tap": onMain(() -> { tap(find(cmd.substring(4))); return null; }); break;
      case "scroll": onMain(() -> { find(p[1]).scrollBy(0, Integer.parseInt(p[2])); return null; }); break;
      case "page": onMain(() -> { ((android.support.v4.view.ViewPager) find(p[1])).setCurrentItem(Integer.parseInt(p[2])); return null; }); break;
      case "back": onMain(() -> {
        // a dialog or popup above the screen gets the key first, as on a device
        List<View> order = searchOrder();
        if (order.size() > 1) {
          order.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
          order.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
          top().onBackPressed();
        }
        return null;
      }); break;
      case "wait": {
        long ms = Long.parseLong(p[1]);
        Thread.sleep(Math.min(ms, 10000));
        onMain(() -> { ShadowSystemClock.advanceBy(Duration.ofMillis(ms)); return null; });
        break;
      }
      case "shot": shot(p[1]); return;
      case "screenshot": {
        shot(p[1]);
        onMain(() -> {
          if (PhoneImages.latest == null) Robolectric.buildContentProvider(PhoneImages.class).create(android.provider.MediaStore.AUTHORITY);
          PhoneImages.latest = new File(p[1]).getAbsolutePath();
          app.getContentResolver().notifyChange(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
          return null;
        });
        break;
      }
      case "restart": closeAll(); start(launcher(null)); return;
      case "open": closeAll(); start(launcher(p[1])); return;
      case "activity": start(explicit(cmd.split(" "))); return;
      default: System.out.println("[app] unknown command"); return;
    }
    settle();
  }

  /** Ends every screen, top first, as when the app's task is closed. */
  private void closeAll() throws Exception {
    while (!stack.isEmpty()) {
      ActivityController<? extends Activity> c = stack.pop();
      onMain(() -> {
        for (View root : windows()) {
          if (root != c.get().getWindow().getDecorView() && root.getContext() == c.get()) {
            root.setVisibility(View.GONE);
          }
        }
        c.get().finish();
        c.pause().stop().destroy();
        return null;
      });
    }
    idle();
    while (shadowOf(app).getNextStartedActivity() != null) { }
    while (shadowOf(app).getNextStartedService() != null) { }
  }

  /** The app's windows, bottom to top: screens, then dialogs and popups above them. */
  private static List<View> windows() {
    List<View> roots = new ArrayList<>();
    WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
    for (String name : wm.getViewRootNames()) {
      View root = wm.getRootView(name);
      if (root != null && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) roots.add(root);
    }
    return roots;
  }

  /** The windows above the top screen (its dialogs and popups), topmost first, then the screen. */
  private List<View> searchOrder() {
    List<View> order = new ArrayList<>();
    View screen = top().getWindow().getDecorView();
    List<View> all = windows();
    for (int i = all.size() - 1; i >= 0; i--) {
      View root = all.get(i);
      if (root == screen) break;
      order.add(root);
    }
    order.add(screen);
    return order;
  }

  /**
   * The view with that id or text, topmost window first; of several, the first that shows on the
   * screen (a pager keeps its other pages laid out beside the one in view).
   */
  private View find(String key) {
    int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
    for (View root : searchOrder()) {
      List<View> found = new ArrayList<>();
      collect(root, id, key, found);
      for (View v : found) {
        if (v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
      }
      if (!found.isEmpty()) return found.get(0);
    }
    throw new IllegalArgumentException("no view " + key);
  }

  private static void collect(View v, int id, String text, List<View> found) {
    if (!v.isShown()) return;
    if ((id != 0 && v.getId() == id) || (v instanceof TextView && text.contentEquals(((TextView) v).getText()))) {
      found.add(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, found);
    }
  }

  /** The phone's image store as the app reads it after a screenshot: the newest image, its path and time. */
  public static class PhoneImages extends android.content.ContentProvider {
    static String latest;

    @Override public boolean onCreate() { return true; }

    @Override
    public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
      Object[] row = new Object[projection.length];
      for (int i = 0; i < projection.length; i++) {
        row[i] = projection[i].toLowerCase().contains("date") ? System.currentTimeMillis() / 1000 : latest;
      }
      c.addRow(row);
      return c;
    }

    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
  }

  /** A finger's touch down and up at the view's centre, for views that act on touches rather than clicks. */
  private static void tap(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f;
    float y = at[1] + v.getHeight() / 2f;
    long now = android.os.SystemClock.uptimeMillis();
    View root = v.getRootView();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
  }

  /** A label inside a tab or a row is not clickable itself: click its nearest clickable ancestor. */
  private static View clickable(View v) {
    View c = v;
    while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
    return c.isClickable() ? c : v;
  }


  private void dump() throws Exception {
    if (stack.isEmpty()) { System.out.println("[screen] (no activity)"); return; }
    onMain(() -> {
      System.out.println("[screen] " + top().getClass().getSimpleName() + " \"" + top().getTitle() + "\"");
      print(top().findViewById(android.R.id.content), 1);
      List<View> above = searchOrder();
      for (int i = above.size() - 2; i >= 0; i--) {
        System.out.println("[screen] (window above) " + above.get(i).getClass().getSimpleName());
        print(above.get(i), 1);
      }
      return null;
    });
  }

  private void print(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder s = new StringBuilder();
    if (v.getId() != View.NO_ID) {
      try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
    if (v instanceof TextView && v.isSelected()) s.append(" [selected]");
    if (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked()) s.append(" [checked]");
    if (s.length() > 0 || v instanceof ViewGroup && depth == 1) {
      System.out.println("[screen] " + "  ".repeat(depth) + v.getClass().getSimpleName() + s);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), depth + 1);
    }
  }

  private void shot(String file) throws Exception {
    Bitmap bmp = onMain(() -> {
      List<View> order = searchOrder();
      View screen = order.get(order.size() - 1);
      Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(b);
      for (int i = order.size() - 1; i >= 0; i--) {
        int[] at = new int[2];
        order.get(i).getLocationOnScreen(at);
        canvas.save();
        canvas.translate(at[0], at[1]);
        order.get(i).draw(canvas);
        canvas.restore();
      }
      return b;
    });
    try (FileOutputStream out = new FileOutputStream(new File(file))) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[app] wrote " + new File(file).getAbsolutePath());
  }
}
