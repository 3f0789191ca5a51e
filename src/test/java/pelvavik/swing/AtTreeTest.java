/*
 * Checks that AtTree.replaceModel merges a new model into the tree already shown: the old root
 * object stays, and its existing children are reordered to match the new model.
 */
package pelvavik.swing;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

class AtTreeTest {
	private static DefaultMutableTreeNode tree(String root, String... children) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(root);
		for (String c : children)
			node.add(new DefaultMutableTreeNode(c));
		return node;
	}

	@Test
	void childrenOutOfOrderFollowTheNewOrder() {
		AtTree tree = new AtTree();
		DefaultMutableTreeNode root = tree("R", "C", "B");
		TreeNode c = root.getChildAt(0);
		tree.setModel(new DefaultTreeModel(root));
		tree.replaceModel(new DefaultTreeModel(tree("R", "B", "C")));
		assertSame(root, tree.getModel().getRoot());
		assertEquals(2, root.getChildCount());
		assertEquals("B", root.getChildAt(0).toString());
		// The node named C keeps its identity even though it moved from index 0 to index 1.
		assertSame(c, root.getChildAt(1));
	}
}
