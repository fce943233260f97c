/*
 * Offers seven race portraits; tapping one highlights it, stores the race name and shows that name
 * with its DataRace description. Next proceeds only once a race is stored, passing it as the
 * "race" extra to Create_Continent and finishing this screen. A gesture detector on touch events
 * re-hides the system bars on a single tap while an action bar is showing.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.evvitra.strife.DATA.DataRace;

/**
 * First creation step after the terms: the player picks one of the seven races. The choice is
 * passed on to Create_Continent as the "race" extra, in the form FirebaseController.getTypeRace
 * reads ("Dwarf", "Elf", ...).
 */
public class Create_Race extends AppCompatActivity {
    private final String TAG = "Create Race Screen";
    private GestureDetectorCompat mGestureDetector;
    /**
     * Null until a portrait is tapped; Next checks it before leaving, and each new instance starts
     * without a choice.
     */
    public String raceSelection;

    ImageView dwarf_portrait;
    ImageView elf_portrait;
    ImageView gnome_portrait;
    ImageView human_portrait;
    ImageView orc_portrait;
    ImageView troll_portrait;
    ImageView undead_portrait;
    TextView create_information_title;
    TextView create_information_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_account_race);
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        dwarf_portrait = findViewById(R.id.dwarf_portrait);
        elf_portrait = findViewById(R.id.elf_portrait);
        gnome_portrait = findViewById(R.id.gnome_portrait);
        human_portrait = findViewById(R.id.human_portrait);
        orc_portrait = findViewById(R.id.orc_portrait);
        troll_portrait = findViewById(R.id.troll_portrait);
        undead_portrait = findViewById(R.id.undead_portrait);
        create_information_title = findViewById(R.id.create_information_title);
        create_information_text = findViewById(R.id.terms_text);

        // Race portrait listeners, as in EssenceShop's race change.
        dwarf_portrait.setOnClickListener(v -> raceOn(dwarf_portrait, "Dwarf"));
        // Each lambda passes its own view and a fixed name, so the title, description and extra
        // all use the same spelling.
        elf_portrait.setOnClickListener(v -> raceOn(elf_portrait, "Elf"));
        gnome_portrait.setOnClickListener(v -> raceOn(gnome_portrait, "Gnome"));
        human_portrait.setOnClickListener(v -> raceOn(human_portrait, "Human"));
        orc_portrait.setOnClickListener(v -> raceOn(orc_portrait, "Orc"));
        troll_portrait.setOnClickListener(v -> raceOn(troll_portrait, "Troll"));
        undead_portrait.setOnClickListener(v -> raceOn(undead_portrait, "Undead"));

        ImageView create_next_button = findViewById(R.id.create_next_button);
        create_next_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without this check a null race would reach Create_Continent.
                if (raceSelection != null) {
                    Intent i = new Intent(Create_Race.this, Create_Continent.class);
                    i.putExtra("race", raceSelection);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(Create_Race.this, "Please select a race.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // when a race portrait is clicked: the chosen one fully opaque, the other six at half alpha
    private void raceOn(ImageView chosen, String race) {
        // The array is rebuilt each call in a fixed order; views are compared by reference, so
        // only the tapped one gets 255 and a later tap moves full opacity to the new choice.
        ImageView[] portraits = {dwarf_portrait, elf_portrait, gnome_portrait, human_portrait,
                orc_portrait, troll_portrait, undead_portrait};
        for (ImageView portrait : portraits) {
            portrait.setImageAlpha(portrait == chosen ? 255 : 128);
        }
        // This name is both the value Next forwards and the key passed to DataRace.getDescription.
        raceSelection = race;
        create_information_title.setText(race);
        create_information_text.setText(DataRace.getDescription(race));
    }

    private void hideSystemUI(){
        // Hides status and navigation bars with sticky immersive mode, so a swipe shows them only
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mGestureDetector.onTouchEvent(event);
        // The detector observes first; super's result is returned.
        return super.onTouchEvent(event);
    }

    /**
     * onDown returns true so taps are reported; onFling consumes flings without acting.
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
