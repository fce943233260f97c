/*
 * Binds the views of the province screen layout to typed, non-null fields, so callers reach each
 * widget without looking it up again. Both inflate overloads build the view tree from
 * R.layout.activity_province and hand its root to bind. bind casts the root to ConstraintLayout,
 * finds each required child by id, and passes them all to the private constructor in one fixed
 * positional order. If any required child is absent, binding stops with a NullPointerException
 * that names that id, so a returned object always has every field filled. The root is held twice:
 * privately as rootView for getRoot, and publicly as activityProvince.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Holds one final reference per bound view and no other state. The public fields, the constructor
 * parameters and the argument list at the end of bind must stay in step, because each view is
 * passed by position.
 */
public final class ActivityProvinceBinding implements ViewBinding {
    /**
     * Same object as activityProvince; kept private so that getRoot can return it with the
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id like the other fields: bind fills it with the root view itself, so it is
     * always identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout activityProvince;

    @NonNull
    public final ImageView buttonGameScreen;

    /**
     * The award image and border decoration views come in six pairs, c1 to c6. Each of the twelve
     * has its own id, and bind requires all of them.
     */
    @NonNull
    public final ImageView c1AwardImageView;

    @NonNull
    public final ImageView c1borderDecoration;

    @NonNull
    public final ImageView c2AwardImageView;

    @NonNull
    public final ImageView c2borderDecoration;

    @NonNull
    public final ImageView c3AwardImageView;

    @NonNull
    public final ImageView c3borderDecoration;

    @NonNull
    public final ImageView c4AwardImageView;

    @NonNull
    public final ImageView c4borderDecoration;

    @NonNull
    public final ImageView c5AwardImageView;

    @NonNull
    public final ImageView c5borderDecoration;

    @NonNull
    public final ImageView c6AwardImageView;

    @NonNull
    public final ImageView c6borderDecoration;

    @NonNull
    public final Spinner continentSpinnerProvince;

    @NonNull
    public final ImageView leftArrowContinent;

    @NonNull
    public final ImageView leftArrowProvince;

    /**
     * The six player castles each have an image and a matching Info text view. bind checks both
     * views of every pair, so the layout must contain all twelve.
     */
    @NonNull
    public final ImageView playerFiveCastle;

    @NonNull
    public final TextView playerFiveCastleInfo;

    @NonNull
    public final ImageView playerFourCastle;

    @NonNull
    public final TextView playerFourCastleInfo;

    @NonNull
    public final ImageView playerOneCastle;

    @NonNull
    public final TextView playerOneCastleInfo;

    @NonNull
    public final ImageView playerSixCastle;

    @NonNull
    public final TextView playerSixCastleInfo;

    @NonNull
    public final ImageView playerThreeCastle;

    @NonNull
    public final TextView playerThreeCastleInfo;

    @NonNull
    public final ImageView playerTwoCastle;

    @NonNull
    public final TextView playerTwoCastleInfo;

    @NonNull
    public final Spinner provNumberSpinner;

    @NonNull
    public final TextView provinceInformation;

    @NonNull
    public final VideoView provinceVideoView;

    /**
     * Twelve progress bars, one C bar and one L bar for each index 1 to 6. Each is looked up
     * separately in bind, so removing any one of them from the layout makes binding fail.
     */
    @NonNull
    public final ProgressBar ravage1CProgressBar;

    @NonNull
    public final ProgressBar ravage1LProgressBar;

    @NonNull
    public final ProgressBar ravage2CProgressBar;

    @NonNull
    public final ProgressBar ravage2LProgressBar;

    @NonNull
    public final ProgressBar ravage3CProgressBar;

    @NonNull
    public final ProgressBar ravage3LProgressBar;

    @NonNull
    public final ProgressBar ravage4CProgressBar;

    @NonNull
    public final ProgressBar ravage4LProgressBar;

    @NonNull
    public final ProgressBar ravage5CProgressBar;

    @NonNull
    public final ProgressBar ravage5LProgressBar;

    @NonNull
    public final ProgressBar ravage6CProgressBar;

    @NonNull
    public final ProgressBar ravage6LProgressBar;

    @NonNull
    public final ImageView rightArrowContinent;

    @NonNull
    public final ImageView rightArrowProvince;

    /**
     * Private, so the only way to get an instance is through bind, which never reaches this call
     * unless every view was found. Many parameters share a type, such as ImageView. Reordering
     * them here without also reordering the call in bind would still compile, but it would
     * silently swap views between fields.
     */
    private ActivityProvinceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityProvince, @NonNull ImageView buttonGameScreen,
            @NonNull ImageView c1AwardImageView, @NonNull ImageView c1borderDecoration,
            @NonNull ImageView c2AwardImageView, @NonNull ImageView c2borderDecoration,
            @NonNull ImageView c3AwardImageView, @NonNull ImageView c3borderDecoration,
            @NonNull ImageView c4AwardImageView, @NonNull ImageView c4borderDecoration,
            @NonNull ImageView c5AwardImageView, @NonNull ImageView c5borderDecoration,
            @NonNull ImageView c6AwardImageView, @NonNull ImageView c6borderDecoration,
            @NonNull Spinner continentSpinnerProvince, @NonNull ImageView leftArrowContinent,
            @NonNull ImageView leftArrowProvince, @NonNull ImageView playerFiveCastle,
            @NonNull TextView playerFiveCastleInfo, @NonNull ImageView playerFourCastle,
            @NonNull TextView playerFourCastleInfo, @NonNull ImageView playerOneCastle,
            @NonNull TextView playerOneCastleInfo, @NonNull ImageView playerSixCastle,
            @NonNull TextView playerSixCastleInfo, @NonNull ImageView playerThreeCastle,
            @NonNull TextView playerThreeCastleInfo, @NonNull ImageView playerTwoCastle,
            @NonNull TextView playerTwoCastleInfo, @NonNull Spinner provNumberSpinner,
            @NonNull TextView provinceInformation, @NonNull VideoView provinceVideoView,
            @NonNull ProgressBar ravage1CProgressBar, @NonNull ProgressBar ravage1LProgressBar,
            @NonNull ProgressBar ravage2CProgressBar, @NonNull ProgressBar ravage2LProgressBar,
            @NonNull ProgressBar ravage3CProgressBar, @NonNull ProgressBar ravage3LProgressBar,
            @NonNull ProgressBar ravage4CProgressBar, @NonNull ProgressBar ravage4LProgressBar,
            @NonNull ProgressBar ravage5CProgressBar, @NonNull ProgressBar ravage5LProgressBar,
            @NonNull ProgressBar ravage6CProgressBar, @NonNull ProgressBar ravage6LProgressBar,
            @NonNull ImageView rightArrowContinent, @NonNull ImageView rightArrowProvince) {
        // Plain assignments only; no view is changed, configured or given a listener here.
        this.rootView = rootView;
        this.activityProvince = activityProvince;
        this.buttonGameScreen = buttonGameScreen;
        this.c1AwardImageView = c1AwardImageView;
        this.c1borderDecoration = c1borderDecoration;
        this.c2AwardImageView = c2AwardImageView;
        this.c2borderDecoration = c2borderDecoration;
        this.c3AwardImageView = c3AwardImageView;
        this.c3borderDecoration = c3borderDecoration;
        this.c4AwardImageView = c4AwardImageView;
        this.c4borderDecoration = c4borderDecoration;
        this.c5AwardImageView = c5AwardImageView;
        this.c5borderDecoration = c5borderDecoration;
        this.c6AwardImageView = c6AwardImageView;
        this.c6borderDecoration = c6borderDecoration;
        this.continentSpinnerProvince = continentSpinnerProvince;
        this.leftArrowContinent = leftArrowContinent;
        this.leftArrowProvince = leftArrowProvince;
        this.playerFiveCastle = playerFiveCastle;
        this.playerFiveCastleInfo = playerFiveCastleInfo;
        this.playerFourCastle = playerFourCastle;
        this.playerFourCastleInfo = playerFourCastleInfo;
        this.playerOneCastle = playerOneCastle;
        this.playerOneCastleInfo = playerOneCastleInfo;
        this.playerSixCastle = playerSixCastle;
        this.playerSixCastleInfo = playerSixCastleInfo;
        this.playerThreeCastle = playerThreeCastle;
        this.playerThreeCastleInfo = playerThreeCastleInfo;
        this.playerTwoCastle = playerTwoCastle;
        this.playerTwoCastleInfo = playerTwoCastleInfo;
        this.provNumberSpinner = provNumberSpinner;
        this.provinceInformation = provinceInformation;
        this.provinceVideoView = provinceVideoView;
        this.ravage1CProgressBar = ravage1CProgressBar;
        this.ravage1LProgressBar = ravage1LProgressBar;
        this.ravage2CProgressBar = ravage2CProgressBar;
        this.ravage2LProgressBar = ravage2LProgressBar;
        this.ravage3CProgressBar = ravage3CProgressBar;
        this.ravage3LProgressBar = ravage3LProgressBar;
        this.ravage4CProgressBar = ravage4CProgressBar;
        this.ravage4LProgressBar = ravage4LProgressBar;
        this.ravage5CProgressBar = ravage5CProgressBar;
        this.ravage5LProgressBar = ravage5LProgressBar;
        this.ravage6CProgressBar = ravage6CProgressBar;
        this.ravage6LProgressBar = ravage6LProgressBar;
        this.rightArrowContinent = rightArrowContinent;
        this.rightArrowProvince = rightArrowProvince;
    }

    /**
     * Satisfies ViewBinding. The returned value is the outermost view of the inflated layout,
     * which is what gets set as content or added to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. Because LayoutInflater is given a null
     * root, the layout params declared on the XML root element are not turned into LayoutParams.
     */
    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that it can build LayoutParams for the root.
     * The inflater never attaches the view itself. When attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false third argument makes LayoutInflater return the layout's own root rather than
        // parent. bind needs that, since it casts the returned view to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_province, parent, false);
        if (attachToParent) {
            // The view is added before binding. If bind then throws for a missing child, the view
            // has already been placed in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree of this layout. It throws ClassCastException if the root
     * is not a ConstraintLayout, and NullPointerException if any of the 45 required children
     * cannot be found.
     */
    @NonNull
    public static ActivityProvinceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // with its id, which is then reported in the exception.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            // ViewBindings.findChildViewById searches only below the root, which is why the root
            // is taken directly here instead of being found by id.
            ConstraintLayout activityProvince = (ConstraintLayout) rootView;
            // id is set before each lookup, so after a break it still holds the id that failed.
            // The code after the block reads that value.
            id = R.id.button_game_screen;
            // findChildViewById returns null, not an exception, when no child has this id. Its
            // generic result is cast to the declared variable type. A view of an unrelated class
            // under this id therefore fails here with ClassCastException.
            ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
            if (buttonGameScreen == null) {
                break missingId;
            }

            id = R.id.c1AwardImageView;
            ImageView c1AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c1AwardImageView == null) {
                break missingId;
            }

            id = R.id.c1borderDecoration;
            ImageView c1borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c1borderDecoration == null) {
                break missingId;
            }

            id = R.id.c2AwardImageView;
            ImageView c2AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c2AwardImageView == null) {
                break missingId;
            }

            id = R.id.c2borderDecoration;
            ImageView c2borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c2borderDecoration == null) {
                break missingId;
            }

            id = R.id.c3AwardImageView;
            ImageView c3AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c3AwardImageView == null) {
                break missingId;
            }

            id = R.id.c3borderDecoration;
            ImageView c3borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c3borderDecoration == null) {
                break missingId;
            }

            id = R.id.c4AwardImageView;
            ImageView c4AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c4AwardImageView == null) {
                break missingId;
            }

            id = R.id.c4borderDecoration;
            ImageView c4borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c4borderDecoration == null) {
                break missingId;
            }

            id = R.id.c5AwardImageView;
            ImageView c5AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c5AwardImageView == null) {
                break missingId;
            }

            id = R.id.c5borderDecoration;
            ImageView c5borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c5borderDecoration == null) {
                break missingId;
            }

            id = R.id.c6AwardImageView;
            ImageView c6AwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (c6AwardImageView == null) {
                break missingId;
            }

            id = R.id.c6borderDecoration;
            ImageView c6borderDecoration = ViewBindings.findChildViewById(rootView, id);
            if (c6borderDecoration == null) {
                break missingId;
            }

            // Both spinners are declared as Spinner, so the layout elements with these ids must be
            // Spinner or a subclass of it.
            id = R.id.continent_spinner_province;
            Spinner continentSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
            if (continentSpinnerProvince == null) {
                break missingId;
            }

            id = R.id.left_arrow_continent;
            ImageView leftArrowContinent = ViewBindings.findChildViewById(rootView, id);
            if (leftArrowContinent == null) {
                break missingId;
            }

            id = R.id.left_arrow_province;
            ImageView leftArrowProvince = ViewBindings.findChildViewById(rootView, id);
            if (leftArrowProvince == null) {
                break missingId;
            }

            // Castle lookups run in the order Five, Four, One, Six, Three, Two. If the layout
            // lacks both playerOneCastle and playerFourCastleInfo, the error names
            // playerFourCastleInfo, because it is checked first.
            id = R.id.playerFiveCastle;
            ImageView playerFiveCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerFiveCastle == null) {
                break missingId;
            }

            id = R.id.playerFiveCastleInfo;
            TextView playerFiveCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerFiveCastleInfo == null) {
                break missingId;
            }

            id = R.id.playerFourCastle;
            ImageView playerFourCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerFourCastle == null) {
                break missingId;
            }

            id = R.id.playerFourCastleInfo;
            TextView playerFourCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerFourCastleInfo == null) {
                break missingId;
            }

            id = R.id.playerOneCastle;
            ImageView playerOneCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerOneCastle == null) {
                break missingId;
            }

            id = R.id.playerOneCastleInfo;
            TextView playerOneCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerOneCastleInfo == null) {
                break missingId;
            }

            id = R.id.playerSixCastle;
            ImageView playerSixCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerSixCastle == null) {
                break missingId;
            }

            id = R.id.playerSixCastleInfo;
            TextView playerSixCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerSixCastleInfo == null) {
                break missingId;
            }

            id = R.id.playerThreeCastle;
            ImageView playerThreeCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerThreeCastle == null) {
                break missingId;
            }

            id = R.id.playerThreeCastleInfo;
            TextView playerThreeCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerThreeCastleInfo == null) {
                break missingId;
            }

            id = R.id.playerTwoCastle;
            ImageView playerTwoCastle = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoCastle == null) {
                break missingId;
            }

            id = R.id.playerTwoCastleInfo;
            TextView playerTwoCastleInfo = ViewBindings.findChildViewById(rootView, id);
            if (playerTwoCastleInfo == null) {
                break missingId;
            }

            id = R.id.provNumberSpinner;
            Spinner provNumberSpinner = ViewBindings.findChildViewById(rootView, id);
            if (provNumberSpinner == null) {
                break missingId;
            }

            id = R.id.provinceInformation;
            TextView provinceInformation = ViewBindings.findChildViewById(rootView, id);
            if (provinceInformation == null) {
                break missingId;
            }

            // Bound as VideoView. Any playback setup, such as setting a video path, happens
            // wherever this field is used.
            id = R.id.provinceVideoView;
            VideoView provinceVideoView = ViewBindings.findChildViewById(rootView, id);
            if (provinceVideoView == null) {
                break missingId;
            }

            // The ravage bars are checked as 1C, 1L, 2C, 2L and so on up to 6L. For a layout
            // missing both ravage2L_progressBar and ravage5C_progressBar, only
            // ravage2L_progressBar is reported.
            id = R.id.ravage1C_progressBar;
            ProgressBar ravage1CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage1CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage1L_progressBar;
            ProgressBar ravage1LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage1LProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage2C_progressBar;
            ProgressBar ravage2CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage2CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage2L_progressBar;
            ProgressBar ravage2LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage2LProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage3C_progressBar;
            ProgressBar ravage3CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage3CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage3L_progressBar;
            ProgressBar ravage3LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage3LProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage4C_progressBar;
            ProgressBar ravage4CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage4CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage4L_progressBar;
            ProgressBar ravage4LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage4LProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage5C_progressBar;
            ProgressBar ravage5CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage5CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage5L_progressBar;
            ProgressBar ravage5LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage5LProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage6C_progressBar;
            ProgressBar ravage6CProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage6CProgressBar == null) {
                break missingId;
            }

            id = R.id.ravage6L_progressBar;
            ProgressBar ravage6LProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (ravage6LProgressBar == null) {
                break missingId;
            }

            id = R.id.right_arrow_continent;
            ImageView rightArrowContinent = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowContinent == null) {
                break missingId;
            }

            // This is the last of the 45 lookups. Reaching the return below means every required
            // child was found.
            id = R.id.right_arrow_province;
            ImageView rightArrowProvince = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowProvince == null) {
                break missingId;
            }

            // The first argument casts rootView again; it is the same object as activityProvince,
            // which came from the cast at the top of the block.
            return new ActivityProvinceBinding((ConstraintLayout) rootView, activityProvince,
                    buttonGameScreen, c1AwardImageView, c1borderDecoration, c2AwardImageView,
                    c2borderDecoration, c3AwardImageView, c3borderDecoration, c4AwardImageView,
                    c4borderDecoration, c5AwardImageView, c5borderDecoration, c6AwardImageView,
                    c6borderDecoration, continentSpinnerProvince, leftArrowContinent,
                    leftArrowProvince, playerFiveCastle, playerFiveCastleInfo, playerFourCastle,
                    playerFourCastleInfo, playerOneCastle, playerOneCastleInfo, playerSixCastle,
                    playerSixCastleInfo, playerThreeCastle, playerThreeCastleInfo, playerTwoCastle,
                    playerTwoCastleInfo, provNumberSpinner, provinceInformation, provinceVideoView,
                    ravage1CProgressBar, ravage1LProgressBar, ravage2CProgressBar,
                    ravage2LProgressBar, ravage3CProgressBar, ravage3LProgressBar,
                    ravage4CProgressBar, ravage4LProgressBar, ravage5CProgressBar,
                    ravage5LProgressBar, ravage6CProgressBar, ravage6LProgressBar,
                    rightArrowContinent, rightArrowProvince);
        }
        // getResourceName returns the full "package:type/entry" form. A missing c3AwardImageView
        // is reported as "Missing required view with ID:
        // com.evvitra.strife:id/c3AwardImageView".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it propagates out of bind and out of either
        // inflate overload. Nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
