/*
 * Draws a compass dial bitmap and a needle bitmap onto a given canvas, each rotated by its own
 * angle around the bitmap centre. Before each draw, callers pass the centre point, size, angles
 * and pre-scaled bitmaps through config. onDraw does nothing until config has supplied a paint.
 */
package com.prisanex.wallpapercompass.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.prisanex.wallpapercompass.util.Utils;

import java.util.Calendar;
import java.util.Date;

public class Compass extends View {

    private float x, y;
    private int radius,size;
    private Paint paint;
    private float newAngle;
    private int sizeScaled = -1;
    private Bitmap qiblaCompassScaled, qiblaNeedleScaled;
    private Calendar cal = Calendar.getInstance();
    private int[] colors;
    private boolean displayHandSec;
    double compassdegree, needledegree;
    Utils utils;
    Matrix matrix;

    public Compass(Context context) {
        super(context);
    }

    long l1;

    public void config(final float x,final float y, final int size,final Date date,final Paint paint,final int[] colors, Context ctx, boolean displayHandSec,double needledegree,double compassdegree, Bitmap compass, Bitmap needle) {
        this.x = x;
        this.y = y;
        this.paint = paint;
        this.colors = colors;
        this.size = size;
        this.needledegree = needledegree;
        this.compassdegree = compassdegree;
        this.displayHandSec = displayHandSec;
        cal.setTime(date);
        utils = new Utils(ctx);

        // Takes the caller's bitmaps as they are and sets radius to half the size, so 864 gives
        // 432.
        if (size != sizeScaled) {
            qiblaCompassScaled = compass;
            qiblaNeedleScaled = needle;
            radius = size / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) return;
        //Compass
        float left = x - radius;
        float top = y - radius;
        Matrix compassMatrix = new Matrix();
        compassMatrix.setTranslate(left, top);
        // The rotation is prepended, so the bitmap turns about its own centre before the
        // translation moves its top-left corner to the dial's left and top.
        compassMatrix.preRotate((float) compassdegree, qiblaCompassScaled.getWidth() / 2, qiblaCompassScaled.getHeight() / 2);
        canvas.drawBitmap(qiblaCompassScaled, compassMatrix, null);

        //Needle
        Matrix needleMatrix = new Matrix();
        // Places the needle's top at the dial's top edge and its left edge radius/7 left of the
        // centre, using integer division. With radius 432, that is 61 pixels.
        needleMatrix.setTranslate(x - radius / 7, y - radius);
        needleMatrix.preRotate((float) needledegree, qiblaNeedleScaled.getWidth() / 2, qiblaNeedleScaled.getHeight() / 2);
        canvas.drawBitmap(qiblaNeedleScaled, needleMatrix, null);

        canvas.save();
    }
}
