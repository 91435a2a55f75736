/*
 * Turns a list of Campaign objects into rows for an Android list view, styled from StyleManager
 * values. The constructor builds the shared rounded backgrounds once. getView then inflates a row
 * through CampaignLayoutBuilder or reuses a recycled one, and fills it in one of two modes chosen
 * by layoutType: a standard row, or an offerwall card for types 2 and 3. In each mode,
 * time-limited or event campaigns, offerwall campaigns and all other campaigns get their own
 * layout. Impression URLs go out through a lazily created ImpressionSender once per Campaign
 * object. Every returned view is kept by weak reference so releaseViews can hand them to
 * ViewRecycler.
 */
package com.igaworks.adpopcorn.activity.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.b_2;

import com.igaworks.adpopcorn.util.AssetLoader;
import com.igaworks.adpopcorn.util.ParticipationStore;
import com.igaworks.adpopcorn.util.net.ImpressionSender;
import com.igaworks.adpopcorn.activity.view.IconImageView;
import com.igaworks.adpopcorn.activity.layout.CampaignLayoutBuilder;
import com.igaworks.adpopcorn.cores.common.AdConfig;
import com.igaworks.adpopcorn.cores.common.DisplayUtils;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.TextViewUtils;
import com.igaworks.adpopcorn.cores.common.ViewRecycler;
import com.igaworks.adpopcorn.cores.model.AdResponse;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

import android.support.v4.media.d_2;
import android.support.v4.media.session.g_2;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are addressed only by position in the campaigns list. getView must rebind every visible
 * property on each call, because recycled rows keep whatever the previous campaign set.
 */
public class CampaignListAdapter extends BaseAdapter {

	/**
	 * Gets one entry per getView call, so a recycled view returned twice is listed twice. Weak
	 * references do not by themselves keep a view reachable.
	 */
	private List<WeakReference<View>> viewRefs = new ArrayList<WeakReference<View>>();

	/**
	 * Recycles every view that is still reachable, then clears and drops the list. Any exception
	 * is swallowed. Because the field is left null, the null check makes a second call do nothing.
	 */
	public void releaseViews() {
		try {
			if(viewRefs != null) {
				for(WeakReference<View> wr : viewRefs) {
					// wr.get() is null for a view that has already been collected, and that null
					// is passed to ViewRecycler.recycle as it is.
					ViewRecycler.recycle(wr.get());
				}
				viewRefs.clear();
				viewRefs = null;
			}
		} catch(Exception ignored) {}
	}

	@Override
	public int getCount() {
		// A null campaign list reports zero rows instead of throwing.
		if(campaigns == null)
			return 0;
		return campaigns.size();
	}

	/**
	 * Always returns null, so a row's campaign can only be reached through its position in the
	 * campaigns list.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// position runs from 0 to getCount() - 1, so campaigns is non-null whenever the framework
		// asks for a row.
		Campaign campaign = campaigns.get(position);

		final String iconUrl = campaign.getIconUrl();
		final String thumbUrl = campaign.getThumbnailUrl();
		final String title = campaign.getAppTitle();
		final String reward = campaign.getRewardText();
		int badgeType = campaign.getBadgeType();
		String campaignKey = campaign.getCampaignKey();
		int categoryId = campaign.getCampaignType();

		// Badge text & background color
		final int bgColor = TextViewUtils.getBgColor(categoryId);
		// Text color and label both come from the campaign type. badgeText may be null, which the
		// length checks below allow for.
		final int textColor = TextViewUtils.getTextColor(categoryId);
		final String badgeText = TextViewUtils.getBadgeLabel(campaignExtra, categoryId);

		boolean isComingSoon = campaign.isComingSoon();
		int comingSoonNumber = campaign.getComingSoonSlot();
		String comingSoonDesc = campaign.getComingSoonDesc();

		// Either flag selects the time-limited layout. It is tested before isOfferwallType in both
		// modes, so a campaign that is time-limited and also an offerwall campaign gets the
		// time-limited layout.
		boolean isTimeLimitedEvent = campaign.isTimeLimited() || campaign.isEvent();
		boolean isOfferwallType = campaign.isOfferwall();

		// Badge background drawable
		final APSize badgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
		// Used only by the coming-soon branch, which needs a different badge size than the normal
		// badge.
		final APSize comingSoonBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");

		// A new drawable is built on each call because the fill color depends on this row's
		// category, so no single instance can be shared. A corner radius of half the badge height
		// makes the ends fully round: a 20dp badge at density 2 is 40px, giving a radius of 20px
		// (odd pixel heights round down by integer division).
		GradientDrawable badgeBgDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { bgColor, bgColor });
		badgeBgDrawable.setShape(GradientDrawable.RECTANGLE);
		badgeBgDrawable.setCornerRadius(DisplayUtils.dpToPx(context, badgeSize.getHeight()) / 2);
		badgeBgDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		View targetView;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The layout depends on showBadge, viewType, layoutType and isFeedMode as they stand
			// at inflation. A recycled view keeps the structure it was first built with.
			targetView = CampaignLayoutBuilder.inflate(context, this.showBadge, true, this.viewType, this.layoutType, this.isFeedMode);
			// The inflated layout must contain views with these fixed integer ids (0 to 13 for the
			// standard row, 100 to 106 for the offerwall card). findViewById returns null for any
			// id the layout lacks.
			viewHolder.topLayout = (LinearLayout) targetView.findViewById(0);
			viewHolder.rowLayout = (LinearLayout) targetView.findViewById(1);
			viewHolder.iconView = (IconImageView) targetView.findViewById(2);
			viewHolder.checkIcon = (ImageView) targetView.findViewById(3);
			viewHolder.backgroundLayout = (LinearLayout) targetView.findViewById(4);
			viewHolder.titleText = (TextView) targetView.findViewById(5);
			viewHolder.comingSoonDescText = (TextView) targetView.findViewById(6);
			LinearLayout contentLayout = (LinearLayout) targetView.findViewById(7);
			viewHolder.rewardText = (TextView) targetView.findViewById(8);
			viewHolder.badgeIcon = (ImageView) targetView.findViewById(9);
			viewHolder.badgeText = (TextView) targetView.findViewById(10);
			viewHolder.dividerView = (ImageView) targetView.findViewById(11);
			viewHolder.firstBadgeIcon = (ImageView) targetView.findViewById(12);
			viewHolder.extraIcon = (ImageView) targetView.findViewById(13);
			viewHolder.offerwallLayout = (LinearLayout) targetView.findViewById(100);
			viewHolder.offerIcon = (ImageView) targetView.findViewById(101);
			viewHolder.offerTitleText = (TextView) targetView.findViewById(102);
			viewHolder.offerSubText = (TextView) targetView.findViewById(103);
			viewHolder.offerRewardText = (TextView) targetView.findViewById(104);
			viewHolder.offerSubRewardText = (TextView) targetView.findViewById(105);
			viewHolder.offerButtonText = (TextView) targetView.findViewById(106);

			// The holder is stored on the view so that reusing the view skips all the lookups
			// above.
			targetView.setTag(viewHolder);
		} else {
			targetView = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// layoutType 2 or 3 selects the offerwall card section in the else branch. Every other
		// value, including 4, uses the standard row section.
		if ((this.layoutType != 2) && (this.layoutType != 3)) {

			// Both sections live in the same inflated view, so each mode shows its own section and
			// hides the other. A view last bound in the other mode would otherwise show both.
			viewHolder.topLayout.setVisibility(View.VISIBLE);
			viewHolder.offerwallLayout.setVisibility(View.GONE);

			// The first-row badge appears only on row 0, only for a promoted campaign, and only
			// when showBadge is false and layoutType is not 4.
			if ((position == 0) && (campaign.isPromoted()) && (!this.showBadge) && (this.layoutType != 4))
				viewHolder.firstBadgeIcon.setVisibility(View.VISIBLE);
			else {
				viewHolder.firstBadgeIcon.setVisibility(View.GONE);
			}
			viewHolder.extraIcon.setVisibility(View.GONE);

			// These resets undo state that only some branches set: the coming-soon branch lowers
			// the reward alpha, and the third branch shows badgeIcon and checkIcon. Every row
			// starts from the same baseline.
			viewHolder.backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
			viewHolder.rewardText.setAlpha(1.0F);
			viewHolder.badgeIcon.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.GONE);

			if (isTimeLimitedEvent) {
				// The first row gets top-rounded corners, the last row bottom-rounded corners, and
				// middle rows a flat color. In a one-row list position 0 is also the last row, and
				// the first test wins, so only the top corners are rounded.
				if (position == 0) {
					viewHolder.rowLayout.setBackgroundDrawable(this.firstRowBg);
				} else if (position == campaigns.size() - 1) {
					viewHolder.rowLayout.setBackgroundDrawable(this.lastRowBg);
				} else { 
					viewHolder.rowLayout.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR")); 
				}

				// The amount and unit are joined by string concatenation, so 100 with unit "P"
				// shows as "100P".
				TextViewUtils.setStyledText(viewHolder.rewardText, campaign.getRewardAmount() + campaign.getRewardUnit(), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
				viewHolder.rewardText.setBackgroundDrawable(this.rewardBg);

				TextViewUtils.setStyledText(viewHolder.titleText, campaign.getTitle(), StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"), d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, Typeface.NORMAL, 2, TextUtils.TruncateAt.END, false);

				// With layoutType 4 the badge keeps the background it had from inflation or from
				// its last bind, instead of the category-colored pill.
				if (this.layoutType != 4) {
					viewHolder.badgeText.setBackgroundDrawable(badgeBgDrawable);	
				}

				TextViewUtils.setStyledText(viewHolder.badgeText, badgeText, StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), textColor, null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
				// Labels of 10 or more characters are forced to 9dp, overriding the style size set
				// on the line above.
				if ((badgeText != null) && (badgeText.length() > 9)) {
					viewHolder.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
				}

				viewHolder.comingSoonDescText.setVisibility(View.GONE);

				// Every row but the last shows a divider, so there is no line under the bottom
				// row.
				if (position < campaigns.size() - 1) {
					viewHolder.dividerView.setVisibility(View.VISIBLE);
					// Color.parseColor throws IllegalArgumentException if the style value is not a
					// color string it understands.
					viewHolder.dividerView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_DIVIDER_COLOR")));
				} else {
					viewHolder.dividerView.setVisibility(View.GONE);
				}

				// Removes the dimming filter that a recycled view may carry from a coming-soon
				// row.
				viewHolder.iconView.clearColorFilter();

				// Badge size and its 10dp right margin are reapplied on each bind because the
				// coming-soon branch gives the same view a different size.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, badgeSize.getWidth()), DisplayUtils.dpToPx(context, badgeSize.getHeight()));
				lp.rightMargin = DisplayUtils.dpToPx(context, 10);
				viewHolder.badgeText.setLayoutParams(lp);

				// The old drawable is cleared before the load starts, so a recycled row does not
				// keep showing the previous campaign's icon while the new one loads.
				viewHolder.iconView.setTag(iconUrl);
				viewHolder.iconView.setImageDrawable(null);
				APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				ImageLoader.load(context, campaign.getAppIconUrl(), viewHolder.iconView, DisplayUtils.dpToPx(context, appIconSize.getWidth()), DisplayUtils.dpToPx(context, appIconSize.getHeight()), null);

				// Setting the flag before sending means each Campaign object's pending URLs go out
				// once, however often the row is rebound while scrolling. Responses are ignored by
				// the empty listener.
				if (!campaign.isRequested()) {
					campaign.setRequested(true);

					// One ImpressionSender is created on first need and then shared by all rows
					// and both modes.
					if (netRequester == null) {
						netRequester = new ImpressionSender(context);
					}
					List<String> pendures = campaign.getPendingUrls();
					for(String pendurl : pendures) {
						netRequester.send(
								14, pendurl, "",
								new ImpressionSender.ResponseListener() {
									@Override
									public void onNetResponseListener(int statusCode, AdResponse response) {}
								}
								);
					}
				}
			}
			else if(isOfferwallType){

				// Same first, middle and last background rule as the time-limited branch.
				if (position == 0) {
					viewHolder.rowLayout.setBackgroundDrawable(this.firstRowBg);
				} else if (position == campaigns.size() - 1) {
					viewHolder.rowLayout.setBackgroundDrawable(this.lastRowBg);
				} else {
					viewHolder.rowLayout.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"));
				}

				// Campaigns with a custom reward all show the single shared rewardOverrideText
				// from AdConfig. The rest show value plus unit, for example 50 with unit "P" gives
				// "50P".
				if(campaign.hasCustomReward()) {
					TextViewUtils.setStyledText(viewHolder.rewardText, 
							campaignExtra.rewardOverrideText, 
							StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), 
							d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, Typeface.NORMAL, 0,
							TextUtils.TruncateAt.END, false);
				} else {
					TextViewUtils.setStyledText(viewHolder.rewardText, 
							campaign.getRewardValue() + campaign.getRewardUnit(),
							StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), 
							d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, Typeface.NORMAL, 0,
							TextUtils.TruncateAt.END, false);
				}

				viewHolder.rewardText.setBackgroundDrawable(this.rewardBg);

				// Offerwall campaigns use the feed title rather than the app title used by the
				// third branch.
				TextViewUtils.setStyledText(viewHolder.titleText, campaign.getFeedTitle(),
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"),
						d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, Typeface.NORMAL, 2,  
						TextUtils.TruncateAt.END, false);

				if (this.layoutType != 4) {
					viewHolder.badgeText.setBackgroundDrawable(badgeBgDrawable);
				}

				TextViewUtils.setStyledText(viewHolder.badgeText, badgeText, 
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), textColor, null, 
						Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
				if ((badgeText != null) && (badgeText.length() > 9)) {
					viewHolder.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
				}

				viewHolder.comingSoonDescText.setVisibility(View.GONE);

				if (position < campaigns.size() - 1) {
					viewHolder.dividerView.setVisibility(View.VISIBLE);
					viewHolder.dividerView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_DIVIDER_COLOR")));
				} else {
					viewHolder.dividerView.setVisibility(View.GONE);
				}

				viewHolder.iconView.clearColorFilter();
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, badgeSize.getWidth()), DisplayUtils.dpToPx(context, badgeSize.getHeight()));
				lp.rightMargin = DisplayUtils.dpToPx(context, 10);
				viewHolder.badgeText.setLayoutParams(lp);

				viewHolder.iconView.setTag(iconUrl);
				viewHolder.iconView.setImageDrawable(null);
				APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				// The icon comes from getIconUrl. Its size is the same style-defined app icon size
				// used by the other branches.
				ImageLoader.load(context, campaign.getIconUrl(), viewHolder.iconView, DisplayUtils.dpToPx(context, appIconSize.getWidth()), DisplayUtils.dpToPx(context, appIconSize.getHeight()), null);
			}
			else {
				// Coming-soon campaigns use their own first and last drawables and their own
				// middle color, keeping the same position rule as other rows.
				if (isComingSoon) {
					if(position == 0) {
						viewHolder.rowLayout.setBackgroundDrawable(this.comingSoonFirstBg);
					} else if(position == campaigns.size() -1) {
						viewHolder.rowLayout.setBackgroundDrawable(this.comingSoonLastBg);
					} else {
						viewHolder.rowLayout.setBackgroundColor(StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"));
					}
				} else {
					if (position == 0) {
						viewHolder.rowLayout.setBackgroundDrawable(this.firstRowBg);
					} else if (position == campaigns.size() - 1) {
						viewHolder.rowLayout.setBackgroundDrawable(this.lastRowBg);
					} else { 
						viewHolder.rowLayout.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR")); 
					}
				}

				// Categories 16, 26 and 27 show checkIcon with the bundled play image. Any other
				// category hides it.
				if((categoryId == 16) || (categoryId == 26) || (categoryId == 27)) {
					viewHolder.checkIcon.setVisibility(View.VISIBLE);
					AssetLoader.loadImage(context, "igaw_ap_ic_play.png", viewHolder.checkIcon, false);
				} else {
					viewHolder.checkIcon.setVisibility(View.GONE);
				}

				// checkDesc stays empty and isChecked false unless the participation flag stored
				// for this campaignKey is true. A key that was never stored defaults to false.
				String checkDesc = "";
				boolean isChecked = false;
				if ((categoryId == 7) || (categoryId == 23)) {
					isChecked = ParticipationStore.getInstance().getFlag(context, "participateFlag", campaignKey, false);
					if (isChecked)
						checkDesc = campaignExtra.participatedText;
				}

				// Category 25 reads the same participation flag but shows the alternate
				// participated text.
				if (categoryId == 25) {
					isChecked = ParticipationStore.getInstance().getFlag(context, "participateFlag", campaignKey, false);
					if (isChecked)
						checkDesc = campaignExtra.participatedTextAlt;
				}

				// Resets opacity here too, so a row that was last a dimmed coming-soon row returns
				// to full opacity.
				viewHolder.rewardText.setAlpha(1.0F);
				// The reward view has three states: participated shows the padded participated
				// text on the filled checked background; a non-empty reward shows the reward on
				// the outlined background; an empty or null reward shows nothing and no
				// background.
				if (isChecked) {
					TextViewUtils.setStyledText(viewHolder.rewardText, d_2.g(" ", checkDesc, " "), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), d_2.c("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
					viewHolder.rewardText.setBackgroundDrawable(this.checkedRewardBg);
				} else if ((reward != null) && (reward.length() != 0)) {
					// Longer reward strings shrink to fit. With a style size of 12, an
					// 11-character reward gets 8 and a 7- or 8-character reward gets 10. Shorter
					// rewards keep 12.
					int textSize = StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP");
					if (reward.length() >= 9) {
						textSize -= 4;
					} else if (reward.length() >= 7) {
						textSize -= 2;
					}
					TextViewUtils.setStyledText(viewHolder.rewardText, reward, textSize, d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
					viewHolder.rewardText.setBackgroundDrawable(this.rewardBg);
				} else {
					TextViewUtils.setStyledText(viewHolder.rewardText, "", StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"), d_2.c("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR"), null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
					viewHolder.rewardText.setBackgroundDrawable(null);
				}

				// The standard row title comes from the app title read at the top of the method.
				TextViewUtils.setStyledText(viewHolder.titleText, title, StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"), d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, Typeface.NORMAL, 2, TextUtils.TruncateAt.END, false);

				// Normal rows get the category-colored badge and standard divider. Coming-soon
				// rows replace the category badge with coming-soon text, a description line,
				// dimmed reward and icon, and a separate divider color.
				if (!isComingSoon) {

					if (this.layoutType != 4) {
						viewHolder.badgeText.setBackgroundDrawable(badgeBgDrawable);	
					}

					TextViewUtils.setStyledText(viewHolder.badgeText, badgeText, StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), textColor, null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);

					if ((badgeText != null) && (badgeText.length() > 9)) {
						viewHolder.badgeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
					}

					viewHolder.comingSoonDescText.setVisibility(View.GONE);

					if (position < campaigns.size() - 1) {
						viewHolder.dividerView.setVisibility(View.VISIBLE);
						viewHolder.dividerView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_DIVIDER_COLOR")));
					} else {
						viewHolder.dividerView.setVisibility(View.GONE);
					}

					viewHolder.iconView.clearColorFilter();
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, badgeSize.getWidth()), DisplayUtils.dpToPx(context, badgeSize.getHeight()));
					lp.rightMargin = DisplayUtils.dpToPx(context, 10);
					viewHolder.badgeText.setLayoutParams(lp);
				} else {
					// Slot 1 picks the first coming-soon label. Any other slot value, including 0,
					// picks the second.
					if (comingSoonNumber == 1) {
						TextViewUtils.setStyledText(viewHolder.badgeText, campaignExtra.comingSoonTextFirst, StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), d_2.c("COMING_SOON_BADGE_TEXT_COLOR"), null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
					} else {
						TextViewUtils.setStyledText(viewHolder.badgeText, campaignExtra.comingSoonTextSecond, StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"), d_2.c("COMING_SOON_BADGE_TEXT_COLOR"), null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
					}

					TextViewUtils.setStyledText(viewHolder.comingSoonDescText, comingSoonDesc, StyleManager.getInstance().getInt("COMING_SOON_BADGE_DESC_TEXT_SIZE_DP"), d_2.c("COMING_SOON_BADGE_DESC_TEXT_COLOR"), null, Typeface.NORMAL, 2, TextUtils.TruncateAt.END, false);

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, comingSoonBadgeSize.getWidth()), DisplayUtils.dpToPx(context, comingSoonBadgeSize.getHeight()));
					lp.rightMargin = DisplayUtils.dpToPx(context, 10);
					viewHolder.badgeText.setLayoutParams(lp);
					viewHolder.badgeText.setBackgroundDrawable(this.comingSoonBadgeBg);
					viewHolder.comingSoonDescText.setVisibility(View.VISIBLE);

					viewHolder.rewardText.setBackgroundDrawable(this.comingSoonRewardBg);
					// The style stores opacity as a whole percent, so 40 becomes an alpha of 0.4.
					float reward_opacity = StyleManager.getInstance().getInt("CAMPAIGN_LIST_COMING_SOON_REWARD_VIEW_OPACITY");
					reward_opacity /= 100.0F;
					viewHolder.rewardText.setAlpha(reward_opacity);

					if (position < campaigns.size() - 1) {
						viewHolder.dividerView.setVisibility(View.VISIBLE);
						// Coming-soon rows use their own divider color key, but keep the rule of
						// no divider under the last row.
						viewHolder.dividerView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColor("SCHEDULE_CAMPAIGN_LIST_DIVIDER_COLOR")));
					} else {
						viewHolder.dividerView.setVisibility(View.GONE);
					}

					// Dim the app icon of a coming-soon campaign
					viewHolder.iconView.setColorFilter(436207616, PorterDuff.Mode.SRC_ATOP);
				}

				// The DISABLE_CAMPAIGN_BADGE style flag hides badgeIcon whatever the badge type.
				// Otherwise types 1, 2 and 3 each load their own bundled image, and any other
				// value hides the icon.
				if(!StyleManager.getInstance().getBool("DISABLE_CAMPAIGN_BADGE")) {
					if (badgeType == 1) {
						viewHolder.badgeIcon.setVisibility(View.VISIBLE);
						AssetLoader.loadImage(context, "igaw_ap_badge_new.png", viewHolder.badgeIcon, false);
					} else if (badgeType == 2) {
						viewHolder.badgeIcon.setVisibility(View.VISIBLE);
						AssetLoader.loadImage(context, "igaw_ap_badge_hot.png", viewHolder.badgeIcon, false);
					} else if (badgeType == 3) {
						viewHolder.badgeIcon.setVisibility(View.VISIBLE);
						AssetLoader.loadImage(context, "igaw_ap_badge_end.png", viewHolder.badgeIcon, false);
					} else {
						viewHolder.badgeIcon.setVisibility(View.GONE);
					}
				} else {
					viewHolder.badgeIcon.setVisibility(View.GONE);
				}

				// The icon is cleared before loading, as in the other branches, so stale images do
				// not linger on recycled rows.
				viewHolder.iconView.setTag(iconUrl);
				viewHolder.iconView.setImageDrawable(null);
				APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				ImageLoader.load(context, iconUrl, viewHolder.iconView, DisplayUtils.dpToPx(context, appIconSize.getWidth()), DisplayUtils.dpToPx(context, appIconSize.getHeight()), null);
			}
		}
		else {
			// Card mode hides every standard-row element that can be visible, including the
			// first-row and extra icons, before showing the offerwall section.
			viewHolder.topLayout.setVisibility(View.GONE);
			viewHolder.firstBadgeIcon.setVisibility(View.GONE);
			viewHolder.extraIcon.setVisibility(View.GONE);

			viewHolder.offerwallLayout.setVisibility(View.VISIBLE);

			// setClipToOutline exists only from API 21. It clips the card's children to the
			// outline of its background, so older devices draw the children unclipped.
			if (Build.VERSION.SDK_INT >= 21) {
				viewHolder.offerwallLayout.setClipToOutline(true);  
			}

			if(isTimeLimitedEvent) {

				String offerTitle = campaign.getTitle();
				// The trailing space separates the sub-category text from what follows it in the
				// layout.
				String itemNum = campaign.getSubCategory() + " ";
				int pts = campaign.getRewardAmount();
				String rewardUnit = campaign.getRewardUnit();

				TextViewUtils.setStyledText(viewHolder.offerTitleText, offerTitle, 16, Color.parseColor("#000000"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
				TextViewUtils.setStyledText(viewHolder.offerSubText, itemNum, 14, Color.parseColor("#6c757d"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

				String reward_point = "";
				try {
					// The "###,###" pattern groups thousands, so 12345 becomes "12,345" with the
					// default locale's separator. If formatting throws, the plain decimal string
					// is used.
					reward_point = new DecimalFormat("###,###").format(pts);
				} catch(Exception ex) {
					reward_point = "" + pts;
				}

				TextViewUtils.setStyledText(viewHolder.offerRewardText, g_2.o("+", reward_point), 14, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0,
						TextUtils.TruncateAt.END, true);
				TextViewUtils.setStyledText(viewHolder.offerSubRewardText, rewardUnit, 14, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0,
						TextUtils.TruncateAt.END, true);
				// The button shows the shared offerwallButtonText in white on the filled button
				// background. Its width is reset to 84dp on every bind because another branch sets
				// it to 97dp.
				TextViewUtils.setStyledText(viewHolder.offerButtonText, this.campaignExtra.offerwallButtonText, 14, Color.parseColor("#ffffff"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

				viewHolder.offerButtonText.setBackgroundDrawable(this.offerwallBtnBg);
				viewHolder.offerButtonText.getLayoutParams().width = DisplayUtils.dpToPx(context, 84);

				// The card image comes from getImageUrl here. The other card branches use
				// getAltImageUrl or the thumbnail URL.
				viewHolder.offerIcon.setTag(campaign.getImageUrl());
				viewHolder.offerIcon.setImageDrawable(null);
				ImageLoader.load(context, campaign.getImageUrl(), viewHolder.offerIcon, 0, 0, null);

				// Same once-per-Campaign impression sending as in the standard-row time-limited
				// branch, sharing the same sender.
				if (!campaign.isRequested()) {
					campaign.setRequested(true);

					if (netRequester == null) {
						netRequester = new ImpressionSender(context);
					}
					List<String> pendures = campaign.getPendingUrls();
					for(String pendurl : pendures) {
						netRequester.send(
								14, pendurl, "",
								new ImpressionSender.ResponseListener() {
									@Override
									public void onNetResponseListener(int statusCode, AdResponse response) {}
								}
								);
					}
				}
			}
			else if(isOfferwallType) {

				// Offerwall campaigns in card mode use the feed title and category. Their sub text
				// uses a slightly different gray than the other two card branches.
				TextViewUtils.setStyledText(viewHolder.offerTitleText, campaign.getFeedTitle(), 16,
						Color.parseColor("#000000"), null, Typeface.NORMAL, 0,  
						TextUtils.TruncateAt.END, false);

				String itemNum = campaign.getCategory() + " ";
				TextViewUtils.setStyledText(viewHolder.offerSubText, itemNum, 14, Color.parseColor("#626669"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

				String reward_point = "";
				try {
					// The reward value is formatted with the same thousands grouping and fallback
					// as the time-limited card.
					reward_point = new DecimalFormat("###,###").format(campaign.getRewardValue());
				} catch(Exception ex) {
					reward_point = "" + campaign.getRewardValue();
				}

				// A custom reward replaces the whole button text with the shared override text.
				// Otherwise the button is built from the formatted points followed by the shared
				// button label.
				if(campaign.hasCustomReward()) {
					TextViewUtils.setStyledText(viewHolder.offerButtonText, 
							campaignExtra.rewardOverrideText, 
							14, Color.parseColor("#ffffff"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
				} else {
					TextViewUtils.setStyledText(viewHolder.offerButtonText, 
							b_2.n("+", reward_point, " ").append(this.campaignExtra.offerwallButtonText).toString(),
							14, Color.parseColor("#ffffff"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
				}

				// The reward appears inside the button, so both reward text views are emptied.
				// This also wipes values left behind by a recycled card.
				viewHolder.offerRewardText.setText("");
				viewHolder.offerSubRewardText.setText("");
				viewHolder.offerButtonText.setBackgroundDrawable(this.offerwallBtnBg);
				// 97dp instead of the 84dp set by the other two card branches. Each branch sets
				// the width because recycled cards keep the last value.
				viewHolder.offerButtonText.getLayoutParams().width = DisplayUtils.dpToPx(context, 97);

				viewHolder.offerIcon.setTag(campaign.getAltImageUrl());
				viewHolder.offerIcon.setImageDrawable(null);
				ImageLoader.load(context, campaign.getAltImageUrl(), viewHolder.offerIcon, 0, 0, null);
			} else {
				// The default card reads offer-specific title, sub-category and points instead of
				// the general campaign fields.
				String offerTitle = campaign.getOfferTitle();
				String itemNum = campaign.getOfferSubCategory() + " ";
				int pts = campaign.getPoints();
				String rewardUnit = campaign.getRewardUnit();

				TextViewUtils.setStyledText(viewHolder.offerTitleText, offerTitle, 16, Color.parseColor("#000000"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
				TextViewUtils.setStyledText(viewHolder.offerSubText, itemNum, 14, Color.parseColor("#6c757d"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

				String reward_point = "";
				try {
					reward_point = new DecimalFormat("###,###").format(pts);
				} catch(Exception ex) {
					reward_point = "" + pts;
				}

				TextViewUtils.setStyledText(viewHolder.offerRewardText, g_2.o("+", reward_point), 14, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0,
						TextUtils.TruncateAt.END, true);
				TextViewUtils.setStyledText(viewHolder.offerSubRewardText, rewardUnit, 14, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0,
						TextUtils.TruncateAt.END, true);

				String offerBtnTxt = this.campaignExtra.offerwallButtonText;
				// In categories 7 and 23, once the participation flag is set, the button shows the
				// participated text in blue on the outlined background. Otherwise it shows the
				// normal label in white on the filled background.
				if (((categoryId == 7) || (categoryId == 23)) && (ParticipationStore.getInstance().getFlag(context, "participateFlag", campaignKey, false))) {
					TextViewUtils.setStyledText(viewHolder.offerButtonText, this.campaignExtra.participatedText, 14, Color.parseColor("#4169e1"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
					viewHolder.offerButtonText.setBackgroundDrawable(this.offerwallBtnStrokeBg);
				} else {
					TextViewUtils.setStyledText(viewHolder.offerButtonText, offerBtnTxt, 14, Color.parseColor("#ffffff"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
					viewHolder.offerButtonText.setBackgroundDrawable(this.offerwallBtnBg);
				}
				viewHolder.offerButtonText.getLayoutParams().width = DisplayUtils.dpToPx(context, 84);

				// The default card shows the campaign thumbnail, cleared first like the other
				// images.
				viewHolder.offerIcon.setTag(thumbUrl);
				viewHolder.offerIcon.setImageDrawable(null);
				ImageLoader.load(context, thumbUrl, viewHolder.offerIcon, 0, 0, null);
			}
		}

		// Every bind adds an entry, even when the same recycled view comes back. The list grows
		// with scrolling until releaseViews runs.
		viewRefs.add(new WeakReference<View>(targetView));

		return targetView;
	}

	/**
	 * Affects only later getView calls and rows already in use when they are rebound. Drawables
	 * built in the constructor keep the choice made for the layoutType given there.
	 */
	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	/**
	 * The list is held by reference, not copied, so changes to it reach the list view after
	 * notifyDataSetChanged.
	 */
	private List<Campaign> campaigns;
	private Context context;
	private int layoutType;
	private int viewType;
	private boolean showBadge;
	/**
	 * Stays null until the first row whose campaign has not yet sent its impressions is bound.
	 */
	private ImpressionSender netRequester;
	/**
	 * Supplies the text shared by all rows: participated labels, coming-soon labels, the reward
	 * override and the offerwall button label. It is also passed to TextViewUtils to pick the
	 * badge label.
	 */
	private AdConfig campaignExtra;

	/**
	 * These drawables are built once in the constructor and set as the background of many rows,
	 * unlike the badge drawable, which getView creates per row.
	 */
	private GradientDrawable rewardBg;
	private GradientDrawable checkedRewardBg;
	private GradientDrawable comingSoonBadgeBg;
	private GradientDrawable comingSoonRewardBg;

	private GradientDrawable firstRowBg;
	private GradientDrawable lastRowBg;

	private GradientDrawable comingSoonFirstBg;
	private GradientDrawable comingSoonLastBg;

	private boolean isFeedMode;
	private GradientDrawable offerwallBtnBg;
	private GradientDrawable offerwallBtnStrokeBg;

	/**
	 * Only stores its arguments and builds the shared backgrounds. No views are created until
	 * getView runs.
	 */
	public CampaignListAdapter(android.content.Context context, List<Campaign> adCampaigns, AdConfig extra, boolean showBadge,
			int type, int layoutType, boolean isFeedMode) {

		this.context = context;
		this.viewType = type;
		this.layoutType = layoutType;
		this.campaigns = adCampaigns;
		this.campaignExtra = extra;
		this.showBadge = showBadge;

		this.isFeedMode = isFeedMode;

		// For layoutType other than 4, the reward background is a transparent outlined pill and
		// the checked background is filled with the line color and outlined. For layoutType 4,
		// both are filled with the line color and have no stroke.
		if(layoutType != 4) {
			this.rewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.TRANSPARENT, Color.TRANSPARENT });
			this.rewardBg.setShape(GradientDrawable.RECTANGLE);
			this.rewardBg.setCornerRadius(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
			this.rewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			this.rewardBg.setStroke(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

			this.checkedRewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
			this.checkedRewardBg.setShape(GradientDrawable.RECTANGLE);
			this.checkedRewardBg.setCornerRadius(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
			this.checkedRewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			this.checkedRewardBg.setStroke(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));
		}
		else {
			this.rewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") });
			this.rewardBg.setShape(GradientDrawable.RECTANGLE);
			this.rewardBg.setCornerRadius(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
			this.rewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

			this.checkedRewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") });
			this.checkedRewardBg.setShape(GradientDrawable.RECTANGLE);
			this.checkedRewardBg.setCornerRadius(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
			this.checkedRewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		}

		// Coming soon badge background drawable
		final APSize comingSoonBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");

		// The coming-soon badge is filled and outlined with a 1dp line. Its radius is half the
		// coming-soon badge height, so a 24dp badge at density 2 gets a 24px radius.
		this.comingSoonBadgeBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR") });
		this.comingSoonBadgeBg.setShape(GradientDrawable.RECTANGLE);
		this.comingSoonBadgeBg.setCornerRadius(DisplayUtils.dpToPx(context, comingSoonBadgeSize.getHeight()) / 2);
		this.comingSoonBadgeBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		this.comingSoonBadgeBg.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor(StyleManager.getInstance().getColor("COMING_SOON_BADGE_LINE_COLOR")));

		// Transparent with an outline, matching the standard outlined reward background; the
		// coming-soon branch also lowers its alpha.
		this.comingSoonRewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.TRANSPARENT, Color.TRANSPARENT });
		this.comingSoonRewardBg.setShape(GradientDrawable.RECTANGLE);
		this.comingSoonRewardBg.setCornerRadius(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
		this.comingSoonRewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		this.comingSoonRewardBg.setStroke(g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

		// Row item background drawable
		int cornerRadiusPx = DisplayUtils.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_CORNER_ROUND_DP"));
		// setCornerRadii takes x and y radius pairs for top-left, top-right, bottom-right and
		// bottom-left. Rounding the first four values rounds only the top corners: a 6dp radius at
		// density 3 gives 18px on those corners.
		this.firstRowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR") });
		this.firstRowBg.setShape(GradientDrawable.RECTANGLE);
		this.firstRowBg.setCornerRadii(new float[] { cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, 0.0F, 0.0F, 0.0F, 0.0F });
		this.firstRowBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// The last four values round only the bottom corners, so the first and last rows together
		// frame the list as one rounded block.
		this.lastRowBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR") });
		this.lastRowBg.setShape(GradientDrawable.RECTANGLE);
		this.lastRowBg.setCornerRadii(new float[] { 0.0F, 0.0F, 0.0F, 0.0F, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx });
		this.lastRowBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// Same top-only and bottom-only rounding as the normal row drawables, filled with the
		// coming-soon background color instead.
		this.comingSoonFirstBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR") });
		this.comingSoonFirstBg.setShape(GradientDrawable.RECTANGLE);
		this.comingSoonFirstBg.setCornerRadii(new float[] { cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, 0.0F, 0.0F, 0.0F, 0.0F });
		this.comingSoonFirstBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		this.comingSoonLastBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR") });
		this.comingSoonLastBg.setShape(GradientDrawable.RECTANGLE);
		this.comingSoonLastBg.setCornerRadii(new float[] { 0.0F, 0.0F, 0.0F, 0.0F, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx });
		this.comingSoonLastBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// Offerwall button background drawable
		this.offerwallBtnBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR"), StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR") });
		// The filled button background uses a 3dp corner radius and no stroke.
		this.offerwallBtnBg.setShape(GradientDrawable.RECTANGLE);
		this.offerwallBtnBg.setCornerRadius(DisplayUtils.dpToPx(context, 3));
		this.offerwallBtnBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// Transparent with a 1dp outline in the button color. The default card uses it for the
		// participated state, so that button looks outlined rather than filled.
		this.offerwallBtnStrokeBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.TRANSPARENT, Color.TRANSPARENT });
		this.offerwallBtnStrokeBg.setShape(GradientDrawable.RECTANGLE);
		this.offerwallBtnStrokeBg.setCornerRadius(DisplayUtils.dpToPx(context, 3));
		this.offerwallBtnStrokeBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		this.offerwallBtnStrokeBg.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor(StyleManager.getInstance().getColor("FEED_OFFERWALL_BTN_COLOR")));

	}

	/**
	 * Filled once when a row is inflated and kept as the row's tag. Fields for the unused mode are
	 * still looked up and kept, since both sections exist in every inflated row.
	 */
	public class ViewHolder {
		public LinearLayout rowLayout;
		public IconImageView iconView;
		public ImageView checkIcon;
		public LinearLayout backgroundLayout;
		public TextView titleText;
		public TextView comingSoonDescText;
		public TextView rewardText;
		public LinearLayout topLayout;
		public ImageView badgeIcon;
		public TextView badgeText;
		public ImageView dividerView;
		public ImageView firstBadgeIcon;
		public ImageView extraIcon;
		public LinearLayout offerwallLayout;
		public ImageView offerIcon;
		public TextView offerTitleText;
		public TextView offerSubText;
		public TextView offerRewardText;
		public TextView offerSubRewardText;
		public TextView offerButtonText;
	}
}
