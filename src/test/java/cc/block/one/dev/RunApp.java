package cc.block.one.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for `mvn -Prun process-test-classes`: runs AppDriver under Robolectric's runner. */
public class RunApp {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(AppDriver.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
