/*
 * Lets the user choose one of five fonts with check boxes that act as a single choice, saves it
 * through Utils and closes straight away. init ticks the box for the stored FONTTYPE before any
 * listener is attached. Checking a box clears all five and re-checks the chosen one. closeactivity
 * then stores the box's number and font path and returns RESULT_OK. The cancel button finishes
 * without setting a result.
 */
package com.prisanex.wallpapercompass.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.databinding.ActivityTextstyleBinding;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Utils;

public class TextStyleActivity extends Activity {

    ActivityTextstyleBinding binding;
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_textstyle);
        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        utils = new Utils(this);
        // Must run before the listeners below are attached. Otherwise restoring the saved box
        // would fire its listener and close the screen at once.
        init();
        binding.chkEnableone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // clearcheckbox also unchecks this box, so it is checked again right after.
                    // The other listeners receive false and do nothing.
                    clearcheckbox();
                    binding.chkEnableone.setChecked(true);
                    // Saves the number 1 together with Utils.fontPathone. The numbers 1 to 5 used
                    // here must match the cases in init.
                    closeactivity(1, Utils.fontPathone);
                }
            }
        });
        binding.chkEnabletwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 if (isChecked){
                    clearcheckbox();
                    binding.chkEnabletwo.setChecked(true);
                    closeactivity(2, Utils.fontPathtwo);
                }
            }
        });
        binding.chkEnablethree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clearcheckbox();
                    binding.chkEnablethree.setChecked(true);
                    closeactivity(3, Utils.fontpaththree);
                }
            }
        });
        binding.chkEnablefour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 if (isChecked) {
                    clearcheckbox();
                    binding.chkEnablefour.setChecked(true);
                    closeactivity(4, Utils.fontpathfour);
                }
            }
        });
        binding.chkEnablefive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    clearcheckbox();
                    binding.chkEnablefive.setChecked(true);
                    closeactivity(5, Utils.fontpathfive);
                }
            }
        });

    }

    private void init() {
        // A stored 0 is treated the same as 1, so the first box is ticked. Any value outside 0 to
        // 5 leaves every box unchecked.
        int font = Utils.getInstance(this).getInt("FONTTYPE");
        if (font == 1 || font == 0) {
            binding.chkEnableone.setChecked(true);
        } else if (font == 2) {
            binding.chkEnabletwo.setChecked(true);
        } else if (font == 3) {
            binding.chkEnablethree.setChecked(true);
        } else if (font == 4) {
            binding.chkEnablefour.setChecked(true);
        } else if (font == 5) {
            binding.chkEnablefive.setChecked(true);
        }

    }

    /**
     * Unchecks all five boxes so that only the box re-checked afterwards stays ticked.
     */
    public void clearcheckbox(){
        binding.chkEnableone.setChecked(false);
        binding.chkEnabletwo.setChecked(false);
        binding.chkEnablethree.setChecked(false);
        binding.chkEnablefour.setChecked(false);
        binding.chkEnablefive.setChecked(false);
    }


    public void closeactivity(int value, String name) {
        // Writes both the number and the font path; init reads back only the number.
        Utils.getInstance(this).setInt("FONTTYPE", value);
        Utils.getInstance(this).setString("FONTNAME", name);
        LogUtils.i(value+" closeactivity "+name);
        Intent i = new Intent();
        // The result intent carries no extras, so the chosen font exists only in the stored
        // values.
        setResult(Activity.RESULT_OK, i);
        finish();
    }

}
