/*
 * Inflates or wraps the battle report layout and exposes typed, non-null references to its root
 * and its named child views: tab items, a tab layout, a view pager, text views, buttons and image
 * views. Both inflate overloads end in bind, which runs nineteen lookups beneath the root in a
 * fixed order. Bind throws on the first ID that resolves to nothing and names that ID in the
 * message. The root must be a ConstraintLayout, since bind casts it and keeps it as both rootView
 * and activityBattleReport. The private constructor is reached only through bind, so a returned
 * binding always has every field filled.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityBattleReportBinding implements ViewBinding {
    /**
     * Same instance as activityBattleReport, and returned by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabItem AntiCavalryTab;

    @NonNull
    public final TabItem BombardmentTab;

    @NonNull
    public final TabItem LongRangeTab;

    @NonNull
    public final TabItem MeleeTab;

    @NonNull
    public final TabItem MidRangeTab;

    @NonNull
    public final TabItem ResultsInfoTab;

    @NonNull
    public final TabItem ShortRangeTab;

    /**
     * Bind assigns the root here directly instead of searching for an ID, so this field never
     * triggers the missing-view error.
     */
    @NonNull
    public final ConstraintLayout activityBattleReport;

    @NonNull
    public final TextView attackerDetails;

    @NonNull
    public final TextView attackerTitle;

    @NonNull
    public final Button buffsBattleReportButton;

    @NonNull
    public final ImageView crossedSwords;

    @NonNull
    public final TextView defenderDetails;

    @NonNull
    public final TextView defenderTitle;

    @NonNull
    public final TabLayout logTabs;

    @NonNull
    public final ViewPager logViewPager;

    @NonNull
    public final ImageView returnButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final Button techMagicBattleReportButton;

    @NonNull
    public final TextView victoryordefeatBR;

    /**
     * Arguments are matched only by position. Seven TabItems, five TextViews, three ImageViews and
     * two Buttons share types, so a swapped pair in bind's call would compile and silently
     * mis-wire the fields.
     */
    private ActivityBattleReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabItem AntiCavalryTab, @NonNull TabItem BombardmentTab,
            @NonNull TabItem LongRangeTab, @NonNull TabItem MeleeTab, @NonNull TabItem MidRangeTab,
            @NonNull TabItem ResultsInfoTab, @NonNull TabItem ShortRangeTab,
            @NonNull ConstraintLayout activityBattleReport, @NonNull TextView attackerDetails,
            @NonNull TextView attackerTitle, @NonNull Button buffsBattleReportButton,
            @NonNull ImageView crossedSwords, @NonNull TextView defenderDetails,
            @NonNull TextView defenderTitle, @NonNull TabLayout logTabs,
            @NonNull ViewPager logViewPager, @NonNull ImageView returnButton,
            @NonNull ImageView shareButton, @NonNull Button techMagicBattleReportButton,
            @NonNull TextView victoryordefeatBR) {
        this.rootView = rootView;
        this.AntiCavalryTab = AntiCavalryTab;
        this.BombardmentTab = BombardmentTab;
        this.LongRangeTab = LongRangeTab;
        this.MeleeTab = MeleeTab;
        this.MidRangeTab = MidRangeTab;
        this.ResultsInfoTab = ResultsInfoTab;
        this.ShortRangeTab = ShortRangeTab;
        this.activityBattleReport = activityBattleReport;
        this.attackerDetails = attackerDetails;
        this.attackerTitle = attackerTitle;
        this.buffsBattleReportButton = buffsBattleReportButton;
        this.crossedSwords = crossedSwords;
        this.defenderDetails = defenderDetails;
        this.defenderTitle = defenderTitle;
        this.logTabs = logTabs;
        this.logViewPager = logViewPager;
        this.returnButton = returnButton;
        this.shareButton = shareButton;
        this.techMagicBattleReportButton = techMagicBattleReportButton;
        this.victoryordefeatBR = victoryordefeatBR;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBattleReportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout's root attributes produce no LayoutParams until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBattleReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the LayoutParams type, while false makes inflate hand back the
        // layout root instead of the parent. Bind needs that root to search beneath.
        View root = inflater.inflate(R.layout.activity_battle_report, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Attaching after
            // inflation keeps root pointing at the layout rather than the container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBattleReportBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each null result breaks to the throw after this block, and only the path that finds all
        // nineteen views returns. For example, if MeleeTab is missing, the four tabs before it are
        // found, id stays at R.id.MeleeTab, and later IDs are never checked. The exception then
        // names the melee tab's resource.
        missingId: {
            id = R.id.AntiCavalryTab;
            // The view's type comes from this assignment, so a view carrying this ID but of
            // another class throws ClassCastException here rather than being reported missing.
            TabItem AntiCavalryTab = ViewBindings.findChildViewById(rootView, id);
            if (AntiCavalryTab == null) {
                break missingId;
            }

            id = R.id.BombardmentTab;
            TabItem BombardmentTab = ViewBindings.findChildViewById(rootView, id);
            if (BombardmentTab == null) {
                break missingId;
            }

            id = R.id.LongRangeTab;
            TabItem LongRangeTab = ViewBindings.findChildViewById(rootView, id);
            if (LongRangeTab == null) {
                break missingId;
            }

            id = R.id.MeleeTab;
            TabItem MeleeTab = ViewBindings.findChildViewById(rootView, id);
            if (MeleeTab == null) {
                break missingId;
            }

            id = R.id.MidRangeTab;
            TabItem MidRangeTab = ViewBindings.findChildViewById(rootView, id);
            if (MidRangeTab == null) {
                break missingId;
            }

            id = R.id.ResultsInfoTab;
            TabItem ResultsInfoTab = ViewBindings.findChildViewById(rootView, id);
            if (ResultsInfoTab == null) {
                break missingId;
            }

            id = R.id.ShortRangeTab;
            TabItem ShortRangeTab = ViewBindings.findChildViewById(rootView, id);
            if (ShortRangeTab == null) {
                break missingId;
            }

            // Cast without a check: a root of another class throws ClassCastException before the
            // attacker_details lookup and everything after it.
            ConstraintLayout activityBattleReport = (ConstraintLayout) rootView;

            // The sequence decides which ID is named when several are absent, since the block
            // exits at the first null.
            id = R.id.attacker_details;
            TextView attackerDetails = ViewBindings.findChildViewById(rootView, id);
            if (attackerDetails == null) {
                break missingId;
            }

            id = R.id.attacker_title;
            TextView attackerTitle = ViewBindings.findChildViewById(rootView, id);
            if (attackerTitle == null) {
                break missingId;
            }

            id = R.id.buffs_battle_report_button;
            Button buffsBattleReportButton = ViewBindings.findChildViewById(rootView, id);
            if (buffsBattleReportButton == null) {
                break missingId;
            }

            id = R.id.crossed_swords;
            ImageView crossedSwords = ViewBindings.findChildViewById(rootView, id);
            if (crossedSwords == null) {
                break missingId;
            }

            id = R.id.defender_details;
            TextView defenderDetails = ViewBindings.findChildViewById(rootView, id);
            if (defenderDetails == null) {
                break missingId;
            }

            id = R.id.defender_title;
            TextView defenderTitle = ViewBindings.findChildViewById(rootView, id);
            if (defenderTitle == null) {
                break missingId;
            }

            // Both this TabLayout and the ViewPager below must be present. A layout that drops
            // either one fails bind outright rather than leaving a field null.
            id = R.id.logTabs;
            TabLayout logTabs = ViewBindings.findChildViewById(rootView, id);
            if (logTabs == null) {
                break missingId;
            }

            id = R.id.logViewPager;
            ViewPager logViewPager = ViewBindings.findChildViewById(rootView, id);
            if (logViewPager == null) {
                break missingId;
            }

            id = R.id.return_button;
            ImageView returnButton = ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.tech_magic_battle_report_button;
            Button techMagicBattleReportButton = ViewBindings.findChildViewById(rootView, id);
            if (techMagicBattleReportButton == null) {
                break missingId;
            }

            // Getting past this check means all nineteen lookups succeeded.
            id = R.id.victoryordefeatBR;
            TextView victoryordefeatBR = ViewBindings.findChildViewById(rootView, id);
            if (victoryordefeatBR == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as activityBattleReport, and every other
            // argument must keep the constructor's parameter order.
            return new ActivityBattleReportBinding((ConstraintLayout) rootView, AntiCavalryTab,
                    BombardmentTab, LongRangeTab, MeleeTab, MidRangeTab, ResultsInfoTab,
                    ShortRangeTab, activityBattleReport, attackerDetails, attackerTitle,
                    buffsBattleReportButton, crossedSwords, defenderDetails, defenderTitle, logTabs,
                    logViewPager, returnButton, shareButton, techMagicBattleReportButton,
                    victoryordefeatBR);
        }
        // Id still holds the ID whose lookup returned null. getResourceName expands it to its
        // package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
