/*
 * Stands in for the phone's calendar provider and keeps events in a static list, so they survive
 * app restarts within one process.
 */
package cc.block.one.dev;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's calendar (authority CalendarContract.AUTHORITY) for the tests and the driver: events
 * kept in memory, so they last while the app restarts, as a phone's calendar does.
 */
public class PhoneCalendar extends ContentProvider {
    /**
     * Shared across every provider instance and every test, so a test that cares about the events
     * has to clear the list itself.
     */
    public static final List<ContentValues> EVENTS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The selection is ignored, and only args[0] is matched against each event's description.
        // Each matching row's id is its 1-based position in the list, so the second stored event
        // gets id 2.
        MatrixCursor c = new MatrixCursor(new String[]{"_id"});
        for (int i = 0; i < EVENTS.size(); i++) {
            if (args != null && args[0].equals(EVENTS.get(i).getAsString(CalendarContract.Events.DESCRIPTION))) {
                c.addRow(new Object[]{i + 1});
            }
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only URIs whose path contains "events" are stored, but a URI built from the list's size
        // is returned either way.
        if (uri.getPath().contains("events")) {
            EVENTS.add(values);
        }
        return Uri.withAppendedPath(uri, String.valueOf(EVENTS.size()));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = EVENTS.size();
        EVENTS.removeIf(e -> args[0].equals(e.getAsString(CalendarContract.Events.DESCRIPTION)));
        return before - EVENTS.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
