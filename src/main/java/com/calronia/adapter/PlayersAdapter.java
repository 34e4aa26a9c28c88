/*
 * Lists players in a RecyclerView and starts SpinActivity1 for a player who is not yet out. Out
 * status lives in the private "MyWickets" preferences. A player counts as out when the value
 * stored under his number equals that number. Bind colours such a row red, and the click handler
 * checks again, so a player marked out after binding is still refused with an error toast.
 */
package com.calronia.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronia.ModelClasses.PlayersModel;
import com.calronia.R;
import com.calronia.activity.SpinActivity1;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder>{
    Context context;
    List<PlayersModel> playersModelList;
    /**
     * Name of the preferences file read by holder creation, bind and the click check. Being public
     * and static, code elsewhere can open the same file by this name.
     */
    public static String MY_WICKETS= "MyWickets";

    public PlayersAdapter(Context context, List<PlayersModel> playersModelList) {
        this.context=context;
        this.playersModelList=playersModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.playeradapter,parent,false);
        // Each holder creation clears "playerout" with a blocking commit. Per-player out flags use
        // other keys and are not cleared here.
        SharedPreferences myWickets = context.getSharedPreferences(MY_WICKETS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=myWickets.edit();
        editor.putString("playerout","");
        editor.commit();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

// Any exception while binding is only printed, and the row keeps what an earlier bind left.
// A player with no number is never taken as out.
try {

        final PlayersModel model=playersModelList.get(position);
        holder.txtPlayerName.setText(model.getPlayername());
        holder.txtNumber.setText(model.getSrno());

        // a player marked out is stored under his own number
        SharedPreferences myWickets = context.getSharedPreferences(MY_WICKETS, Context.MODE_PRIVATE);
        // Example: for number "7", a stored "7" means out. A stored "", which is also the default
        // when the key is missing, or any other value means not out.
        String playerOut=myWickets.getString(model.getSrno(),"");
        if (playerOut.equals(model.getSrno())){
            holder.lnrday.setBackgroundResource(R.color.red);
        }else {
            // Both branches set a background, so a recycled row always shows its current player's
            // state.
            holder.lnrday.setBackgroundResource(R.drawable.button_bg2);
        }

        holder.lnrday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences myWickets = context.getSharedPreferences(MY_WICKETS, Context.MODE_PRIVATE);
                // Read again at click time instead of reusing the bind result, since the stored
                // value may have changed while the row stayed on screen.
                String playerOut=myWickets.getString(model.getSrno(),"");

                if (playerOut.equals(model.getSrno())){
                    Toasty.error(context, " Opps!Player is Already Out").show();
                    // Repaints red in case the row was bound before the player was marked out.
                    holder.lnrday.setBackgroundResource(R.color.red);
                }else {

                    Intent intent=new Intent(context, SpinActivity1.class);

                    // The engid value goes as "id" and the player's number as "playerID".
                    intent.putExtra("id",model.getEngid());
                    intent.putExtra("playerID",model.getSrno());  //playerID
                    intent.putExtra("playername",model.getPlayername());

                    context.startActivity(intent);
                }
            }
        });
}catch (Exception e){
    e.printStackTrace();
}

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list, held by reference.
        return playersModelList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtNumber,txtPlayerName;
        public LinearLayout lnrday;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtNumber=itemView.findViewById(R.id.txtNumber);
            txtPlayerName=itemView.findViewById(R.id.txtPlayerName);
            lnrday=itemView.findViewById(R.id.lnrday);
        }
    }
}
