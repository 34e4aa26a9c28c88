/*
 * Shows a list of app entries in a RecyclerView, one row per MoreAppsModel in the list passed in.
 * Each holder inflates one row. Bind then fills it with an icon fetched by Picasso, the app name
 * and an amount label. Tapping the row's download area opens DetailPageActivity with the entry's
 * fields as extras.
 */
package com.calronia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.ModelClasses.MoreAppsModel;
import com.calronia.R;
import com.calronia.activity.DetailPageActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference, not copied, so the caller must notify the adapter after changing the
     * list.
     */
    List<MoreAppsModel> moreAppsModelList;

    public MoreAppsAdapter(Context context, List<MoreAppsModel> moreAppsModelList) {
        this.context = context;
        this.moreAppsModelList=moreAppsModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_more_apps_bg,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Final so the click listener can read this row's model after bind returns. The image is
        // the stored file name appended to a fixed upload address, and if loading fails the app
        // icon is shown instead.
        final MoreAppsModel model=moreAppsModelList.get(position);

        //loading
        Picasso.with(context)
                .load("https://wallet-backend.example/EBM_PTJ/upload/"+model.getImage())
                .error(R.drawable.appicon)
                .into(holder.imgAppIcon);

        //application name
        holder.txtAppName.setText(model.getAppName());

        // Both branches set the text, so a recycled row never keeps an earlier amount. A null
        // amount and "" both fall back to the zero label.
        if (model.getAmount()!=null&&!model.getAmount().equals("")){
            //Amount
            holder.txtAmount.setText(model.getAmount());
        }else {
            holder.txtAmount.setText("Earn Rs.0");
        }





        // Each bind replaces the listener, so a reused holder opens the entry it currently shows,
        // not an older one.
        holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DetailPageActivity.class);
                intent.putExtra("description",model.getDescription());
                intent.putExtra("title",model.getAppName());
                // Only the image file name is passed, not the full address used to load the icon.
                intent.putExtra("image",model.getImage());
                intent.putExtra("url",model.getUrl());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return moreAppsModelList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppIcon;
        TextView txtAppName,txtAmount;
        LinearLayout downloadLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAppIcon=itemView.findViewById(R.id.imgAppIcon);
            txtAppName=itemView.findViewById(R.id.txtAppName);
            txtAmount=itemView.findViewById(R.id.txtAmount);
            downloadLayout=itemView.findViewById(R.id.downloadLayout);
        }
    }
}
