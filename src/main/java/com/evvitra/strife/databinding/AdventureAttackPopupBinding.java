/*
 * Connects the views of the adventure_attack_popup layout to typed, final fields, so callers can
 * reach each widget without doing their own id lookups. Callers either start with inflate, which
 * builds the view tree from the layout resource and can add it to a parent, or they hand an
 * existing tree to bind. bind looks up every required child by id in a fixed order and casts each
 * one to its widget class. Only when all of them are found does it pass them to the private
 * constructor. The first missing view stops the walk and raises a NullPointerException naming that
 * view's resource id, so a binding either holds every view or is never created.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds one reference per named view. The references are assigned once in the constructor and
 * never reassigned, so they describe the tree as it was bound and keep pointing at the same
 * widgets even if children are later added to or removed from the layout.
 */
public final class AdventureAttackPopupBinding implements ViewBinding {
    /**
     * The top-level view of the bound tree, returned by getRoot; it is the same object that bind
     * received or that inflate created.
     */
    private final ConstraintLayout rootView;
    /**
     * Points at the very same ConstraintLayout as rootView, because bind passes that one object
     * for both constructor arguments.
     */
    public final ConstraintLayout adventureAttackPopup;
    public final TextView armyTitle;
    /**
     * Found under the layout id battleAction_button, whose mixed case is kept exactly as written;
     * renaming that id in the layout would make bind fail at this lookup.
     */
    public final Button battleActionButton;
    /**
     * Typed as a plain View, so bind only needs a view with this id to exist and applies no
     * widget-specific cast for it.
     */
    public final View divider5;
    /**
     * Every strategy icon comes as two ImageView fields, the plain one and a Grey one, each bound
     * from its own id. Five strategies give ten icon fields, and bind requires all ten.
     */
    public final ImageView guardStrategy;
    public final ImageView guardStrategyGrey;
    public final ImageView powerShotStrategy;
    public final ImageView powerShotStrategyGrey;
    public final ImageView precisionStrategy;
    public final ImageView precisionStrategyGrey;
    public final ImageView rushStrategy;
    public final ImageView rushStrategyGrey;
    /**
     * The only ScrollView in the binding; if a different widget class carries this id, bind fails
     * with ClassCastException rather than the missing-view error.
     */
    public final ScrollView scrollview5;
    /**
     * Three stage text views bound from the ids stage_details, stageInformation and stage_units.
     * The ids mix underscore and camel case, while the field names are all camel case.
     */
    public final TextView stageDetails;
    public final TextView stageInformation;
    public final TextView stageUnits;
    public final ImageView standardStrategy;
    public final ImageView standardStrategyGrey;
    public final TextView strategyTitle;
    /**
     * Six unit rows follow, numbered 1 to 6, each made of the same four views: a name TextView, an
     * AttackCount TextView, a Count TextView and a queue SeekBar. Adding a seventh row means new
     * fields here, new constructor parameters and assignments, and another level of nested lookups
     * in bind.
     */
    public final TextView unit1;
    public final TextView unit1AttackCount;
    public final TextView unit1Count;
    /**
     * Only the reference is held here; the SeekBar's range, progress and listeners stay as the
     * layout and callers set them.
     */
    public final SeekBar unit1queueSeekbar;
    public final TextView unit2;
    public final TextView unit2AttackCount;
    public final TextView unit2Count;
    public final SeekBar unit2queueSeekbar;
    public final TextView unit3;
    public final TextView unit3AttackCount;
    public final TextView unit3Count;
    public final SeekBar unit3queueSeekbar;
    public final TextView unit4;
    public final TextView unit4AttackCount;
    public final TextView unit4Count;
    public final SeekBar unit4queueSeekbar;
    public final TextView unit5;
    public final TextView unit5AttackCount;
    public final TextView unit5Count;
    public final SeekBar unit5queueSeekbar;
    public final TextView unit6;
    public final TextView unit6AttackCount;
    public final TextView unit6Count;
    public final SeekBar unit6queueSeekbar;

    /**
     * Private, so the only way in is through bind, which guarantees that every argument is
     * non-null. bind must pass the arguments in exactly this parameter order. Since most
     * parameters share a type, swapping two TextViews or two ImageViews in the call would still
     * compile but silently bind the wrong widget.
     */
    private AdventureAttackPopupBinding(ConstraintLayout rootView, ConstraintLayout adventureAttackPopup, TextView armyTitle, Button battleActionButton, View divider5, ImageView guardStrategy, ImageView guardStrategyGrey, ImageView powerShotStrategy, ImageView powerShotStrategyGrey, ImageView precisionStrategy, ImageView precisionStrategyGrey, ImageView rushStrategy, ImageView rushStrategyGrey, ScrollView scrollview5, TextView stageDetails, TextView stageInformation, TextView stageUnits, ImageView standardStrategy, ImageView standardStrategyGrey, TextView strategyTitle, TextView unit1, TextView unit1AttackCount, TextView unit1Count, SeekBar unit1queueSeekbar, TextView unit2, TextView unit2AttackCount, TextView unit2Count, SeekBar unit2queueSeekbar, TextView unit3, TextView unit3AttackCount, TextView unit3Count, SeekBar unit3queueSeekbar, TextView unit4, TextView unit4AttackCount, TextView unit4Count, SeekBar unit4queueSeekbar, TextView unit5, TextView unit5AttackCount, TextView unit5Count, SeekBar unit5queueSeekbar, TextView unit6, TextView unit6AttackCount, TextView unit6Count, SeekBar unit6queueSeekbar) {
        this.rootView = rootView;
        this.adventureAttackPopup = adventureAttackPopup;
        this.armyTitle = armyTitle;
        this.battleActionButton = battleActionButton;
        this.divider5 = divider5;
        this.guardStrategy = guardStrategy;
        this.guardStrategyGrey = guardStrategyGrey;
        this.powerShotStrategy = powerShotStrategy;
        this.powerShotStrategyGrey = powerShotStrategyGrey;
        this.precisionStrategy = precisionStrategy;
        this.precisionStrategyGrey = precisionStrategyGrey;
        this.rushStrategy = rushStrategy;
        this.rushStrategyGrey = rushStrategyGrey;
        this.scrollview5 = scrollview5;
        this.stageDetails = stageDetails;
        this.stageInformation = stageInformation;
        this.stageUnits = stageUnits;
        this.standardStrategy = standardStrategy;
        this.standardStrategyGrey = standardStrategyGrey;
        this.strategyTitle = strategyTitle;
        this.unit1 = unit1;
        this.unit1AttackCount = unit1AttackCount;
        this.unit1Count = unit1Count;
        this.unit1queueSeekbar = unit1queueSeekbar;
        this.unit2 = unit2;
        this.unit2AttackCount = unit2AttackCount;
        this.unit2Count = unit2Count;
        this.unit2queueSeekbar = unit2queueSeekbar;
        this.unit3 = unit3;
        this.unit3AttackCount = unit3AttackCount;
        this.unit3Count = unit3Count;
        this.unit3queueSeekbar = unit3queueSeekbar;
        this.unit4 = unit4;
        this.unit4AttackCount = unit4AttackCount;
        this.unit4Count = unit4Count;
        this.unit4queueSeekbar = unit4queueSeekbar;
        this.unit5 = unit5;
        this.unit5AttackCount = unit5AttackCount;
        this.unit5Count = unit5Count;
        this.unit5queueSeekbar = unit5queueSeekbar;
        this.unit6 = unit6;
        this.unit6AttackCount = unit6AttackCount;
        this.unit6Count = unit6Count;
        this.unit6queueSeekbar = unit6queueSeekbar;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
     * concrete class without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so LayoutInflater has no parent to build
     * layout params from, and the caller decides where the returned root goes.
     */
    public static AdventureAttackPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it to parent only when asked, and then binds the result. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static AdventureAttackPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, even when attachToParent is true. Passing parent lets
        // LayoutInflater build layout params for the root from it, while attaching separately
        // below keeps this call returning the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.adventure_attack_popup, parent, false);
        if (attachToParent) {
            // Added as the last child of parent, carrying the layout params produced by the
            // inflate call above.
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing, the exception is thrown with
        // the root already inside parent.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that was inflated elsewhere. rootView must itself be a
     * ConstraintLayout; any other type fails with ClassCastException at the first cast, before any
     * lookup happens.
     */
    public static AdventureAttackPopupBinding bind(View rootView) {
        // Cast once, then passed for two constructor parameters at the end.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id always holds the id that is about to be looked up. Each step sets it before its
        // lookup, so when a lookup returns null and the nested ifs fall through to the throw at
        // the end, id names the view that was missing.
        int id = R.id.army_title;
        // findChildViewById searches beneath rootView and returns null when no view has the id. A
        // null result passes the cast unchanged and is caught by the check on the next line; a
        // found view of the wrong class fails the cast instead.
        TextView armyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.army_title);
        if (armyTitle != null) {
            // Lookups run in alphabetical order of the field names: armyTitle, battleActionButton,
            // divider5, the strategy icons, scrollview5, the stage texts, standardStrategy,
            // strategyTitle, then the units. When several views are absent, only the
            // alphabetically first one is reported.
            id = R.id.battleAction_button;
            Button battleActionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.battleAction_button);
            if (battleActionButton != null) {
                id = R.id.divider5;
                // Casting to View cannot fail for a found view, so only absence is checked for
                // this one.
                View divider5 = (View) ViewBindings.findChildViewById(rootView, R.id.divider5);
                if (divider5 != null) {
                    id = R.id.guard_strategy;
                    ImageView guardStrategy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.guard_strategy);
                    if (guardStrategy != null) {
                        id = R.id.guard_strategy_grey;
                        ImageView guardStrategyGrey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.guard_strategy_grey);
                        if (guardStrategyGrey != null) {
                            // The strategy icons are checked in pairs, plain before Grey: guard,
                            // then powerShot, precision and rush.
                            id = R.id.powerShot_strategy;
                            ImageView powerShotStrategy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.powerShot_strategy);
                            if (powerShotStrategy != null) {
                                id = R.id.powerShot_strategy_grey;
                                ImageView powerShotStrategyGrey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.powerShot_strategy_grey);
                                if (powerShotStrategyGrey != null) {
                                    id = R.id.precision_strategy;
                                    ImageView precisionStrategy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.precision_strategy);
                                    if (precisionStrategy != null) {
                                        id = R.id.precision_strategy_grey;
                                        ImageView precisionStrategyGrey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.precision_strategy_grey);
                                        if (precisionStrategyGrey != null) {
                                            id = R.id.rush_strategy;
                                            ImageView rushStrategy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rush_strategy);
                                            if (rushStrategy != null) {
                                                id = R.id.rush_strategy_grey;
                                                ImageView rushStrategyGrey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rush_strategy_grey);
                                                if (rushStrategyGrey != null) {
                                                    // Each lookup, including every one after this,
                                                    // searches the whole tree under rootView, so later
                                                    // views are found whether or not they sit inside
                                                    // this ScrollView.
                                                    id = R.id.scrollview5;
                                                    ScrollView scrollview5 = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollview5);
                                                    if (scrollview5 != null) {
                                                        id = R.id.stage_details;
                                                        TextView stageDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.stage_details);
                                                        if (stageDetails != null) {
                                                            // The one stage id written in camel case; the lookup
                                                            // uses the id exactly as the layout names it.
                                                            id = R.id.stageInformation;
                                                            TextView stageInformation = (TextView) ViewBindings.findChildViewById(rootView, R.id.stageInformation);
                                                            if (stageInformation != null) {
                                                                id = R.id.stage_units;
                                                                TextView stageUnits = (TextView) ViewBindings.findChildViewById(rootView, R.id.stage_units);
                                                                if (stageUnits != null) {
                                                                    // The standard strategy pair is checked here, after
                                                                    // the stage views and apart from the other four
                                                                    // pairs, because its name sorts after them.
                                                                    id = R.id.standard_strategy;
                                                                    ImageView standardStrategy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.standard_strategy);
                                                                    if (standardStrategy != null) {
                                                                        id = R.id.standard_strategy_grey;
                                                                        ImageView standardStrategyGrey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.standard_strategy_grey);
                                                                        if (standardStrategyGrey != null) {
                                                                            id = R.id.strategy_title;
                                                                            TextView strategyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.strategy_title);
                                                                            if (strategyTitle != null) {
                                                                                // From here the six unit rows are checked in row
                                                                                // order, and within each row in the order name,
                                                                                // AttackCount, Count, queue SeekBar. If row 3's
                                                                                // Count view is absent, rows 1 and 2 and the first
                                                                                // two views of row 3 pass. id is then set to
                                                                                // R.id.unit3_count, its lookup returns null, and the
                                                                                // error names unit3_count without rows 4 to 6 being
                                                                                // checked.
                                                                                id = R.id.unit1;
                                                                                TextView unit1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit1);
                                                                                if (unit1 != null) {
                                                                                    // AttackCount ids match their field names, while
                                                                                    // Count ids carry an underscore, such as unit1_count
                                                                                    // for the field unit1Count. A field name alone
                                                                                    // therefore does not always give the layout id.
                                                                                    id = R.id.unit1AttackCount;
                                                                                    TextView unit1AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit1AttackCount);
                                                                                    if (unit1AttackCount != null) {
                                                                                        id = R.id.unit1_count;
                                                                                        TextView unit1Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit1_count);
                                                                                        if (unit1Count != null) {
                                                                                            id = R.id.unit1queueSeekbar;
                                                                                            // If the view under this id is not a SeekBar, the
                                                                                            // cast throws ClassCastException, a failure separate
                                                                                            // from the missing-view message below.
                                                                                            SeekBar unit1queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit1queueSeekbar);
                                                                                            if (unit1queueSeekbar != null) {
                                                                                                id = R.id.unit2;
                                                                                                TextView unit2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit2);
                                                                                                if (unit2 != null) {
                                                                                                    id = R.id.unit2AttackCount;
                                                                                                    TextView unit2AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit2AttackCount);
                                                                                                    if (unit2AttackCount != null) {
                                                                                                        id = R.id.unit2_count;
                                                                                                        TextView unit2Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit2_count);
                                                                                                        if (unit2Count != null) {
                                                                                                            id = R.id.unit2queueSeekbar;
                                                                                                            SeekBar unit2queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit2queueSeekbar);
                                                                                                            if (unit2queueSeekbar != null) {
                                                                                                                id = R.id.unit3;
                                                                                                                TextView unit3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit3);
                                                                                                                if (unit3 != null) {
                                                                                                                    id = R.id.unit3AttackCount;
                                                                                                                    TextView unit3AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit3AttackCount);
                                                                                                                    if (unit3AttackCount != null) {
                                                                                                                        id = R.id.unit3_count;
                                                                                                                        TextView unit3Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit3_count);
                                                                                                                        if (unit3Count != null) {
                                                                                                                            id = R.id.unit3queueSeekbar;
                                                                                                                            SeekBar unit3queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit3queueSeekbar);
                                                                                                                            if (unit3queueSeekbar != null) {
                                                                                                                                id = R.id.unit4;
                                                                                                                                TextView unit4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit4);
                                                                                                                                if (unit4 != null) {
                                                                                                                                    id = R.id.unit4AttackCount;
                                                                                                                                    TextView unit4AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit4AttackCount);
                                                                                                                                    if (unit4AttackCount != null) {
                                                                                                                                        id = R.id.unit4_count;
                                                                                                                                        TextView unit4Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit4_count);
                                                                                                                                        if (unit4Count != null) {
                                                                                                                                            id = R.id.unit4queueSeekbar;
                                                                                                                                            SeekBar unit4queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit4queueSeekbar);
                                                                                                                                            if (unit4queueSeekbar != null) {
                                                                                                                                                id = R.id.unit5;
                                                                                                                                                TextView unit5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit5);
                                                                                                                                                if (unit5 != null) {
                                                                                                                                                    id = R.id.unit5AttackCount;
                                                                                                                                                    TextView unit5AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit5AttackCount);
                                                                                                                                                    if (unit5AttackCount != null) {
                                                                                                                                                        id = R.id.unit5_count;
                                                                                                                                                        TextView unit5Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit5_count);
                                                                                                                                                        if (unit5Count != null) {
                                                                                                                                                            id = R.id.unit5queueSeekbar;
                                                                                                                                                            SeekBar unit5queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit5queueSeekbar);
                                                                                                                                                            if (unit5queueSeekbar != null) {
                                                                                                                                                                // Row 6 is the last row. Its four checks are the
                                                                                                                                                                // deepest level of nesting, and only passing all of
                                                                                                                                                                // them reaches the constructor.
                                                                                                                                                                id = R.id.unit6;
                                                                                                                                                                TextView unit6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit6);
                                                                                                                                                                if (unit6 != null) {
                                                                                                                                                                    id = R.id.unit6AttackCount;
                                                                                                                                                                    TextView unit6AttackCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit6AttackCount);
                                                                                                                                                                    if (unit6AttackCount != null) {
                                                                                                                                                                        id = R.id.unit6_count;
                                                                                                                                                                        TextView unit6Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit6_count);
                                                                                                                                                                        if (unit6Count != null) {
                                                                                                                                                                            id = R.id.unit6queueSeekbar;
                                                                                                                                                                            SeekBar unit6queueSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.unit6queueSeekbar);
                                                                                                                                                                            if (unit6queueSeekbar != null) {
                                                                                                                                                                                // Every local here is non-null. constraintLayout
                                                                                                                                                                                // fills both rootView and adventureAttackPopup, so
                                                                                                                                                                                // adventureAttackPopup is the root itself and is
                                                                                                                                                                                // never searched for by id.
                                                                                                                                                                                return new AdventureAttackPopupBinding(constraintLayout, constraintLayout, armyTitle, battleActionButton, divider5, guardStrategy, guardStrategyGrey, powerShotStrategy, powerShotStrategyGrey, precisionStrategy, precisionStrategyGrey, rushStrategy, rushStrategyGrey, scrollview5, stageDetails, stageInformation, stageUnits, standardStrategy, standardStrategyGrey, strategyTitle, unit1, unit1AttackCount, unit1Count, unit1queueSeekbar, unit2, unit2AttackCount, unit2Count, unit2queueSeekbar, unit3, unit3AttackCount, unit3Count, unit3queueSeekbar, unit4, unit4AttackCount, unit4Count, unit4queueSeekbar, unit5, unit5AttackCount, unit5Count, unit5queueSeekbar, unit6, unit6AttackCount, unit6Count, unit6queueSeekbar);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path has already
        // returned. getResourceName turns the id into package:type/entry form, so a missing
        // unit3_count gives a message ending in id/unit3_count. The exception is unchecked, so
        // neither bind nor inflate declares it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
