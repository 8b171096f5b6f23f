package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google+ +1 button: an empty frame that keeps the URL and request code it is
 * given; there is no Google+ service to send a +1 to.
 */
public class PlusOneButton extends FrameLayout {

    private String mUrl;
    private int mActivityRequestCode;

    public PlusOneButton(Context context) {
        super(context);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String url, int activityRequestCode) {
        mUrl = url;
        mActivityRequestCode = activityRequestCode;
    }
}
