/*
 * Shows the terms of service screen. Tapping the accept image starts Create_Race and finishes this
 * activity, so back does not return to the terms. The system bars are hidden in sticky immersive
 * mode when the activity is created. Touches pass through a gesture detector, and a single tap
 * hides the bars again when the action bar is showing.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

public class terms_accept extends AppCompatActivity {
    private final String TAG = "TOS Screen";
    private GestureDetectorCompat mGestureDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_termsofservice);
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The listener is set in onStart, so it is attached again each time the activity becomes
        // visible; setting it again replaces the earlier one.
        ImageView accept = findViewById(R.id.accept);
        accept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(terms_accept.this, Create_Race.class);
                startActivity(i);
                finish();
            }
        });
    }

    private void hideSystemUI(){
        // With sticky immersive mode, a swipe from a screen edge shows the bars for a moment and
        // they then hide again. The layout flags keep the content sized as if the bars were
        // hidden, so it does not shift when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector sees every touch first; its result is ignored and the superclass result is
        // returned.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true from onDown lets the detector keep tracking the gesture, so onSingleTapUp
         * and onFling are reported.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            if(getSupportActionBar() != null && getSupportActionBar().isShowing()){
                hideSystemUI();
            }
            return true;
        }

        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            return true;
        }
    }
}
