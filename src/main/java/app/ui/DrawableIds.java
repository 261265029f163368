/*
 * Gathers twenty-eight hard-coded int values as public static fields of an abstract class with no
 * instance members. No field is final, so none is a compile-time constant: other classes read the
 * current value at run time, and any code may reassign it.
 */
package app.ui;

public abstract class DrawableIds {
    /**
     * Only A and B exist as upper fields, and both lie above every lower field, whose values
     * ascend from 2131231894 at A to 2131231959 at Z.
     */
    public static int iconUpperA = 2131231978;
    public static int iconUpperB = 2131231980;
    public static int iconLowerA = 2131231894;
    public static int iconLowerB = 2131231895;
    public static int iconLowerC = 2131231896;
    public static int iconLowerD = 2131231904;
    public static int iconLowerE = 2131231906;
    public static int iconLowerF = 2131231910;
    public static int iconLowerG = 2131231917;
    public static int iconLowerH = 2131231918;
    public static int iconLowerI = 2131231920;
    public static int iconLowerJ = 2131231924;
    public static int iconLowerK = 2131231926;
    public static int iconLowerL = 2131231928;
    public static int iconLowerM = 2131231929;
    public static int iconLowerN = 2131231934;
    public static int iconLowerO = 2131231935;
    public static int iconLowerP = 2131231947;
    public static int iconLowerQ = 2131231948;
    public static int iconLowerR = 2131231949;
    public static int iconLowerS = 2131231950;
    public static int iconLowerT = 2131231951;
    public static int iconLowerU = 2131231952;
    public static int iconLowerV = 2131231953;
    public static int iconLowerW = 2131231955;
    public static int iconLowerX = 2131231956;
    public static int iconLowerY = 2131231957;
    public static int iconLowerZ = 2131231959;
}
