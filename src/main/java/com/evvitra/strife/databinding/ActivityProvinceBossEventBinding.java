/*
 * Binds the views of the province boss event layout to typed, non-null fields. inflate builds the
 * tree from R.layout.activity_province_boss_event and passes its root to bind. bind finds ten
 * required children by id and uses the root itself as provinceBossEvent. It constructs the binding
 * only when all ten are present; otherwise it throws a NullPointerException naming the first
 * missing id in lookup order.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Field order, constructor parameter order and the argument list in bind must agree, because views
 * are passed by position.
 */
public final class ActivityProvinceBossEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Button battleActionButton;

    @NonNull
    public final ProgressBar bossHPProgressBar;

    @NonNull
    public final TextView bossHPTextview;

    @NonNull
    public final TextView bossLog;

    @NonNull
    public final ScrollView bossLogScrollView;

    @NonNull
    public final TextView defeatedText;

    @NonNull
    public final TextView provbossEnd;

    /**
     * Filled with the root view itself rather than by an id lookup, so it is always the same
     * object as getRoot().
     */
    @NonNull
    public final ConstraintLayout provinceBossEvent;

    @NonNull
    public final ImageView provinceBossEventImage;

    @NonNull
    public final TextView provinceBossTitle;

    /**
     * Private, so instances come only from bind, after all ten lookups have succeeded.
     */
    private ActivityProvinceBossEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backArrow, @NonNull Button battleActionButton,
            @NonNull ProgressBar bossHPProgressBar, @NonNull TextView bossHPTextview,
            @NonNull TextView bossLog, @NonNull ScrollView bossLogScrollView,
            @NonNull TextView defeatedText, @NonNull TextView provbossEnd,
            @NonNull ConstraintLayout provinceBossEvent, @NonNull ImageView provinceBossEventImage,
            @NonNull TextView provinceBossTitle) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.battleActionButton = battleActionButton;
        this.bossHPProgressBar = bossHPProgressBar;
        this.bossHPTextview = bossHPTextview;
        this.bossLog = bossLog;
        this.bossLogScrollView = bossLogScrollView;
        this.defeatedText = defeatedText;
        this.provbossEnd = provbossEnd;
        this.provinceBossEvent = provinceBossEvent;
        this.provinceBossEventImage = provinceBossEventImage;
        this.provinceBossTitle = provinceBossTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProvinceBossEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root are not applied to the
        // inflated view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProvinceBossEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag makes the inflater return the layout root, not parent. Attaching
        // is done below with addView, which requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_province_boss_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProvinceBossEventBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // with its id, which is then reported in the exception.
        int id;
        // id is updated before each lookup, so a break leaves it holding the id that was not
        // found.
        missingId: {
            id = R.id.back_arrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.battleAction_button;
            Button battleActionButton = ViewBindings.findChildViewById(rootView, id);
            if (battleActionButton == null) {
                break missingId;
            }

            id = R.id.bossHP_progressBar;
            ProgressBar bossHPProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bossHPProgressBar == null) {
                break missingId;
            }

            id = R.id.bossHP_textview;
            TextView bossHPTextview = ViewBindings.findChildViewById(rootView, id);
            if (bossHPTextview == null) {
                break missingId;
            }

            id = R.id.bossLog;
            TextView bossLog = ViewBindings.findChildViewById(rootView, id);
            if (bossLog == null) {
                break missingId;
            }

            id = R.id.bossLogScrollView;
            ScrollView bossLogScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bossLogScrollView == null) {
                break missingId;
            }

            id = R.id.defeatedText;
            TextView defeatedText = ViewBindings.findChildViewById(rootView, id);
            if (defeatedText == null) {
                break missingId;
            }

            id = R.id.provboss_end;
            TextView provbossEnd = ViewBindings.findChildViewById(rootView, id);
            if (provbossEnd == null) {
                break missingId;
            }

            // This root cast comes after eight lookups. With a root that is not a
            // ConstraintLayout, a missing view among those eight is reported by
            // NullPointerException before this line can throw ClassCastException.
            ConstraintLayout provinceBossEvent = (ConstraintLayout) rootView;

            id = R.id.provinceBossEvent_image;
            ImageView provinceBossEventImage = ViewBindings.findChildViewById(rootView, id);
            if (provinceBossEventImage == null) {
                break missingId;
            }

            id = R.id.provinceBoss_title;
            TextView provinceBossTitle = ViewBindings.findChildViewById(rootView, id);
            if (provinceBossTitle == null) {
                break missingId;
            }

            // Reached only when all ten findChildViewById calls have returned non-null views.
            return new ActivityProvinceBossEventBinding((ConstraintLayout) rootView, backArrow,
                    battleActionButton, bossHPProgressBar, bossHPTextview, bossLog, bossLogScrollView,
                    defeatedText, provbossEnd, provinceBossEvent, provinceBossEventImage,
                    provinceBossTitle);
        }
        // Reports the full resource name, such as "com.evvitra.strife:id/bossLog", for the
        // first view found missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked and not caught here, so the exception reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
