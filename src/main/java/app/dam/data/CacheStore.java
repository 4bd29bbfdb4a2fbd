/*
 * Stores rows in the SQLite tables defined by DbHelper: fifteen-column text records in
 * TABLE_GOBALL and per-dam graph rows in TABLE_GRAPH. A caller builds it with a Context, calls
 * open() before any save or query, and calls close() when done. Both save methods catch every
 * exception and report it as a 0 return, while queryAll lets exceptions reach the caller.
 */
package app.dam.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CacheStore {

    /**
     * Null until open() succeeds; until then saves return 0 and queryAll throws a
     * NullPointerException.
     */
    public SQLiteDatabase database;
    public DbHelper helper;

    public CacheStore(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Returns this so calls can chain, as in new CacheStore(context).open(). If getting the
     * database throws, the error is only printed and database keeps its previous value.
     */
    public CacheStore open() {
        try {
            database = helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The database field is not cleared here, so open() must be called again before any further
     * save or query.
     */
    public void close() {
        try {
            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument sN goes into column DbHelper.sN. Every column is NOT NULL, so each argument must be
     * non-null for a row to be stored. The row id from insert is not used: 1 is returned whenever
     * insert returns without throwing.
     */
    public long saveRecord(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14, String s15) {
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(DbHelper.s1, s1);
            contentValues.put(DbHelper.s2, s2);
            contentValues.put(DbHelper.s3, s3);
            contentValues.put(DbHelper.s4, s4);
            contentValues.put(DbHelper.s5, s5);
            contentValues.put(DbHelper.s6, s6);
            contentValues.put(DbHelper.s7, s7);
            contentValues.put(DbHelper.s8, s8);
            contentValues.put(DbHelper.s9, s9);
            contentValues.put(DbHelper.s10, s10);
            contentValues.put(DbHelper.s11, s11);
            contentValues.put(DbHelper.s12, s12);
            contentValues.put(DbHelper.s13, s13);
            contentValues.put(DbHelper.s14, s14);
            contentValues.put(DbHelper.s15, s15);

            // ID is passed as the null-column hack, which only matters for an empty ContentValues,
            // and that never happens here.
            database.insert(DbHelper.TABLE_GOBALL, DbHelper.ID, contentValues);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Each argument is stored in the column of its name. Returns 1 or 0 like saveRecord, but an
     * exception is not logged.
     */
    public int saveGraph(String damName, String max, String waterLevel, String inflow, String outflow, String date) {
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(DbHelper.DAMNAME, damName);
            contentValues.put(DbHelper.MAX, max);
            contentValues.put(DbHelper.WATERLEVEL, waterLevel);
            contentValues.put(DbHelper.INFLOW, inflow);
            contentValues.put(DbHelper.OUTFLOW, outflow);
            contentValues.put(DbHelper.DATE, date);

            database.insert(DbHelper.TABLE_GRAPH, DbHelper.ID, contentValues);
            return 1;

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return 0;
    }

    /**
     * Returns a cursor over every TABLE_GOBALL row with no filter and no ORDER BY. The caller must
     * close it.
     */
    public Cursor queryAll() {
        String[] columns = {
                DbHelper.ID,
                DbHelper.s1,
                DbHelper.s2,
                DbHelper.s3,
                DbHelper.s4,
                DbHelper.s5,
                DbHelper.s6,
                DbHelper.s7,
                DbHelper.s8,
                DbHelper.s9,
                DbHelper.s10,
                DbHelper.s11,
                DbHelper.s12,
                DbHelper.s13,
                DbHelper.s14,
                DbHelper.s15,
        };

        return database.query(DbHelper.TABLE_GOBALL, columns, null, null, null, null, null);
    }


}
