/*
 * Draws a 500-pixel-wide bar split into red, blue and green parts. Their widths are the shares of
 * DTRS_Main.numOfObjects held by the Negative, Boundary and Positive regions.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class RegionDraw extends JPanel{

	int betax;
	int betay;
	int alphax;
	int alphay;
	int gammax;
	int gammay;
	int length;
	int height;

	public void paintComponent(Graphics g){

		super.paintComponent(g);

		length = 500;
		height = 150;

		setPreferredSize(new Dimension(length,getHeight()));

		// With 100 objects and 20 in Negative, betax is 0.2 * 500 = 100 pixels; truncation to int
		// can leave the bar a little short of 500.
		betax = (int)(((float)(DTRS_Main.Negative.members.size())/((float)DTRS_Main.numOfObjects))*(length));
		gammax = (int)(((float)(DTRS_Main.Boundary.members.size())/(float)DTRS_Main.numOfObjects)*(length));
		alphax = (int)(((float)(DTRS_Main.Positive.members.size())/(float)DTRS_Main.numOfObjects)*(length));

		betay = (int)(((float)(DTRS_Main.Negative.members.size())/((float)DTRS_Main.numOfObjects))*(height));
		gammay = (int)(((float)(DTRS_Main.Boundary.members.size())/(float)DTRS_Main.numOfObjects)*(height));
		alphay = (int)(((float)(DTRS_Main.Positive.members.size())/(float)DTRS_Main.numOfObjects)*(height));

		g.setColor(new Color(250,20,20));
		g.fillRect(0,0, betax,height);
		g.setColor(new Color(20,20,250));
		g.fillRect(betax,0,gammax,height);
		g.setColor(new Color(20,250,20));
		// Each part starts where the previous one ends, so the three sit side by side.
		g.fillRect(betax+gammax,0,alphax,height);

	}

}
