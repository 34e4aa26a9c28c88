/*
 * Lists the user's transaction_history rows. The empty list is attached first, then Api.loadList
 * replaces its contents with the answer's rows and notifies the adapter.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.calronia.ModelClasses.TransactionHistoryModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.TransactionHistoryAdapter;

import java.util.ArrayList;

public class TransactionHistoryActivity extends AppCompatActivity {

    ArrayList<TransactionHistoryModel> transactionHistoryModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(this, transactionHistoryModelList);
        Api.showList(this, R.layout.activity_list, adapter);
        // The history is loaded once per screen, so a request made since shows only when the
        // screen is opened again.
        Api.loadList(this, "transaction_history", transactionHistoryModelList, TransactionHistoryModel.class, adapter);
    }
}
