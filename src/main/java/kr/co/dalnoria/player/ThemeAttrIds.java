/*
 * Gathers twenty-one theme attribute ids into one array, so an element's index stands for its
 * attribute; for example, index 0 is appTheme and index 20 is widgetBackground.
 */
package kr.co.dalnoria.player;

public final class ThemeAttrIds {

    public static final int[] ATTRS = {R.attr.appTheme, R.attr.bgColor, R.attr.borderColor, R.attr.coordBackground, R.attr.enabledColor, R.attr.errorImage, R.attr.globalSubtitle, R.attr.globalTextColor, R.attr.globalWindowBackground, R.attr.iconTint, R.attr.itemTextColor, R.attr.listBackground, R.attr.listItemBackground, R.attr.listItemImage, R.attr.logo, R.attr.nestedWidgetBackground, R.attr.playbackSpeedBackground, R.attr.playbackSpeedBorder, R.attr.playbackSpeedTextColor, R.attr.subMenuBackground, R.attr.widgetBackground};
}
