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

// Shared battle statistics and the long-range fragment that displays attacker and defender units.
public class battleLog extends AppCompatActivity {

    /**
     * Unit names per slot for the long-range report. The suffix A fills the attacker view and D
     * fills the defender view. These are static, so every fragment instance shares one set. A null
     * name leaves its TextView empty.
     */
    public static String
            unit1A,unit2A,unit3A,unit4A,unit5A,unit6A,
            unit1D,unit2D,unit3D,unit4D,unit5D,unit6D;


    /**
     * Per-slot long-range statistics for attacker (A) and defender (D) units. Static ints start at
     * 0, so a slot that was never filled shows zeros.
     */
    public static int
            dmginLR_unit1A,dmginLR_unit2A,dmginLR_unit3A,dmginLR_unit4A,dmginLR_unit5A,dmginLR_unit6A,
            woundedinLR_unit1A,woundedinLR_unit2A,woundedinLR_unit3A,woundedinLR_unit4A,woundedinLR_unit5A,woundedinLR_unit6A,
            healedinLR_unit1A,healedinLR_unit2A,healedinLR_unit3A,healedinLR_unit4A,healedinLR_unit5A,healedinLR_unit6A,
            dmginLR_unit1D,dmginLR_unit2D,dmginLR_unit3D,dmginLR_unit4D,dmginLR_unit5D,dmginLR_unit6D,
            woundedinLR_unit1D,woundedinLR_unit2D,woundedinLR_unit3D,woundedinLR_unit4D,woundedinLR_unit5D,woundedinLR_unit6D,
            healedinLR_unit1D,healedinLR_unit2D,healedinLR_unit3D,healedinLR_unit4D,healedinLR_unit5D,healedinLR_unit6D,
            TCinLR_unit1A,TCinLR_unit2A,TCinLR_unit3A,TCinLR_unit4A,TCinLR_unit5A,TCinLR_unit6A,
            TCinLR_unit1D,TCinLR_unit2D,TCinLR_unit3D,TCinLR_unit4D,TCinLR_unit5D,TCinLR_unit6D;

    //Battle Report - LongRange
    public static class LongRangeFragment extends Fragment{
        // the fragment initialization parameters
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * The unit7 views are looked up below but never written by either loader.
         */
        TextView
                unit1_name_textview,unit2_name_textview,unit3_name_textview,unit4_name_textview,unit5_name_textview,unit6_name_textview,unit7_name_textview,
                unit1_details_textview,unit2_details_textview,unit3_details_textview,unit4_details_textview,unit5_details_textview,unit6_details_textview,unit7_details_textview,
                unit7_troop_count;
        ImageView unit1_image,unit2_image,unit3_image,unit4_image,unit5_image,unit6_image,unit7_image;
        MaterialSwitch attacker_or_defender;

        /**
         * Stores the parameters in the argument Bundle so they are restored when the fragment is
         * recreated.
         */
        public static LongRangeFragment newInstance(String param1, String param2) {
            LongRangeFragment fragment = new LongRangeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are null when the fragment was not created through newInstance. In that
            // case both parameters stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            //Attacker or Defender Switch
            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);

            //6 Unit Name Textviews
                unit1_name_textview=view.findViewById(R.id.unit1_name_textview);
                unit2_name_textview=view.findViewById(R.id.unit2_name_textview);
                unit3_name_textview=view.findViewById(R.id.unit3_name_textview);
                unit4_name_textview=view.findViewById(R.id.unit4_name_textview);
                unit5_name_textview=view.findViewById(R.id.unit5_name_textview);
                unit6_name_textview=view.findViewById(R.id.unit6_name_textview);

            //Unused Unit Name Textviews
            unit7_name_textview=view.findViewById(R.id.unit7_name_textview);

            //6 Unit Details Textviews
                unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
                unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
                unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
                unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
                unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
                unit6_details_textview = view.findViewById(R.id.unit6_details_textview);

            //Unused Unit Details Textviews
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count=view.findViewById(R.id.unit7_troop_count);

            //6 Unit ImageViews
                unit1_image=view.findViewById(R.id.unit1_image);
                unit2_image=view.findViewById(R.id.unit2_image);
                unit3_image=view.findViewById(R.id.unit3_image);
                unit4_image=view.findViewById(R.id.unit4_image);
                unit5_image=view.findViewById(R.id.unit5_image);
                unit6_image=view.findViewById(R.id.unit6_image);

            //Unused ImageView
            unit7_image=view.findViewById(R.id.unit7_image);


            // The listener reads the static fields each time the switch is flipped. Values written
            // after the view is created show up on the next toggle.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean switched) {
                    // Checked means defender and unchecked means attacker. The initial
                    // setChecked(false) depends on this mapping.
                    if (switched)
                        loadInformationDefender();

                    else
                        loadInformationAttacker();

                }
            });

            // Set the switch before the first load. If it is already unchecked, this fires no
            // change event, so the next line has to load the attacker side itself.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * Fills the six slots from the attacker fields. Slot n shows unitnA together with its TC,
         * damage, wounded and healed values.
         */
        private void loadInformationAttacker(){
            //Unit Name Updates
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);


            //Unit Image Updated
            try{
                // Any exception from the type or image lookup is swallowed. The ImageView then
                // keeps its current drawable, which may still be the other side's unit after a
                // toggle.
                unit1_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A)));
            }catch(Exception ignored){}
            try{
                unit2_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A)));
            }catch(Exception ignored){}
            try{
                unit3_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A)));
            }catch(Exception ignored){}
            try{
                unit4_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A)));
            }catch(Exception ignored){}
            try{
                unit5_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A)));
            }catch(Exception ignored){}
            try{
                unit6_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A)));

            }catch(Exception ignored){}


            // Each detail block is troop count, damage, wounded and healed, in that order,
            // separated by blank lines. For example, 120, 35, 10 and 4 give
            // "120\n\n35\n\n10\n\n4".
            String unit1_details = TCinLR_unit1A + "\n\n" + dmginLR_unit1A + "\n\n" + woundedinLR_unit1A + "\n\n" + healedinLR_unit1A;
            String unit2_details = TCinLR_unit2A + "\n\n" + dmginLR_unit2A + "\n\n" + woundedinLR_unit2A + "\n\n" + healedinLR_unit2A;
            String unit3_details = TCinLR_unit3A +  "\n\n" + dmginLR_unit3A + "\n\n" + woundedinLR_unit3A + "\n\n" + healedinLR_unit3A;
            String unit4_details = TCinLR_unit4A + "\n\n" + dmginLR_unit4A + "\n\n" + woundedinLR_unit4A + "\n\n" + healedinLR_unit4A;
            String unit5_details = TCinLR_unit5A +  "\n\n" + dmginLR_unit5A + "\n\n" + woundedinLR_unit5A + "\n\n" + healedinLR_unit5A;
            String unit6_details = TCinLR_unit6A + "\n\n" + dmginLR_unit6A + "\n\n" + woundedinLR_unit6A + "\n\n" + healedinLR_unit6A;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);


        }

        /**
         * Fills the same six views from the defender fields, replacing what the attacker load
         * wrote.
         */
        private void loadInformationDefender(){
            //Unit Name Updates
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);


            //Unit Image Updated
            try{
                // Same rule as the attacker loader: on failure the slot keeps whatever image it
                // already had.
                unit1_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D)));
            }catch(Exception ignored){}
            try{
                unit2_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D)));
            }catch(Exception ignored){}
            try{
                unit3_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D)));
            }catch(Exception ignored){}
            try{
                unit4_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D)));
            }catch(Exception ignored){}
            try{
                unit5_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D)));
            }catch(Exception ignored){}
            try{
                unit6_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D)));
            }catch(Exception ignored){}


            // Same field order as the attacker details, so both sides read the same way.
            String unit1_details = TCinLR_unit1D + "\n\n" + dmginLR_unit1D + "\n\n" + woundedinLR_unit1D + "\n\n" + healedinLR_unit1D;
            String unit2_details = TCinLR_unit2D + "\n\n" + dmginLR_unit2D + "\n\n" + woundedinLR_unit2D + "\n\n" + healedinLR_unit2D;
            String unit3_details = TCinLR_unit3D +  "\n\n" + dmginLR_unit3D + "\n\n" + woundedinLR_unit3D + "\n\n" + healedinLR_unit3D;
            String unit4_details = TCinLR_unit4D + "\n\n" + dmginLR_unit4D + "\n\n" + woundedinLR_unit4D + "\n\n" + healedinLR_unit4D;
            String unit5_details = TCinLR_unit5D +  "\n\n" + dmginLR_unit5D + "\n\n" + woundedinLR_unit5D + "\n\n" + healedinLR_unit5D;
            String unit6_details = TCinLR_unit6D + "\n\n" + dmginLR_unit6D + "\n\n" + woundedinLR_unit6D + "\n\n" + healedinLR_unit6D;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);

        }
    }
}
