/*
 * One test per job of the program, run through a single DTRS_Main that opens one file, because
 * nearly all of its state is static. Each control is driven on the event thread as a user would.
 * The file has three classes: (1,0) with P(A|[x]) 0.75, (0,1) with 0.25 and (0,0) with 0.5.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DTRS_MainTest {
	static DTRS_Main main;
	static File dir;

	@BeforeClass
	public static void openFile() throws Exception {
		dir = Files.createTempDirectory("gtrs").toFile();
		File data = new File(dir, "data.csv");
		dir.deleteOnExit();
		data.deleteOnExit();
		Files.write(data.toPath(), ("a,b,d\n1,0,1\n0,1,0\n1,0,1\n0,0,1\n0,1,0\n"
				+ "1,0,1\n?,0,0\n0,1,1\n1,0,0\n0,1,0\n").getBytes());
		onEdt(() -> {
			main = new DTRS_Main();
			main.OpenTheFile(dialog("data.csv"));
		});
	}

	// A dialog that returns at once with the given file, as if the user had chosen it.
	static FileDialog dialog(String file) {
		FileDialog fd = new FileDialog(main.frame) {
			public void show() {}
		};
		fd.setDirectory(dir.getPath());
		fd.setFile(file);
		return fd;
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static String label(String name) throws Exception {
		java.lang.reflect.Field f = DTRS_Main.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((JLabel) f.get(null)).getText();
	}

	// Types text into a field and presses Enter.
	static void enter(JTextField field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	static void recalculate() throws Exception {
		onEdt(() -> DTRS_Main.CalculateLF.doClick());
	}

	@Test
	public void test1Start() {
		assertEquals("GTRS Analysis Tool", main.frame.getTitle());
		JMenu menu = main.frame.getJMenuBar().getMenu(0);
		assertEquals("File", menu.getText());
		assertEquals("Open Comma-Delimited File", menu.getItem(0).getText());
		assertEquals("0.0 4.0 1.0 1.0 4.0 0.0", DTRS_Main.Tpp.getText() + " " + DTRS_Main.Tpn.getText() + " "
				+ DTRS_Main.Tbp.getText() + " " + DTRS_Main.Tbn.getText() + " " + DTRS_Main.Tnp.getText() + " "
				+ DTRS_Main.Tnn.getText());
	}

	@Test
	public void test2OpenFile() throws Exception {
		assertEquals("Object", main.table.getColumnName(0));
		assertEquals("6", main.table.getValueAt(6, 0));
		assertEquals(0, main.table.getValueAt(6, 1));
		assertEquals(1, main.table.getValueAt(0, 1));
		assertEquals(10, DTRS_Main.numOfObjects);
		int rows = DTRS_Main.data_v.size(), parts = main.frame.getContentPane().getComponentCount();
		onEdt(() -> main.OpenTheFile(dialog(null)));
		assertEquals(rows, DTRS_Main.data_v.size());
		assertEquals(parts, main.frame.getContentPane().getComponentCount());
		// Opening a file again replaces the first load instead of adding to it.
		onEdt(() -> main.OpenTheFile(dialog("data.csv")));
		assertEquals(rows, DTRS_Main.data_v.size());
		assertEquals(4, main.table.getColumnCount());
		assertEquals(parts, main.frame.getContentPane().getComponentCount());
	}

	@Test
	public void test3Recalculate() throws Exception {
		recalculate();
		assertEquals("0.75", label("LalphaV"));
		assertEquals("0.25", label("LbetaV"));
		String listing = DTRS_Main.ECLabel.getText();
		assertTrue(listing, listing.startsWith("Number of EClasses: 3\n"));
		assertTrue(listing, listing.contains("Equivalence Class 1, P(A|[x]) = 0.75\n"));
		assertTrue(listing, listing.contains("Equivalence Class 2, P(A|[x]) = 0.25\n"));
		assertTrue(listing, listing.contains("Equivalence Class 3, P(A|[x]) = 0.5\n"));
		assertEquals("Positive (1 cl,\n 4 obj):", label("Pos"));
		assertEquals("Negative (1 cl,\n 4 obj):", label("Neg"));
		assertEquals("Boundary (1 cl,\n 2 obj):", label("Bnd"));
		assertEquals("0.67", DTRS_Main.TAcc.getText());
		assertEquals("0.4", DTRS_Main.TPre.getText());
		assertTrue(main.frame3.getContentPane().getComponent(0) instanceof GraphPanel);
	}

	@Test
	public void test4Slider() throws Exception {
		onEdt(() -> main.npSlider.setValue(48));
		assertEquals("4.8", DTRS_Main.Tnp.getText());
		assertEquals("0.20833333", label("LbetaV"));
		assertEquals("Boundary (2 cl,\n 6 obj):", label("Bnd"));
		assertEquals("0.4", DTRS_Main.TAcc.getText());
		onEdt(() -> main.npSlider.setValue(40));
		assertEquals("0.67", DTRS_Main.TAcc.getText());
	}

	@Test
	public void test5LossField() throws Exception {
		enter(DTRS_Main.Tpn, "3.2");
		assertEquals("0.6875", label("LalphaV"));
		assertEquals("0.25", label("LbetaV"));
		enter(DTRS_Main.Tpn, "4.0");
		assertEquals("0.75", label("LalphaV"));
	}

	@Test
	public void test6Decision() throws Exception {
		enter(main.dec, "0");
		recalculate();
		String listing = DTRS_Main.ECLabel.getText();
		assertTrue(listing, listing.contains("Equivalence Class 1, P(A|[x]) = 0.25\n"));
		assertTrue(listing, listing.contains("Equivalence Class 2, P(A|[x]) = 0.75\n"));
		assertTrue(listing, listing.contains("Equivalence Class 3, P(A|[x]) = 0.5\n"));
		onEdt(() -> main.dec.setText("1"));
		recalculate();
	}

	@Test
	public void test7Learning() throws Exception {
		onEdt(() -> DTRS_Main.LearnButton.doClick());
		// Lowering pn and raising bp keep the regions; raising np moves class 2 into the boundary.
		String[] rows = {"0.67 | 0.4", "0.4 | 0.4", "0.67 | 0.4"};
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				assertEquals(rows[i], DTRS_Main.PayoffPanel.values[i][j].getText());
		assertEquals("4.0 4.0 1.0", DTRS_Main.Tpn.getText() + " " + DTRS_Main.Tnp.getText() + " " + DTRS_Main.Tbp.getText());
		assertEquals("0.67", DTRS_Main.TAcc.getText());
	}

	@Test
	public void test8RegionRules() throws Exception {
		// Class 1 has P(A|[x]) = alpha = 0.75 and class 2 has beta = 0.25 exactly.
		assertEquals(DTRS_Main.myClass[0].members, DTRS_Main.Positive.members);
		assertEquals(DTRS_Main.myClass[1].members, DTRS_Main.Negative.members);
		// pp and np of 1.0 give alpha = beta = 1, so every class is negative and 0/0 shows 0.0.
		onEdt(() -> {
			main.ppSlider.setValue(10);
			main.npSlider.setValue(10);
		});
		assertEquals("Negative (3 cl,\n 10 obj):", label("Neg"));
		assertEquals("0.0", DTRS_Main.TAcc.getText());
		onEdt(() -> {
			main.ppSlider.setValue(0);
			main.npSlider.setValue(40);
		});
	}

	@Test
	public void test9GridLayout2() {
		// Two columns: a wide one and one of zero-width spacers, which must stay narrow.
		JPanel p = new JPanel(new GridLayout2(0, 2, 4, 2));
		p.add(Box.createRigidArea(new Dimension(100, 20)));
		p.add(Box.createRigidArea(new Dimension(0, 25)));
		p.add(Box.createRigidArea(new Dimension(50, 30)));
		p.add(Box.createRigidArea(new Dimension(0, 10)));
		assertEquals(new Dimension(104, 57), p.getPreferredSize());
		p.setSize(204, 112);
		p.doLayout();
		assertEquals(new Rectangle(0, 0, 200, 50), p.getComponent(0).getBounds());
		assertEquals(new Rectangle(204, 52, 0, 60), p.getComponent(3).getBounds());
	}
}
