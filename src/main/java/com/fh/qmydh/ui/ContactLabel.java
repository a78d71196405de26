/*
 * Draws two yellow contact text lines below the actor's position before the base Actor draws, and
 * its dispose has nothing to release.
 */
package com.fh.qmydh.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fh.qmydh.util.TextUtil;

public final class ContactLabel extends Actor implements Disposable {

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// The lines sit 75 and 100 units below getY(), each with a width of 470.
		TextUtil.drawText(batch, TextUtil.getDrawFont(), "星辰互动工作室", getX(), getY() - 75, 470, Color.YELLOW);
		TextUtil.drawText(batch, TextUtil.getDrawFont(), "客服热线: 555-0100", getX(), getY() - 100, 470, Color.YELLOW);
		
		super.draw(batch, parentAlpha);
	}

	@Override
	public final void dispose() {
	}
}
