/*
 * Supplies spinner rows, one per WithdrawModel, each showing that entry's redeem text. Each
 * getView call inflates a fresh row and ignores convertView, so no row view is reused between
 * calls.
 */
package com.calronia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calronia.ModelClasses.WithdrawModel;
import com.calronia.R;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<WithdrawModel> withdrawModelList;

    public SpinnerAdapter(ArrayList<WithdrawModel> withdrawModelList, Context context) {
        this.context=context;
        this.withdrawModelList=withdrawModelList;
    }

    @Override
    public int getCount() {
        return withdrawModelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so code needing the selected entry must index the list
        // itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the row root's layout params are not applied.
        @SuppressLint("ViewHolder") View view=inflater.inflate(R.layout.custome_spinner_background,null);
        TextView txtIGetwayName=view.findViewById(R.id.txtIGetwayName);
        txtIGetwayName.setText(withdrawModelList.get(position).getRedeem());
        return view;
    }
}
