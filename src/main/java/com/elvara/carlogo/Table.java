/*
 * High-score screen that opens the same score database as the quiz and reads its rows sorted by
 * RECORD from highest to lowest. It shows up to ten of those values as text lines in a ListView.
 * The database is opened and closed within onCreate.
 */
package com.elvara.carlogo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Table extends AppCompatActivity {
    int x;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        sql mHelper = new sql(this, "BASE", null, 1);
        SQLiteDatabase db = mHelper.getWritableDatabase();

        Cursor cursor = db.query(sql.TABLE_NAME, null, null, null, null, null, "RECORD DESC");
        Integer i = cursor.getCount();
        cursor.moveToFirst();
        List<String> record = new ArrayList<>();

        // Example: 4 rows give x=4 and 25 rows give x=10. With no rows the loop is skipped and the
        // list is empty.
        if (i<10) {x = i;}
        else x = 10;

        for (int a=0; a<x; a++){
            // Only the RECORD column is shown, read as text in sorted order, and the cursor
            // advances one row per pass.
            String name = cursor.getString(cursor.getColumnIndex(sql.RECORD));
            cursor.moveToNext();
            record.add(name);
        }
        cursor.close();
        db.close();

        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.line, record);
        ListView listView = findViewById(R.id.activity_table);
        listView.setAdapter(adapter);
    }
}
