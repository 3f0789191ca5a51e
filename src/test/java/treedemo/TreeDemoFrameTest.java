/*
 * Drives the TreeDemoFrame demo the way a user would: each test builds the frame on the event
 * thread, presses its buttons found by their text, and reads the AtTree's model to check shape,
 * node identity and expansion. The frame field holds the window each test opens, so the AfterEach
 * hook can dispose it. main doubles as a child-process entry point, so the test can check that
 * closing the window ends the JVM.
 */
package treedemo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelvavik.swing.AtTree;

/**
 * The demo's jobs, clicked through the window's own buttons on the event thread.
 */
class TreeDemoFrameTest {
	private TreeDemoFrame frame;

	/** Started by the closing test in a child JVM: opens the demo and closes its window. */
	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(() -> TreeDemoFrame.main(args));
		// Closing is dispatched on the event thread after the frame exists; the child JVM should
		// then exit with status 0, as the closing test expects.
		SwingUtilities.invokeAndWait(() -> demoFrame().dispatchEvent(new WindowEvent(demoFrame(), WindowEvent.WINDOW_CLOSING)));
	}

	@AfterEach
	void dispose() throws Exception {
		SwingUtilities.invokeAndWait(() -> { if (frame != null) frame.dispose(); });
	}

	/**
	 * Only displayable frames count, so frames disposed by earlier tests are skipped.
	 */
	private static TreeDemoFrame demoFrame() {
		for (Frame f : Frame.getFrames())
			if (f instanceof TreeDemoFrame && f.isDisplayable())
				return (TreeDemoFrame)f;
		return null;
	}

	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// The cast to JButton is reached only when text is non-null, and callers pass text
			// only together with JButton.class.
			if (type.isInstance(child) && (text == null || text.equals(((JButton)child).getText())))
				return type.cast(child);
			// Depth-first: each child container is searched before later siblings, and the first
			// match in component order wins.
			if (child instanceof Container) {
				T found = find((Container)child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private AtTree openAndClick(String... buttons) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new TreeDemoFrame();
			frame.setVisible(true);
			for (String b : buttons)
				find(frame.getContentPane(), JButton.class, b).doClick();
		});
		// Read off the event thread once invokeAndWait has returned, when frame is already set.
		return find(frame.getContentPane(), AtTree.class, null);
	}

	private void click(String button) throws Exception {
		SwingUtilities.invokeAndWait(() -> find(frame.getContentPane(), JButton.class, button).doClick());
	}

	/** Writes a subtree as Root[A, B[C]]. */
	private static String shape(TreeNode node) {
		List<String> children = new ArrayList<>();
		for (int i = 0; i < node.getChildCount(); i++)
			children.add(shape(node.getChildAt(i)));
		// A leaf prints just its toString; List.toString supplies the brackets and the comma-space
		// separators.
		return node + (children.isEmpty() ? "" : children.toString());
	}

	private static TreeNode root(AtTree tree) {
		return (TreeNode)tree.getModel().getRoot();
	}

	@Test
	void mainOpensCentredWindowWithTreeAndButtons() throws Exception {
		SwingUtilities.invokeAndWait(() -> TreeDemoFrame.main(new String[0]));
		SwingUtilities.invokeAndWait(() -> frame = demoFrame());
		assertTrue(frame.isShowing());
		BorderLayout layout = (BorderLayout)frame.getContentPane().getLayout();
		AtTree tree = (AtTree)layout.getLayoutComponent(BorderLayout.CENTER);
		assertEquals("JTree", root(tree).toString());
		List<String> texts = new ArrayList<>();
		for (Component c : ((JPanel)layout.getLayoutComponent(BorderLayout.SOUTH)).getComponents())
			texts.add(((JButton)c).getText());
		assertEquals(List.of("Model 1", "Model 2", "Model 3", "Model 4"), texts);
		// Without a window manager a stale X event can move the frame's Java-side bounds back to
		// 0,0 although X places it centred, so the location that the frame asks for is read.
		Point asked = new Point();
		SwingUtilities.invokeAndWait(() -> {
			frame.dispose();
			// The subclass records the coordinates the constructor passes to setLocation, which is
			// what the centring check compares.
			frame = new TreeDemoFrame() {
				public void setLocation(int x, int y) {
					asked.setLocation(x, y);
					super.setLocation(x, y);
				}
			};
		});
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize(), size = frame.getSize();
		// Integer division: a 1920x1080 screen and a 400x300 frame give 760,390.
		assertEquals(new Point((screen.width - size.width) / 2, (screen.height - size.height) / 2), asked);
	}

	@Test
	void model1ReplacesTheSampleTree() throws Exception {
		AtTree tree = openAndClick("Model 1");
		assertEquals("Root[Zwierzak[Koń, Królik], Samochód[Fiat, Toyota]]", shape(root(tree)));
	}

	@Test
	void model2MergesIntoModel1KeepingNodesAndExpansion() throws Exception {
		AtTree tree = openAndClick("Model 1");
		TreeNode root = root(tree), animal = root.getChildAt(0), horse = animal.getChildAt(0);
		TreePath animalPath = new TreePath(new Object[] {root, animal});
		// Expanding before the merge lets the test check that expansion survives the replacement.
		SwingUtilities.invokeAndWait(() -> tree.expandPath(animalPath));
		click("Model 2");
		assertSame(root, root(tree));
		assertSame(animal, root.getChildAt(0));
		assertSame(horse, animal.getChildAt(0));
		assertEquals("Root[Zwierzak[Koń[Kary, Siwek], Królik, Owca], Samochód[Fiat, Toyota]]", shape(root));
		assertTrue(tree.isExpanded(animalPath));
		List<String> rows = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < tree.getRowCount(); r++)
				rows.add(tree.getPathForRow(r).getLastPathComponent().toString());
		});
		// Owca appears as a row because its parent is expanded, while Koń's new children stay
		// hidden because Koń itself was never expanded.
		assertEquals(List.of("Root", "Zwierzak", "Koń", "Królik", "Owca", "Samochód"), rows);
	}

	@Test
	void model3AfterModel2LeavesOnlyLetters() throws Exception {
		AtTree tree = openAndClick("Model 2", "Model 3");
		assertEquals("Root[B, C]", shape(root(tree)));
	}

	@Test
	void model4AfterModel3InsertsAAhead() throws Exception {
		AtTree tree = openAndClick("Model 3");
		TreeNode b = root(tree).getChildAt(0), c = root(tree).getChildAt(1);
		click("Model 4");
		assertEquals("Root[A, B, C]", shape(root(tree)));
		// B and C are the same node objects after Model 4, so A was inserted rather than the list
		// rebuilt.
		assertSame(b, root(tree).getChildAt(1));
		assertSame(c, root(tree).getChildAt(2));
	}

	@Test
	void closingTheWindowEndsTheProgram() throws Exception {
		Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), TreeDemoFrameTest.class.getName()).inheritIO().start();
		// The bounded wait keeps a window that fails to end its program from hanging the build.
		boolean ended = child.waitFor(20, TimeUnit.SECONDS);
		child.destroyForcibly();
		assertTrue(ended, "the program did not end");
		// exitValue is reached only after a finished wait, since assertTrue stops the test
		// otherwise.
		assertEquals(0, child.exitValue());
	}
}
