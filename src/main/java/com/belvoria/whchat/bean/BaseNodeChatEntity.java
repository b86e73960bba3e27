/*
 * Non-expandable tree node holding a settable child list; getChildNode returns null until
 * setChildNode assigns one.
 */
package com.belvoria.whchat.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class BaseNodeChatEntity extends BaseNode {
    private List<BaseNode> baseNodeList;

    @Override
    public List<BaseNode> getChildNode() {
        return baseNodeList;
    }

    public void setChildNode(List<BaseNode> baseNodeList) {
        this.baseNodeList = baseNodeList;
    }
}
