/*
 * Collects the leader and kingdom names and checks their format locally. It then reads the current
 * round's Rankings asynchronously to reject names already taken before creating the account. Race,
 * continent, province and player count arrive as extras from Create_Continent. On success they go,
 * with the signed-in user's uid, to the NewPlayerAccount constructor, after which LoadingScreen
 * replaces this screen. The confirm button is hidden for the duration of the read and shown again
 * on every path that stays here.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.NewPlayerAccount;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Last creation step: leader and kingdom names. They follow the rules of EssenceShop's name
 * change (3 to 10 letters, digits, space, underscore or hyphen, and neither name already in use
 * in the Rankings, ignoring case). Then NewPlayerAccount writes every starting document and
 * LoadingScreen loads the new kingdom.
 */
public class Create_Name extends AppCompatActivity {
    private final String TAG = "Create Name Screen";
    private GestureDetectorCompat mGestureDetector;
    String raceSelection;
    String continentSelection;
    int provinceSelection;
    int numberPlayers;
    /**
     * Kept as a field because the Firestore callback shows it again.
     */
    ImageView confirmCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_account_name);
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        Intent intent = getIntent();
        raceSelection = intent.getStringExtra("race");
        continentSelection = intent.getStringExtra("continent");
        // Defaults of province 1 and 0 players apply only when the extras are missing.
        provinceSelection = intent.getIntExtra("province", 1);
        numberPlayers = intent.getIntExtra("numberPlayers", 0);

        ImageView create_back_button = findViewById(R.id.create_back_button);
        create_back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Create_Name.this, Create_Continent.class);
                // Only the race goes back; Create_Continent clears its continent choice, so the
                // player picks again and the province search reruns.
                i.putExtra("race", raceSelection);
                startActivity(i);
                finish();
            }
        });

        confirmCreate = findViewById(R.id.confirmCreate);
        confirmCreate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText leaderNameEditText = findViewById(R.id.editTextLeaderName);
                EditText kingdomNameEditText = findViewById(R.id.editTextKingdomName);
                // Text is read at tap time and untrimmed, so a leading or trailing space counts
                // toward the length and is kept as typed.
                String leaderName = leaderNameEditText.getText().toString();
                String kingdomName = kingdomNameEditText.getText().toString();

                // Both names share one toast, so the player is not told which one failed.
                if (!checkNames(kingdomName, leaderName)) {
                    Toast.makeText(getApplicationContext(), "Names should be between 3 and 10 alphanumeric characters.", Toast.LENGTH_SHORT).show();
                } else {
                    // Hidden while the Rankings are read, so the kingdom cannot be created twice.
                    confirmCreate.setVisibility(View.INVISIBLE);
                    createIfNamesFree(leaderName, kingdomName);
                }
            }
        });
    }

    private boolean checkNames(String kingdom_name,String leader_name) {
        // EssenceShop's rule: letters, digits, space, underscore and hyphen, 3 to 10 characters,
        // so an empty name fails.
        Pattern keep_it_real = Pattern.compile("^[a-zA-Z0-9 _-]{3,10}$");
        // Both must match the whole pattern: "Ab" fails at 2 characters, "Red Oak" passes at 7
        // with its space, and an accented letter fails because only ASCII letters are listed.
        return keep_it_real.matcher(kingdom_name).matches() && keep_it_real.matcher(leader_name).matches();
    }

    /**
     * Reads every kingdom in the Rankings and refuses a leader or kingdom name already in use,
     * ignoring case, in EssenceShop's order: leader name first, then kingdom name.
     */
    private void createIfNamesFree(String leaderName, String kingdomName) {
        // Reads every document at <current round>/Continent Information/Rankings in one request.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Rankings")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Error reading Rankings", task.getException());
                    Toast.makeText(getApplicationContext(), "Could not check the names. Please try again.", Toast.LENGTH_SHORT).show();
                    // The button is shown again so the player can retry.
                    confirmCreate.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    kingdomsList.add(document.toObject(KingdomRankingController.class));
                }
                boolean leaderTaken = false;
                boolean kingdomTaken = false;
                for (KingdomRankingController kingdom : kingdomsList) {
                    // Flags are OR-ed over every kingdom without stopping early; "ASH" matches a
                    // stored "ash", and a stored null name never matches since
                    // equalsIgnoreCase(null) is false.
                    leaderTaken |= leaderName.equalsIgnoreCase(kingdom.getLeader_name());
                    kingdomTaken |= kingdomName.equalsIgnoreCase(kingdom.getKingdom_name());
                }
                // The leader is tested first, so when both names are taken only the leader message
                // appears.
                if (leaderTaken) {
                    Toast.makeText(getApplicationContext(), "This leader name is already in use.", Toast.LENGTH_SHORT).show();
                    confirmCreate.setVisibility(View.VISIBLE);
                } else if (kingdomTaken) {
                    Toast.makeText(getApplicationContext(), "This kingdom name is already in use.", Toast.LENGTH_SHORT).show();
                    confirmCreate.setVisibility(View.VISIBLE);
                } else {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    // The race and continent strings from the extras are converted by
                    // FirebaseController here; the constructed object is not kept, so this code
                    // relies on the constructor call alone.
                    new NewPlayerAccount(user.getUid(), leaderName, kingdomName,
                            FirebaseController.getTypeRace(raceSelection),
                            FirebaseController.getTypeContinent(continentSelection),
                            provinceSelection, numberPlayers);
                    // LoadingScreen starts right after the constructor returns; finish stops Back
                    // from returning to the filled form.
                    Intent i = new Intent(Create_Name.this, LoadingScreen.class);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    private void hideSystemUI(){
        // Hides status and navigation bars with content laid out behind them; sticky immersive
        // mode lets a swipe show them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector observes the event; super's result is returned.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * A tap re-hides the bars when an action bar shows; onDown returns true so the tap is
     * reported, and flings are consumed without acting.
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
