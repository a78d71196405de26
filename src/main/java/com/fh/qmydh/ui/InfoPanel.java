package com.fh.qmydh.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

public final class InfoPanel extends Group implements Disposable {
	public static boolean shown = false;
	
	private TextureRegion background,/*背景*/corner;
	private Image closeButton;
	private ContactLabel contactLabel;
	
	@Override
	public final void act(float delta) {
		// Re-pinned every frame, so a position set elsewhere on the label does not last.
		contactLabel.setPosition(13, 282);
		
		super.act(delta);
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(background, getX(), getY());
		batch.draw(corner, getX() + 456, getY() + 312);
		
		// Flush the background before scissoring so it is not clipped along with the children.
		batch.end();
		batch.begin();
		
		/*剪切绘制帮助*/
		clipBegin(getX(), getY() + 20, 800, 283);
			super.draw(batch, parentAlpha);
		clipEnd();
		
		batch.end();
		batch.begin();
	}
	@Override
	public final void dispose() {
		closeButton.clearActions();
		closeButton.remove();
		
		contactLabel.remove();
		contactLabel.dispose();
		
		getListeners().clear();
		getChildren().clear();
		clearActions();
		
		remove();
	}
}
