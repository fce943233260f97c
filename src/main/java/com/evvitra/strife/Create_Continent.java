/*
 * Runs the continent step of kingdom creation. A horizontal list built by RecyclerViewAdapter
 * writes the tapped continent into this class's static fields. Next converts that name to a
 * TypeContinent and reads the current round's province counts from Firestore. The read is
 * asynchronous, so the move to Create_Name happens only inside its completion callback. That move
 * carries the race received from Create_Race together with continent, province and player count,
 * while Back returns to Create_Race with no extras.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ProvinceRankingController;
import com.evvitra.strife.CONTROLLERS.RecyclerViewAdapter;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeContinent;

import java.util.HashMap;

/**
 * Second creation step: the player taps one of the seven continents in the RecyclerViewAdapter,
 * which fills continentTitle, continentDescription and continentSelection. Next places the
 * kingdom in the continent's first province that is not full and passes race, continent,
 * province and the province's player count on to Create_Name.
 */
public class Create_Continent extends AppCompatActivity {
    private final String TAG = "Create Continent Screen";
    private GestureDetectorCompat mGestureDetector;
    // Set by RecyclerViewAdapter when a continent is tapped.
    public static String continentSelection;
    /**
     * Static so code outside this activity can write the text; onCreate rebinds both to the views
     * of the newest instance.
     */
    public static TextView continentTitle;
    public static TextView continentDescription;
    // As in EssenceShop's location change: provinces 1 to 10 on every continent, 6 players at
    // most in a province.
    private static final int PROVINCES = 10;
    /**
     * A province holding 6 or more players is skipped by chooseProvince.
     */
    private static final int MAX_PLAYERS = 6;
    /**
     * Race name from the "race" extra, held only to be forwarded to Create_Name; null if the
     * intent lacks the extra.
     */
    String raceSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_account_continent);
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        raceSelection = getIntent().getStringExtra("race");
        // Cleared because the static field outlives the activity; a choice left from an earlier
        // visit would otherwise let Next pass without a new tap.
        continentSelection = null;
        continentTitle = findViewById(R.id.create_information_title);
        continentDescription = findViewById(R.id.terms_text);

        initRecyclerView();

        ImageView create_back_button = findViewById(R.id.create_back_button);
        create_back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh Create_Race starts with no race chosen; finish keeps this screen off the
                // back stack.
                Intent i = new Intent(Create_Continent.this, Create_Race.class);
                startActivity(i);
                finish();
            }
        });

        ImageView create_next_button = findViewById(R.id.create_next_button);
        create_next_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (continentSelection != null) {
                    // Nothing leaves this screen here: chooseProvince opens Create_Name only after
                    // its Firestore read completes.
                    chooseProvince(FirebaseController.getTypeContinent(continentSelection));
                } else {
                    Toast.makeText(Create_Continent.this, "Please select a continent.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = findViewById(R.id.continent_recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the Province Rankings, keyed "CONTINENT N". A province without a document has no
     * players. The first province of the continent below MAX_PLAYERS is taken.
     */
    private void chooseProvince(TypeContinent continent) {
        // Reads the whole collection at <current round>/Continent Information/Province Rankings in
        // one request.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Province Rankings")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    HashMap<String, ProvinceRankingController> provinces = new HashMap<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        provinces.put(document.getId(), document.toObject(ProvinceRankingController.class));
                    }
                    for (int province = 1; province <= PROVINCES; province++) {
                        // The key is the continent's toString, a space and the number, such as
                        // "<continent> 3"; it only matches documents whose IDs use that exact
                        // form.
                        ProvinceRankingController ranking = provinces.get(continent + " " + province);
                        // With counts 6, 6 and 4 in provinces 1 to 3, the loop skips two full
                        // provinces and opens province 3 with numPlayers 4; a missing document
                        // counts as 0, so an unlisted province is taken at once.
                        int numPlayers = ranking == null ? 0 : ranking.getNumPlayers();
                        if (numPlayers < MAX_PLAYERS) {
                            openCreateName(continent, province, numPlayers);
                            // Returning here means only one Create_Name is started.
                            return;
                        }
                    }
                    // Reached only when all ten provinces hold 6 or more; the player stays here
                    // and can tap another continent.
                    Toast.makeText(Create_Continent.this, "This continent is full! Please select another.", Toast.LENGTH_SHORT).show();
                } else {
                    // On a failed read the player stays here and can press Next again.
                    Log.w(TAG, "Error reading Province Rankings", task.getException());
                    Toast.makeText(Create_Continent.this, "Could not load the provinces. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Continent travels as its toString and is turned back by Create_Name; province and
     * numberPlayers are int extras that Create_Name reads with defaults 1 and 0.
     */
    private void openCreateName(TypeContinent continent, int province, int numPlayers) {
        Intent i = new Intent(Create_Continent.this, Create_Name.class);
        i.putExtra("race", raceSelection);
        i.putExtra("continent", continent.toString());
        i.putExtra("province", province);
        i.putExtra("numberPlayers", numPlayers);
        startActivity(i);
        finish();
    }

    private void hideSystemUI(){
        // Hides status and navigation bars and lays content out behind them; the sticky immersive
        // flag lets a swipe show the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector only observes the event; the value returned is still the default handling
        // from super.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * onDown returns true so the detector keeps tracking the gesture and can report the tap;
     * onSingleTapUp re-hides the bars only while an action bar is showing, and onFling consumes
     * flings without acting.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            if(getSupportActionBar() != null && getSupportActionBar().isShowing()){
                hideSystemUI();
            }
            return true;
        }

        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            return true;
        }
    }
}
