/*
 * Models a 52-card solitaire deal where each card is coded as suit*100+rank (suit 0-3, rank 1-13).
 * shuffle resets all state and lays out five open cards from a random order. Each selectCard call
 * replaces the chosen slot from the deck, flags the open cards that share its suit or rank, and
 * marks it used. It then calls checkPoint, which scores the current five-card hand into pCount.
 */
import java.awt.Image;

class Cards {
	/**
	 * Indexed [suit][rank-1]; true until that card has been selected.
	 */
	boolean[][] usedCardFlag;
	int[] shuffledCardNo;
	/**
	 * Slot codes: -2 means face down before the first shuffle, and -1 means the slot was emptied
	 * after the deck ran out.
	 */
	int[] openCardNo;
	boolean[] openCardFlag;
	/**
	 * currentNum is the next index into shuffledCardNo, selectNum counts selections, and
	 * selectCard stays -1 until the first selection.
	 */
	int currentNum, selectNum, selectCard;
	
	/**
	 * Hand tallies, in order: royal straight flush, four card, full house, flush, straight, three
	 * card, matching the weights in getBonus.
	 */
	int[] pCount;
	public Image[] marks = new Image[4];

	public Cards() {
		usedCardFlag = new boolean[4][13];
		shuffledCardNo = new int[52];
		openCardNo = new int[5];
		openCardFlag = new boolean[5];
		pCount = new int[6];
	
		init();
	}
	
	void init() {
		for ( int i=0; i<4; i++) {
			for ( int j=0; j<13; j++)
				usedCardFlag[i][j] = true;
		}
		for ( int i=0; i<5; i++) {
			openCardNo[i] = -2;
			openCardFlag[i] = false;
		}
		for ( int i=0; i<6; i++) 
			pCount[i] = 0;
			
		currentNum = selectNum = 0;
		selectCard = -1;
	}

	void shuffle() {
		init();
		
		int currentUnused = 0;
		int[] unusedCardNo = new int[52];
		
		for ( int i=0; i<4; i++) {
			for ( int j=1; j<=13; j++)
				unusedCardNo[currentUnused++] = i * 100 + j;
		}
		
		// A random slot is taken only while still unused, and picks fill shuffledCardNo from index
		// 51 down, so the loop ends after 52 accepted picks.
		while ( currentUnused > 0 ) {
			int r = (int) (Math.random() * 52);
			if ( r<52 && unusedCardNo[r] != -1 ) {
				shuffledCardNo[--currentUnused] = unusedCardNo[r];
				unusedCardNo[r] = -1;
			}
		}
		
		// init reset currentNum to 0, so the first five shuffled cards go face up and currentNum
		// becomes 5.
		for ( int i=0; i<5; i++) {
			openCardNo[i] = shuffledCardNo[currentNum++];
			openCardFlag[i] = true;
		}
		
		checkPoint();
	}
	
	int selectCard(int index) {
		int matchCount = 0;
		selectNum++;
		selectCard = openCardNo[index];
		
		// Once all 52 cards are dealt, the slot becomes -1, which also makes checkPoint return
		// without scoring.
		if (currentNum < 52)
			openCardNo[index] = shuffledCardNo[currentNum++];
		else
			openCardNo[index] = -1;
		for ( int i=0; i<5; i++) {
			if (openCardNo[i] < 0)
				openCardFlag[i] = false;
			else if ((selectCard / 100 == openCardNo[i] / 100) 
							|| (selectCard % 100 == openCardNo[i] % 100)) {
				openCardFlag[i] = true;
				matchCount++;
			}
			else
				openCardFlag[i] = false;
		}
		usedCardFlag[selectCard / 100][selectCard % 100 -1] = false;
	
		
		checkPoint();
	
		return matchCount;
	}
							
	boolean[][] getUsedCardFlag() { return usedCardFlag; }
	int getSelectNum() { return selectNum; }
	public Image getMark(int index) { return marks[index];}
	int getOpenCard(int index) { return openCardNo[index]; }
	int getSelectCard() { return selectCard; }
	boolean isSelect(int index) { return openCardFlag[index]; }
	int[] getPCount() { return pCount;}
	int getBonus() { 
		// For example, one flush and two straights give 3 + 2*2 = 7.
		return pCount[0]*10 + pCount[1]*7 + pCount[2]*5
				+ pCount[3]*3 + pCount[4]*2 + pCount[5]*1;
	}
	
	void checkPoint() {
		int min_idx = 0;
		int[] sortedCard = new int[5];
		int[] unsortedCard =new int[5];
		for ( int i=0; i<5; i++) {
			// An empty slot (-1 once the deck is out) is no card, so there are no five to score.
			if (openCardNo[i] < 0)
				return;
			unsortedCard[i] = openCardNo[i];
			sortedCard[i] = 999;
		}
		// Selection sort by rank: 999 has remainder 99, above any rank, so it marks cards already
		// taken; on equal ranks the lowest index wins.
		for ( int i=0; i<5; i++) {
			for ( int ii=0; ii<5; ii++) {
				if ( unsortedCard[ii] % 100 < sortedCard[i] % 100) {
					sortedCard[i] = unsortedCard[ii];
					min_idx = ii;
				}
			}
			unsortedCard[min_idx] = 999;				
		}		
		
		if ((sortedCard[0] / 100 == sortedCard[1] / 100)
			&& (sortedCard[0] / 100 == sortedCard[2] / 100)
			&& (sortedCard[0] / 100 == sortedCard[3] / 100)
			&& (sortedCard[0] / 100 == sortedCard[4] / 100)) {
			
			if ((sortedCard[1] + 1 == sortedCard[2])
				&& (sortedCard[2] + 1 == sortedCard[3])
				&& (sortedCard[3] + 1 == sortedCard[4])) {
					
				if (sortedCard[0] + 1 == sortedCard[1]
						|| (sortedCard[0] % 100 == 1 && sortedCard[4] % 100 == 13)) 
					pCount[0]++; 	// royal straight f
					else
						pCount[3]++;
			}
			else
				pCount[3]++; 	// flush
		}
						
		else if ((sortedCard[1] % 100 +1 == sortedCard[2] % 100) // straight
			&& (sortedCard[2] % 100 +1 == sortedCard[3] % 100)
			&& (sortedCard[3] % 100 +1 == sortedCard[4] % 100)
			&&  ((sortedCard[0] % 100 +1 == sortedCard[1] % 100)
				 || (sortedCard[0] % 100 == 1 && sortedCard[4] % 100 == 13 )) )
			pCount[4]++;
		else {
			// Counts distinct ranks: nsc is how many, and pairCard is how often each appears; a
			// repeat is zeroed, which no card code can be. Ranks 3,3,3,7,7 give nsc 2 with counts
			// 3 and 2, a full house. Ranks 5,5,5,8,9 give nsc 3 with a count of 3, a three card.
			int nsc = 0;
			int[] diffCard = new int[5];
			int[] pairCard = new int[5];
			for ( int i=0; i<5; i++) 
				pairCard[i] = 0;
		
			diffCard[nsc] = sortedCard[0] % 100;
			pairCard[nsc++]++;
			for ( int i=1; i<5; i++) {
				for ( int ii=0; ii<nsc; ii++) {
					if (diffCard[ii] == sortedCard[i] % 100) {
						pairCard[ii]++;
						sortedCard[i] = 0;
						break;
					}
				}
				if ( sortedCard[i] > 0) {
					diffCard[nsc] = sortedCard[i] % 100;
					pairCard[nsc++]++;
				}
			}
			if (nsc == 2) 
				if ((pairCard[0] == 4) || (pairCard[1] == 4))
					pCount[1]++; // four card
				else
					pCount[2]++; // full house
			else if ( nsc == 3)
				if ((pairCard[0] == 3) || (pairCard[1] == 3) || (pairCard[2] == 3))
					pCount[5]++;
		}				
	}


}
