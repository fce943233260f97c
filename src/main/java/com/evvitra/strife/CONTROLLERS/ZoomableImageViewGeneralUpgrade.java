/*
 * Displays a scrollable 5x5 map of 400-pixel tiles at a fixed 3x scale, drawing clickable icons on
 * top and opening upgrade popups when an icon is tapped. Horizontal and vertical scroll offsets,
 * kept in translateX and translateY, drive everything: scrolling updates them, enforceBounds
 * clamps them, and each draw uses them to pick the visible tiles and place the icons. Each draw
 * also records the on-screen rectangle of every icon in the activity's iconRects, and onTouchEvent
 * hit-tests taps against those rectangles. The activity must be set with setActivity before the
 * first draw or touch, because both read its maps.
 */
package com.evvitra.strife.CONTROLLERS;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvitra.strife.GeneralUpgrade;

import java.util.HashMap;
import java.util.Map;

public class ZoomableImageViewGeneralUpgrade extends AppCompatImageView {

    private static final String TAG = "ZoomableImageView";
    private Matrix matrix;
    private GestureDetector gestureDetector;
    private GeneralUpgrade activity;
    /**
     * Holds decoded map tiles by resource name; entries outside the current visible range are
     * removed on each draw.
     */
    private LruCache<String, Bitmap> tileCache;
    private float currentTouchX = 0f;
    private float currentTouchY = 0f;
    /**
     * Fixed zoom applied to tiles and the image matrix; nothing shown changes it, so the full map
     * spans 400 * 5 * 3 = 6000 pixels each way.
     */
    private float scaleFactor = 3.0f;
    private Bitmap sparkleBitmap;
    /**
     * Icon bitmaps keyed by coordinate string rather than image name, so two coordinates sharing
     * one image are decoded separately.
     */
    private Map<String, Bitmap> iconBitmapCache = new HashMap<>();
    /**
     * Screen-pixel position of the map's top-left corner; it is zero or negative once clamped by
     * enforceBounds.
     */
    private float translateX = 0f;
    private float translateY = 0f;

    public ZoomableImageViewGeneralUpgrade(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageViewGeneralUpgrade(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableImageViewGeneralUpgrade(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        gestureDetector = new GestureDetector(context, new GestureListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        tileCache = new LruCache<>(cacheSize);

        // Posted so centering runs after layout, when getWidth and getHeight are no longer zero.
        post(this::centerMap);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous position minus the current one, so subtracting it moves
            // the map with the finger.
            translateX -= distanceX;
            translateY -= distanceY;

            enforceBounds();

            // The matrix is rebuilt from scratch each time: scale first, then translate, so the
            // offset stays in screen pixels rather than being scaled.
            matrix.reset();
            matrix.postScale(scaleFactor, scaleFactor);
            matrix.postTranslate(translateX, translateY);
            setImageMatrix(matrix);
            invalidate();
            return true;
        }
    }

    private void centerMap() {
        int tileSize = 400;
        float mapWidth = tileSize * 5 * scaleFactor;
        float mapHeight = tileSize * 5 * scaleFactor;

        // With a 1080x1920 view, translateX = (1080 - 6000) / 2 = -2460 and translateY = (1920 -
        // 6000) / 2 = -2040, and the logged center is (540 + 2460) / 3 = 1000 and (960 + 2040) / 3
        // = 1000, the middle of the unscaled 2000-pixel map.
        translateX = (getWidth() - mapWidth) / 2f;
        translateY = (getHeight() - mapHeight) / 2f;

        matrix.reset();
        matrix.postScale(scaleFactor, scaleFactor);
        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
        invalidate();

        Log.d(TAG, "Center Map Coordinates: X: " + (getWidth() / 2 - translateX) / scaleFactor + ", Y: " + (getHeight() / 2 - translateY) / scaleFactor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first, so scrolling works even when the press
        // lands on an icon.
        gestureDetector.onTouchEvent(event);

        currentTouchX = event.getX();
        currentTouchY = event.getY();

        // Hit-testing happens only on ACTION_DOWN, against the rectangles recorded by the last
        // drawIcons pass; the first matching entry wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Map.Entry<String, RectF> entry : activity.iconRects.entrySet()) {
                String coordinate = entry.getKey();
                RectF rect = entry.getValue();
                if (rect.contains(currentTouchX, currentTouchY)) {
                    handleIconClick(coordinate);
                    break;
                }
            }
        }
        // Returning true for every event keeps the view receiving the rest of the gesture.
        return true;
    }

    private void handleIconClick(String coordinate) {
        // Unlocked coordinates open the purchase popup; locked ones open the details popup.
        if (activity.coordinatesUnlocked.get(coordinate)) {
            activity.showPurchasePopup(coordinate, activity.coordinatesPurchased);
        } else {
            activity.showDetailsPopup(coordinate);
        }
    }

    private void enforceBounds() {
        int tileSize = 400;
        float mapWidth = tileSize * 5 * scaleFactor;
        float mapHeight = tileSize * 5 * scaleFactor;
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // For a 1080-pixel-wide view the range is [-4920, 0], so the map's right edge cannot move
        // left of the view's right edge; if the view were wider than the map, both limits would be
        // 0.
        float minTranslateX = Math.min(0, viewWidth - mapWidth);
        float minTranslateY = Math.min(0, viewHeight - mapHeight);
        float maxTranslateX = 0;
        float maxTranslateY = 0;

        translateX = Math.max(minTranslateX, Math.min(maxTranslateX, translateX));
        translateY = Math.max(minTranslateY, Math.min(maxTranslateY, translateY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tiles are drawn before icons so icons and sparkles appear on top of the map.
        drawVisibleTiles(canvas, getContext());
        drawIcons(canvas);
    }

    private void drawIcons(Canvas canvas) {
        int iconSize = 54;
        // One Paint is shared by every icon, and its alpha is reset per icon, so each sparkle
        // inherits the alpha of the icon beneath it.
        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        for (Map.Entry<String, String> entry : activity.coordinateImageMap.entrySet()) {
            String coordinate = entry.getKey();
            String imageName = entry.getValue();

            String[] coords = coordinate.split(",");
            int x = Integer.parseInt(coords[0]);
            int y = Integer.parseInt(coords[1]);

            // The icon position uses a literal 3 instead of scaleFactor; for "100,200" the
            // rectangle runs from (274, 574) to (354, 654) before the translation is added.
            int drawX = x * 3 - 26;
            int drawY = y * 3 - 26;

            Bitmap bitmap = iconBitmapCache.get(coordinate);
            if (bitmap == null) {
                int resId = getResources().getIdentifier(imageName, "drawable", "com.evvitra.strife");
                if (resId != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), resId);
                    // Only successful lookups are cached; an unknown image name is looked up again
                    // on every draw.
                    iconBitmapCache.put(coordinate, bitmap);
                }
            }

            if (bitmap != null) {
                Matrix drawMatrix = new Matrix();
                drawMatrix.postTranslate(drawX + translateX, drawY + translateY);
                RectF rect = new RectF(drawX + translateX, drawY + translateY, x * 3 + iconSize + translateX, y * 3 + iconSize + translateY);
                updateAlphaForCoordinate(coordinate, paint);
                canvas.drawBitmap(bitmap, null, rect, paint);

                // Recording the drawn rectangle here is what makes the icon tappable in
                // onTouchEvent.
                activity.iconRects.put(coordinate, rect);
            }

            if (activity.coordinatesPurchased.get(coordinate)) {
                // The sparkle is decoded once and reused for every purchased coordinate.
                if (sparkleBitmap == null) {
                    int resId = getResources().getIdentifier("sparkle", "drawable", "com.evvitra.strife");
                    if (resId != 0) {
                        sparkleBitmap = BitmapFactory.decodeResource(getResources(), resId);
                    }
                }

                if (sparkleBitmap != null) {
                    RectF sparkleRect = new RectF(drawX + translateX, drawY + translateY, x * 3 + iconSize + translateX, y * 3 + iconSize + translateY);
                    canvas.drawBitmap(sparkleBitmap, null, sparkleRect, paint);
                }
            }
        }
    }

    private void updateAlphaForCoordinate(String coordinate, Paint paint) {
        if (activity.coordinatesUnlocked.get(coordinate)) {
            paint.setAlpha(255);
        } else {
            paint.setAlpha(100);
        }
    }

    public void updateCoordinateImage(String coordinate) {
        // Work happens only for a purchased coordinate whose ImageView lacks the "sparkle_added"
        // tag, and the tag stops it from repeating; the map view is invalidated either way.
        ImageView imageView = activity.imageViews.get(coordinate);
        if (imageView != null) {
            Paint paint = new Paint();
            updateAlphaForCoordinate(coordinate, paint);

            if (activity.coordinatesPurchased.get(coordinate)) {
                if (imageView.getTag() == null || !imageView.getTag().equals("sparkle_added")) {
                    addSparkleEffect(coordinate, imageView);
                    imageView.setTag("sparkle_added");
                    // Rebuilds the cached icon with the alpha just chosen, so the next drawIcons
                    // pass and the ImageView both use the new bitmap.
                    updateIconBitmapCache(coordinate, paint);

                    Bitmap bitmap = iconBitmapCache.get(coordinate);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    imageView.invalidate();
                }
            }
        }
        invalidate();
        requestLayout();
    }

    private void addSparkleEffect(String coordinate, ImageView imageView) {
        int sparkleResId = getResources().getIdentifier("sparkle", "drawable", "com.evvitra.strife");
        if (sparkleResId != 0) {
            imageView.setImageResource(sparkleResId);
        }
    }

    private void updateIconBitmapCache(String coordinate, Paint paint) {
        Bitmap bitmap = iconBitmapCache.get(coordinate);
        if (bitmap == null) {
            // Load the bitmap if not in cache
            String imageName = activity.coordinateImageMap.get(coordinate);
            int resId = getResources().getIdentifier(imageName, "drawable", "com.evvitra.strife");
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
        }

        if (bitmap != null) {
            // Copies to a mutable ARGB_8888 bitmap because a Canvas can only draw into a mutable
            // bitmap, and then replaces the cache entry with the copy.
            Bitmap updatedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(updatedBitmap);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            iconBitmapCache.put(coordinate, updatedBitmap);
        }
    }

    /**
     * Returns a new bitmap the size of bitmap1 with bitmap2 drawn over it from the top-left
     * corner; parts of bitmap2 beyond those bounds are clipped.
     */
    private Bitmap combineBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap result = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        canvas.drawBitmap(bitmap2, 0, 0, null);
        return result;
    }

    private void drawVisibleTiles(Canvas canvas, Context context) {
        int tileSize = 400;  // Size of one tile of the 5x5 grid, before scaling
        int numHorizontalTiles = 5;
        int numVerticalTiles = 5;

        // Columns and rows are 1-based; with translateX = -2460, a 1080-pixel width and 1200-pixel
        // scaled tiles, startCol = 2 + 1 = 3 and endCol = (int)(3540 / 1200) + 1 = 3, so only
        // column 3 is drawn.
        int startCol = Math.max(1, (int)(-translateX / (tileSize * scaleFactor)) + 1);
        int endCol = Math.min(numHorizontalTiles, (int)((-translateX + getWidth()) / (tileSize * scaleFactor)) + 1);
        int startRow = Math.max(1, (int)(-translateY / (tileSize * scaleFactor)) + 1);
        int endRow = Math.min(numVerticalTiles, (int)((-translateY + getHeight()) / (tileSize * scaleFactor)) + 1);

        // Release unused tiles from the cache
        releaseUnusedTiles(startCol, endCol, startRow, endRow);

        for (int row = startRow; row <= endRow; row++) {
            for (int col = startCol; col <= endCol; col++) {
                // Names follow "genmap_CC_RR" with two-digit column then row, the layout
                // releaseUnusedTiles parses back by splitting on underscores.
                String tileName = String.format("genmap_%02d_%02d", col, row);
                Bitmap tile = getTileFromCache(tileName);

                if (tile == null) {
                    tile = loadTileFromStorage(context, tileName);
                    if (tile != null) {
                        cacheTile(tileName, tile);
                    }
                }

                if (tile != null) {
                    // For column 3 at translateX = -2460, left = 2 * 1200 - 2460 = -60, so the
                    // tile starts just off the left edge.
                    float left = (col - 1) * tileSize * scaleFactor + translateX;
                    float top = (row - 1) * tileSize * scaleFactor + translateY;
                    RectF destRect = new RectF(left, top, left + tileSize * scaleFactor, top + tileSize * scaleFactor);
                    canvas.drawBitmap(tile, null, destRect, null);
                }
            }
        }
    }

    private Bitmap getTileFromCache(String tileName) {
        return tileCache.get(tileName);
    }

    private void cacheTile(String tileName, Bitmap tile) {
        if (tile != null) {
            tileCache.put(tileName, tile);
        }
    }

    private Bitmap loadTileFromStorage(Context context, String tileName) {
        int resId = context.getResources().getIdentifier(tileName, "drawable", context.getPackageName());
        if (resId != 0) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } else {
            Log.e("ZoomableImageView", "Tile not found in resources: " + tileName);
            return null;
        }
    }

    private void releaseUnusedTiles(int startCol, int endCol, int startRow, int endRow) {
        // Iterates over a snapshot copy, so removing entries from the live cache does not disturb
        // the loop.
        Map<String, Bitmap> allTiles = tileCache.snapshot();
        for (String key : allTiles.keySet()) {
            String[] parts = key.split("_");
            // parts[1] and parts[2] are the column and row from the "genmap_CC_RR" name, and
            // parseInt accepts the leading zero.
            int col = Integer.parseInt(parts[1]);
            int row = Integer.parseInt(parts[2]);

            if (col < startCol || col > endCol || row < startRow || row > endRow) {
                tileCache.remove(key);
            }
        }
    }

    public float getScale() {
        return scaleFactor;
    }

    /**
     * Must be called before the view is drawn or touched, since drawIcons, onTouchEvent and
     * updateCoordinateImage read the activity's maps.
     */
    public void setActivity(GeneralUpgrade activity) {
        this.activity = activity;
    }
}
