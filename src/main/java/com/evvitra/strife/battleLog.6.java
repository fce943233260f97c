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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataMilitary;

public class battleLog extends AppCompatActivity {

    /**
     * These static fields are the only input to MidRangeFragment and must be filled before it is
     * shown. Being static, they are shared by every instance and keep their values until
     * overwritten.
     */
    public static int wizardsCountD, wizardsMRD;
    public static String defenderRace;

    public static String unit1A, unit2A, unit3A, unit4A, unit5A, unit6A;
    public static int TCinMR_unit1A, dmginMR_unit1A, woundedinMR_unit1A, healedinMR_unit1A;
    public static int TCinMR_unit2A, dmginMR_unit2A, woundedinMR_unit2A, healedinMR_unit2A;
    public static int TCinMR_unit3A, dmginMR_unit3A, woundedinMR_unit3A, healedinMR_unit3A;
    public static int TCinMR_unit4A, dmginMR_unit4A, woundedinMR_unit4A, healedinMR_unit4A;
    public static int TCinMR_unit5A, dmginMR_unit5A, woundedinMR_unit5A, healedinMR_unit5A;
    public static int TCinMR_unit6A, dmginMR_unit6A, woundedinMR_unit6A, healedinMR_unit6A;

    public static String unit1D, unit2D, unit3D, unit4D, unit5D, unit6D;
    public static int TCinMR_unit1D, dmginMR_unit1D, woundedinMR_unit1D, healedinMR_unit1D;
    public static int TCinMR_unit2D, dmginMR_unit2D, woundedinMR_unit2D, healedinMR_unit2D;
    public static int TCinMR_unit3D, dmginMR_unit3D, woundedinMR_unit3D, healedinMR_unit3D;
    public static int TCinMR_unit4D, dmginMR_unit4D, woundedinMR_unit4D, healedinMR_unit4D;
    public static int TCinMR_unit5D, dmginMR_unit5D, woundedinMR_unit5D, healedinMR_unit5D;
    public static int TCinMR_unit6D, dmginMR_unit6D, woundedinMR_unit6D, healedinMR_unit6D;



    /**
     * Shows the mid-range results for one side at a time in six unit rows plus an optional wizard
     * row. The switch chooses which side is shown.
     */
    public static class MidRangeFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        /**
         * The seventh views belong only to the defender's wizard row and are set only in
         * loadInformationDefender.
         */
        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;
        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview, unit7_troop_count;
        MaterialSwitch attacker_or_defender;

        public static MidRangeFragment newInstance(String param1, String param2) {
            MidRangeFragment fragment = new MidRangeFragment();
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
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            attacker_or_defender = (MaterialSwitch)view.findViewById(R.id.attacker_or_defender);
            unit1_name_textview = (TextView)view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = (TextView)view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = (TextView)view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = (TextView)view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = (TextView)view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = (TextView)view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = (TextView)view.findViewById(R.id.unit7_name_textview);
            unit1_details_textview = (TextView)view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = (TextView)view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = (TextView)view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = (TextView)view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = (TextView)view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = (TextView)view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = (TextView)view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = (TextView)view.findViewById(R.id.unit7_troop_count);

            unit1_image = (ImageView)view.findViewById(R.id.unit1_image);
            unit2_image = (ImageView)view.findViewById(R.id.unit2_image);
            unit3_image = (ImageView)view.findViewById(R.id.unit3_image);
            unit4_image = (ImageView)view.findViewById(R.id.unit4_image);
            unit5_image = (ImageView)view.findViewById(R.id.unit5_image);
            unit6_image = (ImageView)view.findViewById(R.id.unit6_image);
            unit7_image = (ImageView)view.findViewById(R.id.unit7_image);

            // On means defender and off means attacker. Every toggle rewrites the name, image and
            // details of rows one to six from the static fields.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        loadInformationDefender();
                    } else {
                        loadInformationAttacker();
                    }
                }
            });
            // Calling setChecked(false) on a switch that is already unchecked fires no callback,
            // so the attacker data is loaded directly on the next line. If the switch had been
            // restored as checked, the listener loads the attacker side first and the next line
            // loads it again, which does no harm.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * Fills rows one to six from the attacker fields, the ones ending in A.
         */
        private void loadInformationAttacker(){

            // A name that was never assigned is null, and TextView shows null as empty text.
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            // Each image sits in its own try so that a unit whose type or image cannot be resolved
            // does not stop the rest. When a lookup fails, that ImageView keeps whatever drawable
            // it showed before.
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(drawable);
            } catch (Exception e){}

            // Each details text holds four numbers separated by blank lines, in the order TCinMR,
            // dmginMR, woundedinMR, healedinMR. For example, 120, 45, 10 and 3 give
            // "120\n\n45\n\n10\n\n3". Counts that were never assigned show as 0.
            String unit1a = TCinMR_unit1A + "\n\n" + dmginMR_unit1A + "\n\n" + woundedinMR_unit1A + "\n\n" + healedinMR_unit1A;
            String unit2a = TCinMR_unit2A + "\n\n" + dmginMR_unit2A + "\n\n" + woundedinMR_unit2A + "\n\n" + healedinMR_unit2A;
            String unit3a = TCinMR_unit3A + "\n\n" + dmginMR_unit3A + "\n\n" + woundedinMR_unit3A + "\n\n" + healedinMR_unit3A;
            String unit4a = TCinMR_unit4A + "\n\n" + dmginMR_unit4A + "\n\n" + woundedinMR_unit4A + "\n\n" + healedinMR_unit4A;
            String unit5a = TCinMR_unit5A + "\n\n" + dmginMR_unit5A + "\n\n" + woundedinMR_unit5A + "\n\n" + healedinMR_unit5A;
            String unit6a = TCinMR_unit6A + "\n\n" + dmginMR_unit6A + "\n\n" + woundedinMR_unit6A + "\n\n" + healedinMR_unit6A;

            unit1_details_textview.setText(unit1a);
            unit2_details_textview.setText(unit2a);
            unit3_details_textview.setText(unit3a);
            unit4_details_textview.setText(unit4a);
            unit5_details_textview.setText(unit5a);
            unit6_details_textview.setText(unit6a);
        }

        /**
         * Fills rows one to six from the defender fields, the ones ending in D, and adds the
         * wizard row for an Elf defender.
         */
        private void loadInformationDefender(){

            // The defender rows reuse the same six views as the attacker rows. Switching sides
            // overwrites them rather than adding to them.
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            // The seventh row is filled only for an Elf defender, matched case-insensitively.
            // defenderRace must be set before the switch is turned on, or this call throws.
            if(defenderRace.equalsIgnoreCase("Elf")){
                unit7_name_textview.setText("Wizard");
                try{
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.elf_wizard);
                    unit7_image.setImageDrawable(drawable);
                } catch (Exception e){}
                // The wizard row uses the same four-line layout as the other units, with the last
                // two lines fixed at zero. For example, wizardsCountD = 40 and wizardsMRD = 120
                // give "40\n\n120\n\n0\n\n0".
                String unit7d = wizardsCountD + "\n\n" + wizardsMRD + "\n\n" + 0 + "\n\n" + 0;
                unit7_details_textview.setText(unit7d);
                unit7_name_textview.setVisibility(View.VISIBLE);
                unit7_details_textview.setVisibility(View.VISIBLE);
                unit7_troop_count.setVisibility(View.VISIBLE);
                unit7_image.setVisibility(View.VISIBLE);
            }

            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(drawable);
            } catch (Exception e){}

            String unit1d = TCinMR_unit1D + "\n\n" + dmginMR_unit1D + "\n\n" +
                    woundedinMR_unit1D + "\n\n" + healedinMR_unit1D;
            String unit2d = TCinMR_unit2D + "\n\n" + dmginMR_unit2D + "\n\n" +
                    woundedinMR_unit2D + "\n\n" + healedinMR_unit2D;
            String unit3d = TCinMR_unit3D + "\n\n" + dmginMR_unit3D + "\n\n" +
                    woundedinMR_unit3D + "\n\n" + healedinMR_unit3D;
            String unit4d = TCinMR_unit4D + "\n\n" + dmginMR_unit4D + "\n\n" +
                    woundedinMR_unit4D + "\n\n" + healedinMR_unit4D;
            String unit5d = TCinMR_unit5D + "\n\n" + dmginMR_unit5D + "\n\n" +
                    woundedinMR_unit5D + "\n\n" + healedinMR_unit5D;
            String unit6d = TCinMR_unit6D + "\n\n" + dmginMR_unit6D + "\n\n" +
                    woundedinMR_unit6D + "\n\n" + healedinMR_unit6D;

            unit1_details_textview.setText(unit1d);
            unit2_details_textview.setText(unit2d);
            unit3_details_textview.setText(unit3d);
            unit4_details_textview.setText(unit4d);
            unit5_details_textview.setText(unit5d);
            unit6_details_textview.setText(unit6d);
        }
    }
}
