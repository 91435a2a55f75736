/*
 * Abstract data-binding base for a layout with three text views, declaring five bound variables
 * (two ObservableFloat values, a rank value, a string and a count) that a concrete subclass stores
 * through the abstract setters and that the getters here read back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;

public abstract class CounterBinding extends ViewDataBinding {
  /**
   * Always 0, set once in the static block.
   */
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  protected ObservableFloat mFloatA;


  public ObservableFloat getFloatA() {

    return mFloatA;

  }

  protected ObservableFloat mFloatB;


  public ObservableFloat getFloatB() {

    return mFloatB;

  }

  protected ChatMessage.RoomRank mCounterBindable;


  public ChatMessage.RoomRank getCounterBindable() {

    return mCounterBindable;

  }

  protected String mText;


  public String getText() {

    return mText;

  }

  protected int mCount;


  public int getCount() {

    return mCount;

  }

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public CounterBinding(Object _bindingComponent, View _root, TextView firstText,
      TextView secondText, TextView thirdText) {
    // Reserves two observed-field slots in ViewDataBinding, one for each ObservableFloat variable
    // that can report changes after binding.
    super(_bindingComponent, _root, 2);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setFloatA(ObservableFloat floatA);

  public abstract void setFloatB(ObservableFloat floatB);

  public abstract void setText(String text);

  public abstract void setCounterBindable(ChatMessage.RoomRank counterBindable);

  public abstract void setCount(int count);
}
