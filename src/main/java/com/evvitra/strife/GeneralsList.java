/*
 * Shows and edits the kingdom's generals from shared static state. onCreate resets that state to
 * defaults, then starts Firestore reads for slots and names, fragment counts, the queue of away
 * generals and each general's upgrades. Every finished read calls refresh, which recounts worn
 * items and redraws from the whole state, so the reads may arrive in any order. The pages for
 * generals 1 to 4 read the same statics and call back into the activity for slots, bonuses,
 * renaming and ascension. Equipping runs through the popup, where RecyclerViewAdapterEquipment
 * writes the choice into the static fields, and then through equip, which checks it, stores it
 * locally and in Firestore, and refreshes.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.RecyclerViewAdapterEquipment;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.DataRace;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.EditNamePopupBinding;
import com.evvitra.strife.databinding.EquipmentPopupBinding;
import com.evvitra.strife.databinding.FragmentGeneralsListBinding;
import com.evvitra.strife.databinding.GeneralsLayoutBinding;

import java.util.HashMap;
import java.util.Map;

import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;

/**
 * The kingdom's generals: generals 1 to 4 in tabs, and the defensive general ("D"). Generals List
 * holds each one's name ("1Name") and what it wears in its slots, the slot code being the general
 * and "W", "A" or "T" (weapon, armor, trinket), the value an equipment name or "None". An item's
 * level is its count in Equipment Fragments, and one general at a time can wear it. The ascension
 * buttons open each general's GeneralUpgrade map.
 */
public class GeneralsList extends AppCompatActivity {

    // Read by RecyclerViewAdapterEquipment: the fragments of every item, how many slots wear each
    // item (both keyed by every TypeEquipment), the item picked in the popup (null to unequip) and
    // the popup's stats views.
    public static Map<TypeEquipment, Integer> player_equipment = new HashMap<>();
    public static Map<TypeEquipment, Integer> player_equipment_status = new HashMap<>();
    public static TypeEquipment typeEquipmentChoice;
    public static TextView popupStats, popupStatsTitle;
    /**
     * Slot codes and name keys mapped to their values, mirroring the Generals List document;
     * onCreate writes defaults that the loaded fields then overwrite key by key.
     */
    public static HashMap<String, String> generalsInformation = new HashMap<>();
    // General number to the time it comes back, and to its ascension bonuses (0 is the defense).
    public static HashMap<Integer, Long> generalsAway = new HashMap<>();
    public static HashMap<Integer, HashMap<String, Double>> generalsBonuses = new HashMap<>();
    /**
     * The signed-in user's collection under the current round's Kingdoms document; it is set in
     * onCreate before any read or write uses it.
     */
    public static CollectionReference userPlayerRef;
    private GeneralsLayoutBinding binding;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Only the most recent popup is held, so the dismiss calls in both popups close whichever
     * popup was opened last.
     */
    PopupWindow popupWindow;
    PlayerAccount this_player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GeneralsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Losing the default network sends the player back to login and unregisters this callback.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // The collection name comes from the current round, so each round keeps its own kingdom
        // documents for the same user ID.
        userPlayerRef = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(FirebaseAuth.getInstance().getCurrentUser().getUid());

        // The same defaults as NewPlayerAccount writes, until the documents arrive.
        generalsAway.clear();
        generalsBonuses.clear();
        for (TypeEquipment type : TypeEquipment.values()) {
            player_equipment.put(type, 0);
        }
        for (String general : new String[]{"1", "2", "3", "4", "D"}) {
            generalsInformation.put(general + "W", "None");
            generalsInformation.put(general + "A", "None");
            generalsInformation.put(general + "T", "None");
            generalsInformation.put(general + "Name", general.equals("D") ? "Defensive General" : "General " + general);
        }

        // The page count follows the tab count in the layout, and each of the two listeners keeps
        // tabs and pages in step.
        binding.generalsListViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), binding.generalsList.getTabCount()));
        binding.generalsListViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.generalsList));
        binding.generalsList.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.generalsListViewPager));
        binding.backArrow.setOnClickListener(v -> openGameScreen());
        binding.ascensionButtonDefender.setOnClickListener(v -> openGeneralUpgrade(0));
        binding.equipmentButton.setOnClickListener(v -> showFragments());
        // The first refresh draws the defaults right away, before any Firestore read has returned.
        refresh();

        userPlayerRef.document("Generals List").get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.exists()) {
                for (Map.Entry<String, Object> entry : documentSnapshot.getData().entrySet()) {
                    // Each stored field replaces the matching default, and fields absent from the
                    // document keep their default value.
                    generalsInformation.put(entry.getKey(), entry.getValue().toString());
                }
            }
            refresh();
        });
        userPlayerRef.document("Equipment Fragments").get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.exists()) {
                for (Map.Entry<String, Object> entry : documentSnapshot.getData().entrySet()) {
                    // Keys that match no TypeEquipment, ignoring case, are skipped, so only known
                    // items get a fragment count.
                    TypeEquipment type = getEquipmentType(entry.getKey());
                    if (type != null) {
                        player_equipment.put(type, Integer.parseInt(entry.getValue().toString()));
                    }
                }
            }
            refresh();
        });
        // A general that is back is removed from the queue, which AttackAction and
        // MonsterMapActivity count as the generals in use.
        userPlayerRef.document("Queued Objects").collection("Generals").get().addOnSuccessListener(queryDocumentSnapshots -> {
            for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                // Available is a time in epoch seconds, compared with the current Timestamp in
                // seconds.
                long available = Long.parseLong(document.get("Available").toString());
                if (available <= Timestamp.now().getSeconds()) {
                    document.getReference().delete();
                } else {
                    // Several queue entries can share an ID; merge keeps the latest return time,
                    // so the general counts once in generalsAway. For example, two entries for
                    // general 2 at 1000 and 1500 leave 1500.
                    generalsAway.merge(Integer.parseInt(document.get("ID").toString()), available, Math::max);
                }
            }
            refresh();
        });
        // Documents "General 0" to "General 4" are read, 0 being the defensive general. A general
        // without a document gets no bonuses entry and triggers no refresh.
        for (int general = 0; general <= 4; general++) {
            final int upgradedGeneral = general;
            userPlayerRef.document("Generals List").collection("Upgrades").document("General " + general).get()
                    .addOnSuccessListener(documentSnapshot -> {
                        if (documentSnapshot.exists()) {
                            generalsBonuses.put(upgradedGeneral, GeneralUpgrade.getBonuses(documentSnapshot.getData()));
                            refresh();
                        }
                    });
        }
    }

    /** Counts the slots wearing each item and shows the defensive general and every tab again. */
    private void refresh() {
        // Worn counts are rebuilt from scratch on every call, so taking an item out of a slot
        // frees it as soon as the next refresh runs.
        for (TypeEquipment type : TypeEquipment.values()) {
            int worn = 0;
            for (Map.Entry<String, String> slot : generalsInformation.entrySet()) {
                // Only two-character keys such as "1W" or "DT" are slots; name keys such as
                // "1Name" are longer. If "1W" and "3W" both hold the same item, its count is 2.
                if (slot.getKey().length() == 2 && slot.getValue().equalsIgnoreCase(type.toString())) {
                    worn++;
                }
            }
            player_equipment_status.put(type, worn);
        }
        // The race's maximum minus the generals still away; for example, a maximum of 5 with two
        // away shows 3.
        binding.availGenerals.setText("Available Generals:\n" + (DataRace.getMaxGenerals(PlayerAccount.player_race) - generalsAway.size()));
        binding.defensiveGeneralName.setText(generalsInformation.get("DName"));
        binding.defensiveEquipmentTitle.setText("Defends the kingdom against every attack.");
        showSlot("DW", binding.generalWeaponD, binding.generalWeaponDTextView);
        showSlot("DA", binding.generalArmorD, binding.generalArmorDTextView);
        showSlot("DT", binding.generalTrinketD, binding.generalTrinketDTextView);
        showBonuses(0, binding.ascensionStatsTextview, binding.lrstatsDEF, binding.mrstatsDEF, binding.srstatsDEF, binding.mstatsDEF);
        // Because getItemPosition returns POSITION_NONE, this rebuilds every tab from the updated
        // statics.
        binding.generalsListViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * A value that names no TypeEquipment, such as "None", shows the unequip image and the slot's
     * name. Otherwise it shows the item's image, with its fragment count as its level. Tapping the
     * image always opens the equipment popup for this slot.
     */
    private void showSlot(String slot, ImageView image, TextView text) {
        TypeEquipment type = getEquipmentType(generalsInformation.get(slot));
        if (type == null) {
            image.setImageResource(getResources().getIdentifier("unequip", "drawable", getPackageName()));
            text.setText(titleStyleCapitals(getSlotName(slot)) + ": None");
        } else {
            image.setImageDrawable(DataEquipment.getEquipmentImage(this, type));
            text.setText(titleStyleCapitals(type.toString()) + " (level " + player_equipment.get(type) + ")\n"
                    + DataEquipment.getEquipmentInformation(type, player_equipment.get(type)));
        }
        image.setOnClickListener(v -> showEquipmentPopup(slot));
    }

    /**
     * When no bonuses are loaded for this general, the views keep whatever text the layout gives
     * them.
     */
    private void showBonuses(int general, TextView title, TextView lr, TextView mr, TextView sr, TextView m) {
        HashMap<String, Double> bonuses = generalsBonuses.get(general);
        if (bonuses != null) {
            title.setText("Ascension bonuses");
            lr.setText(getBonusText("Long-Range", bonuses, "lr"));
            mr.setText(getBonusText("Mid-Range", bonuses, "mr"));
            sr.setText(getBonusText("Short-Range", bonuses, "sr"));
            m.setText(getBonusText("Melee", bonuses, "m"));
        }
    }

    /**
     * Each bonus is a fraction shown as a rounded percent. Attack uses key kind and defense uses
     * kind plus "d": for "lr" at 0.125, Math.round(12.5) shows +13%.
     */
    private static String getBonusText(String name, HashMap<String, Double> bonuses, String kind) {
        return name + "\nAttack +" + Math.round(bonuses.get(kind) * 100) + "%\nDefense +" + Math.round(bonuses.get(kind + "d") * 100) + "%";
    }

    /**
     * The lookup ignores case and returns null when no constant matches.
     */
    private static TypeEquipment getEquipmentType(String name) {
        for (TypeEquipment type : TypeEquipment.values()) {
            if (type.toString().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Only the last character counts: W gives WEAPON, A gives ARMOR, and any other code gives
     * TRINKET.
     */
    private static String getSlotName(String slot) {
        return slot.endsWith("W") ? "WEAPON" : slot.endsWith("A") ? "ARMOR" : "TRINKET";
    }

    void showEquipmentPopup(String slot) {
        EquipmentPopupBinding popup = EquipmentPopupBinding.inflate(getLayoutInflater());
        popupStats = popup.statsEquipment;
        popupStatsTitle = popup.statsTitle;
        // Resetting the choice keeps a pick from an earlier popup out of this one; the adapter
        // sets it again when the player picks.
        typeEquipmentChoice = null;
        // The slot's first character is the general, so "DA" looks up "DName" here.
        popup.equipmentInfo.setText(generalsInformation.get(slot.charAt(0) + "Name") + " - " + titleStyleCapitals(getSlotName(slot))
                + "\nEquipped: " + titleStyleCapitals(generalsInformation.get(slot)));
        popup.statsFiller.setText("Choose an item, then confirm.");
        popup.equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        popup.equipmentRecyclerView.setAdapter(new RecyclerViewAdapterEquipment(this, getSlotName(slot)));
        popup.backArrow.setOnClickListener(v -> popupWindow.dismiss());
        // The adapter fills the title when an item or unequip is chosen.
        popup.confirmButton.setOnClickListener(v -> {
            // An empty title means the player has not yet picked an item or unequip, so confirming
            // does nothing. A refused equip keeps the popup open.
            if (popupStatsTitle.length() > 0 && equip(slot, typeEquipmentChoice)) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    /**
     * Puts an item (null: none) in a slot. The item needs at least one fragment (level 1), must fit
     * the slot and must not be worn in another slot; what the slot wore is then free again.
     */
    public boolean equip(String slot, TypeEquipment item) {
        // A null item always passes, because unequipping needs no checks.
        if (item != null) {
            String name = titleStyleCapitals(item.toString());
            // The checks run in order and the first failure gives the message. The worn limit is 1
            // when this slot already wears the item, and 0 otherwise. So equipping the same item
            // again in its own slot, with a count of 1, passes, while an item worn in another
            // slot, also with a count of 1, is refused.
            String refusal = player_equipment.get(item) < 1 ? "You have no fragment of " + name + "."
                    : !DataEquipment.checkSlot(item, getSlotName(slot)) ? name + " does not fit this slot."
                    : player_equipment_status.get(item) > (item == getEquipmentType(generalsInformation.get(slot)) ? 1 : 0) ? name + " is worn by another general." : null;
            if (refusal != null) {
                snackBarMaker(refusal);
                return false;
            }
        }
        String value = item == null ? "None" : item.toString();
        generalsInformation.put(slot, value);
        // Only this one field of the document is updated. The local map has already changed, and
        // nothing here waits on the write's result.
        userPlayerRef.document("Generals List").update(slot, value);
        refresh();
        return true;
    }

    void showEditNamePopup(int general) {
        EditNamePopupBinding popup = EditNamePopupBinding.inflate(getLayoutInflater());
        // The int general forms the key, for example 3 gives "3Name". The pages call this only
        // with 1 to 4, so the defensive name is not edited here.
        popup.editTextGenName.setText(generalsInformation.get(general + "Name"));
        popup.updateMagButton.setOnClickListener(v -> {
            if (rename(general, popup.editTextGenName.getText().toString())) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    public boolean rename(int general, String name) {
        // Limits apply after trimming: "  Ada  " is stored as "Ada", and input of only spaces is
        // refused as empty.
        name = name.trim();
        if (name.isEmpty() || name.length() > 20) {
            snackBarMaker("A general's name has 1 to 20 characters.");
            return false;
        }
        generalsInformation.put(general + "Name", name);
        userPlayerRef.document("Generals List").update(general + "Name", name);
        refresh();
        return true;
    }

    private void showFragments() {
        StringBuilder owned = new StringBuilder("Equipment fragments (an item's level):");
        for (TypeEquipment type : TypeEquipment.values()) {
            // Items with no fragments are left out, so a player with none sees only the heading.
            if (player_equipment.get(type) > 0) {
                owned.append("\n").append(titleStyleCapitals(type.toString())).append(": ").append(player_equipment.get(type));
            }
        }
        snackBarMaker(owned.toString());
    }

    private void snackBarMaker(String message) {
        // The message shows for 10000 ms, and the X action is there only so the player can dismiss
        // it sooner.
        Snackbar snack = Snackbar.make(binding.getRoot(), message, 10000).setAction("X", v -> {});
        TextView snackText = snack.getView().findViewById(R.id.snackbar_text);
        // Up to 25 lines show, so a long fragment list is not cut short.
        snackText.setMaxLines(25);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    void openGeneralUpgrade(int general) {
        // Each way out unregisters first and then finishes, so the callback cannot fire on a
        // closed screen.
        unregisterNetworkCallback();
        startActivity(new Intent(this, GeneralUpgrade.class).putExtra("this_player", this_player).putExtra("general", general));
        finish();
    }

    public void openGameScreen() {
        unregisterNetworkCallback();
        startActivity(new Intent(this, GameScreen.class).putExtra("this_player", this_player));
        finish();
    }

    public void openLoginActivity() {
        unregisterNetworkCallback();
        this_player = null;
        // CLEAR_TOP clears the activities above an existing login screen in the task.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void unregisterNetworkCallback() {
        // This runs both on leaving and again in onDestroy. The second unregister throws
        // IllegalArgumentException for a callback that is no longer registered, and that exception
        // is ignored here.
        try {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException ignored) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        private final int numOfTabs;

        public PagerAdapter(FragmentManager fm, int numOfTabs) {
            // Only the visible page is resumed; the pages beside it are created but held back.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            GeneralFragment fragment = new GeneralFragment();
            Bundle args = new Bundle();
            // Page positions start at 0 and generals at 1, so position 0 shows general 1.
            args.putInt("general", position + 1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        // Every page is built again on notifyDataSetChanged, so it shows the loaded documents.
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** One general's tab: name, status, equipment and ascension bonuses. */
    public static class GeneralFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int general = requireArguments().getInt("general");
            // The page depends on its host being a GeneralsList, because it reads the activity's
            // shared statics and calls its methods.
            GeneralsList activity = (GeneralsList) requireActivity();
            FragmentGeneralsListBinding page = FragmentGeneralsListBinding.inflate(inflater, container, false);
            page.genName.setText("General " + general);
            page.generalNameTextview.setText(generalsInformation.get(general + "Name"));
            page.generalStatusTitle.setText("Status");
            Long away = generalsAway.get(general);
            // The time left is computed once, when the page is built, and changes only when
            // refresh rebuilds the pages.
            page.generalStatusTextview.setText(away == null ? "Available"
                    : "Returns in " + StringController.secondsToString(away - Timestamp.now().getSeconds()));
            activity.showSlot(general + "W", page.generalWeapon, page.generalWeaponTextView);
            activity.showSlot(general + "A", page.generalArmor, page.generalArmorTextView);
            activity.showSlot(general + "T", page.generalTrinket, page.generalTrinketTextView);
            activity.showBonuses(general, page.ascensionStatsTextview, page.lrstats, page.mrstats, page.srstats, page.mstats);
            page.editName.setOnClickListener(v -> activity.showEditNamePopup(general));
            page.ascensionButton.setOnClickListener(v -> activity.openGeneralUpgrade(general));
            return page.getRoot();
        }
    }
}
