/*
 * Holds drawable ids, each field named after the hexadecimal form of its value, e.g.
 * drawable_7f080505 holds 0x7f080505 = 2131232005.
 */
package app.res;

public abstract class DrawableIds {
  /**
   * These first five ids, 0x7f080534 to 0x7f08053a, are higher than all that follow, so source
   * order is not value order; the fields after them climb from 0x7f080505 to 0x7f080533.
   */
  public static int drawable_7f080534 = 2131232052;
  public static int drawable_7f080535 = 2131232053;
  public static int drawable_7f080538 = 2131232056;
  public static int drawable_7f080539 = 2131232057;
  public static int drawable_7f08053a = 2131232058;
  public static int drawable_7f080505 = 2131232005;
  public static int drawable_7f080506 = 2131232006;
  public static int drawable_7f080508 = 2131232008;
  public static int drawable_7f08050a = 2131232010;
  public static int drawable_7f08050b = 2131232011;
  public static int drawable_7f08050d = 2131232013;
  public static int drawable_7f080511 = 2131232017;
  public static int drawable_7f080513 = 2131232019;
  public static int drawable_7f08051e = 2131232030;
  public static int drawable_7f080520 = 2131232032;
  /**
   * From here through drawable_7f080533, and on into the first two fields of the class, the values
   * rise by exactly one: 2131232036 to 2131232053, eighteen ids in all.
   */
  public static int drawable_7f080524 = 2131232036;
  public static int drawable_7f080525 = 2131232037;
  public static int drawable_7f080526 = 2131232038;
  public static int drawable_7f080527 = 2131232039;
  public static int drawable_7f080528 = 2131232040;
  public static int drawable_7f080529 = 2131232041;
  public static int drawable_7f08052a = 2131232042;
  public static int drawable_7f08052b = 2131232043;
  public static int drawable_7f08052c = 2131232044;
  public static int drawable_7f08052d = 2131232045;

  public static int drawable_7f08052e = 2131232046;
  public static int drawable_7f08052f = 2131232047;
  public static int drawable_7f080530 = 2131232048;
  public static int drawable_7f080531 = 2131232049;
  public static int drawable_7f080532 = 2131232050;
  public static int drawable_7f080533 = 2131232051;
}
