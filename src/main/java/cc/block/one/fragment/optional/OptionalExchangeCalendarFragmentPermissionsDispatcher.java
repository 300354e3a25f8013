/*
 * Runs two fragment actions only once calendar read and write permissions are held. Each check
 * method either calls the action at once or stores a pending request in a static field and asks
 * the fragment to request the permissions under its own request code. The fragment must pass its
 * permission result to onRequestPermissionsResult, which replays the stored action only when every
 * permission was granted and then clears it.
 */
package cc.block.one.fragment.optional;

import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OptionalExchangeCalendarFragmentPermissionsDispatcher {
  /**
   * Request codes tell the result handler which pending action a callback belongs to, so the two
   * values must stay distinct.
   */
  private static final int REQUEST_CALENDARISADD = 13;

  private static final int REQUEST_CLICKSETTING = 14;

  private static final String[] PERMISSION_CALENDARISADD = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private static final String[] PERMISSION_CLICKSETTING = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  /**
   * Only one pending request per action is kept; a second check before the result arrives
   * overwrites the first, so only the latest data is replayed.
   */
  private static GrantableRequest PENDING_CALENDARISADD;

  private static GrantableRequest PENDING_CLICKSETTING;

  private OptionalExchangeCalendarFragmentPermissionsDispatcher() {
  }

  static void calendarIsAddWithPermissionCheck(OptionalExchangeCalendarFragment target,
      CoinProjectNewCurrencyCalendarAdapterData data) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALENDARISADD)) {
      target.calendarIsAdd(data);
    } else {
      // Stored before requesting so the result callback can find it.
      PENDING_CALENDARISADD = new OptionalExchangeCalendarFragmentCalendarIsAddPermissionRequest(target, data);
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }
  }

  static void clickSettingWithPermissionCheck(OptionalExchangeCalendarFragment target, int positon) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
      target.clickSetting(positon);
    } else {
      PENDING_CLICKSETTING = new OptionalExchangeCalendarFragmentClickSettingPermissionRequest(target, positon);
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }
  }

  static void onRequestPermissionsResult(OptionalExchangeCalendarFragment target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALENDARISADD:
      // Any denied entry skips the replay, and the action is dropped without notice.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        GrantableRequest _pendingRequest = PENDING_CALENDARISADD;
        if (_pendingRequest != null) {
          _pendingRequest.grant();
        }
      }
      // Cleared whether granted or denied, so a later result for this code cannot replay a stale
      // action.
      PENDING_CALENDARISADD = null;
      break;
      case REQUEST_CLICKSETTING:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        GrantableRequest _pendingRequest = PENDING_CLICKSETTING;
        if (_pendingRequest != null) {
          _pendingRequest.grant();
        }
      }
      PENDING_CLICKSETTING = null;
      break;
      // Codes not issued here are ignored, leaving both pending fields untouched.
      default:
      break;
    }
  }

  /**
   * Captures the calendarIsAdd argument so the call can be replayed after the grant.
   */
  private static final class OptionalExchangeCalendarFragmentCalendarIsAddPermissionRequest implements GrantableRequest {
    private final WeakReference<OptionalExchangeCalendarFragment> weakTarget;

    private final CoinProjectNewCurrencyCalendarAdapterData data;

    private OptionalExchangeCalendarFragmentCalendarIsAddPermissionRequest(OptionalExchangeCalendarFragment target,
        CoinProjectNewCurrencyCalendarAdapterData data) {
      // Held weakly so a pending request does not keep the fragment alive; if it has been
      // collected, proceed and grant do nothing.
      this.weakTarget = new WeakReference<OptionalExchangeCalendarFragment>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      OptionalExchangeCalendarFragment target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same request under the same code, so the result goes through the same
      // branch.
      target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
    }

    @Override
    public void grant() {
      OptionalExchangeCalendarFragment target = weakTarget.get();
      if (target == null) return;
      target.calendarIsAdd(data);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Captures the positon argument so clickSetting can be replayed after the grant.
   */
  private static final class OptionalExchangeCalendarFragmentClickSettingPermissionRequest implements GrantableRequest {
    private final WeakReference<OptionalExchangeCalendarFragment> weakTarget;

    private final int positon;

    private OptionalExchangeCalendarFragmentClickSettingPermissionRequest(OptionalExchangeCalendarFragment target,
        int positon) {
      this.weakTarget = new WeakReference<OptionalExchangeCalendarFragment>(target);
      this.positon = positon;
    }

    @Override
    public void proceed() {
      OptionalExchangeCalendarFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
    }

    @Override
    public void grant() {
      OptionalExchangeCalendarFragment target = weakTarget.get();
      if (target == null) return;
      target.clickSetting(positon);
    }

    @Override
    public void cancel() {
    }
  }
}
