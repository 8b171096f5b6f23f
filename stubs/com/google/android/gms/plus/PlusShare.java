package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Google+ share builder: makes a plain ACTION_SEND intent that any share target
 * can handle.
 */
public class PlusShare {

    private PlusShare() {
    }

    public static class Builder {

        private String mType;
        private CharSequence mText;
        private Uri mContentUrl;

        public Builder(Context context) {
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Intent getIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mType);
            String text = mText == null ? "" : mText.toString();
            // Folds the URL into the shared text after a space, so a share with no text starts
            // with that space.
            if (mContentUrl != null) {
                text = text + " " + mContentUrl;
            }
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return intent;
        }
    }
}
