/*
 * Shows team members in a RecyclerView and lets the user step one level down. Each row shows name,
 * amount, a status label, date and level. Tapping a row's next-level area passes that member's id
 * back to the hosting MyTeamActivity through nextLevelList. For that reason, the context given to
 * the constructor has to be a MyTeamActivity.
 */
package com.calronia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.ModelClasses.MyTeamModel;
import com.calronia.R;
import com.calronia.activity.MyTeamActivity;
import com.facebook.login.widget.ProfilePictureView;

import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ViewHolder>{
    Context context;
    List<MyTeamModel> myTeamModelList;


    public MyTeamAdapter(Context context, List<MyTeamModel> myTeamModelList) {
        this.context=context;
        this.myTeamModelList=myTeamModelList;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_myteam_bg,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener captures this row's model. That way the id sent belongs to
        // the member shown, not to one bound later to the same holder.
        final MyTeamModel model=myTeamModelList.get(position);
        holder.txtName.setText(model.getName());
        holder.txtAmount.setText(model.getAmount());
        // Status "0", "1" and "2" map to labels. Any other value, including null, shows none.
        if (model.getStatus()!=null&&model.getStatus().equals("0")) {
            holder.txtStatus.setText("Pending");
        }else if (model.getStatus()!=null&&model.getStatus().equals("1")){
            holder.txtStatus.setText("Approved");
        }else if (model.getStatus()!=null&&model.getStatus().equals("2")){

            holder.txtStatus.setText("Rejected");
        }else {
            // Clearing is needed because holders are reused; without it, a recycled row would keep
            // an earlier member's label.
            holder.txtStatus.setText("");
        }
        holder.txtDate.setText(model.getDate());
        holder.txtLevel.setText(model.getLevel());
        // A new listener is set on each bind, replacing the previous one on a reused holder.
        holder.cardNextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the id, then hands it to the host activity. The cast throws
                // ClassCastException unless the adapter was built with a MyTeamActivity as its
                // context.
                Log.e(ProfilePictureView.TAG, "onClickUesrId: "+model.getId() );
                ((MyTeamActivity)context).nextLevelList(model.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list, which is held by reference and must not be null.
        return myTeamModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtName,txtAmount,txtStatus,txtDate,txtLevel;
        LinearLayout cardNextLevel;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtName=itemView.findViewById(R.id.txtName);
            txtAmount=itemView.findViewById(R.id.txtAmount);
            txtStatus=itemView.findViewById(R.id.txtStatus);
            txtDate=itemView.findViewById(R.id.txtDate);
            txtLevel=itemView.findViewById(R.id.txtLevel);
            cardNextLevel=itemView.findViewById(R.id.cardNextLevel);

        }
    }

    /**
     * Declares a callback with the same method the row click uses. However, the click code calls
     * nextLevelList on MyTeamActivity directly, not through this type.
     */
    public interface nextLevelData{
        public void nextLevelList(String user_id);
    }
}
