// Stand-in for MagicIndicator's IPagerIndicator (not served by Maven Central), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits inside the navigator, in title order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
