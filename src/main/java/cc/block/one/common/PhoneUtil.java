/*
 * Queries the contacts provider's phone table for each row's display name and number, and builds
 * one PhoneDto per row that has a number. Because that table holds one row per number, a contact
 * with two numbers yields two entries.
 */
package cc.block.one.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cc.block.one.entity.MineInvite;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of the device's contacts.
 */
public class PhoneUtil {
    /**
     * Used only to reach the content resolver for the query.
     */
    private final Context context;

    /**
     * A contact row: its name plus the number, spaces and dashes removed.
     */
    public static class PhoneDto extends MineInvite.ListBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Entries keep the order the provider returns, since no sort order is passed, and rows with a
     * null number are left out.
     */
    public List<PhoneDto> getPhone() {
        List<PhoneDto> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the display name and 1 is the number.
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                PhoneDto dto = new PhoneDto();
                dto.setName(cursor.getString(0));
                // Only spaces and dashes are removed: "138-0013 8000" becomes "13800138000", while
                // a leading "+" and any parentheses stay.
                dto.phone = number.replace(" ", "").replace("-", "");
                list.add(dto);
            }
        } catch (SecurityException e) {
            // Contacts permission refused: no numbers.
        }
        // The result is never null; it is empty when there are no contacts, when the cursor is
        // null or when permission is refused.
        return list;
    }
}
