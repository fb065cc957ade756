/*
 * Marks every non-empty board cell that has an equal neighbour to the left, right, above or below,
 * storing its linear index row*colcount+col and -1 elsewhere. It then counts the marked cells. If
 * fewer than two are marked while no explosion is waiting to animate, it sets levelfailed in
 * normal mode or nomatch in rush mode.
 */
package tg.candypopdelux;

public class NoExplode {
	
	public static int store_explode[][];	
	public static int tempCount;
	public static boolean nomatch = false;
	public int tempArray[][];
	
	public void expl(int[][] gamearray){
		int i,j;
		int count = GameCanvas.Row_Count;
		int colcount;
		tempArray = gamearray;
		// In rush mode the last column is left out of the scan.
		if(GameCanvas.sydalia_2){
			colcount= GameCanvas.Col_Count-1;
		}else{
			colcount= GameCanvas.Col_Count;
		}
		
		try {			
			store_explode = new int[count][colcount];
			for(i =0;i<count;i++){
				for(j=0;j<colcount;j++){
					store_explode[i][j] = -1;					
				}
			}
		} catch (Exception e) {
			System.out.println("e = "+e);
		}		
		
		for(i =0;i<count;i++){
			for(j=0;j<colcount;j++){
				if (tempArray[i][j]== -1 ) {
					continue;
				}else {
					if (j> 1 && tempArray[i][j] == tempArray[i][j-1]) {
						store_explode[i][j-1] =i*colcount+ (j-1);
						store_explode[i][j] = colcount*i+j;
					}
					if (j< colcount-1 && tempArray[i][j] == tempArray[i][j+1]) {
						store_explode[i][j+1] = i*colcount+ (j+1);
						store_explode[i][j] = colcount*i+j;
					}
					
					if (i> 0 && tempArray[i][j] ==tempArray[i-1][j]) {
						store_explode[i-1][j] = (i-1)*colcount + j;
						store_explode[i][j] = colcount*i+j;
					}
					if (i < count-1 && tempArray[i][j] ==tempArray[i+1][j]) {					
						store_explode[i+1][j] = (i+1)*colcount+j;
						store_explode[i][j] = colcount*i+j;
					}
				}
			}
		}tempCount=0;
		for(int i1 =0;i1<count;i1++){
			for(int j1=0;j1<colcount;j1++){
				if(store_explode[i1][j1] != -1)
				tempCount++;				
			}
		}
		
		// Any match marks two cells, so a count below two means no match exists.
		if(tempCount<2 && Explode.isReadyToAnimate == false && GameCanvas.sydalia_2 == false){
			GameCanvas.islevelfailed = true;
		}
		if(tempCount<2 && Explode.isReadyToAnimate == false && GameCanvas.sydalia_2 ==true  ){
			nomatch = true;
		}
	}	
}
