package cc.block.one.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IUriGrantsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemClock;

import cc.block.one.Dao.DomainUrlDao;
import cc.block.one.entity.DomainUrl;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import stubserver.StubServer;

/**
 * Not a test: boots the Application and the launcher Activity under Robolectric and keeps driving
 * them, printing what the screen shows after each command. Commands come from -Dapp.commands="a;b;c"
 * or, one a line, from a file followed like tail -f (-Dapp.input=FILE; append lines to it, 'quit'
 * ends); with neither it prints the first screen and exits. Not stdin: exec-maven-plugin's pump
 * thread reads Maven's stdin itself. Commands: dump | click <id|text> [n] (a finger's touch on it, see Finger;
 * of several matches the n-th) | type <id> <text> | back (the back key to the topmost window) | sms <id> <phone> (types the last SMS code
 * the stand-in sent to that phone) | wechat <code> (WeChat's answer to the app's pending authorisation) |
 * pick <file> [more files] (the user picks those pictures in the phone's picker the app opened) |
 * screenshot <file.png> (the user takes a screenshot: it is saved and the phone's image store tells
 * the app of it) | tap <id|text> (the same touch as click) | drag <id|text> [n] <dx> <dy> (a finger pressed on it,
 * held for a long press, moved by dx, dy pixels and lifted: a row or cell dragged to a new place) | swipe <id|text> [n] <dx> <dy>
 * (the same without the hold: a strip or list swiped) | scroll <id> <dy> (scrolls a list or scroll view by dy pixels) | page <id> <n> (turns a
 * pager to page n, as a swipe would) | wait <ms> (lets that much time pass, up to 10 s of it real) | shot <file.png> | restart (closes
 * every screen and starts the launcher again in the same process: the stored settings and the app's static state stay) |
 * open <uri> (starts the launcher with a VIEW link) | activity <class> [extra ...] (starts an Activity
 * by its explicit Intent on top of the current screen, as a screen of the app would; the class is
 * under cc.block.one unless fully named; each extra is key=text, or i:key=int, l:key=long,
 * b:key=true|false) | quit. When the app kills its process the driver prints so and stops. Dialogs and popups are windows above
 * the screen: dump prints them, click and type look there first. click, tap, type and sms touch
 * only what a finger can reach (Finger), else print `[app] cannot touch <what>: <why>`. A started service runs at once.
 * The phone's part: a finished screen's result goes to the screen that started it for one, a
 * permission request is allowed, each toast is printed, a crop request is cropped, and WeChat has a package entry.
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
  /** A screen started for a result: the screen that started it and its request code. */
  private final Map<Activity, Object[]> openers = new HashMap<>();
  /** Results waiting for their screen to come back to the top: request code, result code, data. */
  private final Map<Activity, List<Object[]>> results = new HashMap<>();
  private Application app;
  private String domain;
  private int toastsShown;
  /** The SDK's pending request to the WeChat app, until `wechat` answers it. */
  private Intent weChatRequest;
  /** The app's pending request to the phone's picture picker, until `pick` answers it: the asking screen, request code, request. */
  private Object[] pickRequest;

  @Test public void drive() throws Exception {
    app = RuntimeEnvironment.getApplication();
    System.out.println("[app] Application: " + app.getClass().getName());
    // the API stand-in, and the app's domain setting (its DomainUrl row of type "api") pointed at it
    domain = "http://127.0.0.1:" + StubServer.start(0);
    onMain(() -> {
      DomainUrl row = new DomainUrl();
      row.setUrl(domain);
      row.setType("api");
      DomainUrlDao.getInstance().add(row);
      ((cc.block.one.MainApplication) app).getDomainName();   // read again, as at a start with the row there
      return null;
    });
    System.out.println("[app] API stand-in: " + domain);
    // as on most phones, no Huawei id service answers the bind of Baidu's analytics
    shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    // as on a phone, the URI grants service answers (the app holds no persisted grants; Baidu's analytics asks on a worker thread)
    ShadowServiceManager.addBinderService(Context.URI_GRANTS_SERVICE, IUriGrantsManager.class, new IUriGrantsManager.Default() {
      @Override public ParceledListSlice getUriPermissions(String packageName, boolean incoming, boolean persistedOnly) {
        return ParceledListSlice.emptyList();
      }
    });
    // the phone has the WeChat app installed (a package entry; the stand-in `wechat` answers for it)
    android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
    weChat.packageName = WECHAT;
    weChat.applicationInfo = new android.content.pm.ApplicationInfo();
    weChat.applicationInfo.packageName = WECHAT;
    shadowOf(app.getPackageManager()).installPackage(weChat);
    // the phone's calendar, which keeps the events the app adds (across `restart` too)
    Robolectric.setupContentProvider(PhoneCalendar.class, android.provider.CalendarContract.AUTHORITY);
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
      if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
        System.out.println("[app] the process was killed");
        break;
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

  private void start(Intent intent) throws Exception { start(intent, -1); }

  /** Starts the screen on top; with a request code of 0 or more the screen below gets its result when it ends. */
  private void start(Intent intent, int requestCode) throws Exception {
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
    if (previous != null && requestCode >= 0) openers.put(top(), new Object[] {previous.get(), requestCode});
    settle();
  }

  /**
   * Lets the app run (its own threads and the stand-in too) until nothing is left to do for 800 ms, 10 s at
   * most; meanwhile the phone's clock runs and its screen draws a frame of each window every 100 ms.
   */
  private void idle() throws Exception {
    for (int quiet = 0, steps = 0; quiet < 8 && steps < 100; steps++) {
      boolean busy = onMain(() -> {
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        Finger.frame();
        return !shadowOf(Looper.getMainLooper()).isIdle();
      });
      quiet = busy ? 0 : quiet + 1;
      Thread.sleep(100);
    }
  }

  private void settle() throws Exception {
    idle();
    printToasts();
    if (startNext()) return;
    Intent service = shadowOf(app).getNextStartedService();
    if (service != null && service.getComponent() != null) { startService(service); }
    dropFinishedBelowTop();
    while (!stack.isEmpty() && top().isFinishing()) {
      ActivityController<? extends Activity> done = stack.pop();
      onMain(() -> {
        done.pause();
        keepResult(done.get());
        if (!stack.isEmpty()) {
          deliverResults(top());
          stack.peek().resume();
        }
        done.stop().destroy();
        closeWindows(done.get());
        return null;
      });
      idle();
      printToasts();
      if (startNext()) return;
    }
    dump();
  }

  /**
   * The next screen the app started, as the phone takes it: the permission dialog is answered Allow,
   * WeChat's screen waits for `wechat`, the picture picker for `pick`, the crop screen answers, a screen
   * of the app starts on top (and settles); else false.
   */
  private boolean startNext() throws Exception {
    Intent next = shadowOf(app).getNextStartedActivity();
    if (next == null) return false;
    int requestCode = requestCode(next);
    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
      allow(next, requestCode);
      settle();
      return true;
    }
    if (next.getComponent() != null && WECHAT.equals(next.getComponent().getPackageName())) {
      weChatRequest = next;
      System.out.println("[app] WeChat asked to authorise (state " + next.getStringExtra("_wxapi_sendauth_req_state")
          + "); answer as WeChat with: wechat <code>");
      return false;
    }
    if (next.getComponent() != null) { start(next, requestCode); return true; }
    if (Intent.ACTION_PICK.equals(next.getAction()) || Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
      pickRequest = new Object[] {top(), requestCode, next};
      System.out.println("[app] the phone's picture picker is open (" + (next.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
          ? "several pictures" : "one picture") + "); answer with: pick <file> [more files]");
      return false;
    }
    if ("com.android.camera.action.CROP".equals(next.getAction())) { crop(next, requestCode); return true; }
    System.out.println("[app] handed to the system: " + next);
    return false;
  }

  /** Every start is also kept with its request code (-1 when not for a result): this start's, taken off that list. */
  private static int requestCode(Intent started) {
    List<ShadowActivity.IntentForResult> list = startedForResults();
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i).intent == started) return list.remove(i).requestCode;
    }
    return -1;
  }

  private static List<ShadowActivity.IntentForResult> startedForResults() {
    return org.robolectric.util.ReflectionHelpers.getField(
        Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()), "startedActivitiesForResults");
  }

  /** The user taps Allow on the permission dialog: the permissions are granted and the asking screen told. */
  private void allow(Intent dialog, int requestCode) throws Exception {
    String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    Activity asking = top();
    for (ActivityController<? extends Activity> c : stack) {
      ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
      if (r != null && r.requestCode == requestCode && java.util.Arrays.equals(r.requestedPermissions, names)) {
        asking = c.get();
        break;
      }
    }
    System.out.println("[app] permission: Allow " + String.join(", ", names));
    Activity a = asking;
    onMain(() -> {
      shadowOf(app).grantPermissions(names);
      Intent data = new Intent()
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
      shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
      return null;
    });
    idle();
  }

  /** A finished screen's result, kept for the screen that started it for one. */
  private void keepResult(Activity done) {
    Object[] opener = openers.remove(done);
    if (opener == null) return;
    ShadowActivity shadow = shadowOf(done);
    results.computeIfAbsent((Activity) opener[0], k -> new ArrayList<>())
        .add(new Object[] {opener[1], shadow.getResultCode(), shadow.getResultIntent()});
  }

  /** The phone's own screen (picker, crop) hands its result to the screen that asked, as onActivityResult. */
  private void answer(Activity asking, int requestCode, Intent data) {
    results.computeIfAbsent(asking, k -> new ArrayList<>()).add(new Object[] {requestCode, Activity.RESULT_OK, data});
    deliverResults(asking);
  }

  /** A screen back on top gets the results of the screens it started, as onActivityResult. */
  private void deliverResults(Activity screen) {
    List<Object[]> list = results.remove(screen);
    if (list == null) return;
    for (Object[] r : list) {
      Intent data = (Intent) r[2];
      StringBuilder extras = new StringBuilder();
      if (data != null && data.getExtras() != null) {
        for (String key : data.getExtras().keySet()) {
          Object v = data.getExtras().get(key);
          extras.append(", ").append(key).append('=')
              .append(v instanceof CharSequence || v instanceof Number || v instanceof Boolean ? v : "(" + (v == null ? null : v.getClass().getSimpleName()) + ")");
        }
      }
      System.out.println("[app] result to " + screen.getClass().getSimpleName() + ": request " + r[0] + ", result " + r[1] + extras);
      shadowOf(screen).internalCallDispatchActivityResult(null, (Integer) r[0], (Integer) r[1], data);
    }
  }

  /** Prints each toast shown since the last look. */
  private void printToasts() throws Exception {
    onMain(() -> {
      List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
      for (; toastsShown < toasts.size(); toastsShown++) {
        android.widget.Toast t = toasts.get(toastsShown);
        Object text = org.robolectric.util.ReflectionHelpers.getField(Shadow.extract(t), "text");
        if (text == null && t.getView() != null) text = texts(t.getView());
        System.out.println("[app] toast: " + text);
      }
      return null;
    });
  }

  private static String texts(View v) {
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    StringBuilder s = new StringBuilder();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
    }
    return s.toString();
  }

  /** The last code the stand-in "sent" by SMS to that phone, as the phone's messages show it. */
  private String smsCode(String phone) throws Exception {
    java.net.URLConnection c = new java.net.URL(domain + "/stub/sms?phone=" + phone).openConnection();
    try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), "UTF-8")) {
      com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(in).getAsJsonObject();
      if (!o.has("phone")) throw new IllegalArgumentException("no SMS to " + phone);
      return o.get("code").getAsString();
    }
  }

  static final String WECHAT = "com.tencent.mm";

  /**
   * The WeChat app's part (a stand-in: WeChat is not on this phone): the user agrees, and WeChat
   * answers the app's pending authorisation through the SDK's channel to the app's
   * wxapi.WXEntryActivity, with the code and the request's state.
   */
  private void answerWeChat(String code) {
    Bundle asked = weChatRequest != null && weChatRequest.getExtras() != null ? weChatRequest.getExtras() : new Bundle();
    weChatRequest = null;
    SendAuth.Req req = new SendAuth.Req();
    req.fromBundle(asked);
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.code = code;
    resp.state = req.state;
    resp.transaction = req.transaction;
    Bundle answer = new Bundle();
    resp.toBundle(answer);
    answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app.getPackageName();
    args.bundle = answer;
    args.content = "weixin://sendresp?appid=" + cc.block.one.MainApplication.WEIXIN_APP_ID;
    MMessageActV2.send(new android.content.ContextWrapper(app) {
      @Override public String getPackageName() { return WECHAT; }
    }, args);
  }

  /**
   * The phone's crop screen, the user keeping its frame: the middle of the picture at the asked
   * aspect, scaled to the asked size, written to the asked output and, with return-data, handed back as "data".
   */
  private void crop(Intent asked, int requestCode) throws Exception {
    Activity asking = top();
    onMain(() -> {
      Bitmap picture;
      try (java.io.InputStream in = app.getContentResolver().openInputStream(asked.getData())) {
        picture = android.graphics.BitmapFactory.decodeStream(in);
      }
      int w = picture.getWidth(), h = picture.getHeight();
      int ax = asked.getIntExtra("aspectX", 0), ay = asked.getIntExtra("aspectY", 0);
      if (ax > 0 && ay > 0) {
        if (w * ay > h * ax) w = h * ax / ay; else h = w * ay / ax;
      }
      Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
      if (asked.getIntExtra("outputX", 0) > 0 && asked.getIntExtra("outputY", 0) > 0) {
        cut = Bitmap.createScaledBitmap(cut, asked.getIntExtra("outputX", 0), asked.getIntExtra("outputY", 0), true);
      }
      Intent data = new Intent();
      Uri output = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
      if (output != null) {
        String format = asked.getStringExtra("outputFormat");
        try (java.io.OutputStream out = "file".equals(output.getScheme())
            ? new FileOutputStream(output.getPath()) : app.getContentResolver().openOutputStream(output)) {
          cut.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.setData(output);
      }
      if (asked.getBooleanExtra("return-data", false)) data.putExtra("data", cut);
      System.out.println("[app] crop screen: " + cut.getWidth() + "x" + cut.getHeight() + (output != null ? " to " + output : ""));
      answer(asking, requestCode, data);
      return null;
    });
    settle();
  }

  /** The user picks those pictures in the phone's picker (one only, unless the request allows several). */
  private void pick(String[] files) throws Exception {
    if (pickRequest == null) { System.out.println("[app] no picture request is open"); return; }
    for (String f : files) {
      if (!new File(f).isFile()) throw new java.io.FileNotFoundException(f);
    }
    Object[] asked = pickRequest;
    pickRequest = null;
    Intent request = (Intent) asked[2];
    int count = request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? files.length : 1;
    onMain(() -> {
      Intent data = new Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      android.content.ClipData several = null;
      for (int i = 0; i < count; i++) {
        File file = new File(files[i]);
        Uri uri = PhoneImages.add(file);
        if (several == null) several = new android.content.ClipData(null, new String[] {"image/*"}, new android.content.ClipData.Item(uri));
        else several.addItem(new android.content.ClipData.Item(uri));
        System.out.println("[app] picked " + file.getAbsolutePath() + " as " + uri);
      }
      if (count == 1) data.setData(several.getItemAt(0).getUri()); else data.setClipData(several);
      answer((Activity) asked[0], (Integer) asked[1], data);
      return null;
    });
    settle();
  }

  /** Screens that finished while another was started above them end now. */
  private void dropFinishedBelowTop() throws Exception {
    if (stack.size() < 2) return;
    ActivityController<? extends Activity> keep = stack.pop();
    List<ActivityController<? extends Activity>> rest = new ArrayList<>(stack);
    stack.clear();
    for (ActivityController<? extends Activity> c : rest) {
      if (c.get().isFinishing()) {
        onMain(() -> {
          keepResult(c.get());
          c.pause().stop().destroy();
          closeWindows(c.get());
          return null;
        });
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
      case "click": case "tap": {
        String key = cmd.substring(p[0].length() + 1);
        onMain(() -> { View v = find(key); refused(key, coveredOr(v, () -> Finger.touch(v))); return null; });
        break;
      }
      case "wechat": {
        onMain(() -> { answerWeChat(p[1]); return null; });
        // WeChat's answer starts the app's entry screen, not for a result (the SDK may send it as a PendingIntent)
        Intent entry = shadowOf(app).getNextStartedActivity();
        if (entry == null) break;
        requestCode(entry);
        start(entry);
        return;
      }
      case "pick": pick(cmd.substring(4).trim().split("\\s+")); return;
      case "sms": {
        String code = smsCode(p[2]);
        System.out.println("[app] SMS to " + p[2] + ": " + code);
        onMain(() -> { View v = find(p[1]); refused(p[1], coveredOr(v, () -> Finger.type((EditText) v, code))); return null; });
        break;
      }
      case "type": onMain(() -> { View v = find(p[1]); refused(p[1], coveredOr(v, () -> Finger.type((EditText) v, p.length > 2 ? p[2] : ""))); return null; }); break;
      case "drag": case "swipe": {
        // drag <id|text> [n] <dx> <dy>: pressed, held for a long press, moved and lifted; swipe: the same without the hold
        String[] w = cmd.split(" ");
        String key = String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length - 2));
        float dx = Float.parseFloat(w[w.length - 2]), dy = Float.parseFloat(w[w.length - 1]);
        onMain(() -> { View v = find(key); refused(key, coveredOr(v, () -> Finger.drag(v, dx, dy, p[0].equals("drag")))); return null; });
        break;
      }
      case "scroll": onMain(() -> { find(p[1]).scrollBy(0, Integer.parseInt(p[2])); return null; }); break;
      case "page": onMain(() -> { ((android.support.v4.view.ViewPager) find(p[1])).setCurrentItem(Integer.parseInt(p[2])); return null; }); break;
      case "back": onMain(() -> {
        // the back key goes to the topmost window that takes keys: a dialog or focusable popup above the screen, else the screen
        View window = searchOrder().stream()
            .filter(w -> (flags(w) & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().get();
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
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
          PhoneImages.register();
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
        closeWindows(c.get());
        c.get().finish();
        c.pause().stop().destroy();
        return null;
      });
    }
    idle();
    while (shadowOf(app).getNextStartedActivity() != null) { }
    startedForResults().clear();
    openers.clear();
    results.clear();
    pickRequest = null;
    while (shadowOf(app).getNextStartedService() != null) { }
  }

  /** The dialogs and popups a screen leaves open go with it, as the window manager removes them. */
  private static void closeWindows(Activity screen) {
    for (View root : windows()) {
      android.content.Context c = root.getContext();
      while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
        c = ((android.content.ContextWrapper) c).getBaseContext();
      }
      if (root != screen.getWindow().getDecorView() && c == screen) root.setVisibility(View.GONE);
    }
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
   * screen (a pager keeps its other pages laid out beside the one in view). A key ending in a
   * number n that matches nothing as a whole means the n-th match of the rest (`iv_delete 3`).
   */
  private View find(String key) {
    java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) (\\d+)").matcher(key);
    try {
      return find(key, 1);
    } catch (IllegalArgumentException e) {
      if (!nth.matches()) throw e;
      return find(nth.group(1), Integer.parseInt(nth.group(2)));
    }
  }

  private View find(String key, int n) {
    int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
    for (View root : searchOrder()) {
      List<View> found = new ArrayList<>();
      collect(root, id, key, found);
      List<View> shown = new ArrayList<>();
      for (View v : found) {
        if (v.getGlobalVisibleRect(new android.graphics.Rect())) shown.add(v);
      }
      if (shown.size() >= n) return shown.get(n - 1);
      if (found.size() >= n) return found.get(n - 1);
      if (!found.isEmpty()) throw new IllegalArgumentException("only " + found.size() + " of " + key);
    }
    throw new IllegalArgumentException("no view " + key);
  }

  private static void collect(View v, int id, String text, List<View> found) {
    if (!v.isShown()) return;
    if ((id != 0 && v.getId() == id) || (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()))) {
      found.add(v);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, found);
    }
  }

  /**
   * The phone's image store as the app reads it: after a screenshot the newest image, its path and
   * time; the pictures picked through it by their Uris (content://media/external/images/media/<n>).
   */
  public static class PhoneImages extends android.content.ContentProvider {
    public static String latest;
    static final List<String> picked = new ArrayList<>();
    private static boolean registered;

    static void register() {
      if (!registered) Robolectric.buildContentProvider(PhoneImages.class).create(android.provider.MediaStore.AUTHORITY);
      registered = true;
    }

    /** The picture's Uri in the store, as the picker hands it back. */
    static Uri add(File file) {
      register();
      picked.add(file.getAbsolutePath());
      return Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(picked.size()));
    }

    private static String path(Uri uri) {
      String n = uri.getLastPathSegment();
      return n != null && n.matches("\\d+") && Integer.parseInt(n) <= picked.size() ? picked.get(Integer.parseInt(n) - 1) : latest;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
      Object[] row = new Object[projection.length];
      for (int i = 0; i < projection.length; i++) {
        row[i] = projection[i].toLowerCase().contains("date") ? System.currentTimeMillis() / 1000 : path(uri);
      }
      c.addRow(row);
      return c;
    }

    @Override public String getType(Uri uri) { return "image/png"; }

    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      return android.os.ParcelFileDescriptor.open(new File(path(uri)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
    }
    @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * Why a finger can't reach the view: a dialog or popup above its window that takes every touch
   * (focusable and touch-modal, as a dialog is), or null.
   */
  private String covered(View v) {
    for (View above : searchOrder()) {
      if (above == v.getRootView()) return null;
      if ((flags(above) & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
          | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
        return "under the " + above.getClass().getSimpleName() + " above it";
      }
    }
    return null;
  }

  /** The window's flags (focusable, touch-modal ...). */
  private static int flags(View window) {
    return ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags;
  }

  /** Why the view is covered, else what the finger's action on it answers (why it could not, or null). */
  private String coveredOr(View v, java.util.function.Supplier<String> action) {
    String why = covered(v);
    return why != null ? why : action.get();
  }

  /** Prints why the finger could not touch what the command named, if it could not. */
  private static void refused(String what, String why) {
    if (why != null) System.out.println("[app] cannot touch " + what + ": " + why);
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
