/*
 * Runs one 800 by 480 screen. create builds a Stage that takes input and adds the help and info
 * panels, plus a drag listener that adds vertical finger movement to scroll. Each render clamps
 * scroll and places the help panel from it before the stage acts and draws, and resize keeps the
 * same virtual size.
 */
package com.fh.qmydh;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.fh.qmydh.ui.HelpPanel;
import com.fh.qmydh.ui.InfoPanel;

public class MainGame implements ApplicationListener {
	/*第一个标题所在的高度*/
	static final float TOP = 460;

	Stage stage;
	HelpPanel helpPanel;
	InfoPanel infoPanel;
	/*帮助文字被拖动向上移动的距离*/
	float scroll = 0;

	@Override
	public void create() {
		stage = new Stage(800, 480, true);
		Gdx.input.setInputProcessor(stage);

		helpPanel = new HelpPanel();
		helpPanel.setX(20);
		stage.addActor(helpPanel);

		infoPanel = new InfoPanel();
		infoPanel.setPosition(144, 70);
		stage.addActor(infoPanel);

		stage.addListener(new DragListener() {
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// getDeltaY() is the previous y less this one
				scroll -= getDeltaY();
			}
		});
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		/*按总高度放置帮助文字，拖动范围不超出总高度*/
		scroll = MathUtils.clamp(scroll, 0, Math.max(0, helpPanel.totalHeight - TOP));
		// Keeps the panel's top at TOP, lifted by scroll: with totalHeight 1000, scroll runs from
		// 0 to 540 and y from -540 to 0; text shorter than TOP allows no scrolling.
		helpPanel.setY(TOP - helpPanel.totalHeight + scroll);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.setViewport(800, 480, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
