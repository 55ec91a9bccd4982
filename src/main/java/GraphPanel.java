/*
 * Plots the classes as vertical bars, one per class in class order, each as tall as its CPr share
 * of the plot and coloured by region as RegionDraw colours them, with lines at alpha and beta.
 * GetData copies the values from DTRS_Main, so the plot keeps the state of that moment.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class GraphPanel extends JPanel{

	int numOfClass;
	float CPr[] = new float[0];
	float alpha;
	float beta;
	int margin = 30;

	public void GetData(){
		numOfClass = DTRS_Main.numOfClass;
		CPr = new float[numOfClass];
		for(int i =0;i<numOfClass;i++){
			CPr[i] = DTRS_Main.myClass[i].CPr;
		}
		alpha = DTRS_Main.alpha;
		beta = DTRS_Main.beta;
	}

	public void paintComponent(Graphics g){

		super.paintComponent(g);

		int width = getWidth()-2*margin;
		int height = getHeight()-2*margin;
		int bottom = margin+height;

		g.setColor(Color.black);
		g.drawRect(margin,margin,width,height);

		for(int i =0;i<numOfClass;i++){
			int x = margin+i*width/numOfClass;
			int barWidth = Math.max(1,width/numOfClass-4);
			int barHeight = (int)(CPr[i]*height);
			// The same tests, in the same order, as DTRS_Main.FindRegions.
			if(CPr[i] >= alpha)
				g.setColor(new Color(20,250,20));
			else if(CPr[i] <= beta)
				g.setColor(new Color(250,20,20));
			else
				g.setColor(new Color(20,20,250));
			g.fillRect(x+2,bottom-barHeight,barWidth,barHeight);
			// Class i is the one DrawClasses lists as Equivalence Class i+1.
			g.setColor(Color.black);
			g.drawString(""+(i+1),x+2,bottom+15);
		}

		int alphay = bottom-(int)(alpha*height);
		int betay = bottom-(int)(beta*height);
		g.setColor(Color.black);
		g.drawLine(margin,alphay,margin+width,alphay);
		g.drawString("α = "+alpha,margin+2,alphay-2);
		g.drawLine(margin,betay,margin+width,betay);
		g.drawString("β = "+beta,margin+2,betay-2);

	}

}
