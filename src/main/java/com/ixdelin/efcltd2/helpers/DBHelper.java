/*
 * Defines the local SQLite schema: a contact table and two cart tables, each keyed by an
 * autoincrementing integer, with every other column stored as TEXT. SQLiteOpenHelper runs onCreate
 * when the database file is first made and onUpgrade when the file on the device carries an older
 * version. Other code uses the public constants to name tables and columns.
 */
package com.ixdelin.efcltd2.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "BRIDGE.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops every table, so
     * all stored contacts and cart rows are lost.
     */
    public static final int DATABASE_VERSION = 2;

    public static final String TABLE_CONTACTLIST = "tbl_contactlist";

    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";

    //For Cart List
    public static final String TABLE_CARTLIST = "tbl_cartlist";

    /**
     * Some cart and ECO constants hold the same string, for example "product_id"; they stay apart
     * only because they belong to different tables.
     */
    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTBRAND = "product_brand";
    public static final String COL_PRODUCTQTY = "product_qty";
    public static final String COL_PRODUCTPRICE = "product_price";

    //For ECO Cart List
    public static final String TABLE_ECO_CARTLIST = "tbl_eco_cartlist";

    /**
     * Key column of the ECO cart table; the other two tables are keyed by UID instead.
     */
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID = "product_id";
    public static final String ECO_PRODUCT_NAME = "product_name";
    public static final String ECO_PRODUCT_IMAGE = "product_image";
    public static final String ECO_PRODUCT_PRICE = "product_price";
    public static final String ECO_PRODUCT_QTY = "product_qty";
    public static final String ECO_PRODUCT_POINT = "product_point";
    public static final String ECO_PRODUCT_SIZE = "product_size";
    public static final String ECO_PRODUCT_COLOR = "product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names are written literally here, so renaming a constant without editing this SQL
        // leaves queries naming columns that do not exist.
        db.execSQL("create table " + TABLE_CONTACTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT,USER_NAME TEXT, PHONE_NUMBER TEXT);");

        // Price and quantity are TEXT, so ordering by them compares strings: "10" sorts before "9"
        // unless the values are cast.
        db.execSQL("create table " + TABLE_CARTLIST + " (UID INTEGER PRIMARY KEY AUTOINCREMENT,product_id TEXT,product_name TEXT,product_brand TEXT,product_price TEXT,product_qty TEXT);");
        //create table for ECO Cart List
        db.execSQL("create table " + TABLE_ECO_CARTLIST + " (sql_id INTEGER PRIMARY KEY AUTOINCREMENT,product_id TEXT,product_name TEXT,product_image TEXT,product_price TEXT,product_qty TEXT,product_point TEXT,product_size TEXT,product_color TEXT,product_special_price TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored, so an upgrade from any version drops all three
        // tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        // Rebuilds the tables empty with the current schema.
        onCreate(db);
    }
}
