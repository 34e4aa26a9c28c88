/*
 * Lists the user's my_earning rows. The empty list is attached first, and Api.loadList later
 * clears it, fills it and notifies the adapter.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.MyEarningModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.MyEarningAdapter;

import java.util.ArrayList;

public class MyEarningActivity extends AppCompatActivity {

    ArrayList<MyEarningModel> myEarningModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyEarningAdapter adapter = new MyEarningAdapter(this, myEarningModelList);
        Api.showList(this, R.layout.activity_list, adapter);
        // An answer whose code is not 200 shows its message and leaves the list empty.
        Api.loadList(this, "my_earning", myEarningModelList, MyEarningModel.class, adapter);
    }
}
