package com.lorratec.callend.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorratec.callend.core.CallEndManager;
import com.lorratec.callend.model.CallRecord;

import java.util.ArrayList;

/**
 * Reads a number's latest calls from the call log and its name from the contacts.
 */
public class ContactStore {
    /** The screen shows at most this many calls, the newest first. */
    private static final int MAX_RECORDS = 2;

    private static ContactStore instance;

    public static synchronized ContactStore getInstance() {
        if (instance == null) {
            instance = new ContactStore();
        }
        return instance;
    }

    private ContentResolver resolver() {
        return CallEndManager.getInstance().getContext().getContentResolver();
    }

    /**
     * Returns the contact name saved for the number, or null when it has none or the contacts
     * cannot be read.
     */
    public String findContactName(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = resolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no permission to read the contacts
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the number's latest calls, the newest first, each named after the contact or else
     * the number; null when the call log cannot be read.
     */
    public ArrayList<CallRecord> findRecords(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = resolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.TYPE, CallLog.Calls.DURATION},
                    CallLog.Calls.NUMBER + " = ?", new String[]{number},
                    CallLog.Calls.DATE + " DESC");
            if (cursor == null) {
                return null;
            }
            String contactName = findContactName(number);
            String name = contactName != null ? contactName : number;
            ArrayList<CallRecord> records = new ArrayList<>();
            while (records.size() < MAX_RECORDS && cursor.moveToNext()) {
                records.add(new CallRecord(cursor.getInt(0), name, cursor.getInt(1)));
            }
            return records;
        } catch (Exception e) {
            // no permission to read the call log
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
