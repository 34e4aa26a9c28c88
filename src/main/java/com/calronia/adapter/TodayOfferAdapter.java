/*
 * Shows today's offer rows in a RecyclerView, one per TodayOfferModel. Bind copies three model
 * values into the row's text views. Each card also gets a click listener whose body is empty.
 */
package com.calronia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calronia.ModelClasses.TodayOfferModel;
import com.calronia.R;

import java.util.List;

public class TodayOfferAdapter extends RecyclerView.Adapter<TodayOfferAdapter.ViewHolder> {
    Context context;
    List<TodayOfferModel> todayOfferModelList;

    public TodayOfferAdapter(Context context, List<TodayOfferModel> todayOfferModelList) {
        this.context = context;
        this.todayOfferModelList = todayOfferModelList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_today_offer_bg,parent,false);
        // Returns the nested holder type, the same class the adapter is declared with.
        return new TodayOfferAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TodayOfferModel model=todayOfferModelList.get(position);
        // The impression value goes into txtAmount and the full-screen click value into
        // txtAppName. Keep this mapping in mind when changing the layout or the model.
        holder.txtAmount.setText(model.getFullscreen_impression());
        holder.txtAppName.setText(model.getFullscreen_click());
        holder.txtClick.setText(model.getClick());
        // Setting a listener makes the card clickable, but the handler runs no code, so a tap does
        // nothing.
        holder.card_todayTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size is read on each call from the caller's list, which is held by reference and must
        // not be null.
        return todayOfferModelList.size();
    }

    /**
     * Holds the three text views and the card, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtAmount,txtAppName,txtClick;
        CardView card_todayTask;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtAmount=itemView.findViewById(R.id.txtAmount);
            txtAppName=itemView.findViewById(R.id.txtAppName);
            txtClick=itemView.findViewById(R.id.txtClick);
            card_todayTask=itemView.findViewById(R.id.card_todayTask);
        }
    }

}
