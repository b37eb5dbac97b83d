/*
 * Shows the final score passed in the "points" extra, shows the shared interstitial if it is
 * already loaded, and offers two buttons. One returns to First and the other restarts at
 * MainActivity, and both finish this screen so Back does not return to it.
 */
package com.elvara.carlogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class endGame extends AppCompatActivity {
private TextView scored;
private Button again, menu;
private int point;
String appKey="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate (savedInstanceState);
        // Expects the starting Intent to carry extras; getInt gives 0 when "points" is absent.
        point = getIntent ().getExtras ().getInt ("points");
        setContentView (R.layout.activity_end_game);
        scored = findViewById (R.id.scored);

        menu = findViewById (R.id.menu);
        again = findViewById (R.id.again);

        scored.setText ("You scored " + point + " pts! \n \nTry again ?");

        // The ad is shown only when isLoaded() is true, so the score screen never waits for an ad
        // still loading.
        if(App.getInstance().getInterstitial().isLoaded()){
            App.getInstance().getInterstitial().show();
        }

        View.OnClickListener click = new View.OnClickListener () {


            @Override
            public void onClick(View view) {
                Intent menu = new Intent (endGame.this, First.class);

                startActivity (menu);
                finish ();
            }
        };

        View.OnClickListener clickAgain = new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Intent again = new Intent (endGame.this, MainActivity.class);
                startActivity (again);
                finish ();
            }
        };


        menu.setOnClickListener (click);
        again.setOnClickListener (clickAgain);
    }
}
