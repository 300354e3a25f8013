/*
 * Runs the fragment's two calendar methods only once READ_CALENDAR and WRITE_CALENDAR are held.
 * Each WithPermissionCheck method calls through directly when the permissions are present.
 * Otherwise it stores a pending request holding the arguments and asks the fragment to request
 * permissions under its own request code. The permission result must be passed to
 * onRequestPermissionsResult with that code, which runs the pending request's grant only if all
 * results were granted and then drops it either way. The pending slots are static, so a newer
 * request of one kind replaces an unanswered older one.
 */
package cc.block.one.fragment.coinproject;

import android.support.annotation.NonNull;

import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CoinProjectNewCurrencyCalendarFragmentPermissionsDispatcher {
    /**
     * Separate request codes let onRequestPermissionsResult tell which pending slot to resolve,
     * even though both kinds ask for the same two permissions.
     */
    private static final int REQUEST_CALENDARISADD = 5;

    private static final int REQUEST_CLICKSETTING = 6;

    private static final String[] PERMISSION_CALENDARISADD = new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    private static final String[] PERMISSION_CLICKSETTING = new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    /**
     * Each holds at most one deferred call between the permission request and its result, and is
     * cleared on every result with its code.
     */
    private static GrantableRequest PENDING_CALENDARISADD;
    private static GrantableRequest PENDING_CLICKSETTING;

    private CoinProjectNewCurrencyCalendarFragmentPermissionsDispatcher() {
    }

    static void calendarIsAddWithPermissionCheck(@NonNull CoinProjectNewCurrencyCalendarFragment target,CoinProjectNewCurrencyCalendarAdapterData coinProjectNewCurrencyCalendarAdapterData ) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALENDARISADD)) {
            target.calendarIsAdd(coinProjectNewCurrencyCalendarAdapterData);
        } else {
            PENDING_CALENDARISADD = new CoinProjectNewCurrencyCalendarFragmentCalendarIsAddPermissionRequest(target, coinProjectNewCurrencyCalendarAdapterData);
            target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
        }
    }

    static void clickSettingWithPermissionCheck(@NonNull CoinProjectNewCurrencyCalendarFragment target,int position ) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
            target.clickSetting(position);
        } else {
            PENDING_CLICKSETTING = new CoinProjectNewCurrencyCalendarFragmentClickSettingPermissionRequest(target, position);
            target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
        }
    }

    static void onRequestPermissionsResult(@NonNull CoinProjectNewCurrencyCalendarFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALENDARISADD:
                // verifyPermissions requires every entry in grantResults to be granted; any denial
                // skips grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALENDARISADD != null) {
                        PENDING_CALENDARISADD.grant();
                    }
                }
                // Cleared whether or not permission was granted, so a denied request is dropped
                // and a stale one cannot run later.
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

    private static final class CoinProjectNewCurrencyCalendarFragmentCalendarIsAddPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending permission request does not keep a destroyed fragment alive;
         * grant and proceed do nothing once it has been collected.
         */
        private final WeakReference<CoinProjectNewCurrencyCalendarFragment> weakTarget;

        private final CoinProjectNewCurrencyCalendarAdapterData data;
        private CoinProjectNewCurrencyCalendarFragmentCalendarIsAddPermissionRequest(@NonNull CoinProjectNewCurrencyCalendarFragment target,CoinProjectNewCurrencyCalendarAdapterData data) {
            this.weakTarget = new WeakReference<>(target);
            this.data=data;
        }

        @Override
        public void proceed() {
            CoinProjectNewCurrencyCalendarFragment target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same permissions and request code, so the result lands in the
            // same case of onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_CALENDARISADD,REQUEST_CALENDARISADD);
        }

        @Override
        public void grant() {
            CoinProjectNewCurrencyCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.calendarIsAdd(data);
        }

        @Override
        public void cancel() {

        }
    }

    private static final class CoinProjectNewCurrencyCalendarFragmentClickSettingPermissionRequest implements GrantableRequest {
        private final WeakReference<CoinProjectNewCurrencyCalendarFragment> weakTarget;

        /**
         * Adapter position captured when the request was made; clickSetting reads the list at this
         * index once the grant arrives.
         */
        private final int positon;
        private CoinProjectNewCurrencyCalendarFragmentClickSettingPermissionRequest(@NonNull CoinProjectNewCurrencyCalendarFragment target,int positon) {
            this.weakTarget = new WeakReference<>(target);
            this.positon=positon;
        }

        @Override
        public void proceed() {
            CoinProjectNewCurrencyCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CLICKSETTING,REQUEST_CLICKSETTING);
        }

        @Override
        public void grant() {
            CoinProjectNewCurrencyCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.clickSetting(positon);
        }

        @Override
        public void cancel() {

        }
    }
}
