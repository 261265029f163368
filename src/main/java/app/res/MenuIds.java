/*
 * Holds menu ids as public static ints, each field's suffix being its value in hexadecimal, e.g.
 * menu_7f0d0141 is 0x7f0d0141 = 2131558721. Fields appear in ascending value order.
 */
package app.res;

public abstract class MenuIds {

  /**
   * Most neighbours here differ by exactly one, from 2131558721 up to 2131558760, but the run
   * skips at 0x7f0d014d to 0x7f0d014f, 0x7f0d0153 to 0x7f0d0155 and 0x7f0d015a to 0x7f0d015d, so
   * adding one to an id does not always land on the next field.
   */
  public static int menu_7f0d0141 = 2131558721;
  public static int menu_7f0d0142 = 2131558722;
  public static int menu_7f0d0143 = 2131558723;
  public static int menu_7f0d0144 = 2131558724;
  public static int menu_7f0d0145 = 2131558725;
  public static int menu_7f0d0146 = 2131558726;
  public static int menu_7f0d0147 = 2131558727;
  public static int menu_7f0d0148 = 2131558728;
  public static int menu_7f0d0149 = 2131558729;
  public static int menu_7f0d014a = 2131558730;
  public static int menu_7f0d014b = 2131558731;
  public static int menu_7f0d014c = 2131558732;
  public static int menu_7f0d014d = 2131558733;
  public static int menu_7f0d014f = 2131558735;
  public static int menu_7f0d0150 = 2131558736;
  public static int menu_7f0d0151 = 2131558737;
  public static int menu_7f0d0152 = 2131558738;
  public static int menu_7f0d0153 = 2131558739;
  public static int menu_7f0d0155 = 2131558741;
  public static int menu_7f0d0156 = 2131558742;
  public static int menu_7f0d0157 = 2131558743;
  public static int menu_7f0d0158 = 2131558744;
  public static int menu_7f0d0159 = 2131558745;
  public static int menu_7f0d015a = 2131558746;

  /**
   * A step of three: 2131558749 versus 2131558746 for the field above.
   */
  public static int menu_7f0d015d = 2131558749;
  public static int menu_7f0d015e = 2131558750;

  public static int menu_7f0d015f = 2131558751;

  public static int menu_7f0d0160 = 2131558752;
  public static int menu_7f0d0161 = 2131558753;
  public static int menu_7f0d0162 = 2131558754;
  public static int menu_7f0d0163 = 2131558755;
  public static int menu_7f0d0164 = 2131558756;
  public static int menu_7f0d0165 = 2131558757;
  public static int menu_7f0d0166 = 2131558758;

  public static int menu_7f0d0167 = 2131558759;
  public static int menu_7f0d0168 = 2131558760;
}
