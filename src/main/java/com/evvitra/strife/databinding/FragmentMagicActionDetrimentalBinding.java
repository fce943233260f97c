/*
 * Binds the fragment_magic_action_detrimental layout: a caller inflates it or supplies an existing
 * tree, and bind resolves fourteen required child views by ID into public final fields. A lookup
 * that comes back empty ends binding with a NullPointerException carrying the resource name of
 * that ID. The layout root is cast to ConstraintLayout and stored twice, as the private root
 * behind getRoot and as tabMagicDetrimental. Nothing in the class changes after construction.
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
 * Every public field is set once in the private constructor and never reassigned, so a binding
 * always points at the views of the tree it was built from.
 */
public final class FragmentMagicActionDetrimentalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView arcaneRotImage;

    public final TextView arcaneRotTitle;

    public final ImageView blackRustImage;

    public final TextView blackRustTitle;

    public final VideoView detrimentalVideoView;

    public final ImageView earthquakeImage;

    public final TextView earthquakeTitle;

    public final Button magicActionButtonDetrimental;

    public final View magicActionDivider;

    public final View magicActionDivider2;

    public final SeekBar magicActionSeekBar;

    public final TextView magicActionSeekBarText;

    public final ImageView rainOfFireImage;

    public final TextView rainOfFireTitle;

    /**
     * The layout root itself, identical to what getRoot returns. It is not a separately searched
     * child.
     */
    public final ConstraintLayout tabMagicDetrimental;

    /**
     * Only bind calls this, after it has checked each view argument for null.
     */
    private FragmentMagicActionDetrimentalBinding(ConstraintLayout rootView, ImageView arcaneRotImage,
            TextView arcaneRotTitle, ImageView blackRustImage, TextView blackRustTitle,
            VideoView detrimentalVideoView, ImageView earthquakeImage, TextView earthquakeTitle,
            Button magicActionButtonDetrimental, View magicActionDivider, View magicActionDivider2,
            SeekBar magicActionSeekBar, TextView magicActionSeekBarText, ImageView rainOfFireImage,
            TextView rainOfFireTitle, ConstraintLayout tabMagicDetrimental) {
        this.rootView = rootView;
        this.arcaneRotImage = arcaneRotImage;
        this.arcaneRotTitle = arcaneRotTitle;
        this.blackRustImage = blackRustImage;
        this.blackRustTitle = blackRustTitle;
        this.detrimentalVideoView = detrimentalVideoView;
        this.earthquakeImage = earthquakeImage;
        this.earthquakeTitle = earthquakeTitle;
        this.magicActionButtonDetrimental = magicActionButtonDetrimental;
        this.magicActionDivider = magicActionDivider;
        this.magicActionDivider2 = magicActionDivider2;
        this.magicActionSeekBar = magicActionSeekBar;
        this.magicActionSeekBarText = magicActionSeekBarText;
        this.rainOfFireImage = rainOfFireImage;
        this.rainOfFireTitle = rainOfFireTitle;
        this.tabMagicDetrimental = tabMagicDetrimental;
    }

    /**
     * Returns the cast root, which the caller can add to a container or hand back to the fragment
     * framework.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the new tree starts unattached.
     */
    public static FragmentMagicActionDetrimentalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMagicActionDetrimentalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is wanted, so the returned View is always
        // the layout root that bind expects, never parent.
        View root = inflater.inflate(R.layout.fragment_magic_action_detrimental, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this line throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can re-bind a tree that is already attached somewhere. Each call builds a fresh binding
     * around the same views.
     */
    public static FragmentMagicActionDetrimentalBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block gives one exit for every missing view. Leaving it through break skips
        // the return and reaches the exception code, with id still naming the failed lookup.
        missingId: {
            id = R.id.arcane_rot_image;
            // A lookup that finds a view of another class fails with ClassCastException on
            // assignment, not with the missing-view message.
            ImageView arcaneRotImage = ViewBindings.findChildViewById(rootView, id);
            if (arcaneRotImage == null) {
                break missingId;
            }

            id = R.id.arcane_rot_title;
            TextView arcaneRotTitle = ViewBindings.findChildViewById(rootView, id);
            if (arcaneRotTitle == null) {
                break missingId;
            }

            id = R.id.black_rust_image;
            ImageView blackRustImage = ViewBindings.findChildViewById(rootView, id);
            if (blackRustImage == null) {
                break missingId;
            }

            id = R.id.black_rust_title;
            TextView blackRustTitle = ViewBindings.findChildViewById(rootView, id);
            if (blackRustTitle == null) {
                break missingId;
            }

            // The order of searches fixes which ID is reported: if both this view and a later one
            // were absent, only this ID would appear in the message.
            id = R.id.detrimentalVideoView;
            VideoView detrimentalVideoView = ViewBindings.findChildViewById(rootView, id);
            if (detrimentalVideoView == null) {
                break missingId;
            }

            id = R.id.earthquake_image;
            ImageView earthquakeImage = ViewBindings.findChildViewById(rootView, id);
            if (earthquakeImage == null) {
                break missingId;
            }

            id = R.id.earthquake_title;
            TextView earthquakeTitle = ViewBindings.findChildViewById(rootView, id);
            if (earthquakeTitle == null) {
                break missingId;
            }

            id = R.id.magicAction_button_detrimental;
            Button magicActionButtonDetrimental = ViewBindings.findChildViewById(rootView, id);
            if (magicActionButtonDetrimental == null) {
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

            id = R.id.rain_of_fire_image;
            ImageView rainOfFireImage = ViewBindings.findChildViewById(rootView, id);
            if (rainOfFireImage == null) {
                break missingId;
            }

            id = R.id.rain_of_fire_title;
            TextView rainOfFireTitle = ViewBindings.findChildViewById(rootView, id);
            if (rainOfFireTitle == null) {
                break missingId;
            }

            // Here the cast comes after all fourteen lookups, so a root that is not a
            // ConstraintLayout is reported only when every child view was found.
            ConstraintLayout tabMagicDetrimental = (ConstraintLayout) rootView;

            // The same root is passed twice, once cast as the private root and once as
            // tabMagicDetrimental.
            return new FragmentMagicActionDetrimentalBinding((ConstraintLayout) rootView,
                    arcaneRotImage, arcaneRotTitle, blackRustImage, blackRustTitle,
                    detrimentalVideoView, earthquakeImage, earthquakeTitle,
                    magicActionButtonDetrimental, magicActionDivider, magicActionDivider2,
                    magicActionSeekBar, magicActionSeekBarText, rainOfFireImage, rainOfFireTitle,
                    tabMagicDetrimental);
        }
        // Converts the ID to its full resource name, for example
        // com.evvitra.strife:id/earthquake_title, and throws NullPointerException instead of
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
