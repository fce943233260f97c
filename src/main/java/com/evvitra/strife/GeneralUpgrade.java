package com.evvitra.strife;

import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class GeneralUpgrade extends AppCompatActivity {

    public Map<String, RectF> iconRects = new HashMap<>();
    public Map<String, Boolean> coordinatesUnlocked = new HashMap<>();
    public Map<String, Boolean> coordinatesPurchased = new HashMap<>();
    public Map<String, String> coordinateImageMap = new HashMap<>();
    public Map<String, ImageView> imageViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genupgrade);
    }

    public void showPurchasePopup(String coordinate, Map<String, Boolean> purchased) {
    }

    public void showDetailsPopup(String coordinate) {
    }
}
