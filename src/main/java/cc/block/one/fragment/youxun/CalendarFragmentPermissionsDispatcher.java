/*
 * Runs the calendar fragment's clickSetting action only once calendar read and write access are
 * granted. If both permissions are already held, clickSetting runs at once; otherwise the target
 * and position are kept as a pending request and the system prompt is shown. The fragment must
 * pass its permission result to onRequestPermissionsResult, which runs the pending action on
 * success and discards it either way.
 */
package cc.block.one.fragment.youxun;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class CalendarFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CLICKSETTING = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private static final int REQUEST_CLICKSETTING = 1;

  /**
   * Only one pending request is kept; asking again before the result arrives replaces the earlier
   * one.
   */
  private static GrantableRequest PENDING_CLICKSETTING;

  private CalendarFragmentPermissionsDispatcher() {
  }

  static void clickSettingWithPermissionCheck(CalendarFragment target, int positon) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
      target.clickSetting(positon);
    } else {
      PENDING_CLICKSETTING = new CalendarFragmentClickSettingPermissionRequest(target, positon);
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }
  }

  static void onRequestPermissionsResult(CalendarFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CLICKSETTING:
      // Every result must be granted for the action to run.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CLICKSETTING != null) {
          PENDING_CLICKSETTING.grant();
        }
      }
      // Cleared whether access was granted or not, so each request runs its action at most once.
      PENDING_CLICKSETTING = null;
      break;
      default:
      break;
    }
  }

  private static final class CalendarFragmentClickSettingPermissionRequest implements GrantableRequest {
    private final WeakReference<CalendarFragment> weakTarget;

    private final int positon;

    private CalendarFragmentClickSettingPermissionRequest(CalendarFragment target, int positon) {
      // The weak reference lets the fragment be freed while the prompt is open; grant and proceed
      // then do nothing.
      this.weakTarget = new WeakReference<CalendarFragment>(target);
      this.positon = positon;
    }

    @Override
    public void proceed() {
      CalendarFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }

    @Override
    public void grant() {
      CalendarFragment target = weakTarget.get();
      if (target == null) return;
      target.clickSetting(positon);
    }

    @Override
    public void cancel() {
    }

  }
}
