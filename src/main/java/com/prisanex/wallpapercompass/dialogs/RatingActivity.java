/*
 * Offers rating choices and reports the choice to the caller as a boolean "finish" extra, always
 * with RESULT_OK. Rate opens the page built from rate_url and this package's name, stores "rate"
 * as true through Utils, and returns false. Later returns true, while cancel and the close image
 * both return false. Only the later and cancel handlers turn off the closing animation.
 */
package com.prisanex.wallpapercompass.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.databinding.ActivityRatingBinding;
import com.prisanex.wallpapercompass.util.Utils;

public class RatingActivity extends Activity {

    ActivityRatingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        binding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate_url string is formatted with the package name as its only argument, so
                // the resource needs a matching format placeholder.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_url, getPackageName())));
                startActivity(browserIntent);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("finish", false);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                // Still runs after finish(), because finish only schedules the close, so the flag
                // is saved.
                Utils.getInstance(RatingActivity.this).setBoolean("rate",true);
            }
        });
        binding.btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Later is the only choice that returns true; the other three handlers all return
                // false.
                returnIntent.putExtra("finish", true);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("finish", false);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        binding.imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("finish", false);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

}
