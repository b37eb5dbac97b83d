/*
 * SQLite helper that creates one table, literally named TABLE_NAME, where each row holds a text
 * POSITION and an integer RECORD.
 */
package com.elvara.carlogo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class sql extends SQLiteOpenHelper {
    public static final String RECORD = "RECORD";
    public static final String POSITION = "POSITION";
    public static final String TABLE_NAME = "TABLE_NAME";

    public sql(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super (context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL ("CREATE TABLE "+TABLE_NAME+"("+POSITION+" TEXT,"+RECORD+" INTEGER);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // On a version upgrade the table is dropped and rebuilt empty, so every stored row is
        // lost.
        sqLiteDatabase.execSQL ("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
