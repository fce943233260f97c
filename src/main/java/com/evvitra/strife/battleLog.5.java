package com.evvitra.strife;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataMilitary;

/*
 * Holds the static battle figures for six units on each side, and a nested fragment
 * that shows the attacker or defender details for those units.
 */
public class battleLog extends AppCompatActivity {

    /**
     * Names ending in A are read by the attacker view and names ending in D by the defender view.
     * They stay null until assigned, and a null name shows as empty text.
     */
    public static String
            unit1A, unit1D, unit2A, unit2D, unit3A, unit3D;
    /**
     * Each unit has three figures per side. They are shown in the order TCinSRS, dmginSRS,
     * woundedinSRS, and unset fields read as 0.
     */
    public static int
            TCinSRS_unit1A, TCinSRS_unit1D, dmginSRS_unit1A, dmginSRS_unit1D, woundedinSRS_unit1A, woundedinSRS_unit1D,
            TCinSRS_unit2A, TCinSRS_unit2D, dmginSRS_unit2A, dmginSRS_unit2D, woundedinSRS_unit2A, woundedinSRS_unit2D,
            TCinSRS_unit3A, TCinSRS_unit3D, dmginSRS_unit3A, dmginSRS_unit3D, woundedinSRS_unit3A, woundedinSRS_unit3D
    ;
    public static String
            unit4A, unit4D, unit5A, unit5D, unit6A, unit6D;
    public static int
            TCinSRS_unit4A, TCinSRS_unit4D, dmginSRS_unit4A, dmginSRS_unit4D, woundedinSRS_unit4A, woundedinSRS_unit4D,
            TCinSRS_unit5A, TCinSRS_unit5D, dmginSRS_unit5A, dmginSRS_unit5D, woundedinSRS_unit5A, woundedinSRS_unit5D,
            TCinSRS_unit6A, TCinSRS_unit6D, dmginSRS_unit6A, dmginSRS_unit6D, woundedinSRS_unit6A, woundedinSRS_unit6D
    ;
    /**
     * Shows one side at a time in six slots. The values are read from battleLog's statics each
     * time the side is loaded, so later changes to those statics appear only after the switch is
     * toggled or the view is recreated.
     */
    public static class AntiCavalryFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        MaterialSwitch attacker_or_defender;

        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview;
        TextView unit7_troop_count;

        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        /**
         * The parameters go in the arguments bundle rather than fields, so the fragment manager
         * hands them back when it recreates the fragment.
         */
        public static AntiCavalryFragment newInstance(String param1, String param2) {
            AntiCavalryFragment fragment = new AntiCavalryFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment built with the no-argument constructor has no arguments bundle, and both
            // parameters then stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // The layout has seven rows of views, but the loaders below write only rows one to
            // six.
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

            // Checked means defender and unchecked means attacker. The listener is attached before
            // the initial setChecked so that a state change made there reaches it.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) { loadInformationDefender();
                    } else { loadInformationAttacker(); }
                }
            });

            // setChecked fires the listener only when the state actually changes. If the switch is
            // already off, no callback runs, so the attacker data is loaded explicitly next. This
            // guarantees the view never starts blank or showing the defender.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * The attacker and defender loaders differ only in which suffix of static fields they
         * read. A change to the layout or format must be made in both.
         */
        private void loadInformationAttacker() {
            unit1_name_textview.setText(battleLog.unit1A);
            unit2_name_textview.setText(battleLog.unit2A);
            unit3_name_textview.setText(battleLog.unit3A);
            unit4_name_textview.setText(battleLog.unit4A);
            unit5_name_textview.setText(battleLog.unit5A);
            unit6_name_textview.setText(battleLog.unit6A);

            // Each slot is wrapped separately so that one failing lookup does not stop the
            // remaining slots. If either call throws, setImageDrawable is skipped and the slot
            // keeps its previous image. After a toggle, that image may still belong to the other
            // side.
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit1A));
                unit1_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit2A));
                unit2_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit3A));
                unit3_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit4A));
                unit4_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit5A));
                unit5_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit6A));
                unit6_image.setImageDrawable(temp_image);
            } catch (Exception e) {}

            // The result is four lines separated by blank lines, and the fourth is always the
            // literal 0. For example, 120, 35 and 10 give "120\n\n35\n\n10\n\n0". Integer addition
            // is never reached because the first string literal turns the whole expression into
            // concatenation.
            String info1 = battleLog.TCinSRS_unit1A + "\n\n" + battleLog.dmginSRS_unit1A + "\n\n" + battleLog.woundedinSRS_unit1A + "\n\n" + 0;
            String info2 = battleLog.TCinSRS_unit2A + "\n\n" + battleLog.dmginSRS_unit2A + "\n\n" + battleLog.woundedinSRS_unit2A + "\n\n" + 0;
            String info3 = battleLog.TCinSRS_unit3A + "\n\n" + battleLog.dmginSRS_unit3A + "\n\n" + battleLog.woundedinSRS_unit3A + "\n\n" + 0;
            String info4 = battleLog.TCinSRS_unit4A + "\n\n" + battleLog.dmginSRS_unit4A + "\n\n" + battleLog.woundedinSRS_unit4A + "\n\n" + 0;
            String info5 = battleLog.TCinSRS_unit5A + "\n\n" + battleLog.dmginSRS_unit5A + "\n\n" + battleLog.woundedinSRS_unit5A + "\n\n" + 0;
            String info6 = battleLog.TCinSRS_unit6A + "\n\n" + battleLog.dmginSRS_unit6A + "\n\n" + battleLog.woundedinSRS_unit6A + "\n\n" + 0;

            unit1_details_textview.setText(info1);
            unit2_details_textview.setText(info2);
            unit3_details_textview.setText(info3);
            unit4_details_textview.setText(info4);
            unit5_details_textview.setText(info5);
            unit6_details_textview.setText(info6);
        }

        /**
         * This mirrors loadInformationAttacker but reads the D fields. It is called when the
         * switch is checked.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(battleLog.unit1D);
            unit2_name_textview.setText(battleLog.unit2D);
            unit3_name_textview.setText(battleLog.unit3D);
            unit4_name_textview.setText(battleLog.unit4D);
            unit5_name_textview.setText(battleLog.unit5D);
            unit6_name_textview.setText(battleLog.unit6D);

            // A failed lookup leaves the attacker image in this slot, as in the attacker loader.
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit1D));
                unit1_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit2D));
                unit2_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit3D));
                unit3_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit4D));
                unit4_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit5D));
                unit5_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit6D));
                unit6_image.setImageDrawable(temp_image);
            } catch (Exception e) {}

            // This uses the same four-line format as the attacker details, with the fourth line
            // fixed at 0.
            String info1 = battleLog.TCinSRS_unit1D + "\n\n" + battleLog.dmginSRS_unit1D + "\n\n" + battleLog.woundedinSRS_unit1D + "\n\n" + 0;
            String info2 = battleLog.TCinSRS_unit2D + "\n\n" + battleLog.dmginSRS_unit2D + "\n\n" + battleLog.woundedinSRS_unit2D + "\n\n" + 0;
            String info3 = battleLog.TCinSRS_unit3D + "\n\n" + battleLog.dmginSRS_unit3D + "\n\n" + battleLog.woundedinSRS_unit3D + "\n\n" + 0;
            String info4 = battleLog.TCinSRS_unit4D + "\n\n" + battleLog.dmginSRS_unit4D + "\n\n" + battleLog.woundedinSRS_unit4D + "\n\n" + 0;
            String info5 = battleLog.TCinSRS_unit5D + "\n\n" + battleLog.dmginSRS_unit5D + "\n\n" + battleLog.woundedinSRS_unit5D + "\n\n" + 0;
            String info6 = battleLog.TCinSRS_unit6D + "\n\n" + battleLog.dmginSRS_unit6D + "\n\n" + battleLog.woundedinSRS_unit6D + "\n\n" + 0;

            unit1_details_textview.setText(info1);
            unit2_details_textview.setText(info2);
            unit3_details_textview.setText(info3);
            unit4_details_textview.setText(info4);
            unit5_details_textview.setText(info5);
            unit6_details_textview.setText(info6);
        }
    }
}
