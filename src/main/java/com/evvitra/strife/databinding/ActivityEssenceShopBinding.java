/*
 * Gives typed, direct references to the views of the activity_essence_shop layout, so callers need
 * no repeated id lookups or casts. Either inflate method turns that layout resource into a view
 * tree and passes its root to bind; bind can also be called on a tree that was inflated elsewhere.
 * bind fetches the required children by id in a fixed order and, only when every one is found,
 * hands them to the private constructor, which stores them in final fields. If any child is
 * absent, bind throws instead of returning a partial binding. getRoot then returns the layout
 * root, the same object the essenceShop field holds.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding always points at the one view tree it was built from; a freshly inflated
 * tree needs a new call to inflate or bind.
 */
public final class ActivityEssenceShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field refers to the very view object found in the tree, so setting its text,
     * image or listener changes what the displayed layout shows.
     */
    @NonNull
    public final ImageView buttonGameScreen;

    /**
     * Many fields come in pairs that share a prefix, such as castleSpeedIcon and castleSpeedText:
     * an ImageView and a TextView looked up under separate ids. A layout that has only one half of
     * a pair still makes bind fail, because each half is checked on its own.
     */
    @NonNull
    public final ImageView castleSpeedIcon;

    @NonNull
    public final TextView castleSpeedText;

    @NonNull
    public final ImageView constructionQueue;

    @NonNull
    public final TextView constructionQueueText;

    @NonNull
    public final ImageView constructionSpeedIcon;

    @NonNull
    public final TextView constructionSpeedText;

    @NonNull
    public final ImageView craftSpeedIcon;

    @NonNull
    public final TextView craftSpeedText;

    @NonNull
    public final ImageView craftingQueue;

    @NonNull
    public final TextView craftingQueueText;

    /**
     * The four divider fields are typed as plain View, so bind accepts any view class under those
     * ids, and only View methods are available on them without a cast.
     */
    @NonNull
    public final View dividerEssenceShop;

    @NonNull
    public final View dividerEssenceShop2;

    @NonNull
    public final View dividerEssenceShop3;

    @NonNull
    public final View dividerEssenceShop4;

    @NonNull
    public final TextView essenceCounter;

    @NonNull
    public final ImageView essenceIcon;

    @NonNull
    public final ImageView essenceIcon2;

    /**
     * Typed as ScrollView, so the view under essence_scrollview must be a ScrollView or a
     * subclass; any other class there fails with a ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final ScrollView essenceScrollview;

    /**
     * Not a child: bind sets this to the root itself, so essenceShop and getRoot() return one
     * object and a change made through either is seen through both.
     */
    @NonNull
    public final ConstraintLayout essenceShop;

    @NonNull
    public final ImageView foodSpeedIcon;

    @NonNull
    public final TextView foodSpeedText;

    @NonNull
    public final ImageView goldSpeedIcon;

    @NonNull
    public final TextView goldSpeedText;

    @NonNull
    public final ImageView healSpeedIcon;

    @NonNull
    public final TextView healSpeedText;

    @NonNull
    public final ImageView healingQueue;

    @NonNull
    public final TextView healingQueueText;

    @NonNull
    public final ImageView ironSpeedIcon;

    @NonNull
    public final TextView ironSpeedText;

    @NonNull
    public final ImageView landSpeedIcon;

    @NonNull
    public final TextView landSpeedText;

    @NonNull
    public final ImageView locationChangeIcon;

    @NonNull
    public final TextView locationChangeText;

    @NonNull
    public final ImageView nameChangeIcon;

    @NonNull
    public final TextView nameChangeText;

    @NonNull
    public final TextView playerFood;

    @NonNull
    public final TextView playerGold;

    @NonNull
    public final TextView playerIron;

    @NonNull
    public final TextView playerWood;

    @NonNull
    public final ImageView populationSpeedIcon;

    @NonNull
    public final TextView populationSpeedText;

    @NonNull
    public final ImageView purchases;

    @NonNull
    public final ImageView raceChangeIcon;

    @NonNull
    public final TextView raceChangeText;

    @NonNull
    public final ImageView researchQueue;

    @NonNull
    public final TextView researchQueueText;

    @NonNull
    public final ImageView staminaIcon;

    @NonNull
    public final TextView staminaText;

    @NonNull
    public final ImageView technologySpeedIcon;

    @NonNull
    public final TextView technologySpeedText;

    @NonNull
    public final TextView textviewCastles;

    @NonNull
    public final TextView textviewKingdomStrength;

    @NonNull
    public final TextView textviewLand;

    @NonNull
    public final TextView textviewPopulation;

    @NonNull
    public final ImageView trainingQueue;

    @NonNull
    public final TextView trainingQueueText;

    @NonNull
    public final ImageView trainingSpeedIcon;

    @NonNull
    public final TextView trainingSpeedText;

    @NonNull
    public final ImageView woodSpeedIcon;

    @NonNull
    public final TextView woodSpeedText;

    /**
     * Parameters are assigned by position, and bind's call passes its locals in this same order.
     * Since most parameters share the types ImageView or TextView, swapping two of them here or in
     * bind would still compile but would bind the wrong views, so any change to the list must be
     * mirrored in both places.
     */
    private ActivityEssenceShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonGameScreen, @NonNull ImageView castleSpeedIcon,
            @NonNull TextView castleSpeedText, @NonNull ImageView constructionQueue,
            @NonNull TextView constructionQueueText, @NonNull ImageView constructionSpeedIcon,
            @NonNull TextView constructionSpeedText, @NonNull ImageView craftSpeedIcon,
            @NonNull TextView craftSpeedText, @NonNull ImageView craftingQueue,
            @NonNull TextView craftingQueueText, @NonNull View dividerEssenceShop,
            @NonNull View dividerEssenceShop2, @NonNull View dividerEssenceShop3,
            @NonNull View dividerEssenceShop4, @NonNull TextView essenceCounter,
            @NonNull ImageView essenceIcon, @NonNull ImageView essenceIcon2,
            @NonNull ScrollView essenceScrollview, @NonNull ConstraintLayout essenceShop,
            @NonNull ImageView foodSpeedIcon, @NonNull TextView foodSpeedText,
            @NonNull ImageView goldSpeedIcon, @NonNull TextView goldSpeedText,
            @NonNull ImageView healSpeedIcon, @NonNull TextView healSpeedText,
            @NonNull ImageView healingQueue, @NonNull TextView healingQueueText,
            @NonNull ImageView ironSpeedIcon, @NonNull TextView ironSpeedText,
            @NonNull ImageView landSpeedIcon, @NonNull TextView landSpeedText,
            @NonNull ImageView locationChangeIcon, @NonNull TextView locationChangeText,
            @NonNull ImageView nameChangeIcon, @NonNull TextView nameChangeText,
            @NonNull TextView playerFood, @NonNull TextView playerGold, @NonNull TextView playerIron,
            @NonNull TextView playerWood, @NonNull ImageView populationSpeedIcon,
            @NonNull TextView populationSpeedText, @NonNull ImageView purchases,
            @NonNull ImageView raceChangeIcon, @NonNull TextView raceChangeText,
            @NonNull ImageView researchQueue, @NonNull TextView researchQueueText,
            @NonNull ImageView staminaIcon, @NonNull TextView staminaText,
            @NonNull ImageView technologySpeedIcon, @NonNull TextView technologySpeedText,
            @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
            @NonNull TextView textviewLand, @NonNull TextView textviewPopulation,
            @NonNull ImageView trainingQueue, @NonNull TextView trainingQueueText,
            @NonNull ImageView trainingSpeedIcon, @NonNull TextView trainingSpeedText,
            @NonNull ImageView woodSpeedIcon, @NonNull TextView woodSpeedText) {
        // No null checks are needed here because bind only reaches the constructor after every
        // lookup has returned a non-null view.
        this.rootView = rootView;
        this.buttonGameScreen = buttonGameScreen;
        this.castleSpeedIcon = castleSpeedIcon;
        this.castleSpeedText = castleSpeedText;
        this.constructionQueue = constructionQueue;
        this.constructionQueueText = constructionQueueText;
        this.constructionSpeedIcon = constructionSpeedIcon;
        this.constructionSpeedText = constructionSpeedText;
        this.craftSpeedIcon = craftSpeedIcon;
        this.craftSpeedText = craftSpeedText;
        this.craftingQueue = craftingQueue;
        this.craftingQueueText = craftingQueueText;
        this.dividerEssenceShop = dividerEssenceShop;
        this.dividerEssenceShop2 = dividerEssenceShop2;
        this.dividerEssenceShop3 = dividerEssenceShop3;
        this.dividerEssenceShop4 = dividerEssenceShop4;
        this.essenceCounter = essenceCounter;
        this.essenceIcon = essenceIcon;
        this.essenceIcon2 = essenceIcon2;
        this.essenceScrollview = essenceScrollview;
        this.essenceShop = essenceShop;
        this.foodSpeedIcon = foodSpeedIcon;
        this.foodSpeedText = foodSpeedText;
        this.goldSpeedIcon = goldSpeedIcon;
        this.goldSpeedText = goldSpeedText;
        this.healSpeedIcon = healSpeedIcon;
        this.healSpeedText = healSpeedText;
        this.healingQueue = healingQueue;
        this.healingQueueText = healingQueueText;
        this.ironSpeedIcon = ironSpeedIcon;
        this.ironSpeedText = ironSpeedText;
        this.landSpeedIcon = landSpeedIcon;
        this.landSpeedText = landSpeedText;
        this.locationChangeIcon = locationChangeIcon;
        this.locationChangeText = locationChangeText;
        this.nameChangeIcon = nameChangeIcon;
        this.nameChangeText = nameChangeText;
        this.playerFood = playerFood;
        this.playerGold = playerGold;
        this.playerIron = playerIron;
        this.playerWood = playerWood;
        this.populationSpeedIcon = populationSpeedIcon;
        this.populationSpeedText = populationSpeedText;
        this.purchases = purchases;
        this.raceChangeIcon = raceChangeIcon;
        this.raceChangeText = raceChangeText;
        this.researchQueue = researchQueue;
        this.researchQueueText = researchQueueText;
        this.staminaIcon = staminaIcon;
        this.staminaText = staminaText;
        this.technologySpeedIcon = technologySpeedIcon;
        this.technologySpeedText = technologySpeedText;
        this.textviewCastles = textviewCastles;
        this.textviewKingdomStrength = textviewKingdomStrength;
        this.textviewLand = textviewLand;
        this.textviewPopulation = textviewPopulation;
        this.trainingQueue = trainingQueue;
        this.trainingQueueText = trainingQueueText;
        this.trainingSpeedIcon = trainingSpeedIcon;
        this.trainingSpeedText = trainingSpeedText;
        this.woodSpeedIcon = woodSpeedIcon;
        this.woodSpeedText = woodSpeedText;
    }

    /**
     * Satisfies ViewBinding while narrowing the return type to ConstraintLayout, so callers get
     * the layout's real root type without a cast. This is the view to attach or display; every
     * other field points into its subtree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With a null parent the root gets no
     * layout params from a container, so the caller must supply or accept default sizing when it
     * later places the view.
     */
    @NonNull
    public static ActivityEssenceShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used for the root's layout params; attachToParent decides whether
     * the root is also added to it. A true attachToParent needs a non-null parent, since addView
     * is then called on it and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityEssenceShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. LayoutInflater returns the parent instead of
        // the new root when attaching, so inflating this way keeps root as the layout's own top
        // view, which bind needs to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_essence_shop, parent, false);
        // Attaching is done by hand after inflation, so the result is the same as an attached
        // inflate but the returned binding still wraps the layout root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whatever bind throws for a missing or mistyped child propagates out of inflate
        // unchanged, after the view may already have been added to the parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of a tree containing every required id, and must
     * itself be a ConstraintLayout, since it is cast twice below. ViewBindings.findChildViewById
     * searches the children of rootView, not rootView itself, which is why the root is taken by
     * cast rather than by id.
     */
    @NonNull
    public static ActivityEssenceShopBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets any failed lookup jump straight past the return to the throw at
        // the end, skipping the remaining lookups and the construction.
        missingId: {
            // id is assigned before each lookup rather than inside the null branch, so at the
            // moment of a break it already holds the id that failed, and the code after the block
            // can name it without further bookkeeping.
            id = R.id.button_game_screen;
            // findChildViewById is generic, so the result is cast to the declared local type on
            // assignment. A view under this id that is not an ImageView fails with
            // ClassCastException here, not with the missing-view message.
            ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
            if (buttonGameScreen == null) {
                break missingId;
            }

            id = R.id.castle_speed_icon;
            ImageView castleSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (castleSpeedIcon == null) {
                break missingId;
            }

            id = R.id.castle_speed_text;
            TextView castleSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (castleSpeedText == null) {
                break missingId;
            }

            id = R.id.construction_queue;
            ImageView constructionQueue = ViewBindings.findChildViewById(rootView, id);
            if (constructionQueue == null) {
                break missingId;
            }

            id = R.id.construction_queue_text;
            TextView constructionQueueText = ViewBindings.findChildViewById(rootView, id);
            if (constructionQueueText == null) {
                break missingId;
            }

            id = R.id.construction_speed_icon;
            ImageView constructionSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (constructionSpeedIcon == null) {
                break missingId;
            }

            id = R.id.construction_speed_text;
            TextView constructionSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (constructionSpeedText == null) {
                break missingId;
            }

            id = R.id.craft_speed_icon;
            ImageView craftSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (craftSpeedIcon == null) {
                break missingId;
            }

            id = R.id.craft_speed_text;
            TextView craftSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (craftSpeedText == null) {
                break missingId;
            }

            id = R.id.crafting_queue;
            ImageView craftingQueue = ViewBindings.findChildViewById(rootView, id);
            if (craftingQueue == null) {
                break missingId;
            }

            id = R.id.crafting_queue_text;
            TextView craftingQueueText = ViewBindings.findChildViewById(rootView, id);
            if (craftingQueueText == null) {
                break missingId;
            }

            // Lookups run in the order of the fields, not the order of views in the layout. The
            // reported id is the first missing one in this order: if dividerEssenceShop2 and
            // wood_speed_text were both absent, the message would name dividerEssenceShop2.
            id = R.id.dividerEssenceShop;
            View dividerEssenceShop = ViewBindings.findChildViewById(rootView, id);
            if (dividerEssenceShop == null) {
                break missingId;
            }

            id = R.id.dividerEssenceShop2;
            View dividerEssenceShop2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerEssenceShop2 == null) {
                break missingId;
            }

            id = R.id.dividerEssenceShop3;
            View dividerEssenceShop3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerEssenceShop3 == null) {
                break missingId;
            }

            id = R.id.dividerEssenceShop4;
            View dividerEssenceShop4 = ViewBindings.findChildViewById(rootView, id);
            if (dividerEssenceShop4 == null) {
                break missingId;
            }

            id = R.id.essenceCounter;
            TextView essenceCounter = ViewBindings.findChildViewById(rootView, id);
            if (essenceCounter == null) {
                break missingId;
            }

            id = R.id.essence_Icon;
            ImageView essenceIcon = ViewBindings.findChildViewById(rootView, id);
            if (essenceIcon == null) {
                break missingId;
            }

            id = R.id.essence_Icon2;
            ImageView essenceIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (essenceIcon2 == null) {
                break missingId;
            }

            id = R.id.essence_scrollview;
            ScrollView essenceScrollview = ViewBindings.findChildViewById(rootView, id);
            if (essenceScrollview == null) {
                break missingId;
            }

            // The root is cast here instead of looked up. This cast runs only after the nineteen
            // lookups above succeed; a root that is not a ConstraintLayout then fails with
            // ClassCastException, so with both a missing child above and a wrong root type, the
            // missing-view error wins.
            ConstraintLayout essenceShop = (ConstraintLayout) rootView;

            // Lookups resume after the root cast with the same fail-fast rule: with both
            // food_speed_icon and gold_speed_text absent, the loop breaks at food_speed_icon and
            // the message names only that id.
            id = R.id.food_speed_icon;
            ImageView foodSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (foodSpeedIcon == null) {
                break missingId;
            }

            id = R.id.food_speed_text;
            TextView foodSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (foodSpeedText == null) {
                break missingId;
            }

            id = R.id.gold_speed_icon;
            ImageView goldSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldSpeedIcon == null) {
                break missingId;
            }

            id = R.id.gold_speed_text;
            TextView goldSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (goldSpeedText == null) {
                break missingId;
            }

            id = R.id.heal_speed_icon;
            ImageView healSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (healSpeedIcon == null) {
                break missingId;
            }

            id = R.id.heal_speed_text;
            TextView healSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (healSpeedText == null) {
                break missingId;
            }

            id = R.id.healing_queue;
            ImageView healingQueue = ViewBindings.findChildViewById(rootView, id);
            if (healingQueue == null) {
                break missingId;
            }

            id = R.id.healing_queue_text;
            TextView healingQueueText = ViewBindings.findChildViewById(rootView, id);
            if (healingQueueText == null) {
                break missingId;
            }

            id = R.id.iron_speed_icon;
            ImageView ironSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (ironSpeedIcon == null) {
                break missingId;
            }

            id = R.id.iron_speed_text;
            TextView ironSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (ironSpeedText == null) {
                break missingId;
            }

            id = R.id.land_speed_icon;
            ImageView landSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (landSpeedIcon == null) {
                break missingId;
            }

            id = R.id.land_speed_text;
            TextView landSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (landSpeedText == null) {
                break missingId;
            }

            id = R.id.location_change_icon;
            ImageView locationChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationChangeIcon == null) {
                break missingId;
            }

            id = R.id.location_change_text;
            TextView locationChangeText = ViewBindings.findChildViewById(rootView, id);
            if (locationChangeText == null) {
                break missingId;
            }

            id = R.id.name_change_icon;
            ImageView nameChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameChangeIcon == null) {
                break missingId;
            }

            id = R.id.name_change_text;
            TextView nameChangeText = ViewBindings.findChildViewById(rootView, id);
            if (nameChangeText == null) {
                break missingId;
            }

            // The four player_* texts are plain TextView lookups. bind neither reads nor sets any
            // view's contents, so after binding they show whatever the layout resource defines
            // until something else writes to them.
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

            id = R.id.population_speed_icon;
            ImageView populationSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (populationSpeedIcon == null) {
                break missingId;
            }

            id = R.id.population_speed_text;
            TextView populationSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (populationSpeedText == null) {
                break missingId;
            }

            // The purchases view is an ImageView under its own id. bind attaches no click handling
            // to it or to any other view; listeners must be set on the fields after binding.
            id = R.id.purchases;
            ImageView purchases = ViewBindings.findChildViewById(rootView, id);
            if (purchases == null) {
                break missingId;
            }

            id = R.id.race_change_icon;
            ImageView raceChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (raceChangeIcon == null) {
                break missingId;
            }

            id = R.id.race_change_text;
            TextView raceChangeText = ViewBindings.findChildViewById(rootView, id);
            if (raceChangeText == null) {
                break missingId;
            }

            id = R.id.research_queue;
            ImageView researchQueue = ViewBindings.findChildViewById(rootView, id);
            if (researchQueue == null) {
                break missingId;
            }

            id = R.id.research_queue_text;
            TextView researchQueueText = ViewBindings.findChildViewById(rootView, id);
            if (researchQueueText == null) {
                break missingId;
            }

            id = R.id.stamina_icon;
            ImageView staminaIcon = ViewBindings.findChildViewById(rootView, id);
            if (staminaIcon == null) {
                break missingId;
            }

            id = R.id.stamina_text;
            TextView staminaText = ViewBindings.findChildViewById(rootView, id);
            if (staminaText == null) {
                break missingId;
            }

            id = R.id.technology_speed_icon;
            ImageView technologySpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (technologySpeedIcon == null) {
                break missingId;
            }

            id = R.id.technology_speed_text;
            TextView technologySpeedText = ViewBindings.findChildViewById(rootView, id);
            if (technologySpeedText == null) {
                break missingId;
            }

            // The textview_* ids are checked the same way; a TextView subclass under them is
            // accepted, while a different class fails at the assignment with ClassCastException.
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

            id = R.id.training_queue;
            ImageView trainingQueue = ViewBindings.findChildViewById(rootView, id);
            if (trainingQueue == null) {
                break missingId;
            }

            id = R.id.training_queue_text;
            TextView trainingQueueText = ViewBindings.findChildViewById(rootView, id);
            if (trainingQueueText == null) {
                break missingId;
            }

            id = R.id.training_speed_icon;
            ImageView trainingSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (trainingSpeedIcon == null) {
                break missingId;
            }

            id = R.id.training_speed_text;
            TextView trainingSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (trainingSpeedText == null) {
                break missingId;
            }

            id = R.id.wood_speed_icon;
            ImageView woodSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (woodSpeedIcon == null) {
                break missingId;
            }

            // Final lookup. Reaching the return below means all sixty lookups succeeded and every
            // local is non-null.
            id = R.id.wood_speed_text;
            TextView woodSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (woodSpeedText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. rootView is cast
            // again for the first argument, so the rootView field and essenceShop hold the same
            // ConstraintLayout.
            return new ActivityEssenceShopBinding((ConstraintLayout) rootView, buttonGameScreen,
                    castleSpeedIcon, castleSpeedText, constructionQueue, constructionQueueText,
                    constructionSpeedIcon, constructionSpeedText, craftSpeedIcon, craftSpeedText,
                    craftingQueue, craftingQueueText, dividerEssenceShop, dividerEssenceShop2,
                    dividerEssenceShop3, dividerEssenceShop4, essenceCounter, essenceIcon,
                    essenceIcon2, essenceScrollview, essenceShop, foodSpeedIcon, foodSpeedText,
                    goldSpeedIcon, goldSpeedText, healSpeedIcon, healSpeedText, healingQueue,
                    healingQueueText, ironSpeedIcon, ironSpeedText, landSpeedIcon, landSpeedText,
                    locationChangeIcon, locationChangeText, nameChangeIcon, nameChangeText,
                    playerFood, playerGold, playerIron, playerWood, populationSpeedIcon,
                    populationSpeedText, purchases, raceChangeIcon, raceChangeText, researchQueue,
                    researchQueueText, staminaIcon, staminaText, technologySpeedIcon,
                    technologySpeedText, textviewCastles, textviewKingdomStrength, textviewLand,
                    textviewPopulation, trainingQueue, trainingQueueText, trainingSpeedIcon,
                    trainingSpeedText, woodSpeedIcon, woodSpeedText);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName yields
        // the full "package:type/entry" form, for example com.evvitra.strife:id/wood_speed_text,
        // which names the id in the message rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a binding with null fields: either every field
        // is set or no binding exists. The exception is a plain NullPointerException with the id
        // name appended to the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
