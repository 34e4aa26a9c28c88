/*
 * Lists transaction history entries in a RecyclerView, one row per TransactionHistoryModel. Bind
 * copies the redeem text, amount, mobile number and added date straight into text views, and turns
 * the status into a label.
 */
package com.calronia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calronia.ModelClasses.TransactionHistoryModel;
import com.calronia.R;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>{
    Context context;
    List<TransactionHistoryModel> transactionHistoryModelList;

    public TransactionHistoryAdapter(Context context,List<TransactionHistoryModel> transactionHistoryModelList) {
        this.context=context;
        this.transactionHistoryModelList=transactionHistoryModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_transaction_history_bg,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each bind sets all five text views, so a reused holder shows nothing from an earlier
        // entry.
        final TransactionHistoryModel model=transactionHistoryModelList.get(position);
        holder.txtRedeem.setText(model.getRedeem());
        holder.txtAmount.setText(model.getAmount());
        holder.txtMobileNo.setText(model.getMobile());
        holder.txtDate.setText(model.getAdded_date());
        // Only "0" is turned into a label, "Pending". Any other status, for example "1", is shown
        // exactly as stored, and a null status also takes the else branch.
        if(model.getStatus()!=null&&model.getStatus().equals("0")){
            holder.txtStatus.setText("Pending");
        }else {
            holder.txtStatus.setText(model.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // Counts entries in the caller's list, which is held by reference and must not be null.
        return transactionHistoryModelList.size();
    }

    /**
     * Finds the five text views once per inflated row, so bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtRedeem,txtAmount,txtMobileNo,txtDate,txtStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtRedeem=itemView.findViewById(R.id.txtRedeem);
            txtAmount=itemView.findViewById(R.id.txtAmount);
            txtMobileNo=itemView.findViewById(R.id.txtMobileNo);
            txtDate=itemView.findViewById(R.id.txtDate);
            txtStatus=itemView.findViewById(R.id.txtStatus);
        }
    }
}
