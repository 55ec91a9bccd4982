/**
 * Keeps a shared 3x3 table of Payoff cells and fills it from values held in DTRS_Main. Populate
 * writes the current accuracy into the A value of one row for player 1, or the current precision
 * into the B value of one column otherwise. Indexes 1–3, 4–6 and 7–9 pick row or column 0, 1 or 2.
 * ChangeLoss scales one loss value (pn down, np or bp up) and calls DTRS_Main.Refresh before
 * Populate reads the result. It then refreshes the game display and restores the saved value.
 * table and old are static, so every Game instance shares them.
 */
public class Game {

	/**
	 * The main chunk code for the DTRS game - an array of Payoff Objects
	 *
	 *
	 *
	 */
	public static Payoff table[][] = new Payoff[3][3];
	/**
	 * Holds the loss value being changed so ChangeLoss can put it back afterwards.
	 */
	public static float old = 0;
	/**
	 * A bp of 1.0 becomes 1.2 with UP, and a pn of 1.0 becomes 0.8 with DOWN.
	 */
	public static float UP = 1.2f;
	public static float DOWN = 0.8f;

	/**
	 * A new Game replaces all nine shared cells with Payoffs whose A and B are zero.
	 */
	public Game(){
		for(int i =0;i<3;i++){
			for(int j = 0;j<3;j++){
				table[i][j] = new Payoff();

			}

		}

	}

	public void Populate(int index, int player){

		if(player == 1){
			switch(index){
							case 1:
							case 2:
							case 3:

								table[0][0].SetA(DTRS_Main.accuracy);
								table[0][1].SetA(DTRS_Main.accuracy);
								table[0][2].SetA(DTRS_Main.accuracy);
								break;
							case 4:
							case 5:
							case 6:


								table[1][0].SetA(DTRS_Main.accuracy);
								table[1][1].SetA(DTRS_Main.accuracy);
								table[1][2].SetA(DTRS_Main.accuracy);
								break;
							case 7:
							case 8:
							case 9:


								table[2][0].SetA(DTRS_Main.accuracy);
								table[2][1].SetA(DTRS_Main.accuracy);
								table[2][2].SetA(DTRS_Main.accuracy);
								break;
							// Indexes outside 1–9 change nothing and only print a message.
							default:
								System.out.println("Invalid index for GAME");

			}
		}
		else{
			// Any player other than 1 is treated as player B and fills a column.
			switch(index){
				case 1:
				case 2:
				case 3:


					table[0][0].SetB(DTRS_Main.precision);
					table[1][0].SetB(DTRS_Main.precision);
					table[2][0].SetB(DTRS_Main.precision);
					break;
				case 4:
				case 5:
				case 6:


					table[0][1].SetB(DTRS_Main.precision);
					table[1][1].SetB(DTRS_Main.precision);
					table[2][1].SetB(DTRS_Main.precision);
					break;
				case 7:
				case 8:
				case 9:

					table[0][2].SetB(DTRS_Main.precision);
					table[1][2].SetB(DTRS_Main.precision);
					table[2][2].SetB(DTRS_Main.precision);
					break;
				default:
					System.out.println("Invalid index for GAME");

			}
		}
	}

	/**
	 * Performs a receeding horizon on the Loss function
	 *
	 * @param index The Minigame we want to <b>change </b>
	 * @param player THe player's turn we need to change <b>1 = agent A, 0 = Agent B </b>
	 *
	 */
	public void ChangeLoss(int index, int player){

		switch(index){
						case 1:
						case 2:
						case 3:
							old = DTRS_Main.pn;
							DTRS_Main.pn *=DOWN;
							DTRS_Main.Tpn.setText(""+DTRS_Main.pn);
							DTRS_Main.Refresh();

							Populate(index,player);
							DTRS_Main.PayoffPanel.Refresh();

							// Restoring the value and refreshing again leaves DTRS_Main as before,
							// so only the table keeps the scaled result.
							DTRS_Main.pn = old;
							DTRS_Main.Tpn.setText(""+DTRS_Main.pn);
							DTRS_Main.Refresh();

							break;
						case 4:
						case 5:
						case 6:

							old = DTRS_Main.np;

							DTRS_Main.np *=UP;
							DTRS_Main.Tnp.setText(""+DTRS_Main.np);

							DTRS_Main.Refresh();

							Populate(index,player);
							DTRS_Main.PayoffPanel.Refresh();

							DTRS_Main.np = old;
							DTRS_Main.Tnp.setText(""+DTRS_Main.np);

							DTRS_Main.Refresh();

							break;
						case 7:
						case 8:
						case 9:
							old = DTRS_Main.bp;
							DTRS_Main.bp *=UP;

							DTRS_Main.Tbp.setText(""+DTRS_Main.bp);

							DTRS_Main.Refresh();

							Populate(index,player);
							DTRS_Main.PayoffPanel.Refresh();

							DTRS_Main.bp = old;
							DTRS_Main.Tbp.setText(""+DTRS_Main.bp);

							DTRS_Main.Refresh();
							break;
						default:
							System.out.println("Invalid index for GAME");

		}
	}

}
