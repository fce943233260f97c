/*
 * Inflates or wraps the academy layout and keeps typed, non-null references to its root and its
 * named child views: tab items, a tab layout, a view pager, text views, an image view and a
 * divider. Both inflate overloads lead to bind, which runs twenty lookups beneath the root in a
 * fixed order. Bind throws on the first ID it cannot resolve and names that ID in the message. The
 * root must be a ConstraintLayout because bind casts it and stores it twice, as rootView and
 * academyLayout. Only bind calls the private constructor, so every instance has all its fields
 * set.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class ActivityAcademyBinding implements ViewBinding {
    /**
     * Same object as academyLayout, and returned by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager AcademyViewPager;

    @NonNull
    public final TabItem KingdomTreeTab;

    @NonNull
    public final TabItem MagicTreeTab;

    @NonNull
    public final TabItem MilitaryTreeTab;

    @NonNull
    public final TabItem PrejudiceTreeTab;

    @NonNull
    public final TabItem ProductionTreeTab;

    @NonNull
    public final TabItem RacialTreeTab;

    /**
     * Filled from the root itself rather than by an ID lookup, so it can never be reported
     * missing.
     */
    @NonNull
    public final ConstraintLayout academyLayout;

    @NonNull
    public final TextView academyNotifications;

    @NonNull
    public final TabLayout academyTabs;

    @NonNull
    public final ImageView buttonGameScreen;

    /**
     * Typed as plain View, so whatever widget carries this ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView playerFood;

    @NonNull
    public final TextView playerGold;

    @NonNull
    public final TextView playerIron;

    @NonNull
    public final TextView playerWood;

    @NonNull
    public final TextView queuedTechnologyTextview;

    @NonNull
    public final TextView textviewCastles;

    @NonNull
    public final TextView textviewKingdomStrength;

    @NonNull
    public final TextView textviewLand;

    @NonNull
    public final TextView textviewPopulation;

    /**
     * The parameters are positional, and ten of them are TextViews and six are TabItems. Swapping
     * two arguments of the same type in bind's call still compiles, but the fields would then
     * point at the wrong widgets.
     */
    private ActivityAcademyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager AcademyViewPager, @NonNull TabItem KingdomTreeTab,
            @NonNull TabItem MagicTreeTab, @NonNull TabItem MilitaryTreeTab,
            @NonNull TabItem PrejudiceTreeTab, @NonNull TabItem ProductionTreeTab,
            @NonNull TabItem RacialTreeTab, @NonNull ConstraintLayout academyLayout,
            @NonNull TextView academyNotifications, @NonNull TabLayout academyTabs,
            @NonNull ImageView buttonGameScreen, @NonNull View divider,
            @NonNull TextView playerFood, @NonNull TextView playerGold, @NonNull TextView playerIron,
            @NonNull TextView playerWood, @NonNull TextView queuedTechnologyTextview,
            @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
            @NonNull TextView textviewLand, @NonNull TextView textviewPopulation) {
        this.rootView = rootView;
        this.AcademyViewPager = AcademyViewPager;
        this.KingdomTreeTab = KingdomTreeTab;
        this.MagicTreeTab = MagicTreeTab;
        this.MilitaryTreeTab = MilitaryTreeTab;
        this.PrejudiceTreeTab = PrejudiceTreeTab;
        this.ProductionTreeTab = ProductionTreeTab;
        this.RacialTreeTab = RacialTreeTab;
        this.academyLayout = academyLayout;
        this.academyNotifications = academyNotifications;
        this.academyTabs = academyTabs;
        this.buttonGameScreen = buttonGameScreen;
        this.divider = divider;
        this.playerFood = playerFood;
        this.playerGold = playerGold;
        this.playerIron = playerIron;
        this.playerWood = playerWood;
        this.queuedTechnologyTextview = queuedTechnologyTextview;
        this.textviewCastles = textviewCastles;
        this.textviewKingdomStrength = textviewKingdomStrength;
        this.textviewLand = textviewLand;
        this.textviewPopulation = textviewPopulation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAcademyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes produce no LayoutParams until something
        // adds the returned view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAcademyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the layout's own root rather than the parent, while the
        // parent still shapes the LayoutParams. Bind depends on receiving that root.
        View root = inflater.inflate(R.layout.activity_academy, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAcademyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Any null lookup jumps past this block to the throw at its end, and only the path that
        // finds all twenty views returns. For example, if MagicTreeTab is absent, the pager and
        // kingdom tab are found, id is left at R.id.MagicTreeTab, and no later ID is searched. The
        // exception then names the magic tab's resource.
        missingId: {
            id = R.id.Academy_ViewPager;
            // The generic lookup takes its type from this assignment, so a view with this ID but
            // another class throws ClassCastException instead of taking the missing-view path.
            ViewPager AcademyViewPager = ViewBindings.findChildViewById(rootView, id);
            if (AcademyViewPager == null) {
                break missingId;
            }

            id = R.id.KingdomTreeTab;
            TabItem KingdomTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (KingdomTreeTab == null) {
                break missingId;
            }

            id = R.id.MagicTreeTab;
            TabItem MagicTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (MagicTreeTab == null) {
                break missingId;
            }

            id = R.id.MilitaryTreeTab;
            TabItem MilitaryTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (MilitaryTreeTab == null) {
                break missingId;
            }

            id = R.id.PrejudiceTreeTab;
            TabItem PrejudiceTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (PrejudiceTreeTab == null) {
                break missingId;
            }

            id = R.id.ProductionTreeTab;
            TabItem ProductionTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (ProductionTreeTab == null) {
                break missingId;
            }

            id = R.id.RacialTreeTab;
            TabItem RacialTreeTab = ViewBindings.findChildViewById(rootView, id);
            if (RacialTreeTab == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here, before any lookup from academy_notifications onward runs.
            ConstraintLayout academyLayout = (ConstraintLayout) rootView;

            // The lookup order fixes which ID is reported when several are absent, because only
            // the first missing one in this sequence reaches the message.
            id = R.id.academy_notifications;
            TextView academyNotifications = ViewBindings.findChildViewById(rootView, id);
            if (academyNotifications == null) {
                break missingId;
            }

            id = R.id.academy_tabs;
            TabLayout academyTabs = ViewBindings.findChildViewById(rootView, id);
            if (academyTabs == null) {
                break missingId;
            }

            id = R.id.button_game_screen;
            ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
            if (buttonGameScreen == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            id = R.id.queued_technology_textview;
            TextView queuedTechnologyTextview = ViewBindings.findChildViewById(rootView, id);
            if (queuedTechnologyTextview == null) {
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

            // Getting past this check means all twenty lookups succeeded.
            id = R.id.textview_population;
            TextView textviewPopulation = ViewBindings.findChildViewById(rootView, id);
            if (textviewPopulation == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. The root is
            // passed both as rootView and, through academyLayout, as the layout field.
            return new ActivityAcademyBinding((ConstraintLayout) rootView, AcademyViewPager, KingdomTreeTab, MagicTreeTab, MilitaryTreeTab, PrejudiceTreeTab, ProductionTreeTab, RacialTreeTab, academyLayout, academyNotifications, academyTabs, buttonGameScreen, divider, playerFood, playerGold, playerIron, playerWood, queuedTechnologyTextview, textviewCastles, textviewKingdomStrength, textviewLand, textviewPopulation);
        }
        // Id holds the last ID tried, which is the one that came back null. getResourceName turns
        // it into its package, type and entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
