/*
 * Three color ids, each named after its value in hexadecimal.
 */
package app.res;

public abstract class ColorIds {

  public static int color_7f0604e3 = 2131100899;

  public static int color_7f0604e5 = 2131100901;

  public static int color_7f0604f6 = 2131100918;
}
