package pelvavik.swing;

import java.awt.Image;
import java.awt.Toolkit;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * Klasa specyfikująca obiekt klasy AtTree.
 */
public class AtTreeBeanInfo extends SimpleBeanInfo {
	public AtTreeBeanInfo() {
	}
	/**
	 * Określa klasę, do której należy obiekt.
	 * @return obiekt klasy BeanDescriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		// The descriptor only names the bean class and supplies no customizer.
		return new BeanDescriptor(AtTree.class);
	}
	/**
	 * Zwraca obiekt ikony.
	 * @param	iconKind rodzaj ikony.
	 * @return obiekt klasy Image.
	 */
	public Image getIcon(int iconKind) {
		// Icons are loaded from the classpath under /pelvavik/icons. Each of the four standard
		// BeanInfo sizes has its own file.
		if(iconKind == BeanInfo.ICON_COLOR_16x16)
			return Toolkit.getDefaultToolkit().getImage(getClass().getResource("/pelvavik/icons/AtTreeColor16.gif"));
		if(iconKind == BeanInfo.ICON_MONO_16x16)
			return Toolkit.getDefaultToolkit().getImage(getClass().getResource("/pelvavik/icons/AtTreeMono16.gif"));
		if(iconKind == BeanInfo.ICON_COLOR_32x32)
			return Toolkit.getDefaultToolkit().getImage(getClass().getResource("/pelvavik/icons/AtTreeColor32.gif"));
		// Any other iconKind returns null, which tells builder tools that no icon is available.
		if(iconKind == BeanInfo.ICON_MONO_32x32)
			return Toolkit.getDefaultToolkit().getImage(getClass().getResource("/pelvavik/icons/AtTreeMono32.gif"));
		else
			return null;
	}
}
