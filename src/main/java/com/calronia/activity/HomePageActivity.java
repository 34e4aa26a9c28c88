/*
 * Builds the start screen: a players list filled from the game answer, a button for each wallet
 * screen, and a new match whenever none is stored. The list is attached before the post, so the
 * answer only has to fill it and notify. game_id and the two keys go into static fields that other
 * screens can read. onResume runs on every return, so a finished match is replaced and player
 * colours are redrawn.
 */
package com.calronia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.PlayersModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.PlayersAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * The start: the game's players, and a button for each wallet screen.
 */
public class HomePageActivity extends AppCompatActivity {

    /**
     * Static, so these keep the last game answer for the process; they are null until that answer
     * arrives.
     */
    public static String full_key, ban_key, gameID;
    ArrayList<PlayersModel> playersModelList = new ArrayList<>();
    PlayersAdapter playersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playersAdapter = new PlayersAdapter(this, playersModelList);
        // The adapter must exist before showList attaches it and before the post whose answer
        // notifies it.
        Api.showList(this, R.layout.activity_home_page, playersAdapter);

        openOnClick(R.id.btnMyTeam, MyTeamActivity.class);
        openOnClick(R.id.btnMoreApps, MoreAppsActivity.class);
        openOnClick(R.id.btnMyEarning, MyEarningActivity.class);
        openOnClick(R.id.btnTodayOffer, TodayOfferActivity.class);
        openOnClick(R.id.btnWithdraw, WithdrawActivity.class);
        openOnClick(R.id.btnTransactionHistory, TransactionHistoryActivity.class);

        // Only a code-200 answer reaches here. Players are appended to this screen's list, which
        // starts empty for each new Home.
        Api.post(this, "game", obj -> {
            gameID = obj.getString("game_id");
            full_key = obj.getString("full_key");
            ban_key = obj.getString("ban_key");
            playersModelList.addAll(Api.rows(obj, PlayersModel.class));
            playersAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No match running: start one as saveWinning does, with every player in, as winDialoug leaves them.
        SharedPreferences prefs = getSharedPreferences(SpinActivity1.MY_PREFS_NAME, MODE_PRIVATE);
        // A zero or absent target means no match. A running match, with a non-zero target, keeps
        // its score, balls and wickets.
        if (prefs.getInt("myTarget", 0) == 0) {
            SharedPreferences.Editor editor = prefs.edit();
            // nextInt(42) gives 0 to 41, so the target is 30 to 71; for example, a draw of 12
            // gives 42.
            editor.putInt("myTarget", new Random().nextInt(42) + 30);
            editor.putInt("myScore", 0);
            editor.putInt("myballs", 12);
            editor.commit();
            getSharedPreferences(SpinActivity1.MY_WICKETS, MODE_PRIVATE).edit().clear().commit();
        }
        // A player put out on the spin screen shows red.
        playersAdapter.notifyDataSetChanged();
    }

    private void openOnClick(int id, final Class<?> screen) {
        // Each screen starts as a new activity on top of Home.
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
