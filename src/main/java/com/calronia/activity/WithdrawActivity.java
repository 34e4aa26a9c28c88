/*
 * Builds the withdraw form. withdraw_options fills the spinner's list, and the button posts
 * withdraw_request with the chosen option's redeem value, the mobile number and the amount. The
 * choice is read from that list by the spinner's position, so the options must have loaded before
 * the button is used.
 */
package com.calronia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;

import com.calronia.ModelClasses.WithdrawModel;
import com.calronia.R;
import com.calronia.Utils.Api;
import com.calronia.adapter.SpinnerAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

/**
 * A withdraw request: the chosen option, a mobile number and an amount.
 */
public class WithdrawActivity extends AppCompatActivity {

    /**
     * Shared by the spinner adapter and the click handler; it stays empty until withdraw_options
     * answers.
     */
    ArrayList<WithdrawModel> withdrawModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        final Spinner spinner = findViewById(R.id.spinner);
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(withdrawModelList, this);
        spinner.setAdapter(spinnerAdapter);
        Api.post(this, "withdraw_options", obj -> {
            withdrawModelList.addAll(Api.rows(obj, WithdrawModel.class));
            spinnerAdapter.notifyDataSetChanged();
        });

        final EditText edtMobile = findViewById(R.id.edtMobile);
        final EditText edtAmount = findViewById(R.id.edtAmount);
        // The fields are read at tap time and sent as typed, even when empty. Any check is made by
        // the back end, whose message Api.post shows when the code is not 200.
        findViewById(R.id.btnWithdraw).setOnClickListener(v -> Api.post(this, "withdraw_request",
                obj -> Toasty.success(this, obj.getString("message")).show(),
                // The adapter's getItem gives null: the chosen option is read from the list by position.
                "redeem", withdrawModelList.get(spinner.getSelectedItemPosition()).getRedeem(),
                "mobile", edtMobile.getText().toString(),
                "amount", edtAmount.getText().toString()));
    }
}
