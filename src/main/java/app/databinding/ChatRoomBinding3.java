/*
 * Abstract data-binding base for a chat input row that holds a dot button, an enter button and a
 * text field, with a SocketVm, a ChatMessage room record and a chat list adapter as variables set
 * through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;
import kr.co.dalnoria.player.view.adapter.ChatAdapter;
import kr.co.dalnoria.player.vm.SocketVm;

public abstract class ChatRoomBinding3 extends ViewDataBinding {
  /**
   * NO_INDEX is assigned in a static block rather than at its declaration, so it is not a constant
   * expression and other classes read it at run time instead of inlining 0.
   */
  public static final int NO_INDEX;

  static {
    NO_INDEX = 0;
  }

  public final ImageView btnDot;

  public final ImageView btnEnter;

  public final TextView inputChat;

  public SocketVm mSocketVm;

  public ChatMessage mRoomInfo;

  public ChatAdapter.ChatListAdapter mAdapter;

  public ChatRoomBinding3(Object _bindingComponent, View _root,
      ImageView btnDot, ImageView btnEnter, TextView inputChat) {
    // Reserves two observed-object slots, one more than the other bindings here.
    super(_bindingComponent, _root, 2);
    this.btnDot = btnDot;
    this.btnEnter = btnEnter;
    this.inputChat = inputChat;
  }

  public abstract void setSocketVm(SocketVm socketVm);

  public abstract void setRoomInfo(ChatMessage roomInfo);

  public abstract void setAdapter(ChatAdapter.ChatListAdapter adapter);
}
