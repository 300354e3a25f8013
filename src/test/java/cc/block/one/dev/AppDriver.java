package cc.block.one.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cc.block.one.Dao.DomainUrlDao;
import cc.block.one.entity.DomainUrl;
import stubserver.StubServer;

/**
 * Not a test: boots the Application and the launcher Activity under Robolectric and keeps driving
 * them, printing what the screen shows after each command. Commands come from -Dapp.commands="a;b;c"
 * or, one a line, from a file followed like tail -f (-Dapp.input=FILE; append lines to it, 'quit'
 * ends); with neither it prints the first screen and exits. Not stdin: exec-maven-plugin's pump
 * thread reads Maven's stdin itself. Commands: dump | click <id|text> | type <id> <text> | back |
 * wait <ms> | shot <file.png> | quit
 * Started by RunApp (mvn -Prun process-test-classes); surefire skips it (its name ends in neither Test nor Tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  @Test public void drive() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("[app] Application: " + app.getClass().getName());
    // the API stand-in, and the app's domain setting (its DomainUrl row of type "api") pointed at it
    String domain = "http://127.0.0.1:" + StubServer.start(0);
    DomainUrl row = new DomainUrl();
    row.setUrl(domain);
    row.setType("api");
    DomainUrlDao.getInstance().add(row);
    System.out.println("[app] API stand-in: " + domain);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    System.out.println("[app] launcher: " + launch.getComponent().getClassName());
    start(launch);
    CommandSource src = new CommandSource(System.getProperty("app.commands", ""), System.getProperty("app.input", ""));
    String cmd;
    while (!stack.isEmpty() && (cmd = src.next()) != null && !cmd.equals("quit")) {
      System.out.println("[app] > " + cmd);
      run(cmd);
    }
    System.out.println("[app] bye");
    StubServer.stop();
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
      StringBuilder line = new StringBuilder();
      while (true) {
        int c = follow.read();
        if (c == -1) { Thread.sleep(200); continue; }
        if (c == '\n') { if (line.toString().trim().isEmpty()) { line.setLength(0); continue; } return line.toString().trim(); }
        line.append((char) c);
      }
    }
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
    stack.push(Robolectric.buildActivity(cls, intent).setup());
    settle();
  }

  private void settle() throws Exception {
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(top()).getNextStartedActivity();
    if (next != null && next.getComponent() != null) { start(next); return; }
    while (!stack.isEmpty() && top().isFinishing()) {
      stack.pop().pause().stop().destroy();
      if (!stack.isEmpty()) stack.peek().resume();
      shadowOf(Looper.getMainLooper()).idle();
    }
    dump();
  }

  private void run(String cmd) throws Exception {
    String[] p = cmd.split(" ", 3);
    switch (p[0]) {
      case "dump": dump(); return;
      case "click": clickable(find(p[1])).performClick(); break;
      case "type": ((EditText) find(p[1])).setText(p.length > 2 ? p[2] : ""); break;
      case "back": top().onBackPressed(); break;
      case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1]))); break;
      case "shot": shot(p[1]); return;
      default: System.out.println("[app] unknown command"); return;
    }
    settle();
  }

  private View find(String key) {
    View root = top().getWindow().getDecorView();
    int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
    View v = id != 0 ? root.findViewById(id) : null;
    if (v == null) v = findText(root, key);
    if (v == null) throw new IllegalArgumentException("no view " + key);
    return v;
  }

  /** A label inside a tab or a row is not clickable itself: click its nearest clickable ancestor. */
  private static View clickable(View v) {
    View c = v;
    while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
    return c.isClickable() ? c : v;
  }

  private static View findText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = findText(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  private void dump() {
    if (stack.isEmpty()) { System.out.println("[screen] (no activity)"); return; }
    System.out.println("[screen] " + top().getClass().getSimpleName() + " \"" + top().getTitle() + "\"");
    print(top().findViewById(android.R.id.content), 1);
  }

  private void print(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder s = new StringBuilder();
    if (v.getId() != View.NO_ID) {
      try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
    if (v instanceof TextView && v.isSelected()) s.append(" [selected]");
    if (s.length() > 0 || v instanceof ViewGroup && depth == 1) {
      System.out.println("[screen] " + "  ".repeat(depth) + v.getClass().getSimpleName() + s);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), depth + 1);
    }
  }

  private void shot(String file) throws Exception {
    View root = top().getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (FileOutputStream out = new FileOutputStream(new File(file))) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[app] wrote " + new File(file).getAbsolutePath());
  }
}
