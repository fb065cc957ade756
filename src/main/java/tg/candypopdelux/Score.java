/*
 * Turns Explode.tempCount into a move score: 2 gives 25, 3 gives 50, n above 3 gives
 * (n−2)(n−3)·50, e.g. 5 gives 300.
 */
package tg.candypopdelux;

public class Score {
	public static int localscore;
	public static int balldestroyCount;

	public void score() {
		

		balldestroyCount = Explode.tempCount;
		
		if(balldestroyCount == 2)
		{
			localscore = 25;
		}
		else if(balldestroyCount == 3){
			localscore = 50;
		}
		else if(balldestroyCount > 3)
		{
			localscore = (balldestroyCount - 2) * (balldestroyCount - 3) * 50;
		}
		else
		{
			localscore = 0;
		}
	}
}
