/*
 * Lets the user pick a compass dial. It shows the background stored under BGIMAGE behind a pager
 * of the dials in Utils.compassimgs, opens on the dial stored under COMPASSIMAGE, and writes the
 * tapped page's position back under that key before closing. The pager, its dot tabs and the left
 * and right buttons all work from the pager's one current index, and the page listener hides each
 * button when the pager reaches that end of the range.
 */
package com.prisanex.wallpapercompass;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.prisanex.wallpapercompass.adapter.SlidingImage_Adapter;
import com.prisanex.wallpapercompass.databinding.ActivityCompassBinding;
import com.prisanex.wallpapercompass.util.Utils;

/**
 * Compass style: pages through the compass dials over the chosen background. A tap stores the
 * dial as COMPASSIMAGE, which the wallpaper draws with its matching needle.
 */
public class CompassActivity extends AppCompatActivity implements SlidingImage_Adapter.RequestItemClickInterface {
    ActivityCompassBinding binding;
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views only exist after this call, so every binding field below must be
        // used after it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compass);
        utils = new Utils(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is passed as an HTML font tag so it is drawn in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.lbl_compass) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // BGIMAGE holds an index into Utils.bgimgs, not a resource id. getResourceId returns -1
        // when that index has no resource.
        binding.imgBg.setImageResource(Utils.bgimgs.getResourceId(utils.getInt("BGIMAGE"), -1));
        // The dial count is passed as lastFree, so no page position (0 to count-1) is ever above
        // it and no dial shows the lock. For example, with 10 dials the last position 9 is not
        // above 10.
        final SlidingImage_Adapter adapter = new SlidingImage_Adapter(this, Utils.compassimgs, Utils.compassimgs.length());
        // This must be set before the first tap, because the adapter's page click handler calls
        // onRequestClicked.
        adapter.setRequestItemClickInterface(this);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // For example, with 5 dials, page 0 hides the left button and page 4 hides the
                // right one.
                binding.btnLeft.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.btnRight.setVisibility(i == adapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        binding.pager.setCurrentItem(utils.getInt("COMPASSIMAGE"));
        binding.tabDots.setupWithViewPager(binding.pager);
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void onRequestClicked(int position) {
        // The stored value is the page index into Utils.compassimgs, which the next onCreate
        // passes back to setCurrentItem.
        utils.setInt("COMPASSIMAGE", position);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Going up closes the screen without storing anything, so the previously stored dial stays
        // selected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
