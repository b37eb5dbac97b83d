/*
 * Main menu screen whose four buttons each open one destination: the quiz, the high-score table,
 * the help page, or the app's store listing in whichever app handles the view intent. Each button
 * gets its own listener in onCreate. The menu stays on the back stack beneath whatever it starts.
 */
package com.elvara.carlogo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class First extends AppCompatActivity {
    private Button play;
    private Button table;
    private Button help;
    private Button rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag goes on the decor view before super.onCreate and setContentView, the
        // same order the quiz and help screens use.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // These lookups expect activity_first to hold all four ids. A missing one leaves its field
        // null, and the setOnClickListener call below then throws.
        play = findViewById(R.id.play);
        table = findViewById(R.id.table);
        help = findViewById(R.id.help);
        rate = findViewById(R.id.rateButton);



        // Each listener only starts an activity and does not finish this one, so Back from any
        // destination returns here.
        View.OnClickListener playListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(First.this, MainActivity.class);
                startActivity(intent);
            }
        };
        play.setOnClickListener(playListener);

        View.OnClickListener tableListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(First.this, Table.class);
                startActivity(intent);
            }
        };
        table.setOnClickListener(tableListener);

        View.OnClickListener helpListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(First.this, Help.class);
                startActivity(intent);
            }
        };
        help.setOnClickListener(helpListener);

        View.OnClickListener rateListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This implicit ACTION_VIEW intent lets the system pick a handler for the store
                // page link. The quiz's rating dialog opens the same link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carlogo"));
                startActivity(intent);
            }
        };
        rate.setOnClickListener(rateListener);
    }
}
