/*
 * Mixes two kinds of public static, non-final int fields. The first eighteen copy fields of the
 * imported UI library's R.string class when StyleIds is initialized, so they hold string resource
 * identifiers whatever the class name says, and each keeps its source field's name. The rest are
 * hard-coded literals: upper letters A to U and every lower letter have a base and a 0 field,
 * while upper V to Z have only a base field. The four literal groups (lower base, upper base,
 * lower 0 and upper 0) occupy ascending ranges that do not overlap.
 */
package app.ui;

public abstract class StyleIds {
    /**
     * The value is copied once, at class initialization; assigning this field afterwards leaves
     * R.string.backContentDescription unchanged, and the same holds for every library-backed field
     * below.
     */
    public static int backContentDescription = com.salesforce.android.smi.ui.R.string.backContentDescription;
    public static int dorveNoTitle = com.salesforce.android.smi.ui.R.string.dorveNoTitle;
    public static int transcriptTitle = com.salesforce.android.smi.ui.R.string.transcriptTitle;
    public static int transcriptDialogTitle = com.salesforce.android.smi.ui.R.string.transcriptDialogTitle;
    public static int transcriptDialogMessage = com.salesforce.android.smi.ui.R.string.transcriptDialogMessage;
    public static int transcriptDialogConfirm = com.salesforce.android.smi.ui.R.string.transcriptDialogConfirm;
    public static int transcriptDialogDismiss = com.salesforce.android.smi.ui.R.string.transcriptDialogDismiss;
    public static int storagePermissionDenied = com.salesforce.android.smi.ui.R.string.storagePermissionDenied;
    public static int transcriptSaved = com.salesforce.android.smi.ui.R.string.transcriptSaved;
    public static int shareTranscript = com.salesforce.android.smi.ui.R.string.shareTranscript;
    public static int transcriptUnavailable = com.salesforce.android.smi.ui.R.string.transcriptUnavailable;
    public static int dismissText = com.salesforce.android.smi.ui.R.string.dismissText;
    public static int confirmText = com.salesforce.android.smi.ui.R.string.confirmText;
    public static int attachmentViewer = com.salesforce.android.smi.ui.R.string.attachmentViewer;
    public static int backButtonLabel = com.salesforce.android.smi.ui.R.string.backButtonLabel;
    public static int nextButtonLabel = com.salesforce.android.smi.ui.R.string.nextButtonLabel;
    public static int submitButtonLabel = com.salesforce.android.smi.ui.R.string.submitButtonLabel;
    /**
     * Last library-backed field; every field after it is a literal, so no value below follows the
     * library's R class.
     */
    public static int requiredLabelFormat = com.salesforce.android.smi.ui.R.string.requiredLabelFormat;
    /**
     * Upper base values run from 2131952720 to 2131952751 with gaps, for example D is 2131952723
     * and E is 2131952726, so a letter's value cannot be derived from A by adding its position.
     */
    public static int styleUpperA = 2131952720;
    /**
     * Upper 0 values run from 2131952795 to 2131952817, and the step from a base field to its 0
     * field varies: A0 minus A is 75, while U0 minus U is 73 (2131952817 - 2131952744).
     */
    public static int styleUpperA0 = 2131952795;
    public static int styleUpperB = 2131952721;
    public static int styleUpperB0 = 2131952796;
    public static int styleUpperC = 2131952722;
    public static int styleUpperC0 = 2131952797;
    public static int styleUpperD = 2131952723;
    public static int styleUpperD0 = 2131952798;
    public static int styleUpperE = 2131952726;
    public static int styleUpperE0 = 2131952799;
    public static int styleUpperF = 2131952727;
    public static int styleUpperF0 = 2131952800;
    public static int styleUpperG = 2131952728;
    public static int styleUpperG0 = 2131952801;
    public static int styleUpperH = 2131952729;
    public static int styleUpperH0 = 2131952803;
    public static int styleUpperI = 2131952730;
    public static int styleUpperI0 = 2131952804;
    public static int styleUpperJ = 2131952731;
    public static int styleUpperJ0 = 2131952805;
    public static int styleUpperK = 2131952732;
    public static int styleUpperK0 = 2131952806;
    public static int styleUpperL = 2131952733;
    public static int styleUpperL0 = 2131952807;
    public static int styleUpperM = 2131952734;
    public static int styleUpperM0 = 2131952808;
    public static int styleUpperN = 2131952735;
    public static int styleUpperN0 = 2131952809;
    public static int styleUpperO = 2131952737;
    public static int styleUpperO0 = 2131952810;
    public static int styleUpperP = 2131952738;
    public static int styleUpperP0 = 2131952811;
    public static int styleUpperQ = 2131952739;
    public static int styleUpperQ0 = 2131952812;
    public static int styleUpperR = 2131952740;
    public static int styleUpperR0 = 2131952813;
    public static int styleUpperS = 2131952741;
    public static int styleUpperS0 = 2131952814;
    public static int styleUpperT = 2131952742;
    public static int styleUpperT0 = 2131952815;
    public static int styleUpperU = 2131952744;
    public static int styleUpperU0 = 2131952817;
    /**
     * V through Z have no 0 field, so the upper 0 group has twenty-one entries against twenty-six
     * upper base entries.
     */
    public static int styleUpperV = 2131952746;
    public static int styleUpperW = 2131952748;
    public static int styleUpperX = 2131952749;
    public static int styleUpperY = 2131952750;
    public static int styleUpperZ = 2131952751;
    /**
     * Lower base values start at 2131952674, the lowest literal here, and end at 2131952718 for Z,
     * two below styleUpperA.
     */
    public static int styleLowerA = 2131952674;
    /**
     * Lower 0 values lie from 2131952757 to 2131952793, above every upper base value and below
     * every upper 0 value; A0 minus A is 83.
     */
    public static int styleLowerA0 = 2131952757;
    public static int styleLowerB = 2131952675;
    public static int styleLowerB0 = 2131952759;
    public static int styleLowerC = 2131952677;
    public static int styleLowerC0 = 2131952761;
    public static int styleLowerD = 2131952678;
    public static int styleLowerD0 = 2131952763;
    public static int styleLowerE = 2131952679;
    public static int styleLowerE0 = 2131952766;
    public static int styleLowerF = 2131952681;
    public static int styleLowerF0 = 2131952768;
    /**
     * The step from G to H, 2131952685 to 2131952691, is six, the widest between neighbouring
     * lower base letters.
     */
    public static int styleLowerG = 2131952685;
    public static int styleLowerG0 = 2131952770;
    public static int styleLowerH = 2131952691;
    public static int styleLowerH0 = 2131952771;
    public static int styleLowerI = 2131952692;
    public static int styleLowerI0 = 2131952772;
    public static int styleLowerJ = 2131952693;
    public static int styleLowerJ0 = 2131952773;
    public static int styleLowerK = 2131952694;
    public static int styleLowerK0 = 2131952774;
    public static int styleLowerL = 2131952696;
    public static int styleLowerL0 = 2131952776;
    public static int styleLowerM = 2131952697;
    public static int styleLowerM0 = 2131952778;
    public static int styleLowerN = 2131952701;
    public static int styleLowerN0 = 2131952779;
    public static int styleLowerO = 2131952702;
    public static int styleLowerO0 = 2131952781;
    public static int styleLowerP = 2131952704;
    public static int styleLowerP0 = 2131952782;
    public static int styleLowerQ = 2131952706;
    public static int styleLowerQ0 = 2131952783;
    public static int styleLowerR = 2131952707;
    public static int styleLowerR0 = 2131952784;
    public static int styleLowerS = 2131952708;
    public static int styleLowerS0 = 2131952785;
    public static int styleLowerT = 2131952709;
    public static int styleLowerT0 = 2131952786;
    public static int styleLowerU = 2131952712;
    public static int styleLowerU0 = 2131952787;
    public static int styleLowerV = 2131952713;
    public static int styleLowerV0 = 2131952789;
    public static int styleLowerW = 2131952714;
    public static int styleLowerW0 = 2131952790;
    public static int styleLowerX = 2131952715;
    public static int styleLowerX0 = 2131952791;
    public static int styleLowerY = 2131952716;
    public static int styleLowerY0 = 2131952792;
    /**
     * Z ends the lower base group; its 0 field, 2131952793, is two below styleUpperA0, the gap
     * between the lower 0 and upper 0 groups.
     */
    public static int styleLowerZ = 2131952718;
    public static int styleLowerZ0 = 2131952793;
}
