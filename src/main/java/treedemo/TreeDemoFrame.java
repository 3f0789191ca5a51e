/*
 * Builds a demo window with one AtTree in the centre and four buttons below it, each of which
 * builds a fresh node tree and passes it to replaceModel. All four trees share the root text
 * "Root", so the first click replaces the sample model that a no-argument JTree starts with, and
 * later clicks merge into the nodes already shown. Models 1 and 2 differ in deeper children, which
 * exercises the recursive merge. Models 3 and 4 differ by one leading child, which exercises
 * removal and insertion at the front.
 */
package treedemo;

import pelvavik.swing.AtTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Okno demonstracyjne drzewa AtTree z czterema przykładowymi modelami.
 */
public class TreeDemoFrame extends JFrame {
	/**
	 * The one tree that every button loads into. Its model persists between clicks, so each merge
	 * compares against whatever the previous click left.
	 */
	private AtTree treeView;
	private JButton	model1Button;
	private JButton	model2Button;
	private JButton	model3Button;
	private JButton	model4Button;
	private JButton	unusedButton;
	private JPanel buttonPanel;
	public TreeDemoFrame() {
		initLayout();
	}
	/**
	 * Tworzy komponenty okna i wyśrodkowuje je na ekranie.
	 */
	private void initLayout() {
		unusedButton	= new JButton();
		treeView		= new AtTree();
		buttonPanel		= new JPanel();
		model1Button	= new JButton();
		model2Button	= new JButton();
		model3Button	= new JButton();
		model4Button	= new JButton();
		unusedButton.setText("jButton5");
		
		// Closing the window ends the whole JVM through exitApplication instead of only hiding the
		// frame.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitApplication(e);
			}
		});
		getContentPane().add(treeView, BorderLayout.CENTER);

		model1Button.setText("Model 1");
		model1Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadCompactTree(e);
			}
		});
		buttonPanel.add(model1Button);

		model2Button.setText("Model 2");
		model2Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadFullTree(e);
			}
		});
		buttonPanel.add(model2Button);

		model3Button.setText("Model 3");
		model3Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadShortLetterTree(e);
			}
		});
		buttonPanel.add(model3Button);

		model4Button.setText("Model 4");
		model4Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadLetterTree(e);
			}
		});
		buttonPanel.add(model4Button);

		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// pack must run before getSize, because the centring below needs the laid-out size.
		// Example: a 1920x1080 screen and a 400x300 frame give the location (760, 390).
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
	}
	/**
	 * Model 4. After Model 3 ([B, C]), the merge inserts A at position 0 and then matches B and C
	 * in order, giving [A, B, C].
	 */
	private void loadLetterTree(ActionEvent e) {
		DefaultMutableTreeNode	root = new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode	a = new DefaultMutableTreeNode("A");
		DefaultMutableTreeNode	b =new DefaultMutableTreeNode("B");
		DefaultMutableTreeNode	c =new DefaultMutableTreeNode("C");

		root.add(a);
		root.add(b);
		root.add(c);

		// Every root here has the text "Root", so this call merges unless the view still holds its
		// initial model with a different root text.
		treeView.replaceModel(new DefaultTreeModel(root));
	}
	/**
	 * Model 3. After Model 4 ([A, B, C]), the first merge step removes A because no child here
	 * matches it, leaving [B, C] in place.
	 */
	private	void loadShortLetterTree(ActionEvent e) {
		DefaultMutableTreeNode	root = new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode	b =new DefaultMutableTreeNode("B");
		DefaultMutableTreeNode	c =new DefaultMutableTreeNode("C");

		root.add(b);
		root.add(c);

		treeView.replaceModel(new DefaultTreeModel(root));
	}
	/**
	 * Model 2 extends Model 1 with Kary and Siwek under Koń and Owca under Zwierzak. Switching
	 * from Model 1 inserts these nodes without rebuilding the matching branches.
	 */
	private void loadFullTree(ActionEvent e) {
		DefaultMutableTreeNode	root = new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode	animal = new DefaultMutableTreeNode("Zwierzak");
		DefaultMutableTreeNode	horse =new DefaultMutableTreeNode("Koń");
		DefaultMutableTreeNode	kary =new DefaultMutableTreeNode("Kary");
		DefaultMutableTreeNode	siwek =new DefaultMutableTreeNode("Siwek");
		DefaultMutableTreeNode	rabbit =new DefaultMutableTreeNode("Królik");
		DefaultMutableTreeNode	sheep =new DefaultMutableTreeNode("Owca");
		DefaultMutableTreeNode	car = new DefaultMutableTreeNode("Samochód");
		DefaultMutableTreeNode	fiat =new DefaultMutableTreeNode("Fiat");
		DefaultMutableTreeNode	toyota =new DefaultMutableTreeNode("Toyota");

		horse.add(kary);
		horse.add(siwek);
		animal.add(horse);
		animal.add(rabbit);
		animal.add(sheep);
		car.add(fiat);
		car.add(toyota);
		root.add(animal);
		root.add(car);

		treeView.replaceModel(new DefaultTreeModel(root));
	}
	/**
	 * Wczytuje drzewo Model1 do widoku.
	 * @param	e obiekt klasy ActionEvent.
	 */
	private void loadCompactTree(ActionEvent e) {
		// Fresh nodes are created on every call, because merging can move them into the displayed
		// tree, and a later merge may then change them.
		DefaultMutableTreeNode	root = new DefaultMutableTreeNode("Root");
		DefaultMutableTreeNode	animal = new DefaultMutableTreeNode("Zwierzak");
		DefaultMutableTreeNode	horse =new DefaultMutableTreeNode("Koń");
		DefaultMutableTreeNode	rabbit =new DefaultMutableTreeNode("Królik");
		DefaultMutableTreeNode	car = new DefaultMutableTreeNode("Samochód");
		DefaultMutableTreeNode	fiat =new DefaultMutableTreeNode("Fiat");
		DefaultMutableTreeNode	toyota =new DefaultMutableTreeNode("Toyota");

		animal.add(horse);
		animal.add(rabbit);
		car.add(fiat);
		car.add(toyota);
		root.add(animal);
		root.add(car);

		treeView.replaceModel(new DefaultTreeModel(root));
	}
	/**
	 * Obsługa zdarzenia zamknięcia okna; kończy aplikację.
	 * @param	e obiekt reprezentujący zamknięcie okna.
	 */
	private void exitApplication(WindowEvent e) {
		System.exit(0);
	}
	public static void main(String[] args) {
		new TreeDemoFrame().show();
	}
}
