/*
 * Screen shown once all 80 questions have been answered. It sets the win message and has a menu
 * button that starts the First menu. It does not finish itself, so it stays on the back stack
 * beneath the new menu.
 */
package com.elvara.carlogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class completeGame extends AppCompatActivity {

    TextView message;
    Button menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_game);


        message = findViewById(R.id.win);

        menu = findViewById(R.id.menuComplete);
        View.OnClickListener menuListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new menu instance is started here, not an earlier one resumed.
                Intent intent = new Intent( completeGame.this, First.class);
                startActivity(intent);
            }
        };
        menu.setOnClickListener(menuListener);

        message.setText("All the Car Logo guessed . \n \n You real car expert ! ");
    }
}
