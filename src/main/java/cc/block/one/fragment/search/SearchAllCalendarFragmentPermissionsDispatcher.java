/*
 * Gates the fragment's two calendar methods behind WRITE_CALENDAR and READ_CALENDAR. Each
 * WithPermissionCheck method runs its fragment method at once when both permissions are held.
 * Otherwise it stores the call and its argument as a pending request in a static slot and asks the
 * fragment to request the permissions under its own request code. onRequestPermissionsResult,
 * given the results for that code, runs the pending call only if every permission was granted, and
 * clears the slot in either case.
 */
package cc.block.one.fragment.search;

import android.support.annotation.NonNull;

import cc.block.one.data.CoinProjectNewCurrencyCalendarAdapterData;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchAllCalendarFragmentPermissionsDispatcher {
    /**
     * Request codes 15 and 16 tell the two permission results apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALENDARISADD = 15;

    private static final int REQUEST_CLICKSETTING = 16;

    private static final String[] PERMISSION_CALENDARISADD = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    private static final String[] PERMISSION_CLICKSETTING = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    /**
     * There is one static slot per method, so a new check that has to ask for permissions replaces
     * any earlier pending call. When onNext checks many rows without permission, only the last
     * row's lookup runs after a grant.
     */
    private static GrantableRequest PENDING_CALENDARISADD;

    private static GrantableRequest PENDING_CLICKSETTING;

    private SearchAllCalendarFragmentPermissionsDispatcher() {
    }

    static void calendarIsAddWithPermissionCheck(@NonNull SearchAllCalendarFragment target, CoinProjectNewCurrencyCalendarAdapterData adapterData) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALENDARISADD)) {
            target.calendarIsAdd(adapterData);
        } else {

            PENDING_CALENDARISADD = new SearchAllCalendarFragmentCalendarIsAddPermissionRequest(target, adapterData);
            target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
        }
    }

    static void clickSettingWithPermissionCheck(@NonNull SearchAllCalendarFragment target, int position) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CLICKSETTING)) {
            target.clickSetting(position);
        } else {

            PENDING_CLICKSETTING = new SearchAllCalendarFragmentClickSettingPermissionRequest(target, position);
            target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
        }
    }

    /**
     * Clearing the slot after a denial stops a stale request from running on a later result.
     * Example: a denied result fails verifyPermissions, so nothing runs and the slot becomes null.
     */
    static void onRequestPermissionsResult(@NonNull SearchAllCalendarFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALENDARISADD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALENDARISADD != null) PENDING_CALENDARISADD.grant();
                }
                PENDING_CALENDARISADD = null;

                break;
            case REQUEST_CLICKSETTING:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CLICKSETTING != null) PENDING_CLICKSETTING.grant();
                }
                PENDING_CLICKSETTING = null;

                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so a pending request does not keep it alive; grant and proceed do
     * nothing once it has been collected. proceed asks again with the same code, and cancel does
     * nothing.
     */
    private static final class SearchAllCalendarFragmentCalendarIsAddPermissionRequest implements GrantableRequest {
        private final CoinProjectNewCurrencyCalendarAdapterData data;

        private final WeakReference<SearchAllCalendarFragment> weakTarget;

        private SearchAllCalendarFragmentCalendarIsAddPermissionRequest(@NonNull SearchAllCalendarFragment target, CoinProjectNewCurrencyCalendarAdapterData data) {
            this.weakTarget = new WeakReference<SearchAllCalendarFragment>(target);
            this.data = data;
        }

        @Override
        public void proceed() {
            SearchAllCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALENDARISADD, REQUEST_CALENDARISADD);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            SearchAllCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.calendarIsAdd(data);
        }
    }

    private static final class SearchAllCalendarFragmentClickSettingPermissionRequest implements GrantableRequest {
        /**
         * positon is the adapter position captured when the request was made; clickSetting indexes
         * the list with it when the grant arrives, so it refers to whatever row is at that
         * position by then.
         */
        private final int positon;

        private final WeakReference<SearchAllCalendarFragment> weakTarget;

        private SearchAllCalendarFragmentClickSettingPermissionRequest(@NonNull SearchAllCalendarFragment target, int positon) {
            this.weakTarget = new WeakReference<SearchAllCalendarFragment>(target);
            this.positon = positon;
        }

        @Override
        public void proceed() {
            SearchAllCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CLICKSETTING, REQUEST_CLICKSETTING);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            SearchAllCalendarFragment target = weakTarget.get();
            if (target == null) return;
            target.clickSetting(positon);
        }
    }
}
