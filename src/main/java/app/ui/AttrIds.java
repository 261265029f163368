/*
 * Three hard-coded, reassignable public static int fields in an abstract class.
 */
package app.ui;

public abstract class AttrIds {
    public static int attrFirst = 2130772055;
    public static int attrSecond = 2130772057;
    public static int attrThird = 2130772058;
}
