/*
 * Logo quiz screen that lists the GIF logos in the image asset folder and shows one at a time
 * above two rows of name buttons. onCreate builds the name lists, opens the score database and
 * draws the first question. Each button press goes to guess, which either spends an attempt or
 * adds points and calls nextPicture again. After three misses, or once question 80 has been
 * answered, the score is inserted as a row, the activity starts the next screen and finishes. A
 * shared preference flag, set by the rating dialog, decides which screen follows a loss.
 */
package com.elvara.carlogo;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    sql table;
    private Handler handler;
    /**
     * Every logo name. Each question copies this list to get names for the buttons.
     */
    private List<String> logoName;
    /**
     * Logos not yet asked. nextPicture removes one per question, so no logo repeats within a game.
     */
    private List<String> rightAnswersName;
    private List<String> answersName;
    /**
     * Reused for every insert, so the POSITION set in onCreate carries over to the score rows
     * written when a game ends.
     */
    ContentValues values;

    private InterstitialAd mInterstitialAd;

    private Random random;
    private ImageView picture;
    private String rightAnswer;
    private InputStream stream;
    private AssetManager assets;

    /**
     * Gains 100 for each right answer. attempt starts at 3 and loses one per miss. question counts
     * the questions reached, starting at 1.
     */
    protected int points = 0;
    private int attempt = 3;
    private int question = 1;

    TextView questionLabel;
    TextView pointLabel;
    TextView answerLabel;
    TextView attemptLabel;

    /**
     * Copy of the stored flag that records whether the player pressed Rate in the dialog.
     */
    boolean rate ;
    private String RATE = "Preferences";
    SharedPreferences setting;

    private LinearLayout[] buttonLayout;
    Integer n = 1;

    private SQLiteDatabase db ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        questionLabel = findViewById(R.id.question);
        attemptLabel = findViewById(R.id.attempt);
        pointLabel = findViewById(R.id.points);
        answerLabel = findViewById(R.id.answer);

        handler = new Handler();
        assets = getAssets();

        logoName = new ArrayList<>();
        try {
            // Names are file names with ".gif" removed, and nextPicture adds the extension back to
            // open the file. Shuffling after each add leaves the whole list shuffled once the loop
            // ends. If listing fails, the list stays empty.
            for (String path : assets.list("image")) {
                logoName.add(path.replace(".gif",""));
                Collections.shuffle(logoName);
            }
        } catch (IOException exception) {}

        // A separate copy, because nextPicture removes names from this list while logoName must
        // keep all of them.
        rightAnswersName = new ArrayList<>();
        for (String key : logoName){
            rightAnswersName.add(key);
        }

        answersName = new ArrayList<>();
        for (String key : logoName){
            answersName.add(key);
        }


        // Same database name and version as the Table screen, so the scores written here are the
        // ones it lists. Each time the quiz opens, this inserts a row whose record is 0.
        table = new sql(this, "BASE", null, 1);
        db = table.getWritableDatabase();
        values = new ContentValues();
        values.put(sql.POSITION, "fr3");
        values.put(sql.RECORD, 0);
        db.insert(sql.TABLE_NAME, null, values);

        // Read once before play starts. guess reads the flag again before using it, because the
        // dialog can change it mid-game.
        setting = getSharedPreferences(RATE, MODE_PRIVATE);
        rate = setting.getBoolean("key",false);

        // nextPicture needs the labels, the assets and both name lists set up above.
        nextPicture();

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The database stays open for the life of the activity so guess can insert the final
        // score.
        db.close();
        super.onDestroy();
    }

    /**
     * Draws one question: it refreshes the labels, takes a random unasked logo, shows its image,
     * fills the buttons with names, then writes the right name onto one random button. Example:
     * with 80 logos, the first draw picks an index from 0 to 79 and leaves 79 for later questions.
     */
    public void nextPicture ()
    {
        questionLabel.setText("Question \n" + question + "/80");
        attemptLabel.setText("Attempt \n" + attempt + "/3");
        pointLabel.setText("Point \n" + points);

        // A fresh shuffled copy for each question, since the button loop below removes names from
        // it.
        answersName = new ArrayList<>();
        for (String key : logoName){
            answersName.add(key);
        }
        Collections.shuffle(answersName);
        random = new Random();
        // rightAnswersName must not be empty here. The check at question 81 in guess ends the game
        // before a further draw, so 80 logos are enough.
        int logoNumber = random.nextInt(rightAnswersName.size());
        rightAnswer = rightAnswersName.remove(logoNumber);
        picture = findViewById(R.id.imageView);
        try {
            // If opening or decoding fails, setImageDrawable is skipped and the previous logo
            // stays on screen.
            stream = assets.open("image/" + rightAnswer + ".gif");
            Drawable logo = Drawable.createFromStream(stream, "");
            picture.setImageDrawable(logo);
            stream.close();
        }catch (IOException exception) {}

        buttonLayout = new LinearLayout[2];
        buttonLayout[0] = findViewById(R.id.layout1);
        buttonLayout[1] = findViewById(R.id.layout2);
        // Each button also gets its listener, full opacity and enabled state back, which undoes
        // the hiding done by a wrong guess on the last question.
        for (LinearLayout layout : buttonLayout) {
            for(int i = 0; i < layout.getChildCount(); i++){
                Button button = (Button) layout.getChildAt(i);
                button.setOnClickListener(buttonListener);
                button.setAlpha(1);
                // take wrong answers only; the right one is placed on a random button afterwards
                int t = 0;
                while (t < 1){
                    String tmp = answersName.remove(0);
                    if (tmp != rightAnswer) {
                        button.setText(tmp);
                        button.setEnabled(true);
                        t++;
                        }}
                        }
            }
                    // row is 0 or 1 and col is 0 to 2, so this overwrites one of the first three
                    // buttons of a row. Each row needs at least three buttons, and the name that
                    // was there is dropped.
                    int row = random.nextInt(buttonLayout.length);
                    int col = random.nextInt(3);
                    LinearLayout randomRow = buttonLayout[row];
                    ((Button) randomRow.getChildAt(col)).setText(rightAnswer);
        }

    private View.OnClickListener buttonListener =
            new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            guess((Button) view);
        }
            };

/**
 * Handles a press of any answer button. A mismatch costs one attempt and hides that button. A
 * match adds 100 points and moves to the next question.
 */
private void guess(Button guessButton) {
    String guess = guessButton.getText().toString();
    if (guess != rightAnswer) {
        guessButton.setEnabled(false);
        guessButton.setAlpha(0);
        attempt -= 1;
        attemptLabel.setText("Attempt \n" + attempt + "/3");
        attemptLabel.setTextColor(Color.RED);
        // The handler runs on the main thread and resets the red label to white 700 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                attemptLabel.setTextColor(Color.WHITE);
            }
        }, 700);

        // At zero attempts, the score row is inserted first. rateGame follows if the player has
        // not pressed Rate yet, otherwise endGame. Both screens receive the points as an extra,
        // and this activity finishes.
        if (attempt == 0) {
            values.put(sql.RECORD, points);
            db.insert(sql.TABLE_NAME, null, values);
            setting = getSharedPreferences(RATE, MODE_PRIVATE);
            rate = setting.getBoolean("key",false);
            if (rate==false){
                Intent intent = new Intent(this, rateGame.class);
                intent.putExtra("points",points);
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(this, endGame.class);
                intent.putExtra("points",points);
                startActivity(intent);
                finish();
            }

        }

    } else {
        // Example: after the first right answer, points is 100 and question is 2.
        points += 100;
        question+=1;
        // The rating dialog comes up when question reaches 32 or 64, and only while the stored
        // flag is still false.
        if (question%32==0) {
            setting = getSharedPreferences(RATE, MODE_PRIVATE);
            rate = setting.getBoolean("key",false);
            if (rate==false) dialog();
        }
        // Uses the App-wide interstitial, not the one loaded in onCreate. At questions 21, 42 and
        // 63 it is shown only if an ad has finished loading; otherwise nothing happens.
        if (question%21==0&&App.getInstance().getInterstitial().isLoaded()) App.getInstance().getInterstitial().show();
        // Question 81 means all 80 were answered. The score is saved and completeGame follows,
        // with no question drawn after it.
        if (question==81) {
            values.put(sql.RECORD, points);
            db.insert(sql.TABLE_NAME, null, values);
            startActivity(new Intent(MainActivity.this, completeGame.class));
            finish();
            return;
        }
        // The yellow score colour and the cleared answer label are reset after 700 ms, while the
        // next question is drawn at once.
        pointLabel.setTextColor(Color.YELLOW);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                answerLabel.setText("");
                pointLabel.setTextColor(Color.WHITE);
            }
        }, 700);
        nextPicture();
    }
        }

    /**
     * Asks the player to rate the game. Rate stores true under "key" in the "Preferences" file,
     * then opens the store page. That stored value stops later prompts and sends a lost game to
     * endGame instead of rateGame. Cancel only closes the dialog.
     */
    public void dialog(){
        AlertDialog.Builder a_builder = new AlertDialog.Builder( new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light_Dialog));
            a_builder.setTitle("Friends !");
            a_builder.setMessage("If You like this game, please rate it on Google Play !" +
                    "\nYou can also write a review about the game !   \nBest regards, developer.");

        a_builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setting = getSharedPreferences(RATE, MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("key", true);
                // commit writes synchronously, so the flag is stored before the store page opens.
                editor.commit();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.carlogo"));
                startActivity(intent);
            }
            });
        a_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = a_builder.create();
        alert.show();
    }
   }
