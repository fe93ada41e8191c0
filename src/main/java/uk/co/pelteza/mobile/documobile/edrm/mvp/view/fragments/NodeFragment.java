/*
 * Shows an entity's structure as an indented tree, labelling each row with its name and child
 * count, and tells a NodeUpdatedListener which nodes lie below the tapped one. onCreateView
 * resolves the entity, its type and its structure through EntityNodesPresenter from the "entityid"
 * argument. generateTreeNodes then mirrors the structure's nodes under one top node before
 * attaching the tree to the container. nodeClicked moves the bold selection and asks the presenter
 * for the tapped item's children, trying the id first as a structure id and otherwise as a node
 * id. The listener is called without a null check, so it must be set before the first tap.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMEntity;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMNode;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EDRMStructure;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.EntityType;
import uk.co.pelteza.mobile.documobile.edrm.mvp.model.local.EdrmNodeLocal;
import uk.co.pelteza.mobile.documobile.edrm.mvp.presenter.EntityNodesPresenter;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.EntityNodesMvpView;
import uk.co.pelteza.mobile.documobile.mvp.view.fragments.BaseFragment;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class NodeFragment extends BaseFragment implements EntityNodesMvpView {

    private final static String TAG = "NodeFragment";
    @BindView(R.id.container)
    LinearLayout containerLayout;
    EntityNodesPresenter nodesPresenter;
    EDRMEntity edrmEntity;
    EntityType entityType;
    EDRMStructure edrmStructure;
    /**
     * Invisible root handed to AndroidTreeView; the structure's top node is its only child.
     */
    TreeNode root;
    TreeNode parentTreeNode;
    TreeNode lastSelectedNode;
    /**
     * Receives the tapped id and the nodes one level below it.
     */
    NodeFragment.NodeUpdatedListener nodeUpdatedListener;

    public static NodeFragment newInstance(String entityId) {
        NodeFragment fragment = new NodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityid", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setNodeUpdatedListener(NodeFragment.NodeUpdatedListener listener) {
        nodeUpdatedListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_edrm_nodes, container, false);
        ButterKnife.bind(this, view);

        nodesPresenter = new EntityNodesPresenter(this);
        edrmEntity = nodesPresenter.getEntityFromId(getArguments().getString("entityid"));
        entityType = nodesPresenter.getEntityTypeFromId(edrmEntity.getEntityTypeId());
        edrmStructure = nodesPresenter.getEntityStructureFromId(edrmEntity.getStructureId());
        root = TreeNode.root();
        // Top node for the whole structure, at depth 0 so that it has no indent.
        parentTreeNode = new TreeNode(new EdrmNodeLocal(edrmStructure.getName(), edrmStructure.getId(), (int) nodesPresenter.getNumberOfChildrenWithin(edrmStructure.getId(), edrmStructure.getStructureNodes()),0)).setViewHolder(new  NodeFragment.TreeHolder(getActivity()));
        generateTreeNodes(parentTreeNode, edrmStructure.getStructureNodes(), 1);

        parentTreeNode.setClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                nodeClicked(node, value);
            }
        });

        return view;
    }

    /**
     * Builds depth first: the structure's direct nodes get depth 1, each level below adds one, and
     * recursion stops at nodes whose children are null or empty. For S holding A holding B, A sits
     * at depth 1 and B at depth 2.
     */
    private void generateTreeNodes(TreeNode parent, List<EDRMNode> children, int recursionCounter) {
        for (EDRMNode n : children) {
            TreeNode t = new TreeNode(new EdrmNodeLocal(n.getName(), n.getId(), (int) nodesPresenter.getNumberOfChildrenWithin(n.getId(), n.getChildren()), recursionCounter))
                    .setViewHolder(new  NodeFragment.TreeHolder(getActivity()));
            parent.addChild(t);
            if(n.getChildren() != null && n.getChildren().size() > 0)
                generateTreeNodes(t, n.getChildren(), recursionCounter+1);

            t.setClickListener(new TreeNode.TreeNodeClickListener() {
                @Override
                public void onClick(TreeNode node, Object value) {
                    nodeClicked(node, value);
                }
            });
        }
        // Only the outermost call reaches this with depth 1, after the whole tree is built, so the
        // view is created and attached once.
        if(recursionCounter == 1) {
            root.addChild(parentTreeNode);
            AndroidTreeView treeView = new AndroidTreeView(getActivity(), root);
            containerLayout.addView(treeView.getView());
            lastSelectedNode = parentTreeNode;
            // Every node starts expanded, and the top node starts selected in bold.
            treeView.expandAll();
            ((TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(true);
        }
    }

    /**
     * Unbolds the previous selection, bolds the tapped node and gathers the nodes directly under
     * it.
     */
    public void nodeClicked(TreeNode node, Object value) {
        ((TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(false);
        lastSelectedNode = node;
        ((TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(true);
        List<EDRMNode> childrenNodes = new ArrayList<>();
        EdrmNodeLocal clickedNode = ((EdrmNodeLocal)value);
        // This local lookup shadows the field. A non-null result means the id names a structure,
        // as it does for the top node, so the structure's nodes are reported; otherwise the id is
        // looked up as a node and that node's children are reported.
        EDRMStructure edrmStructure = nodesPresenter.getEntityStructureFromId(clickedNode.getStructureId());
        if(edrmStructure != null)
            childrenNodes.addAll(edrmStructure.getStructureNodes());
        else
            childrenNodes.addAll(nodesPresenter.getEntityNodeFromId(clickedNode.getStructureId()).getChildren());
        // The listener receives a new list rather than the model's own list.
        nodeUpdatedListener.nodeUpdated(clickedNode.getStructureId(), childrenNodes);
    }

    public interface NodeUpdatedListener {
        void nodeUpdated(String nodeId, List<EDRMNode> edrmNodes);
    }

    @Override
    public void showSuccess(List<EDRMStructure> edrmStructures) {

    }

    /**
     * Row holder that indents 10 dp per depth level and adds the child count to the label; for
     * example, a depth-2 node named Plans with 3 children reads "Plans(3)" with 20 dp of padding.
     */
    public class TreeHolder extends TreeNode.BaseNodeViewHolder<EdrmNodeLocal> {
        /**
         * Assigned in createNodeView, so toggleInner needs the row to be inflated first.
         */
        TextView name;

        public TreeHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(final TreeNode node, final EdrmNodeLocal value) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.node_row, null, false);
            name = (TextView) view.findViewById(R.id.name);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.view_container);


            container.setPadding(Shared.dpToPx(getActivity(), value.getRecursionCounter()*10),0,0,0);
            name.setText(value.getName()+"("+value.getNumberOfChildren()+")");
            return view;
        }

        /**
         * Selection toggle that also bolds or unbolds the label.
         */
        public void toggleInner(boolean selected) {
            super.toggle(selected);
            if(selected)
                name.setTypeface(null, Typeface.BOLD);
            else
                name.setTypeface(null, Typeface.NORMAL);
        }

        /**
         * Plain toggle that passes straight to the library without touching the typeface.
         */
        @Override
        public void toggle(boolean active) {
            super.toggle(active);
        }
    }


}
