/*
 * Four layout ids; each name suffix is its value in hexadecimal, e.g. 0x7f0b004b = 2131427403.
 */
package app.res;

public abstract class LayoutIds {
  public static int layout_7f0b004b = 2131427403;
  public static int layout_7f0b004c = 2131427404;
  public static int layout_7f0b004e = 2131427406;
  public static int layout_7f0b004f = 2131427407;
}
