// Stand-in for MagicIndicator's IMeasurablePagerTitleView (not served by Maven Central), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that can tell where its content (e.g. its text) sits, relative to its own left/top. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
