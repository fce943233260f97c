/*
 * Looks up the views of the activity_game_screen layout once and keeps them in final fields, so
 * callers reach each view directly instead of searching by ID each time. The inflate methods build
 * the tree from R.layout.activity_game_screen, optionally add it to a parent, and hand the root to
 * bind. bind looks up each required child by ID in a fixed order and passes them all to the
 * private constructor, which only stores them. If a lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource. The root must be a ConstraintLayout, and
 * it is reachable both through getRoot and the gamescreenLayout field.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public final class ActivityGameScreenBinding implements ViewBinding {
    /**
     * The root of the tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of any other class fails with ClassCastException and no instance
     * is created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names follow the layout IDs with underscores dropped and the next letter capitalised,
     * so R.id.academy_button gives academyButton. IDs that start with a capital, as ChatMessages
     * does, keep that capital in the field name.
     */
    @NonNull
    public final TextView ChatMessages;

    /**
     * Bound from R.id.ChatMessagesScrollView. bind looks up both this ScrollView and the
     * ChatMessages TextView from the root, each on its own, so each ID must be present in the
     * layout.
     */
    @NonNull
    public final ScrollView ChatMessagesScrollView;

    /**
     * This and the other TabItem fields are bound from IDs of the same name. Like every other
     * field, a null lookup for one of them stops bind with the missing-view error instead of
     * leaving the field null.
     */
    @NonNull
    public final TabItem GeneralInfoTab;

    @NonNull
    public final TabItem MagicInfoTab;

    @NonNull
    public final TabItem MilitaryInfoTab;

    @NonNull
    public final TabItem ProductionInfoTab;

    @NonNull
    public final TabItem TechnologyInfoTab;

    /**
     * Bound from R.id.academy_button. It is declared as Button, so the view carrying that ID must
     * be a Button or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button academyButton;

    @NonNull
    public final ImageView academyImage;

    /**
     * Bound from R.id.academyImage_ready. The barracks, building, hospital, magic tower and smithy
     * images have matching _ready views too, and each of these is a separate field.
     */
    @NonNull
    public final ImageView academyImageReady;

    @NonNull
    public final TextView advText;

    @NonNull
    public final ImageView adventureIcon;

    /**
     * The field name keeps the spelling of its ID, R.id.backgound_buttons. It is declared as a
     * TextView.
     */
    @NonNull
    public final TextView backgoundButtons;

    /**
     * VideoView bound from R.id.backgroundClouds. This class only finds the view; it does not set
     * up or start any playback.
     */
    @NonNull
    public final VideoView backgroundClouds;

    @NonNull
    public final ImageView barracksImage;

    @NonNull
    public final ImageView barracksImageReady;

    @NonNull
    public final ImageView buildingImage;

    @NonNull
    public final ImageView buildingImageReady;

    @NonNull
    public final Button buildingsButton;

    @NonNull
    public final ImageView castleGround;

    /**
     * ProgressBar bound from R.id.castleHealthBar, next to the ImageView bound from
     * R.id.castleHealth_icon.
     */
    @NonNull
    public final ProgressBar castleHealthBar;

    @NonNull
    public final ImageView castleHealthIcon;

    @NonNull
    public final ImageView castlestrife;

    

    /**
     * castlestrifeBuildTimer and castlestrifeRepairTimer are two separate TextViews, each bound
     * from the ID with the same name.
     */
    @NonNull
    public final TextView castlestrifeBuildTimer;

    @NonNull
    public final TextView castlestrifeRepairTimer;

    /**
     * castlestrifebuildcomplete, castlestrifebuildready and castlestrifelights come from
     * all-lower-case IDs, so their field names have no camel-case humps.
     */
    @NonNull
    public final ImageView castlestrifebuildcomplete;

    @NonNull
    public final ImageView castlestrifebuildready;

    @NonNull
    public final ImageView castlestrifelights;

    @NonNull
    public final ImageView chatBorder;

    /**
     * RadioGroup bound from R.id.chatRadioGroup. The three chat RadioButton fields are looked up
     * from the root, not through this group.
     */
    @NonNull
    public final RadioGroup chatRadioGroup;

    @NonNull
    public final RadioButton continentChatButton;

    @NonNull
    public final ImageView defensivereportsButton;

    @NonNull
    public final ImageView defensivereportsreadyButton;

    /**
     * Typed only as View, so callers must cast it to reach any subclass methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView essenceIcon;

    @NonNull
    public final TextView essenceText;

    /**
     * Holds the same object as rootView. bind casts the root itself and does not search for an ID
     * here, so this field can never trigger the missing-view error.
     */
    @NonNull
    public final ConstraintLayout gamescreenLayout;

    @NonNull
    public final TextView genText;

    @NonNull
    public final ImageView generalsIcon;

    @NonNull
    public final ImageView hospitalIcon;

    @NonNull
    public final ImageView hospitalImage;

    @NonNull
    public final ImageView hospitalImageReady;

    /**
     * The TabLayout here and the ViewPager below are bound independently. Nothing in this class
     * links the tabs to the pager.
     */
    @NonNull
    public final TabLayout infoTabs;

    @NonNull
    public final ViewPager infoViewPager;

    @NonNull
    public final ImageView magicTowerImage;

    @NonNull
    public final ImageView magicTowerImageReady;

    /**
     * Declared as ImageView and bound from R.id.mail_button.
     */
    @NonNull
    public final ImageView mailButton;

    @NonNull
    public final TextView mapText;

    @NonNull
    public final Button militaryButton;

    @NonNull
    public final ImageView monsterIcon;

    @NonNull
    public final TextView monsterText;

    @NonNull
    public final ImageView moreOptionsButton;

    @NonNull
    public final Button pastureButton;

    /**
     * playerFood, playerGold, playerIron and playerWood are TextViews bound from player_food,
     * player_gold, player_iron and player_wood.
     */
    @NonNull
    public final TextView playerFood;

    @NonNull
    public final TextView playerGold;

    @NonNull
    public final TextView playerIron;

    @NonNull
    public final TextView playerWood;

    @NonNull
    public final TextView protectionTextView;

    @NonNull
    public final RadioButton provinceChatButton;

    @NonNull
    public final ImageView provinceMapButton;

    @NonNull
    public final ImageView purchaseIcon;

    @NonNull
    public final TextView purchaseText;

    

    @NonNull
    public final TextView rankText;

    @NonNull
    public final ImageView rankingButton;

    @NonNull
    public final TextView rcText;

    /**
     * Bound from R.id.redDot_mail, an ImageView.
     */
    @NonNull
    public final ImageView redDotMail;

    /**
     * Bound from R.id.resourceCapacity_textview. Only the underscore is dropped, so the field name
     * ends in "Textview" with a lower-case v.
     */
    @NonNull
    public final TextView resourceCapacityTextview;

    @NonNull
    public final ImageView rogueIcon;

    @NonNull
    public final ImageView selfMagicIcon;

    @NonNull
    public final TextView selfText;

    @NonNull
    public final Button sendChat;

    /**
     * EditText bound from R.id.sendChatEditText. The Button bound from R.id.sendChat is kept in a
     * separate field.
     */
    @NonNull
    public final EditText sendChatEditText;

    @NonNull
    public final ImageView showVideo;

    @NonNull
    public final ImageView smithyImage;

    @NonNull
    public final ImageView smithyImageReady;

    @NonNull
    public final TextView stratText;

    @NonNull
    public final ImageView strategyIcon;

    @NonNull
    public final ImageView strifeEvents;

    /**
     * The textview_ IDs map to fields with that prefix kept. For example,
     * textview_kingdom_strength becomes textviewKingdomStrength.
     */
    @NonNull
    public final TextView textviewCastles;

    @NonNull
    public final TextView textviewKingdomStrength;

    @NonNull
    public final TextView textviewLand;

    @NonNull
    public final TextView textviewPopulation;

    @NonNull
    public final ImageView tradeButton;

    @NonNull
    public final TextView tradeText;

    /**
     * The tut fields come from R.id.tut_1 through R.id.tut_10. They are declared in string order,
     * so tut10 comes between tut1 and tut2 here, in the constructor and in bind.
     */
    @NonNull
    public final ImageView tut1;

    @NonNull
    public final ImageView tut10;

    @NonNull
    public final ImageView tut2;

    @NonNull
    public final ImageView tut3;

    @NonNull
    public final ImageView tut4;

    @NonNull
    public final ImageView tut5;

    @NonNull
    public final ImageView tut6;

    @NonNull
    public final ImageView tut7;

    @NonNull
    public final ImageView tut8;

    @NonNull
    public final ImageView tut9;

    @NonNull
    public final ImageView tutNext;

    @NonNull
    public final ImageView tutSkip;

    @NonNull
    public final TextView tutText;

    /**
     * Bound from R.id.tut_textScrollView, a ScrollView looked up apart from the tutText TextView.
     */
    @NonNull
    public final ScrollView tutTextScrollView;

    @NonNull
    public final Button weaponsButton;

    /**
     * The last field. It is also the last lookup in bind and the last constructor argument, so all
     * three lists end in the same place.
     */
    @NonNull
    public final RadioButton worldChatButton;

    /**
     * Private, so instances come only from bind. The arguments are positional, and many of them
     * share a type. If bind passed two ImageView or two TextView arguments in swapped order, the
     * code would still compile, but the views would land in the wrong fields.
     */
    private ActivityGameScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ChatMessages, @NonNull ScrollView ChatMessagesScrollView,
            @NonNull TabItem GeneralInfoTab, @NonNull TabItem MagicInfoTab,
            @NonNull TabItem MilitaryInfoTab, @NonNull TabItem ProductionInfoTab,
            @NonNull TabItem TechnologyInfoTab, @NonNull Button academyButton,
            @NonNull ImageView academyImage, @NonNull ImageView academyImageReady,
            @NonNull TextView advText, @NonNull ImageView adventureIcon,
            @NonNull TextView backgoundButtons, @NonNull VideoView backgroundClouds,
            @NonNull ImageView barracksImage, @NonNull ImageView barracksImageReady,
            @NonNull ImageView buildingImage, @NonNull ImageView buildingImageReady,
            @NonNull Button buildingsButton, @NonNull ImageView castleGround,
            @NonNull ProgressBar castleHealthBar, @NonNull ImageView castleHealthIcon,
            @NonNull ImageView castlestrife, @NonNull TextView castlestrifeBuildTimer,
            @NonNull TextView castlestrifeRepairTimer, @NonNull ImageView castlestrifebuildcomplete,
            @NonNull ImageView castlestrifebuildready, @NonNull ImageView castlestrifelights,
            @NonNull ImageView chatBorder, @NonNull RadioGroup chatRadioGroup,
            @NonNull RadioButton continentChatButton, @NonNull ImageView defensivereportsButton,
            @NonNull ImageView defensivereportsreadyButton, @NonNull View divider,
            @NonNull ImageView essenceIcon, @NonNull TextView essenceText,
            @NonNull ConstraintLayout gamescreenLayout, @NonNull TextView genText,
            @NonNull ImageView generalsIcon, @NonNull ImageView hospitalIcon,
            @NonNull ImageView hospitalImage, @NonNull ImageView hospitalImageReady,
            @NonNull TabLayout infoTabs, @NonNull ViewPager infoViewPager,
            @NonNull ImageView magicTowerImage, @NonNull ImageView magicTowerImageReady,
            @NonNull ImageView mailButton, @NonNull TextView mapText,
            @NonNull Button militaryButton, @NonNull ImageView monsterIcon,
            @NonNull TextView monsterText, @NonNull ImageView moreOptionsButton,
            @NonNull Button pastureButton, @NonNull TextView playerFood,
            @NonNull TextView playerGold, @NonNull TextView playerIron,
            @NonNull TextView playerWood, @NonNull TextView protectionTextView,
            @NonNull RadioButton provinceChatButton, @NonNull ImageView provinceMapButton,
            @NonNull ImageView purchaseIcon, @NonNull TextView purchaseText,
            @NonNull TextView rankText, @NonNull ImageView rankingButton,
            @NonNull TextView rcText, @NonNull ImageView redDotMail,
            @NonNull TextView resourceCapacityTextview, @NonNull ImageView rogueIcon,
            @NonNull ImageView selfMagicIcon, @NonNull TextView selfText,
            @NonNull Button sendChat, @NonNull EditText sendChatEditText,
            @NonNull ImageView showVideo, @NonNull ImageView smithyImage,
            @NonNull ImageView smithyImageReady, @NonNull TextView stratText,
            @NonNull ImageView strategyIcon, @NonNull ImageView strifeEvents,
            @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
            @NonNull TextView textviewLand, @NonNull TextView textviewPopulation,
            @NonNull ImageView tradeButton, @NonNull TextView tradeText, @NonNull ImageView tut1,
            @NonNull ImageView tut10, @NonNull ImageView tut2, @NonNull ImageView tut3,
            @NonNull ImageView tut4, @NonNull ImageView tut5, @NonNull ImageView tut6,
            @NonNull ImageView tut7, @NonNull ImageView tut8, @NonNull ImageView tut9,
            @NonNull ImageView tutNext, @NonNull ImageView tutSkip, @NonNull TextView tutText,
            @NonNull ScrollView tutTextScrollView, @NonNull Button weaponsButton,
            @NonNull RadioButton worldChatButton) {
        // Stores the root for getRoot. The assignments after it copy each argument into the field
        // of the same name without checking it, because bind has already rejected any null lookup.
        this.rootView = rootView;
        this.ChatMessages = ChatMessages;
        this.ChatMessagesScrollView = ChatMessagesScrollView;
        this.GeneralInfoTab = GeneralInfoTab;
        this.MagicInfoTab = MagicInfoTab;
        this.MilitaryInfoTab = MilitaryInfoTab;
        this.ProductionInfoTab = ProductionInfoTab;
        this.TechnologyInfoTab = TechnologyInfoTab;
        this.academyButton = academyButton;
        this.academyImage = academyImage;
        this.academyImageReady = academyImageReady;
        this.advText = advText;
        this.adventureIcon = adventureIcon;
        this.backgoundButtons = backgoundButtons;
        this.backgroundClouds = backgroundClouds;
        this.barracksImage = barracksImage;
        this.barracksImageReady = barracksImageReady;
        this.buildingImage = buildingImage;
        this.buildingImageReady = buildingImageReady;
        this.buildingsButton = buildingsButton;
        this.castleGround = castleGround;
        this.castleHealthBar = castleHealthBar;
        this.castleHealthIcon = castleHealthIcon;
        this.castlestrife = castlestrife;

        // castlestrifeBuildTimer follows castlestrife directly, matching the order of the
        // parameters and of the lookups in bind.
        this.castlestrifeBuildTimer = castlestrifeBuildTimer;
        this.castlestrifeRepairTimer = castlestrifeRepairTimer;
        this.castlestrifebuildcomplete = castlestrifebuildcomplete;
        this.castlestrifebuildready = castlestrifebuildready;
        this.castlestrifelights = castlestrifelights;
        this.chatBorder = chatBorder;
        this.chatRadioGroup = chatRadioGroup;
        this.continentChatButton = continentChatButton;
        this.defensivereportsButton = defensivereportsButton;
        this.defensivereportsreadyButton = defensivereportsreadyButton;
        this.divider = divider;
        this.essenceIcon = essenceIcon;
        this.essenceText = essenceText;
        // Receives the same reference as rootView, because bind passes the cast root for both
        // arguments.
        this.gamescreenLayout = gamescreenLayout;
        this.genText = genText;
        this.generalsIcon = generalsIcon;
        this.hospitalIcon = hospitalIcon;
        this.hospitalImage = hospitalImage;
        this.hospitalImageReady = hospitalImageReady;
        this.infoTabs = infoTabs;
        this.infoViewPager = infoViewPager;
        this.magicTowerImage = magicTowerImage;
        this.magicTowerImageReady = magicTowerImageReady;
        this.mailButton = mailButton;
        this.mapText = mapText;
        this.militaryButton = militaryButton;
        this.monsterIcon = monsterIcon;
        this.monsterText = monsterText;
        this.moreOptionsButton = moreOptionsButton;
        this.pastureButton = pastureButton;
        this.playerFood = playerFood;
        this.playerGold = playerGold;
        this.playerIron = playerIron;
        this.playerWood = playerWood;
        this.protectionTextView = protectionTextView;
        this.provinceChatButton = provinceChatButton;
        this.provinceMapButton = provinceMapButton;
        this.purchaseIcon = purchaseIcon;
        this.purchaseText = purchaseText;
        this.rankText = rankText;
        this.rankingButton = rankingButton;
        this.rcText = rcText;
        this.redDotMail = redDotMail;
        this.resourceCapacityTextview = resourceCapacityTextview;
        this.rogueIcon = rogueIcon;
        this.selfMagicIcon = selfMagicIcon;
        this.selfText = selfText;
        this.sendChat = sendChat;
        this.sendChatEditText = sendChatEditText;
        this.showVideo = showVideo;
        this.smithyImage = smithyImage;
        this.smithyImageReady = smithyImageReady;
        this.stratText = stratText;
        this.strategyIcon = strategyIcon;
        this.strifeEvents = strifeEvents;
        this.textviewCastles = textviewCastles;
        this.textviewKingdomStrength = textviewKingdomStrength;
        this.textviewLand = textviewLand;
        this.textviewPopulation = textviewPopulation;
        this.tradeButton = tradeButton;
        this.tradeText = tradeText;
        this.tut1 = tut1;
        // tut10 is assigned straight after tut1, keeping the string order of the parameter list.
        this.tut10 = tut10;
        this.tut2 = tut2;
        this.tut3 = tut3;
        this.tut4 = tut4;
        this.tut5 = tut5;
        this.tut6 = tut6;
        this.tut7 = tut7;
        this.tut8 = tut8;
        this.tut9 = tut9;
        this.tutNext = tutNext;
        this.tutSkip = tutSkip;
        this.tutText = tutText;
        this.tutTextScrollView = tutTextScrollView;
        this.weaponsButton = weaponsButton;
        this.worldChatButton = worldChatButton;
    }

    /**
     * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers
     * get the layout's root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so any layout attributes on the root are not
     * resolved against a container. The caller must place the returned root itself.
     */
    @NonNull
    public static ActivityGameScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater create layout params for the root from that parent. The
     * root is added to the parent only when attachToParent is true, and in that case parent must
     * be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityGameScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root and not the
        // parent. bind needs that root to cast it to ConstraintLayout and search its children.
        View root = inflater.inflate(R.layout.activity_game_screen, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params created during
            // inflation. This happens before bind runs, so if bind then throws, the root stays
            // attached.
            parent.addView(root);
        }
        // Every inflation goes through bind's checks. If the layout loses one of the required IDs,
        // inflate throws instead of returning a partly usable binding.
        return bind(root);
    }

    /**
     * Works on any view that is already inflated, as long as it is a ConstraintLayout whose
     * children include every required ID. The lookups run in a fixed order and the first null ends
     * the search, so the exception names only the first missing view, even when several are
     * absent.
     */
    @NonNull
    public static ActivityGameScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed. The error message below is built from it.
        int id;
        // A labeled block used as a jump target. Each break missingId leaves it at once and goes
        // straight to building the error. Reaching the return inside means every lookup succeeded.
        missingId: {
            id = R.id.ChatMessages;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees
            // for the ID, not rootView itself, and returns null when nothing matches. Its generic
            // result is cast to the declared local type when assigned.
            TextView ChatMessages = ViewBindings.findChildViewById(rootView, id);
            // A null here leaves id set to R.id.ChatMessages. For example, if sendChatEditText
            // were the first view missing, every earlier check would pass, id would hold
            // R.id.sendChatEditText at the break, and showVideo and the lookups after it would
            // never run.
            if (ChatMessages == null) {
                break missingId;
            }

            id = R.id.ChatMessagesScrollView;
            ScrollView ChatMessagesScrollView = ViewBindings.findChildViewById(rootView, id);
            if (ChatMessagesScrollView == null) {
                break missingId;
            }

            id = R.id.GeneralInfoTab;
            // TabItem lookups go through the same null check as every other view, so each tab ID
            // must resolve to a view under the root for bind to succeed.
            TabItem GeneralInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (GeneralInfoTab == null) {
                break missingId;
            }

            id = R.id.MagicInfoTab;
            TabItem MagicInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (MagicInfoTab == null) {
                break missingId;
            }

            id = R.id.MilitaryInfoTab;
            TabItem MilitaryInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (MilitaryInfoTab == null) {
                break missingId;
            }

            id = R.id.ProductionInfoTab;
            TabItem ProductionInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (ProductionInfoTab == null) {
                break missingId;
            }

            id = R.id.TechnologyInfoTab;
            TabItem TechnologyInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (TechnologyInfoTab == null) {
                break missingId;
            }

            // The ID string is the one the layout must contain. Only the local variable and the
            // field drop the underscore.
            id = R.id.academy_button;
            Button academyButton = ViewBindings.findChildViewById(rootView, id);
            if (academyButton == null) {
                break missingId;
            }

            id = R.id.academyImage;
            ImageView academyImage = ViewBindings.findChildViewById(rootView, id);
            if (academyImage == null) {
                break missingId;
            }

            id = R.id.academyImage_ready;
            ImageView academyImageReady = ViewBindings.findChildViewById(rootView, id);
            if (academyImageReady == null) {
                break missingId;
            }

            id = R.id.advText;
            TextView advText = ViewBindings.findChildViewById(rootView, id);
            if (advText == null) {
                break missingId;
            }

            id = R.id.adventure_icon;
            ImageView adventureIcon = ViewBindings.findChildViewById(rootView, id);
            if (adventureIcon == null) {
                break missingId;
            }

            // Searches for the ID exactly as spelled, backgound_buttons. A view with a differently
            // spelled ID would not be found.
            id = R.id.backgound_buttons;
            TextView backgoundButtons = ViewBindings.findChildViewById(rootView, id);
            if (backgoundButtons == null) {
                break missingId;
            }

            id = R.id.backgroundClouds;
            // If the view carrying this ID is not a VideoView, the assignment throws
            // ClassCastException. That error replaces the missing-view exception and is not caught
            // here.
            VideoView backgroundClouds = ViewBindings.findChildViewById(rootView, id);
            if (backgroundClouds == null) {
                break missingId;
            }

            id = R.id.barracksImage;
            ImageView barracksImage = ViewBindings.findChildViewById(rootView, id);
            if (barracksImage == null) {
                break missingId;
            }

            id = R.id.barracksImage_ready;
            ImageView barracksImageReady = ViewBindings.findChildViewById(rootView, id);
            if (barracksImageReady == null) {
                break missingId;
            }

            id = R.id.buildingImage;
            ImageView buildingImage = ViewBindings.findChildViewById(rootView, id);
            if (buildingImage == null) {
                break missingId;
            }

            id = R.id.buildingImage_ready;
            ImageView buildingImageReady = ViewBindings.findChildViewById(rootView, id);
            if (buildingImageReady == null) {
                break missingId;
            }

            id = R.id.buildings_button;
            Button buildingsButton = ViewBindings.findChildViewById(rootView, id);
            if (buildingsButton == null) {
                break missingId;
            }

            id = R.id.castleGround;
            ImageView castleGround = ViewBindings.findChildViewById(rootView, id);
            if (castleGround == null) {
                break missingId;
            }

            id = R.id.castleHealthBar;
            // The castleHealthBar ID has no underscore, but the castleHealth_icon ID just below
            // does. Each ID must match the layout exactly as written.
            ProgressBar castleHealthBar = ViewBindings.findChildViewById(rootView, id);
            if (castleHealthBar == null) {
                break missingId;
            }

            id = R.id.castleHealth_icon;
            ImageView castleHealthIcon = ViewBindings.findChildViewById(rootView, id);
            if (castleHealthIcon == null) {
                break missingId;
            }

            id = R.id.castlestrife;
            // castlestrife is checked before its related timers and images, so if it is absent,
            // the error names it even when those views are also missing.
            ImageView castlestrife = ViewBindings.findChildViewById(rootView, id);
            if (castlestrife == null) {
                break missingId;
            }


            id = R.id.castlestrifeBuildTimer;
            TextView castlestrifeBuildTimer = ViewBindings.findChildViewById(rootView, id);
            if (castlestrifeBuildTimer == null) {
                break missingId;
            }

            id = R.id.castlestrifeRepairTimer;
            TextView castlestrifeRepairTimer = ViewBindings.findChildViewById(rootView, id);
            if (castlestrifeRepairTimer == null) {
                break missingId;
            }

            id = R.id.castlestrifebuildcomplete;
            ImageView castlestrifebuildcomplete = ViewBindings.findChildViewById(rootView, id);
            if (castlestrifebuildcomplete == null) {
                break missingId;
            }

            id = R.id.castlestrifebuildready;
            ImageView castlestrifebuildready = ViewBindings.findChildViewById(rootView, id);
            if (castlestrifebuildready == null) {
                break missingId;
            }

            id = R.id.castlestrifelights;
            ImageView castlestrifelights = ViewBindings.findChildViewById(rootView, id);
            if (castlestrifelights == null) {
                break missingId;
            }

            id = R.id.chatBorder;
            ImageView chatBorder = ViewBindings.findChildViewById(rootView, id);
            if (chatBorder == null) {
                break missingId;
            }

            id = R.id.chatRadioGroup;
            // The radio buttons are looked up after the group, but each with its own search from
            // the root.
            RadioGroup chatRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (chatRadioGroup == null) {
                break missingId;
            }

            id = R.id.continentChatButton;
            RadioButton continentChatButton = ViewBindings.findChildViewById(rootView, id);
            if (continentChatButton == null) {
                break missingId;
            }

            id = R.id.defensivereports_button;
            ImageView defensivereportsButton = ViewBindings.findChildViewById(rootView, id);
            if (defensivereportsButton == null) {
                break missingId;
            }

            id = R.id.defensivereportsready_button;
            ImageView defensivereportsreadyButton = ViewBindings.findChildViewById(rootView, id);
            if (defensivereportsreadyButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // Requested as a plain View, so a view of any class with this ID passes the type check
            // on assignment.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.essence_icon;
            ImageView essenceIcon = ViewBindings.findChildViewById(rootView, id);
            if (essenceIcon == null) {
                break missingId;
            }

            id = R.id.essenceText;
            TextView essenceText = ViewBindings.findChildViewById(rootView, id);
            if (essenceText == null) {
                break missingId;
            }

            // No lookup here: the root itself becomes gamescreenLayout, so this step cannot break
            // out. A root that is not a ConstraintLayout throws ClassCastException here, after the
            // earlier lookups have run and before the later ones.
            ConstraintLayout gamescreenLayout = (ConstraintLayout) rootView;

            id = R.id.genText;
            TextView genText = ViewBindings.findChildViewById(rootView, id);
            if (genText == null) {
                break missingId;
            }

            id = R.id.generals_icon;
            ImageView generalsIcon = ViewBindings.findChildViewById(rootView, id);
            if (generalsIcon == null) {
                break missingId;
            }

            id = R.id.hospital_icon;
            ImageView hospitalIcon = ViewBindings.findChildViewById(rootView, id);
            if (hospitalIcon == null) {
                break missingId;
            }

            id = R.id.hospitalImage;
            ImageView hospitalImage = ViewBindings.findChildViewById(rootView, id);
            if (hospitalImage == null) {
                break missingId;
            }

            id = R.id.hospitalImage_ready;
            ImageView hospitalImageReady = ViewBindings.findChildViewById(rootView, id);
            if (hospitalImageReady == null) {
                break missingId;
            }

            id = R.id.infoTabs;
            // TabLayout and ViewPager are each found by their own ID. A layout holding one without
            // the other fails at whichever lookup comes first in this order.
            TabLayout infoTabs = ViewBindings.findChildViewById(rootView, id);
            if (infoTabs == null) {
                break missingId;
            }

            id = R.id.infoViewPager;
            ViewPager infoViewPager = ViewBindings.findChildViewById(rootView, id);
            if (infoViewPager == null) {
                break missingId;
            }

            id = R.id.magic_towerImage;
            ImageView magicTowerImage = ViewBindings.findChildViewById(rootView, id);
            if (magicTowerImage == null) {
                break missingId;
            }

            id = R.id.magic_towerImage_ready;
            ImageView magicTowerImageReady = ViewBindings.findChildViewById(rootView, id);
            if (magicTowerImageReady == null) {
                break missingId;
            }

            id = R.id.mail_button;
            ImageView mailButton = ViewBindings.findChildViewById(rootView, id);
            if (mailButton == null) {
                break missingId;
            }

            id = R.id.mapText;
            TextView mapText = ViewBindings.findChildViewById(rootView, id);
            if (mapText == null) {
                break missingId;
            }

            id = R.id.military_button;
            Button militaryButton = ViewBindings.findChildViewById(rootView, id);
            if (militaryButton == null) {
                break missingId;
            }

            id = R.id.monster_icon;
            ImageView monsterIcon = ViewBindings.findChildViewById(rootView, id);
            if (monsterIcon == null) {
                break missingId;
            }

            id = R.id.monsterText;
            TextView monsterText = ViewBindings.findChildViewById(rootView, id);
            if (monsterText == null) {
                break missingId;
            }

            id = R.id.moreOptionsButton;
            ImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsButton == null) {
                break missingId;
            }

            id = R.id.pasture_button;
            Button pastureButton = ViewBindings.findChildViewById(rootView, id);
            if (pastureButton == null) {
                break missingId;
            }

            id = R.id.player_food;
            // The four resource lookups run in food, gold, iron, wood order. The first one absent
            // is the one reported.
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

            id = R.id.protectionTextView;
            TextView protectionTextView = ViewBindings.findChildViewById(rootView, id);
            if (protectionTextView == null) {
                break missingId;
            }

            id = R.id.provinceChatButton;
            RadioButton provinceChatButton = ViewBindings.findChildViewById(rootView, id);
            if (provinceChatButton == null) {
                break missingId;
            }

            id = R.id.provinceMapButton;
            ImageView provinceMapButton = ViewBindings.findChildViewById(rootView, id);
            if (provinceMapButton == null) {
                break missingId;
            }

            id = R.id.purchase_icon;
            ImageView purchaseIcon = ViewBindings.findChildViewById(rootView, id);
            if (purchaseIcon == null) {
                break missingId;
            }

            id = R.id.purchaseText;
            TextView purchaseText = ViewBindings.findChildViewById(rootView, id);
            if (purchaseText == null) {
                break missingId;
            }


            id = R.id.rankText;
            // The lookup for rankText follows purchaseText directly, in the same order as the
            // constructor's parameters.
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.rankingButton;
            ImageView rankingButton = ViewBindings.findChildViewById(rootView, id);
            if (rankingButton == null) {
                break missingId;
            }

            id = R.id.rcText;
            TextView rcText = ViewBindings.findChildViewById(rootView, id);
            if (rcText == null) {
                break missingId;
            }

            id = R.id.redDot_mail;
            ImageView redDotMail = ViewBindings.findChildViewById(rootView, id);
            if (redDotMail == null) {
                break missingId;
            }

            id = R.id.resourceCapacity_textview;
            TextView resourceCapacityTextview = ViewBindings.findChildViewById(rootView, id);
            if (resourceCapacityTextview == null) {
                break missingId;
            }

            id = R.id.rogue_icon;
            ImageView rogueIcon = ViewBindings.findChildViewById(rootView, id);
            if (rogueIcon == null) {
                break missingId;
            }

            id = R.id.selfMagic_icon;
            ImageView selfMagicIcon = ViewBindings.findChildViewById(rootView, id);
            if (selfMagicIcon == null) {
                break missingId;
            }

            id = R.id.selfText;
            TextView selfText = ViewBindings.findChildViewById(rootView, id);
            if (selfText == null) {
                break missingId;
            }

            id = R.id.sendChat;
            // Declared as Button. If R.id.sendChat names a view of another class, this line throws
            // ClassCastException, not the missing-view error.
            Button sendChat = ViewBindings.findChildViewById(rootView, id);
            if (sendChat == null) {
                break missingId;
            }

            id = R.id.sendChatEditText;
            EditText sendChatEditText = ViewBindings.findChildViewById(rootView, id);
            if (sendChatEditText == null) {
                break missingId;
            }

            id = R.id.showVideo;
            ImageView showVideo = ViewBindings.findChildViewById(rootView, id);
            if (showVideo == null) {
                break missingId;
            }

            id = R.id.smithyImage;
            ImageView smithyImage = ViewBindings.findChildViewById(rootView, id);
            if (smithyImage == null) {
                break missingId;
            }

            id = R.id.smithyImage_ready;
            ImageView smithyImageReady = ViewBindings.findChildViewById(rootView, id);
            if (smithyImageReady == null) {
                break missingId;
            }

            id = R.id.stratText;
            TextView stratText = ViewBindings.findChildViewById(rootView, id);
            if (stratText == null) {
                break missingId;
            }

            id = R.id.strategy_icon;
            ImageView strategyIcon = ViewBindings.findChildViewById(rootView, id);
            if (strategyIcon == null) {
                break missingId;
            }

            id = R.id.strife_events;
            ImageView strifeEvents = ViewBindings.findChildViewById(rootView, id);
            if (strifeEvents == null) {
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

            id = R.id.tradeButton;
            ImageView tradeButton = ViewBindings.findChildViewById(rootView, id);
            if (tradeButton == null) {
                break missingId;
            }

            id = R.id.tradeText;
            TextView tradeText = ViewBindings.findChildViewById(rootView, id);
            if (tradeText == null) {
                break missingId;
            }

            id = R.id.tut_1;
            // The tut IDs are checked in string order: tut_1, then tut_10, then tut_2. So a layout
            // missing both tut_10 and tut_2 reports tut_10.
            ImageView tut1 = ViewBindings.findChildViewById(rootView, id);
            if (tut1 == null) {
                break missingId;
            }

            id = R.id.tut_10;
            ImageView tut10 = ViewBindings.findChildViewById(rootView, id);
            if (tut10 == null) {
                break missingId;
            }

            id = R.id.tut_2;
            ImageView tut2 = ViewBindings.findChildViewById(rootView, id);
            if (tut2 == null) {
                break missingId;
            }

            id = R.id.tut_3;
            ImageView tut3 = ViewBindings.findChildViewById(rootView, id);
            if (tut3 == null) {
                break missingId;
            }

            id = R.id.tut_4;
            ImageView tut4 = ViewBindings.findChildViewById(rootView, id);
            if (tut4 == null) {
                break missingId;
            }

            id = R.id.tut_5;
            ImageView tut5 = ViewBindings.findChildViewById(rootView, id);
            if (tut5 == null) {
                break missingId;
            }

            id = R.id.tut_6;
            ImageView tut6 = ViewBindings.findChildViewById(rootView, id);
            if (tut6 == null) {
                break missingId;
            }

            id = R.id.tut_7;
            ImageView tut7 = ViewBindings.findChildViewById(rootView, id);
            if (tut7 == null) {
                break missingId;
            }

            id = R.id.tut_8;
            ImageView tut8 = ViewBindings.findChildViewById(rootView, id);
            if (tut8 == null) {
                break missingId;
            }

            id = R.id.tut_9;
            ImageView tut9 = ViewBindings.findChildViewById(rootView, id);
            if (tut9 == null) {
                break missingId;
            }

            id = R.id.tut_next;
            ImageView tutNext = ViewBindings.findChildViewById(rootView, id);
            if (tutNext == null) {
                break missingId;
            }

            id = R.id.tut_skip;
            ImageView tutSkip = ViewBindings.findChildViewById(rootView, id);
            if (tutSkip == null) {
                break missingId;
            }

            id = R.id.tut_text;
            TextView tutText = ViewBindings.findChildViewById(rootView, id);
            if (tutText == null) {
                break missingId;
            }

            id = R.id.tut_textScrollView;
            // Bound from tut_textScrollView, which keeps its camel-case part after the underscore,
            // so the field becomes tutTextScrollView.
            ScrollView tutTextScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tutTextScrollView == null) {
                break missingId;
            }

            id = R.id.weapons_button;
            Button weaponsButton = ViewBindings.findChildViewById(rootView, id);
            if (weaponsButton == null) {
                break missingId;
            }

            id = R.id.worldChatButton;
            // The final lookup. Passing this check means every required view was found, and
            // control falls through to the return.
            RadioButton worldChatButton = ViewBindings.findChildViewById(rootView, id);
            if (worldChatButton == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Casting
            // rootView again cannot fail, because the same cast already succeeded when
            // gamescreenLayout was set.
            return new ActivityGameScreenBinding((ConstraintLayout) rootView, ChatMessages,
                    ChatMessagesScrollView, GeneralInfoTab, MagicInfoTab, MilitaryInfoTab,
                    ProductionInfoTab, TechnologyInfoTab, academyButton, academyImage,
                    academyImageReady, advText, adventureIcon, backgoundButtons, backgroundClouds,
                    barracksImage, barracksImageReady, buildingImage, buildingImageReady,
                    buildingsButton, castleGround, castleHealthBar, castleHealthIcon, castlestrife,
                    castlestrifeBuildTimer, castlestrifeRepairTimer, castlestrifebuildcomplete,
                    castlestrifebuildready, castlestrifelights, chatBorder, chatRadioGroup,
                    continentChatButton, defensivereportsButton, defensivereportsreadyButton,
                    divider, essenceIcon, essenceText, gamescreenLayout, genText, generalsIcon,
                    hospitalIcon, hospitalImage, hospitalImageReady, infoTabs, infoViewPager,
                    magicTowerImage, magicTowerImageReady, mailButton, mapText, militaryButton,
                    monsterIcon, monsterText, moreOptionsButton, pastureButton, playerFood,
                    playerGold, playerIron, playerWood, protectionTextView, provinceChatButton,
                    provinceMapButton, purchaseIcon, purchaseText, rankText,
                    rankingButton, rcText, redDotMail, resourceCapacityTextview, rogueIcon,
                    selfMagicIcon, selfText, sendChat, sendChatEditText, showVideo, smithyImage,
                    smithyImageReady, stratText, strategyIcon, strifeEvents, textviewCastles,
                    textviewKingdomStrength, textviewLand, textviewPopulation, tradeButton,
                    tradeText, tut1, tut10, tut2, tut3, tut4, tut5, tut6, tut7, tut8, tut9,
                    tutNext, tutSkip, tutText, tutTextScrollView, weaponsButton, worldChatButton);
        }
        // Turns the numeric ID into its full resource name, in the form package:id/entry, for
        // example "com.evvitra.strife:id/tut_10". The message then names the view in the
        // layout rather than a bare number. This works because id always holds an ID that exists
        // in R.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. String.concat appends the resource name to the fixed
        // prefix, and the NullPointerException goes to the caller of bind or inflate, so no
        // instance is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
