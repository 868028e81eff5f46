/*
 * Drives a two-level expandable list. LevelFirstProvider draws FirstNode items and
 * LevelSecondProvider draws SecondNode items. getItemType maps each node to the item type number
 * that selects its provider.
 */
package rjw.net.cnpoetry.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import rjw.net.cnpoetry.adapter.expand.FirstNode;
import rjw.net.cnpoetry.adapter.expand.LevelFirstProvider;
import rjw.net.cnpoetry.adapter.expand.LevelSecondProvider;
import rjw.net.cnpoetry.adapter.expand.SecondNode;

public class LevelExplanationAdapter extends BaseNodeAdapter {

    /**
     * Payload value for partial updates when a node expands or collapses; nothing in this class
     * reads it.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public LevelExplanationAdapter() {
        super();
        // levelFirstProvider is already set here, because field initializers run after super() and
        // before the rest of the constructor body.
        addNodeProvider(levelFirstProvider);
        // The second provider is created here rather than at its declaration, and kept so callers
        // can reach it through getLevelSecondProvider.
        levelSecondProvider = new LevelSecondProvider();
        addNodeProvider(levelSecondProvider);
    }

    private final LevelFirstProvider levelFirstProvider = new LevelFirstProvider();
    private final LevelSecondProvider levelSecondProvider;

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else {
            if (node instanceof SecondNode) {
                return 2;
            }
        }
        return -1;

    }

    public LevelSecondProvider getLevelSecondProvider() {
        return levelSecondProvider;
    }

}
