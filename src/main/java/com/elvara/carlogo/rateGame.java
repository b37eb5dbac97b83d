/*
 * Score screen that also asks the player to rate the game. It reads the "points" extra, shows the
 * shared interstitial when it is already loaded, and wires two buttons. The button with id
 * menuRate stores a flag in the "Preferences" shared preferences and opens the game's Google Play
 * page, while againRate restarts at MainActivity; each handler finishes this activity.
 */
package com.elvara.carlogo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class rateGame extends AppCompatActivity {
    private TextView scored, rate;
    private Button again, menu;
    private int point;
    private String RATE = "Preferences";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate (savedInstanceState);
        point = getIntent().getExtras().getInt("points");
        setContentView (R.layout.activity_rate_game);

        scored = findViewById (R.id.scoredRate);

        menu = findViewById (R.id.menuRate);
        again = findViewById (R.id.againRate);
        rate = findViewById (R.id.textRate);

        // Shown only when already loaded, so the screen appears without an ad otherwise.
        if(App.getInstance().getInterstitial().isLoaded()){
            App.getInstance().getInterstitial().show();
        }

        scored.setText ("You scored " + point + " pts ! \n ");
        rate.setText ("Friends !\n If You like this game, please rate it on Google Play ! \n Best regards, developer.");



        View.OnClickListener click = new View.OnClickListener () {

            @Override
            public void onClick(View view) {
                // Stores "key" as true in the private "Preferences" file; commit() writes
                // synchronously, so the value is saved before the store page opens and the
                // activity finishes.
                SharedPreferences sp = getSharedPreferences (RATE, MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("key",true);
                editor.commit();

                // ACTION_VIEW on a web URL lets the system pick a handler, such as the store app
                // or a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carlogo"));
                startActivity(intent);

                finish ();

            }
        };

        View.OnClickListener clickAgain = new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Intent again = new Intent (rateGame.this, MainActivity.class);
                startActivity (again);
                finish ();
            }
        };


        menu.setOnClickListener (click);
        again.setOnClickListener (clickAgain);
    }
}
