/*
 * Lists earning records in a RecyclerView, one row per MyEarningModel from the list passed in.
 * Bind copies remark, amount and creation date into the row as stored, with no formatting or
 * defaults.
 */
package com.calronia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calronia.ModelClasses.MyEarningModel;
import com.calronia.R;

import java.util.List;

public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.ViewHolder>{

    Context context;
    List<MyEarningModel> myEarningModelList;

    public MyEarningAdapter(Context context,List<MyEarningModel> myEarningModelList) {
        this.context=context;
        this.myEarningModelList=myEarningModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_my_earning_bg,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three texts are set on every bind, so a reused holder always shows the current
        // record.
        MyEarningModel model=myEarningModelList.get(position);

        holder.txtRemark.setText(model.getRemark()); //Remark
        holder.txtAmount.setText(model.getAmount()); //Amount

        //Date
        holder.txtDate.setText(model.getCreated_date());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller must notify the adapter after changing it.
        return myEarningModelList.size();
    }

    /**
     * Looks up its three text views once per inflated row, so bind does no view searching.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtRemark,txtAmount,txtDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtRemark=itemView.findViewById(R.id.txtRemark);
            txtAmount=itemView.findViewById(R.id.txtAmount);
            txtDate=itemView.findViewById(R.id.txtDate);

        }
    }
}
