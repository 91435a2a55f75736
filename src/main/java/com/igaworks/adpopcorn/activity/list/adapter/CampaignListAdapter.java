/*
 * Builds the rows of an Android campaign list from a list of Campaign objects. The constructor
 * reads StyleManager values once and builds shared rounded GradientDrawables. getView inflates a
 * row through CampaignItemLayoutFactory the first time, caches its children in a ViewHolder stored
 * as the view's tag, then fills either the tile layout (viewType 2) or the title-row layout,
 * according to whether the campaign is a feed, a mission or a plain campaign. Mission rows send
 * their impression URLs once per Campaign object. Every returned row is tracked by weak reference
 * so that recycleViews can hand the rows to ViewRecycler, which means recycleViews has to come
 * after the last getView call.
 */
package com.igaworks.adpopcorn.activity.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.b_2;

import com.igaworks.adpopcorn.activity.view.IconImageView;
import com.igaworks.adpopcorn.activity.layout.item.CampaignItemLayoutFactory;
import com.igaworks.adpopcorn.api.net.ImpressionSender;
import com.igaworks.adpopcorn.cores.common.AdConfig;
import com.igaworks.adpopcorn.cores.common.DisplayUtils;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.TextViewUtils;
import com.igaworks.adpopcorn.cores.common.ViewRecycler;
import com.igaworks.adpopcorn.cores.model.AdResponse;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each row holds two sets of children, a title row and a tile layout, and getView shows exactly
 * one of them for every bind.
 */
public class CampaignListAdapter extends BaseAdapter {

    /**
     * Weak references let the adapter list its rows without keeping them alive. Every getView call
     * appends an entry, so a reused row can appear several times, and an entry's referent can be
     * null once the row has been collected.
     */
    private List<WeakReference<View>> viewRefs = new ArrayList<WeakReference<View>>();
    /**
     * Passes each referent to ViewRecycler.recycle, including null for collected rows, then clears
     * the list and sets it to null so a second call does nothing. Any exception is swallowed, so a
     * failure partway through leaves the list neither cleared nor nulled, and getView must not run
     * after a successful call.
     */
    public void recycleViews() {
        try {
            if (viewRefs != null) {
                for (WeakReference<View> ref : viewRefs) {
                    ViewRecycler.recycle(ref.get());
                }
                viewRefs.clear();
                viewRefs = null;
            }
        } catch (Exception ex) {
            // ignored
        }
    }
    /**
     * getCount treats null as an empty list, but getView indexes this list directly.
     */
    private List<Campaign> campaigns;
    private Context context;
    private int listStyle;
    /**
     * Value 4 changes how the reward drawables are built in the constructor, and value 2 selects
     * the tile layout in getView. The value is also passed to the layout factory when a row is
     * inflated.
     */
    private int viewType;
    private GradientDrawable rewardBackground;
    private GradientDrawable rewardFrame;
    private GradientDrawable rewardRow;
    private GradientDrawable comingSoonBadge;
    private GradientDrawable comingSoonTopBackground;
    private GradientDrawable comingSoonBottomBackground;
    private GradientDrawable topRoundedBackground;
    private GradientDrawable bottomRoundedBackground;
    private GradientDrawable offerwallButtonBackground;
    private GradientDrawable offerwallButtonBorder;
    /**
     * Supplies completedLabel and rewardUnitLabel for the tile reward button.
     */
    private AdConfig labels;
    private boolean showDetails = false;
    private boolean highlight;
    /**
     * Created on the first impression that has to be sent and then reused for every later one.
     */
    private ImpressionSender impressionSender;

    /**
     * All style values are read once here, so later StyleManager changes do not reach drawables
     * that already exist. Color.parseColor throws IllegalArgumentException on a malformed colour
     * string, and that exception propagates out of the constructor.
     */
    public CampaignListAdapter(Context context, List<Campaign> campaigns, AdConfig labels, boolean showDetails, int listStyle, int viewType, boolean highlight) {
        this.context = context;
        this.listStyle = listStyle;
        this.viewType = viewType;
        this.campaigns = campaigns;
        this.labels = labels;
        this.showDetails = showDetails;
        this.highlight = highlight;
        // Any viewType other than 4 gets reward drawables with a transparent {0, 0} fill and a
        // stroke in the line colour. Type 4 gets a solid fill in the line colour and no stroke.
        if (viewType != 4) {
            rewardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
            rewardBackground.setShape(GradientDrawable.RECTANGLE);
            rewardBackground.setCornerRadius(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
            rewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            rewardBackground.setStroke(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

            rewardFrame = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
            rewardFrame.setShape(GradientDrawable.RECTANGLE);
            rewardFrame.setCornerRadius(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
            rewardFrame.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            rewardFrame.setStroke(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));
        } else {
            rewardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
            rewardBackground.setShape(GradientDrawable.RECTANGLE);
            rewardBackground.setCornerRadius(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
            rewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            rewardFrame = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")});
            rewardFrame.setShape(GradientDrawable.RECTANGLE);
            rewardFrame.setCornerRadius(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
            rewardFrame.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }

        APSize badgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");
        comingSoonBadge = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR")});
        comingSoonBadge.setShape(GradientDrawable.RECTANGLE);
        // A radius of half the badge height in pixels gives a pill shape. For example, a height of
        // 20dp at density 2 is 40px, which gives a radius of 20px.
        comingSoonBadge.setCornerRadius(DisplayUtils.dpToPx(context, badgeSize.getHeight()) / 2);
        comingSoonBadge.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        comingSoonBadge.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor(StyleManager.getInstance().getString("COMING_SOON_BADGE_LINE_COLOR")));

        rewardRow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
        rewardRow.setShape(GradientDrawable.RECTANGLE);
        rewardRow.setCornerRadius(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", context));
        rewardRow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rewardRow.setStroke(android.support.v4.media.session.g_2.i("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", context), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

        // Despite its name, this value is already in pixels. In each radii array below, the pairs
        // run top-left, top-right, bottom-right, bottom-left, so the first four values round only
        // the top corners and the last four round only the bottom corners.
        int cornerRoundDp = DisplayUtils.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_LIST_CORNER_ROUND_DP"));
        topRoundedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR")});
        topRoundedBackground.setShape(GradientDrawable.RECTANGLE);
        topRoundedBackground.setCornerRadii(new float[] { cornerRoundDp,cornerRoundDp,cornerRoundDp,cornerRoundDp,0,0,0,0 });
        topRoundedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bottomRoundedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"), StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR")});
        bottomRoundedBackground.setShape(GradientDrawable.RECTANGLE);
        bottomRoundedBackground.setCornerRadii(new float[] { 0,0,0,0,cornerRoundDp,cornerRoundDp,cornerRoundDp,cornerRoundDp });
        bottomRoundedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        comingSoonTopBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR")});
        comingSoonTopBackground.setShape(GradientDrawable.RECTANGLE);
        comingSoonTopBackground.setCornerRadii(new float[] { cornerRoundDp,cornerRoundDp,cornerRoundDp,cornerRoundDp,0,0,0,0 });
        comingSoonTopBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        comingSoonBottomBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"), StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR")});
        comingSoonBottomBackground.setShape(GradientDrawable.RECTANGLE);
        comingSoonBottomBackground.setCornerRadii(new float[] { 0,0,0,0,cornerRoundDp,cornerRoundDp,cornerRoundDp,cornerRoundDp });
        comingSoonBottomBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // The tile reward button uses this solid 8dp-radius fill. The border drawable below has a
        // transparent fill and a 1dp stroke in the same colour.
        offerwallButtonBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR"), StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR")});
        offerwallButtonBackground.setShape(GradientDrawable.RECTANGLE);
        offerwallButtonBackground.setCornerRadius(DisplayUtils.dpToPx(context, 8));
        offerwallButtonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        offerwallButtonBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0});
        offerwallButtonBorder.setShape(GradientDrawable.RECTANGLE);
        offerwallButtonBorder.setCornerRadius(DisplayUtils.dpToPx(context, 3));
        offerwallButtonBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        offerwallButtonBorder.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor(StyleManager.getInstance().getString("FEED_OFFERWALL_BTN_COLOR")));

    }

    @Override
    public int getCount() {
        // Returning 0 for a null list stops the list from asking getView for positions that do not
        // exist.
        return campaigns == null ? 0 : campaigns.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position reports a null item and id 0, so row contents come only from campaigns
        // inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // The position must be below getCount, and campaigns must be non-null here.
        final Campaign ad = campaigns.get(i);

        String appIconUrl = ad.getIconUrl();
        String appName = ad.getTitle();
        String description = ad.getDescription();
        ad.getPromoteImageUrl();
        int comingsoonColor = TextViewUtils.parseColor(ad.getBadgeColor());
        // Step missions take the same rendering and impression path as normal missions.
        boolean isNoramlMission = ad.isNormalMission() || ad.isStepMission();
        // The feed flag is consulted only in the tile branch, where it is checked before the
        // mission flag.
        boolean isFeedType = ad.isFeedType();

        APSize promoteImageSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
        GradientDrawable badgeBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{comingsoonColor, comingsoonColor});
        badgeBackground.setShape(GradientDrawable.RECTANGLE);
        badgeBackground.setCornerRadius(DisplayUtils.dpToPx(context, promoteImageSize.getHeight()) / 2);
        badgeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        ViewHolder holder;

        // The numeric ids 0 to 8 and 100 to 106 must match the ids that CampaignItemLayoutFactory
        // assigns. A mismatch makes findViewById return null, or makes a cast fail with
        // ClassCastException.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = CampaignItemLayoutFactory.createItemView(context, showDetails, true,  listStyle, viewType, highlight);
            // view ids are assigned by the layout factory
            holder.titleRow = (LinearLayout) convertView.findViewById(0);
            holder.infoContainer = (LinearLayout) convertView.findViewById(1);
            holder.iconView = (IconImageView) convertView.findViewById(2);
            holder.rewardContainer = (LinearLayout) convertView.findViewById(3);
            holder.titleView = (TextView) convertView.findViewById(4);
            holder.descriptionView = (TextView) convertView.findViewById(5);
            LinearLayout rewardLayout = (LinearLayout) convertView.findViewById(6);
            holder.rewardText = (TextView) convertView.findViewById(7);

            holder.tileLayout = (LinearLayout) convertView.findViewById(100);
            holder.tileIcon = (ImageView) convertView.findViewById(101);
            holder.tileTitle = (TextView) convertView.findViewById(102);
            holder.tileDescription = (TextView) convertView.findViewById(103);
            holder.tileReward = (TextView) convertView.findViewById(106);

            ImageView comingSoonBadgeView = (ImageView) convertView.findViewById(8);

            // Storing the holder as the tag lets recycled rows skip every findViewById lookup on
            // later binds.
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tile layout is shown and the title row hidden. A recycled row may come from either
        // branch, so both visibilities are set on every bind.
        if (viewType == 2) {
            holder.titleRow.setVisibility(View.GONE);
            holder.tileLayout.setVisibility(View.VISIBLE);

            // setClipToOutline exists from API 21, and this check enables it only from API 22
            // upward.
            if (Build.VERSION.SDK_INT > 21) {
                holder.tileLayout.setClipToOutline(true);
            }

            if (isFeedType) {
                TextViewUtils.applyStyle(holder.tileTitle, ad.getFeedTitle(), 16, Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, false);
                // The tile text sizes and colours are fixed values here rather than style keys.
                TextViewUtils.applyStyle(holder.tileDescription, ad.getFeedDescription() + " ", 14, Color.parseColor("#626669"), null, 0, 0, TextUtils.TruncateAt.END, false);

                String rewardPointTxt;
                try {
                    // The "###,###" pattern groups thousands using the default locale's separator.
                    // For example, 12345 becomes "12,345". If formatting throws, the raw value's
                    // string form is used instead.
                    rewardPointTxt = new DecimalFormat("###,###").format(ad.getFeedReward());
                } catch (Exception e) {
                    rewardPointTxt = ad.getFeedReward() + "";
                }

                // A completed feed shows labels.completedLabel. Otherwise the button text is built
                // from the formatted points and labels.rewardUnitLabel.
                if (ad.isFeedCompleted()) {
                    TextViewUtils.applyStyle(holder.tileReward, labels.completedLabel, 14, Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, false);
                } else {
                    TextViewUtils.applyStyle(holder.tileReward, b_2.n("+", rewardPointTxt, " ").append(labels.rewardUnitLabel).toString(), 14, Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, false);
                }
                holder.tileReward.setBackgroundDrawable(offerwallButtonBackground);
                // The button width is set to 97dp converted to pixels, for example 291px at
                // density 3. This changes the existing LayoutParams object in place.
                holder.tileReward.getLayoutParams().width = DisplayUtils.dpToPx(context, 97);

                // Clearing the drawable before the load stops a recycled row from showing the
                // previous campaign's icon while the new one loads. The tag records the URL
                // requested for this row.
                holder.tileIcon.setTag(ad.getFeedIconUrl());
                holder.tileIcon.setImageDrawable(null);
                ImageLoader.loadImage(context, ad.getFeedIconUrl(), holder.tileIcon, 0, 0, null);
            }
            else if (isNoramlMission) {
                TextViewUtils.applyStyle(holder.tileTitle, ad.getMissionTitle(), 16, Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, false);
                TextViewUtils.applyStyle(holder.tileDescription, ad.getMissionDescription() + " ", 14, Color.parseColor("#626669"), null, 0, 0, TextUtils.TruncateAt.END, false);

                String rewardPointTxt;
                try {
                    rewardPointTxt = new DecimalFormat("###,###").format(ad.getMissionReward());
                } catch (Exception e) {
                    rewardPointTxt = ad.getMissionReward() + "";
                }

                if (ad.isMissionCompleted()) {
                    TextViewUtils.applyStyle(holder.tileReward, labels.completedLabel, 14, Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, false);
                } else {
                    TextViewUtils.applyStyle(holder.tileReward, b_2.n("+", rewardPointTxt, " ").append(labels.rewardUnitLabel).toString(), 14, Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, false);
                }
                holder.tileReward.setBackgroundDrawable(offerwallButtonBackground);
                holder.tileReward.getLayoutParams().width = DisplayUtils.dpToPx(context, 97);

                holder.tileIcon.setTag(ad.getMissionImageUrl());
                holder.tileIcon.setImageDrawable(null);
                ImageLoader.loadImage(context, ad.getMissionImageUrl(), holder.tileIcon, 0, 0, null);

                // The flag is set before sending, so scrolling back to the same Campaign object
                // does not send again. Because the flag lives on the Campaign, a new list of
                // Campaign objects would send again.
                if (!ad.isImpressionSent()) {
                    ad.setImpressionSent(true);

                    if (impressionSender == null) {
                        impressionSender = new ImpressionSender(context);
                    }

                    // Each URL is sent with request code 14, an empty string argument and a
                    // listener that ignores the response. A failed send is therefore not retried,
                    // since the flag is already set.
                    for (String impUrl : ad.getImpressionUrls()) {
                        impressionSender.sendRequest(14, impUrl, "", new ImpressionSender.ResponseListener() {
                            @Override
                            public void onNetResponseListener(int i, AdResponse adResponse) {}
                        });
                    }
                }
            }
        }
        else {
            // Non-tile branch: the title row is shown and the tile layout hidden, which also
            // restores recycled tile rows.
            holder.titleRow.setVisibility(View.VISIBLE);
            holder.tileLayout.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT > 21) {
                holder.titleRow.setClipToOutline(true);
            }

            // Colour 0 is fully transparent, which clears any reward-container background left on
            // a recycled row.
            holder.rewardContainer.setBackgroundColor(0);

            holder.infoContainer.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"));

            // Mission rows take their title, description, reward and icon from the mission fields
            // rather than the campaign's own title and icon.
            if (isNoramlMission) {
                String rewardPointTxt = null;
                try {
                    rewardPointTxt = new DecimalFormat("###,###").format(ad.getMissionReward());
                } catch (Exception e) {
                    rewardPointTxt = ad.getMissionReward() + "";
                }

                TextViewUtils.applyStyle(holder.titleView, ad.getMissionTitle(),
                        StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"),
                        android.support.v4.media.d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, 0, 2, TextUtils.TruncateAt.END, false);

                TextViewUtils.applyStyle(holder.descriptionView, ad.getMissionDescription(), 14,
                        android.support.v4.media.d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, 0, 1, TextUtils.TruncateAt.END, false);

                // The reward text here is the formatted points followed by the mission's own
                // reward unit, not labels.rewardUnitLabel.
                TextViewUtils.applyStyle(holder.rewardText, android.support.v4.media.session.g_2.s(rewardPointTxt).append(ad.getMissionRewardUnit()).toString(),
                        StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"),
                        android.support.v4.media.d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, 0, 0, TextUtils.TruncateAt.END, true);

                holder.iconView.setTag(appIconUrl);
                holder.iconView.setImageDrawable(null);
                // The icon is loaded at CAMPAIGN_LIST_APP_ICON_SIZE converted to pixels, for
                // example 48dp at density 2 gives 96px.
                APSize promoteIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
                ImageLoader.loadImage(context, ad.getMissionIconUrl(), holder.iconView,
                        DisplayUtils.dpToPx(context, promoteIconSize.getWidth()), DisplayUtils.dpToPx(context, promoteIconSize.getHeight()), null);

                // This uses the same once-per-Campaign impression rule as the tile branch. Plain
                // campaigns in the branch below send no impressions.
                if (!ad.isImpressionSent()) {
                    ad.setImpressionSent(true);

                    if (impressionSender == null) {
                        impressionSender = new ImpressionSender(context);
                    }

                    for (String impUrl : ad.getImpressionUrls()) {
                        impressionSender.sendRequest(14, impUrl, "", new ImpressionSender.ResponseListener() {
                            @Override
                            public void onNetResponseListener(int i, AdResponse adResponse) {}
                        });
                    }
                }
            }
            else {
                // Plain campaigns format getReward with the same grouping pattern and the same
                // string fallback.
                String rewardPointTxt = null;
                try {
                    rewardPointTxt = new DecimalFormat("###,###").format(ad.getReward());
                } catch (Exception e) {
                    rewardPointTxt = ad.getReward() + "";
                }

                TextViewUtils.applyStyle(holder.titleView, appName,
                        StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"),
                        android.support.v4.media.d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), Typeface.SERIF, 0, 1, TextUtils.TruncateAt.END, false);

                // getDescription must not return null for plain campaigns, because trim is called
                // on the result.
                TextViewUtils.applyStyle(holder.descriptionView, description.trim(), 14,
                        android.support.v4.media.d_2.c("CAMPAIGN_LIST_TITLE_TEXT_COLOR"), null, 0, 1, TextUtils.TruncateAt.END, false);

                TextViewUtils.applyStyle(holder.rewardText, android.support.v4.media.session.g_2.o("+", rewardPointTxt),
                        16, android.support.v4.media.d_2.c("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR"), null, 0, 0, TextUtils.TruncateAt.END, true);
                holder.iconView.setTag(appIconUrl);
                holder.iconView.setImageDrawable(null);
                APSize promoteIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
                ImageLoader.loadImage(context, appIconUrl, holder.iconView,
                        DisplayUtils.dpToPx(context, promoteIconSize.getWidth()), DisplayUtils.dpToPx(context, promoteIconSize.getHeight()), null);
            }

        }

        // Rows are appended on every bind, reused or new, so the list grows with the number of
        // binds rather than the number of rows.
        viewRefs.add(new WeakReference<View>(convertView));

        return convertView;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. The fields are
     * filled once at inflation and read on every later bind of that row.
     */
    public class ViewHolder {

        public LinearLayout titleRow;
        public LinearLayout infoContainer;
        public IconImageView iconView;
        public LinearLayout rewardContainer;
        public TextView titleView;
        public TextView descriptionView;
        public TextView rewardText;

        public LinearLayout tileLayout;
        public ImageView tileIcon;
        public TextView tileTitle;
        public TextView tileDescription;
        public TextView tileReward;


    }

    /**
     * The new value affects only which branch later getView calls take. The drawables built in the
     * constructor and rows already inflated with the old value are kept, and rows on screen change
     * only when they are bound again.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
