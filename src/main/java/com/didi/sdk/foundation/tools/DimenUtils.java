package com.didi.sdk.foundation.tools;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * Build constants, the same set each BuildConfig declares (PACKAGE_NAME names this package), and
 * helpers that read dimensions, colours and strings from the application's resources.
 */
public final class DimenUtils {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kf";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String TAG = "hh";
  public static final String PACKAGE_NAME = "com.didi.sdk.foundation.tools";
  public static final String CHANNEL = "kf";
  public static final String ARM_ALL = "armAll";
  public static final String FLAVOR_ARM_ALL = "kfArmAll";

  private static Resources res() {
    return SpiDepsApi.getAppContext().getResources();
  }

  public static int dp2px(int dp) {
    return dpToInt(dp);
  }

  public static int dpToInt(float dp) {
    return (int) dpToFloat(dp);
  }

  public static float dpToFloat(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
  }

  public static float dimen(int dimenRes) {
    return res().getDimension(dimenRes);
  }

  public static int getDimenPx(int dimenRes) {
    return res().getDimensionPixelSize(dimenRes);
  }

  public static int getPixelSize(int dimenRes) {
    return getDimenPx(dimenRes);
  }

  public static int dimenPixelSize(int dimenRes) {
    return getDimenPx(dimenRes);
  }

  public static String getString(int stringRes) {
    return res().getString(stringRes);
  }

  /** The colour a string such as "#AC90FF" names, or the colour resource when it names none. */
  public static int parseColor(String color, int defaultColorRes) {
    try {
      return Color.parseColor(color);
    } catch (RuntimeException e) {
      return res().getColor(defaultColorRes);
    }
  }

  /** Fills the drawable with a gradient of the given colours and rounds each corner by its radius. */
  public static GradientDrawable buildGradient(GradientDrawable drawable, List<String> colors,
      GradientDrawable.Orientation orientation, float topLeft, float topRight, float bottomRight, float bottomLeft) {
    if (colors.size() == 1) {
      drawable.setColor(Color.parseColor(colors.get(0)));
    } else {
      int[] values = new int[colors.size()];
      for (int i = 0; i < values.length; i++) {
        values[i] = Color.parseColor(colors.get(i));
      }
      drawable.setOrientation(orientation);
      drawable.setColors(values);
    }
    drawable.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    return drawable;
  }

  public static void setText(TextView view, String text) {
    view.setText(text);
  }
}
