package com.evvitra.strife;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;

public class BuildingsScreen extends AppCompatActivity {
    PlayerAccount this_player;
    private PopupWindow popupWindow;
    private HashMap<TypeBuilding, Float> desiredPercentages;
    /**
     * Keyed by the building's string name, the same keys the stored percentages use.
     */
    public HashMap<String, Integer> userCurrentBuildingsQueued;
    /**
     * Static, so every instance of this screen shares one collection reference.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Reads the stored targets asynchronously and fills desiredPercentages, or writes the defaults
     * when no document exists. If the read fails, nothing is loaded or written.
     */
    private void checkPercentages() {

        userPlayerRef.document("Player Building Percentages").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                if (task.isSuccessful()) {

                    DocumentSnapshot document = task.getResult();

                    if (document != null && document.exists()) {
                        // has an object with percentages (doc id = Player Building Percentages)

                        for (Map.Entry<String, Object> pair: document.getData().entrySet()) {

                            // (building, percent)
                            String building = pair.getKey();
                            // Going through toString lets both whole-number and decimal stored
                            // values parse, e.g. 30 or 7.5 both become a Float.
                            Float percent = Float.parseFloat(pair.getValue().toString());
                            TypeBuilding buildingType = FirebaseController.getTypeBuilding(building);
                            desiredPercentages.put(buildingType, percent);
                        }
                        try {
                            // The owned buildings are shown only after desiredPercentages is
                            // filled, so each row can read its target. Each queued count starts at
                            // 0.
                            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                                populateBuilding(pair.getKey(), pair.getValue());
                                userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                            }

                        } catch (Exception e) {
                            prepForNewIntent();
                            openGameScreen();
                            Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                        }
                    } else {
                        // doesnt have an object with percentages
                        // reset percentages, generating brand new object

                        // key = building and value = percent
                        Map<String, Object> buildingsMap = new HashMap<>();
                        // These string-keyed defaults go to the store; the enum-keyed copy below
                        // is the local one. Keep the two lists identical. The defaults add up to
                        // 95.
                        buildingsMap.put(TypeBuilding.HOUSE.toString(), 30F);
                        buildingsMap.put(TypeBuilding.FARM.toString(), 7.5F);
                        buildingsMap.put(TypeBuilding.MILL.toString(), 10F);
                        buildingsMap.put(TypeBuilding.MINE.toString(), 10F);
                        buildingsMap.put(TypeBuilding.VAULT.toString(), 5F);
                        buildingsMap.put(TypeBuilding.TRAINING_CAMP.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.WARFARE_ARENA.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.MAGIC_TOWER.toString(), 10F);
                        buildingsMap.put(TypeBuilding.GUARD_HOUSE.toString(), 5F);
                        buildingsMap.put(TypeBuilding.FORGE.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.MEDICAL_CENTER.toString(), 5F);
                        buildingsMap.put(TypeBuilding.GUARD_TOWER.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.STABLE.toString(), 2.5F);

                        desiredPercentages.put(TypeBuilding.HOUSE, 30F);
                        desiredPercentages.put(TypeBuilding.FARM, 7.5F);
                        desiredPercentages.put(TypeBuilding.MILL, 10F);
                        desiredPercentages.put(TypeBuilding.MINE, 10F);
                        desiredPercentages.put(TypeBuilding.VAULT, 5F);
                        desiredPercentages.put(TypeBuilding.TRAINING_CAMP, 2.5F);
                        desiredPercentages.put(TypeBuilding.WARFARE_ARENA, 2.5F);
                        desiredPercentages.put(TypeBuilding.MAGIC_TOWER, 10F);
                        desiredPercentages.put(TypeBuilding.GUARD_HOUSE, 5F);
                        desiredPercentages.put(TypeBuilding.FORGE, 2.5F);
                        desiredPercentages.put(TypeBuilding.MEDICAL_CENTER, 5F);
                        desiredPercentages.put(TypeBuilding.GUARD_TOWER, 2.5F);
                        desiredPercentages.put(TypeBuilding.STABLE, 2.5F);

                        try {
                            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                                populateBuilding(pair.getKey(), pair.getValue());
                                userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                            }

                        } catch (Exception e) {
                            prepForNewIntent();
                            openGameScreen();
                            Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                        }

                        // The defaults are written without waiting, after the local map and rows
                        // are already set up, so the screen does not depend on the write.
                        userPlayerRef.document("Player Building Percentages").set(buildingsMap);
                    }
                }
            }
        });

    }

    /**
     * Fields b1 to b13 map in this fixed order to HOUSE through STABLE, the same order as the
     * defaults. An empty field counts as 0.
     */
    private void updateDesiredPercentages(final View view) {

        // grab all of the text edits for the proposed percentages for each building
        EditText b1 = view.findViewById(R.id.b1Percent);
        EditText b2 = view.findViewById(R.id.b2Percent);
        EditText b3 = view.findViewById(R.id.b3Percent);
        EditText b4 = view.findViewById(R.id.b4Percent);
        EditText b5 = view.findViewById(R.id.b5Percent);
        EditText b6 = view.findViewById(R.id.b6Percent);
        EditText b7 = view.findViewById(R.id.b7Percent);
        EditText b8 = view.findViewById(R.id.b8Percent);
        EditText b9 = view.findViewById(R.id.b9Percent);
        EditText b10 = view.findViewById(R.id.b10Percent);
        EditText b11 = view.findViewById(R.id.b11Percent);
        EditText b12 = view.findViewById(R.id.b12Percent);
        EditText b13 = view.findViewById(R.id.b13Percent);

        // Any field that fails to parse aborts the whole save before anything is written, and the
        // popup stays open.
        try {
            // setting the floats associated with the proposed percentages (for updating user info)
            String b1f = b1.getText().toString();
            float b1p = 0F;
            // Only an exactly empty string becomes 0. A field holding only spaces fails to parse
            // and rejects the save, although the running total skips it.
            if (!b1f.equals("")) {
                b1p = Float.parseFloat(b1f);
            }
            desiredPercentages.put(TypeBuilding.HOUSE, b1p);

            String b2f = b2.getText().toString();
            float b2p = 0F;
            if (!b2f.equals("")) {
                b2p = Float.parseFloat(b2f);
            }
            desiredPercentages.put(TypeBuilding.FARM, b2p);

            String b3f = b3.getText().toString();
            float b3p = 0F;
            if (!b3f.equals("")) {
                b3p = Float.parseFloat(b3f);
            }
            desiredPercentages.put(TypeBuilding.MILL, b3p);

            String b4f = b4.getText().toString();
            float b4p = 0F;
            if (!b4f.equals("")) {
                b4p = Float.parseFloat(b4f);
            }
            desiredPercentages.put(TypeBuilding.MINE, b4p);

            String b5f = b5.getText().toString();
            float b5p = 0F;
            if (!b5f.equals("")) {
                b5p = Float.parseFloat(b5f);
            }
            desiredPercentages.put(TypeBuilding.VAULT, b5p);

            String b6f = b6.getText().toString();
            float b6p = 0F;
            if (!b6f.equals("")) {
                b6p = Float.parseFloat(b6f);
            }
            desiredPercentages.put(TypeBuilding.TRAINING_CAMP, b6p);

            String b7f = b7.getText().toString();
            float b7p = 0F;
            if (!b7f.equals("")) {
                b7p = Float.parseFloat(b7f);
            }
            desiredPercentages.put(TypeBuilding.WARFARE_ARENA, b7p);

            String b8f = b8.getText().toString();
            float b8p = 0F;
            if (!b8f.equals("")) {
                b8p = Float.parseFloat(b8f);
            }
            desiredPercentages.put(TypeBuilding.MAGIC_TOWER, b8p);

            String b9f = b9.getText().toString();
            float b9p = 0F;
            if (!b9f.equals("")) {
                b9p = Float.parseFloat(b9f);
            }
            desiredPercentages.put(TypeBuilding.GUARD_HOUSE, b9p);

            String b10f = b10.getText().toString();
            float b10p = 0F;
            if (!b10f.equals("")) {
                b10p = Float.parseFloat(b10f);
            }
            desiredPercentages.put(TypeBuilding.FORGE, b10p);

            String b11f = b11.getText().toString();
            float b11p = 0F;
            if (!b11f.equals("")) {
                b11p = Float.parseFloat(b11f);
            }
            desiredPercentages.put(TypeBuilding.MEDICAL_CENTER, b11p);

            String b12f = b12.getText().toString();
            float b12p = 0F;
            if (!b12f.equals("")) {
                b12p = Float.parseFloat(b12f);
            }
            desiredPercentages.put(TypeBuilding.GUARD_TOWER, b12p);

            String b13f = b13.getText().toString();
            float b13p = 0F;
            if (!b13f.equals("")) {
                b13p = Float.parseFloat(b13f);
            }
            desiredPercentages.put(TypeBuilding.STABLE, b13p);

            // Every entry in desiredPercentages is written, keyed by the building name, including
            // entries loaded earlier that no field overwrote.
            Map<String, Object> buildingsMap = new HashMap<>();
            for (Map.Entry<TypeBuilding, Float> pair : desiredPercentages.entrySet()) {
                buildingsMap.put(pair.getKey().toString(), pair.getValue());
            }

            // This listener runs when the write finishes, whether or not it succeeded. The rows
            // are refreshed, the popup is closed and the toast is shown in both cases.
            userPlayerRef.document("Player Building Percentages").set(buildingsMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    try {
                        for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                            populateBuilding(pair.getKey(), pair.getValue());
                            userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                        }

                    } catch (Exception e) {
                        prepForNewIntent();
                        openGameScreen();
                        Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                    }

                    popupWindow.dismiss();
                    popupWindow = null;
                    Toast.makeText(BuildingsScreen.this, "Updated Desired Percentages", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // After a bad entry, the target of every owned building is reset to 0. Entries for
            // buildings not owned keep any values parsed before the failing field.
            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                desiredPercentages.put(pair.getKey(), 0F);
            }
            Toast.makeText(BuildingsScreen.this, "There's an issue with one of more of your entries.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each field is set to "0" rather than left empty. Both are saved as 0, but the shown total is
     * not recalculated here.
     */
    private void clearPercentages(View view) {

        EditText b1 = view.findViewById(R.id.b1Percent);
        EditText b2 = view.findViewById(R.id.b2Percent);
        EditText b3 = view.findViewById(R.id.b3Percent);
        EditText b4 = view.findViewById(R.id.b4Percent);
        EditText b5 = view.findViewById(R.id.b5Percent);
        EditText b6 = view.findViewById(R.id.b6Percent);
        EditText b7 = view.findViewById(R.id.b7Percent);
        EditText b8 = view.findViewById(R.id.b8Percent);
        EditText b9 = view.findViewById(R.id.b9Percent);
        EditText b10 = view.findViewById(R.id.b10Percent);
        EditText b11 = view.findViewById(R.id.b11Percent);
        EditText b12 = view.findViewById(R.id.b12Percent);
        EditText b13 = view.findViewById(R.id.b13Percent);

        b1.setText("0");
        b2.setText("0");
        b3.setText("0");
        b4.setText("0");
        b5.setText("0");
        b6.setText("0");
        b7.setText("0");
        b8.setText("0");
        b9.setText("0");
        b10.setText("0");
        b11.setText("0");
        b12.setText("0");
        b13.setText("0");

    }

    /**
     * The total is for display only and no limit is enforced. Entries that fail to parse are
     * skipped rather than counted.
     */
    private void addTotalPercentage(View view) {

        EditText[] editTexts = new EditText[] {
                view.findViewById(R.id.b1Percent),
                view.findViewById(R.id.b2Percent),
                view.findViewById(R.id.b3Percent),
                view.findViewById(R.id.b4Percent),
                view.findViewById(R.id.b5Percent),
                view.findViewById(R.id.b6Percent),
                view.findViewById(R.id.b7Percent),
                view.findViewById(R.id.b8Percent),
                view.findViewById(R.id.b9Percent),
                view.findViewById(R.id.b10Percent),
                view.findViewById(R.id.b11Percent),
                view.findViewById(R.id.b12Percent),
                view.findViewById(R.id.b13Percent)
        };

        float totalPercentage = 0;

        // Loop through the EditText array and sum their values
        for (EditText editText : editTexts) {
            String editTextValue = editText.getText().toString().trim();
            if (!editTextValue.isEmpty()) {
                try {
                    totalPercentage += Float.parseFloat(editTextValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        TextView total_percent_text = view.findViewById(R.id.total_percent_text);
        // Two decimals in the device's default locale, so the separator may be a comma. For
        // example, 30 + 7.5 + 12.25 shows "Total Percentage: 49.75".
        String total_percent_text_string =  "Total Percentage: " + String.format("%.2f", totalPercentage);
        total_percent_text.setText(total_percent_text_string);
    }

    @Override
    protected void onRestart() {
        // Coming back to this activity always sends the player on to the game screen instead of
        // reshowing this one.
        super.onRestart();
        prepForNewIntent();
        openGameScreen();
    }
}
