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

/**
 * All state below is static, so every fragment instance reads the same values. Callers must fill
 * them before the fragment builds its view or the switch is toggled. Ints default to 0 and Strings
 * to null until set. The suffix A or D picks the side that loadInformationAttacker or
 * loadInformationDefender shows.
 */
public class battleLog extends AppCompatActivity {
    public static int TCinSR_unit1A;
    public static int TCinSR_unit2A;
    public static int TCinSR_unit3A;
    public static int TCinSR_unit4A;
    public static int TCinSR_unit5A;
    public static int TCinSR_unit6A;
    public static int TCinSR_unit1D;
    public static int TCinSR_unit2D;
    public static int TCinSR_unit3D;
    public static int TCinSR_unit4D;
    public static int TCinSR_unit5D;
    public static int TCinSR_unit6D;
    public static int dmginSR_unit1A;
    public static int dmginSR_unit2A;
    public static int dmginSR_unit3A;
    public static int dmginSR_unit4A;
    public static int dmginSR_unit5A;
    public static int dmginSR_unit6A;
    public static int dmginSR_unit1D;
    public static int dmginSR_unit2D;
    public static int dmginSR_unit3D;
    public static int dmginSR_unit4D;
    public static int dmginSR_unit5D;
    public static int dmginSR_unit6D;
    public static int woundedinSR_unit1A;
    public static int woundedinSR_unit2A;
    public static int woundedinSR_unit3A;
    public static int woundedinSR_unit4A;
    public static int woundedinSR_unit5A;
    public static int woundedinSR_unit6A;
    public static int woundedinSR_unit1D;
    public static int woundedinSR_unit2D;
    public static int woundedinSR_unit3D;
    public static int woundedinSR_unit4D;
    public static int woundedinSR_unit5D;
    public static int woundedinSR_unit6D;
    public static int healedinSR_unit1A;
    public static int healedinSR_unit2A;
    public static int healedinSR_unit3A;
    public static int healedinSR_unit4A;
    public static int healedinSR_unit5A;
    public static int healedinSR_unit6A;
    public static int healedinSR_unit1D;
    public static int healedinSR_unit2D;
    public static int healedinSR_unit3D;
    public static int healedinSR_unit4D;
    public static int healedinSR_unit5D;
    public static int healedinSR_unit6D;
    public static String unit1A;
    public static String unit2A;
    public static String unit3A;
    public static String unit4A;
    public static String unit5A;
    public static String unit6A;
    public static String unit1D;
    public static String unit2D;
    public static String unit3D;
    public static String unit4D;
    public static String unit5D;
    public static String unit6D;

    /**
     * Shows six units of one side at a time, and the switch chooses which side. The values are
     * read from the enclosing class's static fields each time a side is loaded. Later changes to
     * those fields appear only on the next load.
     */
    public static class ShortRangeFragment extends Fragment {
        TextView unit1_name_textview;
        TextView unit2_name_textview;
        TextView unit3_name_textview;
        TextView unit4_name_textview;
        TextView unit5_name_textview;
        TextView unit6_name_textview;
        TextView unit7_name_textview;
        TextView unit1_details_textview;
        TextView unit2_details_textview;
        TextView unit3_details_textview;
        TextView unit4_details_textview;
        TextView unit5_details_textview;
        TextView unit6_details_textview;
        TextView unit7_details_textview;
        TextView unit7_troop_count;
        ImageView unit1_image;
        ImageView unit2_image;
        ImageView unit3_image;
        ImageView unit4_image;
        ImageView unit5_image;
        ImageView unit6_image;
        ImageView unit7_image;
        MaterialSwitch attacker_or_defender;

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Arguments go through a Bundle rather than the constructor because the framework rebuilds
         * fragments with the no-argument constructor and restores only the arguments.
         */
        public static ShortRangeFragment newInstance(String param1, String param2) {
            ShortRangeFragment fragment = new ShortRangeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The arguments are null when the fragment was built without newInstance, and then
            // both params stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View battle_report_fragview = inflater.inflate(R.layout.fragment_br_phases, container, false);
            // The loaders dereference these fields, so they must run only after this lookup.
            // Calling them before onCreateView would throw a NullPointerException.
            attacker_or_defender = battle_report_fragview.findViewById(R.id.attacker_or_defender);
            unit1_name_textview = battle_report_fragview.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = battle_report_fragview.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = battle_report_fragview.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = battle_report_fragview.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = battle_report_fragview.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = battle_report_fragview.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = battle_report_fragview.findViewById(R.id.unit7_name_textview);
            unit1_details_textview = battle_report_fragview.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = battle_report_fragview.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = battle_report_fragview.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = battle_report_fragview.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = battle_report_fragview.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = battle_report_fragview.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = battle_report_fragview.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = battle_report_fragview.findViewById(R.id.unit7_troop_count);
            unit1_image = battle_report_fragview.findViewById(R.id.unit1_image);
            unit2_image = battle_report_fragview.findViewById(R.id.unit2_image);
            unit3_image = battle_report_fragview.findViewById(R.id.unit3_image);
            unit4_image = battle_report_fragview.findViewById(R.id.unit4_image);
            unit5_image = battle_report_fragview.findViewById(R.id.unit5_image);
            unit6_image = battle_report_fragview.findViewById(R.id.unit6_image);
            unit7_image = battle_report_fragview.findViewById(R.id.unit7_image);

            // assigning listener to switch the information presented (attacker/defender)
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

            // loading default information (attacker)
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return battle_report_fragview;
        }

        /**
         * Writes the A-side names, images and details into the first six rows.
         */
        private void loadInformationAttacker() {
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);
            // Each image sits in its own try block, so a failed lookup for one unit does not stop
            // the remaining units from loading. On failure that ImageView keeps whatever drawable
            // it held before. After a toggle, that can be the other side's image.
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(drawable);
            }catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(drawable);
            } catch(Exception e) {
            // nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }

            // The four counters are joined in a fixed order (TC, dmg, wounded, healed), with a
            // blank line between each. For example, 120, 35, 4 and 2 become "120\n\n35\n\n4\n\n2".
            // Unset counters print as 0.
            String unit1_details = TCinSR_unit1A + "\n\n" + dmginSR_unit1A + "\n\n" + woundedinSR_unit1A + "\n\n" + healedinSR_unit1A;
            String unit2_details = TCinSR_unit2A + "\n\n" + dmginSR_unit2A + "\n\n" + woundedinSR_unit2A + "\n\n" + healedinSR_unit2A;
            String unit3_details = TCinSR_unit3A + "\n\n" + dmginSR_unit3A + "\n\n" + woundedinSR_unit3A + "\n\n" + healedinSR_unit3A;
            String unit4_details = TCinSR_unit4A + "\n\n" + dmginSR_unit4A + "\n\n" + woundedinSR_unit4A + "\n\n" + healedinSR_unit4A;
            String unit5_details = TCinSR_unit5A + "\n\n" + dmginSR_unit5A + "\n\n" + woundedinSR_unit5A + "\n\n" + healedinSR_unit5A;
            String unit6_details = TCinSR_unit6A + "\n\n" + dmginSR_unit6A + "\n\n" + woundedinSR_unit6A + "\n\n" + healedinSR_unit6A;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);
        }

        /**
         * Mirrors loadInformationAttacker using the D-side fields, and it writes to the same six
         * rows. Whichever loader ran last decides what is on screen.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);
            // As on the attacker side, each unit is isolated so one failed image lookup leaves the
            // others and the text unaffected.
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(drawable);
            }catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(drawable);
            } catch(Exception e) {
                // nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }

            // Uses the same field order and separators as the attacker details, so both sides line
            // up in the same rows.
            String unit1_details = TCinSR_unit1D + "\n\n" + dmginSR_unit1D + "\n\n" + woundedinSR_unit1D + "\n\n" + healedinSR_unit1D;
            String unit2_details = TCinSR_unit2D + "\n\n" + dmginSR_unit2D + "\n\n" + woundedinSR_unit2D + "\n\n" + healedinSR_unit2D;
            String unit3_details = TCinSR_unit3D + "\n\n" + dmginSR_unit3D + "\n\n" + woundedinSR_unit3D + "\n\n" + healedinSR_unit3D;
            String unit4_details = TCinSR_unit4D + "\n\n" + dmginSR_unit4D + "\n\n" + woundedinSR_unit4D + "\n\n" + healedinSR_unit4D;
            String unit5_details = TCinSR_unit5D + "\n\n" + dmginSR_unit5D + "\n\n" + woundedinSR_unit5D + "\n\n" + healedinSR_unit5D;
            String unit6_details = TCinSR_unit6D + "\n\n" + dmginSR_unit6D + "\n\n" + woundedinSR_unit6D + "\n\n" + healedinSR_unit6D;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);
        }
    }

}
