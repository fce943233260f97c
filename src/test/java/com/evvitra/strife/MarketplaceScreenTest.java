package com.evvitra.strife;

import static org.junit.Assert.assertEquals;

import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The seed's full stock prices wood and iron at 200 gold and food at 10, so after the bank's fee
 * the player buys wood and iron at 240, sells them at 200, and trades food at 5 either way.
 * The screen names each button for the marketplace's side: "sell" buys for the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceScreenTest {
    private Hub hub;
    private MarketplaceScreen market;

    @Before
    public void openMarketplace() {
        hub = new Hub();
        market = hub.open(R.id.tradeButton, MarketplaceScreen.class);
    }

    private void tap(int button) {
        market.findViewById(button).performClick();
        StrifeTest.idle();
    }

    private long stock(String resource) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Marketplace").get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0].getLong(resource);
    }

    /** Buys then sells one lot of the resource, checking the kingdom's and the marketplace's holdings after each. */
    private void buyAndSell(String resource, int buy, int sell, long lot, long buyPrice, long sellPrice) {
        long held = hub.number("General", resource), gold = hub.number("General", "Gold");
        long stock = stock(resource), stockGold = stock("Gold");

        tap(buy);
        assertEquals(held + lot, hub.number("General", resource));
        assertEquals(gold - lot * buyPrice, hub.number("General", "Gold"));
        assertEquals(stock - lot, stock(resource));
        assertEquals(stockGold + lot * buyPrice, stock("Gold"));

        tap(sell);
        assertEquals(held, hub.number("General", resource));
        assertEquals(gold - lot * (buyPrice - sellPrice), hub.number("General", "Gold"));
        assertEquals(stock, stock(resource));
        assertEquals(stockGold + lot * (buyPrice - sellPrice), stock("Gold"));
    }

    @Test
    public void eachResourceIsBoughtAndSoldAtTheMarketplacePrice() {
        buyAndSell("Wood", R.id.sellWood_1000, R.id.buyWood_1000, 1000, 240, 200);
        buyAndSell("Iron", R.id.sellIron_100, R.id.buyIron_100, 100, 240, 200);
        buyAndSell("Food", R.id.sellfood_10000, R.id.buyfood_10000, 10000, 5, 5);
    }

    /**
     * 26,000,000,000,000 gold on full stock prices wood at 260: the bank sells it at 300, the band's top, and buys it at 208.
     * 9,000,000,000,000 gold prices food at 4.5: the bank buys it at 3.6.
     */
    @Test
    public void theBankBuysBelowTheMarketplacePrice() {
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Marketplace").update("Gold", 26_000_000_000_000L);
        StrifeTest.idle();
        buyAndSell("Wood", R.id.sellWood_100, R.id.buyWood_100, 100, 300, 208);

        FirebaseFirestore.getInstance().collection("Round 3.5").document("Marketplace").update("Gold", 9_000_000_000_000L);
        StrifeTest.idle();
        long gold = hub.number("General", "Gold");
        tap(R.id.buyfood_10000);
        assertEquals(gold + 36_000, hub.number("General", "Gold"));
    }

    /** Another kingdom's trade lands just before the player's, while the screen still holds the totals from before it. */
    @Test
    public void tradesMadeAtTheSameTimeAreAllKept() {
        long stockGold = stock("Gold"), stock = stock("Wood");
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Marketplace").update("Gold", FieldValue.increment(240_000), "Wood", FieldValue.increment(-1000));
        tap(R.id.sellWood_100); // 24,000 gold for 100 wood
        assertEquals(stockGold + 264_000, stock("Gold"));
        assertEquals(stock - 1100, stock("Wood"));
    }

    @Test
    public void tradesBeyondTheHoldingsAreRefused() {
        hub.set("General", "Gold", 1000);
        tap(R.id.sellWood_100);   // 24,000 gold
        tap(R.id.buyIron_100000); // 13,000 iron held
        assertEquals(1000, hub.number("General", "Gold"));
        assertEquals(13000, hub.number("General", "Wood"));
        assertEquals(13000, hub.number("General", "Iron"));
    }

    /** Ten castles, 100 vaults, 200 land (30,000,000 gold and 150,000 wood or iron at most) or a little more explored at load. */
    @Test
    public void theVaultsCapWhatATradeBrings() {
        int land = (int) hub.number("General", "Land");
        long goldCap = ResourcesController.checkGoldMaximum(10, 100, land), woodCap = ResourcesController.checkIronWoodMaximum(10, 100, land);
        hub.set("General", "Gold", goldCap - 10_000, "Wood", woodCap - 50);
        tap(R.id.sellWood_1000); // 1,000 wood for 240,000 gold
        assertEquals(woodCap, hub.number("General", "Wood"));
        assertEquals(goldCap - 250_000, hub.number("General", "Gold"));

        hub.set("General", "Gold", goldCap - 10_000);
        tap(R.id.buyWood_100);  // 20,000 gold for 100 wood
        assertEquals(goldCap, hub.number("General", "Gold"));
        assertEquals(woodCap - 100, hub.number("General", "Wood"));
    }
}
