/*
 * Runs the fragment's two calendar methods only when calendar read and write permission is held.
 * It requests the permissions otherwise and replays the call once they are granted. Each method
 * has its own request code and one static pending slot holding the call's arguments.
 * onRequestPermissionsResult runs the pending call only when every permission was granted, and
 * clears that slot in either case.
 */
package cc.block.one.fragment.homepage;

import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HomePageOpportunityFragmentPermissionsDispatcher {
  /**
   * Request codes that tell apart the two permission results in onRequestPermissionsResult.
   */
  private static final int REQUEST_CALENDARISADD = 10;

  private static final int REQUEST_CLICKSETTING = 11;

  private static final String[] PERMISSION_CALENDARISADD = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private static final String[] PERMISSION_CLICKSETTING = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  /**
   * Only one pending call per method is kept. A later denied check replaces an earlier one, so
   * only the latest call's arguments are replayed.
   */
  private static GrantableRequest PENDING_CALENDARISADD;

  private static GrantableRequest PENDING_CLICKSETTING;

  private HomePageOpportunityFragmentPermissionsDispatcher() {
  }

  static void calendarIsAddWithPermissionCheck(HomePageOpportunityFragment target,
      CoinProjectNewCurrencyCalendarAdapterData data) {
    // With permission already held, the fragment method runs at once. Otherwise the call is stored
    // and the system permission dialog is requested.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALENDARISADD)) {
      target.calendarIsAdd(data);
    } else {
      PENDING_CALENDARISADD = new HomePageOpportunityFragmentCalendarIsAddPermissionRequest(target, data);
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }
  }

  static void clickSettingWithPermissionCheck(HomePageOpportunityFragment target, int positon) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
      target.clickSetting(positon);
    } else {
      PENDING_CLICKSETTING = new HomePageOpportunityFragmentClickSettingPermissionRequest(target, positon);
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }
  }

  static void onRequestPermissionsResult(HomePageOpportunityFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALENDARISADD:
      // verifyPermissions must report every result as granted; on denial the pending call is
      // dropped without being run.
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
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly, so a pending request does not keep a destroyed fragment alive;
   * grant and proceed do nothing once it has been collected.
   */
  private static final class HomePageOpportunityFragmentCalendarIsAddPermissionRequest implements GrantableRequest {
    private final WeakReference<HomePageOpportunityFragment> weakTarget;

    private final CoinProjectNewCurrencyCalendarAdapterData data;

    private HomePageOpportunityFragmentCalendarIsAddPermissionRequest(HomePageOpportunityFragment target,
        CoinProjectNewCurrencyCalendarAdapterData data) {
      this.weakTarget = new WeakReference<HomePageOpportunityFragment>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      HomePageOpportunityFragment target = weakTarget.get();
      if (target == null) return;
      // proceed asks for the same permissions again with the same request code; cancel does
      // nothing.
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      HomePageOpportunityFragment target = weakTarget.get();
      if (target == null) return;
      target.calendarIsAdd(data);
    }
  }

  /**
   * Same pattern as the request above, for the reminder tap; it stores the tapped row position.
   */
  private static final class HomePageOpportunityFragmentClickSettingPermissionRequest implements GrantableRequest {
    private final WeakReference<HomePageOpportunityFragment> weakTarget;

    private final int positon;

    private HomePageOpportunityFragmentClickSettingPermissionRequest(HomePageOpportunityFragment target,
        int positon) {
      this.weakTarget = new WeakReference<HomePageOpportunityFragment>(target);
      this.positon = positon;
    }

    @Override
    public void proceed() {
      HomePageOpportunityFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      HomePageOpportunityFragment target = weakTarget.get();
      if (target == null) return;
      // The stored position is used as it was when the tap happened, even if the list has changed
      // while the dialog was open.
      target.clickSetting(positon);
    }
  }
}
