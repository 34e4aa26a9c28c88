/*
 * Shows the today_offer counter rows. The list is attached empty, then Api.loadList fills it and
 * notifies the adapter when a code-200 answer arrives.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.TodayOfferModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.TodayOfferAdapter;

import java.util.ArrayList;

public class TodayOfferActivity extends AppCompatActivity {

    ArrayList<TodayOfferModel> todayOfferModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TodayOfferAdapter adapter = new TodayOfferAdapter(this, todayOfferModelList);
        Api.showList(this, R.layout.activity_list, adapter);
        // Only the stored user_id is posted; the answer's data array gives the rows.
        Api.loadList(this, "today_offer", todayOfferModelList, TodayOfferModel.class, adapter);
    }
}
