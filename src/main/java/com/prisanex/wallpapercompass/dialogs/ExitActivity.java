/*
 * Asks the user to confirm leaving and sends the answer back to the calling activity as a boolean
 * "finish" extra. Both buttons return RESULT_OK, so only the extra tells OK (true) apart from
 * cancel (false). An ad is loaded and its container shown only when the
 * "pref_all_wallpaper_purchased" flag read through Utils is false.
 */
package com.prisanex.wallpapercompass.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.databinding.ActivityExitBinding;
import com.prisanex.wallpapercompass.util.Utils;

public class ExitActivity extends Activity {

    ActivityExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exit);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // When the purchase flag is true, loadAd is never called and the whole ad container is
        // hidden.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            binding.nativeAdViewScan.loadAd(adRequest);
            binding.adLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }

        binding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("finish", true);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                // Passing zero for both animations closes the screen with no transition.
                overridePendingTransition(0, 0);
            }
        });
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Returns RESULT_OK here as well; the false extra is the only thing that marks
                // this as a cancel.
                returnIntent.putExtra("finish", false);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });


    }

}
