/*
 * Base binding for a view with a profile image and three text views. It is fed by two
 * ObservableFloat progress values, a SocketVm and a ChatMessage, but only the ChatMessage is kept
 * in a field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableFloat;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class ViewerStatusBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block and final thereafter.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView profileImage;

  public final TextView nickTv;

  public final TextView countTv;

  public final TextView heartTv;

  protected ChatMessage mMission;

  public ChatMessage getMission() {
    return mMission;
  }

  static {
    DEFAULT_VALUE = 0;
  }

  public ViewerStatusBinding(Object _bindingComponent, View _root,
      ImageView profileImage, TextView nickTv,
      TextView countTv, TextView heartTv) {
    // Reserves four observable registration slots for subclasses.
    super(_bindingComponent, _root, 4);
    this.profileImage = profileImage;
    this.nickTv = nickTv;
    this.countTv = countTv;
    this.heartTv = heartTv;
  }

  /**
   * Takes the ObservableFloat holder rather than a float, so one instance can carry later value
   * changes without another setter call.
   */
  public abstract void setFadeProgress(ObservableFloat fadeProgress);

  public abstract void setScaleProgress(ObservableFloat scaleProgress);

  public abstract void setSocketViewModel(SocketVm socketViewModel);

  /**
   * The only variable this class keeps in a field; getMission reads it back.
   */
  public abstract void setMission(ChatMessage mission);
}
