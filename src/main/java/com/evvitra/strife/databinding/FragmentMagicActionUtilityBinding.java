/*
 * Binds the fragment_magic_action_utility layout, turning fourteen required child views into
 * public final fields plus the ConstraintLayout root. inflate builds the tree with the inflater,
 * attaches it to a parent only on request, and then always goes through bind. bind searches for
 * the IDs in a fixed sequence and converts the first failed search into a NullPointerException
 * naming the missing ID. It builds the binding only when every search succeeds.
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
 * Holds references only. It does not own or recycle the views, so their lifetime follows the tree
 * they belong to.
 */
public final class FragmentMagicActionUtilityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arcaneGatewayImage;

    public final TextView arcaneGatewayTitle;

    public final ImageView denseFogImage;

    public final TextView denseFogTitle;

    public final Button magicActionButtonUtility;

    public final View magicActionDivider;

    public final View magicActionDivider2;

    public final SeekBar magicActionSeekBar;

    public final TextView magicActionSeekBarText;

    public final ImageView magicalBarrierImage;

    public final TextView magicalBarrierTitle;

    /**
     * Set from the root by a cast in bind, so it and getRoot give the same object.
     */
    public final ConstraintLayout tabMagicUtility;

    /**
     * Looked up through the shared R.id.utilityVideoView, as in the enemy layout's binding. Each
     * bind searches only its own tree, so the two do not mix.
     */
    public final VideoView utilityVideoView;

    public final ImageView wallOfFireImage;

    public final TextView wallOfFireTitle;

    /**
     * Receives the views in bind's constructor-argument order. Reordering parameters here means
     * reordering the call at the end of bind.
     */
    private FragmentMagicActionUtilityBinding(ConstraintLayout rootView,
            ImageView arcaneGatewayImage, TextView arcaneGatewayTitle, ImageView denseFogImage,
            TextView denseFogTitle, Button magicActionButtonUtility, View magicActionDivider,
            View magicActionDivider2, SeekBar magicActionSeekBar, TextView magicActionSeekBarText,
            ImageView magicalBarrierImage, TextView magicalBarrierTitle,
            ConstraintLayout tabMagicUtility, VideoView utilityVideoView,
            ImageView wallOfFireImage, TextView wallOfFireTitle) {
        this.rootView = rootView;
        this.arcaneGatewayImage = arcaneGatewayImage;
        this.arcaneGatewayTitle = arcaneGatewayTitle;
        this.denseFogImage = denseFogImage;
        this.denseFogTitle = denseFogTitle;
        this.magicActionButtonUtility = magicActionButtonUtility;
        this.magicActionDivider = magicActionDivider;
        this.magicActionDivider2 = magicActionDivider2;
        this.magicActionSeekBar = magicActionSeekBar;
        this.magicActionSeekBarText = magicActionSeekBarText;
        this.magicalBarrierImage = magicalBarrierImage;
        this.magicalBarrierTitle = magicalBarrierTitle;
        this.tabMagicUtility = tabMagicUtility;
        this.utilityVideoView = utilityVideoView;
        this.wallOfFireImage = wallOfFireImage;
        this.wallOfFireTitle = wallOfFireTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument form with a null parent and no attachment.
     */
    public static FragmentMagicActionUtilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMagicActionUtilityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is always used for attachToRoot, so root is the layout root that bind casts,
        // regardless of attachToParent.
        View root = inflater.inflate(R.layout.fragment_magic_action_utility, parent, false);
        // The attach step is done by hand after inflation, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only for a tree holding all fourteen IDs below its root, with the root being a
     * ConstraintLayout.
     */
    public static FragmentMagicActionUtilityBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the listed order, and the first null result stops the block with id set
        // to that ID.
        missingId: {
            id = R.id.arcane_gateway_image;
            // When no descendant of rootView carries the ID, findChildViewById returns null, which
            // the check below turns into a break.
            ImageView arcaneGatewayImage = ViewBindings.findChildViewById(rootView, id);
            if (arcaneGatewayImage == null) {
                break missingId;
            }

            id = R.id.arcane_gateway_title;
            TextView arcaneGatewayTitle = ViewBindings.findChildViewById(rootView, id);
            if (arcaneGatewayTitle == null) {
                break missingId;
            }

            id = R.id.dense_fog_image;
            ImageView denseFogImage = ViewBindings.findChildViewById(rootView, id);
            if (denseFogImage == null) {
                break missingId;
            }

            id = R.id.dense_fog_title;
            TextView denseFogTitle = ViewBindings.findChildViewById(rootView, id);
            if (denseFogTitle == null) {
                break missingId;
            }

            id = R.id.magicAction_button_utility;
            Button magicActionButtonUtility = ViewBindings.findChildViewById(rootView, id);
            if (magicActionButtonUtility == null) {
                break missingId;
            }

            // R.id.magicActionDivider is shared by every magic-action layout. The search is
            // limited to rootView, so only this tree's divider is found.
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

            id = R.id.magical_barrier_image;
            ImageView magicalBarrierImage = ViewBindings.findChildViewById(rootView, id);
            if (magicalBarrierImage == null) {
                break missingId;
            }

            id = R.id.magical_barrier_title;
            TextView magicalBarrierTitle = ViewBindings.findChildViewById(rootView, id);
            if (magicalBarrierTitle == null) {
                break missingId;
            }

            // Eleven lookups come before this cast and three after, so a root of another type is
            // reported only when those eleven views exist.
            ConstraintLayout tabMagicUtility = (ConstraintLayout) rootView;

            id = R.id.utilityVideoView;
            VideoView utilityVideoView = ViewBindings.findChildViewById(rootView, id);
            if (utilityVideoView == null) {
                break missingId;
            }

            id = R.id.wall_of_fire_image;
            ImageView wallOfFireImage = ViewBindings.findChildViewById(rootView, id);
            if (wallOfFireImage == null) {
                break missingId;
            }

            id = R.id.wall_of_fire_title;
            TextView wallOfFireTitle = ViewBindings.findChildViewById(rootView, id);
            if (wallOfFireTitle == null) {
                break missingId;
            }

            // Runs only when no break was taken, so none of the arguments is null.
            return new FragmentMagicActionUtilityBinding((ConstraintLayout) rootView,
                    arcaneGatewayImage, arcaneGatewayTitle, denseFogImage, denseFogTitle,
                    magicActionButtonUtility, magicActionDivider, magicActionDivider2,
                    magicActionSeekBar, magicActionSeekBarText, magicalBarrierImage,
                    magicalBarrierTitle, tabMagicUtility, utilityVideoView, wallOfFireImage,
                    wallOfFireTitle);
        }
        // Builds a readable name such as com.evvitra.strife:id/dense_fog_title for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
