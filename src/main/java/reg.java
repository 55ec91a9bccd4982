/*
 * An empty panel given a BorderLayout when it is constructed.
 */
import java.awt.BorderLayout;

import javax.swing.JPanel;

public class reg extends JPanel {
	public reg() {
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
	}
}
