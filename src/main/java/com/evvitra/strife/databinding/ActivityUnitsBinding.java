/*
 * Binds the views of the activity_units layout to typed fields so callers can reach them without
 * repeated id lookups. A binding comes from one of the inflate methods, which pass the new root to
 * bind, or from calling bind directly on a root that is already inflated. bind looks up each
 * required id under the root in a fixed order. It stops at the first id that is absent and reports
 * it by resource name; otherwise it hands every found view to the private constructor. The
 * references are fixed at bind time, so a view later removed or replaced in the tree is still the
 * one held here.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

/**
 * Holds one final reference for each view id required from the layout, plus the root; instances
 * come only from bind, since the constructor is private.
 */
public final class ActivityUnitsBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot; it is the same object as
     * activityUnits.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the six tab items is found by its own id under the root; bind fails before the root
     * cast if any of them is absent.
     */
    @NonNull
    public final TabItem Unit1Tab;

    @NonNull
    public final TabItem Unit2Tab;

    @NonNull
    public final TabItem Unit3Tab;

    @NonNull
    public final TabItem Unit4Tab;

    @NonNull
    public final TabItem Unit5Tab;

    @NonNull
    public final TabItem Unit6Tab;

    /**
     * Not looked up by id: bind fills it by casting the root view itself, so it and getRoot return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout activityUnits;

    @NonNull
    public final ImageView buttonGameScreen;

    @NonNull
    public final ImageView buttonQueueMilitary;

    @NonNull
    public final ImageView dismissButton;

    /**
     * The divider views are held as plain View, so the layout may give them any view type.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider16;

    @NonNull
    public final View divider17;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final TextView goldReqWeapons;

    @NonNull
    public final TextView goldReqWeaponsTitle;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final TextView playerFood;

    @NonNull
    public final TextView playerGold;

    @NonNull
    public final TextView playerIron;

    @NonNull
    public final TextView playerWood;

    @NonNull
    public final ImageView queuedObjectButton;

    @NonNull
    public final TextView remainingTroopHousing;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView textviewCastles;

    @NonNull
    public final TextView textviewKingdomStrength;

    @NonNull
    public final TextView textviewLand;

    @NonNull
    public final TextView textviewPopulation;

    @NonNull
    public final TextView unit1Count;

    @NonNull
    public final TextView unit2Count;

    /**
     * Typed as SeekBar; if the view with this id in the layout has another type, the assignment in
     * bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SeekBar unitQueueSeekbar;

    @NonNull
    public final TabLayout unitTabs;

    @NonNull
    public final TextView unitTrainCount;

    @NonNull
    public final VideoView unitVideoView;

    @NonNull
    public final ViewPager unitViewPager;

    @NonNull
    public final TextView weaponReqCol1;

    @NonNull
    public final TextView weaponReqCol2;

    private ActivityUnitsBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem Unit1Tab,
            @NonNull TabItem Unit2Tab, @NonNull TabItem Unit3Tab, @NonNull TabItem Unit4Tab,
            @NonNull TabItem Unit5Tab, @NonNull TabItem Unit6Tab,
            @NonNull ConstraintLayout activityUnits, @NonNull ImageView buttonGameScreen,
            @NonNull ImageView buttonQueueMilitary, @NonNull ImageView dismissButton,
            @NonNull View divider, @NonNull View divider16, @NonNull View divider17,
            @NonNull View divider2, @NonNull View divider3, @NonNull TextView goldReqWeapons,
            @NonNull TextView goldReqWeaponsTitle, @NonNull ImageView leftArrow,
            @NonNull TextView playerFood, @NonNull TextView playerGold, @NonNull TextView playerIron,
            @NonNull TextView playerWood, @NonNull ImageView queuedObjectButton,
            @NonNull TextView remainingTroopHousing, @NonNull ImageView rightArrow,
            @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
            @NonNull TextView textviewLand, @NonNull TextView textviewPopulation,
            @NonNull TextView unit1Count, @NonNull TextView unit2Count,
            @NonNull SeekBar unitQueueSeekbar, @NonNull TabLayout unitTabs,
            @NonNull TextView unitTrainCount, @NonNull VideoView unitVideoView,
            @NonNull ViewPager unitViewPager, @NonNull TextView weaponReqCol1,
            @NonNull TextView weaponReqCol2) {
        this.rootView = rootView;
        this.Unit1Tab = Unit1Tab;
        this.Unit2Tab = Unit2Tab;
        this.Unit3Tab = Unit3Tab;
        this.Unit4Tab = Unit4Tab;
        this.Unit5Tab = Unit5Tab;
        this.Unit6Tab = Unit6Tab;
        this.activityUnits = activityUnits;
        this.buttonGameScreen = buttonGameScreen;
        this.buttonQueueMilitary = buttonQueueMilitary;
        this.dismissButton = dismissButton;
        this.divider = divider;
        this.divider16 = divider16;
        this.divider17 = divider17;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.goldReqWeapons = goldReqWeapons;
        this.goldReqWeaponsTitle = goldReqWeaponsTitle;
        this.leftArrow = leftArrow;
        this.playerFood = playerFood;
        this.playerGold = playerGold;
        this.playerIron = playerIron;
        this.playerWood = playerWood;
        this.queuedObjectButton = queuedObjectButton;
        this.remainingTroopHousing = remainingTroopHousing;
        this.rightArrow = rightArrow;
        this.textviewCastles = textviewCastles;
        this.textviewKingdomStrength = textviewKingdomStrength;
        this.textviewLand = textviewLand;
        this.textviewPopulation = textviewPopulation;
        this.unit1Count = unit1Count;
        this.unit2Count = unit2Count;
        this.unitQueueSeekbar = unitQueueSeekbar;
        this.unitTabs = unitTabs;
        this.unitTrainCount = unitTrainCount;
        this.unitVideoView = unitVideoView;
        this.unitViewPager = unitViewPager;
        this.weaponReqCol1 = weaponReqCol1;
        this.weaponReqCol2 = weaponReqCol2;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind cast to ConstraintLayout; it is the
     * same reference as activityUnits.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must place it, for example as activity content.
     */
    @NonNull
    public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it directly.
     */
    @NonNull
    public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than the parent,
        // which bind needs in order to cast it to ConstraintLayout; a non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_units, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, only after inflation has already produced
            // the root that bind receives.
            parent.addView(root);
        }
        // Lookup failures from bind propagate out of inflate, and if attachToParent was true the
        // root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any already inflated activity_units root. It throws NullPointerException naming the
     * first absent id, or ClassCastException if the root or a found view has a different type than
     * its field.
     */
    @NonNull
    public static ActivityUnitsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be
        // reported after breaking out of the block.
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it; only
        // a complete set of views reaches the return inside.
        missingId: {
            id = R.id.Unit1_tab;
            // findChildViewById searches the views below rootView for the id and returns null when
            // none matches; the result type is inferred from the variable, so no explicit cast
            // appears.
            TabItem Unit1Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit1Tab == null) {
                break missingId;
            }

            id = R.id.Unit2_tab;
            TabItem Unit2Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit2Tab == null) {
                break missingId;
            }

            id = R.id.Unit3_tab;
            TabItem Unit3Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit3Tab == null) {
                break missingId;
            }

            id = R.id.Unit4_tab;
            TabItem Unit4Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit4Tab == null) {
                break missingId;
            }

            id = R.id.Unit5_tab;
            TabItem Unit5Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit5Tab == null) {
                break missingId;
            }

            id = R.id.Unit6_tab;
            TabItem Unit6Tab = ViewBindings.findChildViewById(rootView, id);
            if (Unit6Tab == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, since it is the layout's top view. A
            // root that is not a ConstraintLayout throws ClassCastException, but only once all six
            // tab lookups have passed.
            ConstraintLayout activityUnits = (ConstraintLayout) rootView;

            id = R.id.button_game_screen;
            ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
            if (buttonGameScreen == null) {
                break missingId;
            }

            id = R.id.button_queue_military;
            ImageView buttonQueueMilitary = ViewBindings.findChildViewById(rootView, id);
            if (buttonQueueMilitary == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider16;
            View divider16 = ViewBindings.findChildViewById(rootView, id);
            if (divider16 == null) {
                break missingId;
            }

            id = R.id.divider17;
            View divider17 = ViewBindings.findChildViewById(rootView, id);
            if (divider17 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.goldReqWeapons;
            TextView goldReqWeapons = ViewBindings.findChildViewById(rootView, id);
            if (goldReqWeapons == null) {
                break missingId;
            }

            id = R.id.goldReqWeaponsTitle;
            TextView goldReqWeaponsTitle = ViewBindings.findChildViewById(rootView, id);
            if (goldReqWeaponsTitle == null) {
                break missingId;
            }

            id = R.id.left_arrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.player_food;
            TextView playerFood = ViewBindings.findChildViewById(rootView, id);
            if (playerFood == null) {
                break missingId;
            }

            id = R.id.player_gold;
            TextView playerGold = ViewBindings.findChildViewById(rootView, id);
            if (playerGold == null) {
                break missingId;
            }

            id = R.id.player_iron;
            TextView playerIron = ViewBindings.findChildViewById(rootView, id);
            if (playerIron == null) {
                break missingId;
            }

            id = R.id.player_wood;
            TextView playerWood = ViewBindings.findChildViewById(rootView, id);
            if (playerWood == null) {
                break missingId;
            }

            id = R.id.queuedObject_button;
            ImageView queuedObjectButton = ViewBindings.findChildViewById(rootView, id);
            if (queuedObjectButton == null) {
                break missingId;
            }

            id = R.id.remainingTroopHousing;
            TextView remainingTroopHousing = ViewBindings.findChildViewById(rootView, id);
            if (remainingTroopHousing == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.textview_castles;
            TextView textviewCastles = ViewBindings.findChildViewById(rootView, id);
            if (textviewCastles == null) {
                break missingId;
            }

            id = R.id.textview_kingdom_strength;
            TextView textviewKingdomStrength = ViewBindings.findChildViewById(rootView, id);
            if (textviewKingdomStrength == null) {
                break missingId;
            }

            id = R.id.textview_land;
            TextView textviewLand = ViewBindings.findChildViewById(rootView, id);
            if (textviewLand == null) {
                break missingId;
            }

            id = R.id.textview_population;
            TextView textviewPopulation = ViewBindings.findChildViewById(rootView, id);
            if (textviewPopulation == null) {
                break missingId;
            }

            id = R.id.unit1_count;
            TextView unit1Count = ViewBindings.findChildViewById(rootView, id);
            if (unit1Count == null) {
                break missingId;
            }

            id = R.id.unit2_count;
            TextView unit2Count = ViewBindings.findChildViewById(rootView, id);
            if (unit2Count == null) {
                break missingId;
            }

            id = R.id.unitQueueSeekbar;
            SeekBar unitQueueSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (unitQueueSeekbar == null) {
                break missingId;
            }

            id = R.id.unitTabs;
            TabLayout unitTabs = ViewBindings.findChildViewById(rootView, id);
            if (unitTabs == null) {
                break missingId;
            }

            id = R.id.unitTrainCount;
            TextView unitTrainCount = ViewBindings.findChildViewById(rootView, id);
            if (unitTrainCount == null) {
                break missingId;
            }

            id = R.id.unitVideoView;
            VideoView unitVideoView = ViewBindings.findChildViewById(rootView, id);
            if (unitVideoView == null) {
                break missingId;
            }

            id = R.id.unitViewPager;
            ViewPager unitViewPager = ViewBindings.findChildViewById(rootView, id);
            if (unitViewPager == null) {
                break missingId;
            }

            id = R.id.weaponReqCol1;
            TextView weaponReqCol1 = ViewBindings.findChildViewById(rootView, id);
            if (weaponReqCol1 == null) {
                break missingId;
            }

            // The last lookup; once it succeeds no break can occur, so control reaches the return
            // below.
            id = R.id.weaponReqCol2;
            TextView weaponReqCol2 = ViewBindings.findChildViewById(rootView, id);
            if (weaponReqCol2 == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and activityUnits end
            // up as the same reference.
            return new ActivityUnitsBinding((ConstraintLayout) rootView, Unit1Tab, Unit2Tab,
                    Unit3Tab, Unit4Tab, Unit5Tab, Unit6Tab, activityUnits, buttonGameScreen,
                    buttonQueueMilitary, dismissButton, divider, divider16, divider17, divider2,
                    divider3, goldReqWeapons, goldReqWeaponsTitle, leftArrow, playerFood,
                    playerGold, playerIron, playerWood, queuedObjectButton, remainingTroopHousing,
                    rightArrow, textviewCastles, textviewKingdomStrength, textviewLand,
                    textviewPopulation, unit1Count, unit2Count, unitQueueSeekbar, unitTabs,
                    unitTrainCount, unitVideoView, unitViewPager, weaponReqCol1, weaponReqCol2);
        }
        // Reached only through a break, with id still holding the id of the first lookup that
        // returned null. For example, if Unit1_tab and Unit2_tab are found but Unit3_tab is not,
        // id is R.id.Unit3_tab, and getResourceName gives a name in package:id/entry form ending
        // in Unit3_tab.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never get a binding
        // with some views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
