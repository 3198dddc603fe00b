/*
 * Robolectric's stand-in for the camera view the app's scanners open (CameraView): open starts filming
 * when the app holds the camera permission, as the real view does (ML Kit started first, as its init
 * provider does on a phone, since the app wraps each frame in ML Kit's InputImage), and close or
 * destroy stop it. While
 * it films, a camera thread hands each frame processor the app added a frame of the picture in front of
 * the camera (StandInCamera) every FRAME_INTERVAL_MILLIS, through the library's own frame pool
 * (ByteBufferFrameManager, NV21, sensor and display at 0 degrees), and releases it afterwards, as the
 * library does. The flash mode is kept as set (the torch of a real camera). The rest of the view, its
 * lifecycle binding (setLifecycleOwner) included, stays the library's own code.
 */
package ru.renremex.gorodpay.stubs.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {

    static final long FRAME_INTERVAL_MILLIS = 50;
    private static final int FRAME_POOL_SIZE = 2;

    @RealObject
    private CameraView realView;

    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private volatile Flash flash = Flash.OFF;
    private volatile Thread filming;

    @Implementation
    protected void open() {
        if (filming != null) return;
        if (realView.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        // ML Kit's own start, which its init provider makes on a phone: the frames the app wraps
        // (InputImage) report to it
        MlKitContext.initializeIfNeeded(realView.getContext().getApplicationContext());
        Thread thread = new Thread(this::film, "StandInCamera");
        thread.setDaemon(true);
        filming = thread;
        thread.start();
    }

    @Implementation
    protected void close() {
        Thread thread = filming;
        filming = null;
        if (thread != null) thread.interrupt();
    }

    @Implementation
    protected void destroy() {
        close();
        processors.clear();
    }

    @Implementation
    protected void addFrameProcessor(FrameProcessor processor) {
        if (processor != null) processors.add(processor);
    }

    @Implementation
    protected void removeFrameProcessor(FrameProcessor processor) {
        processors.remove(processor);
    }

    @Implementation
    protected void clearFrameProcessors() {
        processors.clear();
    }

    @Implementation
    protected Flash getFlash() {
        return flash;
    }

    @Implementation
    protected void setFlash(Flash mode) {
        flash = mode;
    }

    /** Whether the camera is filming (opened with the permission held, not closed since). */
    public boolean isFilming() {
        return filming != null;
    }

    private void film() {
        Thread self = Thread.currentThread();
        ByteBufferFrameManager frames = null;
        Size size = null;
        while (filming == self) {
            Bitmap picture = StandInCamera.picture();
            if (picture != null && !processors.isEmpty()) {
                Size pictureSize = new Size(picture.getWidth() & ~1, picture.getHeight() & ~1);
                if (!pictureSize.equals(size)) {
                    if (frames != null) frames.release();
                    frames = new ByteBufferFrameManager(FRAME_POOL_SIZE, null);
                    frames.setUp(ImageFormat.NV21, pictureSize, angles());
                    size = pictureSize;
                }
                byte[] data = StandInCamera.nv21(picture, size.getWidth(), size.getHeight());
                Frame frame = frames.getFrame(data, System.currentTimeMillis());
                if (frame != null) {
                    for (FrameProcessor processor : processors) processor.process(frame);
                    frame.release();
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (frames != null) frames.release();
    }

    private static Angles angles() {
        Angles angles = new Angles();
        angles.setSensorOffset(Facing.BACK, 0);
        angles.setDisplayOffset(0);
        angles.setDeviceOrientation(0);
        return angles;
    }
}
