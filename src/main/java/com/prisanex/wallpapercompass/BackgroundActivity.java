/*
 * Shows a pager of background images; a click reported by the adapter stores that image's index in
 * preferences under "BGIMAGE" and closes, but indexes above 7 need an in-app purchase unless
 * "pref_all_wallpaper_purchased" is set. onCreate builds the pager, then starts billing setup; on
 * success it registers a broadcast receiver and queries the inventory, and an owned SKU sets that
 * flag. A locked click records selected_position and opens a premium dialog whose upgrade button
 * launches the purchase; the result passes through onActivityResult to the helper and on to
 * mPurchaseFinishedListener, which saves selected_position. onDestroy unregisters the receiver and
 * disposes the helper.
 */
package com.prisanex.wallpapercompass;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.qiblacompass.livewallpaper.R;
import com.prisanex.wallpapercompass.adapter.SlidingImage_Adapter;
import com.prisanex.wallpapercompass.databinding.ActivityBgBinding;
import com.prisanex.wallpapercompass.databinding.AlertPremiumBinding;
import com.prisanex.wallpapercompass.util.IabBroadcastReceiver;
import com.prisanex.wallpapercompass.util.IabHelper;
import com.prisanex.wallpapercompass.util.IabResult;
import com.prisanex.wallpapercompass.util.Inventory;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Purchase;
import com.prisanex.wallpapercompass.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's click callback and as the billing broadcast listener, so both kinds of
 * event land on this instance.
 */
public class BackgroundActivity extends AppCompatActivity implements IabBroadcastReceiver.IabBroadcastListener, SlidingImage_Adapter.RequestItemClickInterface {
    /**
     * Request code handed to launchPurchaseFlow, so the helper can recognise the matching result
     * when onActivityResult forwards it.
     */
    private static final int RC_REQUEST = 10001;
    ActivityBgBinding binding;
    /**
     * Static, so the last selected page index outlives this activity instance; it is written only
     * in onPageSelected.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    Utils utils;
    SlidingImage_Adapter adapter;
    IabBroadcastReceiver mBroadcastReceiver;
    IabHelper mHelper;
    private ArrayList<Integer> ImagesArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_bg);

        new Utils(this).Analytics(getString(R.string.lbl_bg));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.lbl_background) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        utils = new Utils(this);

        adapter = new SlidingImage_Adapter(BackgroundActivity.this);
        adapter.setRequestItemClickInterface(this);
        binding.pager.setAdapter(adapter);
        // Opens on the background index saved earlier under "BGIMAGE".
        binding.pager.setCurrentItem(utils.getInt("BGIMAGE"));
        adapter.notifyDataSetChanged();

        // Registered after the initial setCurrentItem, so that first jump does not reach this
        // listener and the arrows keep their layout visibility until the page first changes.
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
              LogUtils.e("Position " + i);
              currentPage = i;

              // Hides the left arrow on page 0 and the right arrow on page index 24, so the
              // buttons are not offered past those ends; for example reaching page 24 makes
              // btnRight invisible while btnLeft stays visible.
              if (binding.pager.getCurrentItem() == 0) {
                binding.btnLeft.setVisibility(View.INVISIBLE);
              } else {
                binding.btnLeft.setVisibility(View.VISIBLE);
              }

              if (binding.pager.getCurrentItem() == 24) {
                binding.btnRight.setVisibility(View.INVISIBLE);
              } else {
                binding.btnRight.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Links the dot indicator to the pager so it tracks the same page index.
        binding.tabDots.setupWithViewPager(binding.pager);

        // Steps one page back; the button is hidden on page 0, so the user is not offered a step
        // below it.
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

        // Billing setup runs last, so the adapter and pager already exist when the inventory
        // callback reassigns them.
        initIABSetup();
    }

    private void init() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity without saving any image.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            LogUtils.i("onQueryInventoryFinished", "started");

            // Ignores the inventory when the query failed or setup_successed is false, so only a
            // completed setup can set the purchase flag.
            if (result.isFailure() || !setup_successed) {
                LogUtils.i("onQueryInventoryFinished", "failedORnoSetupIAB");
            } else {
                List<Purchase> purchases = inventory.getAllPurchases();
                if (purchases != null && purchases.size() > 0) {
                    LogUtils.i("onQueryInventoryFinished", "getAnyone");
                }
                // Owning the SKU marks all wallpapers unlocked, then reassigns the adapter so the
                // pager rebuilds its pages and moves back to the saved "BGIMAGE" index.
                if (inventory.hasPurchase("com.removeads.qiblalive")) {
                    LogUtils.i("SKU_ALL_WALLPAPER");
                    purchases.add(inventory.getPurchase("com.removeads.qiblalive"));
                    Utils.getInstance(BackgroundActivity.this).setBoolean("pref_all_wallpaper_purchased", true);
                    binding.pager.setAdapter(adapter);
                    binding.pager.setCurrentItem(utils.getInt("BGIMAGE"));
                    LogUtils.i("Purchased listener ALL_WALLPAPER");
                    LogUtils.i("onQueryInventoryFinished", "paidUSER");
                } else {
                    LogUtils.i("onQueryInventoryFinished", "unpaidUSER");
                }

            }
        }
    };


    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            LogUtils.i("Purchase finished: " + result + ", purchase: " + purchase);
            LogUtils.i("onIabPurchaseFinished", "start");

            // mHelper is null once onDestroy has run, so a result arriving after that is ignored.
            if (mHelper == null) return;
            if (result.isFailure()) {
                LogUtils.i("onIabPurchaseFinished", "failed");
                complain("Error purchasing: " + result);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                LogUtils.i("onIabPurchaseFinished", "authenticityVerificationFailed");
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d("IAB", "Purchase successful.");

            // For this SKU the flag is saved and the image clicked before buying becomes the
            // background; for example clicking index 10, buying, then returning stores 10 under
            // "BGIMAGE". The activity stays open and the adapter is reassigned so unlocked pages
            // are rebuilt.
            if (purchase.getSku().equals("com.removeads.qiblalive")) {
                LogUtils.i("SKU_ALL_WALLPAPER");
                Utils.getInstance(BackgroundActivity.this).setBoolean("pref_all_wallpaper_purchased", true);
                LogUtils.i("Purchased listener ALL_WALLPAPER selected_position " + selected_position);
                LogUtils.i("onQueryInventoryFinished", "paidUSER");
                alert("Thank you for purchase.");
                Utils.getInstance(BackgroundActivity.this).setInt("BGIMAGE", selected_position);
                binding.pager.setAdapter(adapter);
            }
        }
    };

    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        LogUtils.i("Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    // Verifies the developer payload of a purchase.
    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();

        return true;
    }

    /**
     * Logs the message and shows it to the user in a dialog prefixed with "Error: ".
     */
    void complain(String message) {
        LogUtils.i("**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    /**
     * Builds a dialog whose single OK button has no listener, so pressing it just dismisses the
     * dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        LogUtils.i("Showing alert dialog: " + message);
        bld.create().show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if billing setup succeeded, so it is unregistered only when it
        // was set.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        LogUtils.i("Destroying helper.");
        // Nulling the field after disposal makes the purchase callback and onActivityResult return
        // early.
        if (mHelper != null) {
          mHelper.disposeWhenFinished();
          mHelper = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // After onDestroy mHelper is null and the result is dropped; otherwise the helper gets the
        // first chance and super only sees results the helper reports as unhandled.
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.i("onActivityResult handled by IABUtil.");
        }
    }


    /**
     * Written by the setup callback and read by the inventory listener, which ignores inventory
     * until it is true.
     */
    boolean setup_successed = false;

    public void initIABSetup() {
        // Each call creates a new helper; startSetup reports back through onIabSetupFinished.
        mHelper = new IabHelper(this, Utils.base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    LogUtils.i("onIabSetupFinished", "billingFailed");
                    Log.d("setup billing", "Setup Billing is failed");
                    setup_successed = false;
                } else {
                    LogUtils.i("onIabSetupFinished", "billingSuccess");
                    setup_successed = true;
                    // Registers the receiver only after setup succeeds, then queries the inventory
                    // once; if another billing call is running, the query is skipped and only a
                    // stack trace is printed.
                    mBroadcastReceiver = new IabBroadcastReceiver(BackgroundActivity.this);
                    registerReceiver(mBroadcastReceiver, new IntentFilter(IabBroadcastReceiver.ACTION));
                    try {
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();

                    }
                }
            }

        });
    }

    /**
     * Index of the image clicked while locked, kept so the purchase callback can save it after the
     * flow returns.
     */
    int selected_position = 0;
    int images_array_size = 25;

    @Override
    public void onRequestClicked(int position) {
        // Indexes 0 through 7 are always free; a higher index is free only once
        // "pref_all_wallpaper_purchased" is true. Example: index 5 saves and closes at once, while
        // index 12 without the flag opens the premium dialog instead.
        if (position > 7 && !Utils.getInstance(BackgroundActivity.this).getBoolean("pref_all_wallpaper_purchased")) {
            selected_position = position;
            LogUtils.i("onItemClick position if (position > 2 && !Utils.getInstance(BackgroundActivity.this).getBoolean(Utils.PREF_ALL_WALLPAPER_PURCHASED))");
            LogUtils.i("onItemClick position " + position + " SELECTED_SKU ");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            // Inflates the dialog layout against the activity root for its layout parameters but
            // does not attach it, since the dialog takes the view through setView.
            AlertPremiumBinding apbinding = DataBindingUtil.inflate(LayoutInflater.from(BackgroundActivity.this), R.layout.alert_premium, (ViewGroup) binding.getRoot(), false);
            builder.setView(apbinding.getRoot());
            final AlertDialog alert = builder.create();
            alert.show();
            // Clears the dialog window's background so only the inflated layout's own drawing
            // shows.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            apbinding.btnUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    try {
                        // Launches the purchase with RC_REQUEST and an empty payload; the outcome
                        // returns through onActivityResult to mPurchaseFinishedListener, and a
                        // billing call already in progress shows an error dialog instead.
                        mHelper.launchPurchaseFlow(BackgroundActivity.this, "com.removeads.qiblalive", RC_REQUEST, mPurchaseFinishedListener, "");
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        complain("Error launching purchase flow. Another async operation in progress.");
                    }
                }
            });

            apbinding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
        } else {
            LogUtils.i("onItemClick position if (position > 2 && !Utils.getInstance(BackgroundActivity.this).getBoolean(Utils.PREF_ALL_WALLPAPER_PURCHASED)) else");
            // Free or unlocked image: saves its index as the background and closes the activity.
            selected_position = position;
            utils.setInt("BGIMAGE", position);
            finish();
        }
    }
}
