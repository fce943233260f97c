/*
 * Shows the player's kingdom summary in two tabs and offers a button back to the game screen. The
 * activity takes the account passed in the "this_player" extra and only hands it back to
 * GameScreen. The tabs and pager are wired through GameScreen's helpers. The Economy page reads
 * the static PlayerAccount objects directly, so they must already be loaded when it is shown.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.AccountSummaryBinding;
import com.evvitra.strife.databinding.FragmentEconomicSummaryBinding;

import static com.evvitra.strife.CONTROLLERS.StringController.bigNumberString;

/**
 * The account summary, opened from the hub's more options: the Kingdom tab shows the hub's general
 * figures, the Economy tab the kingdom's caps.
 */
public class AccountSummary extends AppCompatActivity {
    /**
     * Deserialized from the launching intent and used only to return to GameScreen with the same
     * account.
     */
    private PlayerAccount this_player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountSummaryBinding binding = AccountSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // The Kingdom tab comes first and the Economy tab second, in the order the factories are
        // passed; the adapter builds each fragment from its factory.
        GameScreen.joinTabs(binding.summaryTabs, binding.summaryViewPager,
                new GameScreen.PagerAdapter(getSupportFragmentManager(), GameScreen.GeneralInfoFragment::new, EconomicSummaryFragment::new));
        binding.buttonGameScreen.setOnClickListener(v -> {
            startActivity(new Intent(this, GameScreen.class).putExtra("this_player", this_player));
            // Finishing drops this screen from the back stack, so Back from GameScreen does not
            // return here.
            finish();
        });
    }

    /** How much of each resource the kingdom can store, and the most people and wizards it can hold. */
    public static class EconomicSummaryFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentEconomicSummaryBinding page = FragmentEconomicSummaryBinding.inflate(inflater, container, false);
            int castles = PlayerAccount.player_land_castles_obj.getPlayer_castles();
            // The map needs a VAULT entry, because get's Integer result is unboxed into an int.
            int vaults = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT);
            int land = PlayerAccount.player_land_castles_obj.getPlayer_land();
            page.goldCapTitle.setText("Gold");
            page.goldCap.setText(bigNumberString(String.valueOf(ResourcesController.checkGoldMaximum(castles, vaults, land))));
            page.foodCapTitle.setText("Food");
            page.foodCap.setText(bigNumberString(String.valueOf(ResourcesController.checkFoodMaximum(castles, vaults, land))));
            page.woodCapTitle.setText("Wood");
            page.ironCapTitle.setText("Iron");
            page.woodCap.setText(bigNumberString(String.valueOf(ResourcesController.checkIronWoodMaximum(castles, vaults, land))));
            // Iron and wood share one cap from checkIronWoodMaximum, so the iron text copies the
            // wood text instead of computing it again.
            page.ironCap.setText(page.woodCap.getText());
            page.populationCapTitle.setText("Population");
            page.populationCap.setText(bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getMaximumPopulation())));
            page.wizardCapTitle.setText("Wizards");
            // The wizard count is shown as plain digits; it does not go through bigNumberString.
            page.wizardCap.setText(String.valueOf(PlayerAccount.player_magic_obj.getMaxWizards()));
            page.resourceCapacityBreakdown.setText("Storage grows with your castles (" + castles + ") and with your vaults' share of your land ("
                    + vaults + " on " + land + " acres), up to half as much again.");
            return page.getRoot();
        }
    }
}
