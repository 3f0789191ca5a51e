/*
 * Uses java.beans.Introspector to check that builder tools see AtTree's bean descriptor and get an
 * icon of the right size for each of the four standard icon kinds.
 */
package pelvavik.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.Introspector;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class AtTreeBeanInfoTest {
	@Test
	void builderToolsGetDescriptorAndIcons() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(AtTree.class);
		assertSame(AtTree.class, info.getBeanDescriptor().getBeanClass());
		int[][] kinds = {{BeanInfo.ICON_COLOR_16x16, 16}, {BeanInfo.ICON_MONO_16x16, 16},
				{BeanInfo.ICON_COLOR_32x32, 32}, {BeanInfo.ICON_MONO_32x32, 32}};
		for (int[] kind : kinds) {
			ImageIcon icon = new ImageIcon(info.getIcon(kind[0]));
			assertEquals(kind[1], icon.getIconWidth());
			assertEquals(kind[1], icon.getIconHeight());
		}
		// The four BeanInfo icon constants are 1 to 4, so kinds 0 and 5 must yield null.
		assertNull(info.getIcon(0));
		assertNull(info.getIcon(5));
	}
}
