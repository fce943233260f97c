/*
 * Shows a fixed grid of sixteen boss portraits and, when one is tapped, fills the shared boss
 * panel of ProvinceBoss with that boss's name, stats, rewards and vote tally. Each position is
 * turned into a boss by getTitle and into a portrait by getImage, and both switches use the same
 * order. getStats and getRewards read the boss's numbers from DataBoss through getTitle. The click
 * handler writes straight into static views and fields on ProvinceBoss, so those must be set up
 * before any portrait is tapped.
 */
package com.evvitra.strife.CONTROLLERS;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.ProvinceBoss;
import com.evvitra.strife.R;

import java.util.ArrayList;

public class RecyclerViewAdapterBoss extends RecyclerView.Adapter<RecyclerViewAdapterBoss.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapterBoss";

    private ArrayList<String> mImages = new ArrayList<>();

    /**
     * Used for Glide loads and for drawable lookups by name in getImage.
     */
    private Context mContext;

    public RecyclerViewAdapterBoss(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: called.");

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_boss_recycler_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called.");


            // getImage returns a drawable resource id, which Glide loads as a bitmap into the
            // row's image.
            Glide.with(mContext)
                    .asBitmap()
                    .load(getImage(position))
                    .into(holder.province_boss_image);

        // A new listener is set on every bind, so a recycled holder always acts for the boss it
        // now shows.
        holder.province_boss_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at click time instead of the bound
                // position, which can be stale after a rebind. If it is RecyclerView.NO_POSITION
                // (-1), getTitle's default case yields CORPSE_PUPPET.
                int clickedTroop = holder.getBindingAdapterPosition();
                TypeBoss title = getTitle(clickedTroop);
                String stats = getStats(clickedTroop);
                String rewards = getRewards(clickedTroop);
                ProvinceBoss.bossTitle.setText(StringController.titleStyleCapitals(title.toString()));
                ProvinceBoss.bossStats.setText(stats);
                ProvinceBoss.bossRewards.setText(rewards);
                // Records the shown boss so the vote button check below, and any vote action on
                // ProvinceBoss, know which boss is selected.
                ProvinceBoss.bossSelection = title;
                // Reads this boss's vote count from the ProvinceBoss.bosses map, keyed by the boss
                // type.
                int troopVote = ProvinceBoss.bosses.get(title);
                // For example, 3 votes out of 8 reads "3 of 8 votes".
                String voteCountString = String.valueOf(troopVote) + " of " + ProvinceBoss.totalVotes + " votes";
                ProvinceBoss.bossVotes_textview.setText(voteCountString);
                // Both values are cast to double so the division is not truncated. With 3 of 8
                // votes, 0.375 * 100 = 37.5, which rounds to 38. With zero total votes, 0.0/0.0 is
                // NaN and Math.round(NaN) is 0, so the bar shows 0.
                int percent = (int) Math.round(((double) troopVote/(double) ProvinceBoss.totalVotes)*100.0);
                ProvinceBoss.bossVotes_progressBar.setProgress(percent);
                // Enum constants compare by identity. The vote button is hidden when the shown
                // boss is already the user's vote, and shown for any other boss.
                if (ProvinceBoss.bossSelection == ProvinceBoss.userVote){
                    ProvinceBoss.vote_button.setVisibility(View.INVISIBLE);
                }   else {
                    ProvinceBoss.vote_button.setVisibility(View.VISIBLE);
                }
            }
        });

    }



    /**
     * Maps list positions 0 to 14 to specific bosses. Every other value falls to CORPSE_PUPPET,
     * which covers position 15 and also -1. Reordering these cases without changing getImage the
     * same way would pair portraits with the wrong boss data.
     */
    public TypeBoss getTitle(int position){
        switch (position){
            case 0 : return TypeBoss.THE_PROWLER;
            case 1 : return TypeBoss.YACUMAMA;
            case 2 : return TypeBoss.THE_LURKER;
            case 3 : return TypeBoss.CORRUPTED_NYMPH;
            case 4 : return TypeBoss.FOREST_DWELLER;
            case 5 : return TypeBoss.LEAPING_THRASHER;
            case 6 : return TypeBoss.SHADOW_TREE;
            case 7 : return TypeBoss.FOREST_GOLEM;
            case 8 : return TypeBoss.VINE_DRAGON;
            case 9 : return TypeBoss.VENOMOUS_STALKER;
            case 10 : return TypeBoss.BLOOD_DRAGON;
            case 11 : return TypeBoss.DEVIL_STALK;
            case 12 : return TypeBoss.ROCK_GOLEM;
            case 13 : return TypeBoss.ASH_WALKER;
            case 14 : return TypeBoss.DEATHLY_EMBRACE;
            default : return TypeBoss.CORPSE_PUPPET;
        }
    }

    /**
     * Looks the boss up once per stat and formats each number with bigNumberString. It returns a
     * block headed "Stats:" followed by one labelled line each for Long-range, Mid-range,
     * Short-range, Melee and Hit Points, in that order.
     */
    public String getStats(int position){
        String lr = StringController.bigNumberString(String.valueOf(DataBoss.getLR(getTitle(position))));
        String mr = StringController.bigNumberString(String.valueOf(DataBoss.getMR(getTitle(position))));
        String sr = StringController.bigNumberString(String.valueOf(DataBoss.getSR(getTitle(position))));
        String m = StringController.bigNumberString(String.valueOf(DataBoss.getM(getTitle(position))));
        String hp = StringController.bigNumberString(String.valueOf(DataBoss.getHP(getTitle(position))));
        String bossStats = "Stats:\n\nLong-range: " + lr;
        bossStats += "\nMid-range: " + mr;
        bossStats += "\nShort-range: " + sr;
        bossStats += "\nMelee: " + m;
        bossStats += "\nHit Points: " + hp;

        return bossStats;
    }

    /**
     * Builds the "Rewards:" block the same way as getStats, with one line each for Gold, Wood,
     * Iron, Food and Essence from DataBoss.
     */
    public String getRewards(int position){
        String gold = StringController.bigNumberString(String.valueOf(DataBoss.getGold(getTitle(position))));
        String wood = StringController.bigNumberString(String.valueOf(DataBoss.getWood(getTitle(position))));
        String iron = StringController.bigNumberString(String.valueOf(DataBoss.getIron(getTitle(position))));
        String food = StringController.bigNumberString(String.valueOf(DataBoss.getFood(getTitle(position))));
        String essence = StringController.bigNumberString(String.valueOf(DataBoss.getEssence(getTitle(position))));
        String bossRewards = "Rewards:\n\nGold: " + gold;
        bossRewards += "\nWood: " + wood;
        bossRewards += "\nIron: " + iron;
        bossRewards += "\nFood: " + food;
        bossRewards += "\nEssence: " + essence;

        return bossRewards;
    }

    /**
     * Resolves the portrait for a position by drawable name, in the same order as getTitle, with
     * corpse_puppet as the default. getIdentifier returns 0 when no drawable has that name.
     */
    public int getImage(int whichtroop){
        switch (whichtroop){
            case 0 : return mContext.getResources().getIdentifier("the_prowler", "drawable", mContext.getPackageName());
            case 1 : return mContext.getResources().getIdentifier("yacumama", "drawable", mContext.getPackageName());
            case 2 : return mContext.getResources().getIdentifier("the_lurker", "drawable", mContext.getPackageName());
            case 3 : return mContext.getResources().getIdentifier("corrupted_nymph", "drawable", mContext.getPackageName());
            case 4 : return mContext.getResources().getIdentifier("forest_dweller", "drawable", mContext.getPackageName());
            case 5 : return mContext.getResources().getIdentifier("leaping_thrasher", "drawable", mContext.getPackageName());
            case 6 : return mContext.getResources().getIdentifier("shadow_tree", "drawable", mContext.getPackageName());
            case 7 : return mContext.getResources().getIdentifier("forest_golem", "drawable", mContext.getPackageName());
            case 8 : return mContext.getResources().getIdentifier("vine_dragon", "drawable", mContext.getPackageName());
            case 9 : return mContext.getResources().getIdentifier("venomous_stalker", "drawable", mContext.getPackageName());
            case 10 : return mContext.getResources().getIdentifier("blood_dragon", "drawable", mContext.getPackageName());
            case 11 : return mContext.getResources().getIdentifier("devil_stalk", "drawable", mContext.getPackageName());
            case 12 : return mContext.getResources().getIdentifier("rock_golem", "drawable", mContext.getPackageName());
            case 13 : return mContext.getResources().getIdentifier("ash_walker", "drawable", mContext.getPackageName());
            case 14 : return mContext.getResources().getIdentifier("deathly_embrace", "drawable", mContext.getPackageName());
            default : return mContext.getResources().getIdentifier("corpse_puppet", "drawable", mContext.getPackageName());
        }
    }

    @Override
    public int getItemCount() {
        // Sixteen rows: positions 0 to 14 name a boss explicitly, and position 15 reaches the
        // default case in getTitle and getImage.
        return 16;
    }

    /**
     * Holds the single portrait ImageView that binding and the click handler use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView province_boss_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            province_boss_image = itemView.findViewById(R.id.province_boss_image);

        }
    }
}
