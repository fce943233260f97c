package com.evvitra.strife;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataMilitary;

/**
 * Holds one battle's figures in static fields that both report fragments read when they draw. The
 * fields stay zero or null until something outside these fragments writes them. Values written
 * after a view is built show up only when that view is drawn again, or in the phases view after
 * the next toggle.
 */
public class battleLog extends AppCompatActivity {

    /**
     * The D suffix marks the defender's six unit slots and the A suffix the attacker's; slot n of
     * a side pairs its name with the TCinB, dmginB and woundedinB fields of the same number.
     */
    public static String unit1D, unit2D, unit3D, unit4D, unit5D, unit6D;
    public static int TCinB_unit1D, dmginB_unit1D, woundedinB_unit1D, TCinB_unit2D, dmginB_unit2D, woundedinB_unit2D;
    public static int TCinB_unit3D, dmginB_unit3D, woundedinB_unit3D, TCinB_unit4D, dmginB_unit4D, woundedinB_unit4D;
    public static int TCinB_unit5D, dmginB_unit5D, woundedinB_unit5D, TCinB_unit6D, dmginB_unit6D, woundedinB_unit6D;
    public static String unit1A, unit2A, unit3A, unit4A, unit5A, unit6A;
    public static int TCinB_unit1A, dmginB_unit1A, woundedinB_unit1A, TCinB_unit2A, dmginB_unit2A, woundedinB_unit2A;
    public static int TCinB_unit3A, dmginB_unit3A, woundedinB_unit3A, TCinB_unit4A, dmginB_unit4A, woundedinB_unit4A;
    public static int TCinB_unit5A, dmginB_unit5A, woundedinB_unit5A, TCinB_unit6A, dmginB_unit6A, woundedinB_unit6A;
    /**
     * The KS totals are long, while the KS loss fields are int.
     */
    public static long attackerKS, defenderKS;
    public static int attackerKSLoss, defenderKSLoss;
    public static int unitTotalAttacker, unitTotalDefender;
    public static int woundedTotalAttacker, woundedTotalDefender;
    public static int medCenterHealingAttacker, medCenterHealingDefender;
    public static int deadAttacker, deadDefender, castleChange, landChange;
    public static int buildingsWonAttacker, buildingsDestroyedDefender;
    public static int attackerPopulationGained, defenderPopulationLoss;
    public static int attackerEfficiency, defenderEfficiency;
    /**
     * Gate for ResultsFragment: set it to true only after the fields above hold a finished
     * battle's numbers.
     */
    public static Boolean battleLogMapLoad = false;

    /**
     * Summary page of the report. It shows each side's totals for a single battle, side by side.
     */
    public static class ResultsFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        TextView attacker_KS_battle_report;
        TextView defender_KS_battle_report;
        TextView attacker_KS_change_battle_report;
        TextView defender_KS_change_battle_report;
        TextView attacker_troop_count_battle_report;
        TextView defender_troop_count_battle_report;
        TextView attacker_units_wounded_battle_report;
        TextView defender_units_wounded_battle_report;
        TextView attacker_medical_center_effect_battle_report;
        TextView defender_medical_center_effect_battle_report;
        TextView attacker_wounded_dead_battle_report;
        TextView defender_wounded_dead_battle_report;
        TextView attacker_castle_change_battle_report;
        TextView defender_castle_change_battle_report;
        TextView attacker_land_change_battle_report;
        TextView defender_land_change_battle_report;
        TextView attacker_building_change_battle_report;
        TextView defender_building_change_battle_report;
        TextView attacker_population_change_battle_report;
        TextView defender_population_change_battle_report;
        TextView attacker_efficiency_battle_report;
        TextView defender_efficiency_battle_report;

        public ResultsFragment() {
            // Required empty public constructor
        }

        /**
         * Arguments go in a Bundle so that they survive the framework recreating the fragment
         * through its empty constructor.
         */
        public static ResultsFragment newInstance(String param1, String param2) {
            ResultsFragment fragment = new ResultsFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments is null when the fragment was built without newInstance.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_br_results, container, false);

            // These references are rebound on every onCreateView, so each one points at the
            // current view.
            attacker_KS_battle_report = view.findViewById(R.id.attacker_KS_battle_report);
            defender_KS_battle_report = view.findViewById(R.id.defender_KS_battle_report);
            attacker_KS_change_battle_report = view.findViewById(R.id.attacker_KS_change_battle_report);
            defender_KS_change_battle_report = view.findViewById(R.id.defender_KS_change_battle_report);
            attacker_troop_count_battle_report = view.findViewById(R.id.attacker_troop_count_battle_report);
            defender_troop_count_battle_report = view.findViewById(R.id.defender_troop_count_battle_report);
            attacker_units_wounded_battle_report = view.findViewById(R.id.attacker_units_wounded_battle_report);
            defender_units_wounded_battle_report = view.findViewById(R.id.defender_units_wounded_battle_report);
            attacker_medical_center_effect_battle_report = view.findViewById(R.id.attacker_medical_center_effect_battle_report);
            defender_medical_center_effect_battle_report = view.findViewById(R.id.defender_medical_center_effect_battle_report);
            attacker_wounded_dead_battle_report = view.findViewById(R.id.attacker_wounded_dead_battle_report);
            defender_wounded_dead_battle_report = view.findViewById(R.id.defender_wounded_dead_battle_report);
            attacker_castle_change_battle_report = view.findViewById(R.id.attacker_castle_change_battle_report);
            defender_castle_change_battle_report = view.findViewById(R.id.defender_castle_change_battle_report);
            attacker_land_change_battle_report = view.findViewById(R.id.attacker_land_change_battle_report);
            defender_land_change_battle_report = view.findViewById(R.id.defender_land_change_battle_report);
            attacker_building_change_battle_report = view.findViewById(R.id.attacker_building_change_battle_report);
            defender_building_change_battle_report = view.findViewById(R.id.defender_building_change_battle_report);
            attacker_population_change_battle_report = view.findViewById(R.id.attacker_population_change_battle_report);
            defender_population_change_battle_report = view.findViewById(R.id.defender_population_change_battle_report);
            attacker_efficiency_battle_report = view.findViewById(R.id.attacker_efficiency_battle_report);
            defender_efficiency_battle_report = view.findViewById(R.id.defender_efficiency_battle_report);

            // The report is filled only when battleLogMapLoad is true; otherwise the text views
            // keep their layout defaults. The flag is a boxed Boolean read through unboxing here,
            // so it must never be set to null.
            if (battleLogMapLoad) loadInformation();

            return view;
        }

        /**
         * Writes the static totals into the summary views. It runs only once the views are bound,
         * since onCreateView calls it after every findViewById.
         */
        private void loadInformation() {

            attacker_KS_battle_report.setText(String.valueOf(attackerKS));
            defender_KS_battle_report.setText(String.valueOf(defenderKS));
            attacker_KS_change_battle_report.setText(String.valueOf(attackerKSLoss));
            defender_KS_change_battle_report.setText(String.valueOf(defenderKSLoss));
            attacker_troop_count_battle_report.setText(String.valueOf(unitTotalAttacker));
            defender_troop_count_battle_report.setText(String.valueOf(unitTotalDefender));
            attacker_units_wounded_battle_report.setText(String.valueOf(woundedTotalAttacker));
            defender_units_wounded_battle_report.setText(String.valueOf(woundedTotalDefender));
            attacker_medical_center_effect_battle_report.setText(String.valueOf(medCenterHealingAttacker));
            defender_medical_center_effect_battle_report.setText(String.valueOf(medCenterHealingDefender));
            attacker_wounded_dead_battle_report.setText(String.valueOf(deadAttacker));
            defender_wounded_dead_battle_report.setText(String.valueOf(deadDefender));
            attacker_castle_change_battle_report.setText(String.valueOf(castleChange));
            // The defender columns show the attacker's gain as a loss by putting a minus sign in
            // front of the text. For example, castleChange 3 shows "3" for the attacker and "-3"
            // for the defender. The value is therefore expected to be non-negative, since -3 would
            // show as "--3".
            String temp = "-" + castleChange;
            defender_castle_change_battle_report.setText(temp);
            attacker_land_change_battle_report.setText(String.valueOf(landChange));
            temp = "-" + landChange;
            defender_land_change_battle_report.setText(temp);
            attacker_building_change_battle_report.setText(String.valueOf(buildingsWonAttacker));
            temp = "-" + buildingsDestroyedDefender;
            defender_building_change_battle_report.setText(temp);
            attacker_population_change_battle_report.setText(String.valueOf(attackerPopulationGained));
            temp = "-" + defenderPopulationLoss;
            defender_population_change_battle_report.setText(temp);
            attacker_efficiency_battle_report.setText(String.valueOf(attackerEfficiency));
            defender_efficiency_battle_report.setText(String.valueOf(defenderEfficiency));

        }

    }

    /**
     * Per-unit page of the report. A switch flips the same six slots between the attacker's and
     * the defender's units.
     */
    public static class BombardmentFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        MaterialSwitch attacker_or_defender;
        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview;
        TextView unit7_troop_count;
        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        public BombardmentFragment() {
            // Required empty public constructor
        }

        /**
         * Arguments go in a Bundle so that they survive the framework recreating the fragment
         * through its empty constructor.
         */
        public static BombardmentFragment newInstance(String param1, String param2) {
            BombardmentFragment fragment = new BombardmentFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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

            attacker_or_defender.setOnCheckedChangeListener(new MaterialSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked shows the defender and unchecked shows the attacker. Both methods
                    // rewrite the same six slots in place.
                    if (isChecked) loadInformationDefender();
                    else loadInformationAttacker();
                }
            });

            // CompoundButton notifies its listener only when the checked state actually changes.
            // Setting false on a switch that is already unchecked fires nothing, so the attacker
            // side is loaded by the explicit call below. Without that call the slots would stay
            // empty until the first toggle.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * Fills the six slots from the attacker's static fields.
         */
        private void loadInformationAttacker() {
            // A null unit name is shown as empty text by TextView.
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            // Each slot has its own try so that one failed image lookup does not stop the rest. A
            // failure keeps whatever drawable the slot already held, which after a toggle can be
            // the other side's image.
            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            // Each details view holds four values separated by blank lines: TCinB, dmginB,
            // woundedinB and a constant "0". For example, 120, 45 and 7 give
            // "120\n\n45\n\n7\n\n0". The layout lines these up against its row labels, so the
            // order must match.
            String temp = TCinB_unit1A + "\n\n" + dmginB_unit1A + "\n\n" + woundedinB_unit1A + "\n\n" + "0";
            unit1_details_textview.setText(temp);
            temp = TCinB_unit2A + "\n\n" + dmginB_unit2A + "\n\n" + woundedinB_unit2A + "\n\n" + "0";
            unit2_details_textview.setText(temp);
            temp = TCinB_unit3A + "\n\n" + dmginB_unit3A + "\n\n" + woundedinB_unit3A + "\n\n" + "0";
            unit3_details_textview.setText(temp);
            temp = TCinB_unit4A + "\n\n" + dmginB_unit4A + "\n\n" + woundedinB_unit4A + "\n\n" + "0";
            unit4_details_textview.setText(temp);
            temp = TCinB_unit5A + "\n\n" + dmginB_unit5A + "\n\n" + woundedinB_unit5A + "\n\n" + "0";
            unit5_details_textview.setText(temp);
            temp = TCinB_unit6A + "\n\n" + dmginB_unit6A + "\n\n" + woundedinB_unit6A + "\n\n" + "0";
            unit6_details_textview.setText(temp);
        }

        /**
         * Fills the six slots from the defender's static fields. It must stay a mirror of
         * loadInformationAttacker so that both sides lay out the same.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            String temp = TCinB_unit1D + "\n\n" + dmginB_unit1D + "\n\n" + woundedinB_unit1D + "\n\n" + "0";
            unit1_details_textview.setText(temp);
            temp = TCinB_unit2D + "\n\n" + dmginB_unit2D + "\n\n" + woundedinB_unit2D + "\n\n" + "0";
            unit2_details_textview.setText(temp);
            temp = TCinB_unit3D + "\n\n" + dmginB_unit3D + "\n\n" + woundedinB_unit3D + "\n\n" + "0";
            unit3_details_textview.setText(temp);
            temp = TCinB_unit4D + "\n\n" + dmginB_unit4D + "\n\n" + woundedinB_unit4D + "\n\n" + "0";
            unit4_details_textview.setText(temp);
            temp = TCinB_unit5D + "\n\n" + dmginB_unit5D + "\n\n" + woundedinB_unit5D + "\n\n" + "0";
            unit5_details_textview.setText(temp);
            temp = TCinB_unit6D + "\n\n" + dmginB_unit6D + "\n\n" + woundedinB_unit6D + "\n\n" + "0";
            unit6_details_textview.setText(temp);
        }

    }

}
