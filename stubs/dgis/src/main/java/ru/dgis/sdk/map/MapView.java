/*
 * Stand-in for the map SDK: the view that shows a map. It paints its theme's solid colour and the
 * buildings of the map's directory as plain squares (no tiles, no text, no app objects), hands
 * its Map to getMapAsync callbacks on the main thread, keeps the camera in step with its size
 * (repainting as it moves), and turns touches into camera moves and taps: a drag moves the camera
 * (Gesture.SHIFT), a pinch zooms it (Gesture.SCALING), and a touch that ends without dragging is
 * reported to the TouchEventsObserver. Added to a lifecycle, it drops its observer and pending
 * callbacks when that lifecycle is destroyed.
 */
package ru.dgis.sdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class MapView extends FrameLayout implements DefaultLifecycleObserver {

    public interface MapReadyCallback {
        void onMapReady(Map map);
    }

    private static final double LOG_2 = Math.log(2.0);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureManager gestureManager = new GestureManager();
    private final Paint buildingPaint = new Paint();
    private Map map;
    private ScaleGestureDetector scaleDetector;
    private int touchSlop;
    private MapTheme theme = MapTheme.getDefaultTheme();
    private TouchEventsObserver touchEventsObserver;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        map = new Map(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (gestureManager.isGestureEnabled(Gesture.SCALING)) {
                    map.getCamera().zoomBy(Math.log(detector.getScaleFactor()) / LOG_2);
                }
                return true;
            }
        });
        buildingPaint.setColor(0xFFC8BFAE);
        map.getCamera().getPositionChannel().connect(position -> postInvalidate());
        setWillNotDraw(false);
        setClickable(true);
    }

    /**
     * The callback runs later on the main thread, never inside this call.
     */
    public void getMapAsync(MapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }

    public MapTheme getTheme() {
        return theme;
    }

    public void setTheme(MapTheme theme) {
        this.theme = theme;
        invalidate();
    }

    public TouchEventsObserver getTouchEventsObserver() {
        return touchEventsObserver;
    }

    public void setTouchEventsObserver(TouchEventsObserver touchEventsObserver) {
        this.touchEventsObserver = touchEventsObserver;
    }

    public GestureManager getGestureManager() {
        return gestureManager;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        touchEventsObserver = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        map.getCamera().setViewportSize(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(theme.getBackgroundColor());
        for (DgisMapObject building : DgisMapObject.DIRECTORY) {
            float[] box = building.screenBox(map.getCamera());
            canvas.drawRect(box[0], box[1], box[2], box[3], buildingPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // a second finger makes it a pinch, never a tap
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && event.getPointerCount() == 1 && !scaleDetector.isInProgress()
                        && gestureManager.isGestureEnabled(Gesture.SHIFT)) {
                    map.getCamera().shiftBy(lastX - x, lastY - y);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    TouchEventsObserver observer = touchEventsObserver;
                    if (observer != null) {
                        observer.onTap(new ScreenPoint(x, y));
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
