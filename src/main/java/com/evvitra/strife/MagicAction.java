package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class MagicAction extends AppCompatActivity {

    public static class UtilityMagicFragment extends Fragment {

        /**
         * Truesight accuracy in percent: the spell's power (DataMagic.truesightPotency, about
         * wizards per acre) times 100, clamped to 0-100. 200 wizards on 200 land against a kingdom
         * of the same size give 100%, against one twice as large 50%.
         */
        public static double calculateAccuracy(double power) {
            double accuracy = power * 100;
            if (accuracy < 0) {accuracy = 0;}
            else if (accuracy > 100) {accuracy = 100;}
            return accuracy;
        }
    }
}
