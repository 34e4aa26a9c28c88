/*
 * A cricket-themed spin-wheel game screen. Tapping the spin image turns a roulette image by a
 * random number of 30-degree steps. The stopping offset is then mapped to an outcome code that
 * adds runs, records a wicket or uses up a ball. Target, score and balls left live in the
 * "MyPrefsFile" preferences and are re-read and committed around every outcome, while wickets go
 * to a separate preferences file keyed by player id. Scoring outcomes are posted to a score-log
 * endpoint, and reaching the target opens a win dialog that posts the result and stores a fresh
 * game. Banner and interstitial ads are loaded on each resume.
 */
package com.calronia.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.Utils.Constants;
import com.calronia.Utils.SharedPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that runs one ball-by-ball spin session for the player named in the launching intent;
 * its fields are shared between click handlers, animation callbacks, ad callbacks and network
 * responses, all on the main thread.
 */
public class SpinActivity1 extends AppCompatActivity {

    /**
     * txt_totalspins shows "target / score" and txt_totalremaining shows the balls left; both are
     * rewritten after outcomes from values just committed to preferences.
     */
    TextView txt_totalspins, txt_totalremaining;
    ImageView img_Back,img_roulette;
    /**
     * Twelve angle intervals built in onCreate; entry i pairs with outcomes[i], so both must keep
     * the same length and order.
     */
    ArrayList<Model> deg_range;

    /**
     * Scratch accumulator used only while filling sectorStart in onCreate.
     */
    float angle;
    TextView txtPlayerName1;
    Dialog dialog;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Stays 0 during play; onBackPressed sets it to 1 so that closing the interstitial finishes
     * the activity instead of evaluating a spin.
     */
    int type = 0;
    ProgressDialog progressDialog;
    /**
     * Name of the preferences file where each out player's id is stored under its own key;
     * winDialoug clears the whole file.
     */
    public static String MY_WICKETS = "MyWickets";
   /**
    * Taken from the "playerID" intent extra and used both as the wicket key and as the player_id
    * posted by scoreLog.
    */
   String playerID;
    /**
     * Boundary angles in degrees; after onCreate it holds -15, 15, 45, 75 … 315.
     */
    Float sectorStart[];
    /**
     * Landing offset of the latest spin, always one of 0, 30 … 330, read later by the animation
     * end callback and by the interstitial close callback.
     */
    int randPosition;
    public InterstitialAd mInterstitialAd;
    /**
     * Outcome code for each deg_range entry; getCurrentItem branches on these values, so changing
     * one changes what that sector scores.
     */
    int outcomes[];
    FrameLayout ad_layout_One, ad_layout_two;

    TextView txtClickHere;

    /**
     * Setup order matters: the spin listener is registered first, but the roulette image, angle
     * table and ad listener are built inside the try block, so an exception there prints a trace
     * and leaves the rest of the setup undone.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        txtClickHere=findViewById(R.id.txtClickHere);


        Intent intent = getIntent();
        playerID = intent.getStringExtra("playerID");

        img_Back = findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtPlayerName1 = findViewById(R.id.txtPlayerName1);
        String playerName = intent.getStringExtra("playername");
         txtPlayerName1.setText(playerName);



        ImageView spin = findViewById(R.id.imgspin);
        // The ball count is re-read from preferences on every tap, so a game whose balls reached 0
        // cannot spin again until new values are written.
        spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                int myBalls = prefs.getInt("myballs", 0);
                if (myBalls > 0) {
                    Spin(img_roulette);
                } else {
                    Toasty.error(SpinActivity1.this,"Balls Finish Match Over\nTry Again Later").show();
                }
            }
        });

        try {


            type = 0;
            img_roulette = findViewById(R.id.img_roulette);
            txt_totalspins = findViewById(R.id.txt_totalspins);

            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            int myWanted = prefs.getInt("myTarget", 0);
            int myScore = prefs.getInt("myScore", 0);
            int myTotalBall = prefs.getInt("myballs", 0);

            // Target comes first, so with target 45 and score 12 the label reads "45 / 12".
            txt_totalspins.setText(myWanted + " / " + myScore);

            txt_totalremaining = findViewById(R.id.txt_totalremaining);
            // Only the leading count comes from preferences; the rest of the label is fixed text
            // until the first ball replaces it with "N Ball Remaining".
            txt_totalremaining.setText(myTotalBall + " Ball / 2 Over");
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait.....");
            progressDialog.setCancelable(true);

            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id is a static value read from HomePageActivity; when it is null no unit
            // id is set on the interstitial.
            if (HomePageActivity.full_key != "") {
                if (HomePageActivity.full_key != null) {
                    mInterstitialAd.setAdUnitId(HomePageActivity.full_key);
                }
            }
            deg_range = new ArrayList<>();
            // Pairing with deg_range gives: offset 0 → 1, 30 → 12, 60 → 11, 90 → 10, 120 → 9, 150
            // → 8, 180 → 7, 210 → 6, 240 → 5, 270 → 4, 300 → 3, 330 → 2.
            outcomes = new int[]{1, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
            img_roulette = findViewById(R.id.img_roulette);

            sectorStart = new Float[12];
            // The first sector straddles 0 degrees, so it starts at -15 and the landing offset 0
            // falls in its middle.
            sectorStart[0] = -15.0f;
            sectorStart[1] = 15.0f;

            angle = 45.0f;
            // Fills indexes 2 to 11 with 45, 75 … 315, each 30 degrees past the previous one.
            for (int i = 2; i < 12; i++) {
                sectorStart[i] = angle;
                angle = angle + 30.0f;
            }

            // Builds 11 intervals from neighbouring boundaries, from [-15, 15] up to [285, 315].
            for (int i = 0; i < sectorStart.length - 1; i++) {
                Model model = new Model();
                model.setStartno(sectorStart[i]);
                model.setEndno(sectorStart[i + 1]);
                deg_range.add(model);
            }

            // The twelfth interval is added by hand because sectorStart has no 345 entry; without
            // it an offset of 330 would match nothing.
            Model model = new Model();
            model.setStartno(315.00f);
            model.setEndno(345.00f);
            deg_range.add(model);

            ad_layout_One = findViewById(R.id.ad_layout_One);

            ad_layout_two = findViewById(R.id.ad_layout_two);
            // Closing the interstitial either ends the screen (after a back press, type 1) or
            // evaluates the stored randPosition as a spin result.
            mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (type == 1) {
                            finish();
                        } else {
                            getCurrentItem(randPosition);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates a new smart banner and appends it to ad_layout_One. It is called from every
     * onResume, so each resume adds another AdView to the container. The loaded callback dismisses
     * progressDialog, the same instance that scoreLog and saveWinning show.
     */
    public void bannerAddOne() {
        try {
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(HomePageActivity.ban_key);
            ad_layout_One.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("TAG", "onAdLoaded: LOaded 1");
                    progressDialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as bannerAddOne but targets ad_layout_two; its load also dismisses the shared
     * progressDialog.
     */
    public void bannerAddTwo() {
        try {
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(HomePageActivity.ban_key);
            ad_layout_two.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("TAG", "onAdLoaded: LOaded 2");
                    progressDialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

  ///Main logic
    private void Spin(ImageView imageView) {
        // Each call animates the rotation from 0f, so the image jumps back to its starting angle
        // before turning. It adds 5 to 8 full turns plus the random offset, and the result is read
        // from randPosition rather than from the view's final rotation.
        try {
            //The random rotation from 0 to 330 (0,30,60 angles ...)
            int rand_angle = new Random().nextInt(12) * 30;
            // Kept in a field because the animation and ad callbacks run later and must see the
            // same offset.
            randPosition = rand_angle;
            // nextInt(4) gives 0 to 3, so the wheel makes 5 to 8 full turns.
            int scroll = new Random().nextInt(4) + 5;

            //For minumum 5 scrolls.
            //5*360+random_oldDegrees
            final int desired_angle = (scroll * 360) + rand_angle;
            // Example: 6 turns and offset 90 give 2250 degrees over 6*3000 + 90*8 = 18720 ms;
            // durations range from 15000 ms up to 8*3000 + 330*8 = 26640 ms.
            long totaltime = (scroll * 3000) + (rand_angle * 8);
            // Rotation animation
            ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", 0f, desired_angle);
            rotation.setDuration(totaltime);
            // Decelerating makes the wheel slow down and settle on the offset instead of stopping
            // abruptly.
            rotation.setInterpolator(new DecelerateInterpolator());

            rotation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Disabling the spin image while turning stops a second tap from starting
                    // another animation and overwriting randPosition before this result is
                    // applied.
                    findViewById(R.id.imgspin).setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    findViewById(R.id.imgspin).setEnabled(true);
                    // The button is enabled again before scoring. getCurrentItem may call finish
                    // or show dialogs, and these come after the view is usable again.
                    getCurrentItem(randPosition);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            rotation.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // Find the prize for the landed angle
    public void getCurrentItem(int oldDegrees) {
        // Finds the deg_range interval that strictly contains the offset and applies its outcome
        // code. It updates score and balls in preferences and refreshes the labels. Scoring codes
        // are posted through scoreLog and each code gets a result dialog. scoreCheck then decides
        // whether the game is won or lost.
        try {
            // With offsets in steps of 30 only 0 meets this test. It shows an extra toast, and the
            // loop below still processes 0 through the [-15, 15] interval.
            if (oldDegrees > 345 || oldDegrees < 15) {
                Toasty.success(this, String.valueOf(outcomes[0])).show();
            }
                // The bounds are odd multiples of 15 and the offsets are multiples of 30, so
                // exactly one interval matches each offset; a value equal to a bound would match
                // none.
                for (int i = 0; i < deg_range.size(); i++) {
                    if (oldDegrees > deg_range.get(i).getStartno() && oldDegrees < deg_range.get(i).getEndno()) {
                        try {
                            if (outcomes[i] == 0) {

                                Toast.makeText(SpinActivity1.this, "Dead Ball", Toast.LENGTH_SHORT).show();
                            }
                            // These codes add their own value as runs. The score is read,
                            // increased, committed synchronously and then logged; for example
                            // score 20 with code 4 becomes 24 and sends "4".
                            if (outcomes[i] == 1 || outcomes[i] == 2 || outcomes[i] == 3 || outcomes[i] == 4  || outcomes[i] ==  6) {

                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                myScore = myScore + outcomes[i];
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putInt("myScore", myScore);
                                editor.commit();
                                scoreLog("" + outcomes[i]);

                                if (outcomes[i] == 1) {
                                    runDilog(1);

                                } else if (outcomes[i] == 2) {
                                    runDilog(2);

                                }else if (outcomes[i] == 3) {
                                    runDilog(3);
                                }else if (outcomes[i] == 4) {
                                    runDilog(4);
                                }else if (outcomes[i] == 6) {
                                    runDilog(6);
                                }
                            }

                            // Code 5 credits 2 runs and shows the two-run image.
                            if (outcomes[i] == 5) {

                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                myScore = myScore + 2;
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putInt("myScore", myScore);
                                editor.commit();
                                scoreLog("2");
                                runDilog(2);
                            }

                            // Codes 7 and 8 add one run and show the wide-ball or no-ball image.
                            // They are excluded from the ball-consuming block below, so the ball
                            // count stays the same.
                            if (outcomes[i] == 7 || outcomes[i] == 8) {


                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                int myWanted = prefs.getInt("myTarget", 0);
                                myScore = myScore + 1;
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putInt("myScore", myScore);
                                editor.commit();

                                if (outcomes[i] == 7) {

                                    runDilog(7);
                                }

                                if (outcomes[i] == 8) {

                                    runDilog(8);
                                }

                                txt_totalspins.setText(myWanted + " / " + myScore);
                                scoreLog("1");

                            }

                            // Code 9 records a wicket by storing playerID under its own key and
                            // leaves the score alone. Its dialog finishes the activity when
                            // dismissed.
                            if (outcomes[i] == 9) {
                                SharedPreferences.Editor editor = getSharedPreferences(MY_WICKETS, MODE_PRIVATE).edit();
                               editor.putString(playerID,playerID);
                                editor.commit();
                                runDilog(9);

                            }

                            // Code 10 credits 4 runs and reuses the four-run image through dialog
                            // code 10.
                            if (outcomes[i] == 10) {

                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                myScore = myScore + 4;
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putInt("myScore", myScore);
                                editor.commit();
                                scoreLog("4");

                                runDilog(10);
                            }

                            // Code 11 records the wicket exactly like code 9 but shows the out
                            // image.
                            if (outcomes[i] == 11) {

                                SharedPreferences.Editor editor = getSharedPreferences(MY_WICKETS, MODE_PRIVATE).edit();

                                editor.putString(playerID,playerID);
                                editor.commit();
                                 runDilog(11);

                            }
                            // Code 12 credits a single run and shows the one-run image.
                            if (outcomes[i] == 12) {

                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                myScore = myScore + 1;
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putInt("myScore", myScore);
                                editor.commit();
                                scoreLog("1");

                                runDilog(1);
                            }



                            // Every code other than 7 and 8 uses one ball. The score is re-read
                            // here so the label shows the total committed above. For example, 5
                            // balls left become 4 and the label reads "4 Ball Remaining".
                            if (outcomes[i] != 7 && outcomes[i] != 8) {

                                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                                int myScore = prefs.getInt("myScore", 0);

                                int myWanted = prefs.getInt("myTarget", 0);
                                int myBalls = prefs.getInt("myballs", 0);

                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

                                txt_totalspins.setText(myWanted + " / " + myScore);
                                myBalls = myBalls - 1;
                                txt_totalremaining.setText(myBalls + " Ball Remaining");
                                editor.putInt("myScore", myScore);
                                editor.putInt("myballs", myBalls);
                                editor.commit();

                                if (outcomes[i] == 7) {

                                    runDilog(7);
                                }

                                if (outcomes[i] == 8) {

                                    runDilog(8);
                                }


                            }
                            // Runs after every matched outcome, wickets included, so the last ball
                            // can still trigger a win or a loss.
                            scoreCheck();
                        }
                        catch (Exception e) {
                            // Any exception while applying an outcome starts a new spin with a
                            // fresh random offset instead of leaving the ball unresolved.
                            Spin(img_roulette);
                        }
                    }
                }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Each resume pings the wheel endpoint, appends two new banners and requests a new
     * interstitial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCount();
        bannerAddOne();
        bannerAddTwo();
        loadFullScreenAd();

    }


    /**
     * Reads the committed state. Score at or above target opens the win dialog. Score below target
     * with no balls left is a loss: it shows dialog code 12, which has no image branch in
     * runDilog, zeroes target, score and balls, and finishes. The two tests exclude each other;
     * with no stored target (0), any outcome counts as a win.
     */
    private void scoreCheck() {

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        int myScore = prefs.getInt("myScore", 0);
        int myWanted = prefs.getInt("myTarget", 0);
        int myBalls = prefs.getInt("myballs", 0);
        if (myScore >= myWanted) {

            winDialoug("");
        }

        if (myScore < myWanted) {
            if (myBalls < 1) {
                runDilog(12);
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putInt("myTarget", 0);
                editor.putInt("myScore", 0);
                editor.putInt("myballs", 0);
                editor.commit();
                finish();
            }
        }
    }

    /**
     * Posts the user id to the wheel endpoint. A 200 code is only logged, and any other code shows
     * the server message as an info toast. Game state is not changed by the response, and parse or
     * network errors are only logged.
     */
    private void getCount() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/PPL/api1/wheel",
                it -> {
                    try {
                        JSONObject obj = new JSONObject(it);
                        final int code = obj.getInt("code");
                        String message = obj.getString("message");

                        if (code == 200) {
                            Log.e("TAG", "onResponseCode: "+code );

                        } else {
                            Toasty.info(SpinActivity1.this, message).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("TAG", "onResponseERrro: "+e.getMessage() );
                    }

                },

                it -> {
                    Log.e("TAG", "onErrorResponse: "+it.getMessage() );
                }) {

            // The only form field is the stored user id.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("UserId", SharedPref.getString(SpinActivity1.this, SharedPref.ID));
                return params;
            }

            // Sends Basic authorization built from the fixed username and password strings, plus
            // the token constant and the stored device identifier.
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<>();
                String creds = String.format("%s:%s", "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                params.put("Authorization", auth);
                params.put("token", Constants.TOKEN1);
                params.put("IMEI", SharedPref.getEMEI(SpinActivity1.this));

                return params;
            }

        };
        RequestQueue requestQueue = Api.queue(this);
        requestQueue.add(stringRequest);
        // Retry policy of a 30-second initial timeout, one retry and a backoff multiplier of 1.0,
        // applied to the request just queued.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    /**
     * Shows the result dialog for an outcome code by picking the image resource that matches the
     * code. Codes without a branch, such as 12, keep whatever image the runs layout defines. The
     * dialog is rebuilt on every call and is not stored in the dialog field.
     */
    public void runDilog(int runs) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");

        dialog.setContentView(R.layout.runs);
        dialog.setCancelable(false);

        ImageView runsImage = dialog.findViewById(R.id.goProDialogImage);

        if (runs == 1) {
            runsImage.setImageResource(R.drawable.onerun);

        }
        if (runs == 2) {
            runsImage.setImageResource(R.drawable.tworun);

        }
        if (runs == 3) {
            runsImage.setImageResource(R.drawable.threerun);

        }
        if (runs == 4) {
            runsImage.setImageResource(R.drawable.fourrun);

        }
        if (runs == 5) {
            runsImage.setImageResource(R.drawable.tworun);
        }

        if (runs == 6) {
            runsImage.setImageResource(R.drawable.six);
        }

        if (runs == 7) {
            runsImage.setImageResource(R.drawable.wideball);
        }

        if (runs == 8) {
            runsImage.setImageResource(R.drawable.noball);
        }

        if (runs == 9) {
            runsImage.setImageResource(R.drawable.lbw);
        }

        if (runs == 10) {
            runsImage.setImageResource(R.drawable.fourrun);
        }

        if (runs == 11) {
            runsImage.setImageResource(R.drawable.out);
        }

        // the out player's screen closes once his dialog does
        if (runs == 9 || runs == 11) {
            // Any dismissal, including an outside touch, ends this activity.
            dialog.setOnDismissListener(d -> finish());
        }

        dialog.show();
        // Back is disabled by setCancelable(false) above, while touching outside the dialog closes
        // it.
        dialog.setCanceledOnTouchOutside(true);
        // The window layout is set after show so the dialog spans the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The OK button goes through onBackPressed, so a loaded interstitial is shown before the
     * screen closes.
     */
    public void completedAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpinActivity1.this);
        alertDialogBuilder.setMessage("Congratulation You Completed Your Spin Task. Now Please Complete Today's Task.");

        //set positive button
        alertDialogBuilder.setPositiveButton("OK",
                (dialog, which) -> {
                    onBackPressed();
                });
        alertDialogBuilder.setCancelable(false);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Stores the dialog in the field so the button handler can cancel it. An amount of "0" hides
     * the image and shows the lost-credit text; any other value, including what scoreCheck passes,
     * shows the wallet text.
     */
    public void winDialoug(String amount) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.win_dialoug_activity);
        TextView msg = dialog.findViewById(R.id.txtCongoAmount);
        ImageView imageView = dialog.findViewById(R.id.imgCongo);

        if (amount != null && amount.equals("0")) {
            imageView.setVisibility(View.GONE);
            msg.setText("Oops! You lost your wallet credit. ");
        } else {
            msg.setText("Your Amount Added In Wallet.");

        }


        Button btnSubmit = dialog.findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: wickets are cleared and score and target are read before
                // saveWinning runs, because its response handler overwrites them. Home is then
                // started and finishAffinity closes this task's activities while the request is
                // still pending.
                dialog.cancel();

                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

                SharedPreferences.Editor editor = getSharedPreferences(MY_WICKETS, MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();

                int myScore = prefs.getInt("myScore", 0);
                int myWanted = prefs.getInt("myTarget", 0);

                // Values are passed by value and captured for getParams, so the later preference
                // reset does not change what is posted.
                saveWinning(myScore, myWanted);
                Intent intent = new Intent(SpinActivity1.this,HomePageActivity.class);
                startActivity(intent);
                finishAffinity();

            }
        });

        // The win dialog can only be left through its button, which always runs the
        // save-and-return sequence.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Marks the exit so the interstitial close handler finishes the activity; without a loaded ad
     * the normal back behaviour runs at once.
     */
    @Override
    public void onBackPressed() {
        type = 1;
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests a new interstitial on every resume whenever the object exists.
     */
    private void loadFullScreenAd() {
        if (mInterstitialAd != null) {
            if (!mInterstitialAd.equals("")) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Restarts this screen with the same intent, including the player extras, with enter and exit
     * animations turned off.
     */
    public void refreshActivity()
    {
        finish();
        overridePendingTransition(0,0);
        startActivity(getIntent());
        overridePendingTransition(0,0);
    }

    /**
     * One wheel sector as a pair of angle bounds in degrees. The bounds are boxed Floats, so
     * comparisons unbox them, and an unset bound would throw inside getCurrentItem's try block.
     */
    public class Model {
        Float startno;

        public Float getStartno() {
            return startno;
        }

        public void setStartno(Float startno) {
            this.startno = startno;
        }

        public Float getEndno() {
            return endno;
        }

        public void setEndno(Float endno) {
            this.endno = endno;
        }

        Float endno;
    }

      /**
       * Shows the wait dialog and refreshes the target/score label from preferences, which already
       * hold the committed score. It then posts the credited runs ("1", "2", "4" or "6") with
       * user, player and game ids. Whatever the parsed response, the dialog is dismissed; a
       * network error also shows a toast. Wickets never reach this method.
       */
      @SuppressLint("SetTextI18n")
    private void scoreLog(String score) {
        progressDialog.setMessage("Please Wait.....");
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        int myScore = prefs.getInt("myScore", 0);
        int myWanted = prefs.getInt("myTarget", 0);
        txt_totalspins.setText(myWanted + " / " + myScore );

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/PPL/api1/Players/score_log",
                it -> {
                    try {
                        JSONObject jsonObject = new JSONObject(it);
                        String message=jsonObject.getString("message");
                        String code=jsonObject.getString("code");
                        if (code.equalsIgnoreCase("200")){

                        }
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                },
                it -> {
                    progressDialog.dismiss();
                    Toast.makeText(SpinActivity1.this, "There may be server error or Internet connection", Toast.LENGTH_SHORT).show();

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", SharedPref.getString(SpinActivity1.this, SharedPref.ID));
                params.put("score", score);
                params.put("player_id", playerID);
                params.put("game_id", HomePageActivity.gameID);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                String creds = String.format("%s:%s", "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                params.put("Authorization", auth);
                params.put("token", Constants.TOKEN1);
                params.put("IMEI", SharedPref.getEMEI(SpinActivity1.this));

                return params;
            }
        };

        RequestQueue requestQueue = Api.queue(this);
        requestQueue.add(stringRequest);
        // A 40-second initial timeout with one retry, longer than the wheel ping.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1.0f));
    }

    /**
     * Posts final score, target and game id. Codes 200 and 400 zero the state and toast the server
     * message; other codes show an error toast. After any parsable response a fresh game is then
     * stored and the activity finishes. A JSON or network failure only dismisses the dialog and
     * leaves preferences unchanged.
     */
    private void saveWinning(final int myScore, final int myWanted) {
        progressDialog.setMessage("Please Wait.....");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/PPL/api1/Players/Save_wining_amt",
                it -> {
                    Log.e("TAG", "onResponseSuccess: "+it );
                    try {
                        JSONObject jsonObject = new JSONObject(it);
                        String message=jsonObject.getString("message");
                        String code=jsonObject.getString("code");
                        if (code.equalsIgnoreCase("200")){
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                            editor.putInt("myTarget", 0);
                            editor.putInt("myScore", 0);
                            editor.putInt("myballs", 0);
                            editor.commit();
                            // Inside the lambda, this still refers to the activity, so it serves
                            // as the toast context.
                            Toast.makeText(this,message,Toast.LENGTH_SHORT).show();

                        }else if (code.equalsIgnoreCase("400")){
                            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                            editor.putInt("myTarget", 0);
                            editor.putInt("myScore", 0);
                            editor.putInt("myballs", 0);
                            editor.commit();
                            Toasty.error(this,message).show();

                        }
                        else {

                            Toasty.error(this,"Response not found").show();
                        }
                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                        // nextInt(42) yields 0 to 41, so the new target lies between 30 and 71;
                        // for example 17 gives a target of 47. This write follows the zeroing
                        // above in the same handler, so the stored state always ends as a new
                        // 12-ball game.
                        editor.putInt("myTarget", new Random().nextInt(42) + 30);
                        editor.putInt("myScore", 0);
                                                editor.putInt("myballs", 12);
                        editor.commit();
                        progressDialog.dismiss();
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                },
                it -> {
                    progressDialog.dismiss();
                    Toast.makeText(SpinActivity1.this, "There may be server error or Internet connection", Toast.LENGTH_SHORT).show();

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", SharedPref.getString(SpinActivity1.this, SharedPref.ID));

                params.put("score", "" + myScore );
                params.put("target_Score", "" + myWanted);
                params.put("game_id", HomePageActivity.gameID);
                Log.e("TAG", "getParamsValie: "+myScore+" "+myWanted+" "+HomePageActivity.gameID );
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                String creds = String.format("%s:%s", "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                params.put("Authorization", auth);
                params.put("token", Constants.TOKEN1);
                params.put("IMEI", SharedPref.getEMEI(SpinActivity1.this));

                return params;
            }
        };

        RequestQueue requestQueue = Api.queue(this);
        requestQueue.add(stringRequest);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1.0f));
    }

}
