/*
 * Inflates or wraps the account summary layout and holds typed, non-null references to its root
 * and to the views other code drives. Both inflate overloads end in bind. Bind looks up each
 * required ID beneath the root in a fixed order, stops at the first one it cannot find, and throws
 * an exception that names that ID. The root must be a ConstraintLayout, because bind casts it and
 * also stores it as summaryLayout.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evvitra.strife.R;

public final class AccountSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonGameScreen;

    @NonNull
    public final TabItem economicSummaryTab;

    @NonNull
    public final TabItem kingdomSummaryTab;

    /**
     * Not found by ID: bind stores the root itself here, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final TabLayout summaryTabs;

    @NonNull
    public final ViewPager summaryViewPager;

    private AccountSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonGameScreen, @NonNull TabItem economicSummaryTab,
            @NonNull TabItem kingdomSummaryTab, @NonNull ConstraintLayout summaryLayout,
            @NonNull TabLayout summaryTabs, @NonNull ViewPager summaryViewPager) {
        this.rootView = rootView;
        this.buttonGameScreen = buttonGameScreen;
        this.economicSummaryTab = economicSummaryTab;
        this.kingdomSummaryTab = kingdomSummaryTab;
        this.summaryLayout = summaryLayout;
        this.summaryTabs = summaryTabs;
        this.summaryViewPager = summaryViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the XML root's layout attributes become LayoutParams for that
        // parent's type. Passing false keeps the returned view the layout root rather than the
        // parent, which is what bind expects. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.account_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block to the throw below, and only a run that
        // finds all five views returns. For example, if the kingdom tab is absent, the button and
        // economic tab are found, id still holds R.id.kingdomSummaryTab, the tabs and pager are
        // never searched, and the message names the kingdom tab's resource.
        missingId: {
            id = R.id.button_game_screen;
            // The result type is inferred from the assignment, so a view with this ID but a
            // different class throws ClassCastException here instead of being reported missing.
            ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
            if (buttonGameScreen == null) {
                break missingId;
            }

            id = R.id.economicSummaryTab;
            TabItem economicSummaryTab = ViewBindings.findChildViewById(rootView, id);
            if (economicSummaryTab == null) {
                break missingId;
            }

            id = R.id.kingdomSummaryTab;
            TabItem kingdomSummaryTab = ViewBindings.findChildViewById(rootView, id);
            if (kingdomSummaryTab == null) {
                break missingId;
            }

            ConstraintLayout summaryLayout = (ConstraintLayout) rootView;

            id = R.id.summary_tabs;
            TabLayout summaryTabs = ViewBindings.findChildViewById(rootView, id);
            if (summaryTabs == null) {
                break missingId;
            }

            id = R.id.summary_ViewPager;
            ViewPager summaryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (summaryViewPager == null) {
                break missingId;
            }

            return new AccountSummaryBinding((ConstraintLayout) rootView, buttonGameScreen,
                    economicSummaryTab, kingdomSummaryTab, summaryLayout, summaryTabs,
                    summaryViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
