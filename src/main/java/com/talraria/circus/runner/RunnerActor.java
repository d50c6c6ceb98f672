/*
 * Animates a circus runner as a state machine. act advances either the running cycle or a fixed
 * per-call jump arc. draw picks the sprite size, offset and particle effect from the current
 * state, and getHitbox builds a collision polygon for the current frame. die, jump and
 * startSuperRun only leave allowed states, and their boolean result says whether they did. Level
 * sets both the animation speed and the value of getSpeed; a super run forces level 7 and restores
 * the saved level after 150 act calls.
 */
package com.talraria.circus.runner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.talraria.circus.Assets;

public class RunnerActor extends Actor {
	private RunnerState state;
	private int level;
	/**
	 * Reused per phase: the shrinking rise speed in JUMP_UP, a hang counter up to 25 in
	 * JUMP_IN_AIR, and the growing fall speed in JUMP_DOWN.
	 */
	private float jumpVelocity;
	private TextureRegion[] frames;
	private int frame;
	/**
	 * Seconds per running frame, derived from level in setLevel.
	 */
	private float frameTime;
	private float frameTimer;
	private ParticleEffect deathEffect;
	private ParticleEffect superEffect;
	private int savedLevel;
	/**
	 * Counts act calls, not seconds, so a super run's length in time depends on the frame rate.
	 */
	private int superRunTicks;
	private TextureRegion shadowRegion;
	/**
	 * Shrinks while rising and is restored to 1 on landing.
	 */
	private float shadowScale;

	// Collision polygon vertices (x, y pairs) per role and per animation frame
	private static final short[][][] hitboxes = new short[][][] {
			{ { 63, 30, 218, 37, 208, 83, 103, 179 }, { 43, 42, 208, 10, 203, 74, 107, 180 },
					{ 69, 62, 173, 8, 198, 71, 103, 179 },
					{ 68, 37, 118, 0, 185, 65, 91, 184 },
					{ 65, 40, 143, 4, 175, 67, 93, 184 },
					{ 47, 28, 188, 38, 185, 78, 88, 183 },
					{ 33, 52, 205, 54, 115, 184, 75, 166, 97, 87, 77, 82 },
					{ 0, 0, 1, 0, 0, 1 } },
			{ { 63, 30, 218, 37, 208, 83, 103, 179 }, { 43, 42, 208, 10, 203, 74, 107, 180 },
					{ 69, 62, 173, 8, 198, 71, 103, 179 },
					{ 68, 37, 118, 0, 185, 65, 91, 184 },
					{ 65, 40, 143, 4, 175, 67, 93, 184 },
					{ 47, 28, 188, 38, 185, 78, 88, 183 },
					{ 33, 52, 205, 54, 115, 184, 75, 166, 97, 87, 77, 82 },
					{ 0, 0, 1, 0, 0, 1 } },
			{ { 63, 30, 218, 37, 208, 83, 103, 179 }, { 43, 42, 208, 10, 203, 74, 107, 180 },
					{ 69, 62, 173, 8, 198, 71, 103, 179 },
					{ 68, 37, 118, 0, 185, 65, 91, 184 },
					{ 65, 40, 143, 4, 175, 67, 93, 184 },
					{ 47, 28, 188, 38, 185, 78, 88, 183 },
					{ 33, 52, 205, 54, 115, 184, 75, 166, 97, 87, 77, 82 },
					{ 0, 0, 1, 0, 0, 1 } } };

	// Sprite width/height per role: [0] running, [1] jumping or dead
	private static final short[][][] drawSizes = new short[][][] { { { 220, 188 }, { 193, 145 } },
			{ { 238, 188 }, { 212, 118 } }, { { 227, 190 }, { 172, 157 } } };
	/**
	 * Selects the row in hitboxes and drawSizes and the atlas region prefix; only 0 to 2 have
	 * rows.
	 */
	private int roleIndex;

	public RunnerActor(int roleIndex) {
		this.roleIndex = roleIndex;
		deathEffect = Assets.getInstance().getParticleEffect("effect/yanwu.p");
		superEffect = Assets.getInstance().getParticleEffect("effect/super.p");

		TextureAtlas atlas = Assets.getInstance().getAtlas("pack.pack");
		// Regions are named role<roleIndex+1><i>, e.g. role11 to role18 for role 0; act uses index
		// 0-5 for running, 6 for every jump phase and 7 for death.
		frames = new TextureRegion[8];
		for (int i = 1; i <= 8; i++) {
			frames[i - 1] = atlas.findRegion("role" + (roleIndex + 1) + i);
		}

		shadowRegion = atlas.findRegion("shadow");
		this.reset();
	}

	private void endSuperRun() {
		state = RunnerState.RUN;
		// Restores the level saved by startSuperRun, undoing the forced level 7.
		this.setLevel(savedLevel);
	}

	public final void setLevel(int level) {
		this.level = level;
		// A higher level animates faster: level 6 gives 0.02 + 0.2/7 ≈ 0.049 s per frame, level 7
		// gives 0.02 s.
		this.frameTime = 0.02f + (7 - level) * 0.2f / 7.0f;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		float y = this.getY();

		if (state == RunnerState.RUN) {
			// The timer is checked before it grows, so each frame change lags by one call; frames
			// 0 to 5 loop.
			if (frameTimer >= frameTime) {
				frame++;
				frame = frame < 6 ? frame : 0;
				frameTimer = 0;
			}
			frameTimer += delta;
		} else if (state == RunnerState.JUMP_UP) {
			frame = 6;
			// Speed drops a fixed 0.5 per call, ignoring delta: from 12 it takes 24 calls to reach
			// 0, rising 11.5 + 11 + ... + 0 = 138 units while the shadow shrinks to 0.64.
			this.setRotation(jumpVelocity / 12.0f * 20.0f);
			jumpVelocity -= 0.5f;
			if (jumpVelocity <= 0) {
				jumpVelocity = 0;
				state = RunnerState.JUMP_IN_AIR;
			}
			this.setY(y + jumpVelocity);
			shadowScale -= 0.015f;
		} else if (state == RunnerState.JUMP_IN_AIR) {
			frame = 6;
			this.setRotation(jumpVelocity / 25.0f * -10.0f);
			// Hangs 25 calls without moving while the tilt goes from 0 toward -10 degrees.
			jumpVelocity += 1;
			if (jumpVelocity >= 25) {
				jumpVelocity = 0;
				state = RunnerState.JUMP_DOWN;
			}
		} else if (state == RunnerState.JUMP_DOWN) {
			frame = 6;
			this.setRotation(jumpVelocity / 12.0f * -10.0f - 10.0f);
			jumpVelocity += 0.5f;
			// Falling 0.5, 1, ..., 11.5 over 23 calls descends the same 138 units, landing at the
			// start height; the shadow, then about 0.985, is snapped to 1.
			if (jumpVelocity >= 12) {
				state = RunnerState.RUN;
				frame = 0;
				shadowScale = 1;
				this.jumpVelocity = 12.0f;
				this.setRotation(0);
			} else {
				this.setY(y - jumpVelocity);
				shadowScale += 0.015f;
			}
		} else if (state == RunnerState.DIE) {
			frame = 7;
		} else if (state == RunnerState.SUPER_RUN) {
			if (frameTimer >= frameTime) {
				frame++;
				frame = frame < 6 ? frame : 0;
				frameTimer = 0;
			}
			frameTimer += delta;
			// At 60 calls per second, 150 calls last 2.5 seconds.
			superRunTicks++;
			if (superRunTicks >= 150) {
				this.endSuperRun();
			}
		}
	}

	public boolean die() {
		// Only the first call starts the smoke effect and returns true.
		if (state != RunnerState.DIE) {
			state = RunnerState.DIE;
			deathEffect.start();
			return true;
		}
		return false;
	}

	public boolean jump() {
		// A jump cuts a super run short, restoring the saved level, so the check below then
		// succeeds from RUN.
		if (state == RunnerState.SUPER_RUN) {
			this.endSuperRun();
		}
		if (state == RunnerState.RUN) {
			state = RunnerState.JUMP_UP;
			this.jumpVelocity = 12.0f;
			return true;
		}
		return false;
	}

	public boolean startSuperRun() {
		// Refused while airborne, dead or already super running, so savedLevel is never
		// overwritten with the forced 7.
		if (state == RunnerState.RUN) {
			state = RunnerState.SUPER_RUN;
			this.savedLevel = this.level;
			this.setLevel(7);
			this.superRunTicks = 0;
			return true;
		}
		return false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		batch.setColor(this.getColor());

		float x = this.getX();
		float y = this.getY();
		float rot = this.getRotation();
		// The shadow stays at height 60, follows only x, and scales about the centre of its 244 by
		// 86 region.
		batch.draw(shadowRegion, x + 5, 60, 122, 43, 244, 86, shadowScale, shadowScale, 0);
		if (state == RunnerState.RUN) {
			batch.draw(frames[frame], x, y, 0, 0, drawSizes[roleIndex][0][0], drawSizes[roleIndex][0][1], 1, 1, 0);
		} else if (state == RunnerState.SUPER_RUN) {
			batch.draw(frames[frame], x, y, 0, 0, drawSizes[roleIndex][0][0], drawSizes[roleIndex][0][1], 1, 1, 0);
			// Effects advance by the frame delta here, so they only progress while drawn.
			superEffect.setPosition(this.getX() + 220, this.getY() + 30);
			superEffect.draw(batch, Gdx.graphics.getDeltaTime());
		} else if (state == RunnerState.JUMP_UP) {
			// Airborne and dead poses use the second size pair, shifted by (14, 43) and rotated
			// about their lower-left corner.
			batch.draw(frames[frame], x + 14, y + 43, 0, 0, drawSizes[roleIndex][1][0], drawSizes[roleIndex][1][1], 1, 1, rot);
		} else if (state == RunnerState.JUMP_IN_AIR) {
			batch.draw(frames[frame], x + 14, y + 43, 0, 0, drawSizes[roleIndex][1][0], drawSizes[roleIndex][1][1], 1, 1, rot);
		} else if (state == RunnerState.JUMP_DOWN) {
			batch.draw(frames[frame], x + 14, y + 43, 0, 0, drawSizes[roleIndex][1][0], drawSizes[roleIndex][1][1], 1, 1, rot);
		} else if (state == RunnerState.DIE) {
			batch.draw(frames[frame], x + 14, y + 43, 0, 0, drawSizes[roleIndex][1][0], drawSizes[roleIndex][1][1], 1, 1, rot);
			// Once the smoke finishes it is no longer drawn; the dead sprite stays.
			if (!deathEffect.isComplete()) {
				deathEffect.setPosition(110 + x, 100 + y);
				deathEffect.draw(batch, Gdx.graphics.getDeltaTime());
			}
		}
	}

	public final void reset() {
		// Returns to running at (300, 100) at level 6; superRunTicks and savedLevel keep their
		// values.
		this.setPosition(300, 100);
		state = RunnerState.RUN;
		frame = 0;
		frameTimer = 0;
		jumpVelocity = 0;
		this.setLevel(6);
		this.setRotation(0);
		this.shadowScale = 1;
	}

	public final Polygon getHitbox() {
		// Offsets the current frame's local vertices by the actor position; the death frame is a
		// one-unit triangle.
		float[] vertices = new float[hitboxes[roleIndex][frame].length];
		for (int i = 0; i < vertices.length; i += 2) {
			vertices[i] = this.getX() + hitboxes[roleIndex][frame][i];
			vertices[i + 1] = this.getY() + hitboxes[roleIndex][frame][i + 1];
		}
		Polygon polygon = new Polygon(vertices);
		// Rotates about the actor position so the polygon follows the jump tilt.
		polygon.setOrigin(this.getX(), this.getY());
		polygon.rotate(this.getRotation());
		return polygon;

	}

	public final boolean isSuperRunning() {
		return state == RunnerState.SUPER_RUN;
	}

	public final float getSpeed() {
		// Dead gives 0, running 1 + 0.5 * level (4 at level 6), super run a flat 8, any jump phase
		// 1.5 + 0.5 * level (4.5 at level 6).
		return state == RunnerState.DIE ? 0 : state == RunnerState.RUN ? 1.0f + level * 0.5f
				: state == RunnerState.SUPER_RUN ? 8 : 1.5f + level * 0.5f;
	}

	public final boolean isDead() {
		return state == RunnerState.DIE;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void disposeEffects() {
		// Releases both particle effects loaded in the constructor.
		deathEffect.dispose();
		superEffect.dispose();
	}

	protected final RunnerState getState() {
		return this.state;
	}
}
