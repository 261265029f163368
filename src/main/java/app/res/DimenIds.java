/*
 * Holds dimension ids as public static ints whose field names end with the hexadecimal spelling of
 * their own values, so dimen_7f0704e1 holds 0x7f0704e1, which is 2131166433 in decimal.
 */
package app.res;

/**
 * The class is abstract and has no methods, so it is not instantiated directly and serves only as
 * a holder for the fields.
 */
public abstract class DimenIds {
  /**
   * Values ascend in source order from 0x7f0704e1 to 0x7f07053e, but neighbouring fields often
   * differ by more than one (0x7f0704e4 is 3 above this one), so an id cannot be computed from its
   * neighbour.
   */
  public static int dimen_7f0704e1 = 2131166433;
  public static int dimen_7f0704e4 = 2131166436;
  public static int dimen_7f0704e5 = 2131166437;
  public static int dimen_7f0704e6 = 2131166438;
  public static int dimen_7f0704e7 = 2131166439;
  public static int dimen_7f0704ec = 2131166444;
  public static int dimen_7f0704ed = 2131166445;
  public static int dimen_7f0704ee = 2131166446;
  public static int dimen_7f0704ef = 2131166447;
  public static int dimen_7f0704f0 = 2131166448;
  public static int dimen_7f0704f5 = 2131166453;
  public static int dimen_7f0704f7 = 2131166455;
  public static int dimen_7f0704f9 = 2131166457;
  public static int dimen_7f0704fa = 2131166458;
  /**
   * The low bytes roll past 0x4ff here: dimen_7f070502 = 2131166466 is 8 more than dimen_7f0704fa
   * = 2131166458.
   */
  public static int dimen_7f070502 = 2131166466;
  public static int dimen_7f070503 = 2131166467;
  public static int dimen_7f070504 = 2131166468;
  public static int dimen_7f070507 = 2131166471;
  public static int dimen_7f07050b = 2131166475;
  public static int dimen_7f07050c = 2131166476;
  public static int dimen_7f07050e = 2131166478;
  public static int dimen_7f070510 = 2131166480;
  public static int dimen_7f070511 = 2131166481;
  public static int dimen_7f070517 = 2131166487;
  public static int dimen_7f070518 = 2131166488;
  public static int dimen_7f07051a = 2131166490;
  public static int dimen_7f07051c = 2131166492;
  public static int dimen_7f07051d = 2131166493;
  public static int dimen_7f070523 = 2131166499;
  public static int dimen_7f070528 = 2131166504;
  public static int dimen_7f07052b = 2131166507;
  public static int dimen_7f07052c = 2131166508;
  public static int dimen_7f07052e = 2131166510;
  public static int dimen_7f070539 = 2131166521;
  public static int dimen_7f07053b = 2131166523;
  public static int dimen_7f07053d = 2131166525;
  public static int dimen_7f07053e = 2131166526;
}
