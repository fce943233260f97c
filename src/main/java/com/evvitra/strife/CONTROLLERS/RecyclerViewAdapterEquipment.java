/*
 * Lists the player's equipment that is free and fits one slot, with an extra first row for
 * removing the current item. The constructor filters GeneralsList's equipment maps into
 * availableEquipment and assigns each kept item a position from 1 upward in positionMap. Binding
 * draws either the item image or the unequip image. A tap writes the chosen item, or null for
 * unequip, to GeneralsList.typeEquipmentChoice and fills GeneralsList's popup title and text. The
 * item list is fixed when the adapter is built, so changes to GeneralsList made later are not
 * shown until a new adapter is created.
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
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.GeneralsList;
import com.evvitra.strife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecyclerViewAdapterEquipment extends RecyclerView.Adapter<RecyclerViewAdapterEquipment.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapterEquipment";

    private ArrayList<String> mImages = new ArrayList<>();

    private Context mContext;

    /**
     * The slot name, passed to DataEquipment.checkSlot to decide which items belong in this list.
     */
    private String equipmentSlot;

    /**
     * Each listed item mapped to its owned count, copied from GeneralsList.player_equipment at
     * construction.
     */
    private HashMap<TypeEquipment, Integer> availableEquipment = new HashMap<>();

    /**
     * Maps adapter positions 1 to n onto items. Position 0 has no entry because it is the unequip
     * row.
     */
    private HashMap<Integer, TypeEquipment> positionMap = new HashMap<>();

    public RecyclerViewAdapterEquipment(Context mContext, String equipmentSlot) {
        this.mContext = mContext;
        this.equipmentSlot = equipmentSlot;
        // An item is kept only if its status value is 0, the player owns more than 0 of it, and it
        // fits the slot. The Integer values are unboxed for these comparisons.
        for (Map.Entry<TypeEquipment, Integer> entry : GeneralsList.player_equipment_status.entrySet()) {
            if (entry.getValue() == 0 && GeneralsList.player_equipment.get(entry.getKey()) > 0 && DataEquipment.checkSlot(entry.getKey(), equipmentSlot)) {
                availableEquipment.put(entry.getKey(), GeneralsList.player_equipment.get(entry.getKey()));
            }
        }
        // Position 0 is reserved for the unequip option
        int iterator = 1;
        // HashMap iteration order is unspecified, so item order in the list is arbitrary. It is
        // filled only once, though, so it stays the same for this adapter's lifetime.
        for (Map.Entry<TypeEquipment, Integer> entry : availableEquipment.entrySet()){
            positionMap.put(iterator, entry.getKey());
            iterator++;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: called.");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.equipment_recycler_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called.");
        // Rows above 0 look their item up in positionMap. Row 0 always shows the unequip image.
        if(position > 0) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(getImage(positionMap.get(position)))
                    .into(holder.equipment_image);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(mContext.getResources().getIdentifier("unequip", "drawable", mContext.getPackageName()))
                    .into(holder.equipment_image);
        }
        holder.equipment_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. A NO_POSITION result (-1) goes to the
                // unequip branch.
                int clickedEquipment = holder.getBindingAdapterPosition();
                // Cleared first so the unequip branch leaves no earlier selection behind.
                GeneralsList.typeEquipmentChoice = null;
                if(clickedEquipment > 0) {
                    GeneralsList.typeEquipmentChoice = positionMap.get(clickedEquipment);
                    String equipmentStats = DataEquipment.getEquipmentLore(positionMap.get(clickedEquipment)) + "\n\n" + DataEquipment.getEquipmentStats(positionMap.get(clickedEquipment));
                    // Passes the owned count from availableEquipment along with the item to get
                    // the current-stats text. The popup text is the lore, then the item stats,
                    // then that block, separated by blank lines.
                    equipmentStats += "\n\nCurrent Stats:\n" + DataEquipment.getEquipmentInformation(positionMap.get(clickedEquipment), availableEquipment.get(positionMap.get(clickedEquipment)));
                    GeneralsList.popupStats.setText(equipmentStats);
                    String title = StringController.titleStyleCapitals(positionMap.get(clickedEquipment).toString());
                    GeneralsList.popupStatsTitle.setText(title);
                } else {
                    GeneralsList.popupStats.setText("Confirm to remove current equipment from the chosen slot.\n\nThis will allow any currently equipped items to be usable by other generals.");
                    GeneralsList.popupStatsTitle.setText("Unequip");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the unequip option at position 0. With three fitting items the count
        // is 4.
        return availableEquipment.size()+1;
    }

    /**
     * Maps each item to its drawable by name. Any item not listed here falls to bootsofsilence.
     */
    public int getImage(TypeEquipment whichEquipment){
        switch (whichEquipment){
            case CHALICE_OF_PLENTY : return mContext.getResources().getIdentifier("chaliceofplenty", "drawable", mContext.getPackageName());
            case NECKLACE_OF_PURITY : return mContext.getResources().getIdentifier("necklaceofpurity", "drawable", mContext.getPackageName());
            case CIRCLET_OF_FEATHERS : return mContext.getResources().getIdentifier("circletoffeathers", "drawable", mContext.getPackageName());
            case ROD_OF_AWAKENING : return mContext.getResources().getIdentifier("rodofawakening", "drawable", mContext.getPackageName());
            case PLATEMAIL_OF_THE_NIGHT : return mContext.getResources().getIdentifier("platemailofthenight", "drawable", mContext.getPackageName());
            case LEGGUARDS_OF_RESILIENCE : return mContext.getResources().getIdentifier("legguardsofresilience", "drawable", mContext.getPackageName());
            case GAUNTLETS_OF_PRECISION : return mContext.getResources().getIdentifier("gauntletsofprecision", "drawable", mContext.getPackageName());
            case SPEAR_OF_DEFTNESS : return mContext.getResources().getIdentifier("spearofdeftness", "drawable", mContext.getPackageName());
            case BLACKENED_CROSSBOW : return mContext.getResources().getIdentifier("blackenedcrossbow", "drawable", mContext.getPackageName());
            case ORNATE_LONGBOW : return mContext.getResources().getIdentifier("ornatelongbow", "drawable", mContext.getPackageName());
            case MINIATURE_ANVIL : return mContext.getResources().getIdentifier("miniatureanvil", "drawable", mContext.getPackageName());
            case BRACELET_OF_HASTE : return mContext.getResources().getIdentifier("braceletofhaste", "drawable", mContext.getPackageName());
            case RING_OF_FORTITUDE : return mContext.getResources().getIdentifier("ringoffortitude", "drawable", mContext.getPackageName());
            case RIGID_BREASTPLATE : return mContext.getResources().getIdentifier("rigidbreastplate", "drawable", mContext.getPackageName());
            case CUIRASS_OF_TOUGHNESS : return mContext.getResources().getIdentifier("cuirassoftoughness", "drawable", mContext.getPackageName());
            case TACTICAL_ARMGUARDS : return mContext.getResources().getIdentifier("tacticalarmguards", "drawable", mContext.getPackageName());
            case IMPERIAL_GLOVES : return mContext.getResources().getIdentifier("imperialgloves", "drawable", mContext.getPackageName());
            case HAMMER_OF_STONE : return mContext.getResources().getIdentifier("hammerofstone", "drawable", mContext.getPackageName());
            default : return mContext.getResources().getIdentifier("bootsofsilence", "drawable", mContext.getPackageName());
        }
    }

    /**
     * Holds the single item ImageView that binding and the click handler use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView equipment_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            equipment_image = itemView.findViewById(R.id.equipment_image);

        }
    }
}
