/*
 * Expandable tree node whose children are whatever list was last set; getChildNode returns null
 * until setChildNode is called.
 */
package com.belvoria.whchat.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 父列表
 */

public class BaseExpandNodeChatEntity extends BaseExpandNode {

    private List<BaseNode> baseNodeList;

    @Override
    public List<BaseNode> getChildNode() {
        return baseNodeList;
    }

    public void setChildNode(List<BaseNode> baseNodeList) {
        this.baseNodeList = baseNodeList;
    }
}
