/*
 * Lists a team from my_team, starting with the stored user's own id. The adapter gets this
 * activity as its nextLevelData, and nextLevelList reloads the same list for another member's id.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.MyTeamModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.Utils.SharedPref;
import com.calronia.adapter.MyTeamAdapter;

import java.util.ArrayList;

/**
 * The user's team; a tap on a member shows that member's own team in the same list.
 */
public class MyTeamActivity extends AppCompatActivity implements MyTeamAdapter.nextLevelData {

    ArrayList<MyTeamModel> myTeamModelList = new ArrayList<>();
    MyTeamAdapter myTeamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myTeamAdapter = new MyTeamAdapter(this, myTeamModelList);
        Api.showList(this, R.layout.activity_list, myTeamAdapter);
        nextLevelList(SharedPref.getString(this, SharedPref.ID));
    }

    @Override
    public void nextLevelList(String user_id) {
        // A user_id field overrides the stored id that Api.post puts first. loadList clears the
        // list, so each level replaces the previous one rather than adding to it.
        Api.loadList(this, "my_team", myTeamModelList, MyTeamModel.class, myTeamAdapter, "user_id", user_id);
    }
}
