/*
 * Groups data rows into one class and, on each add, recomputes Pr as class size over O and CPr as
 * the share of its rows whose last column equals D.
 */
import java.util.Vector;

public class EClass {

	public int size = 0;
	public int index;
	public Vector members;
	public float Pr;
	public float CPr;


	/**
	 * Constructor
	 *
	 * */
	public EClass(int i){
		index = i;
		members = new Vector();
		Pr = 0;
	}

	public void addVector(Vector v, int O, int D){
		size++;
		members.addElement(v);
		findProb(O,D);
	}
public int Value(Vector v, int i,int pos){

		// Reads element pos of row i and parses it as an int.
		return Integer.parseInt(((Vector)v.elementAt(i)).elementAt(pos).toString());
		}

		private void findProb(int O, int D){
		int d = DTRS_Main.numOfCols-1;
		int count = 0;
		for(int i =0;i<size;i++){
						int dc = Value(members,i,d);

						if(dc==D){
									count++;
						}
		}

		// With 4 rows, 3 of them matching D, and O = 10, Pr is 0.4 and CPr is 3/10/0.4 = 0.75.
		Pr = (float)(size)/O;
		CPr = (float)(count)/O/Pr;
	}
}
