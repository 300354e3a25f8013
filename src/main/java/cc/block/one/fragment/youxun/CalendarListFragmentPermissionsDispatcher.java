/*
 * Runs two calendar-related actions of the fragment only once both calendar read and write
 * permissions are held. Each WithPermissionCheck method calls the action at once when the
 * permissions are already granted. Otherwise it stores a pending request in a static field and
 * asks the fragment to request the permissions under its own request code. The fragment must
 * forward its permission results to onRequestPermissionsResult, which matches the code, runs the
 * stored action if every permission was granted, and then clears the pending request.
 */
package cc.block.one.fragment.youxun;

import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CalendarListFragmentPermissionsDispatcher {

  /**
   * Request codes 2 and 3 tell the two flows apart when the result comes back, even though both
   * ask for the same two permissions.
   */
  private static final int REQUEST_CALENDARISADD = 2;

  private static final String[] PERMISSION_CALENDARISADD = new String[] {
      "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"
  };

  /**
   * Holds at most one waiting action per flow, so a second check before the result arrives
   * replaces the first and only the latest data is acted on.
   */
  private static GrantableRequest PENDING_CALENDARISADD;

  private static final int REQUEST_CLICKSETTING = 3;

  private static final String[] PERMISSION_CLICKSETTING = new String[] {
      "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"
  };

  private static GrantableRequest PENDING_CLICKSETTING;

  private CalendarListFragmentPermissionsDispatcher() {
  }

  static void calendarIsAddWithPermissionCheck(CalendarListFragment target,
      CoinProjectNewCurrencyCalendarAdapterData data) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALENDARISADD)) {
      target.calendarIsAdd(data);
    } else {
      // The action is saved before the request because the permission result arrives later through
      // a separate callback.
      PENDING_CALENDARISADD = new CalendarListFragmentCalendarIsAddPermissionRequest(target, data);
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }

  }

  static void clickSettingWithPermissionCheck(CalendarListFragment target, int positon) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
      target.clickSetting(positon);
    } else {
      PENDING_CLICKSETTING = new CalendarListFragmentClickSettingPermissionRequest(target, positon);
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }
  }

  /**
   * When the code matches and all results are granted, the stored action runs. The pending field
   * is then cleared either way, so after a denial the saved action is dropped and a later result
   * for the same code finds null and does nothing.
   */
  static void onRequestPermissionsResult(CalendarListFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALENDARISADD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALENDARISADD != null) {
            PENDING_CALENDARISADD.grant();
          }
        }
        PENDING_CALENDARISADD = null;
        break;
      case REQUEST_CLICKSETTING:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CLICKSETTING != null) {
            PENDING_CLICKSETTING.grant();
          }
        }
        PENDING_CLICKSETTING = null;
        break;
      // Codes from other permission requests are ignored here.
      default:
        break;
    }
  }

  private static final class CalendarListFragmentCalendarIsAddPermissionRequest implements
      GrantableRequest {

    /**
     * A weak reference keeps the pending request from holding the fragment alive. If the fragment
     * is gone when the result arrives, proceed and grant return without doing anything.
     */
    private final WeakReference<CalendarListFragment> weakTarget;

    private final CoinProjectNewCurrencyCalendarAdapterData data;

    private CalendarListFragmentCalendarIsAddPermissionRequest(CalendarListFragment target,
        CoinProjectNewCurrencyCalendarAdapterData data) {
      this.weakTarget = new WeakReference<CalendarListFragment>(target);
      this.data = data;
    }

    /**
     * Re-issues the same permission request with the same code, so its result comes back through
     * the same switch case.
     */
    @Override
    public void proceed() {
      CalendarListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }

    /**
     * Has no effect; a refused request just ends with the pending field being cleared.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      CalendarListFragment target = weakTarget.get();
      if (target == null) return;
      target.calendarIsAdd(data);
    }
  }

  private static final class CalendarListFragmentClickSettingPermissionRequest implements
      GrantableRequest {

    private final WeakReference<CalendarListFragment> weakTarget;

    /**
     * The position is captured when the check is made and passed unchanged to clickSetting once
     * permission is granted.
     */
    private final int positon;

    private CalendarListFragmentClickSettingPermissionRequest(CalendarListFragment target,
        int positon) {
      this.weakTarget = new WeakReference<CalendarListFragment>(target);
      this.positon = positon;
    }

    @Override
    public void proceed() {
      CalendarListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      CalendarListFragment target = weakTarget.get();
      if (target == null) return;
      target.clickSetting(positon);
    }
  }
}
