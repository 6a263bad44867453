/*
 * Runs the board rules of a merge game on the shared grid InitLevel.level_Matrix, laid out as hex
 * columns where odd columns are drawn half a box lower than even ones. check_match and addAdjacent
 * flood-fill a same-valued group into algroup. group_Object then slides that group onto the tapped
 * cell, raises the cell one level and adds score, while clear_object removes a group for score and
 * coins. update_zombie and zombie_movement step actors named "z" into neighbouring cells holding
 * 1. kill_zombie turns boxed-in zombies into fountains, using check_neibhours, add_neighbours and
 * neighbours_space. All state is static and shared, so check_match must fill algroup right before
 * group_Object or clear_object reads and clears it.
 */
package com.zenrevio.mergehome;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * Holds only static state and methods, so the whole game shares one algroup, one zombie list and
 * one checkVal, and delayed action callbacks see whatever values these hold when they fire.
 */
public class GroupObject {
	/**
	 * Set before update_zombie so it rebuilds alzombie from the grid; zombie_movement clears it in
	 * the first direction case a chain reaches.
	 */
	static boolean random_movement;
	/**
	 * Floating "+N" label for the latest merge; it is reassigned on each group_Object call, and
	 * the completion action removes whatever actor the field holds when that action fires.
	 */
	static FontActor reward_Act;
	static ParticleEffect peffect;
	/**
	 * seq_No holds the random starting direction (1 to 4) passed to zombie_movement; count tallies
	 * the direction attempts in one chain and is reset to 0 after each zombie.
	 */
	static int seq_No = 1,count;
	/**
	 * Current match group: each Vector3 stores the row in x, the column in y and the cell value in
	 * z, and contains and remove compare by component values, as libGDX Vector3 equality does.
	 */
	static ArrayList<Vector3> algroup = new ArrayList<Vector3>();
	static ArrayList<Vector3> altapobj = new ArrayList<Vector3>();
	/**
	 * Zombies gathered by update_zombie; the moved flag stops an entry from stepping twice and
	 * makes kill_zombie skip it.
	 */
	static ArrayList<zombieObj> alzombie = new ArrayList<zombieObj>();
	/**
	 * Zombie cells visited in one enclosure test, each stored as row digits followed by column
	 * digits, so row 3, column 5 becomes "35".
	 */
	static ArrayList<String> alneibour = new ArrayList<String>();
	/**
	 * Duration in seconds for fades, the label fly-out and zombie steps; calculate_Speed also
	 * returns it for merge slides.
	 */
	static float speed = 0.4f;
	/**
	 * tapI and tapJ name the cell that kill_zombie tests first for a fountain group; checkVal is
	 * the level being merged, shared with the delayed pop-in callbacks.
	 */
	static int tapI,tapJ,tapVal,checkVal;

	/**
	 * Merges the group already in algroup into cell (i, j), which holds value. check_match(i, j,
	 * value) must fill algroup first; with fewer than three entries the method only clears
	 * algroup.
	 */
	public static void group_Object(final int i, final int j, final int value) {
		// Stored in the static field so the pop-in callback below can compare it with
		// PlayScreen.randomObj and raise it for a chained merge.
		checkVal = value;
		if (algroup.size()>=3) {
			// Score per piece grows with the level: three pieces of value 3 give gap 2 and
			// rewardScore 3 * 2 = 6.
			final int gap = value - 1;
			// Counted before the origin is removed, so the origin's own piece is paid for as well.
			final int rewardScore = algroup.size()*gap;
			// The origin keeps its piece and is upgraded in place, so it is dropped from the list
			// of pieces that slide.
			if (algroup.contains(new Vector3(i,j,value))) {
				algroup.remove(new Vector3(i, j,value));
			}
			// Odd columns are drawn half a box lower, so the label's y for them is reduced by
			// another boxH/2.
			float cellY=0;
			if(j%2==0){
				cellY= PlayScreen.height - (PlayScreen.top_gap +PlayScreen. boxH * i );
			}else if(j%2!=0)
				cellY =PlayScreen.height - (PlayScreen.top_gap + PlayScreen.boxH * i + PlayScreen.boxH/2);
			// After the origin is removed the size is one less, so (size + 1) * gap shows the same
			// number as rewardScore whenever the origin was in the group.
			reward_Act = new FontActor(PlayScreen.left_gap +PlayScreen. boxW * j * PlayScreen.hexa_gap + PlayScreen.boxW/2 , cellY+PlayScreen.boxH/2, "+"+ ((algroup.size()+1)*gap));
			reward_Act.setScale(0.7f);
			PlayScreen.fontstage.addActor(reward_Act);
			// The label flies toward the score display while fading out; the score is added,
			// redrawn and pulsed only when the label arrives.
			reward_Act.addAction(Actions.sequence( Actions.parallel(Actions.moveTo(PlayScreen.width*0.87f,455f, speed),Actions.fadeOut(speed)), Actions.run(new Runnable() {
				public void run() {
					reward_Act.remove();
					PlayScreen.score += rewardScore;

					// The text is rebuilt from the running total, so several labels arriving close
					// together still show the right sum.
					PlayScreen.score_Act.setText(""+ PlayScreen.score);
					PlayScreen.score_Act.addAction(Actions.sequence(Actions.scaleTo(0.39f, 0.39f, 0.1f),Actions.scaleTo(0.7f, 0.7f, 0.1f)));
				}
			})));
			// Each remaining member slides to the origin. This loop only schedules actions; the
			// grid upgrade happens later, in each slide's completion callback.
			for (int k = 0; k < algroup.size(); k++) {
				final float cy;
				// startI and startJ are the member's row and column, read back from the Vector3's
				// x and y as ints.
				final int startI = (int) algroup.get(k).x, startJ = (int) algroup.get(k).y;
				// Even and odd member columns take the same steps; only the hit-test y differs, by
				// boxH/2, because odd columns sit lower.
				if ((int)algroup.get(k).y %2==0) 
				{
					// Hit-tests the stage at the member cell's centre, ignoring touchability, to
					// find the piece actor that will slide.
					final Actor hitActor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(k).y*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,PlayScreen.height - (PlayScreen.top_gap + algroup.get(k).x* PlayScreen.boxH)+PlayScreen.hit_gapH,false);
					// The member cell is emptied at once, before its slide ends, so any check run
					// meanwhile already sees it as free.
					InitLevel.level_Matrix[startI][startJ] = 1;
					float cx;
					// The slide target is the origin's drawn position, lowered by boxH/2 when the
					// origin sits in an odd column.
					if (j%2==0) {
						cx = PlayScreen.left_gap + PlayScreen.boxW*j*PlayScreen.hexa_gap;
						cy = PlayScreen.height - (PlayScreen.top_gap + PlayScreen.boxH * i);
					}
					else{
						cx = PlayScreen.left_gap + PlayScreen.boxW*j*PlayScreen.hexa_gap;
						cy = PlayScreen.height - (PlayScreen.top_gap + PlayScreen.boxH*i + PlayScreen.boxH/2);
					}
					// For any nonzero distance this returns speed, so each slide takes 0.4 seconds
					// and all members land at the same moment.
					float sp=calculate_Speed(hitActor.getX(),hitActor.getY(), cx, cy);
					hitActor.addAction(Actions.sequence(Actions.moveTo(cx, cy, sp),Actions.run(new Runnable() {
						public void run() {
							hitActor.remove();
							// Looks up the actor on the origin cell after the slid piece is gone
							// and removes it unless it is named "matrix".
							Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,cy+PlayScreen.hit_gapH,false);
							if (actor1 != null && actor1.getName() != null && !actor1.getName().equals("matrix")) {
								actor1.remove();
							}
							// Only the first arrival finds the old value and performs the upgrade;
							// later arrivals see value + 1 and skip the rest.
							if (InitLevel.level_Matrix[i][j] == value) {
								InitLevel.level_Matrix[i][j] = value + 1;
								// The sprite index is the new level minus 2, so value 3 becoming 4
								// uses LoadAssets.objects[2].
								final Image objIcon =new Image(LoadAssets.objects[value + 1 - 2]);
								objIcon.setSize(PlayScreen.boxW, PlayScreen.boxH);
								objIcon.setOrigin(PlayScreen.boxW/2,PlayScreen.boxH/2);
								objIcon.setPosition(PlayScreen.left_gap + j *PlayScreen. boxW * PlayScreen.hexa_gap, cy + PlayScreen.draw_gapH);
								// Starts at zero scale and fully transparent so the swing scale
								// and fade-in below can pop it into view.
								objIcon.setScale(0);
								objIcon.addAction(Actions.fadeOut(0));
								objIcon.setName("");
								// The MyObject gets the cell indices and drawn position of the new
								// piece.
								objIcon.setUserObject(new MyObject(i, j,(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap ),cy)); 
								PlayScreen.stage.addActor(objIcon);
								// The pop-in lasts 0.01 seconds; the chain check runs only after
								// it has finished.
								objIcon.addAction(Actions.sequence( Actions.parallel(Actions.scaleTo(1f, 1f, 0.01f,Interpolation.swing),Actions.fadeIn(0.01f)), Actions.run(new Runnable() {
									public void run() {
										// Chain rule: when the merged level equals
										// PlayScreen.randomObj and is not 7, both are raised by
										// one and the upgraded cell is matched again, which can
										// recurse into group_Object.
										if(checkVal==PlayScreen.randomObj && checkVal!=7){
											checkVal = PlayScreen.randomObj+1;
											PlayScreen.randomObj = checkVal;
											// check_match starts from an empty algroup here,
											// because group_Object cleared it right after
											// scheduling the slides.
											if (check_match(i, j, checkVal)) {
												group_Object(i, j, checkVal);
											}else{
												// No further match: the new piece bounces (0.8, then
												// 1.1, then 1) and only then runs kill_zombie.
												objIcon.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f, .05f),Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, .08f),Actions.run(new Runnable() {
													public void run() {
														kill_zombie();
													}
												})));
												// Drops the group that failed the three-piece test
												// so the next check_match starts from an empty list.
												if (algroup.size()>0) {
													algroup.clear();
												}

												// A new random object is requested only while
												// PlayScreen.pickRandom is false.
												if (!PlayScreen.pickRandom) {
													PlayScreen.getRandomObj();
												}
											}
										}else if(checkVal==7){
											if (check_match(i, j, 8)) {
												clear_object(i, j, 8);
											}else{
												objIcon.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f, .05f),Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, .08f),Actions.run(new Runnable() {
													public void run() {
														kill_zombie();
													}
												})));
												if (algroup.size()>0) {
													algroup.clear();
												}
											}
											// Unlike the branch above, a new random object is
											// requested here whether or not the value-8 group was
											// cleared.
											if (!PlayScreen.pickRandom) {
												PlayScreen.getRandomObj();
											}
										}	
									}
								})));

							}
						}
					})));
				}    
				else if((int)algroup.get(k).y %2!=0){
					// Odd-column member: the hit y is lowered by boxH/2; every later step mirrors
					// the even-column branch above.
					final Actor hitActor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(k).y*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,(PlayScreen.height -  PlayScreen.boxH/2) -(PlayScreen.top_gap + algroup.get(k).x* PlayScreen.boxH)+PlayScreen.hit_gapH,false);
					InitLevel.level_Matrix[startI][startJ] = 1;
					float cx;
					if (j%2==0) {
						cx = PlayScreen.left_gap + PlayScreen.boxW*j*PlayScreen.hexa_gap;
						cy = PlayScreen.height - (PlayScreen.top_gap + PlayScreen.boxH * i);
					}
					else{
						cx = PlayScreen.left_gap + PlayScreen.boxW*j*PlayScreen.hexa_gap;
						cy = PlayScreen.height - (PlayScreen.top_gap + PlayScreen.boxH*i + PlayScreen.boxH/2);
					}
					float sp=calculate_Speed(hitActor.getX(),hitActor.getY(), cx, cy);
					hitActor.addAction(Actions.sequence(Actions.moveTo(cx, cy, sp),Actions.run(new Runnable() {
						public void run() {
							hitActor.remove();
							Actor actor1 = PlayScreen.stage.hit(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,cy+PlayScreen.hit_gapH,false);
							if (actor1 != null && actor1.getName() != null && !actor1.getName().equals("matrix")) {
								actor1.remove();
							}
							// Same single-upgrade guard as in the even branch: only the first
							// arrival changes the cell.
							if (InitLevel.level_Matrix[i][j] == value) {
								InitLevel.level_Matrix[i][j] = value + 1;
								final Image objIcon =new Image(LoadAssets.objects[value + 1 - 2]);
								objIcon.setSize(PlayScreen.boxW, PlayScreen.boxH);
								objIcon.setOrigin(PlayScreen.boxW/2,PlayScreen.boxH/2);
								objIcon.setPosition(PlayScreen.left_gap + j *PlayScreen. boxW * PlayScreen.hexa_gap, cy + PlayScreen.draw_gapH);
								objIcon.setScale(0);
								objIcon.setName("");
								objIcon.setUserObject(new MyObject(i, j,(PlayScreen.left_gap + j * PlayScreen.boxW * PlayScreen.hexa_gap ),cy));
								objIcon.addAction(Actions.fadeOut(0));
								PlayScreen.stage.addActor(objIcon);
								objIcon.addAction(Actions.sequence( Actions.parallel(Actions.scaleTo(1f, 1f, 0.01f,Interpolation.swing),Actions.fadeIn(0.01f)), Actions.run(new Runnable() {
									public void run() {
										// Same chain rule as the even-column branch; both branches
										// share the one static checkVal.
										if(checkVal==PlayScreen.randomObj && checkVal!=7){
											checkVal = PlayScreen.randomObj+1;
											PlayScreen.randomObj = checkVal;
											if (check_match(i, j, checkVal)) {
												group_Object(i, j, checkVal);
											}else{
												objIcon.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f, .05f),Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, .08f),Actions.run(new Runnable() {
													public void run() {
														kill_zombie();
													}
												})));
												if (algroup.size()>0) {
													algroup.clear();
												}

												if (!PlayScreen.pickRandom) {
													PlayScreen.getRandomObj();
												}
											}
										}else if(checkVal==7){
											if (check_match(i, j, 8)) {
												clear_object(i, j, 8);
											}else{
												objIcon.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f, .05f),Actions.scaleTo(1.1f, 1.1f, 0.08f), Actions.scaleTo(1f, 1f, .08f),Actions.run(new Runnable() {
													public void run() {
														kill_zombie();
													}
												})));
												if (algroup.size()>0) {
													algroup.clear();
												}
											}
											if (!PlayScreen.pickRandom) {
												PlayScreen.getRandomObj();
											}
										}	
									}
								})));

							}
						}
					})));
				}
			}
		}
		// Runs straight after the slides are scheduled, so algroup is empty before any callback
		// fires; the callbacks use their captured i, j and value instead.
		algroup.clear();
	}

	/**
	 * Removes the group already in algroup when it has at least three cells, adding 19 points per
	 * cell at once and coins for each piece actor found after its coin animation.
	 */
	public static void clear_object(final int i, final int j, final int value) {
		checkVal = value;
		if (algroup.size()>=3) {
			// A three-cell group adds 3 * 19 = 57 points.
			PlayScreen.score += algroup.size()*19;
			PlayScreen.score_Act.setText(""+ PlayScreen.score);
			PlayScreen.score_Act.addAction(Actions.sequence(Actions.scaleTo(0.35f, 0.35f, 0.1f),Actions.scaleTo(0.7f, 0.7f, 0.1f)));
			for (int k = 0; k < algroup.size(); k++) {
				final int startI = (int) algroup.get(k).x, startJ = (int) algroup.get(k).y;
				// As in group_Object, odd columns are hit-tested boxH/2 lower.
				if ((int)algroup.get(k).y %2==0) 
				{
					final Actor removeActor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(k).y*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,PlayScreen.height - (PlayScreen.top_gap + algroup.get(k).x* PlayScreen.boxH)+PlayScreen.hit_gapH,false);
					// The cell is emptied even when no piece actor is found at the hit point.
					InitLevel.level_Matrix[startI][startJ] = 1;
					// Actors named "matrix" are never faded or removed; any other hit fades over
					// speed seconds, then launches a coin and is removed.
					if (removeActor!=null && removeActor.getName()!=null && !removeActor.getName().equals("matrix")) {
						removeActor.addAction(Actions.sequence( Actions.fadeOut(speed),Actions.run(new Runnable() {
							public void run() {
								final Image coin = new Image(PlayScreen.coin_drawable);
								// A 20 by 19 coin starts at the piece's position plus the hit
								// offsets and flies to (width * 0.7, 420) in 0.9 seconds.
								coin.setSize(20,19);
								coin.setOrigin(coin.getWidth()/2, coin.getHeight()/2);
								coin.setPosition(removeActor.getX()+PlayScreen.hexa_diff, removeActor.getY()+PlayScreen.hit_gapH);
								PlayScreen.stage.addActor(coin);
								coin.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width*0.7f, 420,0.9f),Actions.run(new Runnable() {
									public void run() {
										// Each coin is worth 10 when the cleared value is
										// fountainVal and 20 otherwise, so a three-piece fountain
										// group yields 30 coins.
										if (value==PlayScreen.fountainVal) {
											PlayScreen.coin += 10;
										}else {
											PlayScreen.coin += 20;
										}
										PlayScreen.coin_Act.setText(""+PlayScreen.coin);
										PlayScreen.coin_Act.addAction(Actions.sequence(Actions.scaleTo(0.39f, 0.39f, 0.1f),Actions.scaleTo(0.35f, 0.35f, 0.1f)));
										coin.remove();
									}
								})));
								// The piece is removed once the coin is launched; the coin's start
								// position was already read from it.
								removeActor.remove();
							}
						}))); 
					}

				}
				else if((int)algroup.get(k).y %2!=0){
					// Odd-column member: hit y lowered by boxH/2; the rest matches the even
					// branch.
					final Actor removeActor = PlayScreen.stage.hit(PlayScreen.left_gap + algroup.get(k).y*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff,(PlayScreen.height -  PlayScreen.boxH/2) -(PlayScreen.top_gap + algroup.get(k).x*PlayScreen. boxH)+PlayScreen.hit_gapH,false);
					InitLevel.level_Matrix[startI][startJ] = 1;
					if (removeActor!=null && removeActor.getName()!=null && !removeActor.getName().equals("matrix")) {
						removeActor.addAction(Actions.sequence( Actions.fadeOut(speed),Actions.run(new Runnable() {
							public void run() {
								final Image coin = new Image(PlayScreen.coin_drawable);
								coin.setSize(20,19);
								coin.setOrigin(coin.getWidth()/2, coin.getHeight()/2);
								coin.setPosition(removeActor.getX()+PlayScreen.hexa_diff, removeActor.getY()+PlayScreen.hit_gapH);
								PlayScreen.stage.addActor(coin);
								coin.addAction(Actions.sequence(Actions.moveTo(PlayScreen.width*0.7f, 420,0.9f),Actions.run(new Runnable() {
									public void run() {
										if (value==PlayScreen.fountainVal) {
											PlayScreen.coin += 10;
										}else {
											PlayScreen.coin += 20;
										}
										PlayScreen.coin_Act.setText(""+PlayScreen.coin);
										PlayScreen.coin_Act.addAction(Actions.sequence(Actions.scaleTo(0.39f, 0.39f, 0.1f),Actions.scaleTo(0.35f, 0.35f, 0.1f)));
										coin.remove();
									}
								})));
								removeActor.remove();
							}
						})));
					}
				}
			}
		}
		algroup.clear();
	}
	/**
	 * Computes the straight-line distance d and returns d / (d / speed). The distance cancels, so
	 * from (0, 0) to (30, 40), d = 50 and the result is 50 / 125 = 0.4, equal to speed.
	 */
	public static float calculate_Speed(float x1, float y1, float x2, float y2) {
		float d = (float) Math.sqrt( Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
		return d / (d / speed);
	}

	/**
	 * Collects into algroup every cell reachable from (i, j) through cells holding value, and
	 * returns true when it holds at least three. algroup is appended to, not cleared, so callers
	 * clear it between uses; the origin is added even if its cell holds another value.
	 */
	static public boolean check_match(int i, int j, int value) {
		algroup.add(new Vector3(i, j,value));
		int right,left,top,bottom;
		right = j+1;
		left = j-1;
		bottom = i+1;
		top = i-1;
		// Straight runs along row i, right and then left, while cells equal value; a run stops at
		// the first different cell or at one already collected.
		for (int k = right; k < PlayScreen.col ; k++) {
			if (k < PlayScreen.col  && InitLevel.level_Matrix[i][k] == value) {
				if (algroup.contains(new Vector3(i, k,value))) {
					break;
				}
				algroup.add(new Vector3(i, k, value));
			}else{
				break;
			}
		}

		for (int k = left; k >= 0  ; k--) {
			if (k >= 0 && InitLevel.level_Matrix[i][k] == value) {
				if (algroup.contains(new Vector3(i, k,value))) {
					break;
				}
				algroup.add(new Vector3(i, k, value));
			}else{
				break;
			}
		}

		// The same straight runs along column j, downward and then upward.
		for (int k = bottom; k < PlayScreen.rows ; k++) {
			if (k < PlayScreen.rows && InitLevel.level_Matrix[k][j] == value) {
				if (algroup.contains(new Vector3(k, j,value))) {
					break;
				}
				algroup.add(new Vector3(k, j, value));
			}else{
				break;
			}
		} 

		for (int k = top; k >= 0; k--) {
			if (k >= 0 && InitLevel.level_Matrix[k][j] == value) {
				if (algroup.contains(new Vector3(k, j,value))) {
					break;
				}
				algroup.add(new Vector3(k, j, value));
			}else{
				break;
			}
		}

		// The two diagonal hex neighbours depend on column parity: odd columns sit lower, so
		// theirs are one row down at j - 1 and j + 1; even columns take theirs one row up.
		if (j % 2 != 0) {
			if (left>=0 && bottom<PlayScreen.rows && InitLevel.level_Matrix[bottom][left] ==  value) {
				if (!algroup.contains((new Vector3(bottom, left,value)))) {
					algroup.add(new Vector3(bottom, left, value));
				}
			}
			if (right < PlayScreen.col && bottom<PlayScreen.rows && InitLevel.level_Matrix[bottom][right] == value) {
				if (!algroup.contains(new Vector3(bottom, right,value))) {
					algroup.add(new Vector3(bottom, right, value));
				}
			}
		}else if(j % 2 ==0){
			if (left >= 0 && top >= 0 && InitLevel.level_Matrix[top][left] == value) {
				if (!algroup.contains(new Vector3(top, left,value))) {
					algroup.add(new Vector3(top, left, value));
				}
			}
			if (top >= 0 && right < PlayScreen.col &&  InitLevel.level_Matrix[top][right] == value) {
				if (!algroup.contains(new Vector3(top, right,value))) {
					algroup.add(new Vector3(top, right, value));
				}
			}
		}

		// algroup grows while this loop runs, so each new cell is itself expanded by addAdjacent;
		// the loop ends when a pass adds nothing, which makes the whole a flood fill.
		for(int k=0;k<algroup.size();k++){
			int ix = (int)algroup.get(k).x;
			int jx = (int)algroup.get(k).y;
			int vx = (int)algroup.get(k).z;
			addAdjacent( ix, jx,vx);
		}
		// Two adjacent 4s give size 2 and false; a third 4 touching either gives size 3 and true.
		if(algroup.size()<3){
			return false;
		}else

			return true;
	}
	/**
	 * Moves zombies. When random_movement is set it first rebuilds alzombie from every cell
	 * holding zombieval, then makes three passes over the list, giving each zombie a random
	 * starting direction.
	 */
	public static void update_zombie(){

		if(random_movement){
			// Rows are scanned from the last one up to row 0, so upper rows are added to the list
			// last.
			for(int i=PlayScreen.rows-1;i>=0;i--){
				for(int j=0;j<PlayScreen.col;j++){
					if(InitLevel.level_Matrix[i][j]==PlayScreen.zombieval){
						// New entries are built with false for moved, so each can make one step.
						alzombie.add(new zombieObj(i, j,false));
					}
				}
			}
		}
		// Three passes, yet a zombie steps at most once, because zombie_movement checks and sets
		// moved; later passes only retry zombies still blocked.
		for(int k=0;k<3;k++){
			// Walks the list from the end, so zombies from upper rows move first and free cells
			// for those below.
			for(int kl=alzombie.size()-1;kl>=0;kl--){
				seq_No = MathUtils.random(1,4);
				zombie_movement(alzombie.get(kl).i, alzombie.get(kl).j,kl,seq_No);
				// Resets the attempt counter so the next zombie's chain starts from zero.
				count = 0;
			}
		}
	}
	/**
	 * Tries to move the zombie at (i, j), list index num, in direction ran: 1 down, 2 up, 3 right,
	 * 4 left, then chains to the next direction and wraps from 4 to 1. A step needs an actor named
	 * "z" at the cell, a target cell holding 1, and moved still false.
	 */
	public static void zombie_movement(final int i,final int j,final int num,int ran){
		switch(ran){
			case 1:
			if(j%2==0){
				// Hit point is the cell centre; the odd-column branch below lowers it by boxH/2.
				final Actor actor  = PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW *PlayScreen. hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -(PlayScreen.top_gap + i*PlayScreen.boxH)+PlayScreen.hit_gapH, false);  

				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")){

					// A step writes the grid first (old cell 1, new cell zombieval), then re-adds
					// the actor, which in libGDX puts it last in the stage's draw order, and
					// slides it down by boxH.
					if (i+1<PlayScreen.rows  && InitLevel.level_Matrix[i+1][j] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i+1][j] = PlayScreen.zombieval;
						alzombie.get(num).moved =  true;
						PlayScreen.stage.addActor(actor);
						// The user object is replaced with the new cell and drawn position before
						// the slide finishes.
						actor.setUserObject(new MyObject(i+1, j, actor.getX(),  actor.getY()-PlayScreen. boxH ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX(), actor.getY()-PlayScreen.boxH,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}
			else if(j%2!=0){
				final Actor actor =  PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -  PlayScreen.boxH/2 -(PlayScreen.top_gap + i*PlayScreen.boxH)+PlayScreen.hit_gapH, false);  

				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")){
					if (i+1<PlayScreen.rows  && InitLevel.level_Matrix[i+1][j] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i+1][j] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i+1, j, actor.getX(),  actor.getY()-PlayScreen. boxH ));
						actor.addAction(Actions.sequence(Actions.moveTo(actor.getX(), actor.getY()-PlayScreen.boxH,speed),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}


				}
			}
			// Cleared in the first case a chain reaches, so it affects only that one call.
			if(random_movement){
				random_movement = false;
			}
			// Every tried direction counts, moved or not; the chain goes on after a step, and the
			// moved flag blocks a second one.
			count++;
			zombie_movement(i,j,num,2);

			break;
			case 2:
			if(j%2==0){
				final Actor actor =  PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -(PlayScreen.top_gap + i*PlayScreen.boxH)+PlayScreen.hit_gapH, false);  
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					// Up: the cell above in the same column, drawn boxH higher.
					if (i-1>=0   && InitLevel.level_Matrix[i-1][j] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i-1][j] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i-1, j,actor.getX(), actor.getY()+PlayScreen.boxH ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo( actor.getX(),actor.getY()+PlayScreen.boxH,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}

			else if(j%2!=0){
				final Actor actor =PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -  PlayScreen.boxH/2 - (PlayScreen.top_gap + i*PlayScreen.boxH )+PlayScreen.hit_gapH, false);  
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					if (i-1>=0   && InitLevel.level_Matrix[i-1][j] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i-1][j] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i-1, j,actor.getX(), actor.getY()+PlayScreen.boxH ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo( actor.getX(),actor.getY()+PlayScreen.boxH,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}
			if(random_movement){
				random_movement = false;
			}
			count++;
			zombie_movement(i,j,num,3);

			break;
			case 3:
			if(j%2==0){
				final Actor actor =PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -(PlayScreen.top_gap + i*PlayScreen.boxH)+PlayScreen.hit_gapH, false);
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					// Even column moving right: same row in column j + 1 first, drawn boxH/2 lower
					// because odd columns sit lower, else row i - 1, drawn boxH/2 higher.
					if (j+1<PlayScreen.col  && InitLevel.level_Matrix[i][j+1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i][j+1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i, j+1,actor.getX()+ PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()- PlayScreen.boxH/2 ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()+ PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()-PlayScreen. boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
					else if (j+1<PlayScreen.col  && i-1>=0  && InitLevel.level_Matrix[i-1][j+1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i-1][j+1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i-1, j+1,actor.getX()+ PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()+PlayScreen. boxH/2 ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()+ PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()+PlayScreen.boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}
			else if(j%2!=0){
				final Actor actor =PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -  PlayScreen.boxH/2 -(PlayScreen.top_gap + i*PlayScreen. boxH)+PlayScreen.hit_gapH, false);
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					// Odd column moving right: row i + 1 in column j + 1 first, drawn boxH/2
					// lower, else the same row, drawn boxH/2 higher.
					if (j+1<PlayScreen.col  && i+1 < PlayScreen.rows && InitLevel.level_Matrix[i+1][j+1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i+1][j+1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i+1, j+1,actor.getX()+PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()- PlayScreen.boxH/2 ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()+PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()-PlayScreen. boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
					else if (j+1<PlayScreen.col  && InitLevel.level_Matrix[i][j+1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i][j+1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i, j+1,actor.getX()+PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+ PlayScreen.boxH/2 ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()+PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+PlayScreen.boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			} 
			if(random_movement){
				random_movement = false;
			}
			count++;
			zombie_movement(i,j,num,4);

			break;
			case 4:
			if(j%2==0){
				final Actor actor =PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -(PlayScreen.top_gap + i*PlayScreen.boxH)+PlayScreen.hit_gapH, false);
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					// Even column moving left: same row in column j - 1 first, drawn boxH/2 lower,
					// else row i - 1, drawn boxH/2 higher.
					if (j-1>=0   && InitLevel.level_Matrix[i][j-1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i][j-1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i, j-1, actor.getX() -PlayScreen.boxW * PlayScreen. hexa_gap, actor.getY()- PlayScreen.boxH/2));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()-PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()-PlayScreen.boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
					else if (j-1>=0 && i-1 >= 0 && InitLevel.level_Matrix[i-1][j-1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i-1][j-1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i-1, j-1,actor.getX() - PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+ PlayScreen.boxH/2  ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()-PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+PlayScreen.boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}
			else if(j%2!=0){
				final Actor actor =PlayScreen.stage.hit(PlayScreen.left_gap +  j*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -  PlayScreen.boxH/2 -(PlayScreen.top_gap + i*PlayScreen. boxH)+PlayScreen.hit_gapH, false);
				if(actor!=null&&  actor.getName()!=null && actor.getName().equals("z")&&alzombie.get(num).moved==false){
					// Odd column moving left: row i + 1 in column j - 1 first, drawn boxH/2 lower,
					// else the same row, drawn boxH/2 higher.
					if (j-1>=0 && i+1 < PlayScreen.rows   && InitLevel.level_Matrix[i+1][j-1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i+1][j-1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i+1, j-1,actor.getX() - PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()-PlayScreen.boxH/2  ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()-PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()-PlayScreen.boxH/2,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
					else if (j-1>=0 && InitLevel.level_Matrix[i][j-1] == 1 && alzombie.get(num).moved==false) {
						InitLevel.level_Matrix[i][j] = 1;
						InitLevel.level_Matrix[i][j-1] = PlayScreen.zombieval;
						alzombie.get(num).moved = true;
						PlayScreen.stage.addActor(actor);
						actor.setUserObject(new MyObject(i, j-1,actor.getX() - PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+PlayScreen. boxH/2  ));
						actor.addAction(Actions.sequence(Actions.sequence(Actions.moveTo(actor.getX()-PlayScreen. boxW * PlayScreen. hexa_gap, actor.getY()+ PlayScreen.boxH/2 ,speed)),Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})));
					}
				}
			}
			// After this attempt the chain wraps to 1 while fewer than five attempts are counted:
			// starting at 1 gives eight attempts (count ends at 8), starting at 3 gives six, and
			// starting at 4 gives five (4, 1, 2, 3, 4).
			count++;
			// random_movement can still be set here only when the chain began at direction 4; it
			// then wraps to 1 whatever the count.
			if(random_movement){
				random_movement = false;
				zombie_movement(i,j,num,1);
			}else {if(count<5){
				zombie_movement(i,j,num,1);
			}
		}
		break;
	}
}
	/**
	 * Turns boxed-in zombies into fountains, then tries to clear a fountain group. Each unmoved
	 * zombie is first checked for an open neighbour; with none, check_neibhours tests its whole
	 * connected cluster, and if every member is closed in, the cell becomes fountainVal and its
	 * actor is swapped for a fountain image.
	 */
	public static void kill_zombie(){
		for(int g=0;g<alzombie.size();g++){
			int a1 = alzombie.get(g).i;
			int b1 = alzombie.get(g).j;
			// alneibour is scratch space for one check_neibhours call, so it is emptied before
			// each zombie.
			if(alneibour.size()>0){
				alneibour.clear();
			}
			if(alzombie.get(g).moved==false){
				// a zombie is safe while at least one neighbouring cell is empty (value 1)
				boolean safe =false;
				// plus and minus are the rows below and above; each test below ORs in one hex
				// neighbour, since the else branches set false only when safe was already false.
				int plus = a1 + 1;
				int minus = a1 - 1;
				// A neighbour counts as open when its value is at most 1 and not 0.
				if (plus < PlayScreen.rows && InitLevel.level_Matrix[plus][b1] <= 1 && InitLevel.level_Matrix[plus][b1] != 0) {
					safe = true;
				}
				if (minus >= 0) {
					if (safe == true || safe!=true && InitLevel.level_Matrix[minus][b1] <= 1 && InitLevel.level_Matrix[minus][b1] != 0) {
						safe = true;
					}else{
						safe = false;
					}
				}
				// Even columns add the same-row and row-above diagonals; odd columns, drawn lower,
				// add the same-row and row-below ones.
				if (b1 % 2 == 0) {
					int right = b1 + 1;
					if (right < PlayScreen.col) {
						if (safe == true || safe!=true && InitLevel.level_Matrix[a1][right] <= 1 && InitLevel.level_Matrix[a1][right] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					if (right < PlayScreen.col && minus >= 0) {
						if (safe == true ||  safe!=true&& InitLevel.level_Matrix[minus][right] <= 1 && InitLevel.level_Matrix[minus][right] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					int left = b1 - 1;
					if (left >= 0) {
						if (safe == true || safe!=true && InitLevel.level_Matrix[a1][left] <= 1 && InitLevel.level_Matrix[a1][left] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					if (left >= 0 && minus >= 0) {
						if (safe == true || safe!= true && InitLevel.level_Matrix[minus][left] <= 1 && InitLevel.level_Matrix[minus][left] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
				}else{
					int right = b1 + 1;
					if (right < PlayScreen.col && plus < PlayScreen.rows) {
						if (safe == true || safe!= true && InitLevel.level_Matrix[plus][right] <= 1 && InitLevel.level_Matrix[plus][right] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					if (right < PlayScreen.col ) {
						if (safe == true || safe!= true && InitLevel.level_Matrix[a1][right] <= 1 && InitLevel.level_Matrix[a1][right] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					int left = b1 - 1;
					if (left >= 0 && plus < PlayScreen.rows ) {
						if (safe == true || safe!=true && InitLevel.level_Matrix[plus][left] <= 1 && InitLevel.level_Matrix[plus][left] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
					if (left >= 0) {
						if (safe == true || safe!=true && InitLevel.level_Matrix[a1][left] <= 1 && InitLevel.level_Matrix[a1][left] != 0) {
							safe = true;
						}else{
							safe = false;
						}
					}
				}
				// Only a zombie with no open neighbour reaches the cluster test.
				if(safe==false){
					// Also fills alneibour with the zombie cells connected to this one.
					boolean isReach = check_neibhours(a1,b1);
					if(isReach){
						Actor actor=null;
						// The grid changes to fountainVal before the actor lookup, which searches
						// by position, not by value.
						InitLevel.level_Matrix[a1][b1] = PlayScreen.fountainVal;
						if(b1%2==0){
							actor =PlayScreen.stage.hit(PlayScreen.left_gap +  b1*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height - (PlayScreen.top_gap + a1*PlayScreen.boxH)+PlayScreen.hit_gapH, false);
						}
						else if(b1%2!=0){
							actor =PlayScreen.stage.hit(PlayScreen.left_gap +  b1*PlayScreen.boxW * PlayScreen.hexa_gap + PlayScreen.hexa_diff , PlayScreen.height -  PlayScreen.boxH/2 -(PlayScreen.top_gap + a1*PlayScreen.boxH)+PlayScreen.hit_gapH, false);
						}
						final Image fimg = new Image(PlayScreen.fountain_drawable);

						fimg.setName("");
						fimg.setSize(PlayScreen.boxW, PlayScreen.boxH);
						fimg.setOrigin(PlayScreen.boxW/2, PlayScreen.boxH/2);
						// The fountain copies the zombie actor's position, so the lookup above
						// must find an actor at that point.
						fimg.setPosition(actor.getX(), actor.getY());
						fimg.setUserObject(new MyObject(a1, b1,(actor.getX() ),actor.getY()));
						PlayScreen.stage.addActor(fimg);
						// The zombie actor leaves the stage; the fountain image now fills its
						// cell.
						actor.remove();
					}
				}
			}
		}
		// After the conversions the tapped cell is tried first: a fountain group of three or more
		// there is cleared and the zombie list dropped, otherwise the partial group is discarded.
		if(InitLevel.level_Matrix[tapI][tapJ]==PlayScreen.fountainVal){
			if(check_match(tapI,tapJ,PlayScreen.fountainVal)){
				System.out.println("Fountain Matchedddd");
				clear_object(tapI,tapJ,PlayScreen.fountainVal);
				if(alzombie.size()>0){
					alzombie.clear();
				}
			}else{
				if(algroup.size()>0){
					algroup.clear();	
				}
			}
		}
		else {
			// Otherwise each unmoved zombie cell now holding fountainVal is tried; a successful
			// group is cleared and the method returns.
			for (int n = 0; n < alzombie.size(); n++) {
				if (alzombie.get(n).moved==false && InitLevel.level_Matrix[alzombie.get(n).i][alzombie.get(n).j] == PlayScreen.fountainVal) {
					int a2 = alzombie.get(n).i;
					int b2= alzombie.get(n).j;
					if(check_match(a2,b2,PlayScreen.fountainVal)){
						System.out.println("Fountain Matchedddd");
						clear_object(a2,b2,PlayScreen.fountainVal);
						if(alzombie.size()>0){
							alzombie.clear();
						}	
						return;
					}else{
						if(algroup.size()>0){
							algroup.clear();	
						}
						// Clearing alzombie also ends this loop, because its size drops to zero,
						// so only the first fountain cell found is tried.
						if(alzombie.size()>0){
							alzombie.clear();
						}
					}
				}
			}
		}
	}
	/**
	 * Returns true when the zombie at (a, b) and every zombie connected to it have no neighbour
	 * holding 1. A zombie neighbour not yet visited is added to alneibour and expanded by
	 * add_neighbours; any other neighbour holding 1 returns false at once.
	 */
	public static boolean check_neibhours(int a,int b){
		int plus = a+1;
		if(plus<PlayScreen.rows && InitLevel.level_Matrix[plus][b] == PlayScreen.zombieval && alneibour.contains((""+plus) + (""+b))==false){
			alneibour.add((""+plus) + (""+b));
			add_neighbours(plus,b);
		}else{
			if(plus<PlayScreen.rows && InitLevel.level_Matrix[plus][b] == 1 ){
				return false;
			}
		}
		int minus = a-1;
		if(minus>=0 && InitLevel.level_Matrix[minus][b] ==  PlayScreen.zombieval && alneibour.contains((""+minus) + (""+b))==false){
			alneibour.add((""+minus) + (""+b));
			add_neighbours(minus,b);
		}else{
			if(minus>=0 && InitLevel.level_Matrix[minus][b] ==  1){
				return false;
			}
		}
		// Even column: the four side neighbours lie in the same row and the row above; odd column:
		// in the same row and the row below.
		if(b%2==0){
			int right = b+1;
			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+right))==false){
				alneibour.add((""+a) + (""+right));
				add_neighbours(a,right);
			}else {
				if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  1){
					return false;
				}
			}
			int left = b-1;
			if(left>=0 && InitLevel.level_Matrix[a][left] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+left))==false){
				alneibour.add((""+a) + (""+left));
				add_neighbours(a,left);
			}else{
				if(left>=0 && InitLevel.level_Matrix[a][left] ==  1){
					return false;
				}
			}
			if(right<PlayScreen.col && minus>=0 &&  InitLevel.level_Matrix[minus][right] == PlayScreen.zombieval && alneibour.contains((""+minus) + (""+right))==false){
				alneibour.add((""+minus) + (""+right));
				add_neighbours(minus,right);
			}else{
				if(right<PlayScreen.col && minus>=0 &&  InitLevel.level_Matrix[minus][right] == 1 ){
					return false;
				}
			}
			if(left>=0 && minus>=0 &&  InitLevel.level_Matrix[minus][left] ==  PlayScreen.zombieval && alneibour.contains((""+minus) + (""+left))==false){
				alneibour.add((""+minus) + (""+left));
				add_neighbours(minus,left);
			}else{
				if(left>=0 && minus>=0 &&  InitLevel.level_Matrix[minus][left] == 1 ){ 
					return false;	
				}
			}
		}
		else if(b%2!=0){
			int right = b+1;
			if(right<PlayScreen.col && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][right] ==  PlayScreen.zombieval && alneibour.contains((""+plus) + (""+right))==false){
				alneibour.add((""+plus) + (""+right));
				add_neighbours(plus,right);
			}else{
				if(right<PlayScreen.col && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][right] ==  1 ){
					return false;
				}
			}
			int left = b-1;
			if(left>=0 && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][left] == PlayScreen.zombieval && alneibour.contains((""+plus) + (""+left))==false){
				alneibour.add((""+plus) + (""+left));
				add_neighbours(plus,left);
			}else{
				if(left>=0 && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][left] == 1 ){
					return false;
				}
			}

			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+right))==false){
				alneibour.add((""+a) + (""+right));
				add_neighbours(a,right);
			}else{
				if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  1 ){
					return false;
				}
			}
			if(left>=0 &&  InitLevel.level_Matrix[a][left] == PlayScreen.zombieval && alneibour.contains((""+a) + (""+left))==false){
				alneibour.add((""+a) + (""+left));
				add_neighbours(a,left);	
			}else{
				if(left>=0 &&  InitLevel.level_Matrix[a][left] == 1){
					return false;
				}
			}
		}
		// Keys are read back one character for the row and one for the column, so the round trip
		// holds only while both indices are single digits; "35" gives row 3, column 5.
		for(int y=0;y<alneibour.size();y++){
			int r= Character.getNumericValue(alneibour.get(y).charAt(0));
			int c= Character.getNumericValue(alneibour.get(y).charAt(1));
			// One cluster member with an empty neighbour is enough to make the whole cluster count
			// as open.
			if(neighbours_space(r, c)==false ){
				return false;
			}
		}
		return true;
	}
	/**
	 * Depth-first fill: each hex neighbour of (a, b) holding zombieval and not yet in alneibour is
	 * recorded and then expanded, so alneibour ends with the whole connected zombie cluster;
	 * recursion depth can grow with the cluster size.
	 */
	public static void add_neighbours(int a,int b){
		int plus = a+1;
		if(plus<PlayScreen.rows &&InitLevel. level_Matrix[plus][b] == PlayScreen.zombieval && alneibour.contains((""+plus) + (""+b))==false){
			alneibour.add((""+plus) + (""+b));
			add_neighbours(plus,b);
		}
		int minus = a-1;
		if(minus>=0 && InitLevel.level_Matrix[minus][b] == PlayScreen.zombieval && alneibour.contains((""+minus) + (""+b))==false){
			alneibour.add((""+minus) + (""+b));
			add_neighbours(minus,b);
		}
		if(b%2==0){
			int right = b+1;
			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+right))==false){
				alneibour.add((""+a) + (""+right));
				add_neighbours(a,right);
			}
			int left = b-1;
			if(left>=0 && InitLevel.level_Matrix[a][left] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+left))==false){
				alneibour.add((""+a) + (""+left));
				add_neighbours(a,left);
			}
			if(right<PlayScreen.col && minus>=0 &&  InitLevel.level_Matrix[minus][right] == PlayScreen.zombieval && alneibour.contains((""+minus) + (""+right))==false){
				alneibour.add((""+minus) + (""+right));
				add_neighbours(minus,right);
			}
			if(left>=0 && minus>=0 &&  InitLevel.level_Matrix[minus][left] == PlayScreen.zombieval && alneibour.contains((""+minus) + (""+left))==false){
				alneibour.add((""+minus) + (""+left));
				add_neighbours(minus,left);
			}
		}else if(b%2!=0){
			int right = b+1;
			if(right<PlayScreen.col && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][right] ==  PlayScreen.zombieval && alneibour.contains((""+plus) + (""+right))==false){
				alneibour.add((""+plus) + (""+right));
				add_neighbours(plus,right);
			}
			int left = b-1;
			if(left>=0 && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][left] == PlayScreen.zombieval && alneibour.contains((""+plus) + (""+left))==false){
				alneibour.add((""+plus) + (""+left));
				add_neighbours(plus,left);
			}

			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  PlayScreen.zombieval && alneibour.contains((""+a) + (""+right))==false){
				alneibour.add((""+a) + (""+right));
				add_neighbours(a,right);
			}
			if(left>=0 &&  InitLevel.level_Matrix[a][left] == PlayScreen.zombieval && alneibour.contains((""+a) + (""+left))==false){
				alneibour.add((""+a) + (""+left));
				add_neighbours(a,left);	
			}
		}
	}

	/**
	 * Returns false as soon as any in-grid hex neighbour of (a, b) holds 1, true otherwise;
	 * neighbours off the grid are ignored, so an edge cell counts as closed on that side.
	 */
	public static boolean neighbours_space(int a,int b){
		int plus = a+1;
		if(plus<PlayScreen.rows && InitLevel.level_Matrix[plus][b] == 1 ){
			return false;
		}
		int minus = a-1;
		if(minus>=0 && InitLevel.level_Matrix[minus][b] ==1 ){
			return false;
		}
		if(b%2==0){
			int right = b+1;
			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] == 1 ){
				return false;
			}
			int left = b-1;
			if(left>=0 && InitLevel.level_Matrix[a][left] ==  1 ){
				return false;
			}
			if(right<PlayScreen.col && minus>=0 &&  InitLevel.level_Matrix[minus][right] == 1 ){
				return false;
			}
			if(left>=0 && minus>=0 &&  InitLevel.level_Matrix[minus][left] == 1 ){
				return false;
			}
		}else if(b%2!=0){
			int right = b+1;
			if(right<PlayScreen.col && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][right] ==  1){
				return false;
			}
			int left = b-1;
			if(left>=0 && plus<PlayScreen.rows &&  InitLevel.level_Matrix[plus][left] == 1  ){
				return false;
			}
			if(right<PlayScreen.col &&  InitLevel.level_Matrix[a][right] ==  1  ){
				return false;
			}
			if(left>=0 &&  InitLevel.level_Matrix[a][left] == 1){ 
				return false;
			}
		}
		return true;
	}
	/**
	 * Grows algroup from one member the way check_match does from the origin, without adding (i,
	 * j) itself: straight runs along row i and column j plus the two parity-dependent diagonals.
	 * check_match calls it for each member, so the group keeps growing until no new cells turn up.
	 */
	public static void addAdjacent(int i,int j, int value) {
		int left, right, bottom, top;
		left = j - 1;
		right = j + 1;
		bottom = i + 1;
		top = i - 1;
		// Runs stop at a cell already collected, so expanding a member again walks only until it
		// meets known cells.
		for (int k = left; k >= 0; k--) {
			if (k >= 0 && InitLevel.level_Matrix[i][k] == value) {
				if (algroup.contains(new Vector3(i, k,value))) {
					break;
				}
				algroup.add(new Vector3(i, k, value));
			}else{
				break;
			}
		}
		for (int k = right; k < PlayScreen.col ; k++) {
			if (k < PlayScreen.col  && InitLevel.level_Matrix[i][k] == value) {
				if (algroup.contains(new Vector3(i, k,value))) {
					break;
				}
				algroup.add(new Vector3(i, k, value));
			}else{
				break;
			}
		}
		for (int k = top; k >= 0 ; k--) 
		{
			if (k >= 0 && InitLevel.level_Matrix[k][j] == value){
				if (algroup.contains(new Vector3(k, j,value))) {
					break;
				}
				algroup.add(new Vector3(k, j, value));
			}else{
				break;
			}
		}
		for (int k = bottom; k < PlayScreen.rows ; k++) {
			if (k < PlayScreen.rows && InitLevel.level_Matrix[k][j] == value) {
				if (algroup.contains(new Vector3(k, j,value))) {
					break;
				}
				algroup.add(new Vector3(k, j, value));
			}else{
				break;
			}
		}

		// Odd columns take the diagonals in the row below and even columns those in the row above,
		// matching the pattern in check_match.
		if (j % 2 != 0) {
			if (left>=0 && bottom < PlayScreen.rows && InitLevel.level_Matrix[bottom][left] == value) {
				if (!algroup.contains(new Vector3(bottom, left,value))) {
					algroup.add(new Vector3(bottom, left, value));
				}
			}
			if (right < PlayScreen.col  && bottom < PlayScreen.rows && InitLevel.level_Matrix[bottom][right] ==value) {
				if (!algroup.contains(new Vector3(bottom, right,value))) {
					algroup.add(new Vector3(bottom, right, value));
				}
			}
		}else if(j % 2 ==0){
			if (left>=0 && top >= 0 && InitLevel.level_Matrix[top][left] == value ) {
				if (!algroup.contains(new Vector3(top, left,value))) {
					algroup.add(new Vector3(top, left, value));
				}
			}
			if (top >= 0 && right < PlayScreen.col  && InitLevel.level_Matrix[top][right] == value) {
				if (!algroup.contains(new Vector3(top, right,value))) {
					algroup.add(new Vector3(top, right, value));
				}
			}
		}
	}
}
