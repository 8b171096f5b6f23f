/*
 * Holds one permission-name string constant in a nested permission class.
 */
package com.prisanex.wallpapercompass;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.qiblacompass.livewallpaper.permission.C2D_MESSAGE";
  }
}
