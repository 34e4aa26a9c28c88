/*
 * Lists the back end's more_apps rows. The adapter is attached first over the empty list.
 * Api.loadList then fills that same list and notifies the adapter when a code-200 answer comes.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.MoreAppsModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.MoreAppsAdapter;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity {

    ArrayList<MoreAppsModel> moreAppsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreAppsAdapter adapter = new MoreAppsAdapter(this, moreAppsModelList);
        Api.showList(this, R.layout.activity_list, adapter);
        // No extra fields are passed, so only the stored user_id is posted.
        Api.loadList(this, "more_apps", moreAppsModelList, MoreAppsModel.class, adapter);
    }
}
