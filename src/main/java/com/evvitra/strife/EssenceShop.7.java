package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.ProvinceRankingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class EssenceShop extends AppCompatActivity {
    ScheduledThreadPoolExecutor executor;
    PlayerAccount this_player;
    /**
     * Static map from each scheduled runnable to its future, shared by all instances of this
     * activity.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    public void updateTopBar(TextView topcastles_text, TextView topland_text, TextView toppop_text, TextView topks_text,
                             TextView topgold_text, TextView topwood_text,
                             TextView topiron_text, TextView topfood_text) {
        try {
            topcastles_text.setText((String.format(Locale.getDefault(), "Castles: %d", PlayerAccount.player_land_castles_obj.getPlayer_castles())));
            topland_text.setText((String.format(Locale.getDefault(), "Land: %d", PlayerAccount.player_land_castles_obj.getPlayer_land())));
            toppop_text.setText(("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population()))));
            int kingdomStrength = PlayerAccount.kingdom_strength;
            // A result of 0 means the read failed. If the cached value is also 0 or less, the KS
            // text is left unchanged.
            int result_update = updateKS(this_player);
            if (result_update > 0) { //fresh value could be read
                topks_text.setText("KS: " + StringController.bigNumberString(String.valueOf(result_update)));
            } else if (kingdomStrength > 0){ //fall back to the last known value
                topks_text.setText("KS: " + kingdomStrength);
            }
            topgold_text.setText(("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold))));
            topwood_text.setText(("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood))));
            topiron_text.setText(("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron))));
            topfood_text.setText(("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food))));
        } catch (Exception e){
            // Any failure stops the update, so fields after the failing one keep their old text.
            Log.d("Essence Shop", "updateTopBar: ******************\nFailed updateTopBar in Essence Store \n*****************", e);
        }
    }

    //returns the current kingdom strength, or 0 if it can't be read
    private int updateKS(PlayerAccount player){
        try {
            // Stores the fresh value in the static field so updateTopBar can fall back to it if a
            // later read fails.
            return PlayerAccount.kingdom_strength = PlayerAccount.player_land_castles_obj.getKingdomStrength();
        } catch (Exception e){
            return 0;
        }

    }

    public static int essenceCount;


    private boolean checkNames(String kingdom_name,String leader_name) {
        boolean good_kingdom = false;
        boolean good_leader = false;
        // Allows only letters, digits, space, underscore and hyphen, 3 to 10 characters, e.g.
        // "Ab-1" passes and "Al" fails. Both names must pass.
        Pattern keep_it_real = Pattern.compile("^[a-zA-Z0-9 _-]{3,10}$");
        if (keep_it_real.matcher(kingdom_name).matches()) {
            if (!(kingdom_name.length() < 3) && !(kingdom_name.length() > 10)){
                good_kingdom = true;
            }
        }
        if (keep_it_real.matcher(leader_name).matches()) {
            if (!(leader_name.length() < 3) && !(leader_name.length() > 10)){
                good_leader = true;
            }
        }

        return good_kingdom && good_leader;
    }

    private boolean checkLeaderName(String leaderName){
        String temp = leaderName;
        boolean status = false;
        for (int i = 0; i < kingdomsList.size(); i++){
            // Case-insensitive, so "Rex" and "REX" count as the same leader. Returns true when the
            // name is already taken; an empty or not yet loaded list always gives false.
            if (temp.equalsIgnoreCase(kingdomsList.get(i).getLeader_name())){
                status = true;
                return status;
            }
        }
        return status;
    }

    private boolean checkKingdomName(String kingdomName){
        String temp = kingdomName;
        boolean status = false;
        for (int i = 0; i < kingdomsList.size(); i++){
            // Case-insensitive match against loaded kingdoms; true means the name is taken.
            if (temp.equalsIgnoreCase(kingdomsList.get(i).getKingdom_name())){
                status = true;
                return status;
            }
        }
        return status;
    }

    public static CollectionReference rankingRef;
    public static CollectionReference userPlayerRef;
    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    public static HashMap<String, Boolean> provinceList = new HashMap<>();

    private void getKingdomList(){
        rankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()){
                    // The list is static and filled only while empty, so later calls never refresh
                    // it and never add duplicates.
                    if (kingdomsList.size() == 0) { //only fill the list once
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            KingdomRankingController krc = document.toObject(KingdomRankingController.class);
                            kingdomsList.add(krc);
                        }

                    }
                }
            }
        });
    }

    private void getProvinceList(View popupView){
        FirebaseFirestore firestore_instance = FirebaseFirestore.getInstance();
        HashMap<String, ProvinceRankingController> provinceListTemp = new HashMap<>();
        firestore_instance.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                .collection("Province Rankings")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>(){

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()){
                    for (QueryDocumentSnapshot document : task.getResult()){
                        ProvinceRankingController playerProvince =
                                document.toObject(ProvinceRankingController.class);
                        provinceListTemp.put(document.getId(), playerProvince);
                    }
                    // now have list. set default values to province list.
                    for (int i = 1; i <= 10; i++){
                        String alderd = "ALDERD " + i;
                        provinceList.put(alderd, true);

                        String edilar = "EDILAR " + i;
                        provinceList.put(edilar, true);

                        String khardfee = "KHARDFEE " + i;
                        provinceList.put(khardfee, true);

                        String lithar = "LITHAR " + i;
                        provinceList.put(lithar, true);

                        String ruch = "RUCH " + i;
                        provinceList.put(ruch, true);

                        String tuth = "TUTH " + i;
                        provinceList.put(tuth, true);

                        String baelor = "BAELOR " + i;
                        provinceList.put(baelor, true);
                    }

                    // change full provinces to false
                    for (Map.Entry<String, ProvinceRankingController> entry : provinceListTemp.entrySet()){
                        // A province with 6 or more players counts as full.
                        if (entry.getValue().getNumPlayers() >= 6){//6 is max
                            // Builds the same "CONTINENT N" form as the defaults above, e.g. "RUCH
                            // 4", so a full province overwrites its true entry.
                            String key = entry.getValue().getContinent() + " " + entry.getValue().getProvince();
                            provinceList.put(key, false);
                        }
                    }

                    //provinceList is now an accurate list of valid and invalid provinces

                    Spinner continent_spinner = popupView.findViewById(R.id.continent_spinner);
                    Spinner spinner = popupView.findViewById(R.id.province_spinner);
                    // The spinner text is upper-cased to match the upper-case continent keys.
                    String selected = continent_spinner.getSelectedItem().toString().toUpperCase();
                    selected += (" " + spinner.getSelectedItem().toString());
                    String result;

                    TextView provinceCheckText = popupView.findViewById(R.id.provinceChecker);
                    Button consumeButton = popupView.findViewById(R.id.consumeEssence_button);

                    if (!provinceList.isEmpty()){
                        if (provinceList.get(selected)){ //returns true, province is not full
                            
                            // When essence is short the button is not touched here, so it keeps
                            // whatever state it had.
                            if (essenceCount >= getEssenceCost("location")){
                                consumeButton.setEnabled(true);
                            }
                            result = "This province is not yet at maximum capacity.";
                        } else { //returns false. province is full
                            consumeButton.setEnabled(false);
                            result = "This province is full!";
                        }
                        provinceCheckText.setText(result);
                    }


                }
            }
        });
    }

    /**
     * Count of Firestore writes still in flight. Each write adds one before starting and removes
     * one in both its success and failure listeners.
     */
    public int waitingFirestoreReply;

    /**
     * delay_milli_sec is the elapsed time used to work out how many weapons finished.
     */
    public void actualizeWeapons(long delay_milli_sec){ //adds the weapons crafted over the given time
        int weaponsPerSecond = DataWeapon.getWeaponProduction(PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.FORGING_TECHNIQUES),
                delay_milli_sec);
        HashMap<TypeWeapon, Integer> new_weapons_obj = DataWeapon.getCraftedWeapons(
                PlayerAccount.queuedWeapons, weaponsPerSecond);
        //remove the crafted weapons from the queue
        HashMap<String, Integer> updatedQueuedMobObj = new HashMap<>();
        for (Map.Entry<TypeWeapon, Integer> entry : new_weapons_obj.entrySet()) {
            TypeWeapon key = entry.getKey();
            int value = entry.getValue(); //number of weaps crafted
            // Remaining queue is what was queued minus what finished, e.g. 10 queued and 4 crafted
            // leaves 6.
            int new_queue_value = PlayerAccount.queuedWeapons.get(key) - value;
            updatedQueuedMobObj.put(key.toString(), new_queue_value);
        }

        StringBuilder message = new StringBuilder("Weapons that have been crafted:");

        //determine whether to include in message
        int i = 1;
        for (Map.Entry<TypeWeapon, Integer> timeEntry : new_weapons_obj.entrySet()) {
            // Only the first seven map entries can reach the message, and only those with a
            // positive count; later entries are never listed.
            switch (i){
                case 1:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 2:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 3:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 4:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 5:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 6:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 7:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
            }
            i++;
        }
        String mops = message.toString();

        HashMap<String, Integer> playerWeaponsMap = new HashMap<>();
        for (Map.Entry<TypeWeapon, Integer> pwo : PlayerAccount.player_weapons_obj.player_weapons.entrySet()){
            TypeWeapon temp_key = pwo.getKey();
            // Mounts are left out of the Player Weapons document.
            if (!DataWeapon.checkMount(temp_key)) {
                // Each non-mount weapon the player holds must have an entry in new_weapons_obj,
                // since its count is added here.
                int temp_value = pwo.getValue() + new_weapons_obj.get(temp_key);
                playerWeaponsMap.put(temp_key.toString(), temp_value);
            }
        }

        waitingFirestoreReply++;
        // The queue is trimmed only after the weapon totals are saved, so a failed save leaves the
        // queue as it was and no crafted weapons are lost. Merge keeps fields absent from the map,
        // such as mounts.
        userPlayerRef.document("Player Weapons").set(playerWeaponsMap, SetOptions.merge())
                .addOnSuccessListener(job -> {
                    Log.d("Essence Shop", "onComplete: Player Weapons successfully updated with new crafted weapons!");
                    snackBarMaker(mops,0);
                    // This write is not awaited or counted in waitingFirestoreReply, so the
                    // counter can reach zero while the queue is still being saved.
                    userPlayerRef.document("Queued Weapons").set(updatedQueuedMobObj, SetOptions.merge());
                    waitingFirestoreReply--;
                })
                .addOnFailureListener(e -> {
                    Log.w("Essence Shop", "onFailure: Player Weapons NOT updated!",e);
                    waitingFirestoreReply--;
                });
    }

    /**
     * Same flow as actualizeWeapons, but for trained units, with no mount filter.
     */
    public void actualizeUnits(long delay_milli_sec){ //adds the units trained over the given time
        int troopsPerSecond = DataMilitary.getTrainingCompletion(
                PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                delay_milli_sec);

        HashMap<TypeUnit, Integer> units_complete =
                DataMilitary.getUnitsTrained(PlayerAccount.queuedMilitary,
                        troopsPerSecond);
        //subtract the trained units from each queue entry
        HashMap<String, Integer> updatedQueuedMobObj = new HashMap<>();

        for (Map.Entry<TypeUnit, Integer> entry : units_complete.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue(); //number of units trained
            int new_queue_value = PlayerAccount.queuedMilitary.get(key) - value;
            updatedQueuedMobObj.put(key.toString(), new_queue_value);
        }


        StringBuilder message = new StringBuilder("Units that have completed training:");

        //determine whether to include in message
        int i = 1;
        for (Map.Entry<TypeUnit, Integer> timeEntry : units_complete.entrySet()) {
            // Same pattern as the weapons message, but only the first six entries can be listed.
            switch (i){
                case 1:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 2:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 3:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 4:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 5:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 6:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
            }
            i++;
        }

        String mops = message.toString();

        HashMap<String, Integer> playerUnitsMap = new HashMap<>();

        for (Map.Entry<TypeUnit, Integer> pum : PlayerAccount.player_military_obj.player_units.entrySet()) {
            TypeUnit temp_key = pum.getKey();
            // Every unit the player owns must have an entry in units_complete, since its count is
            // added here.
            int temp_value = pum.getValue() + units_complete.get(temp_key);
            playerUnitsMap.put(temp_key.toString(), temp_value);
        }

        waitingFirestoreReply++;
        // Unlike the weapons write, this set has no merge, so it replaces the whole Player
        // Military document with exactly the units in playerUnitsMap.
        userPlayerRef.document("Player Military").set(playerUnitsMap)
                .addOnSuccessListener(job -> {
                    Log.d("Essence Shop", "onComplete: Player Military successfully updated with new units!");
                    snackBarMaker(mops, 0);
                    //refresh training once the queue has been written
                    userPlayerRef.document("Queued Military").set(updatedQueuedMobObj, SetOptions.merge())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // Runs on both success and failure of the queue write.
                                    getTraining();
                                }
                            });
                    // The counter drops as soon as the military save succeeds, without waiting for
                    // the queue write started above.
                    waitingFirestoreReply--;
                })
                .addOnFailureListener(e -> {
                    Log.w("Essence Shop", "onFailure: Player Military NOT updated!", e);
                    waitingFirestoreReply--;
                });

    }

    public class delayedOpenIntent implements Runnable{

        /**
         * Scheduling happens in the constructor, so creating an instance is enough to open the
         * game screen 500 ms later. executor and scheduledFutures must be set before this runs.
         */
        public delayedOpenIntent(){
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);
        }
        @Override
        public void run() {
            openGameScreen();
        }

    }

    private ConnectivityManager.NetworkCallback networkCallback;

    private void registerNetworkCallback(){
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Uses the device default network. networkCallback must be assigned before this is
            // called.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so the callback does not outlive the activity.
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback(){
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openLoginActivity(){
        prepForNewIntent();

        unregisterNetworkCallback();
        this_player = null;
        // CLEAR_TOP removes activities above an existing LoginActivity instead of stacking a new
        // one on top.
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    private class GestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here lets the detector go on to report taps and flings for the rest
            // of the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            // A tap hides the system UI only while the action bar is visible.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are consumed and do nothing.
            return true;
        }
    }
}
