/*
 * Integer ids for four styles. QDTextAppearanceListItemSmall and QDTopBar come before
 * QDtextAppearanceListItem because ASCII puts uppercase before lowercase, and their ids follow
 * that order, 2131820886 to 2131820888.
 */
package space.calnonex.zeus;

public final class R$style {
    public static final int AppTheme = 2131820558;
    public static final int QDTextAppearanceListItemSmall = 2131820886;
    public static final int QDTopBar = 2131820887;
    public static final int QDtextAppearanceListItem = 2131820888;

    private R$style() {
    }
}
