package com.evvitra.strife;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.DataRace;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

// essence shop controller
public class EssenceShop extends AppCompatActivity {
    /**
     * These two fields are static, so the chosen race and the player collection are shared by
     * every instance. checkToggle reads raceSelection later, after the asynchronous checks.
     */
    public static String raceSelection;
    public static CollectionReference userPlayerRef;
    PlayerAccount this_player;

    // toggle variables
    boolean awayToggle;
    boolean woundedToggle;
    boolean queuedUnitsToggle;
    boolean queuedWeaponsToggle;

    // global variables for waiting for firestore
    public int waitingFirestoreReply;
    // snackbar
    public Snackbar snackbar;

    private Map<String, Object> createMonsters(){
        // generate map with Monster1: level, Monster2: level...to Monster50
        Map<String, Object> addMonster = new HashMap();
        Random randomMonster = new Random();
        int levelInt;
        String locationString;
        for (int i = 1; i <= 50; i++){
            // Levels run from 1 to 20 inclusive, because nextInt(20) returns 0 to 19.
            levelInt = 1 + randomMonster.nextInt(20);
            // random x between 0 and 8191 and y between 0 and 8191
            locationString = randomMonster.nextInt(8192) + ":" + randomMonster.nextInt(8192);
            // Each of the 50 monsters adds three keys such as Monster7Level, Monster7Status and
            // Monster7Location, so the map holds 150 entries.
            addMonster.put("Monster" + i + "Level", levelInt);
            addMonster.put("Monster" + i + "Status", "alive");
            addMonster.put("Monster" + i + "Location", locationString);
        }
        return addMonster;
    }

    private void checkedQueuedWeapons(final View view){
        // The counter counts open Firestore requests. Each increment is paired with a decrement in
        // the callback.
        waitingFirestoreReply++;

        final DocumentReference queuedWeapons = userPlayerRef.document("Queued Weapons");
        queuedWeapons.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        Map<String,Object> currentArmoryMap = item.getData();
                        for(Map.Entry<String, Object> entry : currentArmoryMap.entrySet()) {
                            // check if it is the time of last collection first
                            String weaponType = entry.getKey();
                            // This is an exact, case-sensitive key match. The collection time is
                            // stored as a long, and every other key is read as a weapon count.
                            if("Last Collection".equals(weaponType)){
                                // The value must parse as a long and every other value as an int,
                                // or the callback throws a NumberFormatException.
                                PlayerAccount.lastWeaponCollection =  Long.parseLong(entry.getValue().toString());
                            } else {
                                TypeWeapon weapon = FirebaseController.getTypeWeapon(weaponType);
                                PlayerAccount.queuedWeapons.put(weapon, Integer.parseInt(entry.getValue().toString()));
                                int queuedWeaponsInt = Integer.parseInt(entry.getValue().toString());
                            }
                        }
                        // The flag is set only when the document exists. A missing Queued Weapons
                        // document blocks the race change.
                        queuedWeaponsToggle = true;
                        checkToggle();
                    } else {
                        Log.d("Essence Shop", "No queued weapons found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued weapons!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                waitingFirestoreReply--;
            }
        });
    }

    private void checkQueuedUnits(final View view){
        waitingFirestoreReply++;

        final DocumentReference queuedMilitary = userPlayerRef.document("Queued Military");
        queuedMilitary.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        Map<String,Object> currentMilitaryMap = item.getData();
                        for(Map.Entry<String, Object> entry : currentMilitaryMap.entrySet()) {
                            // skip the time of last collection
                            String unitType = entry.getKey();
                            // Unlike the weapons check, the key match here ignores case. This
                            // entry holds a time, not a count, so it is skipped.
                            if(!unitType.equalsIgnoreCase("Last Collection")){
                                TypeUnit unit = FirebaseController.getTypeUnit(unitType);
                                int unitCount = Integer.parseInt(entry.getValue().toString());
                                PlayerAccount.queuedMilitary.put(unit, unitCount);
                            }
                        }
                        // The flag is set only when the document exists. A missing Queued Military
                        // document blocks the race change.
                        queuedUnitsToggle = true;
                        checkToggle();
                    } else {
                        Log.d("Essence Shop", "No queued units found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued units!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                waitingFirestoreReply--;
            }
        });
    }

    private void checkWoundedUnits(final View view) {
        waitingFirestoreReply++;
        final DocumentReference findWounded = userPlayerRef.document("Queued Objects");
        final CollectionReference wounded = findWounded.collection("Wounded Military");
        wounded.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // The counter is decremented before the result is handled, so it covers the
                    // fetch and not the snackbar.
                    waitingFirestoreReply--;
                    // An empty Wounded Military collection is the only result that lets the chain
                    // continue. Any document in it blocks the change and shows the message.
                    if (task.getResult().isEmpty()) {
                        woundedToggle = true;
                        checkToggle();
                    } else {
                        woundedToggle = false;
                        Snackbar snackbar = Snackbar.make(view, "You can't change race when units are wounded.", Snackbar.LENGTH_LONG);

                        View snackbarView = snackbar.getView();
                        // setting text align center does not work with gravity below!
                        TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        // set snack bar to top
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        snackbarView.setLayoutParams(params);
                        // setting text align center does not work with gravity above
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                        snackbar.show();
                    }
                } else {
                    waitingFirestoreReply--;
                    task.getException();
                }
            }
        });
    }

    private void checkAwayUnits(final View view) {
        waitingFirestoreReply++;
        final DocumentReference findAway = userPlayerRef.document("Queued Objects");
        final CollectionReference away = findAway.collection("Away Military");
        away.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // The counter is decremented before the result is handled, so it covers the
                    // fetch and not the snackbar.
                    waitingFirestoreReply--;
                    // An empty Away Military collection is the only result that lets the chain
                    // continue. Any document in it blocks the change and shows the message.
                    if (task.getResult().isEmpty()) {
                        awayToggle = true;
                        checkToggle();
                    } else {
                        awayToggle = false;
                        Snackbar snackbar = Snackbar.make(view, "You can't change race when units are away.", Snackbar.LENGTH_LONG);

                        View snackbarView = snackbar.getView();
                        // setting text align center does not work with gravity below!
                        TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        // set snack bar to top
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        snackbarView.setLayoutParams(params);
                        // setting text align center does not work with gravity above
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                        snackbar.show();
                    }
                } else {
                    waitingFirestoreReply--;
                    task.getException();
                }
            }
        });
    }

    /**
     * The race change chain starts only here, and only once all four checks have passed. Each flag
     * is set true only on its own success path, so a failed fetch, a missing queued document, or
     * any away or wounded unit leaves its flag false and getMilitary is not called.
     */
    private void checkToggle(){
        // when all the toggles are true call getMilitary
        if (awayToggle && queuedUnitsToggle && queuedWeaponsToggle && woundedToggle){
            getMilitary(raceSelection);
        }
    }

    // when a race button is clicked
    public void dwarfOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        // The selected race is drawn fully opaque at 255 and the other six at half alpha, 128.
        // Each race method sets all seven views, so exactly one stands out whatever was chosen
        // before.
        imageViewDwarf.setImageAlpha(255);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // This must match a name that DataRace.getDescription and FirebaseController.getTypeRace
        // accept, because it is read again when the chain reaches createAccountMilitary.
        raceSelection = "Dwarf";
        textRaceName.setText("Dwarf");
        textRaceDescription.setText(DataRace.getDescription("Dwarf"));
    }

    public void elfOn(ImageView imageViewDwarf, ImageView imageViewElf,
                      ImageView imageViewGnome, ImageView imageViewHuman,
                      ImageView imageViewOrc, ImageView imageViewTroll,
                      ImageView imageViewUndead,
                      TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(255);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        raceSelection = "Elf";
        textRaceName.setText("Elf");
        textRaceDescription.setText(DataRace.getDescription("Elf"));
    }

    public void gnomeOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(255);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        raceSelection = "Gnome";
        textRaceName.setText("Gnome");
        textRaceDescription.setText(DataRace.getDescription("Gnome"));
    }

    public void humanOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(255);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        raceSelection = "Human";
        textRaceName.setText("Human");
        textRaceDescription.setText(DataRace.getDescription("Human"));
    }

    public void orcOn(ImageView imageViewDwarf, ImageView imageViewElf,
                      ImageView imageViewGnome, ImageView imageViewHuman,
                      ImageView imageViewOrc, ImageView imageViewTroll,
                      ImageView imageViewUndead,
                      TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(255);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        raceSelection = "Orc";
        textRaceName.setText("Orc");
        textRaceDescription.setText(DataRace.getDescription("Orc"));
    }

    public void trollOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(255);
        imageViewUndead.setImageAlpha(128);

        raceSelection = "Troll";
        textRaceName.setText("Troll");
        textRaceDescription.setText(DataRace.getDescription("Troll"));
    }

    public void undeadOn(ImageView imageViewDwarf, ImageView imageViewElf,
                         ImageView imageViewGnome, ImageView imageViewHuman,
                         ImageView imageViewOrc, ImageView imageViewTroll,
                         ImageView imageViewUndead,
                         TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(255);

        raceSelection = "Undead";
        textRaceName.setText("Undead");
        textRaceDescription.setText(DataRace.getDescription("Undead"));
    }

    private void getMilitary(String raceName){
        // get military master list from firestore
        waitingFirestoreReply++;

        DocumentReference militaryRef = userPlayerRef.document("Player Military");
        militaryRef
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            HashMap<TypeUnit, Integer> sumUnits = new HashMap<>();
                            Map<String,Object> currentUnitsMap = documentSnapshot.getData();
                            for(Map.Entry<String, Object> entry : currentUnitsMap.entrySet()){
                                TypeUnit unit = FirebaseController.getTypeUnit(entry.getKey());
                                int unitCount = Integer.parseInt(entry.getValue().toString());
                                // Armory units and queued units are summed. Every unit type in
                                // Player Military must already have an entry in
                                // PlayerAccount.queuedMilitary, because the Integer is unboxed in
                                // the addition.
                                sumUnits.put(unit, unitCount + PlayerAccount.queuedMilitary.get(unit));
                            }

                            // This counter is decremented only inside the exists branch, before
                            // the weapons fetch adds its own increment.
                            waitingFirestoreReply--;

                            // call get weapons
                            getWeapons(raceName, sumUnits);
                        }
                    }
                });
    }

    private void getWeapons(String raceName, HashMap<TypeUnit, Integer> sumUnits){
        // get armory master list from firestore
        waitingFirestoreReply++;

        final DocumentReference armoryDoc = userPlayerRef.document("Player Weapons");
        armoryDoc.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        HashMap<TypeWeapon, Integer> masterList;
                        Map<String,Object> currentArmoryMap = item.getData();
                        masterList = new HashMap<>();
                        for(Map.Entry<String, Object> entry : currentArmoryMap.entrySet()){
                            // convert to TypeWeapon type
                            TypeWeapon weapon = FirebaseController.getTypeWeapon(entry.getKey());
                            // convert int
                            int count = Integer.parseInt(entry.getValue().toString());
                            // Queued counts are added only for weapons that are not mounts. Each
                            // of those weapons needs an entry in PlayerAccount.queuedWeapons,
                            // because the Integer is unboxed.
                            if (!DataWeapon.checkMount(weapon)) {
                                // add armory count + queued armory count
                                count += PlayerAccount.queuedWeapons.get(weapon);
                            }
                            // add entry to masterList list
                            masterList.put(weapon, count);
                        }

                        // convert units to weapons
                        convertUnitsToWeapons(raceName, sumUnits, masterList);
                    } else {
                        Log.d("Essence Shop", "No queued weapons found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued weapons!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                // This runs on every path, so the counter drops even when no armory document is
                // found.
                waitingFirestoreReply--;
            }
        });
    }

    private void convertUnitsToWeapons(String raceName, HashMap<TypeUnit, Integer> sumUnits, HashMap<TypeWeapon, Integer> masterList){
        // work out the weapons held by the units
        ArrayList<TypeWeapon> weaponList;
        int totalWeapons;

        // initialize unit_to_weapon_master_list
        HashMap<TypeWeapon, Integer> unit_to_weapon_master_list = new HashMap<>();
        // Every weapon in the armory starts at 0. The unboxing at the get below needs each weapon
        // in a unit's cost list to be a key in masterList.
        for(Map.Entry<TypeWeapon, Integer> entry : masterList.entrySet()) {
            unit_to_weapon_master_list.put(entry.getKey(), 0);
        }

        // check each unit total
        for(Map.Entry<TypeUnit, Integer> entry: sumUnits.entrySet()){
            // weapons that the unit costs
            weaponList = new ArrayList<>(DataMilitary.getWeaponCost(PlayerAccount.player_race, entry.getKey()));

            // to the unit_to_weapon_master_list add the unit total
            for (TypeWeapon weapon : weaponList) {
                // Worked example: Swords start at 0. A unit type of 10 that costs a Sword gives (0
                // + 10) / 2 = 5. A second type of 6 then gives (5 + 6) / 2 = 5. The running total
                // is halved again for each later unit type, so the result depends on HashMap
                // iteration order.
                totalWeapons = unit_to_weapon_master_list.get(weapon) + entry.getValue();
                // if only one weapon left you cant give half so just set it to 0
                if (totalWeapons == 1){
                    unit_to_weapon_master_list.put(weapon, 0);
                } else {
                    unit_to_weapon_master_list.put(weapon, totalWeapons / 2);
                }
            }
        }

        // convert weapons to resources
        convertWeaponsToResources(raceName, masterList, unit_to_weapon_master_list);
    }

    private void convertWeaponsToResources(String raceName,
                                          HashMap<TypeWeapon, Integer> masterList,
                                          HashMap<TypeWeapon, Integer> unit_to_weapon_master_list){
        // create pastureAnimals
        TypeWeapon mountWeapon = DataWeapon.getMount(PlayerAccount.player_race);
        // Mounts are counted as pasture animals: armory count plus the count worked out from
        // units. The mount weapon must be a key in both maps, because the Integers are unboxed
        // here.
        int pastureAnimals = masterList.get(mountWeapon) + unit_to_weapon_master_list.get(mountWeapon);

        // remove mounts from lists
        masterList.remove(mountWeapon);
        unit_to_weapon_master_list.remove(mountWeapon);

        // convert weapons to resources
        long convertedWood = 0;
        long convertedIron = 0;

        for(Map.Entry<TypeWeapon, Integer> entry : masterList.entrySet()) {
            // Worked example: a weapon with a wood cost of 3, 4 in the armory and 2 from units
            // adds 3 * 6 = 18 wood. Costs are looked up for the player's current race, not the
            // selected one.
            convertedWood += DataWeapon.getWoodCost(PlayerAccount.player_race, entry.getKey()) * (masterList.get(entry.getKey()) + unit_to_weapon_master_list.get(entry.getKey()));
            convertedIron += DataWeapon.getIronCost(PlayerAccount.player_race, entry.getKey()) * (masterList.get(entry.getKey()) + unit_to_weapon_master_list.get(entry.getKey()));
        }

        // The selected race is passed on only here. Everything before this step is priced with
        // PlayerAccount.player_race.
        createAccountMilitary(FirebaseController.getTypeRace(raceName), pastureAnimals, convertedWood, convertedIron);
    }
}
