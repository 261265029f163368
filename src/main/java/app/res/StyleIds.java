/*
 * Holds style ids, each field named by the hexadecimal form of its value, e.g. style_7f1304e9 is
 * 0x7f1304e9 = 2131952873; the fields are listed in ascending value order.
 */
package app.res;

public abstract class StyleIds {
  /**
   * Spacing is uneven, with gaps of 3 (0x4e9 to 0x4ec) and 14 (0x4f4 to 0x502), so the next
   * style's id cannot be derived from this one.
   */
  public static int style_7f1304e9 = 2131952873;
  public static int style_7f1304ec = 2131952876;

  public static int style_7f1304ef = 2131952879;
  public static int style_7f1304f0 = 2131952880;

  public static int style_7f1304f1 = 2131952881;
  public static int style_7f1304f3 = 2131952883;
  public static int style_7f1304f4 = 2131952884;
  /**
   * A run of nine consecutive ids starts here, 2131952898 through 2131952906.
   */
  public static int style_7f130502 = 2131952898;
  public static int style_7f130503 = 2131952899;
  public static int style_7f130504 = 2131952900;
  public static int style_7f130505 = 2131952901;
  public static int style_7f130506 = 2131952902;
  public static int style_7f130507 = 2131952903;
  public static int style_7f130508 = 2131952904;
  public static int style_7f130509 = 2131952905;
  public static int style_7f13050a = 2131952906;
  /**
   * Five more consecutive ids, 2131952908 to 2131952912, then the spacing widens again.
   */
  public static int style_7f13050c = 2131952908;
  public static int style_7f13050d = 2131952909;
  public static int style_7f13050e = 2131952910;
  public static int style_7f13050f = 2131952911;
  public static int style_7f130510 = 2131952912;
  public static int style_7f130514 = 2131952916;
  public static int style_7f130519 = 2131952921;
  public static int style_7f13051a = 2131952922;
  public static int style_7f13051d = 2131952925;
  public static int style_7f13051e = 2131952926;
  public static int style_7f130524 = 2131952932;
  public static int style_7f130525 = 2131952933;
  public static int style_7f130526 = 2131952934;
  public static int style_7f130528 = 2131952936;
  public static int style_7f13052a = 2131952938;
}
