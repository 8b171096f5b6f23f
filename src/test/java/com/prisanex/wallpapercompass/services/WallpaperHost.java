package com.prisanex.wallpapercompass.services;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the wallpaper host's part under Robolectric: hands an engine a surface over a Bitmap, then
 * makes the host's calls. The engine's frames are drawn into the bitmap through a canvas that also
 * records what was drawn. Tests and the start example name ShadowEngine in their @Config.
 */
public class WallpaperHost implements SurfaceHolder {

    /**
     * Answers Engine.getSurfaceHolder() with the attached host, as the system's surface would be.
     */
    @Implements(WallpaperService.Engine.class)
    public static class ShadowEngine {
        @Implementation
        protected SurfaceHolder getSurfaceHolder() {
            return attached;
        }
    }

    /**
     * A canvas over the bitmap that keeps the texts and the bitmap positions and matrices drawn.
     */
    public static class RecordingCanvas extends Canvas {
        public final List<String> texts = new ArrayList<>();
        public final List<float[]> bitmapPositions = new ArrayList<>();
        public final List<Matrix> matrices = new ArrayList<>();

        RecordingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmapPositions.add(new float[]{left, top});
            super.drawBitmap(bitmap, left, top, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            matrices.add(new Matrix(matrix));
            super.drawBitmap(bitmap, matrix, paint);
        }
    }

    private static WallpaperHost attached;
    public final Bitmap bitmap;
    public final RecordingCanvas canvas;

    private WallpaperHost(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new RecordingCanvas(bitmap);
    }

    /**
     * Gives the engine a width x height surface and shows it, as the host does after attaching.
     */
    public static WallpaperHost attach(WallpaperService.Engine engine, int width, int height) {
        attached = new WallpaperHost(width, height);
        engine.onSurfaceCreated(attached);
        engine.onSurfaceChanged(attached, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        return attached;
    }

    @Override
    public Canvas lockCanvas() {
        return canvas;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return canvas;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
