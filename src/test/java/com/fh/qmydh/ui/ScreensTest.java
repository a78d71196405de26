/*
 * Checks HelpPanel, ContactLabel and InfoPanel with real fonts and assets but a mocked batch and
 * textures. TextUtil is statically mocked with real methods, so drawing still runs while each
 * drawText and drawWrapped call is recorded, and its coordinates, width and color can be verified.
 */
package com.fh.qmydh.ui;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.fh.qmydh.util.TextUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	private final SpriteBatch batch = mock(SpriteBatch.class);
	private MockedConstruction<Texture> textures;
	private MockedStatic<TextUtil> text;

	@Before
	public void assets() {
		Gdx.files = new AndroidFiles(RuntimeEnvironment.getApplication().getAssets());
		// Every Texture reports 64 by 32 with no GL behind it.
		textures = mockConstruction(Texture.class, (texture, context) -> {
			when(texture.getWidth()).thenReturn(64);
			when(texture.getHeight()).thenReturn(32);
		});
		text = mockStatic(TextUtil.class, CALLS_REAL_METHODS);
	}

	/**
	 * Static and construction mocks are registered per thread and must be closed, or the next test
	 * cannot register them again.
	 */
	@After
	public void close() {
		text.close();
		textures.close();
	}

	@Test
	public void helpTitlesAndLinesStackDownFromTheTop() {
		HelpPanel help = new HelpPanel();
		help.setPosition(20, -300);
		help.draw(batch, 1);
		text.clearInvocations();
		help.draw(batch, 1);

		ArgumentCaptor<String> lines = ArgumentCaptor.forClass(String.class);
		ArgumentCaptor<Float> ys = ArgumentCaptor.forClass(Float.class);
		ArgumentCaptor<Color> colors = ArgumentCaptor.forClass(Color.class);
		text.verify(() -> TextUtil.drawWrapped(same(batch), any(BitmapFont.class), lines.capture(),
				eq(20f), ys.capture(), eq(470f), colors.capture()), atLeastOnce());

		BitmapFont font = TextUtil.getFont();
		float title = help.getY() + help.totalHeight, line = 0;
		int titles = 0;
		for (int i = 0; i < lines.getAllValues().size(); i++) {
			float y = ys.getAllValues().get(i);
			for (char c : lines.getAllValues().get(i).toCharArray()) {
				// Every drawn character must have a glyph in the loaded font.
				assertTrue(font.containsCharacter(c));
			}
			if (colors.getAllValues().get(i) == Color.YELLOW) {
				assertEquals(title, y, 0.01f);
				line = y - 25;
				titles++;
			} else {
				assertEquals(Color.WHITE, colors.getAllValues().get(i));
				assertEquals(line, y, 0.01f);
				line -= font.getWrappedBounds(lines.getAllValues().get(i), 470).height + 15;
				title = line - 50;
			}
		}
		assertEquals(10, titles);
		assertEquals("[训练菜单]", lines.getAllValues().get(0));
		assertEquals(help.getY(), title, 0.01f);
		// A one-line description moves the next down by 35; one wider than 470 by more.
		assertEquals(ys.getAllValues().get(1) - 35, ys.getAllValues().get(2), 0.01f);
		assertTrue(font.getWrappedBounds(lines.getAllValues().get(14), 470).height > 40);
	}

	@Test
	public void contactLinesAreYellowBelowTheLabel() {
		ContactLabel contact = new ContactLabel();
		contact.setPosition(13, 282);
		contact.draw(batch, 1);
		BitmapFont font = TextUtil.getFont();
		// Both contact lines draw at the label's x with width 470, at 75 and 100 below its y of
		// 282.
		text.verify(() -> TextUtil.drawText(batch, font, "星辰互动工作室", 13, 207, 470, Color.YELLOW));
		text.verify(() -> TextUtil.drawText(batch, font, "客服热线: 555-0100", 13, 182, 470, Color.YELLOW));
	}

	@Test
	public void infoPanelPinsItsLabelAndClosesOnTheButton() {
		Group screen = new Group();
		InfoPanel info = new InfoPanel();
		screen.addActor(info);
		// Children are taken by position: the contact label first, then the close image.
		Actor contact = info.getChildren().get(0);
		Image close = (Image) info.getChildren().get(1);

		contact.setPosition(0, 0);
		// act puts the label back at 13, 282 even after it was moved to 0, 0.
		info.act(0);
		assertEquals(13, contact.getX(), 0);
		assertEquals(282, contact.getY(), 0);

		touch(close, InputEvent.Type.touchDown);
		touch(close, InputEvent.Type.touchUp);
		// A press and release on the close image removes the panel from the screen and empties it.
		assertNull(info.getParent());
		assertNull(close.getParent());
		assertNull(contact.getParent());
		assertEquals(0, screen.getChildren().size);
	}

	/**
	 * Fires a touch of the given type straight at the actor, with a mocked Stage and stage
	 * coordinates at the actor's centre, so a hit check sees the touch land on it.
	 */
	private static void touch(Actor actor, InputEvent.Type type) {
		InputEvent event = new InputEvent();
		event.setStage(mock(Stage.class));
		event.setType(type);
		event.setStageX(actor.getX() + actor.getWidth() / 2);
		event.setStageY(actor.getY() + actor.getHeight() / 2);
		actor.fire(event);
	}
}
