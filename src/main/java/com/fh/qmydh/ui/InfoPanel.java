/*
 * Shows a popup group that draws a background and a corner image. It then draws its children, a
 * contact label and a close button, clipped to a band above its bottom edge. Clicking the close
 * button calls dispose, which detaches the children, listeners and actions and removes the panel
 * from its parent.
 */
package com.fh.qmydh.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

public final class InfoPanel extends Group implements Disposable {
	public static boolean shown = false;
	
	private TextureRegion background,/*背景*/corner;
	private Image closeButton;
	private ContactLabel contactLabel;
	
	public InfoPanel() {
		// The region covers the texture's top-left 512 by 340 pixels.
		background = new TextureRegion(new Texture(Gdx.files.internal("info_bg.png")), 512, 340);
		corner = new TextureRegion(new Texture(Gdx.files.internal("info_corner.png")));
		
		contactLabel = new ContactLabel();
		addActor(contactLabel);
		
		/*关闭按钮，放在剪切区 (y+20 到 y+303) 之内*/
		closeButton = new Image(new Texture(Gdx.files.internal("info_close.png")));
		closeButton.setPosition(440, 260);
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Runs inside the button's click handling, so the panel removes itself mid-event.
				dispose();
			}
		});
		addActor(closeButton);
	}
	
	@Override
	public final void act(float delta) {
		// Reapplied on every act, and ContactLabel then draws at local y 207 and 182.
		contactLabel.setPosition(13, 282);
		
		super.act(delta);
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(background, getX(), getY());
		batch.draw(corner, getX() + 456, getY() + 312);
		
		// Ending and restarting the batch flushes the background sprites so the clip applies only
		// to what the children draw.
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
		// Children go first, then the group's own listeners and actions, and finally the group
		// leaves its parent.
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
