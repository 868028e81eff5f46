/*
 * Leaf node of the level tree wrapping one child record.
 */
package rjw.net.cnpoetry.adapter.expand;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import rjw.net.cnpoetry.bean.LevelExplanationBean;

public class SecondNode extends BaseExpandNode {
    private LevelExplanationBean.DataDTO.ListDTO.SonDTO listDTO;

    /**
     * Starts collapsed like the group nodes, though it has nothing to expand.
     */
    public SecondNode(LevelExplanationBean.DataDTO.ListDTO.SonDTO listDTO) {
        this.listDTO = listDTO;
        setExpanded(false);
    }


    public LevelExplanationBean.DataDTO.ListDTO.SonDTO getListDTO() {
        return listDTO;
    }

    /**
     * Returning null marks this row as having no children to show.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
