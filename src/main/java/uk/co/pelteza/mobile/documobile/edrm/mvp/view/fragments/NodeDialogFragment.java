/*
 * Shows an entity's structure as an indented tree inside a dialog and reports the slash-joined
 * path of whichever node the user taps. onCreateView reads the entity id from the arguments and
 * asks EntityNodesPresenter for the entity, its type and its structure. generateTreeNodes then
 * mirrors the structure's nodes as TreeNodes under a single top node and attaches the finished
 * tree to the container. Each tap goes to nodeClicked, which moves the bold selection from
 * lastSelectedNode to the tapped node, rebuilds the path by walking up through parents and passes
 * it to the PathChangedListener. That listener is called without a null check, so it must be set
 * before the first tap.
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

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
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomTextView;

public class NodeDialogFragment extends DialogFragment implements EntityNodesMvpView {

    private final static String TAG = "NodeFragment";
    @BindView(R.id.container)
    LinearLayout containerLayout;
    EntityNodesPresenter nodesPresenter;
    EDRMEntity edrmEntity;
    EntityType entityType;
    EDRMStructure edrmStructure;
    /**
     * Invisible root that AndroidTreeView is built from; its null value is how nodeClicked knows
     * where the path stops.
     */
    TreeNode root;
    /**
     * Visible top node that stands for the whole structure, at depth 0.
     */
    TreeNode parentTreeNode;
    /**
     * Node currently shown in bold; it starts as parentTreeNode.
     */
    TreeNode lastSelectedNode;
    @BindView(R.id.txt_location)
    UICustomTextView txtLocation;

    NodeDialogFragment.PathChangedListener pathChangedListener;

    /**
     * The id travels in the arguments bundle under "entityid", and onCreateView reads it back with
     * the same key.
     */
    public static NodeDialogFragment newInstance(String entityId) {
        NodeDialogFragment fragment = new NodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityid", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPathChangedListener(NodeDialogFragment.PathChangedListener listener) {
        pathChangedListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_edrm_nodes_dialog, container, false);
        ButterKnife.bind(this, view);

        nodesPresenter = new EntityNodesPresenter(this);
        // Each lookup feeds the next: the entity supplies the ids of its type and its structure.
        edrmEntity = nodesPresenter.getEntityFromId(getArguments().getString("entityid"));
        entityType = nodesPresenter.getEntityTypeFromId(edrmEntity.getEntityTypeId());
        edrmStructure = nodesPresenter.getEntityStructureFromId(edrmEntity.getStructureId());
        root = TreeNode.root();
        // Depth 0 gives the top node no indent; its children start at depth 1.
        parentTreeNode = new TreeNode(new EdrmNodeLocal(edrmStructure.getName(), edrmStructure.getId(), (int) nodesPresenter.getNumberOfChildrenWithin(edrmStructure.getId(), edrmStructure.getStructureNodes()),0)).setViewHolder(new TreeHolder(getActivity()));
        // Depth 1 marks the outermost call, which is the only one that attaches the tree to the
        // layout.
        generateTreeNodes(parentTreeNode, edrmStructure.getStructureNodes(), 1);

        // The initial location is just the structure name, which matches the preselected top node.
        txtLocation.setText(edrmStructure.getName());

        parentTreeNode.setClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                nodeClicked(node, value);
            }
        });

        return view;
    }


    /**
     * Builds depth first: each child's subtree is built before that child's click listener is set,
     * and recursion stops at nodes whose children are null or empty. For a structure with child A
     * holding B, the calls are (top, [A], 1) and then (A, [B], 2), which give depths 1 and 2.
     */
    private void generateTreeNodes(TreeNode parent, List<EDRMNode> children, int recursionCounter) {
        for (EDRMNode n : children) {
            TreeNode t = new TreeNode(new EdrmNodeLocal(n.getName(), n.getId(), (int) nodesPresenter.getNumberOfChildrenWithin(n.getId(), n.getChildren()), recursionCounter))
                    .setViewHolder(new TreeHolder(getActivity()));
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


        // Runs only in the outermost call, after every descendant has been added, so the view is
        // built once from the complete tree.
        if(recursionCounter == 1) {
            root.addChild(parentTreeNode);
            AndroidTreeView treeView = new AndroidTreeView(getActivity(), root);
            containerLayout.addView(treeView.getView());
            lastSelectedNode = parentTreeNode;
            treeView.expandAll();
            // Turns off the tree view's own expand and collapse on tap, so the fully expanded tree
            // stays open and taps only select.
            treeView.setUseAutoToggle(false);
            ((NodeDialogFragment.TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(true);
        }
    }

    /**
     * Unbolds the previous selection, bolds the tapped node, then builds the path from the top
     * node down. Example: with top node S, child A and grandchild B, tapping B collects [B, A, S]
     * and produces "S/A/B", while tapping S finds that its parent is the valueless root and
     * produces "S".
     */
    public void nodeClicked(TreeNode node, Object value) {
        ((NodeDialogFragment.TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(false);
        lastSelectedNode = node;
        ((TreeHolder) lastSelectedNode.getViewHolder()).toggleInner(true);

        List<String> pathList = new ArrayList<>();
        EdrmNodeLocal clickedNode = ((EdrmNodeLocal)value);
        pathList.add(clickedNode.getName());
        String path = "";

        // A parent with a null value means node is the top node, so the path is just its own name.
        if(node.getParent().getValue() != null) {
            // Collect names up to the root, then join them from the top down
            do{
                node = node.getParent();
                EdrmNodeLocal nodeLocal = ((EdrmNodeLocal)node.getValue());
                if (nodeLocal != null)
                    pathList.add(nodeLocal.getName());
            } while(node.getParent().getValue() != null);

            // Names were gathered leaf first, so they are joined in reverse, with "/" before every
            // name except the first.
            for(int i = pathList.size()-1; i >= 0; i--){
                if (path.length() > 0) {
                    path += "/";
                }
                path += pathList.get(i);
            }
        } else {
            path += pathList.get(0);
        }
        txtLocation.setText(path);
        // Reports the id held in the tapped node's EdrmNodeLocal together with the joined path.
        pathChangedListener.pathChanged(clickedNode.getStructureId(), path);
    }

    public interface PathChangedListener {
        void pathChanged(String structureId, String path);
    }

    /**
     * The dialog leaves this presenter callback and the others below empty; only showOffline
     * reacts.
     */
    @Override
    public void showSuccess(List<EDRMStructure> edrmStructures) {

    }

    @Override
    public void showNoNetworkConnection() {

    }

    @Override
    public void showOffline() {
        // Skips the toast once the activity has been destroyed.
        if(!getActivity().isDestroyed()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideProgressIndicator() {

    }

    @Override
    public void showProgressIndicator(String message, boolean cancelable) {

    }

    @Override
    public void performRequest(boolean request) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorRequest(String message) {

    }

    @Override
    public void showEmptyResponse() {

    }

    @Override
    public void showSessionExpired(int code) {

    }

    @Override
    public void showUnauthorizedDialog() {

    }


    /**
     * Inflates one row per node and indents it by 10 dp per depth level; for example, depth 2
     * gives 20 dp of left padding.
     */
    public class TreeHolder extends TreeNode.BaseNodeViewHolder<EdrmNodeLocal> {
        /**
         * Set only in createNodeView, so toggleInner works only after the row has been inflated.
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
            name.setText(value.getName());
            return view;
        }

        /**
         * Keeps the library's toggle state and the bold label in step; selection code calls this
         * rather than toggle.
         */
        public void toggleInner(boolean selected) {
            super.toggle(selected);
            if(selected)
                name.setTypeface(null, Typeface.BOLD);
            else
                name.setTypeface(null, Typeface.NORMAL);
        }
    }


}
