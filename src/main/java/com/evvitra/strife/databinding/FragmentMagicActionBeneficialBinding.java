/*
 * Wraps the view tree of the fragment_magic_action_beneficial layout so callers reach each
 * required child through a final field instead of repeated lookups. Both inflate overloads build
 * the tree from that layout and hand its root to bind. bind looks up every required ID, throws
 * NullPointerException naming the first one it cannot find, and otherwise calls the private
 * constructor. The root has to be a ConstraintLayout, and getRoot and tabMagicBeneficial both
 * return that same object.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Only bind creates instances, so every view field has already passed a non-null check when a
 * caller receives one.
 */
public final class FragmentMagicActionBeneficialBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is what the ViewBinding interface asks for.
     */
    private final ConstraintLayout rootView;

    public final VideoView beneficialVideoView;

    public final ImageView blessingImage;

    public final TextView blessingTitle;

    public final ImageView farseeingImage;

    public final TextView farseeingTitle;

    public final ImageView growingCropImage;

    public final TextView growingCropTitle;

    public final Button magicActionButtonBeneficial;

    public final View magicActionDivider;

    public final View magicActionDivider2;

    public final SeekBar magicActionSeekBar;

    public final TextView magicActionSeekBarText;

    /**
     * Not found by ID: bind casts the root itself into this field, so it is the same object as
     * rootView.
     */
    public final ConstraintLayout tabMagicBeneficial;

    public final ImageView unnaturalGrowthImage;

    public final TextView unnaturalGrowthTitle;

    /**
     * Stores each argument as given and checks nothing, which is why all validation sits in bind.
     */
    private FragmentMagicActionBeneficialBinding(ConstraintLayout rootView,
            VideoView beneficialVideoView, ImageView blessingImage, TextView blessingTitle,
            ImageView farseeingImage, TextView farseeingTitle, ImageView growingCropImage,
            TextView growingCropTitle, Button magicActionButtonBeneficial, View magicActionDivider,
            View magicActionDivider2, SeekBar magicActionSeekBar, TextView magicActionSeekBarText,
            ConstraintLayout tabMagicBeneficial, ImageView unnaturalGrowthImage,
            TextView unnaturalGrowthTitle) {
        this.rootView = rootView;
        this.beneficialVideoView = beneficialVideoView;
        this.blessingImage = blessingImage;
        this.blessingTitle = blessingTitle;
        this.farseeingImage = farseeingImage;
        this.farseeingTitle = farseeingTitle;
        this.growingCropImage = growingCropImage;
        this.growingCropTitle = growingCropTitle;
        this.magicActionButtonBeneficial = magicActionButtonBeneficial;
        this.magicActionDivider = magicActionDivider;
        this.magicActionDivider2 = magicActionDivider2;
        this.magicActionSeekBar = magicActionSeekBar;
        this.magicActionSeekBarText = magicActionSeekBarText;
        this.tabMagicBeneficial = tabMagicBeneficial;
        this.unnaturalGrowthImage = unnaturalGrowthImage;
        this.unnaturalGrowthTitle = unnaturalGrowthTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to derive layout parameters for the root from,
     * and the caller must attach the returned root itself.
     */
    public static FragmentMagicActionBeneficialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMagicActionBeneficialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root's layout parameters for it. Passing false
        // keeps the attach step below, so the method works on the layout root rather than on
        // parent, which an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_magic_action_beneficial, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree inflated from this layout, including one inflated elsewhere, and returns a
     * new binding on every call.
     */
    public static FragmentMagicActionBeneficialBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it on the view that was not found.
        // Searching stops at the first failure, so later IDs are never checked.
        missingId: {
            id = R.id.beneficialVideoView;
            // findChildViewById searches below rootView and yields null when no view has the ID.
            // The result is assigned without a type check, so a view of another class under this
            // ID would throw ClassCastException here.
            VideoView beneficialVideoView = ViewBindings.findChildViewById(rootView, id);
            if (beneficialVideoView == null) {
                break missingId;
            }

            id = R.id.blessing_image;
            ImageView blessingImage = ViewBindings.findChildViewById(rootView, id);
            if (blessingImage == null) {
                break missingId;
            }

            id = R.id.blessing_title;
            TextView blessingTitle = ViewBindings.findChildViewById(rootView, id);
            if (blessingTitle == null) {
                break missingId;
            }

            id = R.id.farseeing_image;
            ImageView farseeingImage = ViewBindings.findChildViewById(rootView, id);
            if (farseeingImage == null) {
                break missingId;
            }

            id = R.id.farseeing_title;
            TextView farseeingTitle = ViewBindings.findChildViewById(rootView, id);
            if (farseeingTitle == null) {
                break missingId;
            }

            id = R.id.growing_crop_image;
            ImageView growingCropImage = ViewBindings.findChildViewById(rootView, id);
            if (growingCropImage == null) {
                break missingId;
            }

            id = R.id.growing_crop_title;
            TextView growingCropTitle = ViewBindings.findChildViewById(rootView, id);
            if (growingCropTitle == null) {
                break missingId;
            }

            id = R.id.magicAction_button_beneficial;
            Button magicActionButtonBeneficial = ViewBindings.findChildViewById(rootView, id);
            if (magicActionButtonBeneficial == null) {
                break missingId;
            }

            id = R.id.magicActionDivider;
            View magicActionDivider = ViewBindings.findChildViewById(rootView, id);
            if (magicActionDivider == null) {
                break missingId;
            }

            id = R.id.magicActionDivider2;
            View magicActionDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (magicActionDivider2 == null) {
                break missingId;
            }

            id = R.id.magicActionSeekBar;
            SeekBar magicActionSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (magicActionSeekBar == null) {
                break missingId;
            }

            id = R.id.magicActionSeekBarText;
            TextView magicActionSeekBarText = ViewBindings.findChildViewById(rootView, id);
            if (magicActionSeekBarText == null) {
                break missingId;
            }

            // A cast rather than a search. A root that is not a ConstraintLayout throws
            // ClassCastException, but only after the twelve lookups above succeed, because a
            // missing ID breaks out first.
            ConstraintLayout tabMagicBeneficial = (ConstraintLayout) rootView;

            id = R.id.unnatural_growth_image;
            ImageView unnaturalGrowthImage = ViewBindings.findChildViewById(rootView, id);
            if (unnaturalGrowthImage == null) {
                break missingId;
            }

            id = R.id.unnatural_growth_title;
            TextView unnaturalGrowthTitle = ViewBindings.findChildViewById(rootView, id);
            if (unnaturalGrowthTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. rootView is cast again for the
            // private field, so that field and tabMagicBeneficial hold one object.
            return new FragmentMagicActionBeneficialBinding((ConstraintLayout) rootView,
                    beneficialVideoView, blessingImage, blessingTitle, farseeingImage,
                    farseeingTitle, growingCropImage, growingCropTitle, magicActionButtonBeneficial,
                    magicActionDivider, magicActionDivider2, magicActionSeekBar,
                    magicActionSeekBarText, tabMagicBeneficial, unnaturalGrowthImage,
                    unnaturalGrowthTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example
        // com.evvitra.strife:id/blessing_title, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so callers never see a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
