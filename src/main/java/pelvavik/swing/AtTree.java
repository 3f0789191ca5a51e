package pelvavik.swing;

import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 * Drzewo z metodą podmiany modelu zachowującą istniejące węzły.
 */
public class AtTree extends JTree {
	/**
	 * Zmienia model drzewa.
	 * Jeśli korzenie mają ten sam tekst, to istniejące drzewo zostaje scalone z nowym:
	 * węzły nieobecne w nowym drzewie są usuwane, a brakujące są wstawiane.<BR>
	 * W przeciwnym razie nowy model zostaje po prostu ustawiony.
	 * @param treeModel Nowy model drzewa do wczytania
	 */
	public void replaceModel(TreeModel treeModel)
	{
		// The old model's root is cast to MutableTreeNode, so the current model must hold mutable
		// nodes; a plain JTree default model satisfies this.
		TreeModel			oldModel = this.getModel();
		MutableTreeNode		oldRoot = (MutableTreeNode)oldModel.getRoot(), 
							newRoot = (MutableTreeNode)treeModel.getRoot();
		
		// Roots are matched by their toString() text only, so every demo model rooted at "Root"
		// goes through the merge instead of replacing the model.
		if (oldRoot.toString().equals(newRoot.toString()) == true)
		{   // Scalanie dwóch obiektów TreeModel.
			mergeChildren(oldRoot, newRoot);
			// A null old value makes the property change fire even though the model object itself
			// is unchanged, so listeners still get notified.
			this.firePropertyChange(TREE_MODEL_PROPERTY, null, oldModel);
			this.invalidate();
		}
		else
			this.setModel(treeModel);
	}
	/**
	 * Metoda pomocnicza dla replaceModel().
	 * Usuwa z tree1 kazdy wezel nie istniejacy w tree2,
	 * usuwa wezly stojace w innej kolejnosci niz w tree2
	 * i wstawia brakujace wezly z tree2. <BR>
	 * Dla wezlow o tej samej pozycji i zawartosci scalanie jest wykonywane rekurencyjnie.
	 * @param tree1 Pierwsze drzewo.
	 * @param tree2 Drugie drzewo.
	 */
	private void mergeChildren(MutableTreeNode tree1, MutableTreeNode tree2) 
	{
		int i, j, k;
		// Step 1 removes every child whose text matches no child of tree2. Decrementing i
		// re-reads the index that the following child has shifted into.
		for (i = 0; i < tree1.getChildCount(); i++) 
		{                // usuwa wezly nieobecne w drzewie 2
			MutableTreeNode child1 = (MutableTreeNode)tree1.getChildAt(i);
			for(j = 0; j < tree2.getChildCount() 
						&& child1.toString().equals(tree2.getChildAt(j).toString()) == false; j++) ;
			if (j == tree2.getChildCount()) 
			{
				tree1.remove(child1);
				i--;
			}
		}
		// j is not reset inside the loop, so each child must match at or after the previous match.
		// This keeps the longest prefix of children that follow tree2's order.
		j = 0;
		for(i = 0; i < tree1.getChildCount(); i++) // szuka roznic w kolejnosci
		{
			MutableTreeNode child1 = (MutableTreeNode)tree1.getChildAt(i);
			for(; j < tree2.getChildCount() 
					&& child1.toString().equals(tree2.getChildAt(j).toString()) == false; j++) ;
			// Example: with children [C, B] and tree2 [B, C], C matches at j=1 and B finds
			// nothing after that, so B and everything after it are dropped.
			if(j == tree2.getChildCount()) // wezel wystepuje w drzewie 2 w innej kolejnosci
				break;
		}
		while (i < tree1.getChildCount()) // usuwa pozostale wezly drzewa 1 od tej pozycji
			tree1.remove(i);
		// k walks tree1 and i walks tree2. When texts match, the subtrees merge
		// recursively. Otherwise the new node is inserted at k.
		for(i = 0, k = 0; i < tree2.getChildCount(); i++) // scala lub wstawia wezly z drzewa 2
		{
			MutableTreeNode child2 = (MutableTreeNode)tree2.getChildAt(i);
			if(tree1.getChildCount() > k)
			{
				MutableTreeNode child1 = (MutableTreeNode)tree1.getChildAt(k);
				if(child2.toString().equals(child1.toString()) == true)
					mergeChildren(child1, child2);	
				else
				{
					// i-- assumes the inserted node leaves tree2, shifting its next child
					// into index i. Without that the same node would be inserted again on every
					// pass.
					tree1.insert(child2, k);
					i--;
				}
			}
			else
			{
				tree1.insert(child2, k);
				i--;
			}
			k++;
		}
	}
}
