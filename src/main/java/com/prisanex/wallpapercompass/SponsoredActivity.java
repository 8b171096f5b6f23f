/*
 * Shows the sponsor page: a toolbar with up navigation, and a native ad unless the purchase flag
 * is set. Image buttons open social links from string resources. It also has a Google+ share and a
 * +1 button for the store link, and a text view with clickable links.
 */
package com.prisanex.wallpapercompass;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.plus.PlusShare;
import com.prisanex.wallpapercompass.databinding.ActivitySponsoredBinding;
import com.prisanex.wallpapercompass.util.Utils;

public class SponsoredActivity extends AppCompatActivity {
    ActivitySponsoredBinding binding;

    /**
     * Request code passed to the +1 button when it is initialised.
     */
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sponsored);
        Utils utils = new Utils(SponsoredActivity.this);
        utils.Analytics(getString(R.string.lbl_sponsor));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.action_sponsored) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdRequest adReq = new AdRequest.Builder().build();
        // Hides the ad view for users with the purchase flag; for others it loads one ad per
        // create.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            binding.nativeAdViewScan.setVisibility(View.VISIBLE);
            binding.nativeAdViewScan.loadAd(adReq);

        } else {
            binding.nativeAdViewScan.setVisibility(View.GONE);
        }

        // Each social button opens its string-resource URL with ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app handles it.
        binding.imgFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse(getString(R.string.faceook_url));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
        binding.imgTwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse(getString(R.string.twitter_url));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
        binding.imgUtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse(getString(R.string.youtube_url));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
        binding.shareplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared URL is the play_rate_url string with the package name appended, the
                // same link the +1 button uses.
                Intent shareIntent = new PlusShare.Builder(SponsoredActivity.this)
                        .setType("text/plain")
                        .setText(getString(R.string.app_name))
                        .setContentUrl(Uri.parse(getString(R.string.play_rate_url) + getPackageName()))
                        .getIntent();
                startActivity(shareIntent);
            }
        });
        // Without LinkMovementMethod, links in this text view would display but not respond to
        // taps.
        binding.linkappsource.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-initialised on every resume with the same store link as the share button.
        String link = getString(R.string.play_rate_url) + getPackageName();
        binding.plusOneButton.initialize(link, PLUS_ONE_REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is ignored, and every item is reported as handled. Only home acts, going
        // back.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }
}
