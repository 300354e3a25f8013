/*
 * Gates the activity's two calendar methods behind WRITE_CALENDAR and READ_CALENDAR. Each check
 * either calls the method at once or saves a pending request holding its argument and asks the
 * system for both permissions under that method's request code. onRequestPermissionsResult runs
 * the saved request only when the result grants the permissions, and it clears the request either
 * way. Pending requests live in static fields, one slot per method.
 */
package cc.block.one.activity.homepage;

import android.support.v4.app.ActivityCompat;

import cc.block.one.data.HomePageChanceData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HomePageChanceActicityPermissionsDispatcher {
  /**
   * The codes 8 and 9 differ so that onRequestPermissionsResult can tell which method a result
   * belongs to.
   */
  private static final int REQUEST_CALENDARISADD = 8;

  private static final String[] PERMISSION_CALENDARISADD = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  /**
   * Holds at most one request. A newer check replaces any request still waiting.
   */
  private static GrantableRequest PENDING_CALENDARISADD;

  private static final int REQUEST_CLICKSETTING = 9;

  private static final String[] PERMISSION_CLICKSETTING = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private static GrantableRequest PENDING_CLICKSETTING;

  private HomePageChanceActicityPermissionsDispatcher() {
  }

  static void calendarIsAddWithPermissionCheck(HomePageChanceActicity target, HomePageChanceData.ListBean listBean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALENDARISADD)) {
      target.calendarIsAdd(listBean);
    } else {
      // Overwrites the slot. For example, three unchecked items in one response send three system
      // requests, but a grant runs calendarIsAdd only for the third item.
      PENDING_CALENDARISADD = new HomePageChanceActicityCalendarIsAddPermissionRequest(target, listBean);
      ActivityCompat.requestPermissions(target, PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }
  }

  static void clickSettingWithPermissionCheck(HomePageChanceActicity target, int postion) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CLICKSETTING)) {
      target.clickSetting(postion);
    } else {
      PENDING_CLICKSETTING = new HomePageChanceActicityClickSettingPermissionRequest(target, postion);
      ActivityCompat.requestPermissions(target, PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }
  }

  static void onRequestPermissionsResult(HomePageChanceActicity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALENDARISADD:
      // The saved call runs only if verifyPermissions accepts every grant result.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALENDARISADD != null) {
          PENDING_CALENDARISADD.grant();
        }
      }
      // Cleared on grant and on denial alike. A denial drops the call without notice.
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
      default:
      break;
    }
  }

  private static final class HomePageChanceActicityCalendarIsAddPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending request from holding a finished activity in
     * memory. grant and proceed do nothing once the activity is collected.
     */
    private final WeakReference<HomePageChanceActicity> weakTarget;

    private final HomePageChanceData.ListBean listBean;

    private HomePageChanceActicityCalendarIsAddPermissionRequest(HomePageChanceActicity target, HomePageChanceData.ListBean listBean) {
      this.weakTarget = new WeakReference<HomePageChanceActicity>(target);
      this.listBean = listBean;
    }

    @Override
    public void proceed() {
      HomePageChanceActicity target = weakTarget.get();
      if (target == null) return;
      // proceed asks for the permissions again under the same request code.
      ActivityCompat.requestPermissions(target, PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      HomePageChanceActicity target = weakTarget.get();
      if (target == null) return;
      target.calendarIsAdd(listBean);
    }
  }

  private static final class HomePageChanceActicityClickSettingPermissionRequest implements GrantableRequest {
    private final WeakReference<HomePageChanceActicity> weakTarget;

    /**
     * Captured at click time. grant indexes whatever list the adapter holds when the permissions
     * arrive.
     */
    private final int positon;

    private HomePageChanceActicityClickSettingPermissionRequest(HomePageChanceActicity target, int positon) {
      this.weakTarget = new WeakReference<HomePageChanceActicity>(target);
      this.positon = positon;
    }

    @Override
    public void proceed() {
      HomePageChanceActicity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      HomePageChanceActicity target = weakTarget.get();
      if (target == null) return;
      // Calls clickSetting with the stored position.
      target.clickSetting(positon);
    }
  }
}
