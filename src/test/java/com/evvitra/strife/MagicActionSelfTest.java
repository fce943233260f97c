/*
 * Exercises MagicActionSelf's beneficial and utility tabs on a fresh kingdom that holds 400
 * available wizards. A spell is cast by clicking its image, sliding the wizard bar and pressing
 * the tab's cast button. Each test then reads the snackbar report and checks it against the
 * General and Player Magic documents, the PlayerAccount.player_magic_obj counts, the on-screen
 * wizard label and the Spell Logs document. The regeneration tests fake elapsed time by moving the
 * Player Magic timestamp back and re-entering through LoadingScreen, which applies the hours that
 * have passed.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.number;
import static com.evvitra.strife.Hub.read;
import static com.evvitra.strife.Hub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMagic;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MagicActionSelfTest {
    private CollectionReference kingdom;
    private MagicActionSelf magic;

    /** A new kingdom of 200 land (or a little more explored at load), with 400 wizards, opens its own magic from the hub. */
    @Before
    public void openOwnMagic() {
        Hub hub = new Hub();
        kingdom = hub.kingdom;
        // The wizard count has to be written before open() runs LoadingScreen, because only then
        // does the loaded account see 400 wizards.
        hub.set("Player Magic", "Wizards Available", 400);
        magic = hub.open(R.id.selfMagic_icon, MagicActionSelf.class);
    }

    /**
     * Finds the tab's fragment by type, or fails with that type's simple name.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment fragment : magic.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {return fragment.getView();}
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Picks the spell, drags the wizard bar to the count and casts; returns the report shown. */
    private String cast(View tab, int spell, int wizards) {
        tab.findViewById(spell).performClick();
        Hub.slide(tab.findViewById(R.id.magicActionSeekBar), wizards);
        // One helper serves both tabs: the beneficial tab has the beneficial button, and any other
        // tab uses the utility button id.
        int button = tab.findViewById(R.id.magicAction_button_beneficial) != null ? R.id.magicAction_button_beneficial : R.id.magicAction_button_utility;
        tab.findViewById(button).performClick();
        StrifeTest.idle();
        return Hub.snackbar(magic);
    }

    private DocumentReference doc(String name) {
        return kingdom.document(name);
    }

    /**
     * Parses the first capture group as a long; if the pattern is missing, the assertion message
     * is the whole report.
     */
    private static long amount(String report, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(report);
        assertTrue(report, matcher.find());
        return Long.parseLong(matcher.group(1));
    }

    private void assertWizards(long available, long resting) {
        assertEquals(available, number(doc("Player Magic"), "Wizards Available"));
        assertEquals(resting, number(doc("Player Magic"), "Wizards Resting"));
        // Firestore and the in-memory account must agree, since the screen works from
        // PlayerAccount.
        assertEquals(available, PlayerAccount.player_magic_obj.wizards_available);
        assertEquals(resting, PlayerAccount.player_magic_obj.wizards_resting);
    }

    private void assertWizards(long available, long resting, String report) {
        assertWizards(available, resting);
        assertEquals(available + "", text(magic.getWindow().getDecorView(), R.id.availableWizardsAmountSelf));
        // The Spell Logs document is keyed by the kingdom's uid, and the exact report must be one
        // of its values.
        Map<String, Object> log = read(doc("Logs").collection("Spell Logs").document(kingdom.getId())).getData();
        assertTrue(log.containsValue(report));
    }

    @Test
    public void beneficialSpellsGrantTheirBoonAndSendTheirWizardsToRest() {
        View beneficial = tab(MagicActionSelf.BeneficialMagicFragment.class);
        String[][] spells = {{"Gold", "boon of (-?\\d+) gold"}, {"Food", "with (-?\\d+) food"},
                {"Population", "relocating (-?\\d+) people"}, {"Land", "discovery of (-?\\d+) acres"}};
        int[] images = {R.id.blessing_image, R.id.growing_crop_image, R.id.unnatural_growth_image, R.id.farseeing_image};
        for (int i = 0; i < spells.length; i++) {
            long before = number(doc("General"), spells[i][0]);
            String report = cast(beneficial, images[i], 40);
            assertTrue(report, report.startsWith("Your 40 wizards have successfully cast "));
            // The field grows by exactly the amount the report names; the patterns allow a
            // negative amount.
            assertEquals(report, before + amount(report, spells[i][1]), number(doc("General"), spells[i][0]));
            // Wizards move from available to resting in steps of 40, so after the third spell
            // there are 280 available and 120 resting.
            assertWizards(400 - 40 * (i + 1), 40 * (i + 1), report);
        }
    }

    @Test
    public void theBarMovedBeforeTheSpellIsPickedGivesTheWizardsCast() {
        View beneficial = tab(MagicActionSelf.BeneficialMagicFragment.class);
        // The count set before a spell is picked still applies to the cast.
        Hub.slide(beneficial.findViewById(R.id.magicActionSeekBar), 40);
        beneficial.findViewById(R.id.blessing_image).performClick();
        beneficial.findViewById(R.id.magicAction_button_beneficial).performClick();
        StrifeTest.idle();

        String report = Hub.snackbar(magic);
        assertTrue(report, report.startsWith("Your 40 wizards have successfully cast "));
        assertWizards(360, 40, report);
    }

    @Test
    public void utilitySpellsGuardTheKingdomAndTheSpellLogKeepsThem() {
        View utility = tab(MagicActionSelf.UtilityMagicFragment.class);
        String fire = cast(utility, R.id.wall_of_fire_image, 50);
        // A fizzled Wall of Fire stores 0 percent.
        long firePercent = fire.contains("fizzled") ? 0 : amount(fire, "take (\\d+)% losses");
        assertEquals(firePercent, number(doc("Player Magic"), "WALL_OF_FIRE"));
        assertWizards(350, 50, fire);

        String fog = cast(utility, R.id.dense_fog_image, 50);
        assertEquals(fog.contains("dissipated") ? 0 : amount(fog, "by (\\d+) minutes"), number(doc("Player Magic"), "DENSE_FOG"));
        assertWizards(300, 100, fog);

        // Land is read before the barrier and the gateway because both potencies take it as input.
        int land = (int) number(doc("General"), "Land"); // 200, or a little more explored at load
        long now = Timestamp.now().getSeconds();
        String barrier = cast(utility, R.id.magical_barrier_image, 100);
        long until = number(doc("Player Magic"), "Magical Barrier");
        // The expected end comes from the same DataMagic formula for 100 wizards, added to the
        // time read just before the cast.
        StrifeTest.assertSeconds(now + DataMagic.magicalBarrierPotency(100, land), until);
        assertTrue(barrier.endsWith("by 25% until:\n" + StringController.epochToString(until)));
        assertWizards(200, 200, barrier);

        // The gateway brings an army that is away home sooner.
        long home = now + 4 * 3600;
        // An away army due home in four hours, keyed by the current second.
        doc("Queued Objects").collection("Away Military").document(String.valueOf(now)).set(Collections.singletonMap("return", home));
        StrifeTest.idle();
        long sooner = DataMagic.arcaneGatewayPotency(200, land, 0);
        String gateway = cast(utility, R.id.arcane_gateway_image, 200);
        // The report gives whole minutes by integer division, so 5400 seconds reads as 90.
        assertEquals("Your wizards were able to open Arcane Gateways to expedite the return of all away troops by " + sooner / 60 + " minutes.", gateway);
        assertEquals(home - sooner, number(doc("Queued Objects").collection("Away Military").document(String.valueOf(now)), "return"));
        // All 400 wizards now rest: 50 + 50 + 100 + 200.
        assertWizards(0, 400, gateway);

        magic.findViewById(R.id.spellLogBook).performClick();
        StrifeTest.idle();
        View book = Hub.popup();
        assertEquals("Spell History", text(book, R.id.defensiveReportsPopUp));
        // One entry a second: these casts share their second, so the last one stands for it.
        assertTrue(text(book, R.id.defensiveReportsList).contains(gateway));
    }

    @Test
    public void oneWizardFarseeingOverWideLandsFindsNoLand() {
        // Ten castles on 300 acres; a single wizard finds nothing and Land stays at 300.
        doc("General").update("Land", 300, "Castles", 10);
        StrifeTest.idle();
        String report = cast(tab(MagicActionSelf.BeneficialMagicFragment.class), R.id.farseeing_image, 1);
        assertEquals("Your 1 wizard has successfully cast Farseeing resulting in the discovery of 0 acres of land.", report);
        assertEquals(300, number(doc("General"), "Land"));
    }

    @Test
    public void noSpellWithoutWizards() {
        View utility = tab(MagicActionSelf.UtilityMagicFragment.class);
        assertEquals("You cannot cast a spell without wizards.", cast(utility, R.id.dense_fog_image, 0));
        assertEquals(400, number(doc("Player Magic"), "Wizards Available"));

        // The bar reaches no further than the wizards available.
        cast(utility, R.id.magical_barrier_image, 500);
        // Sliding to 500 is clamped at the 400 available, so all of them go to rest.
        assertEquals(0, number(doc("Player Magic"), "Wizards Available"));
        assertEquals(400, number(doc("Player Magic"), "Wizards Resting"));
        SeekBar bar = utility.findViewById(R.id.magicActionSeekBar);
        // Touching the bar with no wizards available sets its max to 0 and shows the warning.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        StrifeTest.idle();
        assertEquals(0, bar.getMax());
        assertEquals("You have no wizards available for spellcasting.", Hub.snackbar(magic));
    }

    /** Moves Player Magic's timestamp back by the seconds, then logs in again. */
    private Timestamp loginAfter(long seconds) {
        // Returns the timestamp as it was before it was moved back.
        Timestamp timestamp = read(doc("Player Magic")).getTimestamp("timestamp");
        doc("Player Magic").update("timestamp", new Timestamp(timestamp.getSeconds() - seconds, 0));
        StrifeTest.idle();
        Hub.enter();
        return timestamp;
    }

    /** 200 Magic Towers: 240 wizards rest an hour, 80 are trained an hour, room for 1000. */
    @Test
    public void wizardsSentToRestComeBackHourByHour() {
        cast(tab(MagicActionSelf.UtilityMagicFragment.class), R.id.dense_fog_image, 300);
        assertWizards(100, 300);

        // An hour and ten minutes: one hour counts, the ten minutes wait for the next load.
        Timestamp before = loginAfter(3600 + 600);
        // The 300 resting lose 240 back to available and 80 are trained: 100 + 240 + 80 = 420,
        // with 60 still resting.
        assertWizards(100 + 240 + 80, 60);
        // The stored timestamp moves forward by the one counted hour only, so the ten minutes
        // carry over.
        assertEquals(before.getSeconds() - 600, read(doc("Player Magic")).getTimestamp("timestamp").getSeconds());

        loginAfter(3600);
        // Only 60 were left resting, so 420 + 60 + 80 = 560.
        assertWizards(420 + 60 + 80, 0);
    }

    @Test
    public void wizardsAreTrainedUpToTheTowersRoom() {
        loginAfter(3 * 3600);
        // Three hours of training: 400 + 240 = 640.
        assertWizards(400 + 3 * 80, 0);

        doc("Player Magic").update("Wizards Available", 1000);
        loginAfter(3 * 3600);
        // At 1000 wizards no more are trained.
        assertWizards(1000, 0);
    }

    @Test
    public void theBackgroundVideoIsARawResource() {
        // Both tabs play android.resource://com.evvitra.strife/2131951616.
        assertEquals("raw", RuntimeEnvironment.getApplication().getResources().getResourceTypeName(2131951616));
    }
}
