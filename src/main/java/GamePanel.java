/*
 * Shows the game table as a grid of labels, one per Payoff cell, with headings naming the loss
 * change behind each row and column. The constructor adds them in grid order, and Refresh copies
 * each cell's A and B from DTRS_Main.PayoffTable into its label.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class GamePanel extends JPanel {

	public JLabel values[][] = new JLabel[3][3];
	public JLabel labels[] = new JLabel[7];


	public GamePanel(){
		setBackground(Color.white);
		setLayout(new GridLayout2(0,4));
		setBorder(new EtchedBorder());


		for(int k =0;k<7;k++){
			labels[k] = new JLabel();

		}
		labels[0].setText("A vs B");
		labels[1].setText("↓ λ pn");
		labels[2].setText("↑ λ np");
		labels[3].setText("↑ λ bp");
		labels[4].setText("↓ λ pn");
		labels[5].setText("↑ λ np");
		labels[6].setText("↑ λ bp");
		// Add order gives 16 labels: the corner and three column headings, then for each row a
		// heading followed by its three values, matching a four-column grid.
		for(int i =0;i<3;i++){
			for(int j = 0 ; j<3;j++){
                                if(j == 0 && i ==0){
					add(labels[0]);
					add(labels[1]);
					add(labels[2]);
					add(labels[3]);
					add(labels[4]);

				}
				if( j==0 && i == 1){
					add(labels[5]);
				}
				if( j==0 && i == 2){
					add(labels[6]);
				}
				values[i][j] = new JLabel();
				// The "i,j" placeholder shows until Refresh is called.
				values[i][j].setText(i+","+j+"");

				add(values[i][j]);



			}
	       }
	}

	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	}


	public void Refresh(){
		for(int i =0;i<3;i++){
			for(int j = 0 ; j<3;j++){
				// Each cell reads as "A | B".
				values[i][j].setText(""+(DTRS_Main.PayoffTable.table[i][j].A)+" | "+(DTRS_Main.PayoffTable.table[i][j].B));
			}
		}

	}

}
