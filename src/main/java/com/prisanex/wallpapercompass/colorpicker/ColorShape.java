/*
 * Annotation type listing two int shape constants, SQUARE and CIRCLE.
 */
package com.prisanex.wallpapercompass.colorpicker;

public @interface ColorShape {
    int SQUARE = 0;
    int CIRCLE = 1;
}
