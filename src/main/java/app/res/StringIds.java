/*
 * Holds string ids whose name suffixes are their values in hexadecimal, ascending from 0x7f1403aa
 * = 2132018090 to 0x7f1403ba = 2132018106.
 */
package app.res;

public abstract class StringIds {
  public static int string_7f1403aa = 2132018090;
  public static int string_7f1403ab = 2132018091;
  public static int string_7f1403ac = 2132018092;
  public static int string_7f1403ad = 2132018093;
  public static int string_7f1403ae = 2132018094;
  public static int string_7f1403af = 2132018095;
  public static int string_7f1403b0 = 2132018096;
  /**
   * The value steps by two here, from 2132018096 to 2132018098.
   */
  public static int string_7f1403b2 = 2132018098;
  public static int string_7f1403b3 = 2132018099;
  public static int string_7f1403b4 = 2132018100;
  public static int string_7f1403b5 = 2132018101;
  public static int string_7f1403b6 = 2132018102;
  public static int string_7f1403b7 = 2132018103;
  public static int string_7f1403b9 = 2132018105;
  public static int string_7f1403ba = 2132018106;
}
