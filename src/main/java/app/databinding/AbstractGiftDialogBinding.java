/*
 * Declares the binding contract for a gift dialog layout. A subclass supplies the header, the
 * profile and badge images, the rows, the scroll view and seven nested RecyclerTitleBinding
 * sections. It must also implement the two abstract setters for the radio button type and the
 * dialog handler. No getters are declared, so the public fields are the only way to read those two
 * variables back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import kr.co.dalnoria.player.view.dialog.ItemGiftDialog;
import kr.co.dalnoria.player.view.dialog.RadioBtnListener;

public abstract class AbstractGiftDialogBinding extends androidx.databinding.ViewDataBinding {
  // variables
  public ItemGiftDialog.RadioBtnType radioBtnType;
  public RadioBtnListener dialogHandler;
  // views
  public final FrameLayout headerLayout;
  public final RecyclerTitleBinding closeButtonBar;
  public final ImageView profileImage;
  public final ImageView badgeImage;
  public final RecyclerTitleBinding firstSection;
  public final LinearLayout buttonRow;
  public final LinearLayout listContainer;
  public final RecyclerTitleBinding giftSlotOne;
  public final RecyclerTitleBinding giftSlotTwo;
  public final RecyclerTitleBinding giftSlotThree;
  public final RecyclerTitleBinding giftSlotFour;
  public final NestedScrollView scrollView;
  public final RecyclerTitleBinding giftSlotFive;

  public AbstractGiftDialogBinding(Object _bindingComponent, View _root
      , FrameLayout headerLayout, RecyclerTitleBinding closeButtonBar, ImageView profileImage, ImageView badgeImage
      , RecyclerTitleBinding firstSection, LinearLayout buttonRow, LinearLayout listContainer
      , RecyclerTitleBinding giftSlotOne, RecyclerTitleBinding giftSlotTwo, RecyclerTitleBinding giftSlotThree
      , RecyclerTitleBinding giftSlotFour, NestedScrollView scrollView, RecyclerTitleBinding giftSlotFive
      ) {
    // Passes 7 to the base binding as its count of local fields. That is the same number as the
    // RecyclerTitleBinding fields held below.
    super(_bindingComponent, _root, 7);
    this.headerLayout = headerLayout;
    this.closeButtonBar = closeButtonBar;
    this.profileImage = profileImage;
    this.badgeImage = badgeImage;
    this.firstSection = firstSection;
    this.buttonRow = buttonRow;
    this.listContainer = listContainer;
    this.giftSlotOne = giftSlotOne;
    this.giftSlotTwo = giftSlotTwo;
    this.giftSlotThree = giftSlotThree;
    this.giftSlotFour = giftSlotFour;
    this.scrollView = scrollView;
    this.giftSlotFive = giftSlotFive;
  }
  /**
   * Both setters are abstract, so storing the value in the public fields above and scheduling a
   * rebind are left to the subclass.
   */
  public abstract void setDialogHandler(RadioBtnListener dialogHandler);
  public abstract void setRadioBtnType(ItemGiftDialog.RadioBtnType radioBtnType);

}
