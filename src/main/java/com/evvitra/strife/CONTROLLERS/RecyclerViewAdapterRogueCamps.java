/*
 * Shows five camp images, one per tier from common at position 0 to legendary at position 4, and
 * on tap fills the static RogueCamp text views with that camp's details. The constructor turns the
 * tier-keyed race map into the position-keyed raceMap. onBindViewHolder and getImage read raceMap
 * to pick each tile's drawable by race and tier, using the _grey variants when disableRogueCamps
 * is set. A tap first writes the tier name into the static RogueCamp.difficulty, and the DataCamps
 * lookups that build the title, stats, rewards and history text then read that field.
 */
package com.evvitra.strife.CONTROLLERS;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvitra.strife.DATA.DataCamps;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.R;
import com.evvitra.strife.RogueCamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecyclerViewAdapterRogueCamps extends RecyclerView.Adapter<RecyclerViewAdapterRogueCamps.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapterRogueCamps";

    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * Race for each tier, keyed by the tier names "common", "uncommon", "rare", "epic" and
     * "legendary", as supplied by the caller.
     */
    private HashMap<String, TypeRace> difficultyMap = new HashMap<>();
    /**
     * Position-to-race view of difficultyMap, so binding and clicks can find a tile's race from
     * its adapter position alone.
     */
    private HashMap<Integer, TypeRace> raceMap = new HashMap<>();
    /**
     * When true, getImage returns the _grey drawable names for every tile instead of the normal
     * ones.
     */
    boolean disableRogueCamps;

    /**
     * Used both as Glide's lifecycle owner and to resolve drawable names into resource ids through
     * its Resources and package name.
     */
    private Context mContext;

    /**
     * All five tier keys should be present, because getImage and the click listener switch on and
     * dereference the race found for each position.
     */
    public RecyclerViewAdapterRogueCamps(Context context, HashMap<String, TypeRace> difficultyMap, boolean disableRogueCamps) {
        this.mContext = context;
        this.difficultyMap = difficultyMap;
        this.disableRogueCamps = disableRogueCamps;
        // The order 0..4 here must match the tier cases in the click listener and in getImage, and
        // the fixed count from getItemCount.
        this.raceMap.put(0, this.difficultyMap.get("common"));
        this.raceMap.put(1, this.difficultyMap.get("uncommon"));
        this.raceMap.put(2, this.difficultyMap.get("rare"));
        this.raceMap.put(3, this.difficultyMap.get("epic"));
        this.raceMap.put(4, this.difficultyMap.get("legendary"));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: called.");

        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.roguecamp_recycler_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        // getImage returns an int resource id, which Glide loads as a drawable resource; the
        // position serves both as the tier and as the raceMap key.
        Glide.with(mContext)
                .asBitmap()
                .load(getImage(position, raceMap.get(position)))
                .into(holder.rogueGeneral_image);

        // The listener reads the holder's position when tapped rather than capturing the bind-time
        // position, so a recycled holder still reports the slot it currently shows.
        holder.rogueGeneral_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int campPosition = holder.getBindingAdapterPosition();

                // Tier names mirror the constructor's position mapping, e.g. a tap on position 3
                // sets "epic" and reads raceMap.get(3).
                switch (campPosition)
                {
                    case 1:
                        RogueCamp.difficulty = "uncommon";
                        break;

                    case 2:
                        RogueCamp.difficulty = "rare";
                        break;

                    case 3:
                        RogueCamp.difficulty = "epic";
                        break;

                    case 4:
                        RogueCamp.difficulty = "legendary";
                        break;

                    // Position 0, and any value outside 1 to 4, selects common.
                    default:
                        RogueCamp.difficulty = "common";
                        break;
                }

                // The race suffix is title-cased, so an enum name with underscores becomes
                // space-separated capitalised words after the comma.
                String campTitle = DataCamps.getCampName(RogueCamp.difficulty, raceMap.get(campPosition)) + ", "
                        + StringController.titleStyleCapitals(raceMap.get(campPosition).toString());

                // one "Unit: count" line per unit in the camp
                String campStats = "";
                // The map is walked with wildcard types, so each key is cast to TypeUnit; line
                // order follows the returned map's iteration order.
                for (Map.Entry<?, ?> entry : DataCamps.getCampUnits(RogueCamp.difficulty, raceMap.get(campPosition)).entrySet())
                {
                    campStats = campStats + StringController.titleStyleCapitals(((TypeUnit) entry.getKey()).toString()) + ": "
                            + entry.getValue() + "\n";
                }

                // Both percentages come from DataCamps for the chosen tier alone; the castle's 50
                // land is fixed text in this message.
                String campRewards = "Defeating this camp has a " + DataCamps.getCastleChance(RogueCamp.difficulty)
                        + "% chance to earn a castle with 50 land and a "
                        + DataCamps.getEquipmentChance(RogueCamp.difficulty)
                        + "% chance to obtain a random piece of equipment!";

                String campHistory = DataCamps.getCampHistory(RogueCamp.difficulty, raceMap.get(campPosition));

                // The four views are static fields on RogueCamp, so they must have been assigned
                // before any tile is tapped.
                RogueCamp.campTitle.setText(campTitle);
                RogueCamp.campStats.setText(campStats);
                RogueCamp.campRewards.setText(campRewards);
                RogueCamp.campHistory.setText(campHistory);

            }
        });
    }

    /**
     * Builds the name "rc" + race + tier, adding "_grey" when camps are disabled, and resolves it
     * with getIdentifier, which returns 0 if no drawable has that name. For example, position 2
     * with ORC and camps enabled resolves "rcorcrare".
     */
    public int getImage(Integer position, TypeRace race)
    {
        // The Integer position is unboxed for this switch; positions 1 to 4 pick uncommon to
        // legendary, and everything else falls to the common block.
        switch (position)
        {
            case 1:
                switch (race)
                {
                    case ELF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcelfuncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcelfuncommon", "drawable", mContext.getPackageName());

                    case DWARF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcdwarfuncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcdwarfuncommon", "drawable", mContext.getPackageName());

                    case HUMAN:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rchumanuncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rchumanuncommon", "drawable", mContext.getPackageName());

                    case ORC:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcorcuncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcorcuncommon", "drawable", mContext.getPackageName());

                    case TROLL:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rctrolluncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rctrolluncommon", "drawable", mContext.getPackageName());

                    case UNDEAD:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcundeaduncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcundeaduncommon", "drawable", mContext.getPackageName());

                    case GNOME:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcgnomeuncommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcgnomeuncommon", "drawable", mContext.getPackageName());
                }

                // any other race falls through to the rare images
            case 2:
                switch (race)
                {
                    case ELF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcelfrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcelfrare", "drawable", mContext.getPackageName());


                    case DWARF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcdwarfrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcdwarfrare", "drawable", mContext.getPackageName());

                    case HUMAN:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rchumanrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rchumanrare", "drawable", mContext.getPackageName());

                    case ORC:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcorcrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcorcrare", "drawable", mContext.getPackageName());

                    case TROLL:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rctrollrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rctrollrare", "drawable", mContext.getPackageName());

                    case UNDEAD:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcundeadrare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcundeadrare", "drawable", mContext.getPackageName());

                    // GNOME and any race not listed above both get the gnome images; the epic,
                    // legendary and common blocks use the same default.
                    default:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcgnomerare_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcgnomerare", "drawable", mContext.getPackageName());
                }

            case 3:
                switch (race)
                {
                    case ELF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcelfepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcelfepic", "drawable", mContext.getPackageName());


                    case DWARF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcdwarfepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcdwarfepic", "drawable", mContext.getPackageName());

                    case HUMAN:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rchumanepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rchumanepic", "drawable", mContext.getPackageName());

                    case ORC:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcorcepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcorcepic", "drawable", mContext.getPackageName());

                    case TROLL:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rctrollepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rctrollepic", "drawable", mContext.getPackageName());

                    case UNDEAD:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcundeadepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcundeadepic", "drawable", mContext.getPackageName());

                    default:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcgnomeepic_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcgnomeepic", "drawable", mContext.getPackageName());
                }

            case 4:
                switch (race)
                {
                    case ELF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcelflegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcelflegendary", "drawable", mContext.getPackageName());


                    case DWARF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcdwarflegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcdwarflegendary", "drawable", mContext.getPackageName());

                    case HUMAN:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rchumanlegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rchumanlegendary", "drawable", mContext.getPackageName());

                    case ORC:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcorclegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcorclegendary", "drawable", mContext.getPackageName());

                    case TROLL:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rctrolllegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rctrolllegendary", "drawable", mContext.getPackageName());

                    case UNDEAD:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcundeadlegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcundeadlegendary", "drawable", mContext.getPackageName());

                    default:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcgnomelegendary_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcgnomelegendary", "drawable", mContext.getPackageName());
                }

            // Position 0 and any unexpected index share the common images.
            case 0:
            default:
                switch (race)
                {
                    case ELF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcelfcommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcelfcommon", "drawable", mContext.getPackageName());


                    case DWARF:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcdwarfcommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcdwarfcommon", "drawable", mContext.getPackageName());

                    case HUMAN:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rchumancommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rchumancommon", "drawable", mContext.getPackageName());

                    case ORC:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcorccommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcorccommon", "drawable", mContext.getPackageName());

                    case TROLL:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rctrollcommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rctrollcommon", "drawable", mContext.getPackageName());

                    case UNDEAD:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcundeadcommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcundeadcommon", "drawable", mContext.getPackageName());

                    default:
                        if (disableRogueCamps)
                            return mContext.getResources().getIdentifier("rcgnomecommon_grey", "drawable", mContext.getPackageName());
                        else return mContext.getResources().getIdentifier("rcgnomecommon", "drawable", mContext.getPackageName());
                }
        }
    }

    /**
     * Always five tiles, matching raceMap keys 0 to 4.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * Holds the row's ImageView so each bind avoids a fresh findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView rogueGeneral_image;

        public ViewHolder(View itemView) {
            super(itemView);

            rogueGeneral_image = itemView.findViewById(R.id.rogueGeneral_image);

        }
    }

}
