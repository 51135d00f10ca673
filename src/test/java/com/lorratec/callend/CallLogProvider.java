/*
 * Stands in for the call log and contacts providers in tests, with both tables in one in-memory
 * SQLite database. reset() must run before call(), contact() or query(), since db stays null until
 * then. query() picks the table by the URI's authority. The write methods change nothing, so rows
 * come only from call() and contact().
 */
package com.lorratec.callend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** Test double of the call log and contacts providers: both read one in-memory SQLite database. */
public class CallLogProvider extends ContentProvider {
    /**
     * Shared by every instance and test. Each reset() swaps in a new empty database, so rows from
     * earlier tests are gone.
     */
    public static SQLiteDatabase db;

    public static void reset() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (number TEXT, type INTEGER, duration INTEGER, date INTEGER)");
        db.execSQL("CREATE TABLE contacts (number TEXT, display_name TEXT)");
    }

    public static void call(String number, int type, int duration, long date) {
        // Bound arguments go in table column order: number, type, duration, date.
        db.execSQL("INSERT INTO calls VALUES (?, ?, ?, ?)", new Object[] {number, type, duration, date});
    }

    public static void contact(String number, String name) {
        db.execSQL("INSERT INTO contacts VALUES (?, ?)", new Object[] {number, name});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Only this authority reaches calls, with the caller's projection, selection and sort. Any
        // other authority is treated as a phone lookup: a URI ending in phone_lookup/555 matches
        // contacts whose number is exactly "555", and the caller's selection and sort are ignored.
        if ("call_log".equals(uri.getAuthority())) {
            return db.query("calls", projection, selection, args, null, null, sort);
        }
        // contacts: phone_lookup/<number>
        return db.query("contacts", projection, "number = ?", new String[] {uri.getLastPathSegment()}, null, null, null);
    }

    @Override
    public boolean onCreate() {
        // Nothing to open here, because the data lives in the static db.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
