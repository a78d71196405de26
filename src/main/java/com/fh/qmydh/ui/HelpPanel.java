/*
 * Draws a help list in which each of the ten yellow titles is followed by its white descriptions,
 * all wrapped at width 470 and stacked downward. Section heights are measured anew on every draw
 * call. The measured total is stored in totalHeight and becomes the top offset on the next call,
 * so the first call starts from an offset of 0.
 */
package com.fh.qmydh.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.fh.qmydh.util.TextUtil;

public final class HelpPanel extends Actor implements Disposable {
	/**
	 * This array is parallel to descriptions, and descriptions needs at least as many rows as
	 * there are titles, or draw indexes past its end.
	 */
	private String[] titles = new String[] {
		"[训练菜单]",
		"[周期跳转]",
		"[日程表]",
		"[预算]",
		"[赞助商]",
		"[装备]",
		"[商店]",
		"[能力]",
		"[雇佣]",
		"[成绩]"
	};
	private String[][] descriptions = new String[][] {
		{
		 "比赛: 扣除一定的体力值并进入比赛！",
		 "跳转: 立即进行时间的跳转功能。", 
		 "个人: 可进行自我能力查询及雇佣教练的功能。", 
		 "装备: 可进行套装或装备的佩带功能。", 
		 "商店: 可进行套装或配件等购买功能。（不能贩卖）", 
		 "财务: 可进行预算与赞助商的明晰查询。", 
		 "日程表: 可进行当月日程安排进行详细信息查询。",
		 "成绩: 可进行个人成绩与称号明晰的查询。"
		},
		{
		 "可对时间进行跳转，每跳转一天将自动回复少许体力值。在训练日跳转时每一天会增加一些经验值。",
		},
		{
		 "可对本月的日程进行详细的信息查询，其中包括了查看本月的比赛项目，比赛奖金，排阵表等信息。",
		},
		{
		 "可对本月的收入与支出进行明晰查询。例如: 每雇佣一名教练都将产生一定的费用支出，每获得一个赞助商都将产生一定的收入等等。若每月结算帐户余额为0以下时将破产，导致游戏结束。",
		},
		{
		 "可对已获得的赞助商进行信息查询，其中包括了赞助商的赞助时间，赞助费等等。想要获得赞助商吗？那就尽可能的去参加大型赛事，获得好的名次吧！",
		},
		{
		 "可以对自身进行套装或配件的装备与卸载来获得能力的提高。前提是你必须拥有套装或配件噢！",
		},
		{
		 "可以购买到套装或配件等道具，更换套装可以改变自身形象。前提是你必须拥有足够的Money！",
		},
		{
		 "可以对自身的能力属性与所雇佣的教练等信息进行详细查询。请多多关注自身的属性成长噢！",
		},
		{
		 "雇佣教练可对各属性能力进行经验加成，每一个属性下只可雇佣一名教练。雇佣的越多费用就越高噢！",
		},
		{
		 "可查看到您的具体相关统计信息。在称号内可以任意进行称号改变，前提是你必须拥有此称号噢！",
		},
	};
	
	/**
	 * Written at the end of draw and read at its start, so it always reflects the previous frame's
	 * layout.
	 */
	public float totalHeight = 0;/*总的高度*/

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		/*总的所占有的高度*/
		float usedHeight = 0;
		/*循环绘制标签*/
		for (int i = 0; i < titles.length; i++) {
			float x = getX();
			// Each section starts at getY()+totalHeight and moves down by the space used so far.
			float y = getY() + totalHeight - usedHeight;
			
			/*绘制标题*/
			TextUtil.drawWrapped(batch, TextUtil.getDrawFont(), titles[i], x, y, 470, Color.YELLOW);
			
			// The first description starts 25 units below its title.
			float lineOffset = 25;
			for (int j = 0; j < descriptions[i].length; j++) {
				TextUtil.drawWrapped(batch, TextUtil.getDrawFont(), descriptions[i][j], x, y - lineOffset, 470, Color.WHITE);
				
				// Each description advances the offset by its wrapped height at width 470, plus a
				// 15-unit gap.
				lineOffset += TextUtil.getFont().getWrappedBounds(descriptions[i][j], 470).height + 15;
			}
			
			/*计算总高度*/
			usedHeight = 50 + (usedHeight + lineOffset);
		}
		
		totalHeight = usedHeight;
		
		super.draw(batch, parentAlpha);
	}

	@Override
	public final void dispose() {
	}
}
