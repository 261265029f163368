/*
 * Holds view ids as public static ints, each field named after the hexadecimal form of its value;
 * view_7f0a0251 holds 0x7f0a0251, which is 2131362385. The fields are only partly in value order:
 * two blocks below are placed out of sequence, and one block interleaves two ranges. Look up an id
 * by its name, never by where it sits in the class.
 */
package app.res;

/**
 * Abstract with no methods, so the class only groups these fields; because they are not final,
 * they are not constant expressions and any code can reassign them.
 */
public abstract class ViewIds {
  /**
   * The two lowest ids, 2131362385 and 2131362386, sit far below the rest, which start at
   * 2131362889, a gap of 503.
   */
  public static int view_7f0a0251 = 2131362385;
  public static int view_7f0a0252 = 2131362386;
  /**
   * From here to view_7f0a045b the nineteen ids are consecutive, 2131362889 through 2131362907,
   * each one more than the field above.
   */
  public static int view_7f0a0449 = 2131362889;
  public static int view_7f0a044a = 2131362890;
  public static int view_7f0a044b = 2131362891;
  public static int view_7f0a044c = 2131362892;
  public static int view_7f0a044d = 2131362893;
  public static int view_7f0a044e = 2131362894;
  public static int view_7f0a044f = 2131362895;
  public static int view_7f0a0450 = 2131362896;
  public static int view_7f0a0451 = 2131362897;
  public static int view_7f0a0452 = 2131362898;
  public static int view_7f0a0453 = 2131362899;
  public static int view_7f0a0454 = 2131362900;
  public static int view_7f0a0455 = 2131362901;
  public static int view_7f0a0456 = 2131362902;
  public static int view_7f0a0457 = 2131362903;
  public static int view_7f0a0458 = 2131362904;
  public static int view_7f0a0459 = 2131362905;
  public static int view_7f0a045a = 2131362906;
  public static int view_7f0a045b = 2131362907;

  /**
   * The consecutive run continues: 0x7f0a045c follows 0x7f0a045b, up to 0x7f0a0460 = 2131362912.
   */
  public static int view_7f0a045c = 2131362908;
  public static int view_7f0a045d = 2131362909;
  public static int view_7f0a045e = 2131362910;
  public static int view_7f0a045f = 2131362911;
  public static int view_7f0a0460 = 2131362912;

  /**
   * The run skips 0x7f0a0464, so view_7f0a0465 is two above view_7f0a0463 (2131362917 versus
   * 2131362915).
   */
  public static int view_7f0a0461 = 2131362913;
  public static int view_7f0a0462 = 2131362914;
  public static int view_7f0a0463 = 2131362915;
  public static int view_7f0a0465 = 2131362917;
  public static int view_7f0a0466 = 2131362918;
  public static int view_7f0a0467 = 2131362919;
  public static int view_7f0a0468 = 2131362920;
  public static int view_7f0a0469 = 2131362921;
  public static int view_7f0a046a = 2131362922;
  public static int view_7f0a046b = 2131362923;
  public static int view_7f0a046c = 2131362924;
  public static int view_7f0a046d = 2131362925;
  public static int view_7f0a046e = 2131362926;

  /**
   * This block skips twice: after 0x7f0a0473 the next field is 0x7f0a0475, and after 0x7f0a0479 it
   * is 0x7f0a047b.
   */
  public static int view_7f0a046f = 2131362927;
  public static int view_7f0a0470 = 2131362928;
  public static int view_7f0a0471 = 2131362929;
  public static int view_7f0a0472 = 2131362930;
  public static int view_7f0a0473 = 2131362931;
  public static int view_7f0a0475 = 2131362933;
  public static int view_7f0a0476 = 2131362934;
  public static int view_7f0a0477 = 2131362935;
  public static int view_7f0a0478 = 2131362936;
  public static int view_7f0a0479 = 2131362937;
  public static int view_7f0a047b = 2131362939;
  public static int view_7f0a047c = 2131362940;
  public static int view_7f0a047d = 2131362941;

  /**
   * Source order breaks here: this block jumps ahead to 0x7f0a049c = 2131362972, while the ids
   * from 0x7f0a047e to 0x7f0a049b come further down.
   */
  public static int view_7f0a049c = 2131362972;
  public static int view_7f0a049d = 2131362973;
  public static int view_7f0a049e = 2131362974;
  public static int view_7f0a049f = 2131362975;
  /**
   * Steps larger than one occur within this block, e.g. 3 from 0x49f to 0x4a2, 2 from 0x4a2 to
   * 0x4a4, and 4 from 0x4b5 to 0x4b9.
   */
  public static int view_7f0a04a2 = 2131362978;
  public static int view_7f0a04a4 = 2131362980;
  public static int view_7f0a04a5 = 2131362981;
  public static int view_7f0a04a6 = 2131362982;
  public static int view_7f0a04a7 = 2131362983;
  public static int view_7f0a04a8 = 2131362984;
  public static int view_7f0a04aa = 2131362986;
  public static int view_7f0a04ab = 2131362987;
  public static int view_7f0a04ac = 2131362988;
  public static int view_7f0a04ad = 2131362989;
  public static int view_7f0a04ae = 2131362990;
  public static int view_7f0a04af = 2131362991;
  public static int view_7f0a04b0 = 2131362992;
  public static int view_7f0a04b1 = 2131362993;
  public static int view_7f0a04b2 = 2131362994;
  public static int view_7f0a04b3 = 2131362995;
  public static int view_7f0a04b4 = 2131362996;
  public static int view_7f0a04b5 = 2131362997;
  public static int view_7f0a04b9 = 2131363001;
  public static int view_7f0a04ba = 2131363002;
  public static int view_7f0a04bb = 2131363003;
  public static int view_7f0a04bc = 2131363004;

  /**
   * From here to view_7f0a04d2 the fields alternate between two ascending sequences, one from
   * 0x7f0a047e (2131362942) and one from 0x7f0a04bd (2131363005), so each sequence continues on
   * every other field.
   */
  public static int view_7f0a047e = 2131362942;
  public static int view_7f0a04bd = 2131363005;

  public static int view_7f0a047f = 2131362943;
  public static int view_7f0a04be = 2131363006;
  public static int view_7f0a0480 = 2131362944;
  public static int view_7f0a04bf = 2131363007;
  public static int view_7f0a0481 = 2131362945;
  public static int view_7f0a04c0 = 2131363008;
  public static int view_7f0a0482 = 2131362946;
  /**
   * The upper sequence skips from 0x7f0a04c0 to 0x7f0a04c3 here, so paired fields do not keep a
   * fixed offset: 0x47e pairs with 0x4bd, 63 apart, but 0x482 pairs with 0x4c3, 65 apart.
   */
  public static int view_7f0a04c3 = 2131363011;
  public static int view_7f0a0483 = 2131362947;
  public static int view_7f0a04c4 = 2131363012;
  public static int view_7f0a0484 = 2131362948;
  public static int view_7f0a04c5 = 2131363013;

  public static int view_7f0a0485 = 2131362949;
  public static int view_7f0a04c6 = 2131363014;
  /**
   * The lower sequence skips 0x486 here, and later 0x48c and 0x48f, while the upper one stays
   * consecutive from 0x4c3 to 0x4d2.
   */
  public static int view_7f0a0487 = 2131362951;
  public static int view_7f0a04c7 = 2131363015;
  public static int view_7f0a0488 = 2131362952;
  public static int view_7f0a04c8 = 2131363016;
  public static int view_7f0a0489 = 2131362953;
  public static int view_7f0a04c9 = 2131363017;
  public static int view_7f0a048a = 2131362954;
  public static int view_7f0a04ca = 2131363018;
  public static int view_7f0a048b = 2131362955;
  public static int view_7f0a04cb = 2131363019;
  public static int view_7f0a048d = 2131362957;
  public static int view_7f0a04cc = 2131363020;
  public static int view_7f0a048e = 2131362958;
  public static int view_7f0a04cd = 2131363021;

  public static int view_7f0a0490 = 2131362960;
  public static int view_7f0a04ce = 2131363022;

  public static int view_7f0a0491 = 2131362961;
  public static int view_7f0a04cf = 2131363023;
  public static int view_7f0a0492 = 2131362962;
  public static int view_7f0a04d0 = 2131363024;

  public static int view_7f0a0493 = 2131362963;
  public static int view_7f0a04d1 = 2131363025;
  public static int view_7f0a0494 = 2131362964;
  public static int view_7f0a04d2 = 2131363026;

  /**
   * The last six ids, 0x7f0a0496 to 0x7f0a049b (2131362966 to 2131362971), are consecutive and end
   * just below 0x7f0a049c, where the out-of-order block above begins.
   */
  public static int view_7f0a0496 = 2131362966;
  public static int view_7f0a0497 = 2131362967;
  public static int view_7f0a0498 = 2131362968;
  public static int view_7f0a0499 = 2131362969;
  public static int view_7f0a049a = 2131362970;
  public static int view_7f0a049b = 2131362971;
}
