/*
 * Turns Android layout resource ids into data-binding objects for inflated views, and answers the
 * reverse lookups a DataBinderMapper must provide: tag string to layout id, and binding-variable
 * id to name. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to
 * 126. getDataBinder then picks one of three group methods from that number, and the group's
 * switch checks the root view's tag string before it builds the binding class tied to that tag.
 * Three static tables, each filled once in a static initializer and only read afterwards, hold
 * every mapping. collectDependencies names two further mappers that stand beside this one.
 */
package kr.co.dalnoria.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.dalnoria.player.R;

import app.databinding.VoteDialogBinding;
import app.databinding.RankingItemBinding;
import app.databinding.VideoItemBinding;
import app.databinding.MissionBinding;
import app.databinding.VoteItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MainTabBinding;
import app.databinding.ListItemBinding;
import app.databinding.ItemChatSponCoinBindingImpl;
import app.databinding.ErrorStateBindingImpl;
import app.databinding.RankItemBindingImpl;
import app.databinding.FontSizeBinding;
import app.databinding.MissionItemBinding;
import app.databinding.VideoInfoBinding;
import app.databinding.EnquiryFragmentBinding;
import app.databinding.NetworkStatusBinding;
import app.databinding.BannerItemBinding;
import app.databinding.ChatItemBindingImpl;
import app.databinding.RoomUserItemBinding;
import app.databinding.BjSearchItemBinding;
import app.databinding.HeartGiftBinding;
import app.databinding.HeartRequestBinding;
import app.databinding.HeaderBinding;
import app.databinding.TabPagerBinding;
import app.databinding.MainListItemBinding;
import app.databinding.PostItemBinding;
import app.databinding.GiftItemBinding;
import app.databinding.BlockItemBinding2;
import app.databinding.PlayerWebViewBinding;
import app.databinding.MissionRequestBinding;
import app.databinding.ViewerListItemBinding;
import app.databinding.DialogHeartContinuityGiftHorizonBinding;
import app.databinding.AlarmSettingBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.RankingBinding2;
import app.databinding.LiveItemBinding;
import app.databinding.ItemHeartBinding;
import app.databinding.DialogItemBinding2;
import app.databinding.WatchControlsBinding;
import app.databinding.GridLayoutBinding;
import app.databinding.HeartFragmentBinding2;
import app.databinding.SettingItemBinding3;
import app.databinding.LottieImageBinding;
import app.databinding.RankingTabBinding;
import app.databinding.UserRankItemBinding;
import app.databinding.QualityRankBinding;
import app.databinding.MessageItemBinding4;
import app.databinding.MarketingAlarmBinding;
import app.databinding.SpecialCharItemBinding;
import app.databinding.HeartGiftBinding2;
import app.databinding.BannerPagerBinding;
import app.databinding.LiveFragmentBinding2;
import app.databinding.FragmentSearchBjBinding;
import app.databinding.TitleItemBinding;
import app.databinding.ItemHeartIconBinding;
import app.databinding.PlayerItemBinding;
import app.databinding.PasswordInputBinding;
import app.databinding.CoinItemBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemGiftDialogBinding;
import app.databinding.BjInfoBinding2;
import app.databinding.FragmentLoginSignUpBinding;
import app.databinding.FragmentSearchLiveBinding;
import app.databinding.ChatItemBinding2;
import app.databinding.RoomItemBinding;
import app.databinding.WatchListBinding2;
import app.databinding.MissionItemBinding2;
import app.databinding.VoteProgressBinding;
import app.databinding.ZoomImageBinding;
import app.databinding.BjNoticeBinding2;
import app.databinding.MessageFragmentBinding;
import app.databinding.SearchBinding2;
import app.databinding.ChatMessageBinding;
import app.databinding.ItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.PickItemBinding;
import app.databinding.MissionFragmentBinding2;
import app.databinding.LatestHeartGiftBinding;
import app.databinding.FragmentBlockMessageBinding;
import app.databinding.MessageConfigBinding2;
import app.databinding.SettingBinding;
import app.databinding.ChatItemTextBinding;
import app.databinding.GuessworkItemBinding;
import app.databinding.MissionFragmentBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.SignatureFormBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.WatchChatSettingBinding;
import app.databinding.CustomParentBinding;
import app.databinding.MessagePagerBinding2;
import app.databinding.SignatureFragmentBinding;
import app.databinding.BindableHeaderBinding;
import app.databinding.MediaInfoItemBinding;
import app.databinding.SignatureItemBinding;
import app.databinding.DialogBinding3;
import app.databinding.MarketingAgreeDialogBinding;
import app.databinding.CardItemBinding;
import app.databinding.WatchControlsBinding2;
import app.databinding.BottomSheetBinding;
import app.databinding.SocialInfoBinding;
import app.databinding.FragmentSocialSignUpBinding;
import app.databinding.RoomViewBinding;
import app.databinding.InquiryAnswerBinding;
import app.databinding.PipPlayerBinding;
import app.databinding.DeclarationBinding;
import app.databinding.TransparencyBinding;
import app.databinding.MemberListBindingImpl;
import app.databinding.BottomSheetBinding2;
import app.databinding.WatchControlsBinding3;
import app.databinding.PlayerDialogBinding;
import app.databinding.ChatBubbleBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.EnquiryDetailBinding;
import app.databinding.PickFragmentBinding;
import app.databinding.InquiryFormBinding;
import app.databinding.NickBinding;
import app.databinding.LiveListItemBinding;
import app.databinding.DialogEditProfileBinding;
import app.databinding.LayoutBindingImpl;
import app.databinding.MainBottomNavBinding;
import app.databinding.RoomUserInfoBinding;
import app.databinding.ItemLayoutBinding;
import app.databinding.SimpleButtonsBinding;
import app.databinding.HeartGiftBinding3;
import app.databinding.BasicDialogBinding;
import app.databinding.MyPageMissionBinding2;
import app.databinding.FragmentWatchBinding;
import app.databinding.MissionChatItemBinding;
import app.databinding.HeartGiftBinding4;
import app.databinding.MemberItemBindingImpl;

/**
 * Holds no instance fields, so all instances behave alike, and every method reads only the static
 * tables. The LAYOUT_ constants below number the layouts 1 to 126 with no gaps, in the same order
 * as the static block and the group switches. The run must stay gap-free because getDataBinder
 * derives the group from the number, so inserting a layout in the middle renumbers every later one
 * and can move a case across a group boundary.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 1 is the lowest local number, and no layout is given 0, because getDataBinder treats a lookup
   * result of 0 as "not handled here". activity_intro is one of the layouts whose binding is
   * assembled inline in the group switch rather than by a single constructor call.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_BINDINGITEM = 4;

  /**
   * custom_toast is also assembled inline, from a three-slot mapBindings result, so its case in
   * getDataBinderGroup0 is longer than the one-line cases around it.
   */
  private static final int LAYOUT_CUSTOMTOAST = 5;

  private static final int LAYOUT_DIALOGADULTPOPUP = 6;

  private static final int LAYOUT_DIALOGBASICHEARTGIFT = 7;

  private static final int LAYOUT_DIALOGBASICPOPUP = 8;

  private static final int LAYOUT_DIALOGBJINFOMOREDIALOG = 9;

  private static final int LAYOUT_DIALOGBJNOTICEMOREDIALOG = 10;

  private static final int LAYOUT_DIALOGDECLARATION = 11;

  private static final int LAYOUT_DIALOGDECLARATIONUSER = 12;

  private static final int LAYOUT_DIALOGEDITPROFILE = 13;

  private static final int LAYOUT_DIALOGEVENTVIDEO = 14;

  private static final int LAYOUT_DIALOGFONTSIZE = 15;

  private static final int LAYOUT_DIALOGHEARTCONTINUITYGIFT = 16;

  private static final int LAYOUT_DIALOGHEARTCONTINUITYGIFTHORIZON = 17;

  private static final int LAYOUT_DIALOGHEARTGIFTHORIZON = 18;

  private static final int LAYOUT_DIALOGHEARTGIFTVERTICAL = 19;

  private static final int LAYOUT_DIALOGITEMGIFT = 20;

  private static final int LAYOUT_DIALOGLARGEIMAGE = 21;

  private static final int LAYOUT_DIALOGLASTESTHEARTGIFT = 22;

  private static final int LAYOUT_DIALOGMANAGERFUNCTION = 23;

  private static final int LAYOUT_DIALOGMANAGERMENU = 24;

  private static final int LAYOUT_DIALOGMEMBERLIST = 25;

  private static final int LAYOUT_DIALOGMESSAGEWRITE = 26;

  private static final int LAYOUT_DIALOGMISSIONADDSPON = 27;

  private static final int LAYOUT_DIALOGMISSIONHISTORYINFO = 28;

  /**
   * dialog_mission_request has two tagged variants, a landscape one and a default one, and both
   * share this single number. getDataBinderGroup0 tells them apart only by the tag string and
   * builds a different binding class for each.
   */
  private static final int LAYOUT_DIALOGMISSIONREQUEST = 29;

  private static final int LAYOUT_DIALOGMORE = 30;

  private static final int LAYOUT_DIALOGPROVISIONMARKETINGALARM = 31;

  private static final int LAYOUT_DIALOGPWINPUT = 32;

  private static final int LAYOUT_DIALOGQUALITYSETTING = 33;

  private static final int LAYOUT_DIALOGSHOWPICK = 34;

  private static final int LAYOUT_DIALOGSIGNATUREEMOJI = 35;

  private static final int LAYOUT_DIALOGSNSMARKETINGAGREEALARM = 36;

  private static final int LAYOUT_DIALOGTRANSPARENCY = 37;

  private static final int LAYOUT_DIALOGUSEITEMGIFT = 38;

  /**
   * dialog_vote_popup is the second two-variant layout in the first group. Landscape and default
   * files share this number, and the tag decides which of two binding classes is returned.
   */
  private static final int LAYOUT_DIALOGVOTEPOPUP = 39;

  private static final int LAYOUT_DIALOGWATCHSETTING = 40;

  private static final int LAYOUT_DIALOGYOUTHPROTECTIONPOLICY = 41;

  private static final int LAYOUT_FRAGMENTALARMSETTING = 42;

  private static final int LAYOUT_FRAGMENTALARMSETTINGPUSH = 43;

  private static final int LAYOUT_FRAGMENTBANNER = 44;

  private static final int LAYOUT_FRAGMENTBJINFO = 45;

  private static final int LAYOUT_FRAGMENTBJNOTICE = 46;

  private static final int LAYOUT_FRAGMENTBLOCKMESSAGE = 47;

  /**
   * fragment_cash is assembled inline from a two-slot mapBindings result whose slots reach the
   * constructor in reverse order, slot 1 before slot 0.
   */
  private static final int LAYOUT_FRAGMENTCASH = 48;

  private static final int LAYOUT_FRAGMENTCATEGORYDIALOG = 49;

  /**
   * 50 is the last number of the first group, because (50 - 1) / 50 = 0. Whatever layout holds
   * this number must have its case in getDataBinderGroup0.
   */
  private static final int LAYOUT_FRAGMENTCONFIGCATEGORYDIALOG = 50;

  /**
   * 51 opens the second group, because (51 - 1) / 50 = 1. This number and every one up to 100 must
   * have its case in getDataBinderGroup1. If a case sits in another group, that switch finds no
   * label and the call returns null.
   */
  private static final int LAYOUT_FRAGMENTDETAILENQUIRY = 51;

  private static final int LAYOUT_FRAGMENTDETAILMESSAGE = 52;

  private static final int LAYOUT_FRAGMENTENQUIRY = 53;

  private static final int LAYOUT_FRAGMENTFREECASH = 54;

  private static final int LAYOUT_FRAGMENTHOME = 55;

  private static final int LAYOUT_FRAGMENTINTRO = 56;

  private static final int LAYOUT_FRAGMENTLIVE = 57;

  private static final int LAYOUT_FRAGMENTLOGINSIGNUP = 58;

  private static final int LAYOUT_FRAGMENTMESSAGE = 59;

  private static final int LAYOUT_FRAGMENTMESSAGECONFIG = 60;

  private static final int LAYOUT_FRAGMENTMESSAGEPAGER = 61;

  private static final int LAYOUT_FRAGMENTMYINFOMODIFY = 62;

  private static final int LAYOUT_FRAGMENTMYPAGEMISSION = 63;

  private static final int LAYOUT_FRAGMENTMYPICK = 64;

  private static final int LAYOUT_FRAGMENTMYPICKPAGER = 65;

  /**
   * fragment_network is assembled inline from three slots. All three views are kept by the
   * binding, and all three have their tags cleared.
   */
  private static final int LAYOUT_FRAGMENTNETWORK = 66;

  private static final int LAYOUT_FRAGMENTPROFILE = 67;

  private static final int LAYOUT_FRAGMENTRANKING = 68;

  private static final int LAYOUT_FRAGMENTRANKINGPAGER = 69;

  private static final int LAYOUT_FRAGMENTSEARCHBJ = 70;

  private static final int LAYOUT_FRAGMENTSEARCHLIVE = 71;

  private static final int LAYOUT_FRAGMENTSEARCHPAGER = 72;

  private static final int LAYOUT_FRAGMENTSETTINGS = 73;

  /**
   * fragment_signature is the largest inline case: mapBindings returns sixteen slots, of which
   * only four are handed to the binding.
   */
  private static final int LAYOUT_FRAGMENTSIGNATURE = 74;

  private static final int LAYOUT_FRAGMENTSOCIALSIGNUP = 75;

  private static final int LAYOUT_FRAGMENTWATCH = 76;

  private static final int LAYOUT_FRAGMENTWRITEINQUIRY = 77;

  private static final int LAYOUT_GIFTITEMLAYOUT = 78;

  private static final int LAYOUT_ITEMBANNERLIST = 79;

  private static final int LAYOUT_ITEMBJNOTICE = 80;

  private static final int LAYOUT_ITEMBJRANKINGHOME = 81;

  private static final int LAYOUT_ITEMCASTFANLIST = 82;

  private static final int LAYOUT_ITEMCATEGORYSETUP = 83;

  private static final int LAYOUT_ITEMCHATBOOKMARKLAYOUT = 84;

  private static final int LAYOUT_ITEMCHATFAN = 85;

  private static final int LAYOUT_ITEMCHATINFO = 86;

  /**
   * item_chat_layout_chat is assembled inline from five slots, all of which the binding keeps.
   */
  private static final int LAYOUT_ITEMCHATLAYOUTCHAT = 87;

  private static final int LAYOUT_ITEMCHATLIVEROOMRANK = 88;

  private static final int LAYOUT_ITEMCHATMISSION = 89;

  private static final int LAYOUT_ITEMCHATNICKDECOUSERCHAT = 90;

  private static final int LAYOUT_ITEMCHATSPONCOIN = 91;

  private static final int LAYOUT_ITEMCHATUSERCHAT = 92;

  private static final int LAYOUT_ITEMGIFT = 93;

  private static final int LAYOUT_ITEMHEART = 94;

  private static final int LAYOUT_ITEMHEARTGIFTRANK = 95;

  private static final int LAYOUT_ITEMHEARTICON = 96;

  private static final int LAYOUT_ITEMHOMELIVE = 97;

  private static final int LAYOUT_ITEMHOMEPICK = 98;

  private static final int LAYOUT_ITEMHOMEPICKEMPTY = 99;

  /**
   * 100 closes the second group, because (100 - 1) / 50 = 1, so item_hot_live's case belongs in
   * getDataBinderGroup1.
   */
  private static final int LAYOUT_ITEMHOTLIVE = 100;

  /**
   * 101 opens the third group, handled by getDataBinderGroup2. item_inquiry is assembled inline
   * there from five slots, one of which the binding does not keep.
   */
  private static final int LAYOUT_ITEMINQUIRY = 101;

  private static final int LAYOUT_ITEMLATESTHEARTGIFT = 102;

  private static final int LAYOUT_ITEMLIVE = 103;

  private static final int LAYOUT_ITEMLOADSTATEFOOTERVIEW = 104;

  private static final int LAYOUT_ITEMMEMBER = 105;

  private static final int LAYOUT_ITEMMESSAGEBLOCK = 106;

  private static final int LAYOUT_ITEMMESSAGECATEGORYSETUP = 107;

  private static final int LAYOUT_ITEMMESSAGELISTS = 108;

  /**
   * item_mission is the one two-variant layout in the third group. Its landscape and default tags
   * share this number and produce different binding classes.
   */
  private static final int LAYOUT_ITEMMISSION = 109;

  private static final int LAYOUT_ITEMMISSIONHISTORY = 110;

  private static final int LAYOUT_ITEMMYPICK = 111;

  private static final int LAYOUT_ITEMPROFILE = 112;

  private static final int LAYOUT_ITEMPROFILEGUEST = 113;

  private static final int LAYOUT_ITEMPROFILENOTADULT = 114;

  private static final int LAYOUT_ITEMQUALIYSETTING = 115;

  private static final int LAYOUT_ITEMRANKING = 116;

  private static final int LAYOUT_ITEMREVOTE = 117;

  private static final int LAYOUT_ITEMSEARCHBJ = 118;

  private static final int LAYOUT_ITEMSEARCHLIVE = 119;

  /**
   * item_special_char is assembled inline from a single slot, which must be a GridLayout.
   */
  private static final int LAYOUT_ITEMSPECIALCHAR = 120;

  private static final int LAYOUT_ITEMSPECIALCHARTEXT = 121;

  private static final int LAYOUT_ITEMVOTE = 122;

  private static final int LAYOUT_ITEMVOTERESULT = 123;

  /**
   * live_mission_update has two variants. Its case tests the default tag before the landscape one,
   * the reverse of the other two-variant cases, which changes nothing because the two strings can
   * never both match.
   */
  private static final int LAYOUT_LIVEMISSIONUPDATE = 124;

  private static final int LAYOUT_SIGNATUREITEM = 125;

  /**
   * 126 is the highest number: (126 - 1) / 50 = 2, which lands in getDataBinderGroup2. A number
   * from 151 upward would give group 3, for which getDataBinder has no case, so such a layout
   * would get null instead of a binding.
   */
  private static final int LAYOUT_WATCHOVERLAYVIEW = 126;

  /**
   * Maps each R.layout resource id to its local number. The initial capacity of 126 equals the
   * number of entries the static block puts in, so the array never has to grow. The field is
   * public and mutable, and the static block is its only writer in this class, so any put made
   * elsewhere would change dispatch for every later call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // Each layout gets one entry even when it has a landscape variant, because both files share
    // one R.layout id and the variant is resolved later from the view's tag. A layout missing from
    // this block is never built by this mapper, even if a group switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_item, LAYOUT_BINDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adult_popup, LAYOUT_DIALOGADULTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic_heart_gift, LAYOUT_DIALOGBASICHEARTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic_popup, LAYOUT_DIALOGBASICPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bj_info_more_dialog, LAYOUT_DIALOGBJINFOMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bj_notice_more_dialog, LAYOUT_DIALOGBJNOTICEMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_declaration, LAYOUT_DIALOGDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_declaration_user, LAYOUT_DIALOGDECLARATIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_event_video, LAYOUT_DIALOGEVENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_size, LAYOUT_DIALOGFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_continuity_gift, LAYOUT_DIALOGHEARTCONTINUITYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_continuity_gift_horizon, LAYOUT_DIALOGHEARTCONTINUITYGIFTHORIZON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_gift_horizon, LAYOUT_DIALOGHEARTGIFTHORIZON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_gift_vertical, LAYOUT_DIALOGHEARTGIFTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_gift, LAYOUT_DIALOGITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_large_image, LAYOUT_DIALOGLARGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lastest_heart_gift, LAYOUT_DIALOGLASTESTHEARTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_function, LAYOUT_DIALOGMANAGERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_menu, LAYOUT_DIALOGMANAGERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_list, LAYOUT_DIALOGMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_write, LAYOUT_DIALOGMESSAGEWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission_add_spon, LAYOUT_DIALOGMISSIONADDSPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission_history_info, LAYOUT_DIALOGMISSIONHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mission_request, LAYOUT_DIALOGMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more, LAYOUT_DIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_provision_marketing_alarm, LAYOUT_DIALOGPROVISIONMARKETINGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pw_input, LAYOUT_DIALOGPWINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quality_setting, LAYOUT_DIALOGQUALITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_pick, LAYOUT_DIALOGSHOWPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signature_emoji, LAYOUT_DIALOGSIGNATUREEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sns_marketing_agree_alarm, LAYOUT_DIALOGSNSMARKETINGAGREEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transparency, LAYOUT_DIALOGTRANSPARENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_item_gift, LAYOUT_DIALOGUSEITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vote_popup, LAYOUT_DIALOGVOTEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_setting, LAYOUT_DIALOGWATCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_youth_protection_policy, LAYOUT_DIALOGYOUTHPROTECTIONPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_setting, LAYOUT_FRAGMENTALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_setting_push, LAYOUT_FRAGMENTALARMSETTINGPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bj_info, LAYOUT_FRAGMENTBJINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bj_notice, LAYOUT_FRAGMENTBJNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_message, LAYOUT_FRAGMENTBLOCKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash, LAYOUT_FRAGMENTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_dialog, LAYOUT_FRAGMENTCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_category_dialog, LAYOUT_FRAGMENTCONFIGCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_enquiry, LAYOUT_FRAGMENTDETAILENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_message, LAYOUT_FRAGMENTDETAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enquiry, LAYOUT_FRAGMENTENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_cash, LAYOUT_FRAGMENTFREECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_sign_up, LAYOUT_FRAGMENTLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_config, LAYOUT_FRAGMENTMESSAGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_pager, LAYOUT_FRAGMENTMESSAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info_modify, LAYOUT_FRAGMENTMYINFOMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_mission, LAYOUT_FRAGMENTMYPAGEMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_pick, LAYOUT_FRAGMENTMYPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_pick_pager, LAYOUT_FRAGMENTMYPICKPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network, LAYOUT_FRAGMENTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_pager, LAYOUT_FRAGMENTRANKINGPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_bj, LAYOUT_FRAGMENTSEARCHBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_live, LAYOUT_FRAGMENTSEARCHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_pager, LAYOUT_FRAGMENTSEARCHPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_sign_up, LAYOUT_FRAGMENTSOCIALSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_inquiry, LAYOUT_FRAGMENTWRITEINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_layout, LAYOUT_GIFTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_list, LAYOUT_ITEMBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bj_notice, LAYOUT_ITEMBJNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bj_ranking_home, LAYOUT_ITEMBJRANKINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_fan_list, LAYOUT_ITEMCASTFANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_setup, LAYOUT_ITEMCATEGORYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bookmark_layout, LAYOUT_ITEMCHATBOOKMARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_fan, LAYOUT_ITEMCHATFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_info, LAYOUT_ITEMCHATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_layout_chat, LAYOUT_ITEMCHATLAYOUTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_live_room_rank, LAYOUT_ITEMCHATLIVEROOMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_mission, LAYOUT_ITEMCHATMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_nick_deco_user_chat, LAYOUT_ITEMCHATNICKDECOUSERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_spon_coin, LAYOUT_ITEMCHATSPONCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_user_chat, LAYOUT_ITEMCHATUSERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart, LAYOUT_ITEMHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_gift_rank, LAYOUT_ITEMHEARTGIFTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_icon, LAYOUT_ITEMHEARTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live, LAYOUT_ITEMHOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pick, LAYOUT_ITEMHOMEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pick_empty, LAYOUT_ITEMHOMEPICKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live, LAYOUT_ITEMHOTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry, LAYOUT_ITEMINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_latest_heart_gift, LAYOUT_ITEMLATESTHEARTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_state_footer_view, LAYOUT_ITEMLOADSTATEFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_block, LAYOUT_ITEMMESSAGEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_category_setup, LAYOUT_ITEMMESSAGECATEGORYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_lists, LAYOUT_ITEMMESSAGELISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission, LAYOUT_ITEMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_history, LAYOUT_ITEMMISSIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_pick, LAYOUT_ITEMMYPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_guest, LAYOUT_ITEMPROFILEGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_not_adult, LAYOUT_ITEMPROFILENOTADULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qualiy_setting, LAYOUT_ITEMQUALIYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking, LAYOUT_ITEMRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_revote, LAYOUT_ITEMREVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_bj, LAYOUT_ITEMSEARCHBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_live, LAYOUT_ITEMSEARCHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_char, LAYOUT_ITEMSPECIALCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_char_text, LAYOUT_ITEMSPECIALCHARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote, LAYOUT_ITEMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_result, LAYOUT_ITEMVOTERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_mission_update, LAYOUT_LIVEMISSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_item, LAYOUT_SIGNATUREITEM);
    // Last entry. From here on the table holds 126 pairs, one per LAYOUT_ constant, and is only
    // read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_overlay_view, LAYOUT_WATCHOVERLAYVIEW);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag with the exact string
   * for its layout and returns a new binding. Any other tag throws IllegalArgumentException naming
   * the layout and the received value, so a view inflated from a different file cannot be bound as
   * this layout. A number with no case falls out of the switch and yields null. Unlike the other
   * two groups, this method is public and static, so it can be reached without a mapper instance.
   */
  public static ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // activity_intro's binding is assembled by hand. mapBindings walks the inflated tree into a
      // one-slot array, and slot 0 is cast to ConstraintLayout, so a ClassCastException here means
      // the layout's root view changed type.
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          LayoutBindingImpl binding = new LayoutBindingImpl(component, view,
              (ConstraintLayout) LayoutBindingImpl.mapBindings(component, view, 1, null, null)[0]);
          // -1L has all 64 bits set, so every dirty flag is on before invalidateAll runs. This
          // binding class names the field dirtyFlags, while most inline cases here write
          // mDirtyFlags.
          binding.dirtyFlags = -1L;
          // The tag was needed only to choose the case. If rootLayout is the very view passed in,
          // clearing its tag means a second getDataBinder call on the same view fails the null-tag
          // check, so such a view can be bound once.
          binding.rootLayout.setTag(null);
          // setRootTag links the binding to its root view. invalidateAll comes last, after the
          // fields, tags and root link are all in place, and the binding is returned only after
          // that.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // Reached when the tag is not the activity_intro string, for example a view inflated from
        // another file. The message includes the received tag so the mismatch shows in the
        // exception text.
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // Most cases are like this one: a two-argument constructor receives the whole view, and
          // nothing else is set here. Any slot mapping, tag clearing or dirty-flag setup is
          // therefore left to the binding class. Class names and layout names often differ, such
          // as MainBottomNavBinding for activity_main, so the tag string is what ties a case to
          // its layout.
          return new MainBottomNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new PlayerWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDINGITEM: {
        if ("layout/binding_item_0".equals(tag)) {
          // binding_item is built as RoomUserInfoBinding. When searching for the code behind a
          // layout, follow the tag string in the case label rather than guessing from class names.
          return new RoomUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for binding_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOAST: {
        if ("layout/custom_toast_0".equals(tag)) {
          // Three slots. ItemLayoutBinding.sViewsWithIds lets mapBindings place views it knows by
          // resource id rather than by a binding tag. Slots 0 and 1 are LinearLayouts and slot 2
          // is a TextView, passed to the constructor in index order. Because slots 0 and 1 share a
          // type, exchanging them would compile and run but wire each field to the other view.
          Object[] bindings = ItemLayoutBinding.mapBindings(component, view, 3, null, ItemLayoutBinding.sViewsWithIds);
          ItemLayoutBinding binding = new ItemLayoutBinding(component, view,
              (LinearLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2]);
          binding.mDirtyFlags = -1L;
          // Only headerLayout's tag is cleared, so the other two slot views keep whatever tags
          // they were inflated with.
          binding.headerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADULTPOPUP: {
        if ("layout/dialog_adult_popup_0".equals(tag)) {
          return new SimpleButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adult_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASICHEARTGIFT: {
        if ("layout/dialog_basic_heart_gift_0".equals(tag)) {
          return new HeartGiftBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basic_heart_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASICPOPUP: {
        if ("layout/dialog_basic_popup_0".equals(tag)) {
          return new BasicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basic_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBJINFOMOREDIALOG: {
        if ("layout/dialog_bj_info_more_dialog_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bj_info_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBJNOTICEMOREDIALOG: {
        if ("layout/dialog_bj_notice_more_dialog_0".equals(tag)) {
          return new DialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bj_notice_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDECLARATION: {
        if ("layout/dialog_declaration_0".equals(tag)) {
          return new DeclarationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_declaration is invalid. Received: " + tag);
      }
      // dialog_declaration_user, dialog_manager_menu and dialog_more get three different classes:
      // WatchControlsBinding3, WatchControlsBinding2 and WatchControlsBinding. The suffixes do not
      // follow case order, so each class is matched to its layout only through its tag.
      case  LAYOUT_DIALOGDECLARATIONUSER: {
        if ("layout/dialog_declaration_user_0".equals(tag)) {
          return new WatchControlsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_declaration_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITPROFILE: {
        if ("layout/dialog_edit_profile_0".equals(tag)) {
          return new DialogEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEVENTVIDEO: {
        if ("layout/dialog_event_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_event_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFONTSIZE: {
        if ("layout/dialog_font_size_0".equals(tag)) {
          return new FontSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_font_size is invalid. Received: " + tag);
      }
      // The heart-gift dialogs spread over several similar names: dialog_heart_continuity_gift
      // gets HeartGiftBinding, dialog_heart_gift_vertical gets HeartGiftBinding2,
      // dialog_basic_heart_gift gets HeartGiftBinding3, and dialog_heart_gift_horizon gets
      // HeartFragmentBinding2. Check the case, not the suffix, before changing one of them.
      case  LAYOUT_DIALOGHEARTCONTINUITYGIFT: {
        if ("layout/dialog_heart_continuity_gift_0".equals(tag)) {
          return new HeartGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_continuity_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTCONTINUITYGIFTHORIZON: {
        if ("layout/dialog_heart_continuity_gift_horizon_0".equals(tag)) {
          return new DialogHeartContinuityGiftHorizonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_continuity_gift_horizon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTGIFTHORIZON: {
        if ("layout/dialog_heart_gift_horizon_0".equals(tag)) {
          return new HeartFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_gift_horizon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTGIFTVERTICAL: {
        if ("layout/dialog_heart_gift_vertical_0".equals(tag)) {
          return new HeartGiftBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_gift_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMGIFT: {
        if ("layout/dialog_item_gift_0".equals(tag)) {
          return new ItemGiftDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLARGEIMAGE: {
        if ("layout/dialog_large_image_0".equals(tag)) {
          return new ZoomImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_large_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLASTESTHEARTGIFT: {
        if ("layout/dialog_lastest_heart_gift_0".equals(tag)) {
          return new LatestHeartGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lastest_heart_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERFUNCTION: {
        if ("layout/dialog_manager_function_0".equals(tag)) {
          // dialog_manager_function is built as WatchChatSettingBinding, while the neighbouring
          // dialog_manager_menu is built as WatchControlsBinding2.
          return new WatchChatSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_function is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERMENU: {
        if ("layout/dialog_manager_menu_0".equals(tag)) {
          return new WatchControlsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMBERLIST: {
        if ("layout/dialog_member_list_0".equals(tag)) {
          // MemberListBindingImpl is one of the few classes with an Impl suffix built directly
          // here. It takes the same two arguments as the plain-named classes.
          return new MemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGEWRITE: {
        if ("layout/dialog_message_write_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_write is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMISSIONADDSPON: {
        if ("layout/dialog_mission_add_spon_0".equals(tag)) {
          return new MissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mission_add_spon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMISSIONHISTORYINFO: {
        if ("layout/dialog_mission_history_info_0".equals(tag)) {
          return new MissionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mission_history_info is invalid. Received: " + tag);
      }
      // The tag records the resource folder, so a view from layout-land gets MissionRequestBinding
      // and one from the default folder gets HeartRequestBinding. The return type is
      // ViewDataBinding, and which concrete class arrives depends on the configuration the
      // platform chose at inflation, so a caller must check the class before casting.
      case  LAYOUT_DIALOGMISSIONREQUEST: {
        if ("layout-land/dialog_mission_request_0".equals(tag)) {
          return new MissionRequestBinding(component, view);
        }
        if ("layout/dialog_mission_request_0".equals(tag)) {
          return new HeartRequestBinding(component, view);
        }
        // Neither variant's string matched. The exception names the layout once, without saying
        // which of the two tags was expected.
        throw new IllegalArgumentException("The tag for dialog_mission_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMORE: {
        if ("layout/dialog_more_0".equals(tag)) {
          return new WatchControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROVISIONMARKETINGALARM: {
        if ("layout/dialog_provision_marketing_alarm_0".equals(tag)) {
          return new MarketingAlarmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_provision_marketing_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPWINPUT: {
        if ("layout/dialog_pw_input_0".equals(tag)) {
          return new PasswordInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pw_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUALITYSETTING: {
        if ("layout/dialog_quality_setting_0".equals(tag)) {
          // dialog_quality_setting is built as WatchListBinding2, and item_qualiy_setting in the
          // third group is built as ChatBubbleBinding. The layout names are spelled differently,
          // so searching for one name does not find the other.
          return new WatchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quality_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWPICK: {
        if ("layout/dialog_show_pick_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNATUREEMOJI: {
        if ("layout/dialog_signature_emoji_0".equals(tag)) {
          return new SignatureFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_signature_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSNSMARKETINGAGREEALARM: {
        if ("layout/dialog_sns_marketing_agree_alarm_0".equals(tag)) {
          return new MarketingAgreeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sns_marketing_agree_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSPARENCY: {
        if ("layout/dialog_transparency_0".equals(tag)) {
          return new TransparencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transparency is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSEITEMGIFT: {
        if ("layout/dialog_use_item_gift_0".equals(tag)) {
          return new PlayerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_item_gift is invalid. Received: " + tag);
      }
      // A landscape inflation of dialog_vote_popup yields VoteItemBinding and a default one yields
      // VoteDialogBinding. As with dialog_mission_request, the caller gets one of two
      // unrelated-looking classes for one layout id.
      case  LAYOUT_DIALOGVOTEPOPUP: {
        if ("layout-land/dialog_vote_popup_0".equals(tag)) {
          return new VoteItemBinding(component, view);
        }
        if ("layout/dialog_vote_popup_0".equals(tag)) {
          return new VoteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vote_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHSETTING: {
        if ("layout/dialog_watch_setting_0".equals(tag)) {
          // dialog_watch_setting is built as VideoInfoBinding and dialog_event_video as
          // VideoItemBinding, so the Video class names do not follow the layout names.
          return new VideoInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYOUTHPROTECTIONPOLICY: {
        if ("layout/dialog_youth_protection_policy_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_youth_protection_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMSETTING: {
        if ("layout/fragment_alarm_setting_0".equals(tag)) {
          return new AlarmSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMSETTINGPUSH: {
        if ("layout/fragment_alarm_setting_push_0".equals(tag)) {
          // fragment_alarm_setting_push is built as SettingItemBinding3, while
          // fragment_alarm_setting gets AlarmSettingBinding. The two settings screens do not share
          // a binding class.
          return new SettingItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_setting_push is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNER: {
        if ("layout/fragment_banner_0".equals(tag)) {
          return new BannerPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBJINFO: {
        if ("layout/fragment_bj_info_0".equals(tag)) {
          return new BjInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bj_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBJNOTICE: {
        if ("layout/fragment_bj_notice_0".equals(tag)) {
          return new BjNoticeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bj_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKMESSAGE: {
        if ("layout/fragment_block_message_0".equals(tag)) {
          return new FragmentBlockMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASH: {
        if ("layout/fragment_cash_0".equals(tag)) {
          // Two FrameLayout slots, found partly through CustomParentBinding.VIEW_IDS. The
          // constructor takes slot 1 first and slot 0 second. Because both slots are FrameLayouts,
          // reversing them would neither fail to compile nor throw at run time, so each field
          // would silently get the other frame.
          Object[] bindings = CustomParentBinding.mapBindings(component, view, 2, null, CustomParentBinding.VIEW_IDS);
          CustomParentBinding binding = new CustomParentBinding(component, view,
              (FrameLayout) bindings[1], (FrameLayout) bindings[0]);
          binding.dirtyFlags = -1L;
          // Only rightFrame's tag is cleared. The other frame keeps its inflated tag, if it has
          // one.
          binding.rightFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYDIALOG: {
        if ("layout/fragment_category_dialog_0".equals(tag)) {
          // fragment_category_dialog and fragment_config_category_dialog get BottomSheetBinding
          // and BottomSheetBinding2, two separate classes despite the shared stem.
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGCATEGORYDIALOG: {
        if ("layout/fragment_config_category_dialog_0".equals(tag)) {
          return new BottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_category_dialog is invalid. Received: " + tag);
      }
    }
    // A number with no case in this switch ends here with null rather than an exception, for
    // example 60 passed straight to this public method.
    return null;
  }

  /**
   * Entry point for a single root view. The resource id becomes a local number, and 0 means the
   * layout is not one of this mapper's, so the method returns null. For a known layout the view
   * must carry a tag, otherwise a RuntimeException is thrown, because every group case picks its
   * variant from the tag. Example: fragment_watch is local number 76, and (76 - 1) / 50 = 1, so
   * getDataBinderGroup1 builds it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why no layout is given
    // local number 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group so every comparison uses the same object. As
      // the case labels show, it must be a String of the form layout/<name>_0 or
      // layout-land/<name>_0, and any other object fails every equals test.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50, for example (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case  0: {
          return getDataBinderGroup0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100, for example (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case  1: {
          return getDataBinderGroup1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 126, for example (126 - 1) / 50 = 2. There is no case for 3, so a number
        // above 150 would skip every group and reach the null return below.
        case  2: {
          return getDataBinderGroup2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout or a group with no matching case. The null carries no reason,
    // unlike the tag errors thrown inside the groups.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100 with the same tag rule as the first group. It is a
   * private instance method reached only through getDataBinder. An unmatched tag throws
   * IllegalArgumentException and an unmatched number returns null.
   */
  private ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTDETAILENQUIRY: {
        if ("layout/fragment_detail_enquiry_0".equals(tag)) {
          return new EnquiryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_enquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILMESSAGE: {
        if ("layout/fragment_detail_message_0".equals(tag)) {
          // fragment_detail_message is built as MessageItemBinding2, while item_message_lists in
          // the third group is built as MessageItemBinding4. The numbered message classes are not
          // in case order.
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENQUIRY: {
        if ("layout/fragment_enquiry_0".equals(tag)) {
          return new EnquiryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREECASH: {
        if ("layout/fragment_free_cash_0".equals(tag)) {
          // fragment_free_cash is built as TabPagerBinding, whereas fragment_cash is assembled
          // inline in the first group. The two cash screens share no binding class.
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new LottieImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new LiveFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSIGNUP: {
        if ("layout/fragment_login_sign_up_0".equals(tag)) {
          return new FragmentLoginSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECONFIG: {
        if ("layout/fragment_message_config_0".equals(tag)) {
          return new MessageConfigBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEPAGER: {
        if ("layout/fragment_message_pager_0".equals(tag)) {
          return new MessagePagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINFOMODIFY: {
        if ("layout/fragment_my_info_modify_0".equals(tag)) {
          return new SocialInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_info_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGEMISSION: {
        if ("layout/fragment_my_page_mission_0".equals(tag)) {
          return new MyPageMissionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPICK: {
        if ("layout/fragment_my_pick_0".equals(tag)) {
          return new PickFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPICKPAGER: {
        if ("layout/fragment_my_pick_pager_0".equals(tag)) {
          // fragment_my_pick_pager is built as MainTabBinding, while fragment_my_pick gets
          // PickFragmentBinding.
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_pick_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORK: {
        if ("layout/fragment_network_0".equals(tag)) {
          // Three slots and no id table, so the views are found through their binding tags. Slot 0
          // is a FrameLayout, slot 1 a TextView and slot 2 a Button, and each cast throws
          // ClassCastException if the view at that slot changes type. All three types differ, so
          // passing them to the constructor in another order would not compile.
          Object[] bindings = NetworkStatusBinding.mapBindings(component, view, 3, null, null);
          FrameLayout layout = (FrameLayout) bindings[0];
          TextView textView = (TextView) bindings[1];
          Button button = (Button) bindings[2];
          NetworkStatusBinding binding = new NetworkStatusBinding(component, view, layout, textView, button);
          // All dirty bits are set, then the tags of all three kept views are cleared in slot
          // order, because the binding holds every mapped view.
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.messageText.setTag(null);
          binding.retryButton.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          // fragment_profile is built as MainListItemBinding, and item_profile in the third group
          // is built as ListItemBindingImpl.
          return new MainListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new RankingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKINGPAGER: {
        if ("layout/fragment_ranking_pager_0".equals(tag)) {
          return new RankingTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHBJ: {
        if ("layout/fragment_search_bj_0".equals(tag)) {
          return new FragmentSearchBjBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_bj is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIVE: {
        if ("layout/fragment_search_live_0".equals(tag)) {
          return new FragmentSearchLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPAGER: {
        if ("layout/fragment_search_pager_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNATURE: {
        if ("layout/fragment_signature_0".equals(tag)) {
          // Sixteen slots, found partly through SignatureFragmentBinding.sViewsWithIds. Slots 0 to
          // 3 are the four views handed to the binding, and slots 4 to 15 are only cast.
          Object[] bindings = SignatureFragmentBinding.mapBindings(component, view, 16, null, SignatureFragmentBinding.sViewsWithIds);
          // views the binding does not keep are still checked for their types
          TextView textView7 = (TextView) bindings[7];
          TextView textView9 = (TextView) bindings[9];
          TextView textView11 = (TextView) bindings[11];
          TextView textView13 = (TextView) bindings[13];
          TextView textView15 = (TextView) bindings[15];
          ImageView imageView4 = (ImageView) bindings[4];
          ConstraintLayout layout = (ConstraintLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[0];
          LinearLayout linearLayout = (LinearLayout) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          TextView textView10 = (TextView) bindings[10];
          TextView textView12 = (TextView) bindings[12];
          TextView textView14 = (TextView) bindings[14];
          TextView textView5 = (TextView) bindings[5];
          // The constructor receives slots 1, 3, 0 and 2 in that order: the ConstraintLayout, the
          // RecyclerView, the SwipeRefreshLayout and the LinearLayout. All four types differ, so a
          // wrong order would fail to compile rather than miswire.
          SignatureFragmentBinding binding = new SignatureFragmentBinding(component, view, layout, recyclerView,
              refreshLayout, linearLayout);
          // Only the four kept views have their tags cleared. The twelve cast-only views keep
          // whatever tags they were inflated with.
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.recyclerView.setTag(null);
          binding.refreshLayout.setTag(null);
          binding.emptyLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALSIGNUP: {
        if ("layout/fragment_social_sign_up_0".equals(tag)) {
          return new FragmentSocialSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCH: {
        if ("layout/fragment_watch_0".equals(tag)) {
          return new FragmentWatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRITEINQUIRY: {
        if ("layout/fragment_write_inquiry_0".equals(tag)) {
          return new InquiryFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_write_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTITEMLAYOUT: {
        if ("layout/gift_item_layout_0".equals(tag)) {
          // gift_item_layout is built as ListItemBinding. item_profile gets the separately
          // constructed ListItemBindingImpl, so neither class is built for the other's tag.
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERLIST: {
        if ("layout/item_banner_list_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBJNOTICE: {
        if ("layout/item_bj_notice_0".equals(tag)) {
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bj_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBJRANKINGHOME: {
        if ("layout/item_bj_ranking_home_0".equals(tag)) {
          // item_bj_ranking_home is built as LiveItemBinding, and item_live in the third group
          // gets LiveListItemBinding.
          return new LiveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bj_ranking_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASTFANLIST: {
        if ("layout/item_cast_fan_list_0".equals(tag)) {
          return new UserRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cast_fan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYSETUP: {
        if ("layout/item_category_setup_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATBOOKMARKLAYOUT: {
        if ("layout/item_chat_bookmark_layout_0".equals(tag)) {
          // The chat item layouts each get a different class: item_chat_bookmark_layout gets
          // ChatItemBinding2, item_chat_fan gets ChatMessageBinding and item_chat_info gets
          // ChatItemTextBinding. item_chat_user_chat, further down, gets ChatItemBindingImpl.
          return new ChatItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_bookmark_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATFAN: {
        if ("layout/item_chat_fan_0".equals(tag)) {
          return new ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATINFO: {
        if ("layout/item_chat_info_0".equals(tag)) {
          return new ChatItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLAYOUTCHAT: {
        if ("layout/item_chat_layout_chat_0".equals(tag)) {
          // Five slots and no id table. The constructor receives slot 4 first, then slots 1, 2 and
          // 3, and last the slot 0 ConstraintLayout. Slots 4, 1 and 2 are all ImageViews, so
          // exchanging them would compile and run but give each icon field a different view.
          Object[] bindings = BindableHeaderBinding.mapBindings(component, view, 5, null, null);
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          BindableHeaderBinding binding = new BindableHeaderBinding(component, view, imageView4, imageView1,
              imageView2, textView3, layout);
          // All five kept views lose their tags: the three icons, then the label, then the
          // container.
          binding.mDirtyFlags = -1L;
          binding.iconFirst.setTag(null);
          binding.iconSecond.setTag(null);
          binding.iconThird.setTag(null);
          binding.labelView.setTag(null);
          binding.containerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_chat_layout_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLIVEROOMRANK: {
        if ("layout/item_chat_live_room_rank_0".equals(tag)) {
          return new RoomViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_live_room_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMISSION: {
        if ("layout/item_chat_mission_0".equals(tag)) {
          return new MissionChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATNICKDECOUSERCHAT: {
        if ("layout/item_chat_nick_deco_user_chat_0".equals(tag)) {
          return new NickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_nick_deco_user_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSPONCOIN: {
        if ("layout/item_chat_spon_coin_0".equals(tag)) {
          // ItemChatSponCoinBindingImpl is built directly with the usual two arguments, like the
          // plain-named classes around it.
          return new ItemChatSponCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_spon_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATUSERCHAT: {
        if ("layout/item_chat_user_chat_0".equals(tag)) {
          return new ChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_user_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new GiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEART: {
        if ("layout/item_heart_0".equals(tag)) {
          return new ItemHeartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEARTGIFTRANK: {
        if ("layout/item_heart_gift_rank_0".equals(tag)) {
          // item_heart_gift_rank is built as QualityRankBinding, a name unrelated to hearts, so
          // search by tag when tracing this list item.
          return new QualityRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_gift_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEARTICON: {
        if ("layout/item_heart_icon_0".equals(tag)) {
          return new ItemHeartIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELIVE: {
        if ("layout/item_home_live_0".equals(tag)) {
          return new RoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPICK: {
        if ("layout/item_home_pick_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPICKEMPTY: {
        if ("layout/item_home_pick_empty_0".equals(tag)) {
          // item_home_pick_empty, the empty-state row, gets GuessworkItemBinding, while
          // item_home_pick gets ItemBinding. The two rows use separate classes.
          return new GuessworkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_pick_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTLIVE: {
        if ("layout/item_hot_live_0".equals(tag)) {
          return new MediaInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_live is invalid. Received: " + tag);
      }
    }
    // Any number outside 51 to 100 that reaches this switch returns null.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 126, so its switch has only 26 cases. It follows the
   * same tag rule, exception and null fallback as the other two groups.
   */
  private ViewDataBinding getDataBinderGroup2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMINQUIRY: {
        if ("layout/item_inquiry_0".equals(tag)) {
          // Five slots, found partly through InquiryAnswerBinding.VIEWS_WITH_IDS. Slot 4, a
          // LinearLayout, is cast but never given to the binding, so the cast is its only use. The
          // constructor takes slots 3, 2, 0 and 1.
          Object[] bindings = InquiryAnswerBinding.mapBindings(component, view, 5, null, InquiryAnswerBinding.VIEWS_WITH_IDS);
          TextView textView3 = (TextView) bindings[3];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          // Slots 3, 2 and 1 are all TextViews, so the compiler cannot catch a reordering. The
          // order passed here alone decides which text field each view becomes.
          InquiryAnswerBinding binding = new InquiryAnswerBinding(component, view, textView3, textView2, layout,
              textView1);
          // The tags of the four kept views are cleared, and slot 4's view is left as inflated.
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.countText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLATESTHEARTGIFT: {
        if ("layout/item_latest_heart_gift_0".equals(tag)) {
          return new HeartGiftBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_heart_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVE: {
        if ("layout/item_live_0".equals(tag)) {
          return new LiveListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADSTATEFOOTERVIEW: {
        if ("layout/item_load_state_footer_view_0".equals(tag)) {
          // item_load_state_footer_view is built as ErrorStateBindingImpl, the one footer-style
          // row in this mapper.
          return new ErrorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_state_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new RoomUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEBLOCK: {
        if ("layout/item_message_block_0".equals(tag)) {
          return new BlockItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECATEGORYSETUP: {
        if ("layout/item_message_category_setup_0".equals(tag)) {
          // item_message_category_setup is built as DialogItemBinding2, while item_category_setup
          // in the second group gets TitleItemBinding.
          return new DialogItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_category_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELISTS: {
        if ("layout/item_message_lists_0".equals(tag)) {
          return new MessageItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_lists is invalid. Received: " + tag);
      }
      // A landscape item_mission gets CoinItemBinding, and a default one gets PlayerItemBinding. A
      // list adapter that casts the result must allow for both.
      case  LAYOUT_ITEMMISSION: {
        if ("layout-land/item_mission_0".equals(tag)) {
          return new CoinItemBinding(component, view);
        }
        if ("layout/item_mission_0".equals(tag)) {
          return new PlayerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSIONHISTORY: {
        if ("layout/item_mission_history_0".equals(tag)) {
          return new MissionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYPICK: {
        if ("layout/item_my_pick_0".equals(tag)) {
          return new PickItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEGUEST: {
        if ("layout/item_profile_guest_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILENOTADULT: {
        if ("layout/item_profile_not_adult_0".equals(tag)) {
          // item_profile_not_adult is built as MemberItemBindingImpl, and item_profile_guest as
          // CardItemBinding. Each profile row state has its own class.
          return new MemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_not_adult is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUALIYSETTING: {
        if ("layout/item_qualiy_setting_0".equals(tag)) {
          return new ChatBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qualiy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKING: {
        if ("layout/item_ranking_0".equals(tag)) {
          return new RankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVOTE: {
        if ("layout/item_revote_0".equals(tag)) {
          // item_revote is built as RankItemBindingImpl, while item_ranking gets
          // RankingItemBinding. The rank-like names do not line up with the layouts.
          return new RankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_revote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBJ: {
        if ("layout/item_search_bj_0".equals(tag)) {
          return new BjSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_bj is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLIVE: {
        if ("layout/item_search_live_0".equals(tag)) {
          return new ViewerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALCHAR: {
        if ("layout/item_special_char_0".equals(tag)) {
          // One slot, whose slot 0 is cast straight to android.widget.GridLayout, so the layout's
          // root must stay that class or this throws ClassCastException.
          GridLayout layout = (GridLayout) GridLayoutBinding.mapBindings(component, view, 1, null, null)[0];
          GridLayoutBinding binding = new GridLayoutBinding(component, view, layout);
          // This follows the same order as the other inline cases: set every dirty bit, clear the
          // kept view's tag, link the root, and call invalidateAll last.
          binding.mDirtyFlags = -1L;
          binding.gridLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_special_char is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECIALCHARTEXT: {
        if ("layout/item_special_char_text_0".equals(tag)) {
          return new SpecialCharItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_char_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTE: {
        if ("layout/item_vote_0".equals(tag)) {
          // item_vote is built as ItemImageBinding and item_vote_result as VoteProgressBinding.
          // Neither name contains the layout name.
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTERESULT: {
        if ("layout/item_vote_result_0".equals(tag)) {
          return new VoteProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_result is invalid. Received: " + tag);
      }
      // The default tag yields MissionFragmentBinding2 and the landscape tag yields
      // MissionFragmentBindingImpl. Both classes share a stem but are separate constructors.
      case  LAYOUT_LIVEMISSIONUPDATE: {
        if ("layout/live_mission_update_0".equals(tag)) {
          return new MissionFragmentBinding2(component, view);
        }
        if ("layout-land/live_mission_update_0".equals(tag)) {
          return new MissionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_mission_update is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNATUREITEM: {
        if ("layout/signature_item_0".equals(tag)) {
          return new SignatureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WATCHOVERLAYVIEW: {
        if ("layout/watch_overlay_view_0".equals(tag)) {
          // watch_overlay_view is built as PipPlayerBinding.
          return new PipPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_overlay_view is invalid. Received: " + tag);
      }
    }
    // Numbers outside 101 to 126 reach this null.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views. A null or empty array returns null
   * before any lookup. For a known layout the first view must carry a tag, otherwise a
   * RuntimeException is thrown. After that check the method returns null on every path, since no
   * layout in this mapper is built from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This test runs before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check. Given a tag such as layout/fragment_home_0, it returns
   * R.layout.fragment_home. Both tags of a two-variant layout give the same id, so the result
   * cannot say which variant was inflated. Null and unknown tags both give 0, never an exception.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The table holds no null key, so get(null) would also miss. The early return gives the same 0
    // without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 552 give a name, for example 0 gives _all and 543
   * gives vm. Any other id, including a negative one, makes SparseArray.get return null, which is
   * passed back unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, sized for its two entries: the library's base-adapters mapper
   * and a second library's mapper, each a new instance. These are further mappers for the library
   * to consult alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tnkfactory.offerrer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names, filled once when the class is first used. Ids run
   * from 0 to 552 without gaps, one name each, so the initial capacity of 553 is exactly the entry
   * count. Names appear in ascending character-code order, where uppercase sorts before lowercase,
   * which is why bJ comes before backMessage.
   */
  public static final class InnerBrLookup {
    /**
     * Public and mutable like the layout table. convertBrIdToString is its only reader in this
     * class.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(553);

    static {
      // _all is the only name here that does not start with a lowercase letter. It sorts first
      // because the underscore's character code is lower than any lowercase letter's.
      sKeys.put(0, "_all");
      sKeys.put(1, "admin");
      sKeys.put(2, "adminChat");
      sKeys.put(3, "adult");
      sKeys.put(4, "adultShowYN");
      sKeys.put(5, "agree1");
      sKeys.put(6, "agree2");
      sKeys.put(7, "agree3");
      sKeys.put(8, "agree4");
      sKeys.put(9, "agree5");
      sKeys.put(10, "agreeAlarm");
      sKeys.put(11, "agreeSms");
      sKeys.put(12, "alertChatText");
      sKeys.put(13, "alertHasFocus");
      sKeys.put(14, "alertHasFocus2");
      sKeys.put(15, "anniversary");
      sKeys.put(16, "ans");
      sKeys.put(17, "answer");
      sKeys.put(18, "attendCount");
      sKeys.put(19, "attendItemIdx");
      sKeys.put(20, "autoLogin");
      sKeys.put(21, "bJ");
      sKeys.put(22, "bJInfoView");
      sKeys.put(23, "backMessage");
      sKeys.put(24, "backgroundColor");
      sKeys.put(25, "bindNickWithMessage");
      sKeys.put(26, "birthDay");
      sKeys.put(27, "bjId");
      sKeys.put(28, "bjIdx");
      sKeys.put(29, "bjListCategory");
      sKeys.put(30, "bjLiveAlarmYN");
      sKeys.put(31, "bjLivePushYN");
      sKeys.put(32, "bjNick");
      sKeys.put(33, "bjNoticeAlarmYN");
      sKeys.put(34, "bjNoticePushYN");
      sKeys.put(35, "blind");
      sKeys.put(36, "blockList");
      sKeys.put(37, "blockMessage");
      sKeys.put(38, "blockService");
      sKeys.put(39, "blockServiceDateTime");
      sKeys.put(40, "blockServiceMessage");
      sKeys.put(41, "body");
      sKeys.put(42, "bookmark");
      sKeys.put(43, "bookmarkCnt");
      sKeys.put(44, "bookmarkCntHuman");
      sKeys.put(45, "bookmarkCount");
      sKeys.put(46, "bookmarkIn");
      sKeys.put(47, "bookmarkListSize");
      sKeys.put(48, "broadcastStartAnniversary");
      sKeys.put(49, "broadcastTime");
      sKeys.put(50, "cancel");
      sKeys.put(51, "cancelCallback");
      sKeys.put(52, "captcha");
      sKeys.put(53, "castGuestImgBlind");
      sKeys.put(54, "category");
      sKeys.put(55, "chairman");
      sKeys.put(56, "changePw");
      sKeys.put(57, "changePwTextTopView");
      sKeys.put(58, "changePwTitleColor");
      sKeys.put(59, "changePwUnderlineColor");
      sKeys.put(60, "chat");
      sKeys.put(61, "chatBackgroundDrawableRes");
      sKeys.put(62, "chatBan");
      sKeys.put(63, "chatDefaultTextColor");
      sKeys.put(64, "chatExpulsion");
      sKeys.put(65, "chatExpulsionDay");
      sKeys.put(66, "chatFontSize");
      sKeys.put(67, "chatTransparency");
      sKeys.put(68, "checkName");
      sKeys.put(69, "checkPw");
      sKeys.put(70, "checkPwTextTopView");
      sKeys.put(71, "checkPwTitleColor");
      sKeys.put(72, "checkPwUnderlineColor");
      sKeys.put(73, "checked");
      sKeys.put(74, "closeCallback");
      sKeys.put(75, "code");
      sKeys.put(76, "coin");
      sKeys.put(77, "coinHave");
      sKeys.put(78, "coinHaveFormat");
      sKeys.put(79, "coinType");
      sKeys.put(80, "coinUse");
      sKeys.put(81, "colorAccent");
      sKeys.put(82, "combo");
      sKeys.put(83, "configPushInfo");
      sKeys.put(84, "contentCount");
      sKeys.put(85, "contents");
      sKeys.put(86, "copyRightAgree");
      sKeys.put(87, "count");
      sKeys.put(88, "curCategory");
      sKeys.put(89, "currentFragment");
      sKeys.put(90, "currentLoginView");
      sKeys.put(91, "data");
      sKeys.put(92, "date");
      sKeys.put(93, "dateTime");
      sKeys.put(94, "declarationEtCount");
      sKeys.put(95, "detailAnswerDateTime");
      sKeys.put(96, "detailDateHuman");
      sKeys.put(97, "detailInsertDateTime");
      sKeys.put(98, "deviceType");
      sKeys.put(99, "editType");
      sKeys.put(100, "ellipsized");
      sKeys.put(101, "endDateTime");
      sKeys.put(102, "endDateTimeFormatter");
      sKeys.put(103, "endDateTimeString");
      sKeys.put(104, "endEditError");
      sKeys.put(105, "endHeart");
      sKeys.put(106, "endHeartErrorText");
      sKeys.put(107, "endHeartTextColor");
      sKeys.put(108, "endHeartTextErrorView");
      sKeys.put(109, "endHeartTextTopView");
      sKeys.put(110, "endHeartTextWatcher");
      sKeys.put(111, "endHeartTopLineColor");
      sKeys.put(112, "endUnderlineColor");
      sKeys.put(113, "etcItemCount");
      sKeys.put(114, "eventAlarmYN");
      sKeys.put(115, "eventAnimCoin");
      sKeys.put(116, "eventNightlyYN");
      sKeys.put(117, "eventPushYN");
      sKeys.put(118, "eventRank");
      sKeys.put(119, "eventScore");
      sKeys.put(120, "excelHeartType");
      sKeys.put(121, "excelType");
      sKeys.put(122, "existsImage");
      sKeys.put(123, "fan");
      sKeys.put(124, "fanCnt");
      sKeys.put(125, "fanCntHuman");
      sKeys.put(126, "fanIn");
      sKeys.put(127, "fanLevel");
      sKeys.put(128, "fanLevelRes");
      sKeys.put(129, "fanList");
      sKeys.put(130, "fanName");
      sKeys.put(131, "fanRank");
      sKeys.put(132, "fanUp");
      sKeys.put(133, "firstRendered");
      sKeys.put(134, "firstSponInfo");
      sKeys.put(135, "fontSize");
      sKeys.put(136, "fragment");
      sKeys.put(137, "freeze");
      sKeys.put(138, "frontMessage");
      sKeys.put(139, "gender");
      sKeys.put(140, "genderHide");
      sKeys.put(141, "genderHuman");
      sKeys.put(142, "gift");
      sKeys.put(143, "giftAbleCnt");
      sKeys.put(144, "giftAlarmYN");
      sKeys.put(145, "giftHeart");
      sKeys.put(146, "giftHeartHuman");
      sKeys.put(147, "giftListSize");
      sKeys.put(148, "giftPushYN");
      sKeys.put(149, "grayScale");
      sKeys.put(150, "guest");
      sKeys.put(151, "hasFocus");
      sKeys.put(152, "heart");
      sKeys.put(153, "heartAllCountString");
      sKeys.put(154, "heartChat");
      sKeys.put(155, "heartEtHasFocus");
      sKeys.put(156, "heartGiftCount");
      sKeys.put(157, "heartGiftCountLength");
      sKeys.put(158, "heartGiftCountString");
      sKeys.put(159, "heartGiftCountTextTopView");
      sKeys.put(160, "heartMessage");
      sKeys.put(161, "hideCountHuman");
      sKeys.put(162, "iVS");
      sKeys.put(163, "id");
      sKeys.put(164, "idFocus");
      sKeys.put(165, "idFocusView");
      sKeys.put(166, "idHint");
      sKeys.put(167, "idHintColor");
      sKeys.put(168, "idTopLineColor");
      sKeys.put(169, "idTopView");
      sKeys.put(170, "idUnderlineColor");
      sKeys.put(171, "idx");
      sKeys.put(172, "image");
      sKeys.put(173, "imageExpand");
      sKeys.put(174, "img");
      sKeys.put(175, "imgMainSrc");
      sKeys.put(176, "imgProfileYN");
      sKeys.put(177, "imgSrc");
      sKeys.put(178, "index");
      sKeys.put(179, "info");
      sKeys.put(180, "inputCloseBtn");
      sKeys.put(181, "inputErrorText");
      sKeys.put(182, "inputErrorTextColor");
      sKeys.put(183, "inputHintTextColor");
      sKeys.put(184, "inputText");
      sKeys.put(185, "inputTextColor");
      sKeys.put(186, "inputViewColor");
      sKeys.put(187, "insertDate");
      sKeys.put(188, "insertDateTime");
      sKeys.put(189, "insertDateTimeFormatter");
      sKeys.put(190, "insertDateTimeHuman");
      sKeys.put(191, "introEffect");
      sKeys.put(192, "introEffectUserInfo");
      sKeys.put(193, "isActivated");
      sKeys.put(194, "isAddBookmark");
      sKeys.put(195, "isAdult");
      sKeys.put(196, "isAnniversary");
      sKeys.put(197, "isApple");
      sKeys.put(198, "isAttach");
      sKeys.put(199, "isBjInfoCastPackage");
      sKeys.put(200, "isBlock");
      sKeys.put(201, "isCastPackage");
      sKeys.put(202, "isCheck");
      sKeys.put(203, "isDayView");
      sKeys.put(204, "isEditId");
      sKeys.put(205, "isFaceBook");
      sKeys.put(206, "isFocus");
      sKeys.put(207, "isFullScreen");
      sKeys.put(208, "isGift");
      sKeys.put(209, "isGoogle");
      sKeys.put(210, "isIdEditInput");
      sKeys.put(211, "isItemGift");
      sKeys.put(212, "isKakao");
      // isKeyBoard and isKeyboard are distinct names with separate ids. Lookups are exact and
      // case-sensitive, so neither can stand in for the other.
      sKeys.put(213, "isKeyBoard");
      sKeys.put(214, "isKeyboard");
      // isLandScape and isLandscape are likewise two names with two ids, kept next to each other
      // by the character-code ordering.
      sKeys.put(215, "isLandScape");
      sKeys.put(216, "isLandscape");
      sKeys.put(217, "isLoad");
      sKeys.put(218, "isMemberSettingVisible");
      sKeys.put(219, "isMessageSaveListMode");
      sKeys.put(220, "isMission");
      sKeys.put(221, "isMobileDataOk");
      sKeys.put(222, "isMute");
      sKeys.put(223, "isNaver");
      sKeys.put(224, "isOnAir");
      sKeys.put(225, "isPickMenu");
      sKeys.put(226, "isPlayOverlay");
      sKeys.put(227, "isPlayPIP");
      sKeys.put(228, "isPushDataOk");
      sKeys.put(229, "isRequestMissionVisible");
      sKeys.put(230, "isSecond");
      sKeys.put(231, "isShow");
      sKeys.put(232, "isSideMenuAni");
      sKeys.put(233, "isSignature");
      sKeys.put(234, "isSnsLogin");
      sKeys.put(235, "isSurfaceView");
      sKeys.put(236, "isToast");
      sKeys.put(237, "isUpdate");
      sKeys.put(238, "isVideoStop");
      sKeys.put(239, "isVote");
      sKeys.put(240, "isWebGoShop");
      sKeys.put(241, "itemCnt");
      sKeys.put(242, "itemCode");
      sKeys.put(243, "itemCoin");
      sKeys.put(244, "itemInfo");
      sKeys.put(245, "itemInput");
      sKeys.put(246, "itemName");
      sKeys.put(247, "itemTitleColor");
      sKeys.put(248, "itemTopView");
      sKeys.put(249, "itemType");
      sKeys.put(250, "itemUnderlineColor");
      sKeys.put(251, "items");
      sKeys.put(252, "ivsThumbnail");
      sKeys.put(253, "joinedRoom");
      sKeys.put(254, "keep");
      sKeys.put(255, "key");
      sKeys.put(256, "kingFanIn");
      sKeys.put(257, "kingFanUp");
      sKeys.put(258, "lastSponChat");
      sKeys.put(259, "layoutChat");
      sKeys.put(260, "layoutChatOpt");
      sKeys.put(261, "likeCnt");
      sKeys.put(262, "likeCntHuman");
      sKeys.put(263, "limitDateTime");
      sKeys.put(264, "limitLevel");
      sKeys.put(265, "limitTime");
      sKeys.put(266, "limitYN");
      sKeys.put(267, "listDateHuman");
      sKeys.put(268, "listDeco");
      sKeys.put(269, "listDecoRes");
      sKeys.put(270, "listSizeHuman");
      sKeys.put(271, "listUp");
      sKeys.put(272, "listUpRes");
      sKeys.put(273, "listener");
      sKeys.put(274, "live");
      sKeys.put(275, "liveOrderBy");
      sKeys.put(276, "liveRoomRank");
      sKeys.put(277, "liveType");
      sKeys.put(278, "loading");
      sKeys.put(279, "loadingType");
      sKeys.put(280, "loginId");
      sKeys.put(281, "loginIdError");
      sKeys.put(282, "loginIdErrorMessage");
      sKeys.put(283, "loginIdTopView");
      sKeys.put(284, "loginIdUnderlineColor");
      sKeys.put(285, "loginPw");
      sKeys.put(286, "loginPwError");
      sKeys.put(287, "loginPwErrorMessage");
      sKeys.put(288, "loginPwTopView");
      sKeys.put(289, "loginPwUnderlineColor");
      sKeys.put(290, "loginValidationSuccess");
      sKeys.put(291, "manager");
      sKeys.put(292, "maskingId");
      sKeys.put(293, "maskingReceiveUserId");
      sKeys.put(294, "maskingSendUserId");
      sKeys.put(295, "maskingUserId");
      sKeys.put(296, "media");
      sKeys.put(297, "mediaCode");
      sKeys.put(298, "mediaSizeVertical");
      sKeys.put(299, "memberKickOut");
      sKeys.put(300, "memberKickOutOpt");
      sKeys.put(301, "message");
      sKeys.put(302, "messageAllFontWeight");
      sKeys.put(303, "messageHTML");
      sKeys.put(304, "messageLength");
      sKeys.put(305, "messagePresenter");
      sKeys.put(306, "minHeart");
      sKeys.put(307, "missionChat");
      sKeys.put(308, "missionCoin");
      sKeys.put(309, "missionContent");
      sKeys.put(310, "missionContentErrorText");
      sKeys.put(311, "missionContentErrorTextVisibility");
      sKeys.put(312, "missionContentTextColor");
      sKeys.put(313, "missionContentTextTopView");
      sKeys.put(314, "missionContentTextWatcher");
      sKeys.put(315, "missionContentTopLineColor");
      sKeys.put(316, "missionContentUnderLineColor");
      sKeys.put(317, "missionDayContent");
      sKeys.put(318, "missionDayErrorText");
      sKeys.put(319, "missionDayErrorTextVisibility");
      sKeys.put(320, "missionDayLength");
      sKeys.put(321, "missionDayTextColor");
      sKeys.put(322, "missionDayTextWatcher");
      sKeys.put(323, "missionDayTopLineColor");
      sKeys.put(324, "missionDayTopView");
      sKeys.put(325, "missionDayUnderLineColor");
      sKeys.put(326, "missionHeartTextWatcher");
      sKeys.put(327, "missionHourContent");
      sKeys.put(328, "missionHourLength");
      sKeys.put(329, "missionHourTextColor");
      sKeys.put(330, "missionHourTextWatcher");
      sKeys.put(331, "missionHourTopView");
      sKeys.put(332, "missionHourUnderLineColor");
      sKeys.put(333, "missionMinuteContent");
      sKeys.put(334, "missionMinuteLength");
      sKeys.put(335, "missionMinuteTextColor");
      sKeys.put(336, "missionMinuteTextWatcher");
      sKeys.put(337, "missionMinuteTopView");
      sKeys.put(338, "missionMinuteUnderLineColor");
      sKeys.put(339, "missionType");
      sKeys.put(340, "mobile");
      sKeys.put(341, "model");
      sKeys.put(342, "multipleYN");
      sKeys.put(343, "muteTime");
      sKeys.put(344, "myMissionInsertNotList");
      sKeys.put(345, "name");
      sKeys.put(346, "needHeart");
      // newBJ and newBj also differ only in case, and a third spelling, newBjYN, follows two
      // entries later as its own name.
      sKeys.put(347, "newBJ");
      sKeys.put(348, "newBj");
      sKeys.put(349, "newBjListVisible");
      sKeys.put(350, "newBjYN");
      sKeys.put(351, "newChatVisiable");
      sKeys.put(352, "newMessage");
      sKeys.put(353, "nick");
      sKeys.put(354, "nickDeco");
      sKeys.put(355, "nickFocusView");
      sKeys.put(356, "nickHint");
      sKeys.put(357, "nickHintColor");
      sKeys.put(358, "nickModifyTopView");
      sKeys.put(359, "nickNameHintTextView");
      sKeys.put(360, "nickTitleColor");
      sKeys.put(361, "nickTopLineColor");
      sKeys.put(362, "nickTopView");
      sKeys.put(363, "nickUnderlineColor");
      sKeys.put(364, "ok");
      sKeys.put(365, "okCallback");
      sKeys.put(366, "open");
      sKeys.put(367, "opt");
      sKeys.put(368, "orderBy");
      sKeys.put(369, "orderByType");
      sKeys.put(370, "originPw");
      sKeys.put(371, "originPwTextTopView");
      sKeys.put(372, "originPwTitleColor");
      sKeys.put(373, "originPwUnderlineColor");
      sKeys.put(374, "overseaLoginBlock");
      sKeys.put(375, "pageType");
      sKeys.put(376, "paperingBlockTime");
      sKeys.put(377, "pickMoreCallback");
      sKeys.put(378, "playCnt");
      sKeys.put(379, "playCntHuman");
      sKeys.put(380, "playInfo");
      sKeys.put(381, "playInfoLoaded");
      sKeys.put(382, "playTime");
      sKeys.put(383, "playerLoading");
      sKeys.put(384, "policeChat");
      sKeys.put(385, "policeType");
      sKeys.put(386, "popularListVisible");
      sKeys.put(387, "postAlarmYN");
      sKeys.put(388, "postCountReadN");
      sKeys.put(389, "postCountReadNFormat");
      sKeys.put(390, "postPushYN");
      sKeys.put(391, "preRankingNumber");
      sKeys.put(392, "presenter");
      sKeys.put(393, "previewYN");
      sKeys.put(394, "pw");
      sKeys.put(395, "pw2");
      sKeys.put(396, "pw2FocusView");
      sKeys.put(397, "pwFocusView");
      sKeys.put(398, "pwHint");
      sKeys.put(399, "pwHint2");
      sKeys.put(400, "pwHintColor");
      sKeys.put(401, "pwHintColor2");
      sKeys.put(402, "pwTopLineColor");
      sKeys.put(403, "pwTopLineColor2");
      sKeys.put(404, "pwTopView");
      sKeys.put(405, "pwTopView2");
      sKeys.put(406, "pwUnderlineColor");
      sKeys.put(407, "pwUnderlineColor2");
      sKeys.put(408, "quality");
      sKeys.put(409, "query");
      sKeys.put(410, "radioBtnType");
      sKeys.put(411, "rank");
      sKeys.put(412, "rankUpDownNumber");
      sKeys.put(413, "rankingFirstFanInfo");
      sKeys.put(414, "rankingNumber");
      sKeys.put(415, "rankingNumberRes");
      sKeys.put(416, "rankingSecondFanInfo");
      sKeys.put(417, "rankingThirdFanInfo");
      sKeys.put(418, "ratio");
      sKeys.put(419, "reCaptchaBoxCheck");
      sKeys.put(420, "readMessage");
      sKeys.put(421, "receive");
      sKeys.put(422, "receiveUserId");
      sKeys.put(423, "receiveUserNickname");
      sKeys.put(424, "recommend");
      sKeys.put(425, "roomEnd");
      // roomId and roomid, at 430, are different names. The names between them, roomMaster,
      // roomRank and roomUserInfo, sit there because uppercase letters sort before lowercase ones.
      sKeys.put(426, "roomId");
      sKeys.put(427, "roomMaster");
      sKeys.put(428, "roomRank");
      sKeys.put(429, "roomUserInfo");
      sKeys.put(430, "roomid");
      sKeys.put(431, "saveId");
      sKeys.put(432, "scoreLike");
      sKeys.put(433, "scoreLikeHuman");
      sKeys.put(434, "scoreMonth");
      sKeys.put(435, "scoreSpon");
      sKeys.put(436, "scoreSponHuman");
      sKeys.put(437, "scoreTotal");
      sKeys.put(438, "scoreTotalHuman");
      sKeys.put(439, "scoreWatch");
      sKeys.put(440, "scoreWatchHuman");
      sKeys.put(441, "scoreWeek");
      sKeys.put(442, "searchMode");
      sKeys.put(443, "secondSponInfo");
      sKeys.put(444, "selectHeartInfo");
      sKeys.put(445, "selectionSizeHuman");
      sKeys.put(446, "selectionText");
      sKeys.put(447, "sendUserId");
      sKeys.put(448, "sendUserIdx");
      sKeys.put(449, "sendUserNickname");
      sKeys.put(450, "sex");
      sKeys.put(451, "shortUserInfo");
      sKeys.put(452, "showCloseBtn");
      sKeys.put(453, "showNewBj");
      sKeys.put(454, "showProgress");
      sKeys.put(455, "showTitle");
      sKeys.put(456, "signUpIdError");
      sKeys.put(457, "signUpNickError");
      sKeys.put(458, "signUpPw2Error");
      sKeys.put(459, "signUpPwError");
      sKeys.put(460, "signature");
      sKeys.put(461, "signatureDay");
      sKeys.put(462, "signatureInfo");
      sKeys.put(463, "sleepTime");
      sKeys.put(464, "snsType");
      sKeys.put(465, "social");
      sKeys.put(466, "socialLogin");
      sKeys.put(467, "soundEffect");
      sKeys.put(468, "special");
      sKeys.put(469, "specialChar");
      sKeys.put(470, "specialUseItemCount");
      sKeys.put(471, "sponCoin");
      sKeys.put(472, "sponInfo");
      sKeys.put(473, "startEditError");
      sKeys.put(474, "startHeart");
      sKeys.put(475, "startHeartErrorText");
      sKeys.put(476, "startHeartTextColor");
      sKeys.put(477, "startHeartTextErrorView");
      sKeys.put(478, "startHeartTextTopView");
      sKeys.put(479, "startHeartTextWatcher");
      sKeys.put(480, "startHeartTopLineColor");
      sKeys.put(481, "startUnderlineColor");
      sKeys.put(482, "stat");
      sKeys.put(483, "statBackgroundColor");
      sKeys.put(484, "statChangeDateTime");
      sKeys.put(485, "statDrawable");
      sKeys.put(486, "statHuman");
      sKeys.put(487, "statTitleColor");
      sKeys.put(488, "statusTextViewVisible");
      sKeys.put(489, "subTitle");
      sKeys.put(490, "subject");
      sKeys.put(491, "subtitleCallback");
      sKeys.put(492, "textExpend");
      sKeys.put(493, "thirdSponInfo");
      sKeys.put(494, "thisDayClose");
      sKeys.put(495, "thumbUrl");
      sKeys.put(496, "timeHintPrint");
      sKeys.put(497, "timePrint");
      sKeys.put(498, "timerPossible");
      sKeys.put(499, "title");
      sKeys.put(500, "titleImageRes");
      sKeys.put(501, "titleName");
      sKeys.put(502, "topScore");
      sKeys.put(503, "topTitle");
      sKeys.put(504, "totalCount");
      sKeys.put(505, "transparency");
      sKeys.put(506, "type");
      sKeys.put(507, "typeHuman");
      sKeys.put(508, "updateTimeText");
      sKeys.put(509, "url");
      sKeys.put(510, "user");
      sKeys.put(511, "userChat");
      sKeys.put(512, "userCnt");
      sKeys.put(513, "userCntHuman");
      sKeys.put(514, "userFanLv1Name");
      sKeys.put(515, "userFanLv2Name");
      sKeys.put(516, "userFanLv3Name");
      sKeys.put(517, "userFanLv4Name");
      sKeys.put(518, "userFanLv5Name");
      sKeys.put(519, "userId");
      sKeys.put(520, "userIdTitleColor");
      sKeys.put(521, "userIdTopView");
      sKeys.put(522, "userIdUnderlineColor");
      sKeys.put(523, "userIdx");
      sKeys.put(524, "userImage");
      sKeys.put(525, "userImg");
      sKeys.put(526, "userInfo");
      sKeys.put(527, "userLimit");
      sKeys.put(528, "userNick");
      sKeys.put(529, "userProfileFontColor");
      sKeys.put(530, "userProfileImage");
      sKeys.put(531, "userProfileImgHash");
      sKeys.put(532, "userSignature");
      sKeys.put(533, "ut");
      sKeys.put(534, "uuid");
      sKeys.put(535, "validationSuccess");
      sKeys.put(536, "value");
      sKeys.put(537, "video");
      sKeys.put(538, "videoImageView");
      sKeys.put(539, "videoRect");
      sKeys.put(540, "viewType");
      sKeys.put(541, "vipDeco");
      sKeys.put(542, "vipDecoRes");
      sKeys.put(543, "vm");
      sKeys.put(544, "vote");
      sKeys.put(545, "voteIdx");
      sKeys.put(546, "voteStat");
      sKeys.put(547, "voteStatDrawable");
      sKeys.put(548, "voteType");
      sKeys.put(549, "watchListSize");
      sKeys.put(550, "whisper");
      sKeys.put(551, "withdrawCount");
      // 552 is the highest id. Any id above it, such as 553, gives null from convertBrIdToString.
      sKeys.put(552, "withdrawYN");
    }
  }

  /**
   * Maps tag strings to layout resource ids and backs getLayoutId. It holds 130 keys: one per
   * layout, plus a layout-land key for each of the four layouts with a landscape file, and both
   * keys point at the shared resource id. A capacity of 130 rounds up to 256 buckets with a resize
   * threshold of 192 at the default 0.75 load factor, so all entries fit without a resize.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Each key must match the case label in the group methods character for character. A key
      // that differed would make getLayoutId accept a tag that getDataBinder rejects with
      // IllegalArgumentException, or the reverse.
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/binding_item_0", R.layout.binding_item);
      sKeys.put("layout/custom_toast_0", R.layout.custom_toast);
      sKeys.put("layout/dialog_adult_popup_0", R.layout.dialog_adult_popup);
      sKeys.put("layout/dialog_basic_heart_gift_0", R.layout.dialog_basic_heart_gift);
      sKeys.put("layout/dialog_basic_popup_0", R.layout.dialog_basic_popup);
      sKeys.put("layout/dialog_bj_info_more_dialog_0", R.layout.dialog_bj_info_more_dialog);
      sKeys.put("layout/dialog_bj_notice_more_dialog_0", R.layout.dialog_bj_notice_more_dialog);
      sKeys.put("layout/dialog_declaration_0", R.layout.dialog_declaration);
      sKeys.put("layout/dialog_declaration_user_0", R.layout.dialog_declaration_user);
      sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_event_video_0", R.layout.dialog_event_video);
      sKeys.put("layout/dialog_font_size_0", R.layout.dialog_font_size);
      sKeys.put("layout/dialog_heart_continuity_gift_0", R.layout.dialog_heart_continuity_gift);
      sKeys.put("layout/dialog_heart_continuity_gift_horizon_0", R.layout.dialog_heart_continuity_gift_horizon);
      sKeys.put("layout/dialog_heart_gift_horizon_0", R.layout.dialog_heart_gift_horizon);
      sKeys.put("layout/dialog_heart_gift_vertical_0", R.layout.dialog_heart_gift_vertical);
      sKeys.put("layout/dialog_item_gift_0", R.layout.dialog_item_gift);
      sKeys.put("layout/dialog_large_image_0", R.layout.dialog_large_image);
      sKeys.put("layout/dialog_lastest_heart_gift_0", R.layout.dialog_lastest_heart_gift);
      sKeys.put("layout/dialog_manager_function_0", R.layout.dialog_manager_function);
      sKeys.put("layout/dialog_manager_menu_0", R.layout.dialog_manager_menu);
      sKeys.put("layout/dialog_member_list_0", R.layout.dialog_member_list);
      sKeys.put("layout/dialog_message_write_0", R.layout.dialog_message_write);
      sKeys.put("layout/dialog_mission_add_spon_0", R.layout.dialog_mission_add_spon);
      sKeys.put("layout/dialog_mission_history_info_0", R.layout.dialog_mission_history_info);
      // Two keys, layout-land and layout, map to the one R.layout.dialog_mission_request id. Only
      // getDataBinderGroup0 tells the two tags apart, by building different classes.
      sKeys.put("layout-land/dialog_mission_request_0", R.layout.dialog_mission_request);
      sKeys.put("layout/dialog_mission_request_0", R.layout.dialog_mission_request);
      sKeys.put("layout/dialog_more_0", R.layout.dialog_more);
      sKeys.put("layout/dialog_provision_marketing_alarm_0", R.layout.dialog_provision_marketing_alarm);
      sKeys.put("layout/dialog_pw_input_0", R.layout.dialog_pw_input);
      sKeys.put("layout/dialog_quality_setting_0", R.layout.dialog_quality_setting);
      sKeys.put("layout/dialog_show_pick_0", R.layout.dialog_show_pick);
      sKeys.put("layout/dialog_signature_emoji_0", R.layout.dialog_signature_emoji);
      sKeys.put("layout/dialog_sns_marketing_agree_alarm_0", R.layout.dialog_sns_marketing_agree_alarm);
      sKeys.put("layout/dialog_transparency_0", R.layout.dialog_transparency);
      sKeys.put("layout/dialog_use_item_gift_0", R.layout.dialog_use_item_gift);
      // The same two-key pattern for dialog_vote_popup: both tags give one resource id here.
      sKeys.put("layout-land/dialog_vote_popup_0", R.layout.dialog_vote_popup);
      sKeys.put("layout/dialog_vote_popup_0", R.layout.dialog_vote_popup);
      sKeys.put("layout/dialog_watch_setting_0", R.layout.dialog_watch_setting);
      sKeys.put("layout/dialog_youth_protection_policy_0", R.layout.dialog_youth_protection_policy);
      sKeys.put("layout/fragment_alarm_setting_0", R.layout.fragment_alarm_setting);
      sKeys.put("layout/fragment_alarm_setting_push_0", R.layout.fragment_alarm_setting_push);
      sKeys.put("layout/fragment_banner_0", R.layout.fragment_banner);
      sKeys.put("layout/fragment_bj_info_0", R.layout.fragment_bj_info);
      sKeys.put("layout/fragment_bj_notice_0", R.layout.fragment_bj_notice);
      sKeys.put("layout/fragment_block_message_0", R.layout.fragment_block_message);
      sKeys.put("layout/fragment_cash_0", R.layout.fragment_cash);
      sKeys.put("layout/fragment_category_dialog_0", R.layout.fragment_category_dialog);
      sKeys.put("layout/fragment_config_category_dialog_0", R.layout.fragment_config_category_dialog);
      sKeys.put("layout/fragment_detail_enquiry_0", R.layout.fragment_detail_enquiry);
      sKeys.put("layout/fragment_detail_message_0", R.layout.fragment_detail_message);
      sKeys.put("layout/fragment_enquiry_0", R.layout.fragment_enquiry);
      sKeys.put("layout/fragment_free_cash_0", R.layout.fragment_free_cash);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_login_sign_up_0", R.layout.fragment_login_sign_up);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_config_0", R.layout.fragment_message_config);
      sKeys.put("layout/fragment_message_pager_0", R.layout.fragment_message_pager);
      sKeys.put("layout/fragment_my_info_modify_0", R.layout.fragment_my_info_modify);
      sKeys.put("layout/fragment_my_page_mission_0", R.layout.fragment_my_page_mission);
      sKeys.put("layout/fragment_my_pick_0", R.layout.fragment_my_pick);
      sKeys.put("layout/fragment_my_pick_pager_0", R.layout.fragment_my_pick_pager);
      sKeys.put("layout/fragment_network_0", R.layout.fragment_network);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_ranking_pager_0", R.layout.fragment_ranking_pager);
      sKeys.put("layout/fragment_search_bj_0", R.layout.fragment_search_bj);
      sKeys.put("layout/fragment_search_live_0", R.layout.fragment_search_live);
      sKeys.put("layout/fragment_search_pager_0", R.layout.fragment_search_pager);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_signature_0", R.layout.fragment_signature);
      sKeys.put("layout/fragment_social_sign_up_0", R.layout.fragment_social_sign_up);
      sKeys.put("layout/fragment_watch_0", R.layout.fragment_watch);
      sKeys.put("layout/fragment_write_inquiry_0", R.layout.fragment_write_inquiry);
      sKeys.put("layout/gift_item_layout_0", R.layout.gift_item_layout);
      sKeys.put("layout/item_banner_list_0", R.layout.item_banner_list);
      sKeys.put("layout/item_bj_notice_0", R.layout.item_bj_notice);
      sKeys.put("layout/item_bj_ranking_home_0", R.layout.item_bj_ranking_home);
      sKeys.put("layout/item_cast_fan_list_0", R.layout.item_cast_fan_list);
      sKeys.put("layout/item_category_setup_0", R.layout.item_category_setup);
      sKeys.put("layout/item_chat_bookmark_layout_0", R.layout.item_chat_bookmark_layout);
      sKeys.put("layout/item_chat_fan_0", R.layout.item_chat_fan);
      sKeys.put("layout/item_chat_info_0", R.layout.item_chat_info);
      sKeys.put("layout/item_chat_layout_chat_0", R.layout.item_chat_layout_chat);
      sKeys.put("layout/item_chat_live_room_rank_0", R.layout.item_chat_live_room_rank);
      sKeys.put("layout/item_chat_mission_0", R.layout.item_chat_mission);
      sKeys.put("layout/item_chat_nick_deco_user_chat_0", R.layout.item_chat_nick_deco_user_chat);
      sKeys.put("layout/item_chat_spon_coin_0", R.layout.item_chat_spon_coin);
      sKeys.put("layout/item_chat_user_chat_0", R.layout.item_chat_user_chat);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_heart_0", R.layout.item_heart);
      sKeys.put("layout/item_heart_gift_rank_0", R.layout.item_heart_gift_rank);
      sKeys.put("layout/item_heart_icon_0", R.layout.item_heart_icon);
      sKeys.put("layout/item_home_live_0", R.layout.item_home_live);
      sKeys.put("layout/item_home_pick_0", R.layout.item_home_pick);
      sKeys.put("layout/item_home_pick_empty_0", R.layout.item_home_pick_empty);
      sKeys.put("layout/item_hot_live_0", R.layout.item_hot_live);
      sKeys.put("layout/item_inquiry_0", R.layout.item_inquiry);
      sKeys.put("layout/item_latest_heart_gift_0", R.layout.item_latest_heart_gift);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_load_state_footer_view_0", R.layout.item_load_state_footer_view);
      sKeys.put("layout/item_member_0", R.layout.item_member);
      sKeys.put("layout/item_message_block_0", R.layout.item_message_block);
      sKeys.put("layout/item_message_category_setup_0", R.layout.item_message_category_setup);
      sKeys.put("layout/item_message_lists_0", R.layout.item_message_lists);
      // item_mission's two tags share one resource id, and getDataBinderGroup2 decides between
      // CoinItemBinding and PlayerItemBinding.
      sKeys.put("layout-land/item_mission_0", R.layout.item_mission);
      sKeys.put("layout/item_mission_0", R.layout.item_mission);
      sKeys.put("layout/item_mission_history_0", R.layout.item_mission_history);
      sKeys.put("layout/item_my_pick_0", R.layout.item_my_pick);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_profile_guest_0", R.layout.item_profile_guest);
      sKeys.put("layout/item_profile_not_adult_0", R.layout.item_profile_not_adult);
      sKeys.put("layout/item_qualiy_setting_0", R.layout.item_qualiy_setting);
      sKeys.put("layout/item_ranking_0", R.layout.item_ranking);
      sKeys.put("layout/item_revote_0", R.layout.item_revote);
      sKeys.put("layout/item_search_bj_0", R.layout.item_search_bj);
      sKeys.put("layout/item_search_live_0", R.layout.item_search_live);
      sKeys.put("layout/item_special_char_0", R.layout.item_special_char);
      sKeys.put("layout/item_special_char_text_0", R.layout.item_special_char_text);
      sKeys.put("layout/item_vote_0", R.layout.item_vote);
      sKeys.put("layout/item_vote_result_0", R.layout.item_vote_result);
      sKeys.put("layout/live_mission_update_0", R.layout.live_mission_update);
      // Here the landscape key follows the default key, while the other three pairs list landscape
      // first. HashMap ignores insertion order, so this has no effect on lookups.
      sKeys.put("layout-land/live_mission_update_0", R.layout.live_mission_update);
      sKeys.put("layout/signature_item_0", R.layout.signature_item);
      // Last of the 130 keys. Every tag tested in the three group switches now has an entry here.
      sKeys.put("layout/watch_overlay_view_0", R.layout.watch_overlay_view);
    }
  }
}
