/*
 * Wraps one SQLite table with read, existence check, insert, quantity update and delete calls.
 * Each method opens its own database from the shared DBHelper and closes it before returning, so
 * no connection stays open between calls. Update and single delete find rows by sql_id, while
 * isCartItemExist matches by product id.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.helpers.DBHelper;

import java.util.ArrayList;

/**
 * The shop cart in DBHelper's tbl_eco_cartlist: one row per product, keyed by sql_id. Every
 * value is stored as TEXT.
 */
public class BridgeDatabaseAdapter {
    private DBHelper dbHelper;

    public BridgeDatabaseAdapter(Context context) {
        // The helper is created once per adapter; the database itself is opened per call.
        dbHelper = new DBHelper(context);
    }

    /**
     * Returns a new list holding every cart row in insert order, each with its sql_id set.
     */
    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> ecoCartList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_ECO_CARTLIST, null, null, null, null, null, DBHelper.ECO_SQL_ID);
        while (cursor.moveToNext()) {
            EcoCartListModel model = new EcoCartListModel(
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_ID)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_NAME)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_IMAGE)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_PRICE)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_QTY)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_POINT)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_SIZE)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_COLOR)),
                    cursor.getString(cursor.getColumnIndex(DBHelper.ECO_PRODUCT_SPECIAL_PRICE)));
            // The sql_id must travel with the model, because updateEcoCartQty and
            // removeSingleEcoCart find the row by it.
            model.setSqlId(cursor.getInt(cursor.getColumnIndex(DBHelper.ECO_SQL_ID)));
            ecoCartList.add(model);
        }
        cursor.close();
        db.close();
        return ecoCartList;
    }

    /**
     * True when any row has this product id; the query fetches only sql_id because only the row
     * count matters.
     */
    public boolean isCartItemExist(String productId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_ECO_CARTLIST, new String[]{DBHelper.ECO_SQL_ID},
                DBHelper.ECO_PRODUCT_ID + "=?", new String[]{productId}, null, null, null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Returns the new row's sql_id, or -1 when the insert fails.
     */
    public long inserEcoProductToCart(EcoCartListModel model) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_ID, model.getEcoCartProductId());
        values.put(DBHelper.ECO_PRODUCT_NAME, model.getEcoCartProductName());
        values.put(DBHelper.ECO_PRODUCT_IMAGE, model.getEcoCartProductImage());
        values.put(DBHelper.ECO_PRODUCT_PRICE, model.getEcoCartProductPrice());
        values.put(DBHelper.ECO_PRODUCT_QTY, model.getQuantity());
        values.put(DBHelper.ECO_PRODUCT_POINT, model.getPoint());
        values.put(DBHelper.ECO_PRODUCT_SIZE, model.getSize());
        values.put(DBHelper.ECO_PRODUCT_COLOR, model.getColor());
        values.put(DBHelper.ECO_PRODUCT_SPECIAL_PRICE, model.getSpecialPrice());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = db.insert(DBHelper.TABLE_ECO_CARTLIST, null, values);
        db.close();
        return rowId;
    }

    /**
     * Writes the model's quantity to the row with its sql_id; returns the number of rows changed.
     */
    public long updateEcoCartQty(EcoCartListModel model) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_QTY, model.getQuantity());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.update(DBHelper.TABLE_ECO_CARTLIST, values, DBHelper.ECO_SQL_ID + "=?",
                new String[]{String.valueOf(model.getSqlId())});
        db.close();
        return count;
    }

    /**
     * Deletes the row whose sql_id is given.
     */
    public int removeSingleEcoCart(int sqlId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.delete(DBHelper.TABLE_ECO_CARTLIST, DBHelper.ECO_SQL_ID + "=?", new String[]{String.valueOf(sqlId)});
        db.close();
        return count;
    }

    public int removeEcoCart() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row and empties the cart.
        int count = db.delete(DBHelper.TABLE_ECO_CARTLIST, null, null);
        db.close();
        return count;
    }
}
