/*
 * Declares one binding property id, _all, fixed at 0.
 */
package com.prisanex.wallpapercompass;

public class BR {
  public static final int _all = 0;
}
