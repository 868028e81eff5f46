/*
 * Tree node for one expandable group row, pairing a group record with the child nodes that the
 * node adapter inserts below it when expanded and removes when collapsed.
 */
package rjw.net.cnpoetry.adapter.expand;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import rjw.net.cnpoetry.bean.LevelExplanationBean;

public class FirstNode extends BaseExpandNode {
    private LevelExplanationBean.DataDTO.ListDTO listDTO;
    private List<BaseNode> childNode;

    /**
     * Groups start collapsed, so only the group row shows until it is tapped; childNode may be
     * replaced later through setChildNode.
     */
    public FirstNode(List<BaseNode> childNode, LevelExplanationBean.DataDTO.ListDTO listDTO) {
        this.listDTO = listDTO;
        this.childNode = childNode;
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public LevelExplanationBean.DataDTO.ListDTO getListDTO() {
        return listDTO;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setListDTO(LevelExplanationBean.DataDTO.ListDTO listDTO) {
        this.listDTO = listDTO;
    }
}
