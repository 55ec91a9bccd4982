/**
 * Holds one table cell's two float payoffs, A and B, set together or one at a time.
 */
public class Payoff {

	public float A= 0;
	public float B= 0;

	public Payoff(){

	}

	public void Set(float a,float b){
		System.out.println("Setting b4: "+A);
		A = a;
		System.out.println("Setting af: "+A);
		B = b;
	}

	public void SetA(float a){
		A =a;
	}
	public void SetB(float b){
		B = b;
	}

}
