/*
 * Holds attribute ids as public static ints; each field's name suffix is its value in hexadecimal,
 * e.g. attr_7f04000e holds 0x7f04000e = 2130968590.
 */
package app.res;

/**
 * Fields are not final, so they are not constant expressions and cannot be switch case labels.
 */
public abstract class AttrIds {
  public static int attr_7f04000e = 2130968590;
  public static int attr_7f040031 = 2130968625;
  public static int attr_7f040033 = 2130968627;
  public static int attr_7f040098 = 2130968728;
  public static int attr_7f040099 = 2130968729;
  public static int attr_7f04009c = 2130968732;

  public static int attr_7f040154 = 2130968916;

  public static int attr_7f04024e = 2130969166;
  public static int attr_7f040378 = 2130969464;
  public static int attr_7f040379 = 2130969465;
  public static int attr_7f04037f = 2130969471;
  public static int attr_7f040381 = 2130969473;
  public static int attr_7f040383 = 2130969475;
  public static int attr_7f0405f2 = 2130970098;
  public static int attr_7f0405f3 = 2130970099;
  public static int attr_7f0405f4 = 2130970100;
}
