package galrora.presentation_layer.steptree;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;
import galrora.presentation_layer.GUIManager;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import synoptic.ProcessSynoptic;

/**
 * L'arbre des processus, par business process ou par lifecycle selon le mode de GUIManager.
 */
public class NavigatorPanel extends ProcessSynoptic {

	private final JTree tree = new JTree();
	/** True while the program itself sets the tree's selection, which then fires nothing. */
	private boolean selecting;

	public NavigatorPanel() {
		setLayout(new BorderLayout());
		putClientProperty("id", "treeView");
		tree.putClientProperty("class", "ProcessTree");
		tree.addTreeSelectionListener(e -> {
			TreePath path = tree.getSelectionPath();
			if (!selecting && path != null) {
				sendProcessEvent(this, getEntity(path.getLastPathComponent()).getPE_ID());
			}
		});
		add(new JScrollPane(tree));
		buildTree();
	}

	/**
	 * Root, areas, groupings, then the level-2 processes. By business process the groupings are
	 * 4 to 18; by lifecycle they are the lifecycles 19 to 25 and 12 to 18, and a process of
	 * 4 to 11 with no lifecycle sits under its area.
	 */
	public void buildTree() {
		boolean byProcess = GUIManager.getInstance().isBrowseByProcess();
		DataManager dataManager = DataManager.getInstance();
		Map<Integer, DefaultMutableTreeNode> nodes = new HashMap<Integer, DefaultMutableTreeNode>();
		DefaultMutableTreeNode root = null;
		for (ProcessEntity pe : dataManager.getProcessEntities()) {
			nodes.put(pe.getPE_ID(), new DefaultMutableTreeNode(pe));
		}
		for (ProcessEntity pe : dataManager.getProcessEntities()) {
			int id = pe.getPE_ID();
			Integer parent = pe.getParentID();
			if (parent == null) {
				root = nodes.get(id);
				continue;
			}
			if (byProcess ? id > 18 && id < 26 : id > 3 && id < 12) {
				continue;
			}
			if (!byProcess && pe.getType() == 4) {
				if (pe.getLifeCycleID() != null) {
					parent = pe.getLifeCycleID();
				} else if (parent < 12) {
					parent = dataManager.getProcessEntity(parent).getParentID();
				}
			}
			nodes.get(parent).add(nodes.get(id));
		}
		tree.setModel(new DefaultTreeModel(root));
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
	}

	/** Selects the node of that process, or none when the tree has none. */
	public void selectProcess(int id) {
		selecting = true;
		tree.clearSelection();
		Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot())
				.breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			TreeNode node = nodes.nextElement();
			if (getEntity(node).getPE_ID() == id) {
				TreePath path = new TreePath(((DefaultMutableTreeNode) node).getPath());
				tree.setSelectionPath(path);
				tree.scrollPathToVisible(path);
				break;
			}
		}
		selecting = false;
	}

	public TreeNode[] getSelectedPath() {
		TreePath path = tree.getSelectionPath();
		if (path == null) {
			return new TreeNode[0];
		}
		return ((DefaultMutableTreeNode) path.getLastPathComponent()).getPath();
	}

	private static ProcessEntity getEntity(Object node) {
		return (ProcessEntity) ((DefaultMutableTreeNode) node).getUserObject();
	}

	public String getSynopticLabel() {
		return "tab.navigator";
	}
}
