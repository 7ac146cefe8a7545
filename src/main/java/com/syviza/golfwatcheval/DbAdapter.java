package com.syviza.golfwatcheval;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The stored rounds: one row per round with its uuid, the date it was created in seconds since
 * 1970, and the strokes and putts of each of its 18 holes. A score is strokes plus putts.
 */
public class DbAdapter {
    private static final String DATABASE_NAME = "golf.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "rounds";
    /**
     * Expands to "(strokes1 + strokes2 + ... + strokes18)", summed per row in SQL.
     */
    private static final String STROKES = "(" + holes("strokes%d", " + ") + ")";
    private static final String PUTTS = "(" + holes("putts%d", " + ") + ")";
    /**
     * With hole 1 at 3 strokes and 2 putts and the other holes at 0, this gives 5.
     */
    private static final String SCORE = "(" + STROKES + " + " + PUTTS + ")";

    private final DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(final Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            // %1$d puts the hole number into both column names. Every hole defaults to 0, so a
            // round that only sets hole 1 still sums.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " uuid TEXT NOT NULL, date_created INTEGER NOT NULL, " + holes(
                    "strokes%1$d INTEGER NOT NULL DEFAULT 0, putts%1$d INTEGER NOT NULL DEFAULT 0",
                    ", ") + ")");
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }
    }

    public DbAdapter(final Context context) {
        mDbHelper = new DatabaseHelper(context);
    }

    public void open() {
        // Must run before any other call, since mDb is null until then.
        mDb = mDbHelper.getWritableDatabase();
    }

    public void close() {
        mDbHelper.close();
    }

    /** Creates a round dated now with hole 1's counts, and returns its row id. */
    public long createRound(final String uuid, final int strokes, final int putts) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        // Seconds, not milliseconds.
        values.put("date_created", System.currentTimeMillis() / 1000);
        // Holes 2 to 18 keep their default 0.
        values.put("strokes1", strokes);
        values.put("putts1", putts);
        // -1 if the insert fails.
        return mDb.insert(TABLE, null, values);
    }

    public void updateHole(final long id, final int hole, final int strokes, final int putts) {
        ContentValues values = new ContentValues();
        // The hole goes into the column name, so it must be 1 to 18 or no such column exists.
        values.put("strokes" + hole, strokes);
        values.put("putts" + hole, putts);
        mDb.update(TABLE, values, "_id = ?", new String[] {String.valueOf(id)});
    }

    public void deleteRound(final long id) {
        mDb.delete(TABLE, "_id = ?", new String[] {String.valueOf(id)});
    }

    /** The rounds, newest first: id, uuid, date, non-putt strokes, score, putts. */
    public Cursor getItems() {
        // AUTOINCREMENT ids only grow, so descending id is newest first.
        return mDb.rawQuery("SELECT _id, uuid, date_created, " + STROKES + ", " + SCORE + ", "
                + PUTTS + " FROM " + TABLE + " ORDER BY _id DESC", null);
    }

    /** The round's date, score, non-putt strokes and putts. */
    public Cursor getItem(final long id) {
        return byId("date_created, " + SCORE + ", " + STROKES + ", " + PUTTS, id);
    }

    /** The round's id, then the score of holes 1 to 18. */
    public Cursor getHoles(final long id) {
        return byId("_id, " + holes("strokes%1$d + putts%1$d", ", "), id);
    }

    /** The round's id, then the strokes of holes 1 to 18, then the putts of holes 1 to 18. */
    public Cursor getEverything(final long id) {
        return byId("_id, " + holes("strokes%d", ", ") + ", " + holes("putts%d", ", "), id);
    }

    public Cursor getCount() {
        // 0 when there are no rounds.
        return overRounds("COUNT(*)");
    }

    public Cursor getAverageScore() {
        // AVG and MIN over no rows give NULL.
        return overRounds("AVG" + SCORE);
    }

    public Cursor getAverageStrokes() {
        return overRounds("AVG" + STROKES);
    }

    public Cursor getAveragePutts() {
        return overRounds("AVG" + PUTTS);
    }

    public Cursor getLowestScore() {
        return overRounds("MIN" + SCORE);
    }

    public Cursor getLowestStrokes() {
        return overRounds("MIN" + STROKES);
    }

    public Cursor getLowestPutts() {
        return overRounds("MIN" + PUTTS);
    }

    /** The pattern once for each hole, 1 to 18, joined by the separator. */
    private static String holes(final String pattern, final String separator) {
        // For example, holes("strokes%d", " + ") gives "strokes1 + strokes2 + ... + strokes18".
        // Locale.US keeps the digits ASCII in column names.
        StringBuilder columns = new StringBuilder();
        for (int hole = 1; hole <= 18; hole++) {
            columns.append(hole == 1 ? "" : separator)
                    .append(String.format(Locale.US, pattern, hole));
        }
        return columns.toString();
    }

    private Cursor byId(final String columns, final long id) {
        // The id is bound as an argument, and only fixed column lists are concatenated.
        return mDb.rawQuery("SELECT " + columns + " FROM " + TABLE + " WHERE _id = ?",
                new String[] {String.valueOf(id)});
    }

    private Cursor overRounds(final String aggregate) {
        return mDb.rawQuery("SELECT " + aggregate + " FROM " + TABLE, null);
    }
}
