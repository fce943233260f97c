/*
 * Shows a list of seven continent images on the create-continent screen and lets a tap pick one.
 * Each position maps, through three parallel switches, to a continent name, its description from
 * DataContinent and a drawable looked up by name. Tapping an image writes the chosen title and
 * description into static fields of Create_Continent and records the raw name as the selection.
 * getItemCount and the three switches must stay in the same order and length.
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
import com.evvitra.strife.Create_Continent;
import com.evvitra.strife.DATA.DataContinent;
import com.evvitra.strife.R;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapter";
    private ArrayList<String> mImages = new ArrayList<>();
    private Context mContext;


    /**
     * The context is kept for Glide and for resolving drawable names, so it must stay valid while
     * the adapter is in use.
     */
    public RecyclerViewAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: called.");

        // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.continent_recycler_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        // Loads the resource id from getImage as a bitmap into the row's ImageView, replacing
        // whatever a recycled holder showed before.
        Glide.with(mContext)
                    .asBitmap()
                    .load(getImage(position))
                    .into(holder.continentImage);

        holder.continentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the holder's current position at tap time rather than the bind-time
                // position, so a rebound holder reports its new row.
                int humanPosition = holder.getBindingAdapterPosition();
                String selectionTitle = getTitle(humanPosition);
                String selectionDescription = getDescription(humanPosition);

                // The title text shown is title-cased, but continentSelection keeps the upper-case
                // key, e.g. "ALDERD".
                Create_Continent.continentTitle.setText(StringController.titleStyleCapitals(selectionTitle));
                Create_Continent.continentDescription.setText(selectionDescription);
                Create_Continent.continentSelection = selectionTitle;

            }
        });
    }

    @Override
    public int getItemCount() {
        // Seven rows: positions 0 to 5 hit explicit cases, and 6 falls to each switch's default,
        // TUTH.
        return 7;
    }

    /**
     * Any position outside 0 to 5 falls to the default and returns the TUTH description, so no
     * index is out of range.
     */
    public String getDescription(int position){
        String description;
        switch (position){
            case 0: description = DataContinent.getDescription("ALDERD");
                break;
            case 1: description = DataContinent.getDescription("BAELOR");
                break;
            case 2: description = DataContinent.getDescription("EDILAR");
                break;
            case 3: description = DataContinent.getDescription("KHARDFEE");
                break;
            case 4: description = DataContinent.getDescription("LITHAR");
                break;
            case 5: description = DataContinent.getDescription("RUCH");
                break;
            default: description = DataContinent.getDescription("TUTH");
                break;
        }
        return description;
    }

    /**
     * Returns the upper-case key that getDescription passes to DataContinent for the same
     * position.
     */
    public String getTitle(int position){
        String title;
        switch (position){
            case 0: title = "ALDERD";
                break;
            case 1: title = "BAELOR";
                break;
            case 2: title = "EDILAR";
                break;
            case 3: title = "KHARDFEE";
                break;
            case 4: title = "LITHAR";
                break;
            case 5: title = "RUCH";
                break;
            default: title = "TUTH";
                break;
        }
        return title;
    }

    /**
     * Resolves the drawable by name at run time. Resources.getIdentifier returns 0 when no
     * drawable of that name exists in the app package.
     */
    public int getImage(int position){
        String header;
        int resID;

        switch (position){
            case 0: header = "create_alderd";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            case 1: header = "create_baelor";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            case 2: header = "create_edilar";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            case 3: header = "create_khardfee";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            case 4: header = "create_lithar";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            case 5: header = "create_ruch";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
            default: header = "create_tuth";
                resID = mContext.getResources().getIdentifier(header, "drawable", mContext.getPackageName());
                break;
        }

        Log.d(TAG, "getImage: Loading resource '" + header + "' with ID: " + resID);
        return resID;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView continentImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks the image view up once per holder, so onBindViewHolder can reuse it without
            // searching the view again.
            continentImage = itemView.findViewById(R.id.create_continent_image);
        }
    }

}
