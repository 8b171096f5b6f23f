/*
 * Routes data binding by layout: getDataBinder turns a layout resource id and an inflated view
 * into the matching binding class, getLayoutId turns a root view's tag string back into a layout
 * resource id, and convertBrIdToString turns a binding property id into its name. The three
 * lookups share no state and can be called in any order. Each returns null or 0 for input it does
 * not recognise.
 */
package android.databinding;

import android.view.View;

import com.qiblacompass.livewallpaper.R;
import com.prisanex.wallpapercompass.databinding.ActivityBgBinding;
import com.prisanex.wallpapercompass.databinding.ActivityCompassBinding;
import com.prisanex.wallpapercompass.databinding.ActivityExitBinding;
import com.prisanex.wallpapercompass.databinding.ActivityMainBinding;
import com.prisanex.wallpapercompass.databinding.ActivityRatingBinding;
import com.prisanex.wallpapercompass.databinding.ActivitySponsoredBinding;
import com.prisanex.wallpapercompass.databinding.ActivityTextstyleBinding;
import com.prisanex.wallpapercompass.databinding.AlertPremiumBinding;
import com.prisanex.wallpapercompass.databinding.CustomEventDialogBinding;
import com.prisanex.wallpapercompass.databinding.FragmentClockBinding;
import com.prisanex.wallpapercompass.databinding.FragmentCompassBinding;
import com.prisanex.wallpapercompass.databinding.RowMultiappsItemBinding;
import com.prisanex.wallpapercompass.databinding.RowMultiphotoItemBinding;
import com.prisanex.wallpapercompass.databinding.SplashLayoutBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 13;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layout id and lets its bind method attach to the already-inflated
   * view; for example R.layout.activity_bg yields ActivityBgBinding.bind(view, bindingComponent).
   * Any layout id not listed falls out of the switch and gets null, so callers must check the
   * result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  R.layout.activity_bg:
        return ActivityBgBinding.bind(view, bindingComponent);
      case  R.layout.activity_compass:
        return ActivityCompassBinding.bind(view, bindingComponent);
      case  R.layout.activity_exit:
        return ActivityExitBinding.bind(view, bindingComponent);
      case  R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  R.layout.activity_rating:
        return ActivityRatingBinding.bind(view, bindingComponent);
      case  R.layout.activity_sponsored:
        return ActivitySponsoredBinding.bind(view, bindingComponent);
      case  R.layout.activity_textstyle:
        return ActivityTextstyleBinding.bind(view, bindingComponent);
      case  R.layout.alert_premium:
        return AlertPremiumBinding.bind(view, bindingComponent);
      case  R.layout.custom_event_dialog:
        return CustomEventDialogBinding.bind(view, bindingComponent);
      case  R.layout.fragment_clock:
        return FragmentClockBinding.bind(view, bindingComponent);
      case  R.layout.fragment_compass:
        return FragmentCompassBinding.bind(view, bindingComponent);
      case  R.layout.row_multiapps_item:
        return RowMultiappsItemBinding.bind(view, bindingComponent);
      case  R.layout.row_multiphoto_item:
        return RowMultiphotoItemBinding.bind(view, bindingComponent);
      case  R.layout.splash_layout:
        return SplashLayoutBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * This multi-root form returns null for every layout id, so none of these layouts is bound from
   * an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Maps a root tag of the form "layout/<name>_0" to its layout resource id; a null or
   * unrecognised tag gives 0, which is never a valid resource id.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The switch narrows by the tag's hash, then each case confirms the exact string with equals,
    // because different strings can share a hash; a tag that lands on a case but differs breaks
    // out and returns 0. Example: "layout/activity_main_0" returns R.layout.activity_main, while
    // "layout/activity_main_1" passes no equals check and returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1923427762: {
        if(tag.equals("layout/splash_layout_0")) {
          return R.layout.splash_layout;
        }
        break;
      }
      case -1854627903: {
        if(tag.equals("layout/activity_bg_0")) {
          return R.layout.activity_bg;
        }
        break;
      }
      case -1231469504: {
        if(tag.equals("layout/alert_premium_0")) {
          return R.layout.alert_premium;
        }
        break;
      }
      case -462711403: {
        if(tag.equals("layout/fragment_clock_0")) {
          return R.layout.fragment_clock;
        }
        break;
      }
      case -360263271: {
        if(tag.equals("layout/activity_rating_0")) {
          return R.layout.activity_rating;
        }
        break;
      }
      case -40487400: {
        if(tag.equals("layout/activity_compass_0")) {
          return R.layout.activity_compass;
        }
        break;
      }
      case 31999978: {
        if(tag.equals("layout/activity_textstyle_0")) {
          return R.layout.activity_textstyle;
        }
        break;
      }
      case 215966618: {
        if(tag.equals("layout/activity_exit_0")) {
          return R.layout.activity_exit;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 1032743743: {
        if(tag.equals("layout/activity_sponsored_0")) {
          return R.layout.activity_sponsored;
        }
        break;
      }
      case 1064355618: {
        if(tag.equals("layout/row_multiapps_item_0")) {
          return R.layout.row_multiapps_item;
        }
        break;
      }
      case 1178302567: {
        if(tag.equals("layout/custom_event_dialog_0")) {
          return R.layout.custom_event_dialog;
        }
        break;
      }
      case 1533003801: {
        if(tag.equals("layout/fragment_compass_0")) {
          return R.layout.fragment_compass;
        }
        break;
      }
      case 1980062752: {
        if(tag.equals("layout/row_multiphoto_item_0")) {
          return R.layout.row_multiphoto_item;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Range-checks the id against the name table before indexing, so id 0 gives "_all" while -1 or 1
   * gives null instead of an ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeps the id-to-name table in a nested class, so the array is built only when
   * convertBrIdToString first touches it; each entry's index is its property id.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"
    };
  }
}
