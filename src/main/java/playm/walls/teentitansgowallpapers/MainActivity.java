/*
 * Presents the home screen of wallpaper cards, routes each tap to its own screen and shows Unity
 * interstitial ads along the way. onCreate first initializes the Unity Ads SDK with GAME_ID and
 * the test flag, then calls loadInterstitial. That method polls once a second until the SDK
 * reports initialized, and only then requests the ad. onCreate then binds the 18 cards and the
 * share button and attaches a listener to each. Each card listener starts its matching Wallpaper
 * activity (card_n opens Wallpapern); when an interstitial is ready, it also shows the ad and
 * requests the next one.
 */
package playm.walls.teentitansgowallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {

    /**
     * One field per card in the layout, with card_n wired to Wallpapern. Adding a card needs a new
     * field, a findViewById call and a listener in onCreate.
     */
    CardView card_1, card_2, card_3, card_4, card_5, card_6, card_7, card_8, card_9;
    CardView card_10, card_11, card_12, card_13, card_14, card_15, card_16, card_17, card_18;
    Button share_btn;

    /**
     * Game identifier passed to UnityAds.initialize in onCreate; it is read only there in this
     * class.
     */
    public String GAME_ID = "YOUR_UNITY_GAME_ID";
    /**
     * Placement id used by every isReady, show and load call in this class, so all 18 cards share
     * one interstitial.
     */
    public String INTERSTITIAL_ID = "InterstitialAd";
    /**
     * Passed as the test-mode argument of UnityAds.initialize; false requests live ads rather than
     * test ads.
     */
    public boolean test = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before loadInterstitial, whose polling ends only once UnityAds.isInitialized
        // returns true.
        UnityAds.initialize(this, GAME_ID, test);
        // If initialization has not finished yet, this returns at once and the load happens on a
        // later retry on the main looper.
        loadInterstitial();

        // Each lookup assumes the layout declares this id as a CardView. A missing id returns null,
        // and the matching setOnClickListener call below then throws NullPointerException.
        card_1 = findViewById(R.id.card_1);
        card_2 = findViewById(R.id.card_2);
        card_3 = findViewById(R.id.card_3);
        card_4 = findViewById(R.id.card_4);
        card_5 = findViewById(R.id.card_5);

        card_6 = findViewById(R.id.card_6);
        card_7 = findViewById(R.id.card_7);
        card_8 = findViewById(R.id.card_8);
        card_9 = findViewById(R.id.card_9);
        card_10 = findViewById(R.id.card_10);

        card_11 = findViewById(R.id.card_11);
        card_12 = findViewById(R.id.card_12);
        card_13 = findViewById(R.id.card_13);
        card_14 = findViewById(R.id.card_14);
        card_15 = findViewById(R.id.card_15);

        card_16 = findViewById(R.id.card_16);
        card_17 = findViewById(R.id.card_17);
        card_18 = findViewById(R.id.card_18);

        // Like the cards, this lookup must resolve to a Button, or the setOnClickListener call
        // below throws.
        share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // ACTION_SEND with type text/plain lets any app that accepts shared text
                    // receive the message.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "share demo");
                    // Subject and body are fixed strings; the body carries the store link followed
                    // by two newlines.
                    String sAux = "Download high quality Wallpapers about Bart" +
                            " in Play Market: https://play.google.com/store/apps/details?id=playm.walls.teentitansgowallpapers&hl=en&gl=USplaym.walls.teentitansgowallpapers\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    // Wrapping the intent in createChooser makes the system show its picker on
                    // every share instead of reusing a default app.
                    startActivity(Intent.createChooser(i, "share by"));
                }
                catch(Exception e)
                {
                    // Any exception thrown while building or launching the share intent ends here
                    // as a short toast. Nothing is logged or rethrown.
                    Toast.makeText(MainActivity.this,"Error occurred", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Every card listener below follows the same three steps: build an explicit intent for its
        // Wallpaper class, start it, then show an interstitial only if one is loaded. For example,
        // tapping card_1 with no ad ready opens Wallpaper1 and nothing else happens.
        card_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_1 = new Intent(MainActivity.this,Wallpaper1.class);
                startActivity(set_bart_1);

                // isReady guards show, so a tap with no loaded ad never waits for one. The new
                // screen has already been started by the time this check runs.
                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    // Requests a fresh ad right after showing one, so the next card tap can find
                    // it ready. isReady was true, so the SDK is initialized and loadInterstitial
                    // loads at once instead of scheduling a retry.
                    loadInterstitial();
                }
            }

        });

        card_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_2 = new Intent(MainActivity.this,Wallpaper2.class);
                startActivity(set_bart_2);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_3 = new Intent(MainActivity.this,Wallpaper3.class);
                startActivity(set_bart_3);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_4 = new Intent(MainActivity.this,Wallpaper4.class);
                startActivity(set_bart_4);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_5 = new Intent(MainActivity.this,Wallpaper5.class);
                startActivity(set_bart_5);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_6 = new Intent(MainActivity.this,Wallpaper6.class);
                startActivity(set_bart_6);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_7 = new Intent(MainActivity.this,Wallpaper7.class);
                startActivity(set_bart_7);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_8 = new Intent(MainActivity.this,Wallpaper8.class);
                startActivity(set_bart_8);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_9 = new Intent(MainActivity.this,Wallpaper9.class);
                startActivity(set_bart_9);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        // Same pattern: card_10 opens Wallpaper10.
        card_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_10 = new Intent(MainActivity.this,Wallpaper10.class);
                startActivity(set_bart_10);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_11 = new Intent(MainActivity.this,Wallpaper11.class);
                startActivity(set_bart_11);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_12 = new Intent(MainActivity.this,Wallpaper12.class);
                startActivity(set_bart_12);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_13 = new Intent(MainActivity.this,Wallpaper13.class);
                startActivity(set_bart_13);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_14 = new Intent(MainActivity.this,Wallpaper14.class);
                startActivity(set_bart_14);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_15 = new Intent(MainActivity.this,Wallpaper15.class);
                startActivity(set_bart_15);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_16 = new Intent(MainActivity.this,Wallpaper16.class);
                startActivity(set_bart_16);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        card_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_17 = new Intent(MainActivity.this,Wallpaper17.class);
                startActivity(set_bart_17);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });

        // Last card: card_18 opens Wallpaper18. A further card would need its own block like this
        // one.
        card_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent set_bart_18 = new Intent(MainActivity.this,Wallpaper18.class);
                startActivity(set_bart_18);

                if (UnityAds.isReady(INTERSTITIAL_ID))
                {
                    UnityAds.show(MainActivity.this, INTERSTITIAL_ID);
                    loadInterstitial();
                }
            }

        });
    }

    /**
     * Called from onCreate and after each shown ad. Each call either loads now or schedules one
     * retry a second later, repeating until the SDK is initialized.
     */
    public void loadInterstitial() {
        // A load is never attempted before initialization; this check runs again on every retry.
        if(UnityAds.isInitialized()) {
            // Asks the SDK to fetch the interstitial for INTERSTITIAL_ID. Completion is not
            // observed here, so readiness is only discovered by the isReady checks in the card
            // listeners.
            UnityAds.load(INTERSTITIAL_ID);
        } else {
            // Handler() binds to the calling thread's looper, which is the main thread when called
            // from onCreate. The check runs again a second later, until the SDK is initialized.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-enters the same check, so an SDK that is still uninitialized gets another
                    // one-second delay. Example: if initialization finishes 2.5 s after onCreate,
                    // the checks at 0, 1 and 2 s reschedule and the check at 3 s loads.
                    loadInterstitial();
                }
            }, 1000);
        }
    }
}
