/*
 * Runs MainGame under Robolectric with native loading off, real asset files, mocked input, GL and
 * graphics, and Texture and Stage construction mocked. It then drives the captured drag listener
 * and checks where render puts the help panel.
 */
package com.fh.qmydh;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void helpStartsAtTheTopAndIsDraggedWithinItsHeight() {
		Gdx.files = new AndroidFiles(RuntimeEnvironment.getApplication().getAssets());
		Gdx.input = mock(Input.class);
		Gdx.gl = mock(GL10.class);
		Gdx.graphics = mock(Graphics.class);
		try (MockedConstruction<Texture> textures = mockConstruction(Texture.class);
				MockedConstruction<Stage> stages = mockConstruction(Stage.class)) {
			MainGame game = new MainGame();
			game.create();
			Stage stage = stages.constructed().get(0);
			verify(Gdx.input).setInputProcessor(stage);
			verify(stage).addActor(game.helpPanel);
			verify(stage).addActor(game.infoPanel);
			ArgumentCaptor<DragListener> drag = ArgumentCaptor.forClass(DragListener.class);
			verify(stage).addListener(drag.capture());

			// With totalHeight still 0 the panel sits at TOP; at 1000 and scroll 0 it drops to TOP
			// - 1000.
			game.render();
			assertEquals(MainGame.TOP, game.helpPanel.getY(), 0);
			game.helpPanel.totalHeight = 1000;
			game.render();
			assertEquals(MainGame.TOP - 1000, game.helpPanel.getY(), 0);

			// TOP - 800 means scroll is 200, the move from 100 to 300. Dragging to 3000
			// overshoots, and render clamps scroll to 1000 - 460 = 540, putting y at 0; dragging
			// back to -3000 clamps it to 0.
			drag.getValue().touchDown(null, 0, 0, 0, 0);
			drag.getValue().touchDragged(null, 0, 100, 0);
			drag.getValue().touchDragged(null, 0, 300, 0);
			game.render();
			assertEquals(MainGame.TOP - 800, game.helpPanel.getY(), 0);
			drag.getValue().touchDragged(null, 0, 3000, 0);
			game.render();
			assertEquals(0, game.helpPanel.getY(), 0);
			drag.getValue().touchDragged(null, 0, -3000, 0);
			game.render();
			assertEquals(MainGame.TOP - 1000, game.helpPanel.getY(), 0);
			verify(stage, times(5)).draw();
		}
	}
}
