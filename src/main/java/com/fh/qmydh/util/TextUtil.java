/*
 * Text helpers around one BitmapFont, loaded from font.fnt on first use and then shared by getFont
 * and getDrawFont. Both draw methods set the given font's color, which stays set afterwards;
 * drawText cuts a single line at width, while drawWrapped wraps it.
 */
package com.fh.qmydh.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class TextUtil {
	private static BitmapFont font;

	/*测量与绘制共用同一字体，首次使用时从 assets 载入*/
	public static BitmapFont getFont() {
		if (font == null) {
			font = new BitmapFont(Gdx.files.internal("font.fnt"), false);
		}
		return font;
	}

	public static BitmapFont getDrawFont() {
		return getFont();
	}

	/*单行绘制，超出 width 的字不画*/
	public static void drawText(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, Color color) {
		font.setColor(color);
		// computeVisibleGlyphs counts the leading characters that fit in width, and that count
		// becomes the end index.
		font.draw(batch, text, x, y, 0, font.computeVisibleGlyphs(text, 0, text.length(), width));
	}

	/*按 width 自动换行绘制*/
	public static void drawWrapped(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, Color color) {
		font.setColor(color);
		font.drawWrapped(batch, text, x, y, width);
	}
}
