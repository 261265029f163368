/*
 * Holds hard-coded int values as public static fields of an abstract class that declares no
 * instance members. Each letter has a base field and fields suffixed 0 and 1, and lower letters A
 * through K also have a field suffixed 2. The seven groups (lower base, upper base, lower 0, upper
 * 0, lower 1, upper 1 and lower 2) occupy ascending ranges that do not overlap, so no two fields
 * share a value. No field is final, so none is a compile-time constant: readers get the current
 * value at run time, and any code may reassign it.
 */
package app.ui;

public abstract class StringIds {
    /**
     * Upper base values run from 2131100684 here to 2131100711 at Z but skip 2131100699 and
     * 2131100701, so a letter's value cannot be found as A plus its position: A + 15 gives
     * 2131100699, which no field holds, while P is 2131100700.
     */
    public static int resUpperA = 2131100684;
    /**
     * Upper 0 values are consecutive from 2131100742 to 2131100767, yet the step from a base field
     * to its 0 field varies: A0 minus A is 58, while P0 minus P is 57 (2131100757 - 2131100700).
     */
    public static int resUpperA0 = 2131100742;
    /**
     * Upper 1 values are consecutive from 2131100794 to 2131100819, so each sits exactly 52 above
     * its 0 field, as in 2131100794 - 2131100742.
     */
    public static int resUpperA1 = 2131100794;
    public static int resUpperB = 2131100685;
    public static int resUpperB0 = 2131100743;
    public static int resUpperB1 = 2131100795;
    public static int resUpperC = 2131100686;
    public static int resUpperC0 = 2131100744;
    public static int resUpperC1 = 2131100796;
    public static int resUpperD = 2131100687;
    public static int resUpperD0 = 2131100745;
    public static int resUpperD1 = 2131100797;
    public static int resUpperE = 2131100688;
    public static int resUpperE0 = 2131100746;
    public static int resUpperE1 = 2131100798;
    public static int resUpperF = 2131100689;
    public static int resUpperF0 = 2131100747;
    public static int resUpperF1 = 2131100799;
    public static int resUpperG = 2131100690;
    public static int resUpperG0 = 2131100748;
    public static int resUpperG1 = 2131100800;
    public static int resUpperH = 2131100691;
    public static int resUpperH0 = 2131100749;
    public static int resUpperH1 = 2131100801;
    public static int resUpperI = 2131100692;
    public static int resUpperI0 = 2131100750;
    public static int resUpperI1 = 2131100802;
    public static int resUpperJ = 2131100693;
    public static int resUpperJ0 = 2131100751;
    public static int resUpperJ1 = 2131100803;
    public static int resUpperK = 2131100694;
    public static int resUpperK0 = 2131100752;
    public static int resUpperK1 = 2131100804;
    public static int resUpperL = 2131100695;
    public static int resUpperL0 = 2131100753;
    public static int resUpperL1 = 2131100805;
    public static int resUpperM = 2131100696;
    public static int resUpperM0 = 2131100754;
    public static int resUpperM1 = 2131100806;
    public static int resUpperN = 2131100697;
    public static int resUpperN0 = 2131100755;
    public static int resUpperN1 = 2131100807;
    public static int resUpperO = 2131100698;
    public static int resUpperO0 = 2131100756;
    public static int resUpperO1 = 2131100808;
    /**
     * P sits two above O and Q two above P; from R through Z the values are consecutive again,
     * ending at 2131100711.
     */
    public static int resUpperP = 2131100700;
    public static int resUpperP0 = 2131100757;
    public static int resUpperP1 = 2131100809;
    public static int resUpperQ = 2131100702;
    public static int resUpperQ0 = 2131100758;
    public static int resUpperQ1 = 2131100810;
    public static int resUpperR = 2131100703;
    public static int resUpperR0 = 2131100759;
    public static int resUpperR1 = 2131100811;
    public static int resUpperS = 2131100704;
    public static int resUpperS0 = 2131100760;
    public static int resUpperS1 = 2131100812;
    public static int resUpperT = 2131100705;
    public static int resUpperT0 = 2131100761;
    public static int resUpperT1 = 2131100813;
    public static int resUpperU = 2131100706;
    public static int resUpperU0 = 2131100762;
    public static int resUpperU1 = 2131100814;
    public static int resUpperV = 2131100707;
    public static int resUpperV0 = 2131100763;
    public static int resUpperV1 = 2131100815;
    public static int resUpperW = 2131100708;
    public static int resUpperW0 = 2131100764;
    public static int resUpperW1 = 2131100816;
    public static int resUpperX = 2131100709;
    public static int resUpperX0 = 2131100765;
    public static int resUpperX1 = 2131100817;
    public static int resUpperY = 2131100710;
    public static int resUpperY0 = 2131100766;
    public static int resUpperY1 = 2131100818;
    public static int resUpperZ = 2131100711;
    public static int resUpperZ0 = 2131100767;
    public static int resUpperZ1 = 2131100819;
    /**
     * Lower base values start at 2131100657, below every other field here, and end at 2131100683
     * for Z, one below resUpperA; only 2131100669, between L and M, is skipped.
     */
    public static int resLowerA = 2131100657;
    /**
     * Lower 0 values run from 2131100712 to 2131100741 and skip 2131100722, 2131100725, 2131100732
     * and 2131100733, the gaps after J0, L0 and R0.
     */
    public static int resLowerA0 = 2131100712;
    /**
     * Lower 1 values are consecutive from 2131100768, one above resUpperZ0, to 2131100793, one
     * below resUpperA1.
     */
    public static int resLowerA1 = 2131100768;
    /**
     * Only A through K have a 2 field; their eleven consecutive values, 2131100820 to 2131100830,
     * are the highest in the class, so a per-letter lookup of this suffix has no entry from L on.
     */
    public static int resLowerA2 = 2131100820;
    public static int resLowerB = 2131100658;
    public static int resLowerB0 = 2131100713;
    public static int resLowerB1 = 2131100769;
    public static int resLowerB2 = 2131100821;
    public static int resLowerC = 2131100659;
    public static int resLowerC0 = 2131100714;
    public static int resLowerC1 = 2131100770;
    public static int resLowerC2 = 2131100822;
    public static int resLowerD = 2131100660;
    public static int resLowerD0 = 2131100715;
    public static int resLowerD1 = 2131100771;
    public static int resLowerD2 = 2131100823;
    public static int resLowerE = 2131100661;
    public static int resLowerE0 = 2131100716;
    public static int resLowerE1 = 2131100772;
    public static int resLowerE2 = 2131100824;
    public static int resLowerF = 2131100662;
    public static int resLowerF0 = 2131100717;
    public static int resLowerF1 = 2131100773;
    public static int resLowerF2 = 2131100825;
    public static int resLowerG = 2131100663;
    public static int resLowerG0 = 2131100718;
    public static int resLowerG1 = 2131100774;
    public static int resLowerG2 = 2131100826;
    public static int resLowerH = 2131100664;
    public static int resLowerH0 = 2131100719;
    public static int resLowerH1 = 2131100775;
    public static int resLowerH2 = 2131100827;
    public static int resLowerI = 2131100665;
    public static int resLowerI0 = 2131100720;
    public static int resLowerI1 = 2131100776;
    public static int resLowerI2 = 2131100828;
    public static int resLowerJ = 2131100666;
    public static int resLowerJ0 = 2131100721;
    public static int resLowerJ1 = 2131100777;
    public static int resLowerJ2 = 2131100829;
    public static int resLowerK = 2131100667;
    public static int resLowerK0 = 2131100723;
    public static int resLowerK1 = 2131100778;
    public static int resLowerK2 = 2131100830;
    /**
     * From L on, lower letters have only base, 0 and 1 fields, the same three suffixes as the
     * upper letters.
     */
    public static int resLowerL = 2131100668;
    public static int resLowerL0 = 2131100724;
    public static int resLowerL1 = 2131100779;
    public static int resLowerM = 2131100670;
    public static int resLowerM0 = 2131100726;
    public static int resLowerM1 = 2131100780;
    public static int resLowerN = 2131100671;
    public static int resLowerN0 = 2131100727;
    public static int resLowerN1 = 2131100781;
    public static int resLowerO = 2131100672;
    public static int resLowerO0 = 2131100728;
    public static int resLowerO1 = 2131100782;
    public static int resLowerP = 2131100673;
    public static int resLowerP0 = 2131100729;
    public static int resLowerP1 = 2131100783;
    public static int resLowerQ = 2131100674;
    public static int resLowerQ0 = 2131100730;
    public static int resLowerQ1 = 2131100784;
    public static int resLowerR = 2131100675;
    public static int resLowerR0 = 2131100731;
    public static int resLowerR1 = 2131100785;
    public static int resLowerS = 2131100676;
    public static int resLowerS0 = 2131100734;
    public static int resLowerS1 = 2131100786;
    public static int resLowerT = 2131100677;
    public static int resLowerT0 = 2131100735;
    public static int resLowerT1 = 2131100787;
    public static int resLowerU = 2131100678;
    public static int resLowerU0 = 2131100736;
    public static int resLowerU1 = 2131100788;
    public static int resLowerV = 2131100679;
    public static int resLowerV0 = 2131100737;
    public static int resLowerV1 = 2131100789;
    public static int resLowerW = 2131100680;
    public static int resLowerW0 = 2131100738;
    public static int resLowerW1 = 2131100790;
    public static int resLowerX = 2131100681;
    public static int resLowerX0 = 2131100739;
    public static int resLowerX1 = 2131100791;
    public static int resLowerY = 2131100682;
    public static int resLowerY0 = 2131100740;
    public static int resLowerY1 = 2131100792;
    /**
     * Z closes the lower base group at 2131100683, and Z0 and Z1 likewise close their groups at
     * 2131100741 and 2131100793.
     */
    public static int resLowerZ = 2131100683;
    public static int resLowerZ0 = 2131100741;
    public static int resLowerZ1 = 2131100793;
}
