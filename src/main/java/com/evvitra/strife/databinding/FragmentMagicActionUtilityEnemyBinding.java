/*
 * Binds the fragment_magic_action_utility_enemy layout, which needs eight child views plus its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each ID in turn and either returns a binding whose fields are all non-null or throws
 * NullPointerException with the resource name of the first ID it could not find.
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
 * Shares the names magicActionButtonUtility and utilityVideoView, and their IDs, with the utility
 * layout's binding. Each class searches only its own tree.
 */
public final class FragmentMagicActionUtilityEnemyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button magicActionButtonUtility;

    public final View magicActionDivider;

    public final View magicActionDivider2;

    public final SeekBar magicActionSeekBar;

    public final TextView magicActionSeekBarText;

    /**
     * The root itself, kept in this field and behind getRoot.
     */
    public final ConstraintLayout tabMagicUtilityEnemy;

    public final ImageView truesightImage;

    public final TextView truesightTitle;

    public final VideoView utilityVideoView;

    /**
     * Private, so a binding exists only after bind has found all eight views.
     */
    private FragmentMagicActionUtilityEnemyBinding(ConstraintLayout rootView,
            Button magicActionButtonUtility, View magicActionDivider, View magicActionDivider2,
            SeekBar magicActionSeekBar, TextView magicActionSeekBarText,
            ConstraintLayout tabMagicUtilityEnemy, ImageView truesightImage,
            TextView truesightTitle, VideoView utilityVideoView) {
        this.rootView = rootView;
        this.magicActionButtonUtility = magicActionButtonUtility;
        this.magicActionDivider = magicActionDivider;
        this.magicActionDivider2 = magicActionDivider2;
        this.magicActionSeekBar = magicActionSeekBar;
        this.magicActionSeekBarText = magicActionSeekBarText;
        this.tabMagicUtilityEnemy = tabMagicUtilityEnemy;
        this.truesightImage = truesightImage;
        this.truesightTitle = truesightTitle;
        this.utilityVideoView = utilityVideoView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMagicActionUtilityEnemyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMagicActionUtilityEnemyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attachToRoot false keeps root as the layout root even
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_magic_action_utility_enemy, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException, so callers asking for attachment
            // must supply one.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a new binding on each call without checking whether one already exists for rootView.
     */
    public static FragmentMagicActionUtilityEnemyBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Five lookups run before the root cast and three after. The first missing ID breaks out
        // with id still holding it.
        missingId: {
            id = R.id.magicAction_button_utility;
            Button magicActionButtonUtility = ViewBindings.findChildViewById(rootView, id);
            if (magicActionButtonUtility == null) {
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

            // A root that is not a ConstraintLayout throws ClassCastException here, but only when
            // the five views above were all found.
            ConstraintLayout tabMagicUtilityEnemy = (ConstraintLayout) rootView;

            id = R.id.truesight_image;
            ImageView truesightImage = ViewBindings.findChildViewById(rootView, id);
            if (truesightImage == null) {
                break missingId;
            }

            id = R.id.truesight_title;
            TextView truesightTitle = ViewBindings.findChildViewById(rootView, id);
            if (truesightTitle == null) {
                break missingId;
            }

            id = R.id.utilityVideoView;
            VideoView utilityVideoView = ViewBindings.findChildViewById(rootView, id);
            if (utilityVideoView == null) {
                break missingId;
            }

            // rootView is cast again for the private field, which makes it identical to
            // tabMagicUtilityEnemy.
            return new FragmentMagicActionUtilityEnemyBinding((ConstraintLayout) rootView,
                    magicActionButtonUtility, magicActionDivider, magicActionDivider2,
                    magicActionSeekBar, magicActionSeekBarText, tabMagicUtilityEnemy, truesightImage,
                    truesightTitle, utilityVideoView);
        }
        // id still holds the ID that failed, and its resource name, for example
        // com.evvitra.strife:id/truesight_image, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
