/*
 * Defines the SQLite schema: two tables whose columns are all NOT NULL TEXT, apart from an
 * autoincrement integer id. SQLiteOpenHelper calls onCreate the first time the database file is
 * opened, and calls onUpgrade when the stored version is below DATABASE_VERSION. The upgrade drops
 * both tables and rebuilds them empty, so every stored row is lost. CacheStore builds its inserts
 * and queries from the table and column constants declared here.
 */
package app.dam.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public static final String DATABASE_NAME = "cc_DB_FOdcdjsdfgff";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 2;

    public static final String TABLE_GOBALL = "cc_TB_GOBALL";
    public static final String TABLE_GRAPH = "cc_TB_GRAPH";


    // Table columns
    public static final String ID = "id";
    /**
     * s1 to s15 are the fifteen TEXT columns of TABLE_GOBALL, filled in order by
     * CacheStore.saveRecord. ID is the primary key of both tables.
     */
    public static final String s1 = "s1";
    public static final String s2 = "s2";
    public static final String s3 = "s3";
    public static final String s4 = "s4";
    public static final String s5 = "s5";
    public static final String s6 = "s6";
    public static final String s7 = "s7";
    public static final String s8 = "s8";
    public static final String s9 = "s9";
    public static final String s10 = "s10";
    public static final String s11 = "s11";
    public static final String s12 = "s12";
    public static final String s13 = "s13";
    public static final String s14 = "s14";
    public static final String s15 = "s15";


    // Table columns
    public static final String DAMNAME = "DAMNAME";
    /**
     * These graph columns are TEXT, so SQL comparisons or ORDER BY on them compare strings; for
     * example '9' sorts after '10'.
     */
    public static final String MAX = "MAX";
    public static final String WATERLEVEL = "WATERLEVEL";
    public static final String INFLOW = "INFLOW";
    public static final String OUTFLOW = "OUTFLOW";
    public static final String DATE = "DATE";


    /**
     * Both CREATE statements share one try block. If the first throws, the second never runs and
     * the error is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            Logger.logDebug("DBHelper", "DBHelper onCreate");
            db.execSQL("CREATE TABLE " + TABLE_GOBALL + "(" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    s1 + " " + "TEXT NOT NULL," +
                    s2 + " " + "TEXT NOT NULL," +
                    s3 + " " + "TEXT NOT NULL," +
                    s4 + " " + "TEXT NOT NULL," +
                    s5 + " " + "TEXT NOT NULL," +
                    s6 + " " + "TEXT NOT NULL," +
                    s7 + " " + "TEXT NOT NULL," +
                    s8 + " " + "TEXT NOT NULL," +
                    s9 + " " + "TEXT NOT NULL," +
                    s10 + " " + "TEXT NOT NULL," +
                    s11 + " " + "TEXT NOT NULL," +
                    s12 + " " + "TEXT NOT NULL," +
                    s13 + " " + "TEXT NOT NULL," +
                    s14 + " " + "TEXT NOT NULL," +
                    s15 + " " + "TEXT NOT NULL" + ");");



            db.execSQL("CREATE TABLE " + TABLE_GRAPH + "(" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    DAMNAME + " " + "TEXT NOT NULL," +
                    MAX + " " + "TEXT NOT NULL," +
                    WATERLEVEL + " " + "TEXT NOT NULL," +
                    INFLOW+ " " + "TEXT NOT NULL," +
                    OUTFLOW + " " + "TEXT NOT NULL," +
                    DATE + " " + "TEXT NOT NULL" + ");");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * oldVersion and newVersion are ignored: any version step drops both tables, and then onCreate
     * recreates them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Logger.logDebug("DBHelper", "DBHelper onUpgrade");
            // IF EXISTS keeps the drop from failing when a table was never created.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GOBALL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GRAPH);
            onCreate(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}
