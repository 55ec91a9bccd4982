/*
 * Collects the rows of every EClass added to a named region and prints them to DTRS_Main.ECLabel.
 */
import java.util.Vector;

public class Region {

	public int size = 0;
	public Vector members;
	public String name;

	public Region(String s){

		members= new Vector();
		name = s;
	}

	public void addClass(EClass EC){
		// size counts classes added, not rows; members.size() gives the row count.
		size++;
		for(int i =0;i<EC.size;i++){
			members.addElement(EC.members.get(i));
		}
	}
	public void printRegion(){
		DTRS_Main.ECLabel.append(""+name+" Region: \n");
		for(int i =0;i<members.size();i++){
			DTRS_Main.ECLabel.append("["+members.get(i)+"] ");

		}
		DTRS_Main.ECLabel.append("\n");

	}
}
