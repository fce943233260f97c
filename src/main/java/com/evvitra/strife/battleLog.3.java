package com.evvitra.strife;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMilitary;

/**
 * Battle report screen. Every figure it shows comes from the public static fields below, so they
 * must be filled in before this activity or its fragments build their views.
 */
public class battleLog extends AppCompatActivity {

    private PopupWindow popupWindow;

    @Override
    protected void onRestart() {
        super.onRestart();
        openGameScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    //--------------------------------------------------- HOLDING VARIABLES

    public static int TCinM_unit1A;
    public static int TCinM_unit1D;
    public static int TCinM_unit2A;
    public static int TCinM_unit2D;
    public static int TCinM_unit3A;
    public static int TCinM_unit3D;
    public static int TCinM_unit4A;
    public static int TCinM_unit4D;
    public static int TCinM_unit5A;
    public static int TCinM_unit5D;
    public static int TCinM_unit6A;
    public static int TCinM_unit6D;
    public static String attackerGeneral;
    public static String attackerKingdomName;
    public static String attackerLeaderName;
    public static int attackerProvince;
    public static String attackerRace;
    public static String continentAttacker;
    public static String continentDefender;
    public static String defenderGeneral;
    public static String defenderKingdomName;
    public static String defenderLeaderName;
    public static int defenderProvince;
    public static String defenderRace;
    public static int dmginM_unit1A;
    public static int dmginM_unit1D;
    public static int dmginM_unit2A;
    public static int dmginM_unit2D;
    public static int dmginM_unit3A;
    public static int dmginM_unit3D;
    public static int dmginM_unit4A;
    public static int dmginM_unit4D;
    public static int dmginM_unit5A;
    public static int dmginM_unit5D;
    public static int dmginM_unit6A;
    public static int dmginM_unit6D;
    public static int healedinM_unit1A;
    public static int healedinM_unit1D;
    public static int healedinM_unit2A;
    public static int healedinM_unit2D;
    public static int healedinM_unit3A;
    public static int healedinM_unit3D;
    public static int healedinM_unit4A;
    public static int healedinM_unit4D;
    public static int healedinM_unit5A;
    public static int healedinM_unit5D;
    public static int healedinM_unit6A;
    public static int healedinM_unit6D;
    public static String unit1A;
    public static String unit1D;
    public static String unit2A;
    public static String unit2D;
    public static String unit3A;
    public static String unit3D;
    public static String unit4A;
    public static String unit4D;
    public static String unit5A;
    public static String unit5D;
    public static String unit6A;
    public static String unit6D;
    public static int victoryCondition;
    public static int woundedinM_unit1A;
    public static int woundedinM_unit1D;
    public static int woundedinM_unit2A;
    public static int woundedinM_unit2D;
    public static int woundedinM_unit3A;
    public static int woundedinM_unit3D;
    public static int woundedinM_unit4A;
    public static int woundedinM_unit4D;
    public static int woundedinM_unit5A;
    public static int woundedinM_unit5D;
    public static int woundedinM_unit6A;
    public static int woundedinM_unit6D;

    //--------------------------------------------------- VICTORY OR DEFEAT

    private void populateVictoryDefeat() {
        // Only a victoryCondition of 2 or more counts as an attacker win. Values of 0, 1 or below
        // all show a defender win.
        TextView victoryordefeat = findViewById(R.id.victoryordefeatBR);
        if (victoryCondition > 1) {
            victoryordefeat.setText("Attacker Victory!");
        } else {
            victoryordefeat.setText("Defender Victory!");
        }
    }

    //--------------------------------------------------- GENERAL INFO

    private void populateGeneralInfo() {
        // Each side gets five lines: leader, kingdom, race, continent with province number, and
        // general. For example, province 3 ends the fourth line with " 3".
        TextView attacker_details = findViewById(R.id.attacker_details);
        TextView defender_details = findViewById(R.id.defender_details);

        // The leader and kingdom names are joined directly, so an unset name prints as the text
        // "null".
        String attacker_details_string = attackerLeaderName + "\n" + attackerKingdomName + "\n" + StringController.titleStyleCapitals(attackerRace) + "\n" + StringController.titleStyleCapitals(continentAttacker) + " " + attackerProvince + "\n" + StringController.titleStyleCapitals(attackerGeneral);
        String defender_details_string = defenderLeaderName + "\n" + defenderKingdomName + "\n" + StringController.titleStyleCapitals(defenderRace) + "\n" + StringController.titleStyleCapitals(continentDefender) + " " + defenderProvince + "\n" + StringController.titleStyleCapitals(defenderGeneral);

        attacker_details.setText(attacker_details_string);
        defender_details.setText(defender_details_string);
    }

    //--------------------------------------------------- PAGER ADAPTER

    public static class PagerAdapter extends FragmentPagerAdapter {
        private int numOfTabs;

        public PagerAdapter (FragmentManager fm, int numOfTabs) {
            // With this behaviour only the visible page is resumed, and off-screen pages stop at
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Any tab count above 7 makes the extra positions fall through to another results
            // page.
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new BombardmentFragment();
                case 2:
                    return new LongRangeFragment();
                case 3:
                    return new MidRangeFragment();
                case 4:
                    return new AntiCavalryFragment();
                case 5:
                    return new ShortRangeFragment();
                case 6:
                    return new MeleeFragment();
                // Position 0 and any position outside 1 to 6 land here.
                default:
                    return new ResultsFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    //--------------------------------------------------- MELEE TAB

    public static class MeleeFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview, unit7_troop_count;
        MaterialSwitch attacker_or_defender;

        // Required empty public constructor
        public MeleeFragment() {}

        public static MeleeFragment newInstance(String param1, String param2) {
            MeleeFragment fragment = new MeleeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // This layout's view ids are all looked up below, so each must exist in it.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);

            unit1_name_textview = view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = view.findViewById(R.id.unit7_name_textview);

            unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = view.findViewById(R.id.unit7_troop_count);

            unit1_image = view.findViewById(R.id.unit1_image);
            unit2_image = view.findViewById(R.id.unit2_image);
            unit3_image = view.findViewById(R.id.unit3_image);
            unit4_image = view.findViewById(R.id.unit4_image);
            unit5_image = view.findViewById(R.id.unit5_image);
            unit6_image = view.findViewById(R.id.unit6_image);
            unit7_image = view.findViewById(R.id.unit7_image);

            // Unchecked means attacker and checked means defender. Changing the switch reloads all
            // six slots from the static fields as they are at that moment.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        loadInformationDefender();
                    } else {
                        loadInformationAttacker();
                    }
                }
            });

            // If the switch is already unchecked, setChecked(false) does not fire the listener.
            // The attacker view is therefore loaded explicitly on the next line.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        //--------------------------------------------------- LOAD INFO

        private void loadInformationAttacker() {
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            // Each icon lookup has its own try block. A failure for one slot, such as a name with
            // no known type, then leaves that image as it was and does not stop the remaining
            // slots.
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(icon);
            } catch (Exception e) {}


            // Four numbers with a blank line between each: TCinM, damage, wounded and healed. For
            // example, 120, 35, 10 and 4 give "120\n\n35\n\n10\n\n4".
            String m_unit1A = TCinM_unit1A + "\n\n" + dmginM_unit1A + "\n\n" + woundedinM_unit1A + "\n\n" + healedinM_unit1A;
            String m_unit2A = TCinM_unit2A + "\n\n" + dmginM_unit2A + "\n\n" + woundedinM_unit2A + "\n\n" + healedinM_unit2A;
            String m_unit3A = TCinM_unit3A + "\n\n" + dmginM_unit3A + "\n\n" + woundedinM_unit3A + "\n\n" + healedinM_unit3A;
            String m_unit4A = TCinM_unit4A + "\n\n" + dmginM_unit4A + "\n\n" + woundedinM_unit4A + "\n\n" + healedinM_unit4A;
            String m_unit5A = TCinM_unit5A + "\n\n" + dmginM_unit5A + "\n\n" + woundedinM_unit5A + "\n\n" + healedinM_unit5A;
            String m_unit6A = TCinM_unit6A + "\n\n" + dmginM_unit6A + "\n\n" + woundedinM_unit6A + "\n\n" + healedinM_unit6A;

            unit1_details_textview.setText(m_unit1A);
            unit2_details_textview.setText(m_unit2A);
            unit3_details_textview.setText(m_unit3A);
            unit4_details_textview.setText(m_unit4A);
            unit5_details_textview.setText(m_unit5A);
            unit6_details_textview.setText(m_unit6A);
        }

        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            // A failed lookup here keeps whatever icon the slot last showed, which may be the
            // attacker's.
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(icon);
            } catch (Exception e) {}


            // Same four-number layout as the attacker's slots, so both sides line up against the
            // same labels.
            String m_unit1D = TCinM_unit1D + "\n\n" + dmginM_unit1D + "\n\n" + woundedinM_unit1D + "\n\n" + healedinM_unit1D;
            String m_unit2D = TCinM_unit2D + "\n\n" + dmginM_unit2D + "\n\n" + woundedinM_unit2D + "\n\n" + healedinM_unit2D;
            String m_unit3D = TCinM_unit3D + "\n\n" + dmginM_unit3D + "\n\n" + woundedinM_unit3D + "\n\n" + healedinM_unit3D;
            String m_unit4D = TCinM_unit4D + "\n\n" + dmginM_unit4D + "\n\n" + woundedinM_unit4D + "\n\n" + healedinM_unit4D;
            String m_unit5D = TCinM_unit5D + "\n\n" + dmginM_unit5D + "\n\n" + woundedinM_unit5D + "\n\n" + healedinM_unit5D;
            String m_unit6D = TCinM_unit6D + "\n\n" + dmginM_unit6D + "\n\n" + woundedinM_unit6D + "\n\n" + healedinM_unit6D;

            unit1_details_textview.setText(m_unit1D);
            unit2_details_textview.setText(m_unit2D);
            unit3_details_textview.setText(m_unit3D);
            unit4_details_textview.setText(m_unit4D);
            unit5_details_textview.setText(m_unit5D);
            unit6_details_textview.setText(m_unit6D);
        }
    }

    //--------------------------------------------------- RETURN TO GAME SCREEN

    public void openGameScreen() {
        // Finishing after the start removes the report from the back stack, so Back from the game
        // screen does not return here.
        Intent intent = new Intent(this, GameScreen.class);
        startActivity(intent);
        finish();
    }
}
