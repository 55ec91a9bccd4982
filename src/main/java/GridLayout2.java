/*
 * A GridLayout whose cells are not all one size: each column is as wide as its widest component
 * and each row as tall as its tallest, and layoutContainer scales them to fill the container.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

public class GridLayout2 extends GridLayout {

	public GridLayout2(int rows, int cols){
		this(rows, cols, 0, 0);
	}

	public GridLayout2(int rows, int cols, int hgap, int vgap){
		super(rows, cols, hgap, vgap);
	}

	public Dimension preferredLayoutSize(Container parent){
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent){
		return layoutSize(parent, false);
	}

	public void layoutContainer(Container parent){
		synchronized(parent.getTreeLock()){
			int n = parent.getComponentCount();
			if(n == 0){
				return;
			}
			int[] grid = grid(n);
			int[] w = new int[grid[1]];
			int[] h = new int[grid[0]];
			sizes(parent, w, h, true);
			Insets in = parent.getInsets();
			int totalW = parent.getWidth() - in.left - in.right - (grid[1]-1)*getHgap();
			int totalH = parent.getHeight() - in.top - in.bottom - (grid[0]-1)*getVgap();
			scale(w, totalW);
			scale(h, totalH);
			for(int r = 0, y = in.top; r < grid[0]; y += h[r] + getVgap(), r++){
				for(int c = 0, x = in.left; c < grid[1]; x += w[c] + getHgap(), c++){
					int i = r*grid[1] + c;
					if(i < n){
						parent.getComponent(i).setBounds(x, y, w[c], h[r]);
					}
				}
			}
		}
	}

	// Rows and columns as GridLayout counts them: a nonzero row count wins.
	private int[] grid(int n){
		int rows = getRows(), cols = getColumns();
		if(rows > 0){
			cols = (n + rows - 1) / rows;
		}
		else{
			rows = (n + cols - 1) / cols;
		}
		return new int[]{rows, cols};
	}

	private void sizes(Container parent, int[] w, int[] h, boolean preferred){
		for(int i = 0; i < parent.getComponentCount(); i++){
			Component comp = parent.getComponent(i);
			Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
			int r = i / w.length, c = i % w.length;
			w[c] = Math.max(w[c], d.width);
			h[r] = Math.max(h[r], d.height);
		}
	}

	private Dimension layoutSize(Container parent, boolean preferred){
		synchronized(parent.getTreeLock()){
			int n = parent.getComponentCount();
			Insets in = parent.getInsets();
			if(n == 0){
				return new Dimension(in.left + in.right, in.top + in.bottom);
			}
			int[] grid = grid(n);
			int[] w = new int[grid[1]];
			int[] h = new int[grid[0]];
			sizes(parent, w, h, preferred);
			return new Dimension(sum(w) + (grid[1]-1)*getHgap() + in.left + in.right,
					sum(h) + (grid[0]-1)*getVgap() + in.top + in.bottom);
		}
	}

	// Scales the sizes in s proportionally so that they add up to total.
	private void scale(int[] s, int total){
		int sum = sum(s);
		for(int i = 0; i < s.length; i++){
			s[i] = sum == 0 ? total / s.length : (int)((long)s[i] * total / sum);
		}
	}

	private int sum(int[] s){
		int sum = 0;
		for(int v : s){
			sum += v;
		}
		return sum;
	}
}
